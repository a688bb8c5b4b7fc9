/*
 * Image download callback: onSuccess is required, and onFail defaults to a no-op.
 */
package com.baidu.crm.te.share.listener;

import android.graphics.Bitmap;

/**
 * Title: 下载结果
 */
public abstract class OnImgDownloadListener {

    public abstract void onSuccess(Bitmap bitmap);

    public void onFail(){}
}
