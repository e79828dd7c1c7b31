package com.by.yuquan.app.view;

import android.content.Context;
import android.view.View;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a scanned invitation into its invitation code. A scanned short link is followed to its
 * long address, whose invite_code parameter is the code; plain scanned text is the code itself.
 * The answer reaches the listener on the main thread (this view's own post); "" when none found.
 */
public class InvitecodeView extends View {
    private static final Pattern CODE = Pattern.compile("[?&]invite_code=([^&#]+)");
    private static OkHttpClient client;

    public interface OnUrlChangedLister {
        void onChanged(String url);
    }

    public InvitecodeView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void getLongUrlFormShort(String content, final OnUrlChangedLister lister) {
        if (!content.startsWith("http")) {
            lister.onChanged(content.trim());
            return;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        client.newCall(new Request.Builder().url(content).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(lister, codeOf(call.request().url().toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String longUrl = response.request().url().toString();
                response.close();
                deliver(lister, codeOf(longUrl));
            }
        });
    }

    private static String codeOf(String url) {
        Matcher m = CODE.matcher(url);
        return m.find() ? m.group(1) : "";
    }

    private void deliver(final OnUrlChangedLister lister, final String code) {
        post(new Runnable() {
            @Override
            public void run() {
                lister.onChanged(code);
            }
        });
    }
}
