/*
 * Shows AI search results as an expandable list with a brand group and a company group, a label
 * header with an open/close toggle, and an empty state with a retry button. init wires the views
 * once; setListAdapter or setBrandList then build group titles and a title-to-children map from an
 * AiSearchModel and hand them to an AiSearchAdapter. setLabel adds or removes the header, and
 * showEmpty hides the list. Either build method makes the list visible again through showSuccess,
 * but only setLabel brings the header back.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.zxing.overlay.ai.adapter.AiSearchAdapter;
import com.baidu.newbridge.zxing.overlay.ai.model.AiListTitleData;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchBrandItemModel;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiResultRelationView extends BaseView {
    public View emptyView;
    /**
     * Optional retry callback; while it is null the retry button does nothing.
     */
    public View.OnClickListener onEmptyClick;
    public AIExpandListView expandListView;
    /**
     * Reused across calls by setListAdapter; setBrandList builds its own adapter and leaves this
     * field untouched.
     */
    public AiSearchAdapter adapter;
    public View headView;
    public AIHeadBrandView aiLabelView;
    /**
     * Toggle buttons in the header; at most one of open and close is visible at a time.
     */
    public View open;
    public View close;

    public AiResultRelationView(@NonNull Context context) {
        super(context);
    }

    public AiResultRelationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiResultRelationView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_relation;
    }


    /**
     * Calls open on the label view and swaps the toggle so only close shows; closeHeadClick
     * reverses both.
     */
    private void openHeadClick(View view) {
        aiLabelView.open();
        close.setVisibility(VISIBLE);
        open.setVisibility(GONE);
    }

    private void closeHeadClick(View view) {
        aiLabelView.close();
        close.setVisibility(GONE);
        open.setVisibility(VISIBLE);
    }

    private void retryEmpty(View v) {
        if (onEmptyClick != null) {
            // The listener receives null instead of the tapped view, so it must not depend on its
            // argument.
            onEmptyClick.onClick(null);
        }
    }

    @Override
    public void init(Context context) {
        expandListView = findViewById(R.id.expand_view);
        expandListView.setGroupIndicator(null);
        // Inflated without a parent so the list can take it as a header; as a result, the root
        // layout params from the XML are not applied.
        headView = LayoutInflater.from(context).inflate(R.layout.view_ai_relation_head, null);
        aiLabelView = headView.findViewById(R.id.aiLabel);
        // Starts limited to one line, matching the state setLabel gives the toggle, with open
        // showing.
        aiLabelView.setMaxLines(1);
        open = headView.findViewById(R.id.open);
        close = headView.findViewById(R.id.close);
        open.setOnClickListener(v -> openHeadClick(v));
        close.setOnClickListener(v -> closeHeadClick(v));
        // The header is attached here once; setLabel and showEmpty later remove or re-add it.
        expandListView.addHeaderView(headView);
        // 设置标题吸顶
        View view = LayoutInflater.from(context).inflate(R.layout.item_ai_search_parent, null);
        expandListView.setHeaderView(view);
        emptyView = findViewById(R.id.ai_empty);
        // The retry button id comes from another library's resource class; tapping it forwards to
        // retryEmpty.
        findViewById(com.baidu.ufosdk.R.id.restart).setOnClickListener(v -> retryEmpty(v));
    }

    /**
     * Works like setListAdapter, except that showAll also needs show to be true and a new adapter
     * is made on each call.
     */
    public void setBrandList(AiSearchModel model, boolean show) {
        showSuccess();
        // showAll decides whether the brands collapse into one row and whether the company group
        // is added.
        boolean showAll = show && model.getEntList() != null && !ListUtil.isEmpty(model.getEntList().getResultList());
        ArrayList<AiListTitleData> parent = new ArrayList<>();
        Map child = new HashMap<>();
        if (model.getBrandList() != null && !ListUtil.isEmpty(model.getBrandList().getList())) {
            AiListTitleData parentTitle = new AiListTitleData();
            parentTitle.setBrand(true);
            // The title carries the server total, not the size of the list held here.
            parentTitle.setNum(model.getBrandList().getTotal());
            parent.add(parentTitle);
            // With showAll the brand group holds a single row: the first brand, with the second
            // chained through setNextItem. For example, three brands give one row holding brands 0
            // and 1, and brand 2 is not shown.
            if (showAll && model.getBrandList().getList().size() > 2) {
                ArrayList<AiSearchBrandItemModel> brandList = new ArrayList<>();
                if (showAll) {
                    AiSearchBrandItemModel item = model.getBrandList().getList().get(0);
                    item.setNextItem(model.getBrandList().getList().get(1));
                    brandList.add(item);
                    child.put(parentTitle, brandList);
                } else {
                    brandList.addAll(model.getBrandList().getList().subList(0, 2));
                    child.put(parentTitle, brandList);
                }
            } else {
                if (showAll) {
                    AiSearchBrandItemModel item = model.getBrandList().getList().get(0);
                    ArrayList<AiSearchBrandItemModel> brandList = new ArrayList<>();
                    if (model.getBrandList().getList().size() == 2) {
                        item.setNextItem(model.getBrandList().getList().get(1));
                    }
                    brandList.add(item);
                    child.put(parentTitle, brandList);
                } else {
                    // Without showAll, every brand gets its own row.
                    child.put(parentTitle, model.getBrandList().getList());
                }
            }
        }
        int totalPage = 1;
        if (showAll && model.getEntList() != null && !ListUtil.isEmpty(model.getEntList().getResultList())) {
            AiListTitleData companyTitle = new AiListTitleData();
            companyTitle.setBrand(false);
            companyTitle.setNum(model.getEntList().getResultList().size());
            parent.add(companyTitle);
            child.put(companyTitle, model.getEntList().getResultList());
            // Ten companies per page, rounded up: 25 companies give 1 + 24/10 = 3 pages, 10 give 1
            // and 11 give 2; with no company group it stays 1.
            totalPage += (model.getEntList().getResultList().size() - 1) / 10;
        }
        AiSearchAdapter adapter = new AiSearchAdapter(getContext(), expandListView, parent, child, showAll);
        adapter.setPageAll(totalPage);
        expandListView.setAdapter(adapter);
        // With a single group, taps are swallowed so that group stays open.
        expandListView.setOnGroupClickListener(new AiResultRelationView$2(this, parent));
        expandListView.setOnBCardScrollListener(new AiResultRelationView$3(this, adapter));
        // Expands positions up to the list's item count so the groups start open.
        for (int i = 0, count = expandListView.getCount(); i < count; i++) {
            expandListView.expandGroup(i);
        }
    }


    public void setLabel(List<String> label) {
        // A null or empty label list removes the header from the list, not just hides it, so it
        // takes no row.
        if (ListUtil.isEmpty(label)) {
            headView.setVisibility(GONE);
            expandListView.removeHeaderView(headView);
            expandListView.requestLayout();
            return;
        }
        // Re-adds the header if showEmpty or an earlier empty label removed it.
        if (!expandListView.isHasHead(headView)) {
            expandListView.addHeaderView(headView);
            expandListView.requestLayout();
        }
        headView.setVisibility(VISIBLE);
        // The toggle appears only for more than two labels; with one or two labels, both buttons
        // stay hidden.
        if (label.size() > 2) {
            open.setVisibility(VISIBLE);
            close.setVisibility(GONE);
        } else {
            open.setVisibility(GONE);
            close.setVisibility(GONE);
        }
        aiLabelView.setDataList(label);
    }


    public void setListAdapter(AiSearchModel model) {
        showSuccess();
        // Here showAll depends only on the company list being non-empty; the groups and page count
        // are built as in setBrandList.
        boolean showAll = model.getEntList() != null && !ListUtil.isEmpty(model.getEntList().getResultList());
        ArrayList<AiListTitleData> parent = new ArrayList<>();
        Map child = new HashMap<>();
        if (model.getBrandList() != null && !ListUtil.isEmpty(model.getBrandList().getList())) {
            AiListTitleData parentTitle = new AiListTitleData();
            parentTitle.setBrand(true);
            parentTitle.setNum(model.getBrandList().getTotal());
            parent.add(parentTitle);
            if (showAll && model.getBrandList().getList().size() > 2) {
                ArrayList<AiSearchBrandItemModel> brandList = new ArrayList<>();
                if (showAll) {
                    AiSearchBrandItemModel item = model.getBrandList().getList().get(0);
                    item.setNextItem(model.getBrandList().getList().get(1));
                    brandList.add(item);
                    child.put(parentTitle, brandList);
                } else {
                    brandList.addAll(model.getBrandList().getList().subList(0, 2));
                    child.put(parentTitle, brandList);
                }
            } else {
                if (showAll) {
                    AiSearchBrandItemModel item = model.getBrandList().getList().get(0);
                    ArrayList<AiSearchBrandItemModel> brandList = new ArrayList<>();
                    if (model.getBrandList().getList().size() == 2) {
                        item.setNextItem(model.getBrandList().getList().get(1));
                    }
                    brandList.add(item);
                    child.put(parentTitle, brandList);
                } else {
                    child.put(parentTitle, model.getBrandList().getList());
                }
            }
        }
        int totalPage = 1;
        if (showAll && model.getEntList() != null && !ListUtil.isEmpty(model.getEntList().getResultList())) {
            AiListTitleData companyTitle = new AiListTitleData();
            companyTitle.setBrand(false);
            companyTitle.setNum(model.getEntList().getResultList().size());
            parent.add(companyTitle);
            child.put(companyTitle, model.getEntList().getResultList());
            totalPage += (model.getEntList().getResultList().size() - 1) / 10;
        }
        // The adapter is built on the first call; later calls update the page count, groups and
        // data in place.
        if (adapter == null) {
            // The scroll listener is registered only with this first adapter; it reads the field
            // at scroll time, so it keeps working after the in-place updates.
            adapter = new AiSearchAdapter(getContext(), expandListView, parent, child, showAll);
            adapter.setPageAll(totalPage);
            expandListView.setAdapter(adapter);
            expandListView.setOnBCardScrollListener(new AiResultRelationView$1(this));
        } else {
            // All setters run before notifyDataSetChanged so the redraw reads the new groups, data
            // and page count together.
            adapter.setShowAll(showAll);
            adapter.setPageAll(totalPage);
            adapter.setParent(parent);
            adapter.setDatas(child);
            adapter.notifyDataSetChanged();
        }
        // Runs after either branch so groups added by an update also open.
        for (int i = 0, count = expandListView.getCount(); i < count; i++) {
            expandListView.expandGroup(i);
        }
    }

    public void setOnEmptyClick(View.OnClickListener onEmptyClick) {
        this.onEmptyClick = onEmptyClick;
    }

    /**
     * The header is removed too; showSuccess does not restore it, only setLabel does.
     */
    public void showEmpty() {
        emptyView.setVisibility(VISIBLE);
        expandListView.setVisibility(GONE);
        headView.setVisibility(GONE);
        expandListView.removeHeaderView(headView);
        expandListView.requestLayout();
    }

    /**
     * Called at the start of both build methods so a previous empty state is cleared before data
     * is shown.
     */
    private void showSuccess() {
        emptyView.setVisibility(GONE);
        expandListView.setVisibility(VISIBLE);
    }
}
