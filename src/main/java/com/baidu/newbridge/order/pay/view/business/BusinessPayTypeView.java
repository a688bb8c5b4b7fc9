/*
 * Shows a horizontal strip of goods options, tracks which one is selected, and shows a tip line
 * and coupon panel for that choice. setData marks a first selection, binds a
 * BusinessPayValueAdapter to the horizontal list and sends item clicks to handleDataItemClick.
 * handleDataItemClick moves the select flag, refreshes the adapter, stores selectPayData and then
 * re-runs setTipContent and seTime. setTipContent also notifies the PayTypeSelectedListener, so
 * the listener fires from setData, from clicks and from scrollCenter. Child views come from an
 * id-keyed cache through _$_findCachedViewById.
 */
package com.baidu.newbridge.order.pay.view.business;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.order.pay.adapter.BusinessPayValueAdapter;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.order.pay.view.business.coupon.view.BusinessPayCouponView;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BusinessPayTypeView extends BaseView {
    public List<BusinessPayGoodsData> dataList;
    public String eventName;
    /**
     * Holds the current choice; setData stores the given selectData here even when the list is
     * empty and it returns early.
     */
    public BusinessPayGoodsData selectPayData;
    public String pageId;
    public PayTypeSelectedListener payTypeSelectedListener;
    /**
     * Caches child views by resource id so repeated lookups skip findViewById.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public BusinessPayTypeView(Context context) {
        super(context);
    }

    public BusinessPayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessPayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_business_pay_type;
    }

    public List<BusinessPayGoodsData> getDataList() {
        return dataList;
    }

    public void setDataList(List<BusinessPayGoodsData> dataList) {
        this.dataList = dataList;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public PayTypeSelectedListener getPayTypeSelectedListener() {
        return payTypeSelectedListener;
    }

    public void setPayTypeSelectedListener(PayTypeSelectedListener payTypeSelectedListener) {
        this.payTypeSelectedListener = payTypeSelectedListener;
    }

    public BusinessPayGoodsData getSelectData() {
        return selectPayData;
    }

    /**
     * Shows the tip and fires the listener for the item at pos, and centers it, but leaves the
     * select flags and selectPayData unchanged; pos must be a valid index into dataList.
     */
    public void scrollCenter(int pos) {
        setTipContent(dataList != null ? dataList.get(pos) : null);
        ((HorizontalView) _$_findCachedViewById(R.id.horizontalView)).scrollCenter(pos);
    }

    public void setCouponSelectListener(BusinessPayCouponView.CouponSelectListener couponSelectListener) {
        ((BusinessPayCouponView) _$_findCachedViewById(R.id.pay_coupon_view)).setCouponSelectListener(couponSelectListener);
    }

    public String getUserCouponCode() {
        return ((BusinessPayCouponView) _$_findCachedViewById(R.id.pay_coupon_view)).getUserCouponCode();
    }

    public BusinessPayGoodsData getSelectPayData() {
        return selectPayData;
    }

    public void setSelectPayData(BusinessPayGoodsData selectPayData) {
        this.selectPayData = selectPayData;
    }

    /**
     * When the list is empty, only selectPayData changes, and dataList and the views keep their
     * old state.
     */
    public void setData(final List<BusinessPayGoodsData> data1, BusinessPayGoodsData selectData) {
        this.selectPayData = selectData;
        if (ListUtil.isEmpty(data1)) {
            return;
        }
        // Only the chosen item is flagged here; flags already set on other items in the list are
        // not cleared.
        if (selectData != null) {
            selectData.setSelect(true);
        } else {
            // With no selectData and items [A, B], A is flagged and later becomes selectPayData.
            data1.get(0).setSelect(true);
        }
        this.dataList = data1;

        ((HorizontalView) _$_findCachedViewById(R.id.horizontalView)).setTitleVisibility(GONE);
        ((HorizontalView) _$_findCachedViewById(R.id.horizontalView)).setContentLeftPadding(0);
        ((HorizontalView) _$_findCachedViewById(R.id.horizontalView)).addFooterView(new TextView(getContext()), 10);
        final BusinessPayValueAdapter adapter = new BusinessPayValueAdapter(getContext(), data1);

        // The click handler captures this list and adapter, so a later setData call binds a new
        // pair without touching this one.
        adapter.setOnItemClickListener((obj, position) -> handleDataItemClick(data1, adapter, this, obj, position));
        ((HorizontalView) _$_findCachedViewById(R.id.horizontalView)).setAdapter(null, adapter);
        if (selectData == null) {
            // dataList was just set to data1, so this picks the same first item that was flagged
            // above.
            this.selectPayData = dataList != null ? dataList.get(0) : null;
            setTipContent(selectPayData);
            seTime(selectPayData);
        } else {
            setTipContent(selectData);
            seTime(selectData);
        }
    }

    private void seTime(BusinessPayGoodsData businessPayGoodsData) {
        ((BusinessPayCouponView) _$_findCachedViewById(R.id.pay_coupon_view)).setCoupon(businessPayGoodsData);
    }

    /**
     * Handles null by hiding the tip, but the listener below is still called with null.
     */
    private void setTipContent(BusinessPayGoodsData position) {
        if (position == null) {
            ((TextView) _$_findCachedViewById(R.id.tipTv)).setVisibility(GONE);
            return;
        }

        // With only a renew text it is shown raw, and with only a time it gets the date prefix.
        // With both, e.g. time "X" and desc "Y", the text becomes the prefix, "X", a comma and
        // "Y".
        if (!TextUtils.isEmpty(position.getEffectiveTimeStr()) || !TextUtils.isEmpty(position.getRenewDesc())) {
            ((TextView) _$_findCachedViewById(R.id.tipTv)).setVisibility(VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.tipTv)).setHighlightColor(getResources().getColor(android.R.color.transparent));
            ((TextView) _$_findCachedViewById(R.id.tipTv)).setMovementMethod(LinkMovementMethod.getInstance());
            if (TextUtils.isEmpty(position.getEffectiveTimeStr())) {
                ((TextView) _$_findCachedViewById(R.id.tipTv)).setText(position.getRenewDesc());
            } else if (TextUtils.isEmpty(position.getRenewDesc())) {
                ((TextView) _$_findCachedViewById(R.id.tipTv)).setText("有效日期：" + position.getEffectiveTimeStr());
            } else {
                SpannableStringBuilder spanAll = new SpannableStringBuilder();
                spanAll.append("有效日期：" + position.getEffectiveTimeStr() + "，" + position.getRenewDesc());
                // The notice icon is added only for auto-pay items with renew info, and tapping it
                // opens the explanation dialog.
                if (position.isAutoPay() && !TextUtils.isEmpty(position.getRenewInfo())) {
                    spanAll.append(SpanStringUtils.getClickImgSpan(getContext(), R.drawable.icon_pay_bus_notice,
                            ScreenUtil.dip2px(11.0f), ScreenUtil.dip2px(3.0f),
                            v -> showAutoPayNoticeDialog(this, position, v)));
                }
                ((TextView) _$_findCachedViewById(R.id.tipTv)).setText(spanAll);
            }
        } else {
            ((TextView) _$_findCachedViewById(R.id.tipTv)).setVisibility(GONE);
        }

        // Runs whether the tip is shown or hidden, so every selection change reaches the listener.
        if (payTypeSelectedListener != null) {
            payTypeSelectedListener.onPayTypeSelectedListener(position);
        }
    }

    public interface PayTypeSelectedListener {
        void onPayTypeSelectedListener(BusinessPayGoodsData selectGoods);
    }

    private static void handleDataItemClick(List list, BusinessPayValueAdapter adapter, BusinessPayTypeView payTypeView, Object obj, int position) {
        // Clicks on a disabled item show a toast and stop. Clicks on the already-selected item
        // stop silently, so the listener does not fire twice for it.
        if (obj instanceof BusinessPayGoodsData && (((BusinessPayGoodsData) obj).isDisable() || ((BusinessPayGoodsData) obj).isSelect())) {
            if (((BusinessPayGoodsData) obj).isDisable()) {
                ToastUtil.showToastShortCenter("准备中，敬请期待");
            }
            return;
        }
        // Compares by identity, so only the clicked instance stays flagged even if another item is
        // equal to it.
        for (Object o : list) {
            ((BusinessPayGoodsData) o).setSelect(o == obj);
        }
        adapter.notifyDataSetChanged();

        // selectPayData must be set before seTime, which reads it to update the coupon view.
        payTypeView.selectPayData = (BusinessPayGoodsData) obj;
        payTypeView.setTipContent((BusinessPayGoodsData) obj);
        payTypeView.seTime(payTypeView.selectPayData);
    }

    private static void showAutoPayNoticeDialog(BusinessPayTypeView payTypeView, BusinessPayGoodsData data, View v) {
        CustomAlertDialog dialog = new CustomAlertDialog(payTypeView.getContext());
        dialog.setTitle("自动续费说明");
        // The dialog body is the item's renew info, the same text whose presence made the icon
        // appear.
        dialog.setMessage(data.getRenewInfo(), true);
        dialog.setPositiveButton("我知道了", null);
        dialog.show();
    }

    /**
     * After clearing, the next lookup of each id calls findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    // Looks a child view up once and caches it by id.
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(i);
        // A lookup that finds nothing is not cached, so it is retried on the next call.
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            }
        }
        return view;
    }

}
