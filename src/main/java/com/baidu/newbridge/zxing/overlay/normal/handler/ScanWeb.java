package com.baidu.newbridge.zxing.overlay.normal.handler;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.crm.scan.handler.ScanBase;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.newbridge.zxing.overlay.normal.activity.ScanWebActivity;

public class ScanWeb extends ScanBase {

    public static final String TAG = "/m/detail/onecodemultipurpose?";
    public static final String DOWNLOAD = "https://app.example/m/downapp?";

    @Override
    public boolean checkType(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("aiqicha");
    }

    @Override
    public void handleResult(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Tested before the scheme checks, so a link containing this path goes to company detail
        // whatever its scheme; for example, a URL ending in onecodemultipurpose?pid=123 opens
        // detail for 123.
        if (url.contains(TAG)) {
            toCompanyDetail(url, context);
        } else if (url.startsWith("aiqicha")) {
            showToast(url);
            new WebOpenAppRouter().jump(context, url);
        } else if (url.startsWith(DOWNLOAD)) {
            new WebOpenAppRouter().jump(context, url);
        } else {
            ScanWebActivity.jumpWebViewActivity(context, url);
        }
    }

    private void showToast(String url) {
        // Only these two business page paths get the centered notice; the router jump happens
        // either way.
        if (url.contains("pages/business/index") || url.contains("pages/business/main/index")){
            ToastUtil.showToastCenter("即将为您跳转至供需集市");
        }
    }

    private void toCompanyDetail(String url, Context context) {
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String pid = uri.getQueryParameter("pid");
                if (!TextUtils.isEmpty(pid)) {
                    ModuleHandler.openCompanyDetail(context, pid);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when parsing throws or pid is missing or empty, so the link still opens as a web
        // page.
        ScanWebActivity.jumpWebViewActivity(context, url);
    }
}
