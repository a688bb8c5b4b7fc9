/*
 * Serves as SwanTTSNotify.CREATOR: it rebuilds SwanTTSNotify objects from a Parcel through their
 * Parcel constructor and allocates typed arrays.
 */
package com.baidu.swan.open.tts.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SwanTTSNotifyCreator implements Parcelable.Creator<SwanTTSNotify> {
    @Override
    public SwanTTSNotify createFromParcel(Parcel source) {
        return new SwanTTSNotify(source);
    }

    @Override
    public SwanTTSNotify[] newArray(int size) {
        return new SwanTTSNotify[size];
    }
}
