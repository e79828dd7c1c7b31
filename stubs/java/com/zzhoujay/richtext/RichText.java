// Stand-in for com.zzhoujay:richtext: shows an HTML text in a TextView (no image loading).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html == null ? "" : html);
    }

    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html));
    }
}
