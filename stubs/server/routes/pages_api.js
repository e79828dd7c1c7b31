// The configured pages' calls (GoodService): home channels, a channel's category grid and
// banner, the channel goods feed, the goods-slide picks and the user's own picks.
'use strict';
module.exports = (api) => {
  const SIZE = 5;
  const num = (v) => Number(v) || 0;
  // the sort codes of SearchResultFragment's tabs for non-platform lists
  const by = (key, dir) => (a, b) => dir * (num(a[key]) - num(b[key]));
  const sorts = {
    1: by('coupon_price', 1), 2: by('coupon_price', -1), 4: by('volume', -1),
    5: by('commission_money', -1), 7: by('volume', 1), 8: by('commission_money', 1),
  };
  const { abs } = api;
  // one page of goods with full picture addresses, with min_id the next page ("0" when this is the last)
  const feed = (req, list, page) => {
    const p = Math.max(1, num(page));
    const goodsList = api.page(list, p, SIZE).map((g) => Object.assign({}, g, { thumb: abs(req, g.thumb) }));
    return { goodsList, min_id: String(p * SIZE < list.length ? p + 1 : 0), total: String(list.length) };
  };

  // a platform's channels: type 1 the home's, 2 京东 and 3 拼多多 those with goods of the platform
  const PLATFORM = { 2: '21', 3: '31' };
  api.on('goods/channel', (req, p) => {
    if (![1, 2, 3].includes(num(p.type))) throw api.fail('平台类型错误');
    const type = PLATFORM[p.type];
    return api.ok(api.db.pages.HOME_CHANNER.filter((c) => !type || api.db.goods.some((g) => g.type === type && g.cid === c.from_cid)));
  });

  api.on('goods/category', (req, p) => {
    if (!/^\d+$/.test(String(p.cid))) throw api.fail('分类不存在');
    const c = api.db.pages.CATEGORY[p.cid] || { category: [], img: [] };
    return api.ok({ category: c.category.map((x) => Object.assign({ cid: p.cid }, x)), img: c.img });
  });

  api.on('goods/list', (req, p) => {
    const cid = String(p.cid || '0');
    let list = api.db.goods.filter((g) => cid === '0' || g.cid === cid);
    if (sorts[p.sort]) list = list.slice().sort(sorts[p.sort]);
    return api.ok(feed(req, list, p.page));
  });

  // goods picked by id (goods_ids "1,4,9"); without ids the best sellers
  api.on('goods/zixuan', (req, p) => {
    const ids = String(p.goods_ids || '').split(',').map((s) => s.trim()).filter((s) => s && s !== 'null');
    const list = ids.length ? ids.map((id) => api.db.goods.find((g) => g.id === id)).filter(Boolean)
      : api.db.goods.slice().sort(sorts[4]);
    return api.ok(feed(req, list, p.page));
  });

  // the signed-in user's own picks: the goods in the user's collection (goods_detail.js keeps it
  // by origin_id), latest first
  api.on('goods/optional', (req, p) => {
    const user = api.mustUser(req);
    const mine = Object.values((api.db.collections || {})[user.uid] || {}).sort((a, b) => b.time - a.time);
    const list = mine.map((c) => api.db.goods.find((g) => g.origin_id === String(c.good_id))).filter(Boolean);
    return api.ok(api.page(list, p.page, 10));
  });
};
