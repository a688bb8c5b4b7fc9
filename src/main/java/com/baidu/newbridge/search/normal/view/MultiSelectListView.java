/*
 * Shows one condition whose values may have second-level options as a single row, with its title
 * and a summary of the chosen names. Tapping the row opens a ConditionDialog. setData puts an all
 * item at the front of the model's values, and the dialog is built lazily on the first tap from
 * those values. The dialog callback stores the selection, updates the summary text and notifies
 * the ConditionClickListener. getSelectModel reports nothing while the all item is checked.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.normal.condition.dialog.ConditionDialog;
import com.baidu.newbridge.search.normal.condition.listener.ConditionClickListener;
import com.baidu.newbridge.search.normal.condition.listener.ConditionSelectCallback;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 条件搜索多选条件项
 */
public class MultiSelectListView extends ConditionItemView {
    private TextView titleText;
    private TextView valueText;
    private ConditionItemModel conditionModel;
    private ConditionDialog selectDialog;
    /**
     * Replaced by the list the dialog callback delivers, and cleared by loadData.
     */
    private List<ConditionItemModel.ConditionSubItemModel> selectedItems = new ArrayList<>();
    /**
     * Created by setData and placed at index 0 of the model's values. While it is checked,
     * getSelectModel returns null and the summary text is empty.
     */
    private ConditionItemModel.ConditionSubItemModel allSubItem;
    private ConditionClickListener conditionClickListener;

    public MultiSelectListView(@NonNull Context context) {
        super(context);
    }

    public MultiSelectListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSelectListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConditionClickListener getOnConditionClickListener() {
        return conditionClickListener;
    }

    public void setOnConditionClickListener(ConditionClickListener onConditionClickListener) {
        this.conditionClickListener = onConditionClickListener;
    }

    @Override
    public void loadData() {
        // The dialog exists only after the first tap, hence the null check.
        if (selectDialog != null) {
            selectDialog.reset();
        }
        if (selectedItems != null) {
            selectedItems.clear();
        }
        valueText.setText(null);
    }

    @Override
    public void clearSelection() {
        findViewById(R.id.line).setVisibility(INVISIBLE);
    }

    @Override
    public List<ConditionItemModel.ConditionSubItemModel> getSelectModel() {
        // Returns null, not an empty list, when all is checked; ConditionMoreView treats both as
        // no selection.
        if (allSubItem != null && allSubItem.isChecked()) {
            return null;
        }
        // Sorts the stored list in place by the items' natural order and returns that same list.
        Collections.sort(selectedItems);
        return selectedItems;
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.multi_select_list_layout;
    }

    @Override
    protected void init(Context context) {
        titleText = findViewById(R.id.text);
        valueText = findViewById(R.id.value);
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showSelectDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setData(ConditionItemModel itemModel) {
        if (itemModel == null) {
            return;
        }
        // Inserts into the model's own values list, which the dialog later receives.
        allSubItem = new ConditionItemModel.ConditionSubItemModel();
        allSubItem.setName(itemModel.getName());
        allSubItem.setAll(true);
        itemModel.getValues().add(0, allSubItem);
        conditionModel = itemModel;
        titleText.setText(itemModel.getName());
    }

    private void showSelectDialog() {
        // Built once; later taps reuse the same dialog.
        if (selectDialog == null) {
            selectDialog = new ConditionDialog(getContext());
            if (conditionModel != null) {
                selectDialog.setData(conditionModel.getValues());
            }
            selectDialog.setOnSelectCallback(new ConditionSelectCallback() {
                @Override
                public void onSelected(List<ConditionItemModel.ConditionSubItemModel> selectedItems) {
                    String text = joinSelectedNames(selectedItems);
                    valueText.setText(text);
                    MultiSelectListView.this.selectedItems = selectedItems;
                    if (conditionClickListener != null) {
                        // conditionModel is used without a check, so setData must have run with a
                        // non-null model before a selection arrives.
                        conditionClickListener.onClick(conditionModel.getKey(), text);
                    }
                }
            });
        }
        selectDialog.show();
    }

    private String joinSelectedNames(List<ConditionItemModel.ConditionSubItemModel> selectedItems) {
        // Gives empty text while the all item is checked, including in nested calls.
        if (allSubItem != null && allSubItem.isChecked()) {
            return "";
        }
        if (ListUtil.isEmpty(selectedItems)) {
            return "";
        }
        StringBuffer joinSelectedItems = new StringBuffer();
        for (ConditionItemModel.ConditionSubItemModel subItemModel : selectedItems) {
            // For each item: with no second-level options, or with all of them selected, the
            // item's own name is used. A partial second-level selection recurses into those names.
            // An empty second-level selection falls back to the item name.
            if (ListUtil.isEmpty(subItemModel.getSed())) {
                joinSelectedItems.append(subItemModel.getName()).append("/");
            } else if (subItemModel.isSelectAll()) {
                joinSelectedItems.append(subItemModel.getName()).append("/");
            } else {
                if (!ListUtil.isEmpty(subItemModel.getSelectList())) {
                    joinSelectedItems.append(joinSelectedNames(subItemModel.getSelectList())).append("/");
                } else {
                    joinSelectedItems.append(subItemModel.getName()).append("/");
                }
            }
            // Stops adding names once the text passes 30 characters, so long selections are cut
            // between names, not mid-name.
            if (joinSelectedItems.length() > 30) {
                break;
            }
        }
        if (joinSelectedItems.length() > 0) {
            // Drops the trailing slash: names A and B build A/B/ and return A/B.
            joinSelectedItems = new StringBuffer(joinSelectedItems.substring(0, joinSelectedItems.length() - 1));
        }
        return joinSelectedItems.toString();
    }
}
