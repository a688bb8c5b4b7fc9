package com.baidu.newbridge.debug.apk;

import android.app.Activity;
import android.content.Intent;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 调试：测试包提示。启动时查询测试包列表第一页，有包时弹窗，确认后打开测试包列表页。
 * 只在 QA 的 release 包里调用（见 MainActivity）。
 */
public class DownLoadTestApkManager {

    private static DownLoadTestApkManager instance;

    public static synchronized DownLoadTestApkManager getInstance() {
        if (instance == null) {
            instance = new DownLoadTestApkManager();
        }
        return instance;
    }

    public void checkApk(final Activity activity) {
        new DownLoadApkRequest(activity).request(1, new NetworkRequestCallBack<DownLoadApkModel>() {
            @Override
            public void onSuccess(DownLoadApkModel model) {
                if (model == null || ListUtil.isEmpty(model.getPageDataList()) || activity.isFinishing()) {
                    return;
                }
                DownLoadApkModel.DownLoadApkItemModel latest = model.getPageDataList().get(0);
                CustomAlertDialog dialog = new CustomAlertDialog(activity);
                dialog.setTitle("测试包");
                dialog.setMessage("最新测试包：" + latest.getVersion() + " " + latest.getBuildTime());
                dialog.setPositiveButton("去下载", (d, which) -> activity.startActivity(new Intent(activity, DownLoadApkActivity.class)));
                dialog.setNegativeButton("取消", null);
                dialog.show();
            }
        });
    }
}
