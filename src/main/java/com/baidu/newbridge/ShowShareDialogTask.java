package com.baidu.newbridge;

import com.baidu.newbridge.module.other.ShareAppActivity;

/**
 * Opens the app share dialog of ShareAppActivity once its window is up.
 */
public class ShowShareDialogTask implements Runnable {
    private final ShareAppActivity activity;
    private final String page;

    public ShowShareDialogTask(ShareAppActivity activity, String page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        ShareAppActivity.showShareDialog(activity, page);
    }
}
