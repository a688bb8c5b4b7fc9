/*
 * Share-dialog listener that records which option was tapped and when the dialog closed, using the
 * page name it was given. It finishes the activity once the dialog is dismissed or sharing is not
 * supported. All tracking is skipped when page is null or empty.
 */
package com.baidu.newbridge.module.other;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

public class ShareAppActivity$1 extends OnShareListener {
    public final ShareAppActivity activity;
    public final String page;

    public ShareAppActivity$1(ShareAppActivity activity, String page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onShareClick(int adapterPosition) {
        super.onShareClick(adapterPosition);

        if (!TextUtils.isEmpty(page)) {
            // -101 is the moments (timeline) share target
            String name = adapterPosition == -101 ? "微信朋友圈" : "微信好友";
            // Any position other than -101 is recorded as a friend share.
            UBCTrackUtils.traceClick(page, "share_app_item", "name", name);
        }
    }

    @Override
    public void onDialogDismiss() {
        // Finishing is delayed 300 ms after the dismiss callback, while the close event is traced
        // right away.
        new Handler().postDelayed(this::finishAfterDismiss, 300);

        if (!TextUtils.isEmpty(page)) {
            UBCTrackUtils.traceClick(page, "share_app_close");
        }
    }

    private void finishAfterDismiss() {
        activity.finish();
    }

    @Override
    public void onNotSupport() {
        ToastUtil.showToastCenter("请安装微信");
        activity.finish();
    }

    /**
     * Static route to the same finish that the delayed dismiss path runs.
     */
    public static void callFinishAfterDismiss(ShareAppActivity$1 listener) {
        listener.finishAfterDismiss();
    }
}
