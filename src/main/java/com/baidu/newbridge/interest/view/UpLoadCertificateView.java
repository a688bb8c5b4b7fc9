/*
 * Shows one uploaded image and drives its upload through UploadImgDialog. The picker opens when
 * the view itself is tapped, or when a host calls showSelectDialog. The dialog's callbacks control
 * the spinner and the stored URL. Picking or re-uploading shows the spinner. Success stores the
 * returned URL, hides the spinner, loads the image and notifies the listener. Failure clears the
 * URL, hides the spinner and shows the error text as a toast.
 */
package com.baidu.newbridge.interest.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.interest.interfaces.OnImageUploadListener;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.utils.dialog.OnPicSelectListener;
import com.baidu.newbridge.utils.dialog.UploadImgDialog;
import com.baidu.xin.aiqicha.R;

public class UpLoadCertificateView extends BaseView {
    public CornerImageView mImageView;
    public ImageView mDeleteIv;
    public ProgressBar mProgressBar;
    public ImageView mAddIv;
    /**
     * URL from the latest successful upload; it is null before any upload and is reset to null by
     * a failure.
     */
    public String imageUrl;

    public OnImageUploadListener onImageUploadListener;

    public UpLoadCertificateView(@NonNull Context context) {
        super(context);
    }

    public UpLoadCertificateView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpLoadCertificateView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_upload_certificate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void init(Context context) {

        mImageView = findViewById(R.id.uploadImg);
        mDeleteIv = findViewById(R.id.delete_image);
        // The spinner's id comes from the wallet SDK's R class, not the app's, so the layout must
        // use that id.
        mProgressBar = findViewById(com.baidu.walletsdk.R.id.progress);
        mAddIv = findViewById(R.id.add_iamge);
        mImageView.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP);
        // Copies this view's own background onto the image view so the image area shares it.
        Drawable drawable = getBackground();
        mImageView.setBackground(drawable);
        // Makes the whole view a tap target for the picker.
        setOnClickListener(this::onAddClick);
    }

    private void onAddClick(View v) {
        showSelectDialog();
    }

    private void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        mProgressBar.setVisibility(GONE);
        mImageView.setImageURI(imageUrl);
        if (onImageUploadListener != null) {
            onImageUploadListener.onUploadSuccess();
        }
    }

    private void showFail(String imageUrl) {
        // The url argument is ignored; clearing the field also drops a URL from an earlier
        // successful upload.
        this.imageUrl = null;
        mProgressBar.setVisibility(GONE);
    }

    private void showProgress() {
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnImageUploadListener(OnImageUploadListener onImageUploadListener) {
        this.onImageUploadListener = onImageUploadListener;
    }

    public void showSelectDialog() {
        UploadImgDialog uploadImgDialog = new UploadImgDialog(getContext());
        // No cropping or delete option, and the size cap is 4 × 1,048,576 = 4,194,304 bytes (4
        // MiB).
        uploadImgDialog.setCropImg(false);
        uploadImgDialog.setCanDelete(false);
        uploadImgDialog.setMaxSize(4 * 1048576);
        uploadImgDialog.setOnPicSelectListener(new OnPicSelectListener() {
            @Override
            public void onSelect(boolean delete, String url) {
                // Both arguments are ignored; choosing a picture only starts the spinner until the
                // upload result arrives.
                showProgress();
            }

            @Override
            public void onUploadFail(String url, String desc) {
                showFail(url);
                ToastUtil.showToastCenter(desc);
            }

            @Override
            public void onUploadSuccess(UploadImageModel uploadImageModel) {
                // The URL comes from the server's upload result, not from the local file that was
                // picked.
                setImageUrl(uploadImageModel.getImgurl());
            }

            @Override
            public void onReUpload() {
                showProgress();
            }
        });
        // Each call builds and shows a new dialog with its own listener, so calling this twice
        // opens two dialogs.
        uploadImgDialog.show();
    }
}
