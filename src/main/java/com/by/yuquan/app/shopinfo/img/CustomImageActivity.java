package com.by.yuquan.app.shopinfo.img;

import com.previewlibrary.GPreviewActivity;

/** The goods banner's picture preview (number indicator). */
public class CustomImageActivity extends GPreviewActivity {
}
