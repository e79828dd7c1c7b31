// The signed-in user's own things (MySelfService, MateridlService): earnings worked out from the
// user's orders, the monthly earnings detail, the Alipay account (checked with an SMS code of type
// "update" from user/smsCode), withdrawals, orders (own and team, by status, platform and month),
// customer service, and the daily-goods materials. Per-user state starts from data/my.json and
// lives in memory; goods come from data/goods.json.
'use strict';
module.exports = (api) => {
  api.db.sms = api.db.sms || {};
  const my = api.db.my;
  const DAY = 86400000;
  const started = Date.now();
  const pad = (n) => String(n).padStart(2, '0');
  const ymd = (d) => d.getFullYear() + '-' + pad(d.getMonth() + 1) + '-' + pad(d.getDate());
  const hm = (d) => pad(d.getHours()) + ':' + pad(d.getMinutes());
  const ym = (d) => d.getFullYear() + '-' + pad(d.getMonth() + 1);
  const daysAgo = (n, h) => new Date(started - n * DAY - (h || 0) * 3600000);
  const money = (n) => (Math.round(n * 100) / 100).toFixed(2);
  const { abs } = api;
  const goods = (id) => (api.db.goods || []).find((g) => String(g.id) === String(id)) || {};
  const PLATFORM = { 11: 1, 12: 1, 21: 2, 31: 3 };
  const PLATFORM_NAME = { 1: '淘宝', 2: '京东', 3: '拼多多' };
  const STATUS = { 0: '已付款', 1: '已结算', 2: '已失效' };

  // an order with its goods, platform and dates filled in
  const order = (o) => {
    const g = goods(o.goods_id);
    const platform = PLATFORM[g.type] || 0;
    return Object.assign({}, o, {
      title: g.title || '', pic: g.thumb || '', platform, platform_name: PLATFORM_NAME[platform] || '其他',
      pay_price: String(g.coupon_price || g.zk_final_price || '0'), commission: String(g.commission_money || '0'),
      created: new Date(daysAgo(o.days_ago) - 60000), settled: o.status === 1 ? daysAgo(o.settle_days_ago || 0) : null,
    });
  };
  const state = {};
  const stateOf = (u) => {
    if (!state[u.uid]) {
      const seed = (my.users || {})[u.uid] || {};
      state[u.uid] = {
        credit3: seed.credit3 || '0',
        orders: (seed.orders || []).map(order),
        team: (seed.team_orders || []).map(order),
        withdrawals: (seed.withdrawals || []).map((w) => Object.assign({}, w, { created: daysAgo(w.days_ago, 2) })),
      };
    }
    return state[u.uid];
  };
  const sum = (list, f) => list.reduce((s, o) => s + (f ? f(o) : Number(o.commission)), 0);
  const valid = (o) => o.status !== 2;

  const income = (u, type) => {
    const s = stateOf(u);
    const now = new Date(started);
    const lastMonth = ym(new Date(now.getFullYear(), now.getMonth() - 1, 1));
    const orders = s.orders.filter(valid);
    const byType = orders.filter((o) => !type || o.platform === type);
    const settled = sum(orders.filter((o) => o.status === 1));
    const taken = sum(s.withdrawals.filter((w) => w.status !== 2), (w) => Number(w.money));
    const on = (day) => byType.filter((o) => ymd(o.created) === ymd(daysAgo(day)));
    return Object.assign({
      credit3: s.credit3,
      sum_price: money(settled),
      withdraw: money(settled - taken),
      withdrawing: money(sum(s.withdrawals.filter((w) => w.status === 0), (w) => Number(w.money))),
      unliquidated: money(sum(orders.filter((o) => o.status === 0))),
      tb_sum_price: money(sum(orders.filter((o) => o.platform === 1))),
      jd_sum_price: money(sum(orders.filter((o) => o.platform === 2))),
      pdd_sum_price: money(sum(orders.filter((o) => o.platform === 3))),
      last_month_Settlement: money(sum(byType.filter((o) => o.settled && ym(o.settled) === lastMonth))),
      thismonth_settlement: money(sum(byType.filter((o) => ym(o.created) === ym(now)))),
      last_month_payment: money(sum(byType.filter((o) => ym(o.created) === lastMonth))),
      today_payment: String(on(0).length),
      today_payment_share: money(sum(on(0))),
      yesterday_payment: String(on(1).length),
      yesterday_share: money(sum(on(1))),
      withdraw_rule: my.withdraw_rule,
    }, my.reminds);
  };

  api.on('my/income', (req, p) => {
    const type = Number(p.type) || 0;
    if (![0, 1, 2, 3].includes(type)) throw api.fail('平台类型错误');
    return api.ok(income(api.mustUser(req), type));
  });

  // the month's valid orders by day, newest day first: {"2026-12-18": [{title, rebate, ...}]}
  api.on('my/incomeDetail', (req, p) => {
    const u = api.mustUser(req);
    const year = Number(p.year);
    const month = Number(p.month);
    if (!Number.isInteger(year) || !Number.isInteger(month) || month < 1 || month > 12) throw api.fail('日期格式错误');
    const key = year + '-' + pad(month);
    const days = {};
    stateOf(u).orders.filter((o) => valid(o) && ym(o.created) === key)
      .sort((a, b) => b.created - a.created)
      .forEach((o) => {
        (days[ymd(o.created)] = days[ymd(o.created)] || []).push({
          title: o.title, rebate: o.commission, order_sn: o.order_sn, status_text: STATUS[o.status], time: hm(o.created),
        });
      });
    return api.ok(days);
  });

  api.on('my/bindAlipay', (req, p) => {
    const u = api.mustUser(req);
    const name = (p.name || '').trim();
    const account = (p.account || '').trim();
    if (!name) throw api.fail('真实姓名不能为空');
    if (!account) throw api.fail('支付宝账号不能为空');
    const sms = api.db.sms[u.mobile];
    if (!u.mobile || !sms || sms.type !== 'update' || String(sms.code) !== String(p.sms_code || '')) throw api.fail('验证码错误');
    delete api.db.sms[u.mobile];
    u.realname = name;
    u.withdraw_to = account;
    api.log('alipay account', u.uid, account);
    return api.ok({ realname: name, withdraw_to: account });
  });

  api.on('my/withdraw', (req, p) => {
    const u = api.mustUser(req);
    const amount = Number(p.money);
    const type = p.account_type === 'wx' ? 'wx' : 'alipay';
    const account = type === 'wx' ? u.wx_number : u.withdraw_to;
    if (!account) throw api.fail(type === 'wx' ? '请先绑定微信' : '请先绑定支付宝账号');
    if (!(amount > 0)) throw api.fail('请输入正确的金额');
    if (amount < 1) throw api.fail('单笔提现金额不低于1元');
    if (amount > Number(income(u, 0).withdraw)) throw api.fail('可提现金额不足');
    stateOf(u).withdrawals.push({ money: money(amount), account_type: type, account, status: 0, created: new Date() });
    api.log('withdraw', u.uid, money(amount), type, account);
    return api.ok({ money: money(amount) });
  });

  api.on('my/withdrawList', (req, p) => {
    const list = stateOf(api.mustUser(req)).withdrawals.slice().sort((a, b) => b.created - a.created)
      .map((w) => ({
        money: w.money, account: w.account, account_type: w.account_type === 'wx' ? '微信' : '支付宝',
        status_text: ['审核中', '已到账', '已驳回'][w.status], create_time: ymd(w.created) + ' ' + hm(w.created),
      }));
    return api.ok(api.page(list, p.page, 10));
  });

  // type 1 mine, 2 team; status "all" or 0/1/2; platform 0 all or 1/2/3; time "" or "yyyy-MM"
  api.on('my/orders', (req, p) => {
    const s = stateOf(api.mustUser(req));
    const platform = Number(p.platform) || 0;
    const time = p.time && p.time !== 'null' ? p.time : '';
    if (time && !/^\d{4}-\d{2}$/.test(time)) throw api.fail('日期格式错误');
    const list = (String(p.type) === '2' ? s.team : s.orders)
      .filter((o) => !p.status || p.status === 'all' || String(o.status) === String(p.status))
      .filter((o) => !platform || o.platform === platform)
      .filter((o) => !time || ym(o.created) === time)
      .sort((a, b) => b.created - a.created)
      .map((o) => ({
        order_sn: o.order_sn, title: o.title, pic: abs(req, o.pic), platform: String(o.platform), platform_name: o.platform_name,
        pay_price: o.pay_price, commission: o.commission, status: String(o.status), status_text: STATUS[o.status],
        create_time: ymd(o.created) + ' ' + hm(o.created), buyer: o.buyer || '',
      }));
    return api.ok(api.page(list, p.page, 10));
  });

  api.on('my/customerService', (req) => {
    api.mustUser(req);
    return api.ok(my.customer_service);
  });

  // materials of a column (pid) and category (cid), newest first, 5 a page; page = the next page
  api.on('material/list', (req, p) => {
    const given = (v) => v && v !== 'null' ? v : '';
    const page = Math.max(1, Number(p.page) || 1);
    const list = my.materials
      .filter((m) => !given(p.pid) || m.pid === given(p.pid))
      .filter((m) => !given(p.cid) || m.cid === given(p.cid))
      .sort((a, b) => a.hours_ago - b.hours_ago);
    const rows = api.page(list, page, 5).map((m) => {
      const g = goods(m.goods_id);
      const d = daysAgo(0, m.hours_ago);
      return {
        id: m.id, pid: m.pid, cid: m.cid, type: String(g.type || ''), goods_id: m.goods_id, content: m.content, comment: m.comment,
        images: (g.small_images || []).map((i) => abs(req, i)), nickname: '返利小助手', avatar: abs(req, '/dist/img/logo.png'),
        share_num: m.share_num, create_time: ymd(d) + ' ' + hm(d), page: String(page + 1),
      };
    });
    return api.ok(rows);
  });
};
