// Settings calls: privacy switches, profile changes (real name, WeChat id, ...) and the password
// reset by SMS code. Everything is kept on the user's record in api.db.users.
'use strict';

const PROFILE_KEYS = ['nickname', 'avatar', 'realname', 'sex', 'birthday', 'wx_number'];

module.exports = (api) => {
  api.db.sms = api.db.sms || {};
  // the settings tests' own user, so their changes touch no one else's
  api.db.users = api.db.users || [];
  for (const u of api.db.settings_users || []) {
    if (!api.db.users.some((x) => x.uid === u.uid)) api.db.users.push(u);
  }

  // GET reads the two flags ("1" = shown, the switch off); POST sets one of them.
  api.on('my/privacy', (req, p) => {
    const user = api.mustUser(req);
    if (req.method === 'POST') {
      if (p.type !== 'user' && p.type !== 'order') throw api.fail('参数错误');
      if (p.is_on !== '1' && p.is_on !== '0') throw api.fail('参数错误');
      user['if_show_' + p.type] = p.is_on;
    }
    return api.ok({ if_show_user: user.if_show_user || '1', if_show_order: user.if_show_order || '1' });
  });

  // Only the non-empty fields change.
  api.on('my/changeInfo', (req, p) => {
    const user = api.mustUser(req);
    const changed = PROFILE_KEYS.filter((k) => (p[k] || '').trim() !== '');
    if (!changed.length) throw api.fail('请填写要修改的内容');
    for (const k of changed) user[k] = p[k].trim();
    api.log('changeInfo', user.uid, changed.map((k) => k + '=' + user[k]).join(' '));
    return api.ok(Object.fromEntries(changed.map((k) => [k, user[k]])));
  });

  api.on('user/resetPassword', (req, p) => {
    const mobile = p.mobile || '';
    const user = (api.db.users || []).find((u) => u.mobile && u.mobile === mobile);
    if (!user) throw api.fail('该手机号未注册');
    if (req.user && req.user !== user) throw api.fail('只能修改自己的密码');
    const sms = api.db.sms[mobile];
    if (!sms || String(sms.code) !== p.sms_code || (sms.type && sms.type !== 'reset')) throw api.fail('验证码错误');
    const pwd = p.password || '';
    if (pwd.length < 6 || pwd.length > 32) throw api.fail('密码长度应为6-32位');
    if (pwd !== p.password_confirm) throw api.fail('两次密码不一致');
    user.password = pwd;
    delete api.db.sms[mobile];
    return api.ok({});
  });
};
