/*
 * Shows payment goods options as a horizontal selectable list, keeping the selected one as a flag
 * on each data item. setData marks the initial choice and stores the list. It then configures the
 * HorizontalView and attaches an adapter whose click handler moves the selection, refreshes the
 * list and notifies the optional listener. getSelectData reads the selection back from the stored
 * list. dialog, eventName and pageId are plain properties for callers.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.ParamChecks;
import com.baidu.newbridge.SelectableListAdapter;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public final class BusinessPayTypeView extends BaseView {

    /**
     * Stays null until setData receives a non-empty list; getDataList reports an error while it is
     * null.
     */
    public List<BusinessPayGoodsData> dataList;

    public OnItemClickListener onItemClickListener;

    public boolean dialog = true; //默认在dialog中使用
    /**
     * Defaults to empty; setEventName rejects null.
     */
    public String eventName = "";
    public String pageId;

    public interface OnItemClickListener {

        void onItemClick(BusinessPayGoodsData data);

    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_bus_pay_type;
    }

    @Override
    public void init(Context context) {

    }

    public BusinessPayTypeView(Context context) {
        super(context);
    }

    public BusinessPayTypeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BusinessPayTypeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

    }

    /**
     * If ListUtil.isEmpty reports the list empty, nothing changes. Selection compares references:
     * with list [a, b, c] and latestGoods b, only b is selected. An equal copy of b, or null,
     * leaves all three unselected.
     */
    public final void setData(final List<BusinessPayGoodsData> list, BusinessPayGoodsData latestGoods) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (BusinessPayGoodsData data : list) {
            data.setSelect(data == latestGoods);
        }
        setDataList(list);
        ((HorizontalView) findViewById(R.id.horizontalView)).setTitleVisibility(8);
        ((HorizontalView) findViewById(R.id.horizontalView)).setContentLeftPadding(0);
        ((HorizontalView) findViewById(R.id.horizontalView)).addFooterView(new TextView(getContext()), 10);
        // The adapter shares the same list object, so the select flags set above and in the click
        // handler are what it displays.
        final SelectableListAdapter adapter = new SelectableListAdapter(getContext(), list);
        // Clearing every other flag by reference leaves only the clicked object selected. The
        // refresh runs before the listener call, so the listener sees the new state.
        adapter.setOnItemClickListener((obj, position) -> {
            for (BusinessPayGoodsData data : list) {
                data.setSelect(data == obj);
            }
            adapter.notifyDataChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick((BusinessPayGoodsData) obj);
            }
        });

        ((HorizontalView) findViewById(R.id.horizontalView)).setAdapter(null, adapter);
    }

    /**
     * Returns the first selected entry, or null if none is selected. It goes through getDataList,
     * so it reports an error if setData never stored a list.
     */
    public final BusinessPayGoodsData getSelectData() {
        for (BusinessPayGoodsData data : getDataList()) {
            if (data.isSelect()) {
                return data;
            }
        }
        return null;
    }

    public final List<BusinessPayGoodsData> getDataList() {
        List<BusinessPayGoodsData> list = this.dataList;
        if (list != null) {
            return list;
        }
        // Reports through ParamChecks that dataList is read before any list was stored.
        ParamChecks.throwUninitializedPropertyAccessException("dataList");
        return null;
    }

    public final void setDataList(List<BusinessPayGoodsData> list) {
        // Rejects null, which keeps dataList non-null once it is set.
        ParamChecks.checkNotNullParameter(list, "<set-?>");
        this.dataList = list;
    }

    /**
     * Delegates to the HorizontalView, centering the item at position.
     */
    public final void scrollCenter(int position) {
        ((HorizontalView) findViewById(R.id.horizontalView)).scrollCenter(position);
    }

    public final OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final boolean isDialog() {
        return this.dialog;
    }

    public final void setDialog(boolean z) {
        this.dialog = z;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final void setEventName(String name) {
        ParamChecks.checkNotNullParameter(name, "<set-?>");
        this.eventName = name;
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
