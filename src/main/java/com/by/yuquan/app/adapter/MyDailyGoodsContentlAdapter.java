/*
 * A RecyclerView adapter over material maps. Each bind fills the texts, rebuilds the picture row
 * and wires three buttons: copy the content, copy the comment, and share the content through the
 * system chooser. A share stores its item in sharing, and the host's later call to shareBack adds
 * one to that item's share_num and redraws its row. For goods whose type is "11" or "12", copying
 * the comment and sharing first check the TBAUTH preference. While it is 1 they show
 * TaoBaoQuanDaoDialog instead, and confirming it starts BaiChuanUtils.auth with
 * AppApplication.OAUTHURL.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Daily-goods material cards: poster, text, pictures and the comment to copy. Sharing or copying the
 * comment of a Taobao/Tmall goods asks for the Taobao authorisation first (TBAUTH 1 = none yet).
 */
public class MyDailyGoodsContentlAdapter extends RecyclerView.Adapter<MyDailyGoodsContentlAdapter.Holder> {
    /**
     * Body text of the authorisation dialog that both gated buttons show.
     */
    private static final String TB_AUTH_TIP = "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。";
    /**
     * Package-private so TaobaoAuthListener can reach it; the clipboard calls cast it to Activity,
     * so it has to be one.
     */
    Context mContext;
    private final int layoutRes;
    /**
     * The adapter's own backing list; getData returns this same list, not a copy.
     */
    private final ArrayList<HashMap<String, Object>> data;
    /**
     * The item whose share is waiting for shareBack; null when none is pending.
     */
    private HashMap<String, Object> sharing;

    public MyDailyGoodsContentlAdapter(Context context, int layoutRes, ArrayList<HashMap<String, Object>> data) {
        this.mContext = context;
        this.layoutRes = layoutRes;
        this.data = data;
    }

    public List<HashMap<String, Object>> getData() {
        return data;
    }

    public void addData(ArrayList<HashMap<String, Object>> list) {
        // Nothing is notified here; the caller must call a notify method after adding, or the new
        // rows will not show.
        data.addAll(list);
    }

    /** Back from the share sheet: the shared card counts one share more. */
    public void shareBack() {
        // With no pending share this does nothing, so a repeated call is not counted twice.
        if (sharing == null) return;
        int count = 0;
        try {
            // Parsing as a double accepts both "3" and Gson's "3.0": either gives 3, and "4" is
            // stored. A missing count ("null") throws, leaving 0, so "1" is stored.
            count = (int) Double.parseDouble(String.valueOf(sharing.get("share_num")));
        } catch (NumberFormatException e) {
            // no count yet
        }
        sharing.put("share_num", String.valueOf(count + 1));
        // indexOf compares map contents, so the first equal map in the list is the row that gets
        // redrawn.
        int index = data.indexOf(sharing);
        // Cleared before the redraw, so the next share starts with nothing pending.
        sharing = null;
        if (index >= 0) notifyItemChanged(index);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final HashMap<String, Object> item = data.get(position);
        // String.valueOf shows a missing key as the text "null".
        holder.nickname.setText(String.valueOf(item.get("nickname")));
        holder.time.setText(String.valueOf(item.get("create_time")));
        holder.content.setText(String.valueOf(item.get("content")));
        holder.comment.setText(String.valueOf(item.get("comment")));
        holder.shareNum.setText(String.valueOf(item.get("share_num")));
        Glide.with(mContext).load(String.valueOf(item.get("avatar"))).into(holder.avatar);
        // Holders are reused, so the previous item's pictures are removed before this item's are
        // added.
        holder.images.removeAllViews();
        // When "images" is missing or not a list, the row stays empty.
        if (item.get("images") instanceof List) {
            // Each picture is a 90dp square with a 5dp gap on its right.
            int size = ScreenTools.instance(mContext).dip2px(90);
            for (Object url : (List) item.get("images")) {
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = ScreenTools.instance(mContext).dip2px(5);
                holder.images.addView(image, params);
                Glide.with(mContext).load(String.valueOf(url)).into(image);
            }
        }
        holder.copyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copeValue((Activity) mContext, String.valueOf(item.get("content")));
            }
        });
        holder.copyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needTaobaoAuth(item)) {
                    new TaoBaoQuanDaoDialog(mContext, R.style.dialog, TB_AUTH_TIP, new TaobaoAuthListener(MyDailyGoodsContentlAdapter.this)).show();
                    return;
                }
                ClipboardUtil.copeValue((Activity) mContext, String.valueOf(item.get("comment")));
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needTaobaoAuth(item)) {
                    new TaoBaoQuanDaoDialog(mContext, R.style.dialog, TB_AUTH_TIP, new TaobaoAuthListener(MyDailyGoodsContentlAdapter.this)).show();
                    return;
                }
                // Stored before the chooser opens, so shareBack knows which row to count.
                sharing = item;
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, String.valueOf(item.get("content")));
                mContext.startActivity(Intent.createChooser(send, "分享"));
            }
        });
    }

    private boolean needTaobaoAuth(HashMap<String, Object> item) {
        String type = String.valueOf(item.get("type"));
        // The default is 1, so a user with no stored TBAUTH also gets the dialog.
        return ("11".equals(type) || "12".equals(type))
                && 1 == (int) SharedPreferencesUtils.get(mContext, "TBAUTH", 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A static class holding the adapter explicitly, so the dialog reaches the context through it.
     */
    static class TaobaoAuthListener implements TaoBaoQuanDaoDialog.OnCloseListener {
        final MyDailyGoodsContentlAdapter adapter;

        TaobaoAuthListener(MyDailyGoodsContentlAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Only a confirm starts the authorisation; any other close does nothing here.
         */
        public void onClick(Dialog dialog, boolean confirm) {
            if (confirm)
                BaiChuanUtils.getInstance(this.adapter.mContext).auth(AppApplication.OAUTHURL);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView time;
        final TextView content;
        final LinearLayout images;
        final TextView comment;
        final TextView shareNum;
        final View copyContent;
        final View copyComment;
        final View share;

        Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.material_avatar);
            nickname = view.findViewById(R.id.material_nickname);
            time = view.findViewById(R.id.material_time);
            content = view.findViewById(R.id.material_content);
            images = view.findViewById(R.id.material_images);
            comment = view.findViewById(R.id.material_comment);
            shareNum = view.findViewById(R.id.material_share_num);
            copyContent = view.findViewById(R.id.material_copy_content);
            copyComment = view.findViewById(R.id.material_copy_comment);
            share = view.findViewById(R.id.material_share);
        }
    }
}
