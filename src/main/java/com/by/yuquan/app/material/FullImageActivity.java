/*
 * Opens a full-screen view of the picture whose address arrives in the intent's "url" extra. Glide
 * loads it into the single ImageView, and tapping the picture finishes the activity.
 */
package com.by.yuquan.app.material;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** One picture (extra "url") full screen; a tap closes it. */
public class FullImageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullimageactivity_layout);
        setTitleName("查看图片");
        ImageView image = findViewById(R.id.full_image);
        // If the url is missing or cannot be loaded, Glide's error placeholder shows the default
        // image instead.
        Glide.with(this).load(getIntent().getStringExtra("url"))
                .apply(new RequestOptions().error(R.mipmap.default_img)).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
