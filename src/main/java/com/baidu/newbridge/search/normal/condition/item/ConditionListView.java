/*
 * Shows a two-level picker: a left list of parent options and a right list of the chosen parent's
 * children. Clicking a parent checks it, fills the right list from its getSed() children and, if
 * it has none, confirms the parent at once. Clicking a child records both parent and child. The
 * fields selectParentModel, confirmParentModel and selectSubModel hold this state, and
 * getSelectCondition reads them back. When autoCallback is false, a selection is only confirmed
 * through the bottom bar's confirm button; otherwise every click confirms it.
 */
package com.baidu.newbridge.search.normal.condition.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.newbridge.search.normal.adapter.ListConditionAdapter;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/*
 *两层ListView结构的条件UI
 */
public class ConditionListView extends BaseConditionView {

    /**
     * Assigned in init by findViewById. The constructors call initListener straight after
     * super(...), so these views must already exist by then.
     */
    public ListView parentListView;
    public ListView subListView;
    public LinearLayout bottomLayout;
    public ListConditionAdapter parentAdapter; //左侧适配器
    public ListConditionAdapter subAdapter; //右侧适配器
    /**
     * Parent that getSelectCondition reports. It is null when nothing is confirmed or the chosen
     * parent is the "all" item.
     */
    public ConditionItemModel.ConditionSubItemModel confirmParentModel; //已选择父级
    public ConditionItemModel.ConditionSubItemModel selectParentModel; //选择的父级,子级可能为0;
    public ConditionItemModel.ConditionSubItemModel selectSubModel; //选择的子级
    /**
     * Passed to the right adapter each time its data is set, so a change only shows after the next
     * parent click.
     */
    public boolean showSelectedImg = false;
    public boolean onlySelectSub; //为true时,只接收选择子菜单
    public int rightBackgroundColor = 0; //右侧布局背景色
    public int leftBackgroundColor = 0; //左侧布局背景色
    /**
     * True means every click confirms immediately. showBottomLayout sets it to the opposite of the
     * bottom bar's visibility.
     */
    public boolean autoCallback = true;
    public Context mContext;

    public ConditionListView(Context context) {
        super(context);
        mContext = context;
        initListener();
    }

    public ConditionListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initListener();
    }

    public ConditionListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initListener();
    }

    /**
     * @param position 左侧菜单选中项
     */
    private void changeParentItemSelectedStatus(int position) {
        // Exactly one parent ends up checked, the one at position. A position outside the list,
        // such as -1, unchecks every parent.
        for (int i = 0; i < parentAdapter.getData().size(); i++) {
            ConditionItemModel.ConditionSubItemModel item = parentAdapter.getData().get(i);
            if (i == position) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }
        parentAdapter.notifyDataSetChanged();
    }

    /**
     * @param position 右侧菜单选中项
     */
    private void changeSubItemSelectedStatus(int position) {
        // Works on the current parent's children, so selectParentModel must be set and have a
        // non-null getSed() list. Passing -1 unchecks all children.
        List<ConditionItemModel.ConditionSubItemModel> list = selectParentModel.getSed();
        for (int i = 0; i < list.size(); i++) {
            ConditionItemModel.ConditionSubItemModel item = list.get(i);
            if (i == position) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }
        if (subAdapter != null) {
            subAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        // Order matters: the parent's checked state and the right list are updated before
        // callBackClick reports the clicked parent's value. subAdapter is dereferenced after
        // setSubViewData, which creates it on first use.
        parentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeParentItemSelectedStatus(position);
                setSubViewData(position, autoCallback);
                subAdapter.setRight(true);
                callBackClick(parentAdapter.getData().get(position).getValue());
            }
        });
        // Records the child selection first, then reports the child's value through callBackClick.
        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subItemClick(position, autoCallback);
                callBackClick(subAdapter.getData().get(position).getValue());
            }
        });
    }

    private void setSubListData(List<ConditionItemModel.ConditionSubItemModel> list) {
        // The right adapter is created lazily on the first parent selection. Later calls reuse it
        // and only swap the data, which may be null for a parent without children.
        if (subAdapter == null) {
            subAdapter = new ListConditionAdapter(mContext, list);
            subAdapter.setRight(true);
            if (rightBackgroundColor != 0) {
                subAdapter.setRightBackgroundColor(rightBackgroundColor);
            }
            subAdapter.setShowSelectedImg(showSelectedImg);
            subListView.setAdapter(subAdapter);
        } else {
            subAdapter.setShowSelectedImg(showSelectedImg);
            subAdapter.setData(list);
            subAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 右侧设置子菜单
     */
    private void setSubViewData(int position, boolean autoCallback) {
        // Example: a parent with children fills the right list and waits for a child click. A
        // parent with a null getSed() clears the right list, drops any child selection and becomes
        // the confirmed parent.
        selectParentModel = parentAdapter.getData().get(position);
        if (selectParentModel != null && selectParentModel.getSed() != null) { //右侧显示可选项
            setSubListData(selectParentModel.getSed());
        } else {
            setSubListData(null);
            if (selectSubModel != null) {
                selectSubModel.setChecked(false);
            }
            selectSubModel = null;
            confirmParentModel = selectParentModel;
            // An "all" parent is treated as no condition, so nothing is reported for it.
            if (confirmParentModel.isAll()) {
                confirmParentModel = null;
            }
            if (autoCallback) {
                confirmCondition();
            }
        }
    }

    /**
     * 右侧单击子菜单
     *
     * @param position 子菜单位置
     */
    private void subItemClick(int position, boolean autoCallback) {
        // Unchecks the previous child first, because it may belong to another parent's list that
        // changeSubItemSelectedStatus will not touch.
        if (selectSubModel != null) {
            selectSubModel.setChecked(false);
        }
        changeSubItemSelectedStatus(position);
        selectSubModel = subAdapter.getData().get(position);
        //选择思路，既选择父菜单又选择子菜单
        confirmParentModel = selectParentModel;
        // Choosing "all" under an "all" parent clears the selection entirely, so
        // getSelectCondition returns an empty list.
        if (confirmParentModel != null
                && confirmParentModel.isAll()
                && selectSubModel != null && selectSubModel.isAll()) {
            selectSubModel = null;
            confirmParentModel = null;
        }
        if (autoCallback) {
            confirmCondition();
        }
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.conditon_listview_layout;
    }

    @Override
    public void init(Context ctx) {
        // Binds the left and right lists and the bottom bar. Reset restores the default selection;
        // confirm submits the current one.
        parentListView = (ListView) findViewById(R.id.left_listView);
        subListView = (ListView) findViewById(R.id.right_listView);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        View reset = findViewById(R.id.reset);
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetView();
            }
        });
        TextView confirm = (TextView) findViewById(R.id.confirm);
        confirm.setText("确定");
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCondition();
            }
        });
    }


    @Override
    public void onCrateView(List<ConditionItemModel> preList, List<ConditionItemModel> subList) {
        // The left list is built only from the values of the first entry of preList, so preList
        // must hold at least one entry.
        parentAdapter = new ListConditionAdapter(mContext, preList.get(0).getValues());
        if (leftBackgroundColor != 0) {
            parentAdapter.setLeftBackgroundColor(leftBackgroundColor);
        }
        parentListView.setAdapter(parentAdapter);
        if (rightBackgroundColor != 0) {
            // Here rightBackgroundColor is used as a drawable resource id. In the adapter it is
            // passed to setRightBackgroundColor.
            subListView.setBackground(mContext.getResources().getDrawable(rightBackgroundColor));
        }
    }

    /**
     * 按值选中父菜单或子菜单
     *
     * @param model 要选中的菜单项
     */
    public void changeSelectedItem(ConditionItemModel.ConditionSubItemModel model) {
        // Selects by value rather than position, trying each parent and then its children. The
        // first child match wins, and a match on a parent without children ends the search. Any
        // exception is printed and swallowed.
        if (model == null) {
            return;
        }
        try {
            if (parentAdapter == null || parentAdapter.getData() == null) {
                return;
            }
            for (int i = 0; i < parentAdapter.getData().size(); i++) {
                ConditionItemModel.ConditionSubItemModel item = parentAdapter.getData().get(i);
                if (item == null) {
                    continue;
                }
                List<ConditionItemModel.ConditionSubItemModel> list = item.getSed();
                // If the parent matches and has children, the search goes on so that a child with
                // the same value can still be selected.
                if (TextUtils.equals(model.getValue(), item.getValue())) { //父级菜单选中
                    changeParentItemSelectedStatus(i);//改变左侧样式
                    setSubViewData(i, false);
                    if (ListUtil.isEmpty(list)) {
                        confirmCondition();
                        return;
                    }
                }
                if (ListUtil.isEmpty(list)) {
                    continue;
                }
                for (int j = 0; j < list.size(); j++) { //子选项选中
                    ConditionItemModel.ConditionSubItemModel subItem = list.get(j);
                    // Rebuilds the right list for parent i before clicking child j, so that j
                    // indexes the right adapter's data.
                    if (TextUtils.equals(model.getValue(), subItem.getValue())) {
                        changeParentItemSelectedStatus(i);//改变左侧样式
                        setSubViewData(i, false);
                        subAdapter.setRight(true);
                        subItemClick(j, false);
                        confirmCondition();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选中父菜单
     *
     * @param position 父菜单位置
     */
    public void changeSelectedParentItem(int position) {
        // Checks the parent and clicks its first child. This requires that the parent has
        // children; otherwise the exception is printed.
        try {
            changeParentItemSelectedStatus(position);
            setSubViewData(position, false);
            subItemClick(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResetView() {
        try {
            // Reset only acts when a child is selected under a parent that has children. It then
            // checks the first parent, unchecks all children and reloads the first parent's
            // children without confirming.
            if (selectSubModel != null) {
                if (selectParentModel.getSed() != null) {
                    changeParentItemSelectedStatus(0);
                    changeSubItemSelectedStatus(-1);
                    confirmParentModel = null;
                    setSubViewData(0, false);
                }
                selectSubModel = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        List<List<ConditionItemModel.ConditionSubItemModel>> selectCondition = new ArrayList<>();
        // Each selected item is wrapped in its own one-element list, parent first, then child.
        // Example: a confirmed parent and a selected child give two lists, or only the child's
        // list when onlySelectSub is true.
        if (!onlySelectSub && confirmParentModel != null) {
            List<ConditionItemModel.ConditionSubItemModel> parent = new ArrayList<>();
            parent.add(confirmParentModel);
            selectCondition.add(parent);
        }
        if (selectSubModel != null) {
            List<ConditionItemModel.ConditionSubItemModel> child = new ArrayList<>();
            child.add(selectSubModel);
            selectCondition.add(child);
        }
        return selectCondition;
    }

    /**
     * 自定义背景色
     *
     * @param leftBackgroundColor  左侧背景色
     * @param rightBackgroundColor 右侧背景色
     */
    public void setBackgroundColor(int leftBackgroundColor, int rightBackgroundColor) {
        // Stored for adapters created later and pushed into the adapters that already exist.
        this.leftBackgroundColor = leftBackgroundColor;
        this.rightBackgroundColor = rightBackgroundColor;
        if (parentAdapter != null) {
            parentAdapter.setLeftBackgroundColor(leftBackgroundColor);
        }
        if (subAdapter != null) {
            subAdapter.setRightBackgroundColor(rightBackgroundColor);
        }
    }

    /**
     * 调整左侧区域右侧区域占比
     *
     * @param left  左侧弹性系数
     * @param right 右侧弹性系数
     */
    public void setListViewWeight(float left, float right) {
        // Negative weights are ignored, but zero is accepted. Weights only apply while the lists
        // sit in a LinearLayout.
        if (left < 0 || right < 0) {
            return;
        }
        if (parentListView != null && parentListView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentListView.getLayoutParams();
            layoutParams.weight = left;
            parentListView.setLayoutParams(layoutParams);
        }
        if (subListView != null && subListView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subListView.getLayoutParams();
            layoutParams.weight = right;
            subListView.setLayoutParams(layoutParams);
        }
    }

    public void showBottomLayout(boolean showBottomLayout) {
        if (showBottomLayout) {
            bottomLayout.setVisibility(VISIBLE);
        } else {
            bottomLayout.setVisibility(GONE);
        }
        // When the bottom bar is visible, clicks no longer confirm; the user must press confirm.
        autoCallback = !showBottomLayout;
    }

    public boolean isOnlySelectSub() {
        return onlySelectSub;
    }

    /**
     * 子菜单是否显示选中状态的背景
     *
     * @param showSelectedImg 是否显示
     */
    public void showSelectedImg(boolean showSelectedImg) {
        this.showSelectedImg = showSelectedImg;
    }

    /**
     * 是否只接收子菜单
     *
     * @param onlySelectSub 为true时只接收子菜单
     */
    public void setOnlySelectSub(boolean onlySelectSub) {
        // Only affects what getSelectCondition returns. Parent clicks still update the UI and call
        // confirmCondition.
        this.onlySelectSub = onlySelectSub;
    }
}
