package com.baidu.newbridge.utils.dialog;

import com.baidu.newbridge.main.claim.model.UploadImageModel;

/**
 * 上传图片弹窗的回调，按需重写；默认什么都不做
 */
public abstract class OnPicSelectListener {

    /**
     * 选中（或裁剪完）图片
     *
     * @param isCamera 是否来自拍照
     * @param path     本地图片路径
     */
    public void onSelect(boolean isCamera, String path) {
    }

    public void onUploadSuccess(UploadImageModel uploadImageModel) {
    }

    public void onUploadFail(String path, String errorMsg) {
    }

    /**
     * 重新上传
     */
    public void onReUpload() {
    }
}
