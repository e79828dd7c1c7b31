/*
 * Wraps a single image URL as an IThumbViewInfo so the preview library can show it and pass it
 * between screens as a Parcelable.
 */
package com.by.yuquan.app.shopinfo.img;

import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/** One goods picture for the banner preview. */
public class UserViewInfo implements IThumbViewInfo {
    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The URL is the only field written; the Parcel constructor must read back in the same
        // order.
        dest.writeString(url);
    }

    protected UserViewInfo(Parcel in) {
        url = in.readString();
    }

    /**
     * Parcelable needs this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
