/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.media.chooser.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video the user chose: its path, the path of its temporary copy and its size.
 */
public class MediaModel implements Parcelable {
    private final String mPath;
    private final String mTempPath;
    private final long mSize;

    public MediaModel(String path, String tempPath, long size) {
        mPath = path;
        mTempPath = tempPath;
        mSize = size;
    }

    public String getPath() {
        return mPath;
    }

    public String getTempPath() {
        return mTempPath;
    }

    public long getSize() {
        return mSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mTempPath);
        dest.writeLong(mSize);
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel source) {
            return new MediaModel(source.readString(), source.readString(), source.readLong());
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
