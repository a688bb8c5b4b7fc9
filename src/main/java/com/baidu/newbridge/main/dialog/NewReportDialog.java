/*
 * Shows a full-screen bottom dialog where the user picks a report reason for a news item and
 * submits it. show stores the H5NewReportModel, shows a loading dialog and requests the reason
 * list. NewReportRequestCallBack fills dataList and then calls createDialog, so dataList must be
 * assigned before createDialog runs. The commit button starts disabled and is enabled by the
 * adapter's click listener. On commit, the selected name is copied into reportModel's reason; if
 * that reason is non-empty, the dialog is dismissed and the report is posted through HomeRequest.
 */
package com.baidu.newbridge.main.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.crm.utils.toast.ToastUtil;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewReportModel;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NewReportDialog {
    /**
     * Reason items shown in the grid, assigned by NewReportRequestCallBack; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    public List<NewReportModel> dataList;
    /**
     * Assigned only at the end of createDialog and read by the close and commit handlers to
     * dismiss the sheet.
     */
    public Dialog dialog;
    /**
     * Set by show before the reason request starts; the commit handler reads the target fields
     * from it and writes the chosen reason into it.
     */
    public H5NewReportModel reportModel;

    /**
     * Builds the sheet from the current dataList and is called by NewReportRequestCallBack after
     * it fills that list; with dataList unassigned it throws before anything is shown.
     */
    final void createDialog(final BaseFragActivity baseFragActivity) {
        View inflate = LayoutInflater.from(baseFragActivity).inflate(R.layout.dialog_news_report_layout, null);
        final TextView textView = (TextView) inflate.findViewById(R.id.commit);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.close_iv);
        GridView gridView = (GridViewForScrollView) inflate.findViewById(R.id.report_reason_gridview);
        List<NewReportModel> list = this.dataList;
        if (list == null) {
            Intrinsics.throwUninitializedProperty("dataList");
            list = null;
        }
        final NewReportAdapter newReportAdapter = new NewReportAdapter(baseFragActivity, list);
        gridView.setAdapter(newReportAdapter);
        // Any click the adapter reports enables commit; the reason read on commit comes from each
        // NewReportModel's select flag, not from this listener.
        newReportAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewReportDialog.createDialog$lambda_0(textView, view);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewReportDialog.createDialog$lambda_1(NewReportDialog.this, view);
            }
        });
        // Disabled until the adapter reports a click, so commit cannot be pressed before the user
        // touches the grid.
        textView.setEnabled(false);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewReportDialog.createDialog$lambda_3(NewReportDialog.this, baseFragActivity, view);
            }
        });
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setContentView(inflate);
        dialogConfig.setFullScreen(true);
        Dialog showBottomDialog = DialogUtils.showBottomDialog(baseFragActivity, dialogConfig);
        Intrinsics.checkNotNullExpressionValue(showBottomDialog, "showBottomDialog(context, config)");
        this.dialog = showBottomDialog;
    }

    /**
     * The clicked view is ignored; once enabled, the button is never disabled again in this code.
     */
    public static final void createDialog$lambda_0(TextView textView, View view) {
        textView.setEnabled(true);
    }

    public static final void createDialog$lambda_1(NewReportDialog newReportDialog, View view) {
        Intrinsics.checkNotNullParameter(newReportDialog, "this$0");
        Dialog dialog = newReportDialog.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedProperty("dialog");
            dialog = null;
        }
        dialog.dismiss();
    }

    /**
     * Commit handler: resolves the reason, validates it, dismisses the sheet, posts the report and
     * optionally tracks the click.
     */
    public static final void createDialog$lambda_3(NewReportDialog newReportDialog, BaseFragActivity baseFragActivity, View view) {
        Intrinsics.checkNotNullParameter(newReportDialog, "this$0");
        Intrinsics.checkNotNullParameter(baseFragActivity, "$context");
        List<NewReportModel> list = newReportDialog.dataList;
        if (list == null) {
            Intrinsics.throwUninitializedProperty("dataList");
            list = null;
        }
        // Take the report reason from the selected item
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (NewReportModel newReportModel : list) {
            if (newReportModel.isSelect()) {
                H5NewReportModel h5NewReportModel = newReportDialog.reportModel;
                if (h5NewReportModel == null) {
                    Intrinsics.throwUninitializedProperty("reportModel");
                    h5NewReportModel = null;
                }
                h5NewReportModel.setReason(newReportModel.getName());
            }
            arrayList.add(Unit.INSTANCE);
        }
        H5NewReportModel h5NewReportModel2 = newReportDialog.reportModel;
        if (h5NewReportModel2 == null) {
            Intrinsics.throwUninitializedProperty("reportModel");
            h5NewReportModel2 = null;
        }
        // A null or empty reason shows a toast and returns with the sheet still open.
        if (TextUtils.isEmpty(h5NewReportModel2.getReason())) {
            ToastUtil.showToastShortCenter("请选择举报类型");
            return;
        }
        // The sheet is closed before posting. The success toast follows right after postNewReport
        // returns, without checking any result from it.
        Dialog dialog = newReportDialog.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedProperty("dialog");
            dialog = null;
        }
        dialog.dismiss();
        HomeRequest homeRequest = new HomeRequest(baseFragActivity);
        H5NewReportModel h5NewReportModel3 = newReportDialog.reportModel;
        if (h5NewReportModel3 == null) {
            Intrinsics.throwUninitializedProperty("reportModel");
            h5NewReportModel3 = null;
        }
        String dataType = h5NewReportModel3.getDataType();
        H5NewReportModel h5NewReportModel4 = newReportDialog.reportModel;
        if (h5NewReportModel4 == null) {
            Intrinsics.throwUninitializedProperty("reportModel");
            h5NewReportModel4 = null;
        }
        String dataId = h5NewReportModel4.getDataId();
        H5NewReportModel h5NewReportModel5 = newReportDialog.reportModel;
        if (h5NewReportModel5 == null) {
            Intrinsics.throwUninitializedProperty("reportModel");
            h5NewReportModel5 = null;
        }
        String dataLink = h5NewReportModel5.getDataLink();
        H5NewReportModel h5NewReportModel6 = newReportDialog.reportModel;
        if (h5NewReportModel6 == null) {
            Intrinsics.throwUninitializedProperty("reportModel");
            h5NewReportModel6 = null;
        }
        String comment = h5NewReportModel6.getComment();
        H5NewReportModel h5NewReportModel7 = newReportDialog.reportModel;
        if (h5NewReportModel7 == null) {
            Intrinsics.throwUninitializedProperty("reportModel");
            h5NewReportModel7 = null;
        }
        homeRequest.postNewReport(dataType, dataId, dataLink, comment, h5NewReportModel7.getReason());
        ToastUtil.showToastShortCenter("举报成功");
        // Tracking fires only when the host activity is MainFastActivity.
        if (baseFragActivity instanceof MainFastActivity) {
            UBCTrackUtils.traceClick(baseFragActivity, "home", "home_selected_report_submit");
        }
    }

    /**
     * Each call starts a fresh request and, on success, builds a new sheet. The loading dialog
     * opened here is dismissed by the callback on both success and failure.
     */
    public final void show(BaseFragActivity baseFragActivity, H5NewReportModel h5NewReportModel) {
        Intrinsics.checkNotNullParameter(baseFragActivity, "context");
        Intrinsics.checkNotNullParameter(h5NewReportModel, "model");
        this.reportModel = h5NewReportModel;
        baseFragActivity.showDialog("");
        new HomeRequest(baseFragActivity).requestNewReport(new NewReportRequestCallBack(baseFragActivity, this));
        if (baseFragActivity instanceof MainFastActivity) {
            UBCTrackUtils.traceShow(baseFragActivity, "home", "home_selected_report_dialog");
        }
    }
}
