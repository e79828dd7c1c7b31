// Stand-in for the previewlibrary (image preview) IThumbViewInfo: one picture of a preview.
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}
