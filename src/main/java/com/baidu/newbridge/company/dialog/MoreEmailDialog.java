/*
 * Lists a company's emails in a full-screen bottom sheet with copy-all, close and modify actions.
 * show ignores a null model or an empty email list. Otherwise the first call builds the dialog
 * from that model and later calls reshow it, logging an email_dialog show each time. The adapter
 * is given the pid and the dialog itself, and an isHstock value of 1 hides both the modify action
 * and the adapter's hide text.
 */
package com.baidu.newbridge.company.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.adapter.EmailAdapter;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 查看更多邮箱
 */
public class MoreEmailDialog {
    /**
     * Built once from the first model passed to show; later models do not rebuild it, so their
     * emails are not displayed.
     */
    private Dialog mDialog;
    private Context mContext;
    private ListView mListView;

    private void createDialog(final CompanyInfoModel companyInfoModel) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more_email_new, null);
        DialogConfig config = new DialogConfig();
        config.setFullScreen(true);
        config.setTransBg(true);
        config.setContentView(view);
        mDialog = DialogUtils.createBottomDialog(mContext, config);
        //添加内容
        mListView = (ListView) view.findViewById(R.id.more_email_list_view);
        TextView modifyEmail = (TextView) view.findViewById(R.id.modify_tv);
        TextView emailCount = (TextView) view.findViewById(R.id.count);
        TextView copyTv = (TextView) view.findViewById(R.id.copy_tv);
        ImageView closeIv = (ImageView) view.findViewById(R.id.close_iv);
        EmailAdapter emailAdapter = new EmailAdapter(mContext, companyInfoModel.getEmailInfo());
        // The hide text and the modify button both follow isHstock: a value of 1 turns both off,
        // and any other value shows them.
        emailAdapter.setShowHideTv(companyInfoModel.getIsHstock() != 1);
        emailAdapter.setParam(companyInfoModel.getPid(), mDialog);
        mListView.setAdapter(emailAdapter);
        if (emailCount != null) {
            emailCount.setText("共 " + companyInfoModel.getEmailInfo().size() + " 个邮箱");
        }
        modifyEmail.setVisibility(companyInfoModel.getIsHstock() == 1 ? View.GONE : View.VISIBLE);
        modifyEmail.setOnClickListener(v -> openClaimAndDismiss(companyInfoModel, v));
        copyTv.setOnClickListener(v -> copyEmailAndDismiss(companyInfoModel, v));
        closeIv.setOnClickListener(this::dismissOnClick);
        try {
            mDialog.show();
        } catch (Exception e) {
            //忽略弹窗显示异常
        }
    }

    private void openClaimAndDismiss(CompanyInfoModel companyInfoModel, View v) {
        // An isClaim of 2 opens the rights page with pid, and 4 opens the claim submit page with
        // company name and pid; any other value opens nothing but still closes the sheet.
        if (2 == companyInfoModel.getIsClaim()) {
            BARouterModel barModel = new BARouterModel("rights");
            barModel.addParams("pid", companyInfoModel.getPid());
            BARouter.start(mContext, barModel);
        } else if (4 == companyInfoModel.getIsClaim()) {
            BARouterModel barModel = new BARouterModel("claim");
            barModel.setPage("submit");
            barModel.addParams("companyName", companyInfoModel.getEntName());
            barModel.addParams("pid", companyInfoModel.getPid());
            BARouter.start(mContext, barModel);
        }
        mDialog.dismiss();
    }

    private void copyEmailAndDismiss(CompanyInfoModel companyInfoModel, View v) {
        copyEmail(companyInfoModel.getEmailInfo());
        mDialog.dismiss();
        UBCTrackUtils.traceClick(mContext, "email_copy");
    }

    private void dismissOnClick(View v) {
        mDialog.dismiss();
    }

    public void show(Context context, CompanyInfoModel companyInfoModel) {
        // Returning here skips both dialog creation and the show tracking below.
        if (companyInfoModel == null || ListUtil.isEmpty(companyInfoModel.getEmailInfo())) {
            return;
        }
        mContext = context;
        if (mDialog == null) {
            createDialog(companyInfoModel);
        } else {
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UBCTrackUtils.traceShow(context, "email_dialog");
    }

    /**
     * Each entry becomes its email, a space, its description and a newline; for entries (E1, D1)
     * and (E2, D2) the copied text is E1 D1, newline, E2 D2, newline. An empty list copies nothing
     * and shows no toast, though the caller still dismisses and tracks the click.
     */
    private void copyEmail(List<CompanyInfoModel.EmailInfo> emailInfos) {
        if (!ListUtil.isEmpty(emailInfos)) {
            StringBuffer email = new StringBuffer();
            for (CompanyInfoModel.EmailInfo emailInfo : emailInfos) {
                email.append(emailInfo.getEmail());
                email.append(" ");
                email.append(emailInfo.getDesc());
                email.append("\n");
            }
            // Copies through the application context rather than mContext.
            ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), email.toString());
            ToastUtil.showToastShortCenter("复制成功");
        }
    }
}
