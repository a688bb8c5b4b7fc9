/*
 * Shows a cascading multi-select picker of up to three list columns, where each column lists the
 * children of the item chosen in the column to its left. Data arrives through onCrateView or
 * setData, which store the top-level items, hide unused columns by tree depth and build one
 * adapter per column with a default selection. Click listeners built with this view reach its
 * private handlers through the static helpers at the end, and each handler refills the columns to
 * the right of a click. Typing in the search box re-runs applyFilter, which either fills the
 * columns from the matches stored in each item's search list or restores the full tree with one
 * clicked item per column. Confirm reports the checked top-level items to the
 * OnMultiSelectListener, while getSelectCondition flattens the checked tree into the most specific
 * chosen nodes.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.text.TextUtils;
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
import com.baidu.newbridge.ConfirmClickListener;
import com.baidu.newbridge.FirstLevelSelectListener;
import com.baidu.newbridge.MultiSelectClickListener;
import com.baidu.newbridge.ResetClickListener;
import com.baidu.newbridge.ThirdLevelSelectListener;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.adapter.MultiSelectListAdapter;
import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.ui.SeniorSearchActivity;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ConditionAreaMultiView extends BaseConditionView {

    /**
     * Adapters for the first, second and third columns; they stay null until initListView runs
     * with non-empty data, which is why reset, showOriginalData and the text watcher check them
     * for null.
     */
    public MultiSelectListAdapter adapter1;
    public MultiSelectListAdapter adapter2;
    public MultiSelectListAdapter adapter3;

    public ConstraintLayout titleLayout;
    public ConstraintLayout inputLayout;
    public TextView titleTv;
    public ImageView closeIv, clearIv;
    public LinearLayout emptyLayout;
    public View.OnClickListener closeListener;
    public EditText inputEdt;

    /**
     * data
     */
    public List<ConditionItemModel.ConditionSubItemModel> itemModels;
    /**
     * Picks the default first-column selection in initListView: true calls selectedFirst, and
     * false, which setData sets, calls selectedSecond.
     */
    public boolean isSearchCompany = true;
    //监听类
    public OnMultiSelectListener onMultiSelectListener;
    /**
     * Column lists found in init; setLevel hides the second and third when the data tree is
     * shallower than three levels.
     */
    public ListView listView1, listView2, listView3;

    public ConditionAreaMultiView(Context context) {
        super(context);
        setShowMultipleName(true);
        setAddAllItemData(false);
    }

    public ConditionAreaMultiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setShowMultipleName(true);
        setAddAllItemData(false);
    }

    public ConditionAreaMultiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShowMultipleName(true);
        setAddAllItemData(false);
    }


    @Override
    public int getLayoutId(Context context) {
        return R.layout.multi_select_dialog_layout;
    }

    @Override
    public void init(Context context) {
        // Looks up the child views of the inflated layout and wires the close, clear, text and
        // button listeners; the clear icon starts hidden until text is typed.
        setBackgroundResource(R.color.white);
        listView1 = findViewById(R.id.first);
        listView2 = findViewById(R.id.second);
        listView3 = findViewById(R.id.three);
        titleLayout = findViewById(R.id.title_layout);
        titleTv = findViewById(R.id.title_tv);
        closeIv = findViewById(R.id.close_iv);
        inputLayout = findViewById(R.id.input_layout);
        inputEdt = findViewById(R.id.input_edt);
        clearIv = findViewById(R.id.clear_iv);
        emptyLayout = findViewById(R.id.empty_layout);
        clearIv.setVisibility(GONE);
        closeIv.setOnClickListener(new CloseClickListener(this));
        clearIv.setOnClickListener(new ClearClickListener(this));
        inputEdt.addTextChangedListener(new InputTextWatcher(this));
        initBtn();
        // The search box is shown only when the hosting context is a SeniorSearchActivity
        // instance.
        if(getContext() instanceof SeniorSearchActivity) {
            inputLayout.setVisibility(VISIBLE);
        } else {
            inputLayout.setVisibility(GONE);
        }
    }

    //两个按钮的监听
    private void initBtn() {
        // The reset and confirm listeners hold this view and can reach handleResetClick and
        // handleConfirmClick through the static onResetClick and onConfirmClick helpers.
        findViewById(R.id.reset).setOnClickListener(new ResetClickListener(this));
        findViewById(R.id.confirm).setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void onResetView() {
        reset();
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        List<List<ConditionItemModel.ConditionSubItemModel>> list = new ArrayList<>();
        List<ConditionItemModel.ConditionSubItemModel> selectItemList = new ArrayList<>();
        getSelectCondition(getSelectList(), selectItemList);
        list.add(selectItemList);
        return list;
    }

    /**
     * Walks the chosen nodes depth-first and adds the most specific choice: a node with no
     * children, a node marked select-all, or a node with children but no selected child; otherwise
     * it recurses into the node's selected children. Example: top item A, select-all off, with
     * selected children [A1 as a leaf, A2 marked select-all] yields [A1, A2]. A null list adds
     * nothing.
     */
    private void getSelectCondition(List<ConditionItemModel.ConditionSubItemModel> list,
                                    List<ConditionItemModel.ConditionSubItemModel> conditionList) {
        if (list != null) {
            for (ConditionItemModel.ConditionSubItemModel model : list) {
                if (ListUtil.isEmpty(model.getSed())) {
                    conditionList.add(model);
                    continue;
                }
                if (model.isSelectAll()) {
                    conditionList.add(model);
                    continue;
                }
                if (!ListUtil.isEmpty(model.getSelectList())) {
                    getSelectCondition(model.getSelectList(), conditionList);
                    continue;
                }
                conditionList.add(model);
            }
        }
    }

    /**
     * Collects only top-level items whose checked flag is set; deeper choices are reached later
     * through each item's own select list. Returns an empty list, never null.
     */
    private List<ConditionItemModel.ConditionSubItemModel> getSelectList() {
        List<ConditionItemModel.ConditionSubItemModel> selectList = new ArrayList<>();
        if (itemModels != null) {
            for (ConditionItemModel.ConditionSubItemModel model : itemModels) {
                if (model.isChecked()) {
                    selectList.add(model);
                }
            }
        }
        return selectList;
    }

    @Override
    public void onCrateView(List<ConditionItemModel> conditionItemModelList1,
                               List<ConditionItemModel> conditionItemModelList2) {
        // Only the first model of the first list is used, so that list must be non-empty; its
        // values become the first column's data.
        ConditionItemModel itemModel = conditionItemModelList1.get(0);
        itemModels = itemModel.getValues();
        // setLevel hides columns by data depth, then initListView fills the columns with adapters.
        setLevel();
        initListView();
    }

    public void setOnMultiSelectListener(OnMultiSelectListener onMultiSelectListener) {
        this.onMultiSelectListener = onMultiSelectListener;
    }

    private void initListView() {
        // With no data no adapter is created, so adapter1 to adapter3 stay null.
        if (ListUtil.isEmpty(itemModels)) {
            return;
        }
        adapter1 = new MultiSelectListAdapter(getContext(), itemModels);
        adapter1.setBackgroundColor(R.color._F9FAFB, R.color.white);
        adapter1.setOnMultiSelectClickListener(new FirstLevelSelectListener(this));
        listView1.setAdapter(adapter1);
        //默认选中第一条
        ConditionItemModel.ConditionSubItemModel itemModel1 = itemModels.get(0);
        // The first top-level item is marked clicked only when its first child itself has
        // children, meaning the tree is at least three deep along that path.
        if (!ListUtil.isEmpty(itemModel1.getSed())) {
            ConditionItemModel.ConditionSubItemModel itemModel2 = itemModel1.getSed().get(0);
            if (!ListUtil.isEmpty(itemModel2.getSed())) {
                itemModel1.setClick(true);
            }
        }
        // The second column starts with the first top-level item's children and the third with the
        // children of that first child; when the second column is empty the third gets a null
        // list.
        adapter2 = new MultiSelectListAdapter(getContext(), itemModel1.getSed());
        adapter2.setBackgroundColor(R.color._F5F6FA, R.color._F9FAFB);
        adapter2.setOnMultiSelectClickListener(new MultiSelectClickListener(this));
        listView2.setAdapter(adapter2);
        if (adapter2.getCount() != 0) {
            adapter3 = new MultiSelectListAdapter(getContext(), itemModel1.getSed().get(0).getSed());
            adapter3.setBackgroundColor(R.color._F5F6FA, R.color._F5F6FA);
            listView3.setAdapter(adapter3);
        } else {
            adapter3 = new MultiSelectListAdapter(getContext(), null);
            adapter3.setBackgroundColor(R.color._F5F6FA, R.color._F5F6FA);
            listView3.setAdapter(adapter3);
        }
        adapter3.setOnMultiSelectClickListener(new ThirdLevelSelectListener(this));
        // setData callers have isSearchCompany set to false and get selectedSecond on the first
        // column instead of selectedFirst.
        if (!isSearchCompany) {
            adapter1.selectedSecond();
        } else {
            adapter1.selectedFirst();
        }
    }

    /**
     * Wraps a bare list of top-level items into one ConditionItemModel and runs the same build
     * path as onCrateView, with the default first-column selection switched through
     * isSearchCompany.
     */
    public void setData(List<ConditionItemModel.ConditionSubItemModel> data) {
        List<ConditionItemModel> list1 = new ArrayList<>();
        ConditionItemModel itemModel = new ConditionItemModel();
        itemModel.setValues(data);
        list1.add(itemModel);
        isSearchCompany = false;
        onCrateView(list1, null);
    }

    /**
     * 维护层级个数
     */
    private void setLevel() {
        // Depth is 1 for a flat list, 2 once any top-level item has children, and 3 once any
        // grandchild exists; for example items [A, B with child B1] give 2 and hide column three,
        // while B1 having its own child gives 3 and hides nothing.
        if (ListUtil.isEmpty(itemModels)) {
            return;
        }
        int level = 1;
        for (ConditionItemModel.ConditionSubItemModel conditionSubItemModel : itemModels) {
            if (!ListUtil.isEmpty(conditionSubItemModel.getSed())) {
                if (level < 2) {
                    level = 2;
                }
                for (ConditionItemModel.ConditionSubItemModel subItemModel2 : conditionSubItemModel
                        .getSed()) {
                    if (!ListUtil.isEmpty(subItemModel2.getSed())) {
                        // Three is the greatest depth, so the inner loop stops at the first
                        // grandchild; later outer iterations can only set level to 2 when it is
                        // already higher, which the check above prevents.
                        level = 3;
                        break;
                    }
                }
            }
        }
        //设置层级
        if (level == 1) {
            listView2.setVisibility(GONE);
            listView3.setVisibility(GONE);
        } else if (level == 2) {
            listView3.setVisibility(GONE);
        }
    }

    /**
     * 是否处于搜索显示阶段
     */
    private boolean isSearchModel() {
        // Search mode means the trimmed input is non-empty, so a box holding only spaces counts as
        // not searching.
        String searchText = inputEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(searchText)) {
            return true;
        }
        return false;
    }

    private void handleResetClick(View v) {
        reset();
    }

    private void handleConfirmClick(View v) {
        // The base-class confirmCondition runs first, then the listener receives the checked
        // top-level items rather than the flattened result of getSelectCondition.
        confirmCondition();
        if (onMultiSelectListener != null) {
            onMultiSelectListener.onSelect(getSelectList());
        }
    }

    private void handleFirstLevelSelected(ConditionItemModel.ConditionSubItemModel subItemModel1) {
        // While searching, the columns on the right use the item's filtered search list; otherwise
        // they use its full children.
        if (isSearchModel()) {
            adapter2.setData(subItemModel1.getSearchList());
        } else {
            adapter2.setData(subItemModel1.getSed());
        }
        // The third column follows the first entry of the new second column, and is cleared when
        // that column is empty.
        if (adapter2.getCount() == 0) {
            adapter3.setData(null);
        } else {
            if (isSearchModel()) {
                adapter3.setData(subItemModel1.getSearchList().get(0).getSearchList());
            } else {
                adapter3.setData(subItemModel1.getSed().get(0).getSed());
            }
        }
        // Only an item that is not the 'all' entry triggers checkSelectAll on the first column.
        if (!subItemModel1.isAll()) {
            adapter1.checkSelectAll();
        }
    }

    /**
     * 三级选中回调
     */
    private void handleThirdLevelSelected(ConditionItemModel.ConditionSubItemModel subItemModel3) {
        // After a third-level change the first column runs checkSelectAll and the second column is
        // redrawn so its rows reflect the change.
        adapter1.checkSelectAll();
        adapter2.notifyDataSetChanged();
    }

    /**
     * The third column is replaced by the chosen second-level item's children, or by its search
     * list while filtering.
     */
    private void handleSecondLevelSelected(ConditionItemModel.ConditionSubItemModel subItemModel2) {
        adapter1.checkSelectAll();
        if (isSearchModel()) {
            adapter3.setData(subItemModel2.getSearchList());
        } else {
            adapter3.setData(subItemModel2.getSed());
        }
    }

    private void applyFilter() {
        // The key is trimmed, so whitespace-only input restores the original lists.
        String key = inputEdt.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            // 显示原始列表
            showOriginalData();
        } else {
            // 显示过滤后的列表
            showFilteredData(key);
        }
    }

    private void showFilteredData(String key) {
        // filterByKeyword also writes each match's search list, which the lines below read to fill
        // columns two and three.
        List<ConditionItemModel.ConditionSubItemModel> list = filterByKeyword(itemModels, key);
        // With no match the empty view is shown and the columns keep their previous content.
        if (ListUtil.isEmpty(list)) {
            emptyLayout.setVisibility(VISIBLE);
        } else {
            emptyLayout.setVisibility(GONE);
            adapter1.setData(list);
            // Columns two and three follow the first match: its search list, then the search list
            // of that list's first entry, each possibly null.
            ConditionItemModel.ConditionSubItemModel item = list.get(0);
            List<ConditionItemModel.ConditionSubItemModel> list2 = null;
            if (item != null) {
                list2 = item.getSearchList();
            }
            if (adapter2 != null) {
                adapter2.setData(list2);
            }
            if (adapter3 != null) {
                List<ConditionItemModel.ConditionSubItemModel> list3 = null;
                if (!ListUtil.isEmpty(list2) && list2.get(0) != null) {
                    list3 = list2.get(0).getSearchList();
                }
                adapter3.setData(list3);
            }
            // Finally the first match is selected in column one.
            adapter1.selectedFirst();
        }
    }

    /**
     * Restores the full tree: column one gets all top-level items, and each next column gets the
     * children of the item that processSingleCheckedItems marks as clicked in the column before
     * it.
     */
    private void showOriginalData() {
        if (adapter1 != null && itemModels != null) {
            List<ConditionItemModel.ConditionSubItemModel> list2 =
                    processSingleCheckedItems(itemModels);
            adapter1.setData(itemModels);
            List<ConditionItemModel.ConditionSubItemModel> list3 = null;
            if (adapter2 != null) {
                list3 = processSingleCheckedItems(list2);
                adapter2.setData(list2);
            }
            if (adapter3 != null) {
                // Called on the third-level list only to set its clicked flags; its return value
                // is not needed.
                processSingleCheckedItems(list3);
                adapter3.setData(list3);
            }
            // Depth is recomputed so columns the data does not need are hidden.
            setLevel();
            emptyLayout.setVisibility(GONE);
        } else {
            // Without an adapter or data the empty view is shown.
            emptyLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Marks at most one item as clicked, unclicks the rest, and returns the clicked item's
     * children for the next column. The first checked item wins; if none is checked, the first
     * item that is not the 'all' entry is used. Example: [All, A checked, B checked] clicks A,
     * unclicks B and returns A's children; [All, A, B] with none checked clicks A. Returns null
     * for an empty list or when every item is 'all'.
     */
    private List<ConditionItemModel.ConditionSubItemModel> processSingleCheckedItems(
            List<ConditionItemModel.ConditionSubItemModel> list) {
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        boolean alreadyChecked = false; // 标记是否已经有选中的项目
        List<ConditionItemModel.ConditionSubItemModel> result = null;
        // 第一次遍历：找到已选中的项目
        for (ConditionItemModel.ConditionSubItemModel item : list) {
            if (item.isChecked()) {
                if (!alreadyChecked) {
                    // 第一个选中的项目
                    item.setClick(true);
                    result = item.getSed();
                    alreadyChecked = true;
                } else {
                    // 非第一个选中的项目，取消选中
                    item.setClick(false);
                }
            } else {
                item.setClick(false);
            }
        }
        // 如果没有选中的项目，设置第一个非"全部"选项为选中状态
        if (!alreadyChecked) {
            for (ConditionItemModel.ConditionSubItemModel item : list) {
                if (!item.isAll()) {
                    item.setClick(true);
                    result = item.getSed();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Recursive, case-sensitive substring match on names: an item is kept when its own name
     * contains the key or any descendant matches. Its search list becomes its matching children,
     * or null when only its own name matched. Example with key "ab": X with children [ab1, c] is
     * kept with search list [ab1], and abc with child [d] is kept with a null search list.
     */
    private List<ConditionItemModel.ConditionSubItemModel> filterByKeyword(
            List<ConditionItemModel.ConditionSubItemModel> allList, String key) {
        List<ConditionItemModel.ConditionSubItemModel> resultList = new ArrayList<>();
        if (ListUtil.isEmpty(allList)) {
            return resultList;
        }
        for (ConditionItemModel.ConditionSubItemModel item : allList) {
            // Children are filtered first, so a parent whose name does not match still survives
            // through a matching descendant.
            List<ConditionItemModel.ConditionSubItemModel> subList = filterByKeyword(item.getSed(),
                    key);
            if (!TextUtils.isEmpty(item.getName()) && item.getName().contains(key) ||
                    !ListUtil.isEmpty(subList)) {
                resultList.add(item);
                if (!ListUtil.isEmpty(subList)) {
                    item.setSearchList(subList);
                } else {
                    item.setSearchList(null);
                }
            }
        }
        return resultList;
    }

    /**
     * Calls reset on every top-level item, then redraws each adapter that exists; any exception is
     * caught and printed instead of propagating.
     */
    public void reset() {
        try {
            if (ListUtil.isEmpty(itemModels)) {
                return;
            }
            for (ConditionItemModel.ConditionSubItemModel subItemModel1 : itemModels) {
                subItemModel1.reset();
            }
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged();
            }
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored listener is what the close icon forwards to; while it is null the close icon does
     * nothing.
     */
    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * A null or empty title hides the title bar; otherwise the bar is shown with the text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(VISIBLE);
            titleTv.setText(title);
        } else {
            titleLayout.setVisibility(GONE);
        }

    }

    /**
     * These static helpers are how listener objects built with this view reach its private
     * handlers, adapters, icons and input field.
     */
    public static void onFirstLevelSelected(ConditionAreaMultiView view,
                                            ConditionItemModel.ConditionSubItemModel model) {
        view.handleFirstLevelSelected(model);
    }

    public static void onThirdLevelSelected(ConditionAreaMultiView view,
                                            ConditionItemModel.ConditionSubItemModel model) {
        view.handleThirdLevelSelected(model);
    }

    public static void onSecondLevelSelected(ConditionAreaMultiView view,
                                             ConditionItemModel.ConditionSubItemModel model) {
        view.handleSecondLevelSelected(model);
    }

    public static void onConfirmClick(ConditionAreaMultiView view, View v) {
        view.handleConfirmClick(v);
    }

    public static void onResetClick(ConditionAreaMultiView view, View v) {
        view.handleResetClick(v);
    }

    public static MultiSelectListAdapter getFirstLevelAdapter(ConditionAreaMultiView view) {
        return view.adapter1;
    }

    public static MultiSelectListAdapter getSecondLevelAdapter(ConditionAreaMultiView view) {
        return view.adapter2;
    }

    public static MultiSelectListAdapter getThirdLevelAdapter(ConditionAreaMultiView view) {
        return view.adapter3;
    }

    public static ImageView getClearIv(ConditionAreaMultiView view) {
        return view.clearIv;
    }

    public static View.OnClickListener getCloseListener(ConditionAreaMultiView view) {
        return view.closeListener;
    }

    public static EditText getInputEdt(ConditionAreaMultiView view) {
        return view.inputEdt;
    }

    /**
     * Re-runs the keyword filter on the current input; the text watcher calls it after every edit.
     */
    public static void refreshFilter(ConditionAreaMultiView view) {
        view.applyFilter();
    }


}
