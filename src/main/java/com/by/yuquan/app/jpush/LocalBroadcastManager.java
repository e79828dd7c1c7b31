/*
 * Delivers broadcasts within the app to receivers registered with an IntentFilter, matching on the
 * intent's action only. Receivers and filters live in two parallel lists that share each index.
 * Each public method is synchronized on the instance. sendBroadcast picks the matching receivers
 * at call time and posts their onReceive calls to the main looper, so delivery always happens
 * later on the main thread, even when sent from it.
 */
package com.by.yuquan.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** In-process broadcasts of push messages: sendBroadcast delivers to the matching receivers on the main thread. */
public class LocalBroadcastManager {
    /**
     * One instance per application context. It is replaced if a different application context is
     * passed in.
     */
    private static LocalBroadcastManager instance;
    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index i of receivers pairs with index i of filters. Both lists grow and shrink together.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        // Comparing against the application context means an Activity and its app share the
        // instance, since both resolve to the same application.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new LocalBroadcastManager(context);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registering the same receiver twice adds two entries, so it is called twice for a
        // matching action.
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        int i;
        // Loops until no entry is left, removing every registration of the receiver together with
        // its paired filter.
        while ((i = receivers.indexOf(receiver)) >= 0) {
            receivers.remove(i);
            filters.remove(i);
        }
    }

    public synchronized boolean sendBroadcast(final Intent intent) {
        // The matching receivers are copied now. A receiver unregistered before the posted run
        // still gets this intent, and one registered afterwards does not.
        final List<BroadcastReceiver> matched = new ArrayList<>();
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).hasAction(intent.getAction())) matched.add(receivers.get(i));
        }
        // onReceive runs later on the main thread with the application context, not inside this
        // call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : matched) receiver.onReceive(appContext, intent);
            }
        });
        // True when at least one receiver matched, even though none has been called yet.
        return !matched.isEmpty();
    }
}
