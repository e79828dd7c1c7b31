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
  // one page of goods, with min_id the next page ("0" when this is the last)
  const feed = (list, page) => {
    const p = Math.max(1, num(page));
    const goodsList = api.page(list, p, SIZE);
    return { goodsList, min_id: String(p * SIZE < list.length ? p + 1 : 0), total: String(list.length) };
  };

  api.on('goods/channel', () => api.ok(api.db.pages.HOME_CHANNER));

  api.on('goods/category', (req, p) => {
    if (!/^\d+$/.test(String(p.cid))) throw api.fail('分类不存在');
    const c = api.db.pages.CATEGORY[p.cid] || { category: [], img: [] };
    return api.ok({ category: c.category.map((x) => Object.assign({ cid: p.cid }, x)), img: c.img });
  });

  api.on('goods/list', (req, p) => {
    const cid = String(p.cid || '0');
    let list = api.db.goods.filter((g) => cid === '0' || g.cid === cid);
    if (sorts[p.sort]) list = list.slice().sort(sorts[p.sort]);
    return api.ok(feed(list, p.page));
  });

  // goods picked by id (goods_ids "1,4,9"); without ids the best sellers
  api.on('goods/zixuan', (req, p) => {
    const ids = String(p.goods_ids || '').split(',').map((s) => s.trim()).filter((s) => s && s !== 'null');
    const list = ids.length ? ids.map((id) => api.db.goods.find((g) => g.id === id)).filter(Boolean)
      : api.db.goods.slice().sort(sorts[4]);
    return api.ok(feed(list, p.page));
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
