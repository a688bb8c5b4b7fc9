/*
 * One image slot in the company-claim form: it picks an image, uploads it through
 * ClaimCompanyActivity and shows the result. The picker dialog requests the needed permissions
 * before launching the camera or album with the caller's request codes. uploadImage checks the
 * file type, starts a spinning loading icon and hands the file to the activity, compressing it
 * first when it is over 4 MB. The loading state ends with upDataBackground, which shows the image,
 * or with hideLoadView(true), which restores the add icon if no image is held. The selected state
 * marks a slot that holds an image, and imageType identifies the slot to the activity on upload
 * and on delete.
 */
package com.baidu.newbridge.main.claim.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.newbridge.PermissionCallback;
import com.baidu.newbridge.PermissionManager;
import com.baidu.newbridge.FileUtil;
import com.baidu.newbridge.R;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.claim.activity.ClaimCompanyActivity;
import com.baidu.newbridge.ImageTypeUtil;
import com.baidu.newbridge.ImageSaver;
import com.baidu.newbridge.ImageCompressor;

import java.io.File;
import java.util.List;

public class UpLoadImageView extends BaseLinearView {

    public CornerImageView photoView;
    /**
     * Directory where compressed copies are written.
     */
    public String compressDir;
    public ImageCompressor imageCompressor;
    public ImageView loadingIcon;
    public ImageView addIcon;
    public ClaimCompanyActivity claimActivity;
    /**
     * Slot identifier passed back to the activity; set by setType and again by each uploadImage
     * call.
     */
    public String imageType;
    public ImageView deleteButton;
    public ObjectAnimator rotateAnimator;

    public UpLoadImageView(Context context) {
        super(context);
    }

    public UpLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpLoadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_upload_image;
    }

    @Override
    public void init(Context context) {
        photoView = (CornerImageView) findViewById(R.id.photo);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        deleteButton = findViewById(R.id.delete_button);
        loadingIcon = findViewById(R.id.loading);
        addIcon = findViewById(R.id.add_icon);
        Drawable drawable = getBackground();
        // The photo reuses this view's own background, so an empty slot keeps the same look.
        photoView.setBackground(drawable);
        deleteButton.setOnClickListener(v -> onDeleteClick(v));
        imageCompressor = new ImageCompressor(getContext());
        // Matches the 4 MB threshold uploadImage uses to decide on compression.
        imageCompressor.setMaxSize(4 * 1024 * 1024);
        compressDir = FileUtil.getImageDir().getAbsolutePath();
        // Turns the loading icon one full rotation per second, repeating until hideLoadView
        // cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void upDataBackground(String path) {
        // Passing false keeps the add icon hidden, because the photo now fills the slot.
        hideLoadView(false);
        setSelected(true);
        deleteButton.setVisibility(View.VISIBLE);
        photoView.setImageURI(path);
    }

    public void uploadImage(String type, String url) {
        // An empty path is ignored silently; an unsupported type shows a toast and leaves the view
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!ImageTypeUtil.isSupportedImage(url)) {
            ToastUtil.showToast("只能上传jpg/jpeg/png/bmp格式图片");
            return;
        }
        addIcon.setVisibility(GONE);
        loadingIcon.setVisibility(VISIBLE);
        rotateAnimator.start();
        imageType = type;
        final File file = new File(url);
        // Images over 4 MB are compressed before upload
        if (file.length() > 4 * 1024 * 1024) {
            imageCompressor.compress(url, compressDir, imageFile -> uploadFile(type, imageFile));
        } else {
            // Uploading requires setClaimCompanyActivity to have been called.
            if (claimActivity != null) {
                claimActivity.upLoadImage(type, file);
            }
        }
    }

    private void uploadFile(String type, String url) {
        if (claimActivity != null) {
            claimActivity.upLoadImage(type, new File(url));
        }
    }

    public void hideLoadView(boolean normal) {
        // The animator is null only before init has run.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            loadingIcon.setVisibility(View.GONE);
        }
        if (normal) {
            // The add icon comes back only when no image is held; a slot showing a photo stays as
            // it is.
            if (!isSelected()) {
                addIcon.setVisibility(VISIBLE);
            }
        }
    }

    public void setType(String type) {
        this.imageType = type;
    }

    public void setClaimCompanyActivity(ClaimCompanyActivity claimActivity) {
        this.claimActivity = claimActivity;
    }

    public void selectPictureDialog(Activity activity, final File file, final int cameraCode, final int albumCode) {
        showSelectPictureDialog(activity, file, cameraCode, albumCode);
    }

    /**
     * A null activity shows nothing, because the camera and album launches need it.
     */
    public final void showSelectPictureDialog(final Activity activity, final File file, final int cameraCode, final int albumCode) {
        if (activity == null) {
            return;
        }
        final CustomAlertDialog alertDialog = new CustomAlertDialog(getContext());
        alertDialog.setBackground(com.baidu.android.toast.R.color.transparent);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select, null);
        final TextView cameraText = (TextView) view.findViewById(R.id.dialog_camera_text);
        final TextView albumText = (TextView) view.findViewById(R.id.dialog_album_text);
        final TextView cancelText = (TextView) view.findViewById(R.id.dialog_cancel_text);
        cameraText.setOnClickListener(v -> onCameraClick(activity, file, cameraCode, alertDialog, v));
        albumText.setOnClickListener(v -> onAlbumClick(activity, albumCode, alertDialog, v));
        cancelText.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.setGravity(Gravity.BOTTOM);
        alertDialog.show();
        // The window width is set after show() so that the bottom dialog spans the full screen
        // width.
        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    private void onCameraClick(final Activity activity, final File file, final int cameraCode, CustomAlertDialog alertDialog,
                               View v) {
        PermissionOptions.Builder optionsCamera = new PermissionOptions.Builder();
        // The camera path asks for camera and storage permissions; the album path asks only for
        // storage.
        optionsCamera.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        optionsCamera.setGuideOpenPermissionTitle("爱企查申请使用摄像头及文件存储权限");
        optionsCamera.setGuideOpenPermissionMessage("爱企查需要向您申请摄像头及文件存储权限以便为您提供扫码登录、拍照识别企业信息、上传图片等服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        optionsCamera.setPermissionTitle("相机及文件存储权限使用说明");
        optionsCamera.setPermissionMessage("用于保存、上传或下载图片、文件等服务");
        PermissionManager.with(getContext())
                .request(optionsCamera.build(), new PermissionCallback() {
                    @Override
                    public void onGranted(boolean granted) {
                        // The photo is written to file, and the result comes back under
                        // cameraCode.
                        ImageSaver.openCamera(activity, file, cameraCode);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
        // The dialog closes right away while the permission request runs on; a denial does nothing
        // further.
        alertDialog.dismiss();

    }

    private void onAlbumClick(final Activity activity, final int albumCode, CustomAlertDialog alertDialog,
                              View v) {
        PermissionOptions.Builder optionsAlbum = new PermissionOptions.Builder();
        optionsAlbum.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        optionsAlbum.setGuideOpenPermissionTitle("爱企查申请使用文件存储权限");
        optionsAlbum.setGuideOpenPermissionMessage("爱企查需要向您申请文件存储权限以便为您提供扫码登录、拍照识别企业信息、扫描名片、保存、上传或下载图片、文件等服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        optionsAlbum.setPermissionTitle("文件存储权限使用说明");
        optionsAlbum.setPermissionMessage("用于保存、上传或下载图片、文件等服务");
        PermissionManager.with(getContext())
                .request(optionsAlbum.build(), new PermissionCallback() {
                    @Override
                    public void onGranted(boolean granted) {
                        ImageSaver.openAlbum(activity, albumCode);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                    }
                });
        alertDialog.dismiss();

    }

    private void onDeleteClick(View v) {
        // Clearing the image with an empty URI removes the shown photo, and unselecting lets a
        // later hideLoadView(true) show the add icon again.
        photoView.setImageURI("");
        deleteButton.setVisibility(GONE);
        addIcon.setVisibility(VISIBLE);
        setSelected(false);
        if (claimActivity != null) {
            // Tells the activity to drop the upload stored for this slot's type.
            claimActivity.deleteImage(imageType);
        }
    }
}
