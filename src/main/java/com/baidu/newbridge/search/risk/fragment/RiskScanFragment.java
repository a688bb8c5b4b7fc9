/*
 * Shows a paged list of risk-scan search results, for companies or for people depending on the
 * fragment tag. initFragment creates the presenter, reads the search key and sets the type and
 * empty-list text. intData then gives the presenter the query, type and the host activity's
 * condition and starts the request. refreshData repeats this when the query or condition changes.
 * When a RiskScanListModel arrives, or request code 1 fails, a tip shows the result count in red,
 * and views are looked up through a per-fragment cache cleared in onDestroyView.
 */
package com.baidu.newbridge.search.risk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ScreenUtil;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.ScrollToTopTask;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.risk.IRiskScanView;
import com.baidu.newbridge.search.risk.activity.RiskScanListActivity;
import com.baidu.newbridge.search.risk.model.RiskScanListModel;
import com.baidu.newbridge.search.risk.presenter.RiskScanPresenter;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RiskScanFragment extends LoadingBaseFragment implements IRiskScanView {


    public String query;
    public String condition;
    /**
     * "1" for the company tab and "2" otherwise; it is passed to the presenter as its tag.
     */
    public String type;
    public RiskScanPresenter presenter;


    private void initListView() {
        ((PageListView) _$_findCachedViewById(R.id.list_view)).setEmptyImage(R.drawable.empty_company_list,
                ScreenUtil.dip2px(78.3F), ScreenUtil.dip2px(78.3F));
        // Only type "2" gets the people-risk empty text; any other value, null included, gets the
        // company text, since areEqual compares null safely.
        if (Intrinsics.areEqual("2", type)) {
            ((PageListView) _$_findCachedViewById(R.id.list_view)).setEmpty("抱歉，没有相关人员风险",
                    "输入更准确的人名，重新搜索");
        } else {
            ((PageListView) _$_findCachedViewById(R.id.list_view)).setEmpty("抱歉，没有相关公司风险",
                    "输入更准确的公司名，重新搜索");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_risk_scan;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        presenter = new RiskScanPresenter(this);
        Bundle arguments = getArguments();
        // With no arguments bundle the query stays null.
        query = arguments == null ? null : arguments.getString("searchKey");
        // Any tag other than "TAB_COMPANY", null included, yields "2".
        type = Intrinsics.areEqual("TAB_COMPANY", getFragmentTag()) ? "1" : "2";
        // Must run after type is set, because the empty-list text is chosen from type.
        initListView();
    }

    @Override
    public void intData() {
        if (presenter != null) {
            presenter.setQuery(query);
        }
        if (presenter != null) {
            presenter.setTag(type);
        }
        BABaseActivity activity = mActivity;
        // The condition is read only from a RiskScanListActivity host; any other host gives the
        // presenter a null condition.
        RiskScanListActivity riskActivity = activity instanceof RiskScanListActivity ? (RiskScanListActivity) activity : null;
        if (presenter != null) {
            presenter.setF(riskActivity == null ? null : riskActivity.getCondition());
        }
        if (presenter != null) {
            PageListView list_view = (PageListView) _$_findCachedViewById(R.id.list_view);
            // Throws if the list view cannot be found, so this needs the fragment's view to exist.
            Intrinsics.checkNotNullExpressionValue(list_view, "list_view");
            presenter.startRequest(list_view);
        }
        ((TextView) _$_findCachedViewById(R.id.tip_tv)).setVisibility(View.GONE);
    }


    @Override
    public void onSuccess(Object obj) {
        // The default interface handling runs first, then the count tip is set from the model's
        // total.
        IRiskScanView.DefaultImpls.onSuccess(this, obj);
        if (obj instanceof RiskScanListModel) {
            RiskScanListModel listModel = (RiskScanListModel) obj;
            setTipContent(listModel.getTotal());
        }
    }

    @Override
    public void onSuccessList(List<?> list) {
        IRiskScanView.DefaultImpls.onSuccessList(this, list);
    }

    @Override
    public Context getRiskScanContext() {
        return mActivity;
    }

    @Override
    public NewHoldPageListView getListView() {
        return IRiskScanView.DefaultImpls.getListView(this);
    }

    @Override
    public void onFailed(int requestCode, int errorNo, String errorMessage) {
        IRiskScanView.DefaultImpls.onFailed(this, requestCode, errorNo, errorMessage);
        // Only request code 1 resets the tip to a zero count; other failures leave the tip as it
        // was.
        if (requestCode == 1) {
            setTipContent(0);
        }
    }

    /**
     * 设置提示
     */
    private void setTipContent(int total) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("搜索到 ");
        // For a total of 25 the tip reads "搜索到 25 个相关结果" with 25 in red.
        builder.append(SpanStringUtils.getString(String.valueOf(total), "#FF1111"));
        builder.append(" 个相关结果");
        ((TextView) _$_findCachedViewById(R.id.tip_tv)).setText(builder);
        ((TextView) _$_findCachedViewById(R.id.tip_tv)).setVisibility(View.VISIBLE);
    }

    @Override
    public void conditionResult(LinkedHashMap<String, ConditionItemModel> conditionItemList) {
        IRiskScanView.DefaultImpls.conditionResult(this, conditionItemList);
    }

    public final String getCondition() {
        return condition;
    }

    public final String getQuery() {
        return query;
    }

    public final RiskScanPresenter getPresenter() {
        return presenter;
    }

    public final String getType() {
        return type;
    }

    public final void setCondition(String condition) {
        this.condition = condition;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final void setPresenter(RiskScanPresenter presenter) {
        this.presenter = presenter;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void refreshData(String condition, String query) {
        // Does nothing when both query and condition are unchanged; TextUtils.equals treats two
        // nulls as equal, so null to null counts as unchanged.
        if (!(TextUtils.equals(this.query, query) && TextUtils.equals(this.condition, condition))) {
            View tipView = _$_findCachedViewById(R.id.tip_tv);
            // Without a view hierarchy the call is ignored, and the new query and condition are
            // not stored either.
            if (tipView != null) {
                ((TextView) _$_findCachedViewById(R.id.tip_tv)).setVisibility(View.GONE);
                this.query = query;
                this.condition = condition;
                if (presenter != null) {
                    // Condition, query and tag are all set before startRequest so the new request
                    // uses them.
                    presenter.setF(condition);
                }
                if (presenter != null) {
                    presenter.setQuery(this.query);
                }
                if (presenter != null) {
                    presenter.setTag(type);
                }
                if (presenter != null) {
                    PageListView list_view = (PageListView) _$_findCachedViewById(R.id.list_view);
                    Intrinsics.checkNotNullExpressionValue(list_view, "list_view");
                    presenter.startRequest(list_view);
                }
                ((PageListView) _$_findCachedViewById(R.id.list_view)).postDelayed(new ScrollToTopTask(this), 100L);
            }
        }
    }

    /**
     * Moves the list selection back to the first row; throws if the fragment is null.
     */
    public static final void scrollListToTop(RiskScanFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((PageListView) fragment._$_findCachedViewById(R.id.list_view)).getListView().setSelection(0);
    }

    /**
     * Maps view ids to views already found in the current view hierarchy.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from the destroyed hierarchy from being returned after
        // the view is recreated.
        _$_clearFindViewByIdCache();
    }
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Returns the cached view if present; otherwise searches getView(), caches only a non-null hit
     * and returns null when there is no root view or no match.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
