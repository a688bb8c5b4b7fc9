/*
 * Passes a system gallery pick straight through: it launches an image pick intent and, on success,
 * returns the gallery's result Intent unchanged to its caller, then finishes whether or not the
 * pick succeeded.
 */
package com.baidu.crm.scan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.baidu.barouter.activity.BABaseActivity;

public class ScanPicturePickActivity extends BABaseActivity {
    // 相册图片呼起请求code
    public static final int IMAGE_REQUEST_CODE = 1098;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 调用系统相册-选择图片
        if (savedInstanceState == null) {
            // Reached only on a fresh start, so recreating the activity with saved state does not
            // launch the gallery a second time.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick sets no result, so the caller receives RESULT_CANCELED by
        // default.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
        }
        try {
            finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
