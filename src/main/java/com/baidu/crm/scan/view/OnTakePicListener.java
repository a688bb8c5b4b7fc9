package com.baidu.crm.scan.view;

/**
 * A picture was taken: the path of the cropped picture, or null when taking it failed.
 */
public interface OnTakePicListener {
    void onSuccess(String path);
}
