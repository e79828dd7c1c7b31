// The goods detail screens (GoodService): guess-you-like, the user's collection (toggle/query),
// the JD buy link and shop, the share poster (a PNG drawn here), the buy check, the buy
// broadcast, Taobao reviews and the share texts (淘口令, link, download address).
'use strict';
const zlib = require('zlib');
module.exports = (api) => {
  const { abs } = api;
  const text = (v) => (v === undefined || v === null || v === 'null' ? '' : String(v).trim());
  const GROUPS = { 11: ['11', '12'], 12: ['11', '12'], 21: ['21'], 31: ['31'], 41: ['41'] };
  const byId = (id) => (api.db.goods || []).find((g) => g.origin_id === text(id) || g.id === text(id));
  const must = (g) => { if (!g) throw api.fail('商品不存在或已下架'); return g; };
  const withUrls = (req, g) => Object.assign({}, g, { thumb: abs(req, g.thumb), good_image: abs(req, g.good_image),
    small_images: (g.small_images || []).map((u) => abs(req, u)), coupon_url: abs(req, g.coupon_url) });
  const buyLink = (req, g, user) => {
    const link = abs(req, text((g.extras || {}).coupon_url) || text(g.coupon_url));
    return link ? link + (link.includes('?') ? '&' : '?') + 'uid=' + (user ? user.uid : 0) : '';
  };
  const detail = api.db.goods_detail;
  api.db.collections = api.db.collections || {};
  api.db.tkl = api.db.tkl || {};
  const now = Date.now();
  api.db.buyLog = detail.buyers.map((b) => Object.assign({ at: now - b.minutes_ago * 60000 }, b));

  // item_id: a platform code (the detail screens send "11") or a goods id (its category)
  api.on('goods/guessLike', (req, p) => {
    const id = text(p.item_id);
    const self = GROUPS[id] ? null : byId(id);
    const list = api.db.goods.filter((g) => (self ? g.cid === self.cid && g !== self : (GROUPS[id] || []).includes(String(g.type))))
      .sort((a, b) => Number(b.volume) - Number(a.volume));
    return api.ok(list.slice(0, Number(p.pagesize) || 10).map((g) => withUrls(req, g)));
  });

  // type "1" toggles the goods in the user's collection, "2" only asks; both answer the state
  api.on('goods/collection', (req, p) => {
    const user = api.mustUser(req);
    const g = must(byId(p.good_id));
    if (p.type !== '1' && p.type !== '2') throw api.fail('操作类型错误');
    const mine = api.db.collections[user.uid] = api.db.collections[user.uid] || {};
    if (p.type === '1') {
      if (mine[g.origin_id]) {
        delete mine[g.origin_id];
      } else {
        mine[g.origin_id] = { good_id: g.origin_id, title: text(p.title) || g.title, image: text(p.image) || g.thumb,
          coupon_money: p.coupon_money, coupon_price: p.coupon_price, origin_price: p.origin_price,
          commission: p.commission, level_commission: p.level_commission, commission_rate: p.commission_rate,
          volume: p.volume, coupon_url: text(p.coupon_url), goods_type: p.goods_type || g.type, time: Date.now() };
      }
      api.log('collection', user.uid, g.origin_id, mine[g.origin_id] ? 'added' : 'removed');
    }
    return api.ok({ collectStatus: mine[g.origin_id] ? '1' : '0' });
  });

  const jdGoods = (id) => { const g = must(byId(id)); if (String(g.type) !== '21') throw api.fail('不是京东商品'); return g; };
  api.on('goods/jdUrl', (req, p) => {
    const g = jdGoods(p.item_id);
    // the app sends coupon_url in the query unencoded, so only a whole http link is taken as given
    const given = text(p.coupon_url);
    const user = api.user(req);
    const shortURL = given.startsWith('http') ? given + (given.includes('?') ? '&' : '?') + 'uid=' + (user ? user.uid : 0) : buyLink(req, g, user);
    return api.ok({ shortURL });
  });
  api.on('goods/jdShop', (req, p) => {
    const shop = jdGoods(p.item_id).shop || {};
    return api.ok({ shop: text(shop.name), url: shop.name ? abs(req, '/dist/#/shop?name=' + encodeURIComponent(shop.name)) : '' });
  });

  // status 0: the buy link may open; the buy is logged for the broadcast
  api.on('goods/buyCheck', (req, p) => {
    const user = api.mustUser(req);
    if (!text(user.mobile)) return api.ok({ status: '2', msg: '请先绑定手机号' });
    const g = byId(p.item_id);
    if (!g || !(GROUPS[text(p.type)] || [String(g.type)]).includes(String(g.type))) return api.ok({ status: '1', msg: '商品已下架' });
    api.db.buyLog.push({ nickname: user.nickname, avatar: user.avatar, origin_id: g.origin_id, at: Date.now() });
    return api.ok({ status: '0', msg: '' });
  });

  api.on('goods/bobao', (req, p) => {
    const newest = api.db.buyLog.slice().sort((a, b) => b.at - a.at);
    const own = newest.filter((b) => b.origin_id === text(p.item_id));
    return api.ok((own.length ? own : newest).slice(0, 10).map((b) => {
      const minutes = Math.floor((Date.now() - b.at) / 60000);
      return { nickname: String(b.nickname || '返利用户').slice(0, 1) + '**', avatar: abs(req, b.avatar || ''),
        time: minutes < 1 ? '刚刚' : minutes < 60 ? minutes + '分钟前' : Math.floor(minutes / 60) + '小时前' };
    }));
  });

  api.on('goods/comment', (req, p) => {
    const g = must(byId(p.item_id));
    const list = (detail.comments[g.origin_id] || []).map((c) => Object.assign({}, c,
      { avatar: abs(req, c.avatar), images: (c.images || []).map((u) => abs(req, u)) }));
    const shop = g.shop ? Object.assign({}, g.shop, { icon: abs(req, g.shop.icon),
      url: abs(req, '/dist/#/shop?name=' + encodeURIComponent(g.shop.name)) }) : null;
    return api.ok({ total: String(list.length), list, shop });
  });

  // Taobao goods get a 淘口令 issued once per user and goods; every goods gets the user's link
  api.on('goods/shareText', (req, p) => {
    const user = api.mustUser(req);
    const g = must(byId(p.good_id));
    let tkl = '';
    if (GROUPS[11].includes(String(g.type))) {
      const key = user.uid + ':' + g.origin_id;
      tkl = Object.keys(api.db.tkl).find((c) => api.db.tkl[c] === key) || '';
      if (!tkl) {
        tkl = '￥' + api.newToken().slice(0, 11) + '￥';
        api.db.tkl[tkl] = key;
      }
    }
    const given = text(p.coupon_url);
    const url = given.startsWith('http') ? given : buyLink(req, g, user);
    const download = abs(req, (api.db.config.app_version || {}).download_url || '/download/yuquan.apk');
    return api.ok({ tkl, url, download_url: download + '?invite_code=' + encodeURIComponent(user.invite_code || '') });
  });

  // The share poster, from what the app sends (else the goods' own values): the picture's place
  // in the colour of the picture given, a coupon bar as long as the coupon's share of the price
  // and a bar as long as the price after the coupon, a code block made from the sharer's buy
  // link, and the title as the picture's Title text.
  api.on('goods/shareImage', (req, p) => {
    const g = must(byId(p.good_id));
    const W = 300, H = 420;
    const hash = (s) => { let h = 0; for (const c of s) h = (h * 31 + c.charCodeAt(0)) >>> 0; return h; };
    const seed = hash(g.origin_id + text(p.coupon_url) + text(p.user_id));
    const pic = hash(text(p.image) || g.good_image);
    const color = [80 + (pic & 127), 80 + ((pic >> 7) & 127), 80 + ((pic >> 14) & 127)];
    const price = Number(p.origin_price || g.origin_price) || 1;
    const share = (v) => Math.round(Math.min(1, (Number(v) || 0) / price) * (W - 40));
    const bar = share(p.coupon_money || g.coupon_money);
    const paid = share(p.coupon_price || g.coupon_price);
    const raw = Buffer.alloc((W * 3 + 1) * H, 255);
    for (let y = 0; y < H; y++) {
      raw[y * (W * 3 + 1)] = 0;
      for (let x = 0; x < W; x++) {
        let c = null;
        if (y >= 20 && y < 280 && x >= 20 && x < W - 20) c = color;
        else if (y >= 300 && y < 320 && x >= 20 && x < 20 + bar) c = [255, 87, 34];
        else if (y >= 324 && y < 332 && x >= 20 && x < 20 + paid) c = [66, 66, 66];
        else if (y >= 340 && y < 404 && x >= W - 84 && x < W - 20) {
          const bit = ((x - (W - 84)) >> 3) * 8 + ((y - 340) >> 3);
          c = (seed >>> (bit % 32)) & 1 ? [0, 0, 0] : null;
        }
        if (c) raw.set(c, y * (W * 3 + 1) + 1 + x * 3);
      }
    }
    const crcTable = [];
    for (let n = 0; n < 256; n++) { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; crcTable[n] = c >>> 0; }
    const crc = (buf) => { let c = 0xffffffff; for (const b of buf) c = crcTable[(c ^ b) & 255] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
    const chunk = (type, data) => {
      const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
      const body = Buffer.concat([Buffer.from(type), data]);
      const sum = Buffer.alloc(4); sum.writeUInt32BE(crc(body));
      return Buffer.concat([len, body, sum]);
    };
    const ihdr = Buffer.alloc(13);
    ihdr.writeUInt32BE(W, 0); ihdr.writeUInt32BE(H, 4); ihdr[8] = 8; ihdr[9] = 2;
    const png = Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
      chunk('iTXt', Buffer.from('Title\0\0\0\0\0' + (text(p.title) || g.title), 'utf8')),
      chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
    api.log('GET goods/shareImage', g.origin_id, '-> png', png.length);
    return { binary: png, type: 'image/png' };
  });
};
