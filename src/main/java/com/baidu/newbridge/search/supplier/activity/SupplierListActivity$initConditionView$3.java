/*
 * Handles a confirmed filter selection from the list's condition tabs. Without a keyword it only
 * shows a toast and stops. Otherwise it rebuilds the presenter's filter JSON and reloads the list.
 * The map argument only chooses between clearing and rebuilding: the rebuild reads the selected
 * groups straight from the registered-capital, more and area panels that the activity holds.
 */
package com.baidu.newbridge.search.supplier.activity;

import android.text.TextUtils;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.search.supplier.presenter.SupplierPresenter;
import com.baidu.xin.aiqicha.R;

import java.util.List;
import java.util.Map;

public final class SupplierListActivity$initConditionView$3 implements OnConditionSelectListener {
    public final SupplierListActivity activity;

    public SupplierListActivity$initConditionView$3(SupplierListActivity supplierListActivity) {
        this.activity = supplierListActivity;
    }

    @Override
    public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> map) {
        // The check reads the search field, not the selection, so an empty keyword leaves the
        // filters and list untouched.
        if (TextUtils.isEmpty(((SearchEditText) this.activity._$_findCachedViewById(R.id.search_view)).getText())) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            return;
        }
        // A null or empty selection map clears the filters instead of building an empty condition.
        if (ListUtil.isEmpty(map)) {
            this.activity.getPresenter().setFilters(null);
        } else {
            SupplierListActivity supplierListActivity = this.activity;
            ConditionAreaView areaView = supplierListActivity.getAreaView();
            // The nearby toggle stays visible only while the area panel is on its "all" choice.
            // Picking a region hides it, which also clears the stored latitude and longitude.
            supplierListActivity.showOrHideNearView(areaView.isSelectAll());
            SupplierPresenter presenter = this.activity.getPresenter();
            SupplierListActivity supplierListActivity2 = this.activity;
            ConditionMoreView regView = supplierListActivity2.getRegView();
            List<List<ConditionItemModel.ConditionSubItemModel>> multiConditionSubItemModels = regView.getMultiConditionSubItemModels();
            ConditionMoreView moreView = this.activity.getMoreView();
            List<List<ConditionItemModel.ConditionSubItemModel>> multiConditionSubItemModels2 = moreView.getMultiConditionSubItemModels();
            BaseConditionView areaView2 = this.activity.getAreaView();
            List<List<ConditionItemModel.ConditionSubItemModel>> selectedConditionList = areaView2.getSelectedConditionList();
            // getCondition merges the groups in the order registered capital, more, area, drops
            // empty or unset groups, and serializes the result to JSON.
            presenter.setFilters(supplierListActivity2.getCondition(multiConditionSubItemModels, multiConditionSubItemModels2, selectedConditionList));
        }
        // Both branches end in a reload so the list matches the new filter state.
        this.activity.startRequestList();
    }
}
