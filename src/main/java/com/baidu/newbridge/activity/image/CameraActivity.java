package com.baidu.newbridge.activity.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.crm.utils.file.AppFileUtils;

import java.io.File;

/**
 * 拍照：打开系统相机，照片存到 {@link AppFileUtils#getCameraFile()}，成功时以 INTENT_IMAGE_URL 回传文件路径。
 * 相机权限由路由配置 CameraConfig 申请。
 */
public class CameraActivity extends BABaseActivity {
    public static final String INTENT_IMAGE_URL = "INTENT_IMAGE_URL";
    private static final int CAMERA_REQUEST_CODE = 1099;
    private static final String KEY_PATH = "camera_path";

    private String photoPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(KEY_PATH);
            return;
        }
        File file = AppFileUtils.getCameraFile();
        if (file == null) {
            finish();
            return;
        }
        photoPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra(INTENT_IMAGE_URL, photoPath);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
