package com.baidu.newbridge.activity.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.crm.utils.file.AppFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册选图：打开系统相册，把选中的图片复制成本地文件，成功时以 INTENT_IMAGE_PATH 回传文件路径。
 * 相册权限由路由配置 PicturePickConfig 申请。
 */
public class PicturePickActivity extends BABaseActivity {
    public static final String INTENT_IMAGE_PATH = "INTENT_IMAGE_PATH";
    private static final int IMAGE_REQUEST_CODE = 1098;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = copyToFile(data.getData());
            if (path != null) {
                Intent result = new Intent();
                result.putExtra(INTENT_IMAGE_PATH, path);
                setResult(RESULT_OK, result);
            }
        }
        finish();
    }

    /**
     * 相册返回的是 content uri，复制成文件后调用方才能按路径读取
     */
    private String copyToFile(Uri uri) {
        File file = AppFileUtils.getCompressFile();
        if (file == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
