/*
 * Callback interface reporting whether an image load succeeded or failed.
 */
package com.baidu.crm.customui.imageview;

public interface OnImageLoadListener {
    void onSuccess();

    void onFail();
}
