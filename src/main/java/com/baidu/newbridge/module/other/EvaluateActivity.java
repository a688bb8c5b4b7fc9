/*
 * Opens this app's store listing so the user can rate it, logs a rate action, then closes. Like
 * the other launcher screens here, it has no layout.
 */
package com.baidu.newbridge.module.other;

import android.content.Intent;
import android.net.Uri;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.mobads.action.BaiduAction;
import com.baidu.newbridge.activity.BaseFragActivity;

public class EvaluateActivity extends BaseFragActivity {
    @Override
    public void init() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            // When no market app can open the URI, the user is told that rating is not possible,
            // instead of the screen just closing.
            ToastUtil.showToastCenter("尚未安装应用市场，无法评分");
        }
        // The rate action is logged even when the store failed to open.
        BaiduAction.logAction("RATE");
        finish();
    }
    @Override
    public int getLayoutId() {
        return 0;
    }
    @Override
    public Object getUiScreen() {
        return null;
    }
    @Override
    public void prepareHeaderView() {
    }
    @Override
    public void prepareContentView() {
    }
    @Override
    public void prepareFooterView() {
    }
    @Override
    public void initEvent() {
    }
}
