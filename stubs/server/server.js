// Stand-in for the app's backend server, which can't be had: a small working replacement on
// 127.0.0.1 (port STUB_PORT, default 8808). It answers the calls of the app's services
// (com.by.yuquan.app.service.*) at /api/<BIZID>/<path>, checks the request sign the way
// HttpUitl makes it, and keeps its users, tokens, SMS codes and the like in memory, starting
// from the data files in data/. Each file in routes/ adds the calls of one part of the app.
// Also serves the web pages under /dist/ and the web-bundle version file /uqWeb/version.xml.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const APPID_UQUAN = 'uquan2018';
const PORT = Number(process.env.STUB_PORT || 8808);
const dataDir = path.join(__dirname, 'data');

const db = {};
for (const f of fs.readdirSync(dataDir).filter((f) => f.endsWith('.json')).sort()) {
  db[path.basename(f, '.json')] = JSON.parse(fs.readFileSync(path.join(dataDir, f), 'utf8'));
}

const routes = {};
const api = {
  db,
  log: (...args) => console.log(new Date().toISOString(), ...args),
  // handler(req) returns the answer object, or throws api.fail(msg)
  on(p, handler) { routes[p] = handler; },
  ok(data, extra) { return Object.assign({ code: '0', msg: 'success', data: data === undefined ? {} : data }, extra || {}); },
  fail(msg, code) { const e = new Error(msg); e.answer = { code: code || '1', msg }; return e; },
  // the signed-in user of this request, or null
  user(req) { return req.user; },
  mustUser(req) { if (!req.user) throw api.fail('请先登录', '401'); return req.user; },
  newToken() { return crypto.randomBytes(16).toString('hex'); },
  // a path on this server as a full address, as the request reached it; other addresses as given
  abs: (req, u) => (u && u.startsWith('/') ? 'http://' + req.headers.host + u : u),
  page(list, page, size) {
    const p = Math.max(1, Number(page) || 1); const n = Number(size) || 10;
    return list.slice((p - 1) * n, p * n);
  },
};
for (const f of fs.readdirSync(path.join(__dirname, 'routes')).filter((f) => f.endsWith('.js')).sort()) {
  require(path.join(__dirname, 'routes', f))(api);
}

function hmacMd5(key, text) {
  return crypto.createHmac('md5', Buffer.from(key, 'utf8')).update(Buffer.from(text, 'ascii')).digest('hex');
}

// The sign covers BIZID + the path after "BIZID/" (slashes dropped) + the time header + the
// app id, keyed by the user's token. A GET's query is not signed.
function checkSign(req, biz, rawUrl) {
  const token = req.headers.token || '';
  if (!token) return true;
  const bare = rawUrl.split('?')[0];
  const part = bare.split(biz + '/')[1];
  if (part === undefined) return false;
  const expected = hmacMd5(token, biz + part.replace(/\//g, '') + (req.headers.time || '') + APPID_UQUAN);
  return expected === req.headers.sign;
}

function send(res, status, type, body) {
  res.writeHead(status, { 'Content-Type': type });
  res.end(body);
}

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (c) => { body += c; });
  req.on('end', () => {
    const url = new URL(req.url, 'http://127.0.0.1');
    const params = Object.fromEntries(url.searchParams);
    if (body) Object.assign(params, Object.fromEntries(new URLSearchParams(body)));
    const m = url.pathname.match(/^\/api\/(\d+)\/(.+)$/);
    if (!m) {
      const page = routes['page:' + url.pathname.split('/')[1]];
      if (page) return page(req, res, url, params);
      api.log(req.method, url.pathname, '404');
      return send(res, 404, 'text/plain', 'not found');
    }
    const handler = routes[m[2]];
    let answer;
    req.params = params;
    req.biz = m[1];
    const token = req.headers.token || '';
    req.user = token ? (db.users || []).find((u) => u.token === token) || null : null;
    if (!handler) {
      answer = { code: '404', msg: 'no such call: ' + m[2] };
    } else if (!checkSign(req, m[1], req.url)) {
      answer = { code: '403', msg: 'sign error' };
    } else {
      try {
        answer = handler(req, params);
        if (answer && answer.binary) return send(res, 200, answer.type, answer.binary);
      } catch (e) {
        if (!e.answer) console.error(e);
        answer = e.answer || { code: '500', msg: String(e.message) };
      }
    }
    api.log(req.method, m[2], JSON.stringify(params), '->', answer.code, answer.msg);
    send(res, 200, 'application/json; charset=utf-8', JSON.stringify(answer));
  });
});
server.listen(PORT, '127.0.0.1', () => api.log('stub server on http://127.0.0.1:' + PORT));
