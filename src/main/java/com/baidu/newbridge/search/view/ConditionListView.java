/*
 * Two-level condition picker. The left list shows the values of the first model. Picking a left
 * value either fills the right list with its sub-values or, if it has none, ends the selection at
 * that value. The chosen pair is held in topSelected and rightSelected, and a choice where both
 * levels are "all" items clears the selection. Each click reports its value through notifyClick,
 * and each finished selection is reported through notifySelect.
 */
package com.baidu.newbridge.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.baidu.newbridge.search.adapter.ConditionAdapter;
import com.baidu.newbridge.search.condition.BaseConditionView;
import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ConditionListView extends BaseConditionView {
    private ListView leftListView, rightListView;
    private ConditionAdapter leftAdapter, rightAdapter;
    /**
     * leftSelected follows the last left click, while topSelected and rightSelected form the
     * reported selection and are null when a level adds no condition.
     */
    private ConditionItemModel.ConditionSubItemModel leftSelected, rightSelected, topSelected;
    private Context context;

    public ConditionListView(Context context) {
        this(context, null);
    }

    public ConditionListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView attaches the click listeners, so init must already have assigned the two list
        // views.
        initView();
    }

    @Override
    protected void init(Context context) {
        leftListView = findViewById(R.id.left_listView);
        rightListView = findViewById(R.id.right_listView);
    }

    @Override
    protected void setItems(List<ConditionItemModel> items) {
        // Only the first model is used, so the list must hold at least one entry.
        leftAdapter = new ConditionAdapter(context, items.get(0).getValues());
        leftListView.setAdapter(leftAdapter);
    }

    @Override
    protected List<ConditionItemModel.ConditionSubItemModel> getSelectCondition() {
        List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
        if (topSelected != null) {
            list.add(topSelected);
        }
        if (rightSelected != null) {
            list.add(rightSelected);
        }
        return list;
    }

    @Override
    protected void refreshItems() {

    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.conditon_listview_layout;
    }

    private void initView() {

        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order matters: setSubViewData creates rightAdapter on first use, so
                // setSubLevel below never sees a null adapter.
                checkLeftItem(position);
                setSubViewData(position);
                rightAdapter.setSubLevel(true);
                notifyClick(((ConditionItemModel.ConditionSubItemModel) leftAdapter.getData().get(position)).getValue());
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The previous right item may belong to another left item's sub-list, which
                // checkRightItem does not touch, so it is unchecked here.
                if (rightSelected != null) {
                    rightSelected.setChecked(false);
                }
                checkRightItem(position);
                rightSelected = (ConditionItemModel.ConditionSubItemModel) rightAdapter.getData().get(position);
                topSelected = leftSelected;
                // Both levels being "all" means no filter at all, so the selection is cleared.
                if (topSelected != null && topSelected.isAll() && rightSelected != null
                        && rightSelected.isAll()) {
                    rightSelected = null;
                    topSelected = null;
                }
                notifySelect();
                notifyClick(((ConditionItemModel.ConditionSubItemModel) rightAdapter.getData().get(position)).getValue());
            }
        });
    }

    private void setSubViewData(int position) {
        // leftSelected is updated even when there is no sub-list, so later right clicks index the
        // new item's list.
        leftSelected = (ConditionItemModel.ConditionSubItemModel) leftAdapter.getData().get(position);
        if (leftSelected != null && leftSelected.getSed() != null) {
            setSubListData(leftSelected.getSed());
        } else {
            // For a left item without a sub-list, the right list empties and the selection is
            // reported at once.
            setSubListData(null);
            if (rightSelected != null) {
                rightSelected.setChecked(false);
            }
            rightSelected = null;
            topSelected = leftSelected;
            if (topSelected.isAll()) {
                topSelected = null;
            }
            notifySelect();
        }
    }

    private void checkLeftItem(int position) {
        for (int i = 0; i < leftAdapter.getData().size(); i++) {
            ConditionItemModel.ConditionSubItemModel model = (ConditionItemModel.ConditionSubItemModel) leftAdapter.getData().get(i);
            if (i == position) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
    }

    private void checkRightItem(int position) {
        // Iterates leftSelected's sub-list, which is the same list handed to rightAdapter, so
        // positions match the clicked row.
        for (int i = 0; i < leftSelected.getSed().size(); i++) {
            ConditionItemModel.ConditionSubItemModel model = (ConditionItemModel.ConditionSubItemModel) leftSelected.getSed().get(i);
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

    private void setSubListData(List<ConditionItemModel.ConditionSubItemModel> list) {
        // The right adapter is created on the first left click and reused after that, with only
        // its data swapped.
        if (rightAdapter == null) {
            rightAdapter = new ConditionAdapter(context, list);
            rightAdapter.setSubLevel(true);
            rightListView.setAdapter(rightAdapter);
        } else {
            rightAdapter.setData(list);
            rightAdapter.notifyDataSetChanged();
        }
    }

}
