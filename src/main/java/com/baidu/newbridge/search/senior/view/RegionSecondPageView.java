/*
 * Shows the two lower levels of a region picker as two side-by-side lists: the second-level
 * children of one parent region, and the children of whichever second-level entry is highlighted.
 * setData takes the parent model. If the parent has no options yet, they are fetched by its value,
 * its earlier selection is copied onto the loaded items by checkAllItemStatus, and both adapters
 * are filled. Clicks in either list go to the shared listener. A second-level click also swaps the
 * third list's contents, and a third-level click redraws the second list. The parent model is
 * shared state and is changed in place rather than copied.
 */
package com.baidu.newbridge.search.senior.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.normal.condition.adapter.MultiSelectListAdapter;
import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.request.SeniorRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.ufosdk.R;

import java.util.ArrayList;
import java.util.List;

public class RegionSecondPageView extends BaseView {

    public ListView listView2;
    public ListView listView3;
    public LinearLayout layout2;
    public LinearLayout layout3;
    public TextView title2Tv;
    public ImageView label2Iv;
    public TextView title3Tv;
    public ImageView label3Iv;
    public MultiSelectListAdapter adapter2;
    public MultiSelectListAdapter adapter3;
    /**
     * The parent region whose children are shown. setData replaces it, the check-state sync
     * changes it in place, and network callbacks compare against it to drop late replies.
     */
    public ConditionItemModel.ConditionSubItemModel currentModel;
    /**
     * Kept so that each later refill in setData can push the flag into the adapters again.
     */
    public boolean showPvipTag;
    public boolean isSearch;
    public RegionFirstPageView.OnRegionItemClickListener onRegionItemClickListener;

    public RegionSecondPageView(Context context) {
        super(context);
    }

    public RegionSecondPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionSecondPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_region_second_page;
    }

    @Override
    public void init(Context context) {
        listView2 = (ListView) findViewById(com.baidu.xin.aiqicha.R.id.second);
        listView3 = (ListView) findViewById(com.baidu.xin.aiqicha.R.id.third);
        layout2 = (LinearLayout) findViewById(com.baidu.xin.aiqicha.R.id.layout2);
        layout3 = (LinearLayout) findViewById(com.baidu.xin.aiqicha.R.id.layout3);
        title2Tv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.title2_tv);
        label2Iv = (ImageView) findViewById(com.baidu.xin.aiqicha.R.id.label2_iv);
        title3Tv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.title3_tv);
        label3Iv = (ImageView) findViewById(com.baidu.xin.aiqicha.R.id.label3_iv);
        title2Tv.setText("街道");
        title3Tv.setText("社区");
        layout2.setBackgroundResource(com.baidu.xin.aiqicha.R.color._F9FAFB);
        layout3.setBackgroundResource(R.color.white);
        initAdapter();
    }

    private void initAdapter() {

        adapter2 = new MultiSelectListAdapter(getContext(), new ArrayList<>());
        adapter2.setBackgroundColor(R.color.white, com.baidu.xin.aiqicha.R.color._F9FAFB);
        adapter2.setOnMultiSelectClickListener(new OnMultiSelectClickListener() {
            @Override
            public void onClick(ConditionItemModel.ConditionSubItemModel model) {
                onDistrictClickedSecond(model);
            }
        });
        listView2.setAdapter(adapter2);

        adapter3 = new MultiSelectListAdapter(getContext(), new ArrayList<>());
        adapter3.setBackgroundColor(R.color.white, R.color.white);
        listView3.setAdapter(adapter3);
        adapter3.setOnMultiSelectClickListener(new OnMultiSelectClickListener() {
            @Override
            public void onClick(ConditionItemModel.ConditionSubItemModel model) {
                onDistrictClickedThird(model);
            }
        });
    }

    /**
     * 根据上一级的选中状态，同步第二级和第三级的选中状态
     */
    private void checkAllItemStatus() {
        // The parent's children as returned by getSed; after a fresh load these are new objects
        // that carry no check state yet.
        List<ConditionItemModel.ConditionSubItemModel> dataList = this.currentModel.getSed();
        boolean isParentChecked = this.currentModel.isSelectAll();
        if (isParentChecked) {
            // This runs before the empty check below, so it is reached even when the child list is
            // null or empty.
            this.currentModel.addSelectAll(dataList);
        }
        if (ListUtil.isEmpty(dataList)) {
            return;
        }
        // Every second-level item gets the region-codes flag. Check state then comes either from
        // the whole-parent selection or from a value match in the parent's earlier select list.
        for (ConditionItemModel.ConditionSubItemModel secondModel : dataList) {
            secondModel.setHasRegionCodes(true);
            ConditionItemModel.ConditionSubItemModel secondParentItem = null;
            if (isParentChecked) {
                secondModel.setChecked(true);
                // A fully selected parent makes each second-level item fully selected too, down to
                // its own children.
                secondModel.addSelectAll(secondModel.getSed());
            } else {
                // Items are matched by value, not identity. For example, an earlier selected entry
                // with value A that is indeterminate and has two selected children makes the
                // loaded A checked and indeterminate, holding that same select list. The loaded A
                // is then registered with the parent through addSelect.
                if (!ListUtil.isEmpty(this.currentModel.getSelectList())) {
                    for (ConditionItemModel.ConditionSubItemModel secondParentModel : this.currentModel.getSelectList()) {
                        // 同步已选中的第二级项
                        if (StringUtil.isEquals(secondParentModel.getValue(), secondModel.getValue())) {
                            secondParentItem = secondParentModel;
                            secondModel.setChecked(true);
                            secondModel.setIndeterminate(secondParentModel.isIndeterminate());
                            secondModel.setSelectList(secondParentModel.getSelectList());
                            currentModel.addSelect(secondModel);
                            break;
                        }
                    }
                }
            }
            List<ConditionItemModel.ConditionSubItemModel> thirdList = secondModel.getSed();
            if (ListUtil.isEmpty(thirdList)) {
                continue;
            }
            // Third-level items are only marked checked here, with no addSelect call, because
            // addSelectAll on the second-level item already covered them.
            if (isParentChecked) {
                for (ConditionItemModel.ConditionSubItemModel thirdModel : thirdList) {
                    thirdModel.setHasRegionCodes(true);
                    thirdModel.setChecked(true);
                }
                continue;
            }
            // A matched second-level entry with its own select list means only some children were
            // chosen, so only third-level items whose values appear in that list are checked and
            // added.
            if (secondParentItem != null && !ListUtil.isEmpty(secondParentItem.getSelectList())) {
                for (ConditionItemModel.ConditionSubItemModel thirdModel : thirdList) {
                    thirdModel.setHasRegionCodes(true);
                    for (ConditionItemModel.ConditionSubItemModel thirdParentModel : secondParentItem.getSelectList()) {
                        if (StringUtil.isEquals(thirdParentModel.getValue(), thirdModel.getValue())) {
                            thirdModel.setChecked(true);
                            secondModel.addSelect(thirdModel);
                            break;
                        }
                    }
                }
            } else {
                // A checked second-level item with no child selection list counts as fully
                // selected, so all of its children are checked and added.
                if (secondModel.isChecked()) {
                    for (ConditionItemModel.ConditionSubItemModel thirdModel : thirdList) {
                        thirdModel.setHasRegionCodes(true);
                        thirdModel.setChecked(true);
                        secondModel.addSelect(thirdModel);
                    }
                } else {
                    for (ConditionItemModel.ConditionSubItemModel thirdModel : thirdList) {
                        thirdModel.setHasRegionCodes(true);
                    }
                }
            }
        }
    }

    public void setData(ConditionItemModel.ConditionSubItemModel model) {
        currentModel = model;
        // With a null model or an empty value nothing is loaded, and the lists keep what they last
        // showed.
        if (currentModel != null && !TextUtils.isEmpty(currentModel.getValue())) {
            loadStreetAndCommunityData();
        }
    }

    private void loadStreetAndCommunityData() {
        if (currentModel == null || TextUtils.isEmpty(currentModel.getValue())) {
            return;
        }
        // Loaded options stay on the model, so calling setData again with the same model refills
        // the lists with no new request.
        if (ListUtil.isEmpty(currentModel.getOptions())) {
            // Captured so the reply can tell whether setData has moved to another region while the
            // request was in flight. Without this, options would be written into the wrong model.
            final ConditionItemModel.ConditionSubItemModel requestModel = currentModel;
            loadStreetAndCommunityData(currentModel.getValue(), new NetworkRequestCallBack<List<ConditionItemModel.ConditionSubItemModel>>() {

                @Override
                public void onSuccess(List<ConditionItemModel.ConditionSubItemModel> data) {
                    if (requestModel != currentModel) {
                        return;
                    }
                    currentModel.setOptions(data);
                    currentModel.setKey(currentModel.getConditionKey());
                    // The sync has to finish before the adapters are filled, so that the lists
                    // draw the restored check states.
                    checkAllItemStatus();
                    setData();
                }
            });
        } else {
            setData();
        }
    }

    private void setData() {
        if (currentModel == null) {
            return;
        }
        ConditionItemModel.ConditionSubItemModel secondSelectedItem = null;
        if (!ListUtil.isEmpty(currentModel.getSed())) {
            // Only one second-level item may be highlighted. Every item is cleared first, then the
            // first one is highlighted, and the third list shows that item's children.
            for (ConditionItemModel.ConditionSubItemModel model : currentModel.getSed()) {
                model.setClick(false);
            }
            secondSelectedItem = currentModel.getSed().get(0);
            secondSelectedItem.setClick(true);
            // The flags are set before clearAndSetData, so that the new rows are built with the
            // current values.
            adapter2.setSearch(isSearch);
            adapter2.setShowPvipTag(showPvipTag);
            adapter2.clearAndSetData(currentModel.getSed());
        }
        // If there are no second-level items, both lists keep their current contents. During a
        // load these were already cleared when the request started.
        if (secondSelectedItem != null) {
            adapter3.setSearch(isSearch);
            adapter3.setShowPvipTag(showPvipTag);
            adapter3.clearAndSetData(secondSelectedItem.getSed());
        }
    }

    private void loadStreetAndCommunityData(String regionCode, final NetworkRequestCallBack<List<ConditionItemModel.ConditionSubItemModel>> back) {
        // Both lists are emptied before the request, so the previous region's entries are not
        // shown while the new ones load.
        if (adapter2 != null && adapter2.getCount() > 0) {
            adapter2.clear();
        }
        if (adapter3 != null && adapter3.getCount() > 0) {
            adapter3.clear();
        }
        SeniorRequest seniorRequest = new SeniorRequest(getContext());
        seniorRequest.requestRegionCodeOptions(regionCode, new NetworkRequestCallBack<List<ConditionItemModel.ConditionSubItemModel>>() {

            @Override
            public void onSuccess(List<ConditionItemModel.ConditionSubItemModel> data) {
                // A null result goes to onFail instead of back, so back only ever receives
                // non-null lists.
                if (data != null) {
                    back.onSuccess(data);
                } else {
                    onFail(-1, "服务异常");
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
            }
        });
    }

    /**
     * 选中第二级，刷新第三级列表
     *
     * @param rcModel 第二级对象
     */
    private void onDistrictClickedSecond(ConditionItemModel.ConditionSubItemModel rcModel) {
        // The listener is told first, then the third list is replaced with the clicked item's
        // children.
        if (onRegionItemClickListener != null) {
            onRegionItemClickListener.onDistrictClicked(rcModel);
        }
        adapter3.clearAndSetData(rcModel.getSed());
    }

    /**
     * 选中第三级，刷新第二级列表
     *
     * @param rcModel 第三级对象
     */
    private void onDistrictClickedThird(ConditionItemModel.ConditionSubItemModel rcModel) {
        if (onRegionItemClickListener != null) {
            onRegionItemClickListener.onDistrictClicked(rcModel);
        }
        // The second list's data is not replaced, only redrawn, so its items show whatever state
        // they hold after the click was handled.
        adapter2.notifyDataSetChanged();
    }

    /**
     * reset is called only on the second-level items. Both lists are then redrawn with their
     * existing data.
     */
    public void resetView() {
        if (currentModel != null && !ListUtil.isEmpty(currentModel.getSed())) {
            for (ConditionItemModel.ConditionSubItemModel model : currentModel.getSed()) {
                model.reset();
            }
        }
        viewNotify();
    }

    /**
     * The label views are used without a null check, so this must be called after init has bound
     * them. The adapter checks let the flag be stored even before the adapters exist.
     */
    public void setShowPvipTag(boolean showPvipTag) {
        this.showPvipTag = showPvipTag;
        if (showPvipTag) {
            label2Iv.setVisibility(View.VISIBLE);
            label3Iv.setVisibility(View.VISIBLE);
        } else {
            label2Iv.setVisibility(View.GONE);
            label3Iv.setVisibility(View.GONE);
        }
        if (adapter2 != null) {
            adapter2.setShowPvipTag(showPvipTag);
        }
        if (adapter3 != null) {
            adapter3.setShowPvipTag(showPvipTag);
        }

    }

    /**
     * Only stored. It reaches the adapters on the next refill in setData, not on lists already on
     * screen.
     */
    public void setSearch(boolean search) {
        isSearch = search;
    }

    public void setOnRegionItemClickListener(RegionFirstPageView.OnRegionItemClickListener onRegionItemClickListener) {
        this.onRegionItemClickListener = onRegionItemClickListener;
    }

    /**
     * Redraws both lists without changing their data. The null checks allow this to be called
     * before the adapters are created.
     */
    public void viewNotify() {
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        if (adapter3 != null) {
            adapter3.notifyDataSetChanged();
        }
    }
}
