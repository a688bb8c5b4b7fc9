/*
 * Callback interface whose single onLoad method receives an image as bytes.
 */
package com.baidu.crm.customui.imageview;

public interface LoadByteListener {
    void onLoad(byte[] imageByte);
}
