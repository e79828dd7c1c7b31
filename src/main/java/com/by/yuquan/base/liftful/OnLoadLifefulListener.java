package com.by.yuquan.base.liftful;

import java.util.HashMap;

/**
 * Hands an answer on to the wrapped listener only while its screen is alive (or when no screen
 * is given), so a closed screen gets no late answer.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private OnLoadListener<T> listener;
    private Lifeful lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful lifeful) {
        this.listener = listener;
        this.lifeful = lifeful;
    }

    private boolean isAlive() {
        return listener != null && (lifeful == null || lifeful.isAlive());
    }

    @Override
    public void success(T t) {
        if (isAlive()) listener.success(t);
    }

    @Override
    public void fail(HashMap hashMap) {
        if (isAlive()) listener.fail(hashMap);
    }
}
