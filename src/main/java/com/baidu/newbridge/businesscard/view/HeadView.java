/*
 * Shows an avatar picker: a click on the view builds one upload dialog with cropping, and the
 * dialog's listener drives the UI through selection, upload success and upload failure. Selecting
 * a picture starts a looping spinner. Success stores the returned image URL, shows it and hides
 * the add-photo prompt, while failure stops the spinner and toasts the message. setHeadUrl
 * preloads an existing URL the same way, and getHeadUrl returns whichever URL was set last.
 */
package com.baidu.newbridge.businesscard.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.utils.dialog.OnPicSelectListener;
import com.baidu.newbridge.utils.dialog.UploadImgDialog;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 头像上传条
 */
public class HeadView extends BaseLinearView {

    public CornerImageView head;
    public TextView addPhotoTv;
    public ImageView loadingIv;
    public ObjectAnimator animator;
    public UploadImgDialog dialog;
    public int maxSize = 2 * 1024 * 1024;
    public String headUrl;

    public HeadView(@NonNull Context context) {
        super(context);
    }

    public HeadView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_head_view;
    }

    @Override
    public void init(Context context) {
        loadingIv = findViewById(R.id.loading_image);
        head = findViewById(R.id.head_img);
        addPhotoTv = findViewById(R.id.add_photo_tv);
        // With one value the animator rotates from the view's current rotation to 360 degrees; the
        // settings below make each turn last 1000 ms and repeat from the start until cancelled.
        animator = ObjectAnimator.ofFloat(loadingIv, "rotation", 360);
        animator.setDuration(1000L);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 添加图片
        setOnClickListener(view -> {
            showDialog();
            UBCTrackUtils.traceClick(getContext(), "add_photo");
        });
    }

    /**
     * 显示对话框
     */
    private void showDialog() {
        // The dialog and its listener are built once and reused, so later clicks only show it
        // again.
        if (dialog == null) {
            dialog = new UploadImgDialog(getContext());
            dialog.setCropImg(true);
            // 2 * 1024 * 1024 = 2,097,152 is passed to the dialog as its size limit.
            dialog.setMaxSize(2 * 1024 * 1024);
            dialog.setOnPicSelectListener(new OnPicSelectListener() {
                @Override
                public void onSelect(boolean isSelect, String path) {
                    // isSelect and path are ignored; any selection starts the spinner until a
                    // success or failure callback cancels it.
                    animator.start();
                    loadingIv.setVisibility(VISIBLE);
                }

                @Override
                public void onUploadSuccess(final UploadImageModel imageModel) {
                    // headUrl is the value getHeadUrl returns, so a successful upload replaces any
                    // URL set earlier.
                    headUrl = imageModel.getImgurl();
                    head.setImageURI(headUrl);
                    addPhotoTv.setVisibility(GONE);
                    animator.cancel();
                    loadingIv.setVisibility(GONE);
                }

                @Override
                public void onUploadFail(String path, String msg) {
                    animator.cancel();
                    loadingIv.setVisibility(GONE);
                    ToastUtil.showToastCenter(msg);
                }
            });
        }
        dialog.show();
    }

    /**
     * 设置头像
     *
     * @param headUrl
     */
    public void setHeadUrl(String headUrl) {
        // Null or empty input is ignored, leaving the previous URL, image and prompt as they were.
        if (!TextUtils.isEmpty(headUrl)) {
            this.headUrl = headUrl;
            head.setImageURI(headUrl);
            addPhotoTv.setVisibility(GONE);
        }
    }

    public String getHeadUrl() {
        // Returns null until an upload succeeds or setHeadUrl gets non-empty text.
        return headUrl;
    }
}
