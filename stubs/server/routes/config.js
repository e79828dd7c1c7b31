// The app's configuration calls (ConfigService): the app config with the bottom tabs and the
// pages' blocks (from pages.json), the splash ad and its image, and the latest app version with
// its download.
'use strict';
const fs = require('fs');
const path = require('path');
module.exports = (api) => {
  const { abs } = api;
  // the app config with every page's blocks and the home channels (pages.json, but CATEGORY)
  // and whether the splash ad is on
  api.on('config/app', () => {
    const pages = Object.assign({}, api.db.pages);
    delete pages.CATEGORY;
    return api.ok(Object.assign({}, api.db.config.app, pages, { APP_AD_STATUS: api.db.config.ad.app_ad_status }));
  });
  api.on('config/ad', (req) => {
    const ad = Object.assign({}, api.db.config.ad);
    ad.app_ad_img = abs(req, ad.app_ad_img);
    return api.ok(ad);
  });
  api.on('page:ad', (req, res) => {
    res.writeHead(200, { 'Content-Type': 'image/png' });
    res.end(fs.readFileSync(path.join(__dirname, '..', 'data', 'ad_splash.png')));
  });
  // the advertised update package: an empty archive stands in for the app's build
  api.on('page:download', (req, res, url) => {
    if (url.pathname !== api.db.config.app_version.download_url) return res.writeHead(404).end();
    res.writeHead(200, { 'Content-Type': 'application/vnd.android.package-archive' });
    res.end(Buffer.concat([Buffer.from('PK\x05\x06'), Buffer.alloc(18)]));
  });
  // the latest version, and whether the caller's version_code is older
  api.on('config/version', (req, p) => {
    const v = Object.assign({}, api.db.config.app_version);
    v.download_url = abs(req, v.download_url);
    v.is_update = Number(v.version_code) > Number(p.version_code || 0) ? '1' : '0';
    return api.ok(v);
  });
};
