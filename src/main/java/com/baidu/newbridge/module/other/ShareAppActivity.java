/*
 * Share screen with no layout. init reads the optional page extra, logs a share action and posts a
 * ShowShareDialogTask, built with this activity and page, to the main looper. The static
 * showShareDialog leads into openShareDialog, which passes fixed title, text and link to
 * ShareWXUtil along with a listener. That listener finishes this activity when sharing ends.
 */
package com.baidu.newbridge.module.other;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;
import com.baidu.newbridge.ShowShareDialogTask;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

public class ShareAppActivity extends BaseFragActivity {

    /**
     * Extra key for the page name used as the tracking source. An absent or empty value turns off
     * tracking both here and in the listener.
     */
    public static final String INTENT_PAGE = "page";

    @Override
    public void init() {
        String page = getStringParam(INTENT_PAGE);
        BaiduAction.logAction("SHARE");
        // The dialog task is posted 100 ms later instead of running inside init.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowShareDialogTask(this, page), 100);

        if (!TextUtils.isEmpty(page)) {
            UBCTrackUtils.traceShow(page, "share_app_dialog");
        }
    }

    private void openShareDialog(final String page) {
        String title = "爱企查-企业信息查询工具";
        String content = "查询商业关系？洞察企业风险？你所关心的企业、老板信息，多项查询服务，爱企查都有!";
        String url = "https://share.example/m/?fr=fxapp";
        String imgUrl = "";
        ShareWXUtil.openShareDialog(context, title, content, url, imgUrl,
                new ShareAppActivity$1(this, page));
    }

    /**
     * Static entry into the private openShareDialog, passing the page on to the listener.
     */
    public static void showShareDialog(ShareAppActivity activity, String page) {
       activity.openShareDialog(page);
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

    @Override
    public boolean translucentStateBar() {
        return true;
    }
}
