/*
 * Handles the reason-list response for NewReportDialog.show. It hides the loading dialog on both
 * outcomes. On a non-empty success it wraps each string in an unselected NewReportModel, stores
 * the list in the dialog's dataList and opens the sheet. On failure or an empty list no sheet
 * appears.
 */
package com.baidu.newbridge.main.dialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NewReportRequestCallBack extends NetworkRequestCallBack<List<String>> {
    public BaseFragActivity activity;
    public final NewReportDialog reportDialog;

    public NewReportRequestCallBack(BaseFragActivity baseFragActivity, NewReportDialog newReportDialog) {
        this.activity = baseFragActivity;
        this.reportDialog = newReportDialog;
    }

    @Override
    public void onFail(String message) {
        this.activity.dismissDialog();
    }

    @Override
    public void onSuccess(List<String> list) {
        this.activity.dismissDialog();
        // A null or empty list stops here, leaving dataList as it was and showing nothing.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // A new list on each success, so reasons from earlier requests do not pile up. Order is
        // kept: ["A","B"] becomes models A then B in the grid.
        this.reportDialog.dataList = new ArrayList();
        Intrinsics.checkNotNull(list);
        NewReportDialog newReportDialog = this.reportDialog;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String name : list) {
            NewReportModel newReportModel = new NewReportModel();
            newReportModel.setName(name);
            List list2 = newReportDialog.dataList;
            if (list2 == null) {
                Intrinsics.throwUninitializedProperty("dataList");
                list2 = null;
            }
            arrayList.add(Boolean.valueOf(list2.add(newReportModel)));
        }
        // Runs only after dataList is filled, which createDialog requires.
        this.reportDialog.createDialog(this.activity);
    }
}
