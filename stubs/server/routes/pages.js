// Web pages of the stand-in server: /dist/#/<page> (the app's web bundle), its pictures (one
// plain placeholder for every goods and block picture) and the bundle's version file that
// AppUtils.checkIsUpdateHtml reads.
'use strict';
const fs = require('fs');
const path = require('path');
const placeholder = fs.readFileSync(path.join(__dirname, '..', 'data', 'ad_splash.png'));
module.exports = (api) => {
  api.on('page:dist', (req, res, url) => {
    if (/\.(png|jpe?g|gif)$/.test(url.pathname)) {
      res.writeHead(200, { 'Content-Type': 'image/png' });
      return res.end(placeholder);
    }
    res.writeHead(200, { 'Content-Type': 'text/html; charset=utf-8' });
    res.end('<!doctype html><html><head><meta charset="utf-8"><title>返利</title>' +
      '<script>document.title = "返利 " + (location.hash || "#/").slice(2);</script></head>' +
      '<body><h3 id="page"></h3><script>document.getElementById("page").textContent = location.hash;</script></body></html>');
  });
  api.on('page:uqWeb', (req, res) => {
    const v = api.db.config.html_version || {};
    res.writeHead(200, { 'Content-Type': 'text/xml; charset=utf-8' });
    res.end('<xml><version>' + v.version + '</version><info>' + v.info + '</info></xml>');
  });
};
