/*
 * After a login check, shows a bottom dialog with share (copy_tv), report and cancel items for a
 * news item. The share item opens ShareWXUtil.openShareDialog with the item's shareInfo; when
 * shareInfo is null, it is hidden along with its divider. The report item opens a new
 * NewReportDialog for info.reportInfo. Each handler first dismisses the sheet stored in the dialog
 * field.
 */
package com.baidu.newbridge.main.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5NewReportModel;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.xin.aiqicha.R;

public final class NewsOperateDialog {
    /**
     * Assigned at the end of createDialog and read by all three handlers; reading it before then
     * throws.
     */
    public Dialog dialog;

    private final void createDialog(final BaseFragActivity baseFragActivity, final H5NewOperateModel h5NewOperateModel) {
        View inflate = LayoutInflater.from(baseFragActivity).inflate(R.layout.dialog_news_operate_function, null);
        TextView textView = (TextView) inflate.findViewById(R.id.copy_tv);
        TextView textView2 = (TextView) inflate.findViewById(R.id.cancel_tv);
        TextView textView3 = (TextView) inflate.findViewById(R.id.report_tv);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewsOperateDialog.createDialog$lambda_1(NewsOperateDialog.this, view);
            }
        });
        // Without shareInfo, the share item and its divider are hidden. This keeps the share
        // handler, which dereferences getShareInfo() four times, from being reached.
        if (h5NewOperateModel.getShareInfo() == null) {
            inflate.findViewById(com.baidu.poly.R.id.line).setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewsOperateDialog.createDialog$lambda_2(NewsOperateDialog.this, baseFragActivity, h5NewOperateModel, view);
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewsOperateDialog.createDialog$lambda_3(NewsOperateDialog.this, baseFragActivity, h5NewOperateModel, view);
            }
        });
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setContentView(inflate);
        Dialog showBottomDialog = DialogUtils.showBottomDialog(baseFragActivity, dialogConfig);
        Intrinsics.checkNotNullExpressionValue(showBottomDialog, "showBottomDialog(context, config)");
        this.dialog = showBottomDialog;
    }

    /**
     * Cancel: only dismisses the sheet.
     */
    public static final void createDialog$lambda_1(NewsOperateDialog newsOperateDialog, View view) {
        Intrinsics.checkNotNullParameter(newsOperateDialog, "this$0");
        Dialog dialog = newsOperateDialog.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedProperty("dialog");
            dialog = null;
        }
        dialog.dismiss();
    }

    /**
     * Dismisses first, then passes shareInfo's title, content, page URL and image data to the
     * share dialog.
     */
    public static final void createDialog$lambda_2(NewsOperateDialog newsOperateDialog, BaseFragActivity baseFragActivity, H5NewOperateModel h5NewOperateModel, View view) {
        Intrinsics.checkNotNullParameter(newsOperateDialog, "this$0");
        Intrinsics.checkNotNullParameter(baseFragActivity, "$context");
        Intrinsics.checkNotNullParameter(h5NewOperateModel, "$info");
        Dialog dialog = newsOperateDialog.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedProperty("dialog");
            dialog = null;
        }
        dialog.dismiss();
        ShareWXUtil.openShareDialog(baseFragActivity, h5NewOperateModel.getShareInfo().shareTitle, h5NewOperateModel.getShareInfo().shareContent, h5NewOperateModel.getShareInfo().webpageUrl, h5NewOperateModel.getShareInfo().hdImageData);
    }

    /**
     * reportInfo must be non-null, or checkNotNullExpressionValue throws after the sheet is
     * already dismissed. Each click creates a new NewReportDialog, which loads its reasons before
     * appearing.
     */
    public static final void createDialog$lambda_3(NewsOperateDialog newsOperateDialog, BaseFragActivity baseFragActivity, H5NewOperateModel h5NewOperateModel, View view) {
        Intrinsics.checkNotNullParameter(newsOperateDialog, "this$0");
        Intrinsics.checkNotNullParameter(baseFragActivity, "$context");
        Intrinsics.checkNotNullParameter(h5NewOperateModel, "$info");
        Dialog dialog = newsOperateDialog.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedProperty("dialog");
            dialog = null;
        }
        dialog.dismiss();
        NewReportDialog newReportDialog = new NewReportDialog();
        H5NewReportModel reportInfo = h5NewOperateModel.getReportInfo();
        Intrinsics.checkNotNullExpressionValue(reportInfo, "info.reportInfo");
        newReportDialog.show(baseFragActivity, reportInfo);
    }

    /**
     * Login callback; loginResult is not checked, so the sheet is built whatever value is passed.
     */
    public static final void show$lambda_0(NewsOperateDialog newsOperateDialog, BaseFragActivity baseFragActivity, H5NewOperateModel h5NewOperateModel, boolean loginResult) {
        Intrinsics.checkNotNullParameter(newsOperateDialog, "this$0");
        Intrinsics.checkNotNullParameter(baseFragActivity, "$context");
        Intrinsics.checkNotNullParameter(h5NewOperateModel, "$info");
        newsOperateDialog.createDialog(baseFragActivity, h5NewOperateModel);
    }

    /**
     * Nothing is built directly here; the sheet appears only if LoginCheck invokes the callback.
     */
    public final void show(BaseFragActivity baseFragActivity, H5NewOperateModel h5NewOperateModel) {
        Intrinsics.checkNotNullParameter(baseFragActivity, "context");
        Intrinsics.checkNotNullParameter(h5NewOperateModel, "info");
        LoginCheck.check(loginResult -> show$lambda_0(this, baseFragActivity, h5NewOperateModel, loginResult));
    }
}
