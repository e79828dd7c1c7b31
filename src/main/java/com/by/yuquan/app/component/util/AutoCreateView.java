/*
 * Builds a page's views at runtime from a list of configuration entries, each a Gson LinkedTreeMap
 * whose "name" picks the view type and whose "params" map configures it. createView walks the list
 * in order and, for each recognised name, constructs the matching component, feeds it the params
 * and appends it to the group given at construction, so list order becomes child order. Some names
 * are skipped here, and any name that matches no branch is ignored. setBaseFragment and
 * setFrompage must be called before createView, because they are read while the header pager,
 * banner and grid views are built. ivImgBg, set only by the three-argument constructor, receives
 * the my-page header background image.
 */
package com.by.yuquan.app.component.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.ActivityBoxView;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.CudeImageView;
import com.by.yuquan.app.component.GridView;
import com.by.yuquan.app.component.GridViewGroup;
import com.by.yuquan.app.component.HorizontalNavSlideView;
import com.by.yuquan.app.component.ListNavGroup;
import com.by.yuquan.app.component.MoveMenu;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.by.yuquan.app.component.ScrollTextView;
import com.by.yuquan.app.component.TitleBar_1;
import com.by.yuquan.app.component.TitleBar_Super;
import com.by.yuquan.app.component.TopViewPager;
import com.by.yuquan.app.component.ZixuanView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.component.model.GridViewNavModel;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoCreateView extends BaseCreateViewImp {

    private ViewGroup group;
    private Context context;
    private ImageView ivImgBg;
    private BaseFragment baseFragment;//所在页面的fragment

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public void setFrompage(int frompage) {
        this.frompage = frompage;
    }

    /**
     * Page style switch read by the banner and grid branches: 1 and 2 shrink grid icons and resize
     * the grid, 3 fixes the banner height, and the default 0 applies none of these.
     */
    private int frompage = 0;//0 普通

    /**
     * Leaves ivImgBg unset, so use the three-argument form when the configuration holds an
     * edit-my-header entry with a background image, since that branch loads the image into
     * ivImgBg.
     */
    public AutoCreateView(Context context, ViewGroup group) {
        this.group = group;
        this.context = context;
    }

    public AutoCreateView(Context contenxt,ViewGroup group, ImageView ivImgBg) {
        this.group = group;
        this.ivImgBg = ivImgBg;
        this.context = contenxt;

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void createView(List model) {

        // A null list returns without touching the group; an empty list simply adds nothing.
        if (model == null) {
            return;
        }
        for (int i = 0; i < model.size(); i++) {

            // Every element is cast to LinkedTreeMap, so the list must hold Gson-parsed maps; the
            // name comparisons call equals on the constants, so an entry with no name matches no
            // branch and is skipped.
            LinkedTreeMap map = (LinkedTreeMap) model.get(i);
            Log.i("AutocreateVeiw", map.get("name") + "");
            Log.i("AutocreateVeiw", group.getChildCount() + "");
            if (EDIT_MALL_HEADER.equals(map.get("name"))) {
                //商城顶部部分view，此处不创建
            } else if (EDIT_MALL_HOT_SEARCH.equals(map.get("name"))) {
                //商城顶部热搜部分view，此处不创建
            } else if (EDIT_MALL_NOTICE.equals(map.get("name"))) {
                //商城顶部公告部分view，此处不创建
            } else if (EDIT_HEADER.equals(map.get("name"))) {
                TitleBar_1 bar = new TitleBar_1(context);
                bar.updateView((LinkedTreeMap) map.get("params"));
                group.addView(bar);
            } else if (EDIT_HEADER_CATEGORY.equals(map.get("name"))) {
                TopViewPager topViewPager = new TopViewPager(context);
                // The fragment is handed over only if setBaseFragment was called earlier.
                if (baseFragment != null) {
                    topViewPager.setBaseFragment(baseFragment);
                }
                topViewPager.updateView((LinkedTreeMap) map.get("params"));
                group.addView(topViewPager);
            } else if (EDIT_SLIDE.equals(map.get("name"))) {
                BannerView bannerView = new BannerView(context);
                // On page 3 the banner height is fixed at 150dp, converted to pixels through
                // dip2px.
                if (frompage == 3) {
                    bannerView.setBannerH(ScreenTools.instance(context).dip2px(150));
                }
                //主页和其它页面需要展示不同的样式
                bannerView.setFromPage(frompage);
                BannerModel bannerModel=new BannerModel((LinkedTreeMap) map.get("params"));
                // The corner radius of 8 is set on the model after it is built from params and
                // before updateView receives it.
                bannerModel.setRoundcorners(8);
                bannerView.updateView(bannerModel );
                group.addView(bannerView);
            } else if (EDIT_NAV_SLIDE.equals(map.get("name"))) {
                HorizontalNavSlideView horizontalNavSlideView = new HorizontalNavSlideView(context);
                horizontalNavSlideView.updateView(new GridViewNavModel((LinkedTreeMap) map.get("params")));
                group.addView(horizontalNavSlideView);
            } else if (EDIT_NAV.equals(map.get("name"))) {

                GridView gridView = new GridView(context);
                //主页和其它页面需要展示不同的样式
                if (frompage == 1 || frompage == 2) {
                    gridView.setItemImageWH(45);
                }
                gridView.updateView((LinkedTreeMap) map.get("params"));
                // For page 2 the grid's layout is replaced after updateView with a full-width,
                // 85dp-high layout.
                if(frompage ==2){
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenTools.instance(context).dip2px(85));
                    gridView.gridview_layout.setLayoutParams(lp);
                }
                if(frompage ==1){
                    // For page 1 the grid gets the white_shape_2 background, a 90dp height and
                    // 15dp left and right margins, e.g. 15dp becomes 45px at a 3x density.
                    gridView.gridview_layout.setBackground(this.context.getResources().getDrawable(R.drawable.white_shape_2));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenTools.instance(context).dip2px(90));
                    int margin=ScreenTools.instance(context).dip2px(15);
                    lp.setMargins(margin,0,margin,0);
                    gridView.gridview_layout.setLayoutParams(lp);
                }
                group.addView(gridView);
            } else if (EDIT_IMG.equals(map.get("name"))) {
                createImageView(context, group, (LinkedTreeMap) map.get("params"));
            } else if (EDIT_ACTIVITY_ALERT.equals(map.get("name"))) {
                //不处理
            } else if (EDIT_ACTIVITY_BOX.equals(map.get("name"))) {
                ActivityBoxView activityBoxView = new ActivityBoxView(context);
                activityBoxView.updateView((LinkedTreeMap) map.get("params"));
                group.addView(activityBoxView);
            } else if (EDIT_NAV_GROUP.equals(map.get("name"))) {
                GridViewGroup gridViewGroup = new GridViewGroup(context);
                gridViewGroup.updateView((LinkedTreeMap) map.get("params"));
                group.addView(gridViewGroup);
            } else if (EDIT_GOODS_SLIDE.equals(map.get("name"))) {
                ZixuanView zixuanView = new ZixuanView(context);
                zixuanView.updateView((LinkedTreeMap) map.get("params"));
                group.addView(zixuanView);
            } else if (EDIT_GOODS_LIST.equals(map.get("name"))) {
                //不处理
            } else if (EDIT_DIALOG_MIAOSHA.equals(map.get("name"))) {
                //不处理
            } else if (EDIT_GOODS_MIAOSHA.equals(map.get("name"))) {
                //不处理

            } else if (EDIT_CUBE.equals(map.get("name"))) {
                //CudeImageView在构造时自行添加到group
                new CudeImageView(context, group, (LinkedTreeMap) map.get("params"));
            } else if (EDIT_LINE.equals(map.get("name"))) {
                //不处理

            } else if (EDIT_BLANK.equals(map.get("name"))) {

                LinearLayout linearLayout = new LinearLayout(context);
                // MATCH_PARENT height is only a starting value; params.height is overwritten below
                // with the configured height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The height is stringified and stripped of quotes, e.g. "\"20\"" becomes 20 and
                // then dip2px(20); a string Integer.valueOf cannot parse, such as "20.0", leaves h
                // at 0 and gives a zero-height row.
                String height=String.valueOf(((LinkedTreeMap) map.get("params")).get("height")).replace("\"","");
                int h=0;
                try {
                    h = Integer.valueOf(height);
                }catch (Exception e){

                }
                params.height = ScreenTools.instance(context).dip2px(h);
                linearLayout.setLayoutParams(params);
                linearLayout.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap) map.get("params")).get("bgColor")).replace("\"","")));

                group.addView(linearLayout);
            } else if (EDIT_RICH_TEXT.equals(map.get("name"))) {

                LinearLayout linearLayout = new LinearLayout(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);
                TextView textView = new TextView(context);
                // Unlike the blank-row height, this parse is not guarded, so a padding that is not
                // a plain integer string throws NumberFormatException out of createView and the
                // remaining entries are not built.
                int padding = Integer.valueOf(String.valueOf(((LinkedTreeMap) map.get("params")).get("padding")));
                padding = ScreenTools.instance(context).dip2px(padding);
                linearLayout.setPadding(padding, padding, padding, padding);
                linearLayout.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap) map.get("params")).get("bgColor")).replace("\"","")));
                String html = String.valueOf(((LinkedTreeMap) map.get("params")).get("html"));
                // Quotes are stripped first, then Uri.decode turns percent-encoded HTML back into
                // markup before it is rendered.
                html= Uri.decode(html.replace("\"",""));

                Log.i("GGG","-------"+html);
                // RichText renders the HTML into the TextView, with autoFix and autoPlay enabled.
                RichText.from(html).autoFix(true).autoPlay(true).into(textView);
                linearLayout.addView(textView);
                try {
                    // If "link" is not a map the cast throws and no click listener is set; if it
                    // is absent the cast of null succeeds, so the listener is still attached and
                    // passes null to startActivity.
                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) ((LinkedTreeMap) map.get("params")).get("link");

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityManager.getInstance().startActivity(context, linkedTreeMap);
                        }
                    });
                }catch (Exception e){

                }
                group.addView(linearLayout);
            } else if (EDIT_TEXT.equals(map.get("name"))) {

                RelativeLayout relativeLayout = new RelativeLayout(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeLayout.setLayoutParams(params);
                TextView textView = new TextView(context);
                int padding = Integer.valueOf(String.valueOf(((LinkedTreeMap) map.get("params")).get("padding")));
                padding = ScreenTools.instance(context).dip2px(padding);

                // The size is applied with setTextSize(float), which Android treats as scaled
                // pixels (sp), not dp.
                int	textSize= Integer.valueOf(String.valueOf(((LinkedTreeMap) map.get("params")).get("size")));
                String color=String.valueOf(((LinkedTreeMap) map.get("params")).get("color"));
                color = color.replace("\"","");
                textView.setTextSize(textSize);
                textView.setTextColor(ColorUtil.formtColor(color));

                relativeLayout.setPadding(padding, padding, padding, padding);
                relativeLayout.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap) map.get("params")).get("bgColor")).replace("\"","")));
                String html = String.valueOf(((LinkedTreeMap) map.get("params")).get("text"));
                // Quotes are removed before Html.fromHtml turns simple tags into styled text.
                textView.setText(Html.fromHtml(html.replace("\"","")));
                relativeLayout.addView(textView);

                // Same link handling as the rich-text block: a non-map link leaves the block
                // without a click listener.
                try {
                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) ((LinkedTreeMap) map.get("params")).get("link");
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityManager.getInstance().startActivity(context, linkedTreeMap);
                        }
                    });
                }catch (Exception e){

                }
                group.addView(relativeLayout);
            } else if (EDIT_BOBAO.equals(map.get("name"))) {
                ScrollTextView scrollTextView = new ScrollTextView(context);
                scrollTextView.updateView((LinkedTreeMap) map.get("params"));
                group.addView(scrollTextView);
            } else if (EDIT_MY_HEADER.equals(map.get("name"))) {
                MyselfTitleBarV3 myselfTitleBar = new MyselfTitleBarV3(context);
                myselfTitleBar.updateView((LinkedTreeMap) map.get("params"));
                // String.valueOf turns a missing "bg" into the text "null", which is why the check
                // below tests for that string as well as for empty.
                String img= String.valueOf(((LinkedTreeMap) map.get("params")).get("bg"));
                if(!TextUtils.isEmpty(img) && !"null".equals(img)) {
                    // Loads the background at 200x200 without using the memory cache, keeps the
                    // decoded resource on disk, and shows myself_title_bg when the URL is null or
                    // loading fails.
                    Glide.with(context).load(img).skipMemoryCache(true).override(200, 200).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).fallback(R.mipmap.myself_title_bg).error(R.mipmap.myself_title_bg).into(ivImgBg);

                    //发送message通知背景图地址
                    Message message = new Message();
                    // The image URL is posted on the default EventBus as the message object, so
                    // subscribers that match this "what" value get the same background address.
                    message.what = 76;
                    message.obj = img;
                    EventBus.getDefault().post(message );
                }
                group.addView(myselfTitleBar);
            } else if (EDIT_MY_EARNINGS.equals(map.get("name"))) {
                // Built without any params from the entry.
                MySelftProfitViewV3 profitView = new MySelftProfitViewV3(context);
                group.addView(profitView);
            } else if (EDIT_NAV_GROUP2.equals(map.get("name"))) {
                ListNavGroup listNavGroup = new ListNavGroup(context);
                // If updataView throws, the list group is not added and the entry is dropped
                // without a log.
                try {
                    listNavGroup.updataView((LinkedTreeMap) map.get("params"));
                    group.addView(listNavGroup);
                }catch (Exception e){

                }
            } else if (SUPER_HEADER.equals(map.get("name"))) {
                TitleBar_Super bar_super = new TitleBar_Super(context);
                bar_super.updateView((LinkedTreeMap) map.get("params"));
                group.addView(bar_super);
            } else if (EDIT_XF_BUTTON.equals(map.get("name"))) {

                // The button is taken from MoveMenu.getInstance and tagged so it can be found in
                // the activity's content view; context must be an Activity or the cast below
                // throws ClassCastException.
                MoveMenu floatingButton = MoveMenu.getInstance(context);
                floatingButton.setTag("mmovemenu");
                floatingButton.init();
                floatingButton.updateView((LinkedTreeMap) map.get("params"));
                ViewGroup contentView = (ViewGroup) ((Activity)context).findViewById(android.R.id.content);
                // When a view tagged "mmovemenu" is already in the content view, floatingButton is
                // removed before showInView puts it in again.
                if (contentView.findViewWithTag("mmovemenu")!=null) {
                    contentView.removeView(floatingButton);
                }
                floatingButton.showInView(contentView);
            } else if (EDIT_TAOBAO_BUTTON.equals(map.get("name"))) {

            }
        }

    }
}
