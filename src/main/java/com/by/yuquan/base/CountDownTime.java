package com.by.yuquan.base;

import android.os.Handler;
import android.os.Message;

/**
 * The 60-second wait of an SMS-code button. start runs the listener (which asks for the code),
 * then hands the handler what 0 with arg1 = seconds left once a second (the first at once) and
 * what 1 at the end. Call it on the handler's thread.
 * A start while a countdown runs is ignored.
 */
public class CountDownTime {
    public static final int SECONDS = 60;

    private Handler handler;
    private Runnable tick;
    private int left;

    public interface OnExecuteChangeListerner {
        void execute();
    }

    public void start(final Handler handler, OnExecuteChangeListerner listener) {
        if (tick != null || handler == null) {
            return;
        }
        this.handler = handler;
        left = SECONDS;
        if (listener != null) {
            listener.execute();
        }
        tick = new Runnable() {
            @Override
            public void run() {
                if (left > 0) {
                    handler.dispatchMessage(Message.obtain(handler, 0, left, 0));
                    left--;
                    handler.postDelayed(this, 1000);
                } else {
                    tick = null;
                    handler.dispatchMessage(Message.obtain(handler, 1));
                }
            }
        };
        tick.run();
    }

    public void stop() {
        if (handler != null && tick != null) {
            handler.removeCallbacks(tick);
        }
        tick = null;
    }
}
