/*
 * Shows one row per test build with its build time, the app's package name, its version and a
 * 200dp QR code made from the first URL entry. Tapping a row's download text asks for storage
 * permission, then downloads that first entry's APK while a horizontal progress dialog shows the
 * percentage. On success it launches the system installer and saves the build time in preferences.
 * The progressDialog field is shared by downApk and its download callbacks, and every callback
 * touches it on the UI thread. The adapter's context must be a LoadingBaseActivity.
 */
package com.baidu.newbridge.debug.apk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ApkUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.ImageUtils;
import com.baidu.newbridge.utils.download.down.Downloader;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.io.File;
import java.util.List;

public class DownApkAdapter extends RecycleBaseAdapter<DownLoadApkModel.DownLoadApkItemModel> {

    /**
     * Dialog of the download in progress; downApk creates a new one each time and
     * clearProgressDialog sets it to null, so progress reports that arrive after dismissal are
     * ignored.
     */
    public ProgressDialog progressDialog;

    public DownApkAdapter(Context context, List<DownLoadApkModel.DownLoadApkItemModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object viewHolder, int pos, View view, ViewGroup parent, int layoutId) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final DownLoadApkModel.DownLoadApkItemModel item = getItem(pos);
        // A null item returns early without resetting the views, so a recycled row keeps whatever
        // it showed before.
        if (item == null) {
            return;
        }
        holder.timeTv.setText(item.getBuildTime());
        holder.packageTv.setText(ApkUtils.getPackageName());
        holder.versionTv.setText(item.getVersion());
        final List<DownLoadApkModel.URLModel> urls = item.getUrls();
        // With no URL entries the QR image is not cleared either, so a recycled row can still show
        // an earlier item's code.
        if (!ListUtil.isEmpty(urls)) {
            Bitmap bitmap = ImageUtils.createQRImage(urls.get(0).getQrcodeUrl(), ScreenUtil.dip2px(200.0f), ScreenUtil.dip2px(200.0f), null);
            holder.qrcodeIv.setImageBitmap(bitmap);
        }
        // The listener captures this row's item and URL list; binding the row again replaces it.
        holder.downTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermissionAndDown(urls, item, v);
            }
        });
    }

    /**
     * urls arrives as a raw List, so onGranted casts its first element to URLModel.
     */
    private void requestStoragePermissionAndDown(final List urls, final DownLoadApkModel.DownLoadApkItemModel item, View v) {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.setGuideOpenPermissionTitle("爱企查申请使用存储权限");
        builder.setGuideOpenPermissionMessage("爱企查申请使用存储权限以便为您提供文件存储服务");
        builder.setPermissionTitle("存储权限使用说明");
        builder.setPermissionMessage("用于保存文件等服务");
        PermissionManager.getInstance(mContext).request(builder.build(), new PermissionListener() {

            @Override
            public void onGranted(boolean isSettingResult) {
                // Only the first URL entry is downloaded; a denied permission does nothing at all.
                if (!ListUtil.isEmpty(urls)) {
                    String downUrl = ((DownLoadApkModel.URLModel) urls.get(0)).getDownUrl();
                    downApk(downUrl, item.getBuildTime());
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }

        });
    }

    @Override
    public Object createViewHolder(int pos, View view, ViewGroup parent, int layoutId) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewLayoutId(int pos, int type) {
        return R.layout.item_down_load_apk;
    }

    public class ViewHolder {
        public TextView timeTv;
        public TextView packageTv;
        public TextView versionTv;
        public TextView downTv;
        public ImageView qrcodeIv;

        public ViewHolder(View v) {
            timeTv = v.findViewById(R.id.time_tv);
            packageTv = v.findViewById(R.id.package_tv);
            versionTv = v.findViewById(R.id.version_tv);
            downTv = v.findViewById(R.id.down_tv);
            qrcodeIv = v.findViewById(R.id.qr_iv);
        }
    }

    private void downApk(String downLoadUrl, final String buildTime) {
        // A context that is not a LoadingBaseActivity throws ClassCastException here.
        final LoadingBaseActivity activity = (LoadingBaseActivity) mContext;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The file name is the build time followed by a fixed suffix, so the same build downloaded
        // twice reuses the same path.
        final File dest = AppFileUtils.getSdFile(buildTime + "-爱企查.apk");
        Uri uri = Uri.parse(downLoadUrl);
        // The address actually fetched is the "url" query parameter of the given link;
        // Uri.getQueryParameter returns null when that parameter is absent.
        String url = uri.getQueryParameter("url");
        new Downloader().download(url, dest, new NetworkRequestCallBack() {
            private void updateProgressBar(final int progress) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            public void onProgress(long contentLength, long downSize, float rate) {
                super.onProgress(contentLength, downSize, rate);
                // Multiplying before dividing keeps integer precision, and long arithmetic avoids
                // overflow: contentLength 2000 and downSize 500 give 500*100/2000 = 25. A length
                // of 0 or below shows 0.
                final int progress = contentLength > 0 ? (int) ((downSize * 100) / contentLength) : 0;
                // The dialog is a view and must be changed on the UI thread, so the computed value
                // is posted there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgressBar(progress);
                    }
                });
            }

            @Override
            public void onSuccess(Object model) {
                // Order on success is dismiss, toast the saved path, start the installer, and only
                // then record the build time under "apk_build_time".
                dismissProgressDialog();
                ToastUtil.showToastCenter("文件已保存至" + dest.getAbsolutePath());
                installApk(dest);
                PreferencesUtil.putString("apk_build_time", buildTime);
            }

            @Override
            public void onFail(int code, String errMsg) {
                super.onFail(code, errMsg);
                // Failure just dismisses the dialog and shows a toast; nothing is retried.
                dismissProgressDialog();
                ToastUtil.showToastCenter("下载失败");
            }
        });

    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * Posted to the UI thread because it is called from the download callbacks.
     */
    private void dismissProgressDialog() {
        ((LoadingBaseActivity) mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                clearProgressDialog();
            }
        });
    }

    /**
     * The field is nulled even when the dialog was not showing, so a later progress report finds
     * nothing to update.
     */
    private void clearProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
