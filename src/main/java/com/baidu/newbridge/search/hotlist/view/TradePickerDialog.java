/*
 * Shows a bottom dialog with a scroll picker over TradeModel items, starting at a given position,
 * and reports the item the user confirms. show builds the dialog through createDialog, calls the
 * listener's onShow, then attaches a dismiss listener that calls onDismiss. On confirm, the
 * selected row's tag is read back as the TradeModel that TradePickerViewProvider stored while
 * binding it. Cancel and confirm both dismiss the dialog.
 */
package com.baidu.newbridge.search.hotlist.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.newbridge.search.hotlist.model.TradeModel;
import com.baidu.newbridge.view.picker.GetConfigReq;
import com.baidu.newbridge.view.picker.adapter.ScrollPickerAdapter;
import com.baidu.newbridge.view.picker.view.ScrollPickerView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class TradePickerDialog {
    public Context context;
    public ScrollPickerView mScrollPickerView;
    public Dialog dialog;
    public OnPickerSelectListener mOnPickerSelectListener;

    public TradePickerDialog(Context context) {
        this.context = context;
    }

    /**
     * selectValue is a list position, not a trade value; it is handed to
     * scrollToPositionWithOffset. The listener may be null.
     */
    public void show(List<TradeModel> list, int selectValue, OnPickerSelectListener onPickerSelectListener) {
        this.mOnPickerSelectListener = onPickerSelectListener;
        // The dialog comes from DialogUtils.showBottomDialog, and onShow is called only after it
        // returns.
        dialog = createDialog(list, selectValue);
        if (onPickerSelectListener != null) {
            onPickerSelectListener.onShow();
        }
        dialog.setOnDismissListener(dialogInterface -> {
            if (onPickerSelectListener != null) {
                onPickerSelectListener.onDismiss();
            }
        });
    }

    public Dialog createDialog(List<TradeModel> list, int selectValue) {
        View view = LayoutInflater.from(context).inflate(R.layout.trade_select_dialog_layout, null, false);
        mScrollPickerView = view.findViewById(R.id.scroll_picker_view);
        mScrollPickerView.setLayoutManager(new LinearLayoutManager(context));
        // With five visible rows, a selected-item offset of 2 puts the selected row third, in the
        // middle; a null click listener leaves rows not clickable through the adapter.
        final ScrollPickerAdapter adapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<TradeModel>(context)
                .setDataList(list)
                .selectedItemOffset(2)
                .visibleItemNumber(5)
                .setDivideLineColor("#FFF8F8F8")
                .setItemViewProvider(new TradePickerViewProvider())
                .setOnClickListener(null).build();
        mScrollPickerView.setAdapter(adapter);
        mScrollPickerView.scrollToPositionWithOffset(selectValue);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned in show after createDialog returns, before any
                // button can be tapped.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the TradeModel set in TradePickerViewProvider.onBindView; with no
                // selected view, onSelect is skipped but the dialog is still dismissed.
                View selectItem = adapter.getSelectedItemView();
                if (mOnPickerSelectListener != null && selectItem != null) {
                    mOnPickerSelectListener.onSelect((TradeModel) selectItem.getTag());
                }
                dialog.dismiss();
            }
        });
        return DialogUtils.showBottomDialog(context, view);
    }

    private List<GetConfigReq.DatasBean> createData(List<TradeModel> list) {
        List<GetConfigReq.DatasBean> oneBeanList = new ArrayList<>();
        for (TradeModel data : list) {
            GetConfigReq.DatasBean saleBean = new GetConfigReq.DatasBean();
            saleBean.setValue(data.getValue());
            saleBean.setCategoryName(data.getName());
            oneBeanList.add(saleBean);
        }
        return oneBeanList;
    }

    /**
     * onShow follows dialog creation, onSelect fires only from confirm, and onDismiss follows
     * every dismissal, including one after onSelect.
     */
    public interface OnPickerSelectListener {
        void onDismiss();

        void onSelect(TradeModel tradeModel);

        void onShow();
    }
}
