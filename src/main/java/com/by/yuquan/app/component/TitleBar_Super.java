package com.by.yuquan.app.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.by.yuquan.base.ScreenTools;

/** The super-header block: a large title over a full-width search box that opens the search screen. */
public class TitleBar_Super extends TitleBar_1 {

    public TitleBar_Super(Context context) {
        this(context, null);
    }

    public TitleBar_Super(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = ScreenTools.instance(context).dip2px(10);
        setPadding(pad * 2, pad * 2, pad * 2, pad * 2);
        titleView.setTextSize(22);
        titleView.setPadding(0, 0, 0, pad);
        searchView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(40)));
    }
}
