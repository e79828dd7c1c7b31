// Sign-in calls (LoginService): SMS codes, phone and WeChat sign-in, phone binding, inviters and
// the user record; and the agreements and invitation record (MySelfService). Users live in
// api.db.users, SMS codes in api.db.sms[mobile] = {code, type}; a sent code is logged and, as the
// phone would get it, appended to the outbox <tmp>/yuquan-sms-<port>.txt ("mobile type code").
'use strict';
const crypto = require('crypto');
const fs = require('fs');
const os = require('os');
const path = require('path');

const OUTBOX = path.join(os.tmpdir(), 'yuquan-sms-' + (process.env.STUB_PORT || 8808) + '.txt');

const MOBILE = /^1[3-9]\d{9}$/;
const HIDDEN = ['password', 'wx_openid', 'fans'];

module.exports = (api) => {
  api.db.sms = api.db.sms || {};
  api.db.users = api.db.users || [];
  const usedWxCodes = new Set();
  const find = (key, value) => (value ? api.db.users.find((u) => String(u[key]) === String(value)) : undefined);

  // the record the app keeps as USERINFO: every field as text, push tags as a list
  const view = (u, extra) => {
    const data = {};
    for (const k of Object.keys(u)) {
      if (!HIDDEN.includes(k) && (u[k] == null || typeof u[k] !== 'object')) data[k] = u[k] == null ? '' : String(u[k]);
    }
    data.push_tags = ['biz_' + data.biz_id, u.mobile ? 'mobile' : 'nomobile'];
    return Object.assign(data, extra || {});
  };

  const inviterOf = (code) => {
    if (!code) return null;
    const inviter = find('invite_code', code);
    if (!inviter) throw api.fail('邀请码不存在');
    return inviter;
  };

  const checkSms = (mobile, code, type) => {
    const sms = api.db.sms[mobile];
    if (!sms || String(sms.code) !== String(code || '') || sms.type !== type) throw api.fail('验证码错误');
    delete api.db.sms[mobile];
  };

  const newUser = (fields) => {
    const uid = api.db.users.reduce((m, u) => Math.max(m, Number(u.uid) || 0), 0) + 1;
    const u = Object.assign({
      uid, nickname: '', mobile: '', token: api.newToken(), invite_code: 'YQ' + String(uid).padStart(4, '0'),
      referrer: '', realname: '', wx_number: '', avatar: '', biz_id: 1, lv: '普通会员', withdraw_to: '',
    }, fields);
    api.db.users.push(u);
    api.log('new user', u.uid, u.nickname, 'referrer', u.referrer || '-');
    return u;
  };

  const setReferrer = (u, inviter) => {
    if (!inviter || u.referrer) return;
    if (inviter === u) throw api.fail('不能填写自己的邀请码');
    u.referrer = String(inviter.uid);
  };

  api.on('user/smsCode', (req, p) => {
    if (!MOBILE.test(p.mobile || '')) throw api.fail('手机号格式不正确');
    const code = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
    api.db.sms[p.mobile] = { code, type: p.type || '' };
    api.log('SMS', p.mobile, p.type || '', 'code', code);
    fs.appendFileSync(OUTBOX, p.mobile + ' ' + (p.type || '-') + ' ' + code + '\n');
    return api.ok({});
  });

  api.on('user/mobileLogin', (req, p) => {
    if (!MOBILE.test(p.mobile || '')) throw api.fail('手机号格式不正确');
    let u = find('mobile', p.mobile);
    const inviter = u ? null : inviterOf(p.invite_code);
    checkSms(p.mobile, p.sms_code, 'login');
    if (!u) u = newUser({ mobile: p.mobile, nickname: '用户' + p.mobile.slice(-4), referrer: inviter ? String(inviter.uid) : '' });
    return api.ok(view(u));
  });

  // The code the WeChat app hands back stands for one WeChat account: "<openid>_<nonce>", once only.
  api.on('user/wxLogin', (req, p) => {
    const code = p.code || '';
    if (!code) throw api.fail('微信授权失败');
    if (usedWxCodes.has(code)) throw api.fail('授权码已使用');
    usedWxCodes.add(code);
    const openid = code.split('_')[0];
    const u = find('wx_openid', openid) || newUser({ wx_openid: openid, nickname: '微信用户' + openid.slice(-4) });
    // a WeChat user with no phone yet has no mobile in the answer (null)
    return api.ok(view(u, { mustBindMobile: u.mobile ? '0' : '1', mobile: u.mobile || null }));
  });

  const bind = (req, p, proof) => {
    const u = find('token', p.token) || req.user;
    if (!u) throw api.fail('请先登录', '401');
    if (!MOBILE.test(p.mobile || '')) throw api.fail('手机号格式不正确');
    const other = find('mobile', p.mobile);
    if (other && other !== u) throw api.fail('该手机号已绑定其他账号');
    const inviter = inviterOf(p.invite_code);
    proof();
    setReferrer(u, inviter);
    u.mobile = p.mobile;
    api.log('bind mobile', u.uid, u.mobile);
    return api.ok(view(u));
  };

  api.on('user/bindMobile', (req, p) => bind(req, p, () => checkSms(p.mobile, p.sms_code, 'bind')));

  // one-tap binding: the carrier's phone_token vouches for the number instead of an SMS code
  api.on('user/bindMobileOneTap', (req, p) => bind(req, p, () => {
    if (!p.phone_token || p.phone_token === 'null') throw api.fail('一键登录验证失败');
  }));

  api.on('user/inviteInfo', (req, p) => {
    const inviter = inviterOf(p.invite_code);
    if (!inviter) throw api.fail('邀请码不存在');
    return api.ok({ nickname: inviter.nickname, avatar: inviter.avatar || '', invite_code: inviter.invite_code });
  });

  api.on('user/info', (req) => api.ok(view(api.mustUser(req))));

  // after sign-in the app reports the user, so the inviter counts them among their fans
  api.on('my/invitation', (req) => {
    const u = api.mustUser(req);
    const inviter = find('uid', u.referrer);
    if (inviter) {
      inviter.fans = inviter.fans || [];
      if (!inviter.fans.includes(u.uid)) inviter.fans.push(u.uid);
    }
    return api.ok({ referrer: u.referrer || '', fans: inviter ? String(inviter.fans.length) : '0' });
  });

  api.on('my/agreementTips', () => api.ok({ tips: api.db.user_agreements.tips }));

  api.on('my/agreement', (req, p) => {
    const a = api.db.user_agreements[p.type];
    if (!a) throw api.fail('协议不存在');
    return api.ok(a);
  });

  // a short invitation link (the QR code of an invitation poster) leads to the sign-up page
  api.on('page:s', (req, res, url) => {
    const u = find('invite_code', decodeURIComponent(url.pathname.split('/')[2] || ''));
    res.writeHead(302, { Location: '/dist/register?invite_code=' + (u ? u.invite_code : '') });
    res.end();
  });
};
