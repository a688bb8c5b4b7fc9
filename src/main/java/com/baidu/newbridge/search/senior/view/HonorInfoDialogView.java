/*
 * A searchable multi-select panel for honor conditions. onCrateView, or setData, which wraps a
 * plain list in a single ConditionItemModel, takes the first model's values as itemModels and
 * binds them to a HonorInfoAdapter on the list view. Each edit of the search box passes the word
 * to the adapter and switches the list between the full itemModels and a keyword-filtered subset,
 * showing the empty layout when nothing is available. Reset clears every item and refreshes the
 * adapter. Confirm runs the base confirmCondition and then hands the checked top-level items to
 * the multi-select listener.
 */
package com.baidu.newbridge.search.senior.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.adapter.HonorInfoAdapter;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class HonorInfoDialogView extends BaseConditionView {
    /**
     * Top-level items taken from the first condition model. The filter, reset and selection code
     * all read this list, and filtering never replaces it, so clearing the query can restore the
     * full list.
     */
    public List<ConditionItemModel.ConditionSubItemModel> itemModels;
    public HonorInfoAdapter adapter1;
    public ListView listView1;
    public OnMultiSelectListener onMultiSelectListener;
    /**
     * 关闭事件
     */
    public View.OnClickListener closeListener;
    public ConstraintLayout titleLayout;
    public TextView titleTv;
    public ImageView closeIv;
    public EditText inputEdt;
    public ImageView clearIv;
    public LinearLayout emptyLayout;

    public HonorInfoDialogView(Context context) {
        super(context);
        // Each constructor applies the same two base settings, so the view behaves the same
        // whichever constructor creates it.
        setShowMultipleName(true);
        setAddAllItemData(false);
    }

    public HonorInfoDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setShowMultipleName(true);
        setAddAllItemData(false);
    }

    public HonorInfoDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShowMultipleName(true);
        setAddAllItemData(false);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_honor_info_dialog;
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        List<List<ConditionItemModel.ConditionSubItemModel>> list = new ArrayList<>();
        List<ConditionItemModel.ConditionSubItemModel> selectList = new ArrayList<>();
        getSelectCondition(getSelectList(), selectList);
        list.add(selectList);
        return list;
    }

    /**
     * Runs depth-first. A null list adds nothing. An item without sed children is added as itself,
     * and so is an item marked select-all. An item with a non-empty selectList is replaced by a
     * recursive pass over that selectList. Any other item is added as itself. Example: a parent
     * with sed children A, B and C, not select-all, whose selectList holds only B, contributes B
     * rather than the parent.
     */
    private void getSelectCondition(List<ConditionItemModel.ConditionSubItemModel> list, List<ConditionItemModel.ConditionSubItemModel> selectList) {
        if (list == null) {
            return;
        }
        for (ConditionItemModel.ConditionSubItemModel subItemModel : list) {
            if (ListUtil.isEmpty(subItemModel.getSed())) {
                selectList.add(subItemModel);
                continue;
            }
            if (subItemModel.isSelectAll()) {
                selectList.add(subItemModel);
                continue;
            }
            if (!ListUtil.isEmpty(subItemModel.getSelectList())) {
                getSelectCondition(subItemModel.getSelectList(), selectList);
                continue;
            }
            selectList.add(subItemModel);
        }
    }

    @Override
    public void init(Context context) {
        setBackgroundResource(com.baidu.ufosdk.R.color.white);
        listView1 = (ListView) findViewById(R.id.first);
        titleLayout = findViewById(R.id.title_layout);
        titleTv = findViewById(R.id.title_tv);
        closeIv = findViewById(R.id.close_iv);
        inputEdt = findViewById(R.id.edt_input);
        clearIv = findViewById(R.id.clear_iv);
        emptyLayout = findViewById(R.id.empty_layout);
        // The clear icon starts hidden; afterTextChanged then shows it only while the box holds
        // text.
        clearIv.setVisibility(View.GONE);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close click is forwarded only when a listener has been set, so tapping close
                // before setCloseListener does nothing.
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });

        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEdt.setText("");
            }
        });
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // adapter1 is still null when no data has been bound. The filtering below still
                // runs and, with no items, ends by showing the empty layout.
                if (adapter1 != null) adapter1.setFilterWord(s.toString());
                showFilterData();
                clearIv.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        initBtn();
    }

    @Override
    public void onCrateView(List<ConditionItemModel> list, List<ConditionItemModel> list2) {
        // Only the first model's values are used and list2 is ignored. list must hold at least one
        // model, because get(0) on an empty list throws.
        itemModels = list.get(0).getValues();
        initListView();
    }

    private void initBtn() {
        findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetClicked(v);
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClicked(v);
            }
        });
    }

    /**
     * 初始化list
     */
    private void initListView() {
        // With no items, no adapter is created, so adapter1 keeps whatever value it had before.
        if (ListUtil.isEmpty(itemModels)) {
            return;
        }
        adapter1 = new HonorInfoAdapter(getContext(), itemModels);
        // 子项点击不做处理
        adapter1.setOnMultiSelectClickListener(subItemModel -> {
        });
        listView1.setAdapter(adapter1);
    }

    /**
     * 重置
     */
    private void onResetClicked(View view) {
        reset();
    }

    /**
     * 确认选择
     */
    private void onConfirmClicked(View view) {
        // confirmCondition runs first, before the listener reads the check states.
        confirmCondition();
        if (onMultiSelectListener != null) {
            onMultiSelectListener.onSelect(getSelectList());
        }
    }

    /**
     * Looks only at top-level items, without descending into children. When itemModels is null it
     * returns an empty list rather than null.
     */
    private List<ConditionItemModel.ConditionSubItemModel> getSelectList() {
        List<ConditionItemModel.ConditionSubItemModel> selectList = new ArrayList<>();
        if (itemModels == null) {
            return selectList;
        }
        for (ConditionItemModel.ConditionSubItemModel subItemModel : itemModels) {
            if (subItemModel.isChecked()) {
                selectList.add(subItemModel);
            }
        }
        return selectList;
    }

    @Override
    public void onResetView() {
        reset();
    }

    public void reset() {
        // Any exception is printed and swallowed, so reset never throws to the button handler or
        // to onResetView. The search text is left as it is.
        try {
            if (ListUtil.isEmpty(itemModels)) {
                return;
            }
            for (final ConditionItemModel.ConditionSubItemModel im : itemModels) {
                im.reset();
            }
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理子项单选
     */
    private List<ConditionItemModel.ConditionSubItemModel> processSingleCheckedItems(List<ConditionItemModel.ConditionSubItemModel> subModels) {
        if (ListUtil.isEmpty(subModels)) {
            return null;
        }
        List<ConditionItemModel.ConditionSubItemModel> currentSubModels = null;
        boolean hasSelect = false;
        for (ConditionItemModel.ConditionSubItemModel subItemModel : subModels) {
            if (subItemModel.isChecked()) {
                if (!hasSelect) {
                    subItemModel.setClick(true);
                    currentSubModels = subItemModel.getSed();
                    hasSelect = true;
                } else {
                    subItemModel.setClick(false);
                }
            } else {
                subItemModel.setClick(false);
            }
        }
        if (!hasSelect) {
            for (ConditionItemModel.ConditionSubItemModel subItemModel : subModels) {
                if (!subItemModel.isAll()) {
                    subItemModel.setClick(true);
                    currentSubModels = subItemModel.getSed();
                    break;
                }
            }
        }
        return currentSubModels;
    }

    /**
     * 查询并展示过滤结果
     */
    private void showFilterData() {
        // The query is trimmed, so an all-space query counts as empty and restores the full list.
        String query = inputEdt.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            showOriginalData();
        } else {
            showFilteredData(query);
        }
    }

    /**
     * 展示过滤后的数据
     */
    private void showFilteredData(String query) {
        // When nothing matches, only the empty layout is shown and the adapter keeps its previous
        // rows. A non-empty result implies itemModels was non-empty, so adapter1 was created in
        // initListView.
        List<ConditionItemModel.ConditionSubItemModel> filteredList = filterByKeyword(itemModels, query);
        if (ListUtil.isEmpty(filteredList)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            adapter1.setData(filteredList);
        }
    }

    /**
     * 过滤
     */
    private List<ConditionItemModel.ConditionSubItemModel> filterByKeyword(List<ConditionItemModel.ConditionSubItemModel> conditionItemModels, String filterKeyword) {
        // An item is kept if its name contains the keyword, using a case-sensitive
        // String.contains, or if any of its sed descendants match. A kept item is the original
        // object with all its children, not a pruned copy. Example: for the query "Star", a parent
        // "Awards" with children "Tech Star" and "Gold" is kept because "Tech Star" matches, and
        // it keeps both children.
        List<ConditionItemModel.ConditionSubItemModel> filteredList = new ArrayList<>();
        if (ListUtil.isEmpty(conditionItemModels)) {
            return filteredList;
        }
        for (ConditionItemModel.ConditionSubItemModel conditionItemModel : conditionItemModels) {
            List<ConditionItemModel.ConditionSubItemModel> conditionItemSubList = filterByKeyword(conditionItemModel.getSed(), filterKeyword);
            if ((!TextUtils.isEmpty(conditionItemModel.getName()) && conditionItemModel.getName().contains(filterKeyword))
                    || !ListUtil.isEmpty(conditionItemSubList)) {
                filteredList.add(conditionItemModel);
            }
        }
        return filteredList;
    }

    /**
     * 展示原始数据
     */
    private void showOriginalData() {
        // Both the adapter and the item list must exist; otherwise the empty layout is shown in
        // place of the list.
        if (adapter1 != null && itemModels != null) {
            adapter1.setData(itemModels);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setData(List<ConditionItemModel.ConditionSubItemModel> mList) {
        // The list is wrapped in one ConditionItemModel so that onCrateView's get(0) finds it.
        // This local list shadows the itemModels field.
        List<ConditionItemModel> itemModels = new ArrayList<>();
        ConditionItemModel model = new ConditionItemModel();
        model.setValues(mList);
        itemModels.add(model);
        onCrateView(itemModels, null);
    }

    /**
     * 设置关闭按钮事件
     */
    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setTitle(String title) {
        // A null or empty title hides the whole title bar rather than showing a blank one.
        // setTitle relies on titleLayout and titleTv having been looked up in init.
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(VISIBLE);
            titleTv.setText(title);
        } else {
            titleLayout.setVisibility(GONE);
        }
    }

    /**
     * On confirm, the listener receives getSelectList, the checked top-level items, not the
     * flattened group returned by getSelectCondition.
     */
    public void setOnMultiSelectListener(OnMultiSelectListener onMultiSelectListener) {
        this.onMultiSelectListener = onMultiSelectListener;
    }

}
