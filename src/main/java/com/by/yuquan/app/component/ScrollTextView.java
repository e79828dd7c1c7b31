/*
 * Draws a white strip with a coloured label and a single line of text that cycles through a
 * block's items on the main thread. updateView reads the items and colours, shows the first item
 * and restarts a three-second timer. The timer runnable moves `index` on by one, wrapping to the
 * start, and posts itself again. The tap listener reads the same `index`, so a tap routes whatever
 * item is showing. Attaching to the window restarts the timer and detaching stops it, so no
 * callbacks fire while the view is off screen.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.component.util.BaseCreateViewImp;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The bobao block: a news line that shows its items in turn, every three seconds; a tap routes the shown item's link. */
public class ScrollTextView extends LinearLayout {
    public TextView titleView;
    public TextView textView;
    /**
     * Replaced as a whole by updateView; when it is empty the text line stays blank and taps do
     * nothing.
     */
    private List<Map> items = new ArrayList<>();
    /**
     * Position of the item now on screen; only show writes it, so the text and the tap target
     * always match.
     */
    private int index = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnable posts itself again only while there are two or more items, so with zero or one
     * item the chain ends after one run. Example: with 3 items at index 2, (2 + 1) % 3 = 0 wraps
     * back to the first item.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                show((index + 1) % items.size());
                handler.postDelayed(this, 3000);
            }
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels, used for the outer padding and for the gap after the label.
        int pad = ScreenTools.instance(context).dip2px(10);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(14);
        titleView.setTextColor(Color.parseColor("#FF5A3C"));
        titleView.setPadding(0, 0, pad, 0);
        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setSingleLine(true);
        addView(titleView);
        // Zero width with weight 1 gives the text all the width the label leaves over.
        addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items, index 0 is not below size 0, so an empty block ignores taps.
                if (index < items.size()) BaseCreateViewImp.route(getContext(), items.get(index).get("link"));
            }
        });
    }

    public void updateView(LinkedTreeMap params) {
        // A null params gives an empty list, and show(0) below then writes an empty string.
        items = BaseCreateViewImp.items(params == null ? null : params.get("items"));
        String bg = BaseCreateViewImp.text(params, "bgColor");
        if (!bg.isEmpty()) setBackgroundColor(ColorUtil.formtColor(bg));
        String color = BaseCreateViewImp.text(params, "color");
        textView.setTextColor(color.isEmpty() ? Color.parseColor("#333333") : ColorUtil.formtColor(color));
        String title = BaseCreateViewImp.text(params, "title");
        titleView.setText(title.isEmpty() ? "播报" : title);
        // Removing the pending runnable before posting stops repeated updates from stacking
        // several chains, which would advance the text faster than every three seconds.
        show(0);
        handler.removeCallbacks(next);
        handler.postDelayed(next, 3000);
    }

    private void show(int position) {
        index = position;
        // A position outside the list shows empty text instead of throwing.
        textView.setText(position < items.size() ? BaseCreateViewImp.text(items.get(position), "text") : "");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means that a chain posted earlier by updateView is replaced, not doubled,
        // when the view is attached.
        handler.removeCallbacks(next);
        handler.postDelayed(next, 3000);
    }
}
