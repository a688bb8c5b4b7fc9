/*
 * Lets the user pick an image from the camera or gallery, checks its format, and compresses files
 * over 4 MB. It then uploads the image and, unless `claimType` is 1, runs business-license
 * identification on the returned URL before accepting it. An accepted URL is stored in `imageUrl`,
 * shown in `uploadIv` and reported to the `UpLoadListener`. The delete icon clears it. A rotating
 * loading icon runs from the start of upload until success or any failure. `init` creates the
 * compressor, the animator and the compression target path, which every later step relies on.
 */
package com.baidu.newbridge.main.claim.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.claim.model.ClaimCompanyImageIdentifyModel;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.claim.request.ClaimCompanyRequest;
import com.baidu.newbridge.utils.loop.Compress;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.io.File;

public class ClaimUploadView extends BaseView {

    public ImageView bgIv, deleteIv, loadingIv;
    public TextView tipIv;
    public CornerImageView uploadIv;
    /**
     * Remote URL of the accepted image. While it is null or empty, a tap on the background opens
     * the picker and the delete icon stays hidden.
     */
    public String imageUrl;
    /**
     * Optional listener; every call site checks it for null first.
     */
    public UpLoadListener upLoadListener;
    public Compress compress;

    public ClaimUploadView(@NonNull Context context) {
        super(context);
    }

    public ClaimUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClaimUploadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_claim_upload;
    }

    @Override
    public void init(Context context) {
        bgIv = findViewById(com.baidu.xin.aiqicha.R.id.bg_iv);
        tipIv = findViewById(com.baidu.xin.aiqicha.R.id.tip_iv);
        uploadIv = findViewById(com.baidu.xin.aiqicha.R.id.upload_iv);
        // Rounds the preview's corners by 6.09 dp, converted to pixels.
        uploadIv.setCorner(ScreenUtil.dip2px(6.09f));
        deleteIv = findViewById(com.baidu.xin.aiqicha.R.id.delete_iv);
        loadingIv = findViewById(com.baidu.xin.aiqicha.R.id.loading_iv);
        // The background tap only opens the picker while no image is set, so replacing an image
        // requires deleting it first.
        bgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectDialogIfEmpty(v);
            }
        });
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearImage(v);
            }
        });
        compress = new Compress(getContext());
        // 1024 * 1024 * 4 = 4,194,304 bytes, the same figure `checkImage` uses to decide whether
        // to compress.
        compress.setByteCount(1024 * 1024 * 4);

        // One full turn per second, repeated until `hideLoadView` cancels it; the interpolator
        // eases each turn in and out.
        animator = ObjectAnimator.ofFloat(loadingIv, "rotation", 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Destination path handed to `compress.start`; every compression in this view uses this
        // same path.
        newPath = AppFileUtils.getCompressFile().getAbsolutePath();
    }

    public void setBackGroundAndTip(int resId, String tip) {
        bgIv.setImageResource(resId);
        tipIv.setText(tip);
    }

    /**
     * Holds 1 to accept the uploaded URL directly; any other value, including the default 0,
     * routes the URL through `imageIdentify` first.
     */
    public int claimType;

    public void setClaimType(int claimType) {
        this.claimType = claimType;
    }

    /**
     * Common success end point for both upload paths: stores and shows the URL, stops the loading
     * spinner, toggles the delete icon, then notifies the listener.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        uploadIv.setImageURI(imageUrl);
        hideLoadView();
        checkImageStatus();
        if (upLoadListener != null) {
            upLoadListener.checkStatus(imageUrl);
        }
    }

    private void checkImageStatus() {
        if (!TextUtils.isEmpty(imageUrl)) {
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            deleteIv.setVisibility(View.GONE);
        }
    }

    public int maxSize = 1024 * 1024 * 4;
    public String newPath;
    public ObjectAnimator animator;

    /**
     * Entry point for a picked image; an empty path is ignored silently. A bad format only shows a
     * toast and never starts the spinner. Example: a 5 MB file goes through compression and then
     * `uploadLocalFile`, while a 3 MB file, or one of exactly 4,194,304 bytes (the check is
     * strict), is uploaded as is.
     */
    private void checkImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (!StringUtil.checkPictureFormat(filePath)) {
            ToastUtil.showToastCenter("只能上传jpg/jpeg/png/bmp格式图片");
        } else {
            loadingIv.setVisibility(VISIBLE);
            animator.start();
            File file = new File(filePath);
            // files over 4 MB are compressed before upload
            if (file.length() > 1024 * 1024 * 4) {
                // The compressor hands back the output path; `uploadLocalFile` stops the spinner
                // if that path is empty.
                compress.start(filePath, newPath, path -> uploadLocalFile(path));
            } else {
                upLoadImage(file);
            }
        }
    }

    /**
     * The null check covers calls made before `init` has created the animator.
     */
    private void hideLoadView() {
        if (animator != null) {
            animator.cancel();
            loadingIv.setVisibility(GONE);
        }
    }

    /**
     * Sends the uploaded URL for identification with type "business_license". A status of 0
     * accepts the image. Any other status, or a null model (reported as code -1), goes to
     * `onFail`, which toasts the message and stops the spinner. In every failure case `imageUrl`
     * stays unchanged, so the picker can be opened again.
     */
    private void imageIdentify(final String imageUrl) {
        ClaimCompanyRequest request = new ClaimCompanyRequest(getContext());
        request.imageIdentify(imageUrl, "business_license", new NetworkRequestCallBack<ClaimCompanyImageIdentifyModel>() {
            @Override
            public void onSuccess(ClaimCompanyImageIdentifyModel model) {
                if (model != null) {
                    int status = model.getIdentifyStatus();
                    if (status == 0) {
                        setImageUrl(imageUrl);
                    } else {
                        onFail(status, model.getIdentifyMsg());
                    }
                } else {
                    onFail(-1, "服务异常");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                ToastUtil.showToastCenter(errMsg);
                hideLoadView();
            }
        });
    }

    private void upLoadImage(File file) {
        // The view must be hosted in a `BaseFragActivity`; that activity's network tag is passed
        // along with the upload.
        BaseFragActivity activity = (BaseFragActivity) getContext();
        if (activity != null) {
            ClaimCompanyRequest request = new ClaimCompanyRequest(getContext());
            request.uploadFile(activity.getNetWorkTag().toString(), file, new NetworkRequestCallBack<UploadImageModel>() {
                @Override
                public void onSuccess(UploadImageModel model) {
                    if (model != null) {
                        // With `claimType` 1 the upload result is final; otherwise identification
                        // decides whether the image is kept.
                        if (claimType == 1) {
                            setImageUrl(model.getImgurl());
                        } else {
                            imageIdentify(model.getImgurl());
                        }
                    } else {
                        // A null model stops the spinner without showing a message.
                        hideLoadView();
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                    hideLoadView();
                }
            });
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Completion step after compression: uploads the compressed file, or stops the spinner if no
     * path came back.
     */
    private void uploadLocalFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            upLoadImage(new File(path));
        } else {
            hideLoadView();
        }
    }

    private void openSelectDialogIfEmpty(View v) {
        if (TextUtils.isEmpty(imageUrl)) {
            showSelectDialog();
        }
    }

    /**
     * Resets the view to the empty state and calls `deleteImage` rather than `checkStatus`.
     */
    private void clearImage(View v) {
        imageUrl = null;
        uploadIv.setImageURI((String) null);
        deleteIv.setVisibility(GONE);
        loadingIv.setVisibility(GONE);
        if (upLoadListener != null) {
            upLoadListener.deleteImage();
        }
    }


    /**
     * Builds a transparent dialog at the bottom of the screen with camera, gallery and cancel
     * options.
     */
    private void showSelectDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        dialog.setBackground(R.color.transparent);
        View view = LayoutInflater.from(getContext()).inflate(com.baidu.xin.aiqicha.R.layout.layout_selecter_picture, null);
        TextView takePic = view.findViewById(com.baidu.xin.aiqicha.R.id.take_pic);
        TextView takePhoto = view.findViewById(com.baidu.xin.aiqicha.R.id.take_photo);
        TextView cancelPic = view.findViewById(com.baidu.swan.apps.R.id.cancel);
        takePic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The camera route's result is passed to `checkImage` only on `RESULT_OK` with a
                // non-null intent; it returns the image under "INTENT_IMAGE_URL".
                BARouter.start(getContext(), "camera", (resultCode, intent) -> {
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        checkImage(intent.getStringExtra("INTENT_IMAGE_URL"));
                    }
                });
                // The dialog is dismissed right after the route starts; the result arrives later
                // through the callback.
                dialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The gallery route returns its path under "INTENT_IMAGE_PATH", not the camera's
                // key.
                BARouter.start(getContext(), "picture", (resultCode, intent) -> {
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        String path = intent.getStringExtra("INTENT_IMAGE_PATH");
                        checkImage(path);
                    }
                });
                dialog.dismiss();

            }
        });
        cancelPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
        // After `show()`, the window's width is set to match the parent so the bottom dialog spans
        // the full screen width.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

    }

    public void setUpLoadListener(UpLoadListener upLoadListener) {
        this.upLoadListener = upLoadListener;
    }

    /**
     * `checkStatus` receives each URL passed to `setImageUrl`; `deleteImage` fires when the delete
     * icon clears the image.
     */
    public interface UpLoadListener {
        void checkStatus(String imageUrl);

        void deleteImage();
    }
}
