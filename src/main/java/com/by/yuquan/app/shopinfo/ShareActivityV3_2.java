package com.by.yuquan.app.shopinfo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The detail screens' share screen: ShareActivity_2 with the share-target bar bound as well. */
public class ShareActivityV3_2 extends ShareActivity_2 {
    LinearLayout share_layout;
    ImageView qq_kongjian_img;
    TextView qq_kongjian_txt;
}
