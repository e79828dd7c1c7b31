/*
 * Keeps one floating button per Context in a static instance and makes a new one when a different
 * Context asks. Callers run getInstance, then init to build the image and the close cross, then
 * updateView to load the image and link, then showInView to place it at the bottom right. The
 * touch listener drags the view, and the click handler ignores taps that end a drag. The closed
 * flag, set by the cross, keeps the view GONE through the setVisibility override until init runs
 * again.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

/**
 * The floating button of a page's "xf-button" block ({image, link}), one per screen: it can be
 * dragged, a tap opens its link, the cross closes it for good (getCloseStatus).
 */
public class MoveMenu extends FrameLayout {
    /**
     * Shared across calls; it holds a View, and so its Context, until it is replaced.
     */
    private static MoveMenu instance;
    private ImageView image;
    private LinkedTreeMap link;
    /**
     * Set only by the cross and cleared only by init.
     */
    private boolean closed;
    private float downX, downY;
    /**
     * Set on ACTION_MOVE and cleared on ACTION_DOWN, so the click handler can tell a drag from a
     * tap.
     */
    private boolean moved;

    private MoveMenu(Context context) {
        super(context);
    }

    public static MoveMenu getInstance(Context context) {
        // A different Context, such as another Activity, gets a new instance. The same Context
        // reuses the old one, with its position and closed state.
        if (instance == null || instance.getContext() != context) {
            instance = new MoveMenu(context);
        }
        return instance;
    }

    /**
     * Must run before updateView, which loads into image. It also reopens a closed button, because
     * it clears closed.
     */
    public void init() {
        removeAllViews();
        closed = false;
        ScreenTools tools = ScreenTools.instance(getContext());
        image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(tools.dip2px(60), tools.dip2px(60)));
        TextView close = new TextView(getContext());
        close.setText("✕");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closed = true;
                setVisibility(GONE);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A drag also ends in a click event, and moved stops that click from opening the
                // link.
                if (!moved && link != null) ActivityManager.getInstance().startActivity(getContext(), link);
            }
        });
        image.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stores the finger's offset from the view's origin. For example, a touch at
                    // raw x 300 on a view at x 250 gives 50, and a later move to raw 400 places
                    // the view at 350.
                    downX = event.getRawX() - getX();
                    downY = event.getRawY() - getY();
                    moved = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    setX(event.getRawX() - downX);
                    setY(event.getRawY() - downY);
                    moved = true;
                }
                // Returning false lets the click listener still get the gesture.
                return false;
            }
        });
    }

    public void updateView(LinkedTreeMap params) {
        if (params == null) return;
        // A link that is not a map leaves the earlier link in place.
        if (params.get("link") instanceof LinkedTreeMap) link = (LinkedTreeMap) params.get("link");
        String src = String.valueOf(params.get("image"));
        Glide.with(getContext()).load(src.startsWith("/") ? Url.getInstance().BASEURL + src : src)
                .placeholder(R.mipmap.default_img).into(image);
    }

    public void showInView(ViewGroup parent) {
        // The view is detached from any earlier parent first, because a View can have only one
        // parent.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ScreenTools tools = ScreenTools.instance(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        lp.setMargins(0, 0, tools.dip2px(16), tools.dip2px(80));
        parent.addView(this, lp);
    }

    public boolean getCloseStatus() {
        return closed;
    }

    @Override
    public void setVisibility(int visibility) {
        // Once the button is closed, every visibility request becomes GONE.
        super.setVisibility(closed ? GONE : visibility);
    }
}
