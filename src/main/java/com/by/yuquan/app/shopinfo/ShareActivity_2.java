/*
 * Builds the share screen for one goods record. onCreate reads the goods map and link, decides
 * Taobao or not from the type, fills the texts and builds the picture list. It then asks
 * GoodService for the share texts, whose answer later updates tkl, goodurl and the link line. The
 * images and selected lists are shared by the adapter, the select-all box and the share actions,
 * and showSelected refreshes all three views after each change. getShareText builds the text only
 * from the rows the checkboxes leave visible. Downloads for saving and WeChat run on background
 * threads and report back through mainHandler.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.PackageUtils;
import com.by.yuquan.base.PriceUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 创建分享: goods passed under "obj" (type 1). Pick the pictures (the server's share poster first,
 * then the goods pictures), choose what the share text holds (earnings, 淘口令 or buy link, the
 * app's download address, the recommendation), copy the 淘口令 or the text, save the pictures or
 * share them to WeChat (its SDK) or QQ (opened when installed).
 */
public class ShareActivity_2 extends BaseActivity {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    RecyclerView listView;
    TextView title, tv_before_price, tv_after_price, tishi, coupon_money_txt;
    RelativeLayout top_coupon_money_layout;
    TextView zaisheng_left_txt, zaisheng_txt;
    Button cope_tkl;
    TextView downloadpath_left_txt, downloadpath_txt;
    LinearLayout show_path_box_layout;
    TextView lingquan_txt, tuijian_txt;
    LinearLayout zaisheng_layout, downloadpath_layout, tishi_layout, tuijian_layout, quanxuan_layout;
    CheckBox quanxuan_box;
    ScrollView scrollview_layout;
    LinearLayout tkl_checkbox_layout, show_tjwa_box_layout;
    TextView selectImg_txt;

    /**
     * Never null after onCreate, so a missing key reads as null and String.valueOf turns it into
     * "null", which the code checks for as text.
     */
    protected HashMap goods;
    protected boolean isTaobao;
    /**
     * Filled only by the share-text answer; until it arrives, the Taobao link line holds no code
     * and copying the code reports failure.
     */
    protected String tkl = "";
    protected String goodurl = "";
    /**
     * images holds the server poster at index 0 and then the goods pictures; selected holds chosen
     * URLs from images, compared by string equality.
     */
    protected final ArrayList<String> images = new ArrayList<>();
    protected final ArrayList<String> selected = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharegoods_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("创建分享");
        goods = (HashMap) getIntent().getSerializableExtra("obj");
        if (goods == null) {
            goods = new HashMap();
        }
        goodurl = getIntent().getStringExtra("goodurl");
        // A missing extra or the text "null" falls back to the goods' coupon_url.
        if (TextUtils.isEmpty(goodurl) || "null".equals(goodurl)) {
            goodurl = String.valueOf(goods.get("coupon_url"));
        }
        // A type read as a number prints as 11.0, so ".0" is removed: 11.0 becomes "11". Types 11
        // and 12 count as Taobao.
        String type = String.valueOf(goods.get("type")).replace(".0", "");
        isTaobao = "11".equals(type) || "12".equals(type);
        // isTaobao must be set before this call, because the copy button label, the checkbox text
        // and the link line depend on it.
        initGoodsView(type);
        initImages(type);
        quanxuan_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all replaces the whole selection: checked selects every picture,
                // unchecked clears them all.
                selected.clear();
                if (quanxuan_box.isChecked()) selected.addAll(images);
                showSelected();
            }
        });
        // origin_id is sent as good_id and goodurl as coupon_url; BaseService delivers the answer
        // on the main thread, so views are set directly.
        GoodService.getInstance(this).getShareText(String.valueOf(goods.get("origin_id")), type, goodurl,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        HashMap data = (HashMap) map.get("data");
                        if (data == null) return;
                        tkl = data.get("tkl") == null ? "" : String.valueOf(data.get("tkl"));
                        // The server's url replaces goodurl only when present; otherwise the
                        // intent or coupon_url link stays.
                        if (data.get("url") != null) goodurl = String.valueOf(data.get("url"));
                        downloadpath_txt.setText(String.valueOf(data.get("download_url")));
                        // Runs again so the link line shows the tkl or url that just arrived.
                        showLink();
                    }

                    @Override
                    public void fail(HashMap map) {
                        ToastUtils.showCenter(ShareActivity_2.this, String.valueOf(map.get("msg")));
                    }
                }, this));
    }

    private void initGoodsView(String type) {
        title.setText(String.valueOf(goods.get("title")));
        // Prices are printed as stored; a missing price shows as "null".
        tv_after_price.setText("券后价￥" + goods.get("coupon_price"));
        tv_before_price.setText("原价￥" + goods.get("zk_final_price"));
        tv_before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String couponMoney = PriceUtils.RemoveZero(String.valueOf(goods.get("coupon_money")));
        // The coupon badge is hidden when the value is empty, "0" or "null"; otherwise a value of
        // 5 shows as "5元券".
        if (TextUtils.isEmpty(couponMoney) || "0".equals(couponMoney) || "null".equals(couponMoney)) {
            top_coupon_money_layout.setVisibility(View.GONE);
        } else {
            coupon_money_txt.setText(couponMoney + "元券");
        }
        tishi.setText("好友通过您分享的链接购买，您预估可赚￥" + goods.get("commission_money"));
        zaisheng_txt.setText("￥" + goods.get("commission_money"));
        String des = String.valueOf(goods.get("description"));
        // With no description, both the checkbox and the recommendation row are hidden, so
        // getShareText leaves that part out.
        if (TextUtils.isEmpty(des) || "null".equals(des)) {
            show_tjwa_box_layout.setVisibility(View.GONE);
            tuijian_layout.setVisibility(View.GONE);
        } else {
            tuijian_txt.setText("【推荐理由】" + des);
        }
        cope_tkl.setText(isTaobao ? "复制淘口令" : "复制链接");
        ((CheckBox) findViewById(R.id.show_tkl_box)).setText(isTaobao ? "淘口令" : "领券链接");
        showLink();
    }

    private void showLink() {
        // Taobao goods show the tkl inside the open-Taobao instruction; other goods show the buy
        // link.
        lingquan_txt.setText(isTaobao ? "【领券下单】复制这条信息" + tkl + "，打开【手机淘宝】即可查看" : "【领券下单】" + goodurl);
    }

    private void initImages(String type) {
        // Only the poster's address is built here (user id from USERID, empty item_url); Glide
        // fetches the image when the row is shown.
        images.add(GoodService.getInstance(this).getShareIamge(String.valueOf(goods.get("origin_id")), goodurl, type,
                String.valueOf(goods.get("title")), String.valueOf(goods.get("thumb")), String.valueOf(goods.get("coupon_money")),
                String.valueOf(goods.get("coupon_price")), String.valueOf(goods.get("origin_price")),
                String.valueOf(SharedPreferencesUtils.get(this, "USERID", "")), ""));
        // Uses the small_images list when present, otherwise the single thumb; when neither
        // exists, the poster is the only picture.
        if (goods.get("small_images") instanceof ArrayList) {
            for (Object url : (ArrayList) goods.get("small_images")) images.add(String.valueOf(url));
        } else if (goods.get("thumb") != null) {
            images.add(String.valueOf(goods.get("thumb")));
        }
        // The poster is preselected, so the first share needs no tap; images holds at least the
        // poster at this point.
        selected.add(images.get(0));
        adapter = new ImageAdapter();
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        showSelected();
    }

    private void showSelected() {
        selectImg_txt.setText("已选" + selected.size() + "张");
        // The box is checked only when every picture is selected (3 of 4 leaves it unchecked);
        // setChecked does not fire the click listener, so this does not clear the selection.
        quanxuan_box.setChecked(selected.size() == images.size());
        adapter.notifyDataSetChanged();
    }

    /** The share text as the checked options make it. */
    public String getShareText() {
        // Lines are joined with \n; the title and both prices are always included, and every other
        // part only when its row is visible.
        StringBuilder text = new StringBuilder(String.valueOf(goods.get("title")));
        text.append("\n【原价】￥").append(goods.get("zk_final_price"));
        text.append("\n【券后价】￥").append(goods.get("coupon_price"));
        if (zaisheng_layout.getVisibility() == View.VISIBLE) {
            text.append("\n").append(zaisheng_left_txt.getText()).append(zaisheng_txt.getText());
        }
        if (lingquan_txt.getVisibility() == View.VISIBLE) {
            text.append("\n").append(lingquan_txt.getText());
        }
        // The download line also needs text, because the address arrives only with the share-text
        // answer.
        if (downloadpath_layout.getVisibility() == View.VISIBLE && downloadpath_txt.length() > 0) {
            text.append("\n").append(downloadpath_left_txt.getText()).append(downloadpath_txt.getText());
        }
        if (tuijian_layout.getVisibility() == View.VISIBLE) {
            text.append("\n").append(tuijian_txt.getText());
        }
        return text.toString();
    }

    public void onCheckBoxCheckedChanged(CompoundButton button, boolean checked) {
        int visibility = checked ? View.VISIBLE : View.GONE;
        // Each checkbox shows or hides one row, and that row's visibility is what getShareText
        // checks.
        switch (button.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(visibility);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(visibility);
                break;
            case R.id.show_tkl_box:
                lingquan_txt.setVisibility(visibility);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(visibility);
                break;
        }
    }

    public void cope_tkl() {
        // Taobao copies only the tkl, other goods only the link; the text "null" counts as
        // missing.
        String value = isTaobao ? tkl : goodurl;
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            ToastUtils.showCenter(this, isTaobao ? "淘口令获取失败" : "商品链接获取失败");
            return;
        }
        ClipboardUtil.copeValue(this, value);
    }

    public void onFuzhiClick() {
        ClipboardUtil.copeValue(this, getShareText());
    }

    public void shareLayoutClick(View view) {
        // Every share action needs at least one picture.
        if (selected.isEmpty()) {
            ToastUtils.showCenter(this, "请至少选择一张图片");
            return;
        }
        int id = view.getId();
        if (id == R.id.bc_layout) {
            saveImages(true);
        } else if (id == R.id.down_copy_wenan_layout) {
            // The text is copied before saving, so the user can paste it next to the saved
            // pictures.
            onFuzhiClick();
            saveImages(true);
        } else if (id == R.id.weinxin_layout || id == R.id.pyq_layout) {
            ShareUtils shareUtils = ShareUtils.getInstance(this);
            if (!shareUtils.isWeiXinAppInstall()) {
                ToastUtils.showCenter(this, "您还未安装微信");
                return;
            }
            onFuzhiClick();
            // Only the first selected picture is sent; pyq goes to the timeline, and the WeChat
            // button goes to a chat. The text goes to the clipboard, because an image message
            // carries no text.
            shareImageToWx(selected.get(0), id == R.id.pyq_layout ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.qq_layout || id == R.id.qqkongjian_layout) {
            // QQ gets no SDK call: the text is copied, the pictures are saved without a toast and
            // QQ is launched. Both QQ buttons do the same.
            Intent qq = getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
            if (!PackageUtils.checkPackage(this, QQ_PACKAGE) || qq == null) {
                ToastUtils.showCenter(this, "您还未安装QQ");
                return;
            }
            onFuzhiClick();
            saveImages(false);
            startActivity(qq);
        }
    }

    /**
     * Reads the whole body into memory with 10-second connect and read timeouts; it blocks, so
     * callers run it on a worker thread.
     */
    private static byte[] download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /** Writes the chosen pictures to the app's picture folder, then tells the user. */
    private void saveImages(final boolean tell) {
        // The selection is copied on the main thread, so taps made during the download do not
        // change the loop.
        final ArrayList<String> urls = new ArrayList<>(selected);
        final File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int saved = 0;
                for (String url : urls) {
                    try {
                        byte[] bytes = download(url);
                        // Names combine the time and the saved count, e.g. share_<ms>_0.png; a
                        // failed picture does not advance the count.
                        File file = new File(dir, "share_" + System.currentTimeMillis() + "_" + saved + ".png");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(bytes);
                        }
                        // The media scan broadcast makes the saved file visible to gallery apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        saved++;
                    } catch (Exception e) {
                        // the next one
                    }
                }
                final int count = saved;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tell) {
                            // tell is false for QQ, so that path saves without a toast.
                            ToastUtils.showCenter(ShareActivity_2.this, count > 0 ? "已保存" + count + "张图片到相册" : "图片保存失败");
                        }
                    }
                });
            }
        }).start();
    }

    private void shareImageToWx(final String url, final int scene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = download(url);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
                    // The thumbnail is 120 wide with its height scaled to keep the ratio, so
                    // 800×1200 gives 120×180; Math.max(1, …) keeps a zero width from dividing by
                    // zero.
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    msg.thumbData = out.toByteArray();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction string uses the current time to give each request its own
                    // id.
                    req.transaction = "img" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = scene;
                    ShareUtils.getInstance(ShareActivity_2.this).getWxapi().sendReq(req);
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCenter(ShareActivity_2.this, "图片加载失败");
                        }
                    });
                }
            }
        }).start();
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_image_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String url = images.get(position);
            Glide.with(ShareActivity_2.this).load(url)
                    .apply(new RequestOptions().placeholder(R.mipmap.default_img).error(R.mipmap.default_img))
                    .into((ImageView) holder.itemView.findViewById(R.id.share_img));
            ((CheckBox) holder.itemView.findViewById(R.id.share_img_check)).setChecked(selected.contains(url));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the URL was not selected, so a tap toggles it: a
                    // deselected URL is appended at the end, and the order of taps decides which
                    // picture goes to WeChat first.
                    if (!selected.remove(url)) selected.add(url);
                    showSelected();
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
