/*
 * Shows a bottom dialog listing the given company records through SupplierCompanyListAdapter, and
 * reports the chosen one to OnCompanySelectListener. Which record is chosen is read from each
 * item's isSelect flag when the confirm button is pressed. The view and dialog are built on the
 * first show() and then reused, so the list, the adapter and any selection state persist between
 * showings. Both the close button and the confirm button dismiss the dialog.
 */
package com.baidu.newbridge.search.supplier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.MaxHeightListView;
import com.baidu.newbridge.search.supplier.adapter.SupplierCompanyListAdapter;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailCompanyModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * @desc 更多工商信息列表弹框
 */
public class MoreCompanyDialog {
    public Context context;
    public List<SupplierDetailCompanyModel> dataList;
    public Dialog dialog;
    public OnCompanySelectListener onCompanySelectListener;

    public MoreCompanyDialog(Context context, List<SupplierDetailCompanyModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_supplier_more_company_layout, null);
        view.findViewById(R.id.close).setOnClickListener(v -> dismissDialog(v));
        view.findViewById(R.id.select_btn).setOnClickListener(v -> confirmSelection(v));
        MaxHeightListView listView = view.findViewById(R.id.more_company_list);
        listView.setMaxHeight(300);
        listView.setAdapter(new SupplierCompanyListAdapter(context, dataList));
        return view;
    }

    private void dismissDialog(View view) {
        try {
            // Exceptions from dismissing are caught and printed, so a close tap cannot crash the
            // caller.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void confirmSelection(View view) {
        // Only the first item marked selected is reported. If none is marked, model stays null and
        // the listener receives null.
        SupplierDetailCompanyModel model = null;
        for (SupplierDetailCompanyModel item : dataList) {
            if (item.isSelect()) {
                model = item;
                break;
            }
        }
        // The listener runs before the dismiss, so it sees the dialog still open.
        if (onCompanySelectListener != null)
            onCompanySelectListener.onSelect(model);
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCompanySelectListener(OnCompanySelectListener onCompanySelectListener) {
        this.onCompanySelectListener = onCompanySelectListener;
    }


    public void show() {
        // The view is created only here, on the first call. Later calls just re-show the same
        // dialog instead of inflating a new one.
        if (dialog == null) {
            dialog = DialogUtils.showBottomDialog(context, createView());
        } else {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
