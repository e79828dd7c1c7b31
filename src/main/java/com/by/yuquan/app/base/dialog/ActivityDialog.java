/*
 * Shows the pop-up for an activity alert, built from a LinkedTreeMap with "image" and "link"
 * entries. Its image comes from the server URL when the path starts with "/". Tapping the image
 * closes the dialog and, when the link is itself a map, hands it to ActivityManager to open the
 * target screen. The close button only dismisses the dialog.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

/** The home page's "activity alert" block: its image pops up over the screen; a tap opens its link, the cross closes it. */
public class ActivityDialog extends Dialog {
    private final Context context;
    private final LinkedTreeMap params;

    public ActivityDialog(Context context, int themeResId, LinkedTreeMap params) {
        super(context, themeResId);
        this.context = context;
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_layout);
        ImageView image = findViewById(R.id.activity_img);
        // String.valueOf turns a missing image into "null", which is loaded as it is.
        String src = String.valueOf(params.get("image"));
        // A path starting with "/" is relative to the server and gets BASEURL in front; any other
        // value is used as the full address.
        Glide.with(getContext()).load(src.startsWith("/") ? Url.getInstance().BASEURL + src : src)
                .placeholder(R.mipmap.default_img).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Object link = params.get("link");
                // A link that is not a map, including a missing one, only closes the dialog.
                if (link instanceof LinkedTreeMap) {
                    ActivityManager.getInstance().startActivity(context, (LinkedTreeMap) link);
                }
            }
        });
        findViewById(R.id.activity_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
