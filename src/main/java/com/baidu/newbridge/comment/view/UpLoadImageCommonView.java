/*
 * Single-image upload tile: tapping it opens one reused UploadImgDialog, which picks a file and
 * uploads it through UpLoadImageManager.uploadFileApp. The dialog's callbacks switch the tile
 * between progress, failure-with-reload and success states. On success the remote URL is kept in
 * imageUrl. imageJson holds an ImageItemModel with that URL and the local file's pixel size.
 * Callers read both through getters or restore them with setImageData. showSuccessTag decides
 * whether each state toggles the success tag or the delete button.
 */
package com.baidu.newbridge.comment.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.comment.model.ImageItemModel;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.upload.UpLoadImageManager;
import com.baidu.newbridge.main.utils.IUploadImgRequest;
import com.baidu.newbridge.utils.dialog.OnPicSelectListener;
import com.baidu.newbridge.utils.dialog.UploadImgDialog;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.io.File;

/**
 * 上传图片公用布局
 */
public class UpLoadImageCommonView extends BaseView {


    public ImageView mAddIv;
    public CornerImageView mImageView;
    public ImageView mDeleteIv;
    public ProgressBar mProgressBar;
    public TextView reLoadTv;
    public UploadImgDialog dialog;

    public String pageId;
    public String eventKey;
    public String imageJson;
    public String imageUrl;
    public ImageView mSuccessTagIv;
    /**
     * When true, states show or hide mSuccessTagIv instead of mDeleteIv, so reset leaves the
     * delete button's visibility untouched.
     */
    public boolean showSuccessTag = false;
    /**
     * When true, deleting the image also hides the whole tile; showSelectImage makes it visible
     * again.
     */
    public boolean goneOnClose;


    public UpLoadImageCommonView(Context context) {
        super(context);
    }

    public UpLoadImageCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpLoadImageCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_upload_comment_image;
    }

    @Override
    public void init(Context context) {
        mImageView = findViewById(R.id.uploadImg);
        mDeleteIv = findViewById(R.id.delete_image);
        mProgressBar = findViewById(R.id.progress);
        mAddIv = findViewById(R.id.add_iamge);
        reLoadTv = findViewById(R.id.reload);
        mSuccessTagIv = findViewById(R.id.upload_success_iv);
        mImageView.setImgScaleType(ImageScaleTypes.ScaleType.DEFAULT);
        Drawable background = getBackground();
        // The tile's own background is copied onto the rounded image so it shows behind an empty
        // or loading image.
        mImageView.setBackground(background);
        mImageView.setCorner(ScreenUtil.dip2px(8f));
        mImageView.setBorder(R.color.label_press_true, ScreenUtil.dip2px(1f));
        // Tapping anywhere on the tile opens the dialog; reload and delete have their own
        // handlers.
        setOnClickListener(this::openDialog);
        reLoadTv.setOnClickListener(this::reUploadImage);
        mDeleteIv.setOnClickListener(this::closeImage);

    }

    /**
     * 设置上传成功标记
     */
    public void setShowSuccessTag(boolean showSuccessTag) {
        this.showSuccessTag = showSuccessTag;
    }

    public void setGoneOnClose(boolean goneOnClose) {
        this.goneOnClose = goneOnClose;
    }

    private void openDialog(View view) {
        showDialog(null);
        if (!TextUtils.isEmpty(pageId)) {

        }
    }

    private void reUploadImage(View view) {
        if (dialog != null) {
            // Reload is only possible after a dialog exists, since the reload button is shown only
            // from the dialog's failure callback.
            dialog.reUpload();
        }
    }

    private void closeImage(View view) {
        reset();
        if (goneOnClose) {
            setVisibility(GONE);
        }
    }

    /**
     * 重置界面
     */
    private void reset() {
        // Passing empty strings clears the image, imageUrl and imageJson together.
        setImageUrl("", "");
        reLoadTv.setVisibility(GONE);
        mProgressBar.setVisibility(GONE);
        mAddIv.setVisibility(VISIBLE);
        if (showSuccessTag) {
            mSuccessTagIv.setVisibility(GONE);
        } else {
            mDeleteIv.setVisibility(GONE);
        }
    }

    /**
     * 设置图片数据
     */
    private void setImageJson(String imageUrl, String imagePath) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageJson = "";
        } else {
            ImageItemModel bean = new ImageItemModel();
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            // inJustDecodeBounds reads only the image header without allocating pixels; if the
            // file cannot be decoded, BitmapFactory sets the sizes to -1.
            BitmapFactory.decodeFile(imagePath, option);
            int height = option.outHeight;
            int width = option.outWidth;
            bean.setUrl(imageUrl);
            bean.setHeight(String.valueOf(height));
            bean.setWidth(String.valueOf(width));
            imageJson = GsonHelper.toJson(bean);
        }
    }

    /**
     * 显示图片路径
     */
    private void setImageUrl(String imageUrl, String localImgPath) {
        if (TextUtils.isEmpty(imageUrl)) {
            mImageView.setImageURI("");
            this.imageUrl = "";
            setImageJson("", "");
        } else {
            if (imageUrl.startsWith("http")) {
                this.imageUrl = imageUrl;
                mImageView.setImageURI(imageUrl);
                setImageJson(imageUrl, localImgPath);
            } else {
                Uri uri = new Uri.Builder().scheme("file").path(imageUrl).build();
                mImageView.setImageURI(uri);
                this.imageUrl = "";
                setImageJson("", "");
            }
        }
    }

    /**
     * 显示失败
     */
    private void showFail(String localImgPath) {
        // The local path is shown as a preview, but because it is not http, imageUrl and imageJson
        // stay empty after a failure.
        setImageUrl(localImgPath, localImgPath);
        reLoadTv.setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        if (showSuccessTag) {
            mSuccessTagIv.setVisibility(GONE);
        } else {
            mDeleteIv.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示加载中
     */
    private void showProgress() {
        reLoadTv.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Empty or unparsable JSON leaves the current state as it is; valid JSON is stored as given,
     * without re-reading the image size.
     */
    public void setImageData(String imageJson) {
        if (!TextUtils.isEmpty(imageJson)) {
            ImageItemModel bean = GsonHelper.fromJson(imageJson, ImageItemModel.class);
            if (bean != null) {
                this.imageJson = imageJson;
                String imgUrl = bean.getUrl();
                this.imageUrl = imgUrl;
                mImageView.setImageURI(imgUrl);
                showSelectImage();
            }
        }
    }

    public String getImageJson() {
        return imageJson;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 设置页面和事件id
     */
    public void setPageId(String pageId, String pageEventId) {
        this.pageId = pageId;
        this.eventKey = pageEventId;
    }

    /**
     * The dialog is built once, so only the first call's dismiss listener is applied; later calls
     * just show the same dialog.
     */
    public void showDialog(DialogInterface.OnDismissListener dismissListener) {
        if (dialog == null) {
            dialog = new UploadImgDialog(getContext());
            dialog.setCropImg(false);
            dialog.setCanDelete(false);
            dialog.setDialogDismissListener(dismissListener);
            // 4 MB
            dialog.setMaxSize(4194304);
            dialog.setOnPicSelectListener(new OnPicSelectListener() {
                @Override
                public void onSelect(boolean cropFlag, String localImgPath) {
                    // Selecting a file only shows progress; the image appears when the upload
                    // succeeds or fails.
                    showProgress();
                }

                @Override
                public void onReUpload() {
                    showProgress();
                }

                @Override
                public void onUploadFail(String localImgPath, String errorMsg) {
                    showFail(localImgPath);
                    ToastUtil.showToastCenter(errorMsg);
                }

                @Override
                public void onUploadSuccess(UploadImageModel model) {
                    // The model's local path is passed on so setImageJson can read the picked
                    // file's pixel size.
                    showSuccess(model.getImgurl(), model.getPath());
                }
            });
            dialog.setUploadImgRequest(new ImgRequest());
        }
        dialog.show();
    }

    public class ImgRequest implements IUploadImgRequest {

        private ImgRequest() {
        }

        @Override
        public void onUpload(String transKey, File file, NetworkRequestCallBack<UploadImageModel> callback) {
            // transKey is not used; every upload goes through the same manager call with the
            // caller's callback.
            UpLoadImageManager.uploadFileApp(file, callback);
        }

    }

    /**
     * 显示上传成功
     */
    public void showSuccess(String imageUrl, String localImgPath) {
        setImageUrl(imageUrl, localImgPath);
        showSelectImage();
    }

    /**
     * Ends any loading or failure state, hides the add icon and forces the tile visible, undoing
     * goneOnClose.
     */
    public void showSelectImage() {
        mProgressBar.setVisibility(GONE);
        reLoadTv.setVisibility(GONE);
        mAddIv.setVisibility(GONE);
        if (showSuccessTag) {
            mSuccessTagIv.setVisibility(VISIBLE);
        } else {
            mDeleteIv.setVisibility(VISIBLE);
        }
        setVisibility(VISIBLE);
    }
}
