// Goods links and link jumps (GoodService): goods by platform id for goods links and push
// messages (Taobao/Tmall, JD, PDD), Taobao activity links (type 13), real-url jumps (type 18)
// and the clipboard check behind the smart-search dialog.
'use strict';
module.exports = (api) => {
  const { abs } = api;
  const find = (id, types) => (api.db.goods || []).find((g) => types.includes(String(g.type)) && (g.origin_id === String(id) || g.id === String(id)));
  // the goods with absolute picture and coupon addresses
  const must = (req, g) => {
    if (!g) throw api.fail('商品不存在或已下架');
    return Object.assign({}, g, { thumb: abs(req, g.thumb), good_image: abs(req, g.good_image),
      small_images: (g.small_images || []).map((u) => abs(req, u)), coupon_url: abs(req, g.coupon_url) });
  };

  api.on('goods/info', (req, p) => api.ok(must(req, find(p.id, ['11', '12']))));
  api.on('goods/materialDetail', (req, p) => api.ok([must(req, find(p.id, [String(p.type || '21')]))]));
  api.on('goods/pddDetail', (req, p) => api.ok(must(req, find(p.id, ['31']))));

  // an activity by its key or its address; info "2": open in the Taobao app, otherwise in the
  // app's web page
  api.on('goods/taobaoActivity', (req, p) => {
    const acts = api.db.goods_links.taobao_activities;
    const act = acts[p.url] || Object.values(acts).find((a) => abs(req, a.url) === p.url);
    if (!act) throw api.fail('活动不存在或已结束');
    return api.ok(abs(req, act.url), { info: act.info });
  });

  // a link by its key, or an address that the link's data says how to open ({open_type, app_type})
  api.on('goods/realUrl', (req, p) => {
    let data = null;
    try { data = JSON.parse(p.data || 'null'); } catch (e) { /* not JSON: no data */ }
    const target = api.db.goods_links.real_urls[p.url] || (data && data.open_type ? Object.assign({}, data, { url: p.url }) : null);
    if (!target) throw api.fail('链接已失效');
    return api.ok(Object.assign({}, target, { url: abs(req, target.url) }));
  });

  // istanchuang "1": the copied text is worth a search (long enough, not just digits or a
  // link of the app itself); isqingchu "1": clear it so it is offered once
  api.on('goods/tanchuang', (req, p) => {
    const rule = api.db.config.clipboard || {};
    const text = String(p.content || '').trim();
    const worth = text.length >= (rule.min_length || 2) && !/^[\d\s.,-]+$/.test(text) && !text.includes(req.headers.host);
    return api.ok({ istanchuang: worth ? '1' : '0', isqingchu: worth ? String(rule.clear || '0') : '0' });
  });
};
