/*
 * Base class for the page adapters of a looping pager. A subclass builds one view for each data
 * item. It can also report, through an optional callback, that its first image has loaded.
 */
package com.baidu.newbridge.view.viewpager.adapter;

import android.content.Context;
import android.view.View;

public abstract class BaseLoopPagerAdapter<T> {

    private OnFirstImgLoadSuccess onFirstImgLoadSuccess;

    public abstract View createView(Context context, T t, int position);

    /**
     * Does nothing when no callback has been set, so a subclass can call it unconditionally.
     */
    protected void loadSuccess() {
        if (onFirstImgLoadSuccess != null) {
            onFirstImgLoadSuccess.onSuccess();
        }
    }

    public OnFirstImgLoadSuccess getOnFirstImgLoadSuccess() {
        return onFirstImgLoadSuccess;
    }

    public void setOnFirstImgLoadSuccess(OnFirstImgLoadSuccess onFirstImgLoadSuccess) {
        this.onFirstImgLoadSuccess = onFirstImgLoadSuccess;
    }
}
