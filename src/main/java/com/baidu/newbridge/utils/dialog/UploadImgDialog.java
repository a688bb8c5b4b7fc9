/*
 * Shows a bottom sheet for taking a photo, picking a picture, or cancelling, and carries the
 * chosen image through format check, optional crop, optional compression and upload. show builds
 * the sheet once and reuses it. Each button starts a router page and closes the sheet, and the
 * page result goes to onPicResult. From there the image goes to the crop page or straight on, then
 * through checkSize to upLoadImage. The setters only store fields that are read when the flow
 * runs, so they should be called before a result comes back.
 */
package com.baidu.newbridge.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.upload.UpLoadImageManager;
import com.baidu.newbridge.main.utils.IUploadImgRequest;
import com.baidu.newbridge.utils.loop.Compress;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.io.File;

/**
 * 上传图片dialog
 */
public class UploadImgDialog {

    /**
     * Created lazily by the first show call and reused on later calls.
     */
    private CustomAlertDialog dialog;
    private Context context;
    private DialogInterface.OnDismissListener dialogDismissListener; // dialog dismiss回调
    private OnPicSelectListener onPicSelectListener;
    private boolean isCropImg; // 是否需要裁切图片
    /**
     * Passed unchanged to the crop page as OVER_TYPE_MODEL; stays -1 unless setCropType is called.
     */
    private int cropType = -1; // 裁切自动模式
    private IUploadImgRequest iUploadImgRequest; // 上传图片
    /**
     * Last path given to upLoadImage, which may be the compressed copy; reUpload reads it and it
     * stays null until the first upload.
     */
    private String uploadImgPath;

    /**
     * A value of 0, the default, turns off the size check so every image is uploaded as is.
     */
    private int maxSize;//最大上传大小 单位：byte

    /**
     * When true, the uploaded file is deleted after a successful upload. Without compression this
     * is the picked or cropped image itself.
     */
    private boolean canDelete = true;

    public UploadImgDialog(Context context) {
        this.context = context;
    }

    private void createDialog() {
        dialog = new CustomAlertDialog(context);
        dialog.setBackground(R.color.transparent);
        // Also fires when the camera or picture buttons close the sheet, not only on cancel.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDismiss(dialog);
                }
            }
        });

        View view = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.layout_selecter_picture, null);
        TextView take_pic = (TextView) view.findViewById(com.baidu.xin.aiqicha.R.id.take_pic);
        TextView take_photo = (TextView) view.findViewById(com.baidu.xin.aiqicha.R.id.take_photo);
        TextView cancel = (TextView) view.findViewById(com.baidu.swan.apps.R.id.cancel);

        // take_pic opens the camera route and take_photo opens the picture route.
        take_pic.setOnClickListener(
                v -> onCameraClick(v));
        take_photo.setOnClickListener(
                v -> onPictureClick(v));
        cancel.setOnClickListener(
                v -> onCancelClick(v));

        dialog.setView(view);
        dialog.setGravity(Gravity.BOTTOM);
        // A failure to show is only logged; the width change below still runs.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Together with the bottom gravity, full width makes the view span the screen's lower
            // edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * 检测图片大小
     */
    private void checkSize(final boolean isCameraPick, String path) {
        // An empty path ends the flow without any listener callback.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // File.length returns 0 for a missing file, so such a path goes to the direct-upload
        // branch.
        long imgSize = new File(path).length();
        // Example: with maxSize 500000, an 800000-byte file is compressed toward 500000 bytes into
        // the app's compress file and that copy is uploaded. A 300000-byte file is uploaded
        // directly.
        if (maxSize != 0 && imgSize > maxSize) {
            //压缩图片
            final String absolutePath = AppFileUtils.getCompressFile().getAbsolutePath();
            Compress compress = new Compress(context);
            compress.setByteCount(maxSize);
            compress.start(path, absolutePath, compressedPath -> uploadCompressedImage(compressedPath));

        } else {
            upLoadImage(path);
        }
    }

    private void uploadCompressedImage(String compressedImgPath) {
        upLoadImage(compressedImgPath);
    }

    private void onCameraClick(View view) {
        // 拍照
        BARouterModel barouterModel = new BARouterModel("camera");
        // The camera page returns its image under INTENT_IMAGE_URL, and the result is marked as a
        // camera pick.
        BARouter.start(context, barouterModel, new ResultCallback() {
            @Override
            public void onResult(int resultCode, Intent intent) {
                if (resultCode == Activity.RESULT_OK) {
                    String imagePath = intent.getStringExtra("INTENT_IMAGE_URL");
                    onPicResult(true, imagePath);
                }
            }
        });
        // The sheet closes right after the page is launched, without waiting for its result.
        dialog.dismiss();
    }

    private void onPictureClick(View view) {
        // 图片选择
        BARouterModel barouterModel = new BARouterModel("picture");
        BARouter.start(context, barouterModel, new ResultCallback() {
            @Override
            public void onResult(int resultCode, Intent intent) {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // The picker returns its image under a different key, INTENT_IMAGE_PATH.
                    String imagePath = intent.getStringExtra("INTENT_IMAGE_PATH");
                    onPicResult(false, imagePath);
                }
            }
        });
        dialog.dismiss();
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    /**
     * The listener's onSelect gets the cropped path, not the original one, before the size check.
     */
    private void handleCropResult(boolean isCamera, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String imagePath = intent.getStringExtra("bundle_image_path_to_crop");
            if (onPicSelectListener != null) {
                onPicSelectListener.onSelect(isCamera, imagePath);
            }
            checkSize(isCamera, imagePath);
        }
    }

    private void onPicResult(boolean isCameraPick, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // A path that fails StringUtil's format check shows this toast and stops before crop or
        // upload.
        if (!StringUtil.checkPictureFormat(imagePath)) {
            ToastUtil.showToastCenter("仅支持上传JPG、JPEG、PNG、BMP格式图片");
            return;
        }
        // With cropping on, onSelect and the size check wait for the crop page's result. Without
        // it, both run at once on the original path.
        if (isCropImg) {
            // 裁切图片
            BARouterModel barouterModel = new BARouterModel("crop");
            barouterModel.addParams("bundle_image_path_to_crop", imagePath);
            barouterModel.addParams("OVER_TYPE_MODEL", cropType);
            BARouter.start(context, barouterModel,
                    (resultCode, intent) -> handleCropResult(isCameraPick, resultCode, intent));
        } else {
            if (onPicSelectListener != null) {
                onPicSelectListener.onSelect(isCameraPick, imagePath);
            }
            checkSize(isCameraPick, imagePath);
        }
    }

    private void upLoadImage(String path) {
        // Stored before sending, so reUpload can retry this exact path after a failure.
        uploadImgPath = path;
        final File file = new File(path);
        NetworkRequestCallBack<UploadImageModel> networkRequestCallBack = new NetworkRequestCallBack<UploadImageModel>() {
            @Override
            public void onSuccess(UploadImageModel uploadImageModel) {
                // A null model is treated as a failure, so the listener gets onUploadFail with
                // this message instead of a success.
                if (uploadImageModel == null) {
                    onFail("服务异常");
                    return;
                }
                if (onPicSelectListener != null) {
                    onPicSelectListener.onUploadSuccess(uploadImageModel);
                }
                // Deletion runs only after the listener has handled the success; any error is just
                // logged.
                try {
                    if (canDelete) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (onPicSelectListener != null) {
                    // The local path is passed along with the error so the caller can tell which
                    // image failed.
                    onPicSelectListener.onUploadFail(path, errorMsg);
                }
            }
        };
        // A request set through setUploadImgRequest takes priority over the default manager; both
        // get null as the first argument.
        if (iUploadImgRequest != null) {
            iUploadImgRequest.onUpload(null, file, networkRequestCallBack);
        } else {
            UpLoadImageManager.uploadFileZXCenter(null, file, networkRequestCallBack);
        }
    }

    public void dismiss() {
        try {
            // Does nothing if the sheet was never created or is already hidden.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries the stored path as it is, with no new format check or compression; does nothing
     * before the first upload. The listener hears onReUpload before the request starts.
     */
    public void reUpload() {
        if (TextUtils.isEmpty(uploadImgPath)) {
            return;
        }
        if (onPicSelectListener != null) {
            onPicSelectListener.onReUpload();
        }
        upLoadImage(uploadImgPath);
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCropImg(boolean cropImg) {
        this.isCropImg = cropImg;
    }

    public void setCropType(int cropType) {
        this.cropType = cropType;
    }

    public void setDialogDismissListener(DialogInterface.OnDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    public void setMaxSize(int maxSize) {
        // Compared in bytes against File.length in checkSize.
        this.maxSize = maxSize;
    }

    public void setOnPicSelectListener(OnPicSelectListener onPicSelectListener) {
        this.onPicSelectListener = onPicSelectListener;
    }

    public void setUploadImgRequest(IUploadImgRequest iUploadImgRequest) {
        this.iUploadImgRequest = iUploadImgRequest;
    }

    /**
     * The first call builds and shows the sheet. Later calls show the same instance again, logging
     * any failure.
     */
    public void show() {
        if (dialog == null) {
            createDialog();
        } else {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
