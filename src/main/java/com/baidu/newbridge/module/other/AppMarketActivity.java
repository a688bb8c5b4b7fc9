/*
 * Sends the user to this app's store listing and closes itself at once. It has no screen of its
 * own: the view hooks are empty and getLayoutId returns 0, so init does all the work.
 */
package com.baidu.newbridge.module.other;

import android.content.Intent;
import android.net.Uri;

import com.baidu.newbridge.activity.BaseFragActivity;

public class AppMarketActivity extends BaseFragActivity {
    @Override
    public void init() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app can handle the market URI, startActivity throws. The error is only
        // printed and finish still runs, so the user gets no message.
        try {
            startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
