package com.baidu.crm.customui.imageview;

/**
 * GifDecoderUtils解码完成（至少有一帧）的回调
 */
public interface OnGifDecodeListener {

    void onSuccess();
}
