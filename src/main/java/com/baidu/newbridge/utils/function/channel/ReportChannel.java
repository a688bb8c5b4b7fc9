/*
 * A share-panel channel offering a report button that shows a report dialog for whatever the
 * H5NewOperateModel given at construction describes. Unlike its sibling channels, onShare never
 * reads the share data. It waits for LoginCheck's callback, then shows NewReportDialog with the
 * model's report info.
 */
package com.baidu.newbridge.utils.function.channel;

import android.content.Context;

import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.dialog.NewReportDialog;
import com.baidu.xin.aiqicha.R;

public class ReportChannel extends BAShareBaseChannel {
    /**
     * Read only when the dialog opens, through getReportInfo, so it must be non-null by then.
     */
    public H5NewOperateModel operate;

    public ReportChannel(H5NewOperateModel operate) {
        this.operate = operate;
    }

    private void showReportDialog(Context mContext, boolean isShowShare) {
        NewReportDialog dialog = new NewReportDialog();
        // The dialog is shown only when the context is a BaseFragActivity. Any other context skips
        // it without notice.
        if (mContext instanceof BaseFragActivity) {
            dialog.show(((BaseFragActivity) mContext), this.operate.getReportInfo());
        }
    }

    @Override
    public int getChannelType() {
        // Type 4 keeps report distinct from correction (1), edit (2) and community (6).
        return 4;
    }

    @Override
    public String getBtnText() {
        return "举报";
    }

    @Override
    public int getBtnImage() {
        return R.drawable.ic_dialog_report;
    }

    @Override
    public boolean checkSupport(Context mContext, String shareWay) {
        return true;
    }

    @Override
    public void initShare(Context mContext, ConfigData configData) {

    }

    @Override
    public void onShare(Context mContext, String shareWay, BAShareData shareData, OnBAPriShareListener
            shareListener) {
        LoginCheck.check(isLogin -> showReportDialog(mContext, isLogin));
    }
}
