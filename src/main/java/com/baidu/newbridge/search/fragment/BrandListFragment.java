/*
 * Hosts a paged trademark result list with a count header and two single-choice filters, keyed
 * "markType" and "applyYear". A filter choice is copied into conditionParams, serialized with Gson
 * into the BrandParam's f field, and the list reloaded through BrandPresenter. Each loaded
 * BrandModel refreshes the count header and rebuilds the filter options from its facets while
 * keeping earlier choices and their tab labels. conditionParams is also written by setMarkRange
 * and exposed by getQueryParams, so a "markRange" entry survives filter changes, while
 * setMarkRange wipes every key. refresh does nothing until initFragment has created the presenter
 * and list.
 */
package com.baidu.newbridge.search.fragment;

import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.search.presenter.BrandDataView;
import com.baidu.newbridge.search.presenter.BrandPresenter;
import com.baidu.newbridge.search.condition.ConditionView;
import com.baidu.newbridge.search.condition.listener.ConditionSelectListener;
import com.baidu.newbridge.search.condition.item.SingleListView;
import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.newbridge.search.model.brand.BrandModel;
import com.baidu.newbridge.search.request.brand.param.BrandParam;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.text.HighlightTextUtils;
import com.baidu.newbridge.view.listview.page.PageListView;
import com.baidu.xin.aiqicha.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 商标列表
 */
public class BrandListFragment extends LoadingBaseFragment implements BrandDataView<BrandModel> {

    private Gson gson = new Gson();
    /**
     * Filter key to value map; its JSON form becomes the request's f field each time a filter is
     * chosen.
     */
    private Map<String, Object> conditionParams = new HashMap<>();
    private PageListView listView;
    private BrandPresenter presenter;
    private TextView countView;
    private SingleListView markTypeList;
    private SingleListView applyYearList;
    private ConditionView conditionView;
    /**
     * Created lazily by getParam; it stays null until something calls getParam.
     */
    private BrandParam param;

    @Override
    public void initFragment() {
        setTitleBarGone();
        presenter = new BrandPresenter(this);
        presenter.setContext(getActivity());
        initViews();
        initConditions();
    }

    private void initViews() {
        listView = (PageListView) findViewById(R.id.brand_list__page_list_view);
        conditionView = (ConditionView) findViewById(R.id.brand_list_condition_view);
        listView.setEmpty("暂时没有找到相关数据,换个搜索词试试","");
        listView.setLoadingImg(R.drawable.brand_loading);
        countView = (TextView) createHeaderView();
        listView.addHeadView(countView);
    }

    private void initConditions() {
        markTypeList = new SingleListView(getActivity());
        applyYearList = new SingleListView(getActivity());
        // These keys must match the ones removed in onSelect and looked up in restoreSelected.
        conditionView.addCondition("markType", "国际分类", markTypeList);
        conditionView.addCondition("applyYear", "申请日期", applyYearList);
        conditionView.setOnConditionSelectListener(new ConditionSelectListener() {
            @Override
            public void onSelect(Map<String, ConditionItemModel.ConditionSubItemModel> select) {
                // Both filter keys are dropped before copying so a filter reset to nothing leaves
                // no stale value, while "markRange" is kept.
                conditionParams.remove("markType");
                conditionParams.remove("applyYear");
                if (!ListUtil.isEmpty(select)) {
                    copyConditions(conditionParams, select);
                }
                // For example, with markRange 1 already set and a markType chosen, f becomes a
                // JSON object holding both keys; getParam also guarantees param is non-null before
                // refresh passes it on.
                getParam().setF(gson.toJson(conditionParams));
                refresh(false);
            }
        });
    }

    /**
     * Null entries and null values are skipped; each remaining key overwrites whatever target
     * already held under it.
     */
    private void copyConditions(Map<String, Object> target, Map<String, ConditionItemModel.ConditionSubItemModel> source) {
        Set<Map.Entry<String, ConditionItemModel.ConditionSubItemModel>> entries = source.entrySet();
        Iterator<Map.Entry<String, ConditionItemModel.ConditionSubItemModel>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ConditionItemModel.ConditionSubItemModel> entry = iterator.next();
            if(entry == null) {
                continue;
            }
            ConditionItemModel.ConditionSubItemModel item = entry.getValue();
            if(item == null) {
                continue;
            }
            target.put(entry.getKey(), item.getValue());
        }
    }

    private View createHeaderView() {
        TextView header = new TextView(getActivity());
        // AbsListView.LayoutParams is used because the view is added as a list header; its height
        // is fixed at 38dp.
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(38f)));
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setTextSize(11);
        header.setPadding(ScreenUtil.dip2px(15f), 0, 0, 0);
        header.setBackgroundColor(getResources().getColor(R.color.chat_title_bar));
        header.setTextColor(getResources().getColor(R.color.text_color_grey));
        return header;
    }

    public BrandParam getParam() {
        if (param == null) {
            param = new BrandParam();
        }
        return param;
    }

    @Override
    public void intData() {
        // Passes the param only once one exists, so the first load before any filter choice uses
        // the presenter's own param.
        if (param != null) {
            presenter.setParam(param);
        }
        presenter.loadData(listView);
    }

    @Override
    public void onDataLoaded(BrandModel model) {
        if (model != null) {
            // 填充顶部数量
            SpannableStringBuilder spannable = HighlightTextUtils.highlight("爱企查为你找到 ", "" + model.getTotal(), " 个商标", "#FF3700");
            countView.setText(spannable);

            updateConditions(model.getFacets());
        }
    }

    /**
     * 更新筛选项
     * @param facets
     */
    private void updateConditions(BrandModel.FacetBean facets) {
        // 生成筛选项 同时保存之前选中的值
        Map<String, ConditionItemModel> map = ConditionItemModel.getBrandConditionMap(facets, conditionView.getSelect());
        // An empty map leaves the current filters on screen untouched.
        if (ListUtil.isEmpty(map)) {
            return;
        }

        // 初始化选中状态
        restoreSelected(map);

        conditionView.setData(map);
    }

    /**
     * 重新恢复筛选项选中值
     * @param map
     */
    private void restoreSelected(Map<String, ConditionItemModel> map) {
        // 加载tabs数据
        ConditionItemModel.ConditionSubItemModel selected;

        // Tab titles show the name of the checked option; with nothing checked the tab keeps its
        // current title.
        selected = findChecked(map.get("applyYear"));
        if (selected != null) {
            conditionView.updateTabValue("applyYear", selected.getName());
        }

        selected = findChecked(map.get("markType"));
        if (selected != null) {
            conditionView.updateTabValue("markType", selected.getName());
        }
    }

    /**
     * 查询选中值
     * @return
     */
    private ConditionItemModel.ConditionSubItemModel findChecked(ConditionItemModel item) {
        // Returns the first checked value in list order, or null when the model, its values or
        // every checked flag is missing.
        if (item == null) {
            return null;
        }
        List<ConditionItemModel.ConditionSubItemModel> values = item.getValues();
        if (ListUtil.isEmpty(values)) {
            return null;
        }
        for (int i = 0; i < values.size(); i++) {
            ConditionItemModel.ConditionSubItemModel selected = values.get(i);
            if (selected != null && selected.isChecked()) {
                return selected;
            }
        }
        return null;
    }

    /**
     * 查询数据
     * @param expand 展开分类
     */
    public void refresh(boolean expand) {
        if (presenter == null || listView == null) {
            return;
        }

        // Expansion is only requested by outside callers; filter selections call refresh(false).
        if (expand) {
            conditionView.expandCondition("markType");
            conditionView.expandCondition("applyYear");
        }
        presenter.setParam(param);
        presenter.loadData(listView);
    }

    /**
     * 清空筛选项
     */
    public void clearConditions() {
        // Only hides the filter panels; conditionParams and param keep their values.
        conditionView.hideConditions();
    }

    /**
     * 设置查询范围
     */
    public void setMarkRange(int range) {
        // Also clears any filter keys, but param's f is rewritten only on the next filter
        // selection.
        conditionParams.clear();
        if (range != 0) {
            conditionParams.put("markRange", range);
        }
    }

    /**
     * 获取商标查询参数
     * @return
     */
    public Map<String, Object> getQueryParams() {
        // Returns the live map, so a caller's changes alter the values sent on the next filter
        // selection.
        return conditionParams;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_brand_list;
    }
}
