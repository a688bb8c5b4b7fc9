/*
 * Shows one image full-screen and lets the user replace it by picking a new picture that is
 * uploaded as a logo. initActivity reads the intent extras and loads the image, either from a web
 * URL or from a local file path. The title's right button opens an UploadImgDialog, which hands
 * the chosen file to ImgRequest. ImgRequest uploads it using the pid and info model read in
 * initActivity. On success the new URL and local path are returned to the caller as the activity
 * result and the page closes.
 */
package com.baidu.newbridge.interest.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.interest.model.InterestInfoModel;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.upload.UpLoadImageManager;
import com.baidu.newbridge.main.utils.IUploadImgRequest;
import com.baidu.newbridge.utils.dialog.OnPicSelectListener;
import com.baidu.newbridge.utils.dialog.UploadImgDialog;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.io.File;

/**
 * 编辑大图
 */
public class InterestBigImgActivity extends LoadingBaseActivity {

    public AImageView aImageView;
    public boolean canCrop;
    public InterestInfoModel interestInfoModel;
    public String pid;


    public static final String INTENT_INFO = "INTENT_INFO";
    public static final String INTENT_CROP = "INTENT_CROP";
    public static final String INTENT_IMG_URL = "INTENT_IMG_URL";
    public static final String INTENT_IMG_LOCAL_URL = "INTENT_IMG_LOCAL_URL";
    public static final String INTENT_INFO_PID = "INTENT_INFO_PID";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_interest_big_img;
    }

    @Override
    public void initActivity() {
        setTitleText("基本信息管理");
        // Passed through unchanged to the upload call in ImgRequest.
        interestInfoModel = getObjParam(INTENT_INFO, InterestInfoModel.class);

        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_inserter_menu).mutate(), 15, 3);
        aImageView = findViewById(R.id.image);
        aImageView.setImgScaleType(ImageScaleTypes.ScaleType.FIT_CENTER);
        // Decides whether the picker dialog offers cropping.
        canCrop = getBooleanParam(INTENT_CROP, false);
        String imgUrl = getStringParam(INTENT_IMG_URL);
        //如果是网络图片
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
            aImageView.setImageURI(imgUrl);
        } else {
            // Any other non-empty value is treated as a local file path, and an empty value leaves
            // the view blank.
            if (!TextUtils.isEmpty(imgUrl)) {
                // The plain path is wrapped in a Uri with the "file" scheme so the same
                // setImageURI overload can load it.
                Uri imgPath = new Uri.Builder().scheme("file").path(imgUrl).build();
                aImageView.setImageURI(imgPath);
            }
        }
        // Read here so that ImgRequest has it by the time the user can upload.
        pid = getStringParam(INTENT_INFO_PID);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onTitleRightTvClick() {
        //添加图片
        UploadImgDialog dialog = new UploadImgDialog(this);
        // Deleting the image is turned off, so the dialog can only pick and upload a new one.
        dialog.setCropImg(canCrop);
        dialog.setCanDelete(false);
        // The limit evaluates to 5242880.
        dialog.setMaxSize(5 * 1024 * 1024);
        dialog.setUploadImgRequest(new ImgRequest());
        dialog.setOnPicSelectListener(new OnPicSelectListener() {
            @Override
            public void onReUpload() {

            }

            @Override
            public void onSelect(boolean isTakePhoto, String path) {
                // The loading dialog is shown once a picture is chosen and stays up until
                // onUploadSuccess or onUploadFail dismisses it.
                showDialog(null);
            }

            @Override
            public void onUploadSuccess(UploadImageModel uploadImageModel) {
                dismissDialog();
                if (uploadImageModel != null) {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_IMG_URL, uploadImageModel.getImgurl());
                    intent.putExtra(INTENT_IMG_LOCAL_URL, uploadImageModel.getPath());
                    // Both the uploaded URL and the local path are returned. With
                    // a null model no result is set, but the page still closes.
                    setResult(RESULT_OK, intent);
                }
                finish();
            }

            @Override
            public void onUploadFail(String path, String msg) {
                // On failure the activity stays open, so the user can try again from the title
                // button.
                dismissDialog();
                ToastUtil.showToastCenter(msg);
            }
        });
        dialog.show();
    }

    /**
     * Inner non-static class, so it reads the activity's pid and interestInfoModel when the upload
     * runs rather than when it is created.
     */
    public class ImgRequest implements IUploadImgRequest {
        private ImgRequest() {
        }

        @Override
        public void onUpload(String path, File file, NetworkRequestCallBack<UploadImageModel> uploadCallBack) {
            UpLoadImageManager.uploadLogo(context, pid, file, interestInfoModel, uploadCallBack);
        }
    }

}
