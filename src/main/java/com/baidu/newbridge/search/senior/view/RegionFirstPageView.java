/*
 * Shows a three-column region picker over a tree of ConditionSubItemModel, where each node's
 * children come from getSed() and each column is a ListView with its own MultiSelectListAdapter.
 * init binds the list views, so it must run before setData, which builds the three adapters and
 * opens the first branch. A click in the first column refills the second and third columns, and a
 * click in the second refills the third. A click in the third redraws the two left columns and
 * passes the item on. While a keyword is set, the columns read each node's getSearchList(), which
 * filterByKeyword fills, instead of getSed(). The empty-result listener receives View.VISIBLE or
 * View.GONE so the host can show or hide its empty state.
 */
package com.baidu.newbridge.search.senior.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.condition.adapter.MultiSelectListAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class RegionFirstPageView extends BaseView {

    /**
     * The columns from left to right; they are looked up in init and stay null until then.
     */
    public ListView listView1;
    public ListView listView2;
    public ListView listView3;

    /**
     * The adapter for each column; they stay null until setData gets a non-empty list, which is
     * why most methods null-check them.
     */
    public MultiSelectListAdapter adapter1;
    public MultiSelectListAdapter adapter2;
    public MultiSelectListAdapter adapter3;

    public RegionSecondPageView regionSecondPageView;

    /**
     * A non-empty value makes isSearchModel true, so the click handlers read the filtered search
     * lists.
     */
    public String searchContent;

    /**
     * The root level, kept so resetView and filtering can walk it again; it is stored even when it
     * is empty.
     */
    public List<ConditionItemModel.ConditionSubItemModel> itemModels;

    public OnRegionItemClickListener onRegionItemClickListener;

    public OnRegionSearchEmptyListener onRegionSearchEmptyListener;

    public interface OnRegionSearchEmptyListener {
        void onRegionSearchEmpty(int visible);
    }

    public interface OnRegionItemClickListener {
        void onDistrictClicked(ConditionItemModel.ConditionSubItemModel item);
    }

    public RegionFirstPageView(Context context) {
        super(context);
    }

    public RegionFirstPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionFirstPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_region_first_page;
    }

    @Override
    public void init(Context con) {
        listView1 = findViewById(R.id.first);
        listView2 = findViewById(R.id.second);
        listView3 = findViewById(R.id.third);
    }


    /**
     * 重置数据，并置空选择
     */
    public void resetView() {
        // Only the top-level models are reset here; viewNotify then redraws whatever adapters
        // exist.
        if (itemModels != null) {
            for (ConditionItemModel.ConditionSubItemModel model : itemModels) {
                model.reset();
            }
        }
        viewNotify();
    }

    public void setData(List<ConditionItemModel.ConditionSubItemModel> items) {
        itemModels = items;
        // A null or empty list is stored but returns before any adapter is built, so adapters from
        // an earlier call stay attached.
        if (ListUtil.isEmpty(items)) {
            return;
        }
        adapter1 = new MultiSelectListAdapter(getContext(), items);
        adapter1.setBackgroundColor(R.color._F9FAFB, com.baidu.ufosdk.R.color.white);
        adapter1.setOnMultiSelectClickListener(item -> applyFirstLevelClick(item));
        listView1.setAdapter(adapter1);

        // 默认选择第一个
        ConditionItemModel.ConditionSubItemModel model = items.get(0);
        // The first item is marked clicked only when its first child also has children, that is,
        // when a third level exists to show.
        if (!ListUtil.isEmpty(model.getSed()) && !ListUtil.isEmpty(model.getSed().get(0).getSed())) {
            model.setClick(true);
        }

        adapter2 = new MultiSelectListAdapter(getContext(), model.getSed());
        adapter2.setBackgroundColor(R.color._F5F6FA, R.color._F9FAFB);
        adapter2.setOnMultiSelectClickListener(item -> applySecondLevelClick(item));
        listView2.setAdapter(adapter2);

        // The third column shows the first child's children, or is built with no data when the
        // first item has no children.
        if (adapter2.getCount() != 0) {
            adapter3 = new MultiSelectListAdapter(getContext(), model.getSed().get(0).getSed());
            adapter3.setBackgroundColor(R.color._F9FAFB, R.color._F5F6FA);
        } else {
            adapter3 = new MultiSelectListAdapter(getContext(), null);
            adapter3.setBackgroundColor(R.color._F9FAFB, R.color._F5F6FA);
        }
        listView3.setAdapter(adapter3);
        adapter3.setOnMultiSelectClickListener(item -> applyThirdLevelClick(item));
        adapter1.selectedFirst();

        // Posting defers the refresh until the current UI message finishes, after the adapters are
        // attached and the first item is selected.
        post(() -> notifyViews());
    }

    public void setOnRegionItemClickListener(OnRegionItemClickListener onRegionItemClickListener) {
        this.onRegionItemClickListener = onRegionItemClickListener;
    }

    public void setOnRegionSearchEmptyListener(OnRegionSearchEmptyListener onRegionSearchEmptyListener) {
        this.onRegionSearchEmptyListener = onRegionSearchEmptyListener;
    }

    private void applyThirdLevelClick(ConditionItemModel.ConditionSubItemModel item) {
        // The left columns keep their data and are only redrawn; the item then goes to the
        // listener if one is set.
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        if (onRegionItemClickListener != null) {
            onRegionItemClickListener.onDistrictClicked(item);
        }
    }

    private void applySecondLevelClick(ConditionItemModel.ConditionSubItemModel item) {
        adapter1.notifyDataSetChanged();
        // Only the third column changes, filled with the clicked item's children, taken from the
        // search list while a keyword is set.
        adapter3.setShowArrowIv(true);
        if (isSearchModel()) {
            adapter3.setData(item.getSearchList());
        } else {
            adapter3.setData(item.getSed());
        }
    }

    private void applyFirstLevelClick(ConditionItemModel.ConditionSubItemModel item) {
        if (isSearchModel()) {
            adapter2.setData(item.getSearchList());
        } else {
            adapter2.setData(item.getSed());
        }

        // An item with no children clears the third column and hides its arrow. Otherwise the
        // third column shows the first child's children, e.g. clicking a province whose cities are
        // A and B shows A's districts.
        if (adapter2.getCount() == 0) {
            adapter3.setShowArrowIv(false);
            adapter3.setData(null);
        } else {
            adapter3.setShowArrowIv(true);
            if (isSearchModel()) {
                adapter3.setData(item.getSearchList().get(0).getSearchList());
            } else {
                adapter3.setData(item.getSed().get(0).getSed());
            }
        }
    }

    public void setRegionSecondPageView(RegionSecondPageView regionSecondPageView) {
        this.regionSecondPageView = regionSecondPageView;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * 展示筛选后的内容
     */
    public void showFilterData(String content) {
        // The keyword is passed to every existing adapter before the columns are rebuilt, and an
        // empty keyword takes the unfiltered path.
        this.searchContent = content;
        if (adapter1 != null) {
            adapter1.setFilterWord(content);
        }
        if (adapter2 != null) {
            adapter2.setFilterWord(content);
        }
        if (adapter3 != null) {
            adapter3.setFilterWord(content);
        }
        if (TextUtils.isEmpty(content)) {
            showOriginalData();
        } else {
            showFilteredData(content);
        }
    }

    //右侧跳转第二界面
    public void toSecondPage() {
        // This hands off to the third column's adapter and does nothing before setData has built
        // it.
        if (adapter3 != null) adapter3.toSecondPage();
    }

    private boolean isSearchModel() {
        return !TextUtils.isEmpty(this.searchContent);
    }

    private void showFilteredData(String content) {
        // 展示关键词筛选数据
        List<ConditionItemModel.ConditionSubItemModel> list = filterByKeyword(itemModels, content);
        // An empty result only raises the empty state, and the columns keep their previous data.
        if (ListUtil.isEmpty(list)) {
            if (onRegionSearchEmptyListener != null) {
                onRegionSearchEmptyListener.onRegionSearchEmpty(View.VISIBLE);
            }
        } else {
            if (onRegionSearchEmptyListener != null) {
                onRegionSearchEmptyListener.onRegionSearchEmpty(View.GONE);
            }
            // 展示筛选数据
            adapter1.setData(list);
            // The first match drives the other columns: its matching children fill column two, and
            // the matching children of the first of those fill column three. A node kept only for
            // its own name has a null search list, so the columns to its right empty.
            ConditionItemModel.ConditionSubItemModel item = list.get(0);
            List<ConditionItemModel.ConditionSubItemModel> list2 = null;
            if (item != null) {
                list2 = item.getSearchList();
            }
            if (adapter2 != null) {
                adapter2.setData(list2);
            }
            List<ConditionItemModel.ConditionSubItemModel> list3 = null;
            if (adapter3 != null) {
                if (!ListUtil.isEmpty(list2) && list2.get(0) != null) {
                    list3 = list2.get(0).getSearchList();
                }
                adapter3.setData(list3);
            }
            adapter1.selectedFirst();
        }
    }

    private void showOriginalData() {
        // 无关键词
        if (adapter1 != null && itemModels != null) {
            // The clicked item on each level is resolved before adapter1 gets the root, and its
            // children become the next column; level three is resolved only when adapter2 exists.
            List<ConditionItemModel.ConditionSubItemModel> level2 = processSingleCheckedItems(itemModels);

            adapter1.setData(itemModels);

            List<ConditionItemModel.ConditionSubItemModel> level3 = null;
            if (adapter2 != null) {
                level3 = processSingleCheckedItems(level2);
                adapter2.setData(level2);
            }
            if (adapter3 != null) {
                adapter3.setData(level3);
            }
            if (onRegionSearchEmptyListener != null) {
                onRegionSearchEmptyListener.onRegionSearchEmpty(View.GONE);
            }
        } else {
            // With no adapter or no data, the empty state is shown.
            if (onRegionSearchEmptyListener != null) {
                onRegionSearchEmptyListener.onRegionSearchEmpty(View.VISIBLE);
            }
        }
    }

    private List<ConditionItemModel.ConditionSubItemModel> processSingleCheckedItems(List<ConditionItemModel.ConditionSubItemModel> items) {
        boolean hasChecked = false;
        // Null or empty input returns null without touching any click flag.
        if (ListUtil.isEmpty(items)) {
            return null;
        }
        List<ConditionItemModel.ConditionSubItemModel> nextItems = null;
        for (ConditionItemModel.ConditionSubItemModel item : items) {
            // The first checked item wins: it is marked clicked and its children are returned,
            // while every other item is unmarked. For example, [All, X checked, Y checked] gives X
            // clicked, All and Y unclicked, and X's children returned.
            if (item.isChecked()) {
                if (!hasChecked) {
                    item.setClick(true);
                    nextItems = item.getSed();
                    hasChecked = true;
                } else {
                    item.setClick(false);
                }
            } else {
                item.setClick(false);
            }
        }
        // When nothing is checked, the first item whose isAll is false is clicked. If every item
        // is isAll, null is returned and nothing is clicked.
        if (!hasChecked) {
            // 若没有选中，默认选中第一个非“全部”项
            for (ConditionItemModel.ConditionSubItemModel item : items) {
                if (!item.isAll()) {
                    item.setClick(true);
                    nextItems = item.getSed();
                    break;
                }
            }
        }
        return nextItems;
    }

    /**
     * Depth-first, a node is kept when its name contains the keyword (case-sensitive) or any
     * descendant is kept. A kept node stores its kept children as its search list, or null when
     * none of them matched.
     */
    private List<ConditionItemModel.ConditionSubItemModel> filterByKeyword(List<ConditionItemModel.ConditionSubItemModel> levelList, String keyword) {
        List<ConditionItemModel.ConditionSubItemModel> resultList = new ArrayList<>();
        if (ListUtil.isEmpty(levelList)) {
            return resultList;
        }
        for (ConditionItemModel.ConditionSubItemModel sub : levelList) {
            // At the first node with region codes, this level stops and returns what was collected
            // before it, leaving out that node and every node after it.
            if (sub.isHasRegionCodes()) {
                return resultList;
            }
            // The recursion runs before the name test, so a child's search list is rewritten
            // whenever that child matches, even if its parent is later dropped.
            List<ConditionItemModel.ConditionSubItemModel> subList = filterByKeyword(sub.getSed(), keyword);
            if ((!TextUtils.isEmpty(sub.getName()) && sub.getName().contains(keyword)) || !ListUtil.isEmpty(subList)) {
                resultList.add(sub);
                if (!ListUtil.isEmpty(subList)) {
                    sub.setSearchList(subList);
                } else {
                    sub.setSearchList(null);
                }
            }
        }
        return resultList;
    }

    /**
     * Each column that has an adapter is redrawn, so this can be called before setData.
     */
    public void viewNotify() {
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        if (adapter3 != null) {
            adapter3.notifyDataSetChanged();
        }
    }

    /**
     * This is the refresh that setData posts.
     */
    private void notifyViews() {
        viewNotify();
    }
}
