/*
 * Share channel that turns a bitmap from an attached OnLongScreenShotListener into a JPEG in the
 * public Pictures directory. onShare gets the bitmap either at once or through a callback.
 * saveBitmapAndPermission then requests storage write permission with prompts that name the app.
 * saveImageToGallery writes the file on a background thread and asks the media scanner to index
 * it. setOnLongScreenShotListener must be called before sharing, or nothing is saved.
 */
package com.baidu.crm.te.share.channel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.baidu.crm.te.share.R;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.listener.OnGetBitMapListener;
import com.baidu.crm.te.share.listener.OnLongScreenShotListener;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class BALongScreenShotChannel extends BAShareBaseChannel {

    /**
     * Bitmap source; while it is null, onShare reports success without saving anything.
     */
    public OnLongScreenShotListener listener;

    /**
     * No setup is needed, since all work happens in onShare.
     */
    @Override
    public void initShare(Context context, ConfigData config) {

    }

    @Override
    public int getChannelType() {
        return -103;
    }

    @Override
    public String getBtnText() {
        return "生成长图";
    }

    @Override
    public int getBtnImage() {
        return R.drawable.bashare_icon_share_long_pic;
    }

    @Override
    public boolean checkSupport(Context context, String whiteRole) {
        return true;
    }

    @Override
    public void onShare(final Context context, String whiteRole, BAShareData data,
                        final OnBAPriShareListener listener) {
        // The field listener supplies the bitmap and the parameter listener receives the result.
        // onSuccess fires as soon as the save is requested, before permission is answered or the
        // file is written.
        if (this.listener != null) {
            Bitmap bitmap = this.listener.onCreateBitmap();
            if (bitmap != null) {
                saveBitmapAndPermission(context, bitmap);
                listener.onSuccess(getChannelType());
            } else {
                // If onCreateBitmap returns null, the code falls back to the asynchronous path,
                // where the bitmap arrives later through OnGetBitMapListener.
                this.listener.onGetBitmap(new OnGetBitMapListener() {
                    @Override
                    public void onCreateBitmap(Bitmap bitmap) {
                        saveBitmapAndPermission(context, bitmap);
                        listener.onSuccess(getChannelType());
                    }
                });
            }
        } else {
            listener.onSuccess(getChannelType());
        }
    }

    final void saveBitmapAndPermission(final Context context, final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Chooses the app label for the permission prompts from the package name; a null context
        // gets the second label.
        String app = context != null && "com.baidu.crm.app.aipurchase".equals(context.getPackageName())
                ?
                "爱采购"
                :
                "爱企查";
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.setGuideOpenPermissionTitle(app + "申请使用文件存储权限");
        builder.setGuideOpenPermissionMessage(app + "需要向您申请文件存储权限以便为您提供扫码登录、拍照识别企业信息、扫描名称、" +
                "保存、上传或下载图片、文件等服务，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        builder.setPermissionTitle("文件存储权限使用说明");
        builder.setPermissionMessage("用于保存、上传或下载图片、文件等服务");
        // The image is saved only in the granted callback; on denial the user just sees a toast.
        PermissionManager.getInstance(context).request(builder.build(), new PermissionListener() {
            @Override
            public void onGranted(boolean intercept) {
                saveImageToGallery(context, bitmap);
                // The toast appears right after the background write starts, not when it finishes.
                ToastUtil.showToastCenter("已保存到相册");
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.showToastCenter("需要开启存储权限");
            }
        });
    }


    public void saveImageToGallery(final Context context, final Bitmap bitmap) {
        // File IO runs off the calling thread, and an IOException is only printed.
        new Thread(){
        @Override
        public void run() {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES);
        try {

            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // Names the file after the current millisecond count, so each save normally creates a
            // new file.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // Broadcasts the file URI so the media scanner adds the image to the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            e.printStackTrace();
        }
        }
        }.start();
    }


    /**
     * Replaces any previous bitmap source; passing null turns saving off.
     */
    public void setOnLongScreenShotListener(OnLongScreenShotListener listener) {
        this.listener = listener;
    }

}
