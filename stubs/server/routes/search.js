// Keyword search over the goods catalogue (data/goods.json): Taobao search with price range,
// search by platform / category, keyword suggestions and the search-word directives (data/search.json).
'use strict';
module.exports = (api) => {
  const SIZE = 10;
  const num = (v) => Number(v) || 0;
  const text = (v) => (v === undefined || v === null || v === 'null' ? '' : String(v).trim());
  const { abs } = api;
  const withUrls = (req, g) => Object.assign({}, g, { thumb: abs(req, g.thumb), good_image: abs(req, g.good_image),
    small_images: (g.small_images || []).map((u) => abs(req, u)) });
  // search types: 1 淘宝 (with 天猫), 2 京东, 3 拼多多, 4 唯品会, 9 天猫; any other: every platform
  const PLATFORMS = { 1: ['11', '12'], 2: ['21'], 3: ['31'], 4: ['41'], 9: ['12'] };
  const by = (key, dir) => (a, b) => dir * (num(a[key]) - num(b[key]));
  // sort codes as the sort bar sends them: types 1-3 use one set, every other list another
  const SORTS_PLATFORM = { 2: by('volume', -1), 3: by('volume', 1), 4: by('coupon_price', 1), 5: by('coupon_price', -1),
    6: by('commission_money', -1), 7: by('commission_money', 1) };
  const SORTS_OTHER = { 1: by('coupon_price', 1), 2: by('coupon_price', -1), 4: by('volume', -1), 5: by('commission_money', -1),
    7: by('volume', 1), 8: by('commission_money', 1) };

  const matches = (g, keyword) => {
    const hay = (g.title + ' ' + g.description + ' ' + ((g.shop || {}).title || '')).toLowerCase();
    return keyword.toLowerCase().split(/\s+/).filter(Boolean).every((w) => hay.includes(w));
  };

  function search(p, type, extra) {
    const keyword = text(p.keyword);
    const cid = text(p.cid);
    const platforms = PLATFORMS[num(type)];
    let list = api.db.goods.filter((g) => (!platforms || platforms.includes(String(g.type)))
      && (!cid || g.cid === cid) && (!keyword || matches(g, keyword))
      && (text(p.coupon) !== '1' || num(g.coupon_money) > 0) && (!extra || extra(g)));
    const sorts = num(type) >= 1 && num(type) <= 3 ? SORTS_PLATFORM : SORTS_OTHER;
    if (sorts[num(p.sort)]) list = list.slice().sort(sorts[num(p.sort)]);
    return api.page(list, p.page, SIZE);
  }

  api.on('goods/search', (req, p) => api.ok(search(p, p.type).map((g) => withUrls(req, g))));

  // min / max: the coupon price range ("" = open)
  api.on('goods/taobaoSearch', (req, p) => {
    const min = text(p.min) === '' ? -Infinity : num(p.min);
    const max = text(p.max) === '' ? Infinity : num(p.max);
    const inRange = (g) => num(g.coupon_price) >= min && num(g.coupon_price) <= max;
    return api.ok(search(p, 1, inRange).map((g) => withUrls(req, g)));
  });

  // suggestions: hot words, directive words and the words of goods titles that contain the text
  api.on('goods/associateWord', (req, p) => {
    const keyword = text(p.keyword).toLowerCase();
    if (!keyword) return api.ok([]);
    const words = new Set(api.db.search.hot_words.concat(api.db.search.directives.map((d) => d.keyword)));
    api.db.goods.forEach((g) => (g.title + ' ' + g.description).split(/\s+/).forEach((w) => words.add(w)));
    const hits = [...words].filter((w) => w.toLowerCase().includes(keyword) && w.toLowerCase() !== keyword);
    hits.sort((a, b) => a.length - b.length);
    return api.ok(hits.slice(0, 10).map((w) => ({ keyword: w })));
  });

  // a directive word: type 2 a url, 3 an in-app link, 1 all results; "0" a normal search
  api.on('goods/searchWord', (req, p) => {
    const keyword = text(p.keyword);
    const d = api.db.search.directives.find((x) => x.keyword === keyword);
    if (!d) return api.ok({ type: '0', data: '' });
    return api.ok({ type: d.type, data: typeof d.data === 'string' ? abs(req, d.data) : d.data });
  });
};
