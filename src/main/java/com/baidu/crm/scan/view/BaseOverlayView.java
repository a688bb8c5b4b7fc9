/*
 * Base for a scan screen's overlay, which inflates an optional layout and gives subclasses hooks
 * for lifecycle, image picking and result delivery. The constructor inflates the layout before
 * calling init, so init runs while the subclass constructor has not yet run. The picture-picking
 * entry points only forward to subclass hooks while both selectedPicEnable and
 * isSupportSelectImage hold. takePic asks the shared camera for a JPEG, which is cropped and
 * handed back to the listener as a path.
 */
package com.baidu.crm.scan.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;

import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.scan.utils.ScanUtils;
import com.google.zxing.Result;

public abstract class BaseOverlayView {
    /**
     * Set by onSurfaceCreated and never reset here.
     */
    public boolean isSufCreate;

    public boolean needCallBack;


    public Context context;

    public View overlayView;
    
    public boolean selectedPicEnable = true;

    public boolean oneSelect;

    public BaseOverlayView(Context context) {
        this.context = context;
        initBaseView(context);
    }

    private void initBaseView(Context context) {
        if (getLayoutId() != 0) {
            // Inflated with no parent, so the caller must attach overlayView to a container
            // itself.
            overlayView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        }
        // Called from the constructor, so subclass field initializers have not yet run when init
        // executes.
        init(context);
    }

    /**
     * Receives top as scanWidth and bottom as scanHeight from takePic. Example: the no-argument
     * takePic passes top 0 and bottom equal to the display height, so height is max(0, H - 0 - H)
     * = 0.
     */
    private void handlePicture(int scanWidth, int scanHeight, int left, int right, OnTakePicListener onTakePicListener, byte[] data, Camera camera) {
        Bitmap bitmap = ScanUtils.byteToBitmap(getContext(), data);

        int height = Math.max(0, ScanUtils.getDisplayHeight(getContext()) - scanWidth - scanHeight);

        String path = ScanUtils.cropCameraBitmap(getContext(), bitmap, height, left, scanHeight, right);

        if (onTakePicListener != null) {
            onTakePicListener.onSuccess(path);
        }
    }

    public <T extends View> T findViewById(@IdRes int id) {
        // Only works when getLayoutId returned a non-zero id, since overlayView otherwise stays
        // null.
        return overlayView.findViewById(id);
    }

    public boolean isNeedCallBack() {
        return needCallBack;
    }

    public boolean isOneSelect() {
        return oneSelect;
    }

    public boolean isFullScreen() {
        return false;
    }

    public Context getContext() {
        return context;
    }


    /**
     * 用于返回设置结果
     *
     * @param result 扫描结果
     */
    public boolean callBackResult(Result result) {
        // Requires context to be an Activity whenever a result is delivered. Returning true tells
        // the caller the activity is finishing.
        if (needCallBack && result != null) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_RESULT", result.getText());
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
            return true;
        }
        return false;
    }


    /**
     * 获取角标的ICON 图片
     */
    public abstract int getBtnImageSelect();

    /**
     * 获取角标文字
     */
    public abstract String getBtnText();

    /**
     * 获取自定义view
     */
    public abstract int getLayoutId();


    public boolean isSufCreate() {
        return isSufCreate;
    }

    public void onSurfaceCreated() {
        isSufCreate = true;
    }


    /**
     * 是否需要返回到上层页面
     */
    public void setNeedCallBack(boolean needCallBack) {
        this.needCallBack = needCallBack;
    }

    public void onPause () {    }

    public void onResume() {    }

    public abstract boolean isSupportSelectImage();

    public void onSelectImageClick() {    }

    public void onClick() {    }

    public abstract void onSelectImage(String imagePath);

    public void onBack() {    }

    public View getOverlayView() {
        return overlayView;
    }


    public void selectImageClick() {
        // Both the runtime flag and the subclass capability must allow picking.
        if (selectedPicEnable && isSupportSelectImage()) {
            onSelectImageClick();
        }
    }

    public void setCanSelectedPic(boolean selectedPicEnable) {
        this.selectedPicEnable = selectedPicEnable;
    }

    /**
     * 选择图片之后会带着路径返回
     */
    public void selectImageResult(String imagePath) {
        if (selectedPicEnable && isSupportSelectImage()) {
            onSelectImage(imagePath);
        }
    }

    public void setOneSelect(boolean oneSelect) {
        this.oneSelect = oneSelect;
    }

    /**
     * 子类实现
     */
    public abstract void init(Context context);

    /**
     * 拍照
     */
    public void takePic(OnTakePicListener onTakePicListener) {
        // Covers the whole display, using its width as right and its height as bottom.
        takePic(0, 0, ScanUtils.getDisplayWidth(getContext()), ScanUtils.getDisplayHeight(getContext()), onTakePicListener);

    }

    /**
     * 拍照
     */
    public void takePic(int left, int top, int right, int bottom, OnTakePicListener onTakePicListener) {
        try {
            // Any failure here, including getting the camera, is caught below and reported as a
            // null path.
            Camera mCamera = CameraManager.get().getCamera();
            // The fourth argument is the JPEG callback, so data holds compressed JPEG bytes.
            mCamera.takePicture(null, null, null,
                    (data, camera) -> handlePicture(top, bottom, left, right, onTakePicListener, data, camera));

        } catch (Exception e) {
            e.printStackTrace();
            if (onTakePicListener != null) {
                // A null path signals failure, because there is no separate error callback.
                onTakePicListener.onSuccess(null);
            }
        }
    }

    public void onDestory() {    }

}
