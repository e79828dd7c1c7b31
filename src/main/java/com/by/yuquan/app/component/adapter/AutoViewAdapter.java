/*
 * Renders a list of page-builder items in a RecyclerView, where each item is a Gson LinkedTreeMap
 * holding a "name" and a "params" map. getItemViewType turns the name into an integer type, and
 * every type shares one container layout from onCreateViewHolder. onBindViewHolder empties that
 * container on each bind and builds a fresh component view from "params" for the type. The
 * frompage value, set through setFrompage, changes sizes for banners and nav grids. The isFirstRed
 * flag makes the floating menu attach to the Activity only once per adapter.
 */
package com.by.yuquan.app.component.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.BannerView;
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
import com.by.yuquan.app.component.ZixuanView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.component.model.GridViewNavModel;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class AutoViewAdapter extends RecyclerView.Adapter<AutoViewAdapter.ViewHolder>{

    /**
     * Every element is cast to LinkedTreeMap when typed or bound. The constructor replaces this
     * initial list with the caller's list reference.
     */
    private List list =new ArrayList();
    private LayoutInflater mInflater;
    /**
     * Holds the holder most recently created by onCreateViewHolder; it is written there and
     * nowhere else.
     */
    private ViewHolder viewHolder =null;
    private Context context;
    /**
     * Defaults to 0. Value 3 gives banners a fixed 150dp height. Values 1 and 2 resize the
     * "edit-nav" grid.
     */
    private int frompage =0;
    /**
     * Stays true until the first "edit-xf-button" item is bound. Rebinding that row later, for
     * example after scrolling back, then adds nothing.
     */
    private boolean isFirstRed=true;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    数据源
     */
    public AutoViewAdapter(Context context, List list) {
        // A null list is allowed for counting, because getItemCount returns 0 for it.
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Read only inside onBindViewHolder, so rows bound before this call keep their old sizing
     * until they are bound again.
     */
    public void setFrompage(int frompage){
        this.frompage = frompage;
    }


    /**
     * Compares "name" with each literal in turn and returns the first match's number. For example,
     * "edit-blank" gives 13. An unknown or missing name gives -1, and calling equals on the
     * literal keeps a null name from throwing. Types 0, 1, 2, 4, 11 and 12 have no case in
     * onBindViewHolder, so those rows render empty.
     */
    @Override
    public int getItemViewType(int position) {
        LinkedTreeMap treeMap = (LinkedTreeMap)this.list.get(position);
        int viewType = -1;
        if(("edit-mall-header").equals(treeMap.get("name"))){
            viewType =0;
        }else if(("edit-mall-hot-search").equals(treeMap.get("name"))){
            viewType =1;
        }else if(("edit-mall-notice").equals(treeMap.get("name"))){
            viewType =2;
        }else if(("edit-header").equals(treeMap.get("name"))){
            viewType =3;
        }else if(("edit-header-category").equals(treeMap.get("name"))){
            viewType =4;
        }else if(("edit-slide").equals(treeMap.get("name"))){
            viewType =5;
        }else if(("edit-nav-slide").equals(treeMap.get("name"))){
            viewType =6;
        }else if(("edit-nav").equals(treeMap.get("name"))){
            viewType =7;
        }else if(("edit-img").equals(treeMap.get("name"))){
            viewType =8;
        }else if(("edit-nav-group").equals(treeMap.get("name"))){
            viewType =9;
        }else if(("edit-goods-slide").equals(treeMap.get("name"))){
            viewType =10;
        }else if(("edit-cube").equals(treeMap.get("name"))){
            viewType =11;
        }else if(("edit-line").equals(treeMap.get("name"))){
            viewType =12;
        }else if(("edit-blank").equals(treeMap.get("name"))){
            viewType =13;
        }else if(("edit-rich-text").equals(treeMap.get("name"))){
            viewType =14;
        }else if(("edit-text").equals(treeMap.get("name"))){
            viewType =15;
        }else if(("edit-bobao").equals(treeMap.get("name"))){
            viewType =16;
        }else if(("edit-my-header").equals(treeMap.get("name"))){
            viewType =17;
        }else if(("edit-my-earnings").equals(treeMap.get("name"))){
            viewType =18;
        }else if(("edit-nav-group2").equals(treeMap.get("name"))){
            viewType =19;
        }else if(("edit-super-header").equals(treeMap.get("name"))){
            viewType =20;
        }else if(("edit-xf-button").equals(treeMap.get("name"))){
            viewType =21;
        }

        return viewType;
    }

    /**
     * Uses the position as the id, so an id belongs to a position, not to the item stored there.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A null list and an empty list both count as 0 items.
     */
    @Override
    public int getItemCount() {
        if (list == null ||list.size()==0)
            return 0;
        return list.size();
    }

    /**
     * Ignores viewType: every row inflates the same empty container, and onBindViewHolder adds the
     * type-specific content.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        viewHolder = new ViewHolder(mInflater.inflate(R.layout.autoviewadapter_layout, parent,false));
        return viewHolder;
    }

    /**
     * Clears the recycled container, then builds a new view for the item's type and adds it.
     * Nothing from a previous bind is reused.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LinkedTreeMap mLinkedTreeMap = (LinkedTreeMap) list.get(position);
        // The tag gets a new random UUID on every bind, so the tag changes each time a row is
        // bound.
        holder.autoview_items.setTag(UUID.randomUUID());

        // The cast keeps only the low 32 bits of the millisecond time. For example,
        // 1,700,000,000,000 becomes -807,049,216, and a random 0–999 is then added, so the id can
        // be negative.
        Date date = new Date();
        int randomInt = (int)date.getTime()+new Random().nextInt(1000);
        holder.autoview_items.setId(randomInt);


        // Clearing happens before the null check, so a recycled holder bound to a null entry shows
        // nothing rather than stale content.
        holder.autoview_items.removeAllViews();
        if(mLinkedTreeMap==null)
            return;
        // Recomputes the type from the item instead of reading it from the holder.
        int viewType =getItemViewType(position);
        switch (viewType){
            case 3:
                TitleBar_1 titlBar_1 = new TitleBar_1(context);
                titlBar_1.updateView((LinkedTreeMap) mLinkedTreeMap.get("params"));
                holder.autoview_items.addView(titlBar_1);
                break;
            case 5:
                BannerView bannerView = new BannerView(context);
                // Only page 3 fixes the banner height, at 150dp converted to pixels. Every banner
                // gets 8 for round corners.
                if(frompage==3){
                    bannerView.setBannerH(ScreenTools.instance(context).dip2px(150));
                }
                BannerModel bm = new BannerModel((LinkedTreeMap)mLinkedTreeMap.get("params"));
                bm.setRoundcorners(8);
                bannerView.updateView(bm);
                holder.autoview_items.addView(bannerView);
                break;
            case 6:
                HorizontalNavSlideView navSlideView = new HorizontalNavSlideView(context);
                navSlideView.updateView(new GridViewNavModel((LinkedTreeMap)mLinkedTreeMap.get("params")));
                holder.autoview_items.addView(navSlideView);
                break;
            case 7:
                GridView gridView = new GridView(context);
                // Pages 1 and 2 set the item image size to 45 before updateView is called.
                if(frompage==1)
                    gridView.setItemImageWH(45);
                if(frompage==2){
                    gridView.setItemImageWH(45);
                }
                gridView.updateView((LinkedTreeMap)mLinkedTreeMap.get("params"));

                // After updateView, page 2 sets the grid container to an 85dp height. Page 1 sets
                // a 70dp height with 15dp side margins and the white_shape_2 background.
                if(frompage==2){
                    LinearLayout.LayoutParams layoutParams_grid = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(85));

                    gridView.gridview_layout.setLayoutParams(layoutParams_grid);
                }
                if(frompage==1){
                    gridView.gridview_layout.setBackground( context.getResources().getDrawable(R.drawable.white_shape_2));
                    LinearLayout.LayoutParams layoutParams_grid = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(70));
                    int  pd = ScreenTools.instance(context).dip2px(15);
                    layoutParams_grid.setMargins(pd,0,pd,0);
                    gridView.gridview_layout.setLayoutParams(layoutParams_grid);
                }

                holder.autoview_items.addView(gridView);
                break;
            case 8:
                // Passes the container to the helper rather than adding a returned view here.
                AutoCreateView.createImageView(context,holder.autoview_items,(LinkedTreeMap)mLinkedTreeMap.get("params"));
                break;
            case 9:
                GridViewGroup gridViewGroup = new GridViewGroup(context);
                gridViewGroup.updateView((LinkedTreeMap)mLinkedTreeMap.get("params"));
                holder.autoview_items.addView(gridViewGroup);
                break;
            case 10:
                ZixuanView zixuanView = new ZixuanView(context);
                zixuanView.updateView((LinkedTreeMap)mLinkedTreeMap.get("params"));

                holder.autoview_items.addView(zixuanView);
                break;
            case 13:
                LinearLayout blankView = new LinearLayout(context);
                // Double quotes are stripped before parsing. A value that is not an integer, such
                // as "20.0", leaves the height at 0, so the spacer collapses instead of throwing.
                String bv = String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("height")).replace("\"","");
                int blank_height=0;
                try {
                    blank_height = Integer.valueOf(bv);
                }catch (Exception ex){

                }
                LinearLayout.LayoutParams params_blank = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(blank_height));
                blankView.setLayoutParams(params_blank);
                // The background color comes from "bgColor" with quotes stripped, as in the other
                // text-based items.
                blankView.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("bgColor")).replace("\"","")));
                holder.autoview_items.addView(blankView);
                break;
            case 14:
                LinearLayout rtv = new LinearLayout(context);
                rtv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView tv_rich_text = new TextView(context);
                // "padding" is parsed with no guard, so it must be an integer string. "10" gives
                // 10dp, while "10.0" throws NumberFormatException.
                String ps2 = String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("padding"));
                int pd2 = ScreenTools.instance(context).dip2px(Integer.valueOf(ps2));
                rtv.setPadding(pd2,pd2,pd2,pd2);
                rtv.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("bgColor")).replace("\"","")));
                // Quotes are stripped, Uri.decode undoes percent-encoding, and then Html.fromHtml
                // renders the markup. For example, "%3Cb%3EHi%3C%2Fb%3E" shows a bold "Hi".
                tv_rich_text.setText(Html.fromHtml(Uri.decode(String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("html")).replace("\"",""))));
                rtv.addView(tv_rich_text);

                // A missing "link" casts to null, and the listener is still set with that null
                // map. Only a "link" of another type throws, and then the row gets no listener.
                try{
                    LinkedTreeMap linkMap= (LinkedTreeMap) ((LinkedTreeMap) mLinkedTreeMap.get("params")).get("link");
                    rtv.setOnClickListener((view)->{
                        ActivityManager.getInstance().startActivity(context, linkMap);
                    });
                }catch (Exception ex){
                }



                holder.autoview_items.addView(rtv);
                break;
            // Plain text item. "padding" and "size" must both be integer strings. The text goes to
            // Html.fromHtml without Uri.decode, unlike the rich-text case.
            case 15:

                RelativeLayout title = new RelativeLayout(context);
                title.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView tv_title = new TextView(context);
                String ps = String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("padding"));
                int pd = ScreenTools.instance(context).dip2px(Integer.valueOf(ps));
                // TextView.setTextSize(float) treats the number as sp, so a "size" of 14 means
                // 14sp.
                tv_title.setTextSize(Integer.valueOf(String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("size"))));
                tv_title.setTextColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("color")).replace("\"","")));
                title.setPadding(pd,pd,pd,pd);
                title.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("bgColor")).replace("\"","")));
                tv_title.setText(Html.fromHtml(String.valueOf(((LinkedTreeMap)mLinkedTreeMap.get("params")).get("text")).replace("\"","")));
                title.addView(tv_title);
                try{
                    // Same link handling as the rich-text case: a missing link still installs a
                    // listener with a null map.
                    LinkedTreeMap linkMap= (LinkedTreeMap) ((LinkedTreeMap) mLinkedTreeMap.get("params")).get("link");
                    title.setOnClickListener((view)->{
                        ActivityManager.getInstance().startActivity(context, linkMap);
                    });
                }catch (Exception ex){
                }



                holder.autoview_items.addView(title);
                break;
            case 16:
                ScrollTextView scrollView = new ScrollTextView(context);
                // Hands the raw params map to the scrolling text view.
                scrollView.updateView((LinkedTreeMap)mLinkedTreeMap.get("params"));
                holder.autoview_items.addView(scrollView);
                break;
            case 17:
                MyselfTitleBarV3 myselftitleBarV3 = new MyselfTitleBarV3(context);
                myselftitleBarV3.updateView((LinkedTreeMap)mLinkedTreeMap.get("params"));
                holder.autoview_items.addView(myselftitleBarV3);
                break;
            case 18:
                // Added without calling updateView, so nothing from "params" reaches this view
                // here.
                MySelftProfitViewV3 myselftProfitViewV3 = new MySelftProfitViewV3(context);
                holder.autoview_items.addView(myselftProfitViewV3);
                break;
            case 19:
                ListNavGroup listNavGroup = new ListNavGroup(context);
                // addView sits inside the try, so if updataView throws, the row is left empty
                // instead of showing a half-filled group.
                try {
                    listNavGroup.updataView((LinkedTreeMap)mLinkedTreeMap.get("params"));
                    holder.autoview_items.addView(listNavGroup);
                }catch (Exception ex){

                }

                break;
            case 20:
                TitleBar_Super titleBarSuper = new TitleBar_Super(context);
                titleBarSuper.updateView((LinkedTreeMap)mLinkedTreeMap.get("params"));
                holder.autoview_items.addView(titleBarSuper);
                break;
            case 21:
                // The menu goes into the Activity's content view, not into this row, which stays
                // empty. The context must be an Activity, or the cast throws ClassCastException.
                if(isFirstRed){
                    MoveMenu moveMenu = MoveMenu.getInstance(context);
                    moveMenu.setTag("mmovemenu");
                    moveMenu.init();
                    moveMenu.updateView((LinkedTreeMap)mLinkedTreeMap.get("params"));
                    ViewGroup viewGroup = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                    // When a view tagged "mmovemenu" is already in the content view, moveMenu is
                    // removed before showInView, so a second adapter does not attach it twice.
                    if(viewGroup.findViewWithTag("mmovemenu")!=null){
                        viewGroup.removeView(moveMenu);
                    }
                    moveMenu.showInView(viewGroup);
                    isFirstRed =false;
                }
                break;
            // Type -1 and the unhandled types fall through here, leaving the cleared container
            // empty.
            default:
                break;
        }
    }

    /**
     * 自定义viewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The single LinearLayout from autoviewadapter_layout that each bind clears and refills.
         */
        public LinearLayout autoview_items;

        public ViewHolder(View itemView) {
            super(itemView);
            autoview_items = (LinearLayout) itemView.findViewById(R.id.autoview_items);
        }
    }
}
