/*
 * Parcelable detection result carried by OnDetectListener.onDetectResult. CREATOR rebuilds an
 * instance through the protected Parcel constructor, so writeToParcel and that constructor must
 * write and read the same fields in the same order.
 */
package com.dorvovan.face.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A face detection result as the face service sends it across the binder.
 */
public class ResultInfo implements Parcelable {

    public ResultInfo() {
    }

    protected ResultInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ResultInfo> CREATOR = new Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel in) {
            return new ResultInfo(in);
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };
}
