// The app's configuration calls (ConfigService): the app config and the splash ad.
'use strict';
module.exports = (api) => {
  api.on('config/app', () => api.ok(api.db.config.app));
  api.on('config/ad', (req) => {
    const ad = Object.assign({}, api.db.config.ad);
    if (ad.app_ad_img && ad.app_ad_img.startsWith('/')) ad.app_ad_img = 'http://' + req.headers.host + ad.app_ad_img;
    return api.ok(ad);
  });
};
