/*
 * Two-level cascading picker: the left list shows the values of the first condition model, and the
 * right list shows the children of the left item that was clicked. Clicks update the checked flags
 * in the models, record the chosen parent and child in parentSelected and rightSelected, and call
 * notifySelectChanged. getSelectCondition turns those two fields into the result. A childless
 * "all" item on the left, or "all" picked on both sides, is recorded as no selection.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.baidu.newbridge.search.normal.adapter.ConditionAdapter;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel.ConditionSubItemModel;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 级联列表
 */
public class ConditionListView extends BaseConditionView {

    private ListView leftListView;
    private ListView rightListView;
    private Context context;
    private ConditionAdapter leftAdapter;
    private ConditionAdapter rightAdapter;
    /**
     * leftSelected follows the last left click; parentSelected is the left item committed together
     * with a selection.
     */
    private ConditionSubItemModel leftSelected;
    private ConditionSubItemModel rightSelected;
    private ConditionSubItemModel parentSelected;
    private boolean onlySelectSub; //是否仅选中子级选项

    public ConditionListView(Context context) {
        this(context, null);
    }

    public ConditionListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setItemClickListeners();
    }

    public void setOnlySelectSub(boolean onlySelectSub) {
        this.onlySelectSub = onlySelectSub;
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.conditon_listview_layout;
    }

    @Override
    protected void init(Context context) {
        leftListView = findViewById(R.id.left_listView);
        rightListView = findViewById(R.id.right_listView);
    }

    @Override
    protected void bindData(List<ConditionItemModel> modelList, List<ConditionItemModel> openList) {
        // Only the first model is used. Its values become the left column, and the right column
        // stays empty until a left item is clicked.
        leftAdapter = new ConditionAdapter(context, modelList.get(0).getValues());
        leftListView.setAdapter(leftAdapter);
    }

    @Override
    protected List<ConditionSubItemModel> getSelectCondition() {
        // Parent first, then child. With onlySelectSub the parent is left out, so a left item
        // without children yields an empty list.
        List<ConditionSubItemModel> subItemModelList = new ArrayList<>();
        if (!onlySelectSub && parentSelected != null) {
            subItemModelList.add(parentSelected);
        }
        if (rightSelected != null) {
            subItemModelList.add(rightSelected);
        }
        return subItemModelList;
    }

    @Override
    protected void onReset() {

    }

    private void setItemClickListeners() {
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSubViewData runs before setShowCheck, so the right adapter has been created
                // by the time it is used.
                updateLeftChecked(position);
                setSubViewData(position);
                rightAdapter.setShowCheck(true);
                onValueClick(((ConditionSubItemModel) leftAdapter.getData().get(position)).getValue());
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unchecks the previous child, which may belong to another parent, before
                // updateRightChecked marks the new one.
                if (rightSelected != null) {
                    rightSelected.setChecked(false);
                }
                updateRightChecked(position);
                rightSelected = (ConditionSubItemModel) rightAdapter.getData().get(position);
                parentSelected = leftSelected;
                // "All" on the right under an "all" parent is recorded as no selection, so both
                // fields are cleared.
                if (parentSelected != null && parentSelected.isAll() && rightSelected != null && rightSelected.isAll()) {
                    rightSelected = null;
                    parentSelected = null;
                }
                notifySelectChanged();
                onValueClick(((ConditionSubItemModel) rightAdapter.getData().get(position)).getValue());
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Records the clicked left item. Without children, the item becomes the selection itself
     * (cleared for an "all" item) and the right list is emptied. With children, only the right
     * list is refilled, and the recorded selection stays as it was until a right item is clicked.
     */
    private void setSubViewData(int position) {
        leftSelected = (ConditionSubItemModel) leftAdapter.getData().get(position);
        if (leftSelected == null || leftSelected.getSed() == null) {
            setSubListData(null);
            //父级没有子级,需要释放
            if (rightSelected != null) {
                rightSelected.setChecked(false);
            }
            rightSelected = null;
            parentSelected = leftSelected;
            if (parentSelected.isAll()) {
                parentSelected = null;
            }
            notifySelectChanged();
        } else {
            setSubListData(leftSelected.getSed());
        }
    }

    /**
     * Radio-style: only the clicked position stays checked.
     */
    private void updateLeftChecked(int position) {
        for (int i = 0; i < leftAdapter.getData().size(); i++) {
            ConditionSubItemModel model = (ConditionSubItemModel) leftAdapter.getData().get(i);
            if (i == position) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
    }

    private void updateRightChecked(int position) {
        // Walks the current left item's children, the list setSubViewData handed to the right
        // adapter, so positions match the clicked right row.
        for (int i = 0; i < leftSelected.getSed().size(); i++) {
            ConditionSubItemModel model = (ConditionSubItemModel) leftSelected.getSed().get(i);
            if (i == position) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
        }
        if (rightAdapter != null) {
            rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The right adapter is created on first use and reused afterwards.
     */
    private void setSubListData(List<ConditionSubItemModel> list) {
        if (rightAdapter == null) {
            rightAdapter = new ConditionAdapter(context, list);
            rightAdapter.setShowCheck(true);
            rightListView.setAdapter(rightAdapter);
        } else {
            rightAdapter.setData(list);
            rightAdapter.notifyDataSetChanged();
        }
    }
}
