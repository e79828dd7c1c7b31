// Stand-in for the previewlibrary GPreviewActivity: pages through the pictures full screen with a
// "n/N" (or dot) indicator; a tap closes it when single fling is on.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

public class GPreviewActivity extends AppCompatActivity {
    public static final String KEY_IMAGES = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_SINGLE_FLING = "isSingleFling";
    public static final String KEY_TYPE = "type";

    protected ArrayList<IThumbViewInfo> imgUrls = new ArrayList<>();
    protected int currentIndex;
    protected ViewPager viewPager;
    protected TextView ltAddDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        if (list != null) imgUrls = list;
        currentIndex = getIntent().getIntExtra(KEY_POSITION, 0);
        final boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        final boolean number = getIntent().getSerializableExtra(KEY_TYPE) != GPreviewBuilder.IndicatorType.Dot;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ltAddDot = new TextView(this);
        ltAddDot.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 60;
        root.addView(ltAddDot, lp);
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom, unlike the library's preview pages, which
                // can be zoomed; here the picture is only fitted inside the screen.
                ImageView imageView = new ImageView(GPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(GPreviewActivity.this).load(imgUrls.get(position).getUrl()).into(imageView);
                if (singleFling) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position, number);
            }
        });
        viewPager.setCurrentItem(currentIndex, false);
        showIndicator(currentIndex, number);
    }

    private void showIndicator(int position, boolean number) {
        if (number) {
            ltAddDot.setText((position + 1) + "/" + imgUrls.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < imgUrls.size(); i++) dots.append(i == position ? "●" : "○");
            ltAddDot.setText(dots);
        }
    }
}
