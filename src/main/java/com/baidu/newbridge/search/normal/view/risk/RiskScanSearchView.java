/*
 * Builds the panel shown under the risk-scan search box. It has three parts: a local
 * search-history list, a server-fed browsing-history list, and a row of hot-search guide words.
 * init configures the history view and requests the browsing history, building one tappable row
 * per returned item. It then loads the guide words, but only when the host is a
 * SearchResultActivity. Tapping a browsing row goes through a login check and then opens an
 * enterprise or person risk page. Search-history terms are stored through DataManger under the
 * RiskScanSearchHistoryModel class, and saveHistory and setHistoryData read that store back; view
 * lookups go through the lazily filled _$_findViewCache.
 */
package com.baidu.newbridge.search.normal.view.risk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.baidu.newbridge.boss.risk.utils.BossRiskCheckManger;
import com.baidu.newbridge.company.utils.RiskCheckManger;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.search.adapter.NewHotWordView;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.search.normal.view.SearchHistoryView;
import com.baidu.newbridge.search.risk.model.RiskScanBrowsingHistoryItemModel;
import com.baidu.newbridge.search.risk.model.RiskScanBrowsingHistoryModel;
import com.baidu.newbridge.search.risk.model.RiskScanSearchHistoryModel;
import com.baidu.newbridge.search.risk.request.RiskScanRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* 风险扫描搜索框下面的内容 */
public final class RiskScanSearchView extends BaseView {
    /**
     * Created in init and used there once to fetch the browsing history.
     */
    public RiskScanRequest riskScanRequest;
    /**
     * Found by initAutoView with a plain findViewById; onShotGuideSuccess asserts it is non-null
     * before making it visible.
     */
    public HorizontalScrollView hotSearchGuideScroll;
    public AddLinearLayout hotSearchGuideLayout;
    /**
     * Receives the text of a tapped search-history entry; it may be null, and onHistoryTextClick
     * checks that before invoking it.
     */
    public Function1<? super String, Unit> searchHistoryClickListener;
    /**
     * Maps a view id to its view, filled on first lookup by _$_findCachedViewById.
     */
    public Map<Integer, View> _$_findViewCache;

    public RiskScanSearchView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // If a lookup already created this map during the super constructor, that map is replaced
        // here; later lookups then find and cache the views again.
        this._$_findViewCache = new LinkedHashMap();
    }

    public RiskScanSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    public RiskScanSearchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
    }

    /**
     * Appends one browsing-history row to liu_lan_his_layout: a 47dp-high row with a 26dp rounded
     * head image and a single-line title ellipsized at the end. z marks the last item; when it is
     * false, a 1px grey divider is added under the row.
     */
    final void createItemView(final RiskScanBrowsingHistoryItemModel riskScanBrowsingHistoryItemModel, boolean z) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setBackgroundResource(R.drawable.bg_boss_detail_card);
        // In Android, orientation 0 is horizontal, width -1 is MATCH_PARENT and vertical gravity
        // 16 centres the children vertically.
        linearLayout.setOrientation(0);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtil.dip2px(47.0f)));
        linearLayout.setVerticalGravity(16);
        TextHeadImage textHeadImage = new TextHeadImage(getContext());
        textHeadImage.setCorner(ScreenUtil.dip2px(3.0f));
        textHeadImage.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dip2px(26.0f), ScreenUtil.dip2px(26.0f)));
        TextView textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(13.0f);
        textView.setTextColor(Color.parseColor("#1F1F1F"));
        textView.setPadding(ScreenUtil.dip2px(6.0f), 0, ScreenUtil.dip2px(11.0f), 0);
        // Only type "ent" uses the enterprise name, logo and logo word. Any other type, null
        // included, is shown as a person, and the person's name also serves as the head image's
        // text fallback.
        if (Intrinsics.areEqual("ent", riskScanBrowsingHistoryItemModel.getType())) {
            textView.setText(riskScanBrowsingHistoryItemModel.getEntName());
            textHeadImage.showHeadImg(riskScanBrowsingHistoryItemModel.getEntLogo(), riskScanBrowsingHistoryItemModel.getEntLogoWord());
        } else {
            textView.setText(riskScanBrowsingHistoryItemModel.getPersonName());
            textHeadImage.showHeadImgOrFirstText(riskScanBrowsingHistoryItemModel.getLogo(), riskScanBrowsingHistoryItemModel.getPersonName());
        }
        linearLayout.addView(textHeadImage);
        linearLayout.addView(textView);
        ((LinearLayout) _$_findCachedViewById(R.id.liu_lan_his_layout)).addView(linearLayout);
        if (!z) {
            // divider between items, except after the last one
            View view = new View(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
            view.setBackgroundColor(Color.parseColor("#E0E0E0"));
            ((LinearLayout) _$_findCachedViewById(R.id.liu_lan_his_layout)).addView(view);
        }
        // The model and this view are captured, so each row opens its own entry.
        linearLayout.setOnClickListener(clicked -> onHistoryItemClick(riskScanBrowsingHistoryItemModel, this, clicked));
    }

    /**
     * Defers the action to LoginCheck, whose callback reports whether the user is logged in.
     */
    public static final void onHistoryItemClick(final RiskScanBrowsingHistoryItemModel riskScanBrowsingHistoryItemModel, final RiskScanSearchView riskScanSearchView, View view) {
        Intrinsics.checkNotNullParameter(riskScanBrowsingHistoryItemModel, "$model");
        Intrinsics.checkNotNullParameter(riskScanSearchView, "this$0");
        LoginCheck.check(loggedIn -> openRiskAfterLogin(riskScanBrowsingHistoryItemModel, riskScanSearchView, loggedIn));
    }

    /**
     * Does nothing when z (logged in) is false. Enterprise entries open the risk H5 page; for pid
     * 123 the URL is the B2B host plus "/m/risk/index?from=0&pid=123&tab=0". Other entries open
     * the person risk page by person id with "self". Both calls pass 5101 and the matching scan
     * pay type.
     */
    public static final void openRiskAfterLogin(RiskScanBrowsingHistoryItemModel riskScanBrowsingHistoryItemModel, RiskScanSearchView riskScanSearchView, boolean z) {
        Intrinsics.checkNotNullParameter(riskScanBrowsingHistoryItemModel, "$model");
        Intrinsics.checkNotNullParameter(riskScanSearchView, "this$0");
        if (z) {
            if (Intrinsics.areEqual("ent", riskScanBrowsingHistoryItemModel.getType())) {
                new RiskCheckManger().openRiskH5(riskScanSearchView.getContext(), riskScanBrowsingHistoryItemModel.getPid(), BridgeGatewayApi.getB2BHost() + "/m/risk/index?from=0&pid=" + riskScanBrowsingHistoryItemModel.getPid() + "&tab=0", 5101, PayType.RISK_SCAN_COMPANY);
                return;
            }
            new BossRiskCheckManger().openBossRisk(riskScanSearchView.getContext(), riskScanBrowsingHistoryItemModel.getPersonId(), "self", 5101, PayType.RISK_SCAN_PERSON);
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored object is not a
     * RiskScanSearchHistoryModel, so callers treat either case as no history.
     */
    private final RiskScanSearchHistoryModel getHistory() {
        Object history = DataManger.getInstance().get(RiskScanSearchHistoryModel.class);
        if (!(history instanceof RiskScanSearchHistoryModel)) {
            history = null;
        }
        return (RiskScanSearchHistoryModel) history;
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Answers from the cache when it can; otherwise it calls findViewById and caches only non-null
     * results, so a missing id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    public final Function1<String, Unit> getSearchHistoryClickListener() {
        // Unchecked cast from the wildcard type stored in the field to the exact type returned.
        return (Function1<String, Unit>) this.searchHistoryClickListener;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_risk_scan_search;
    }

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "p0");
        RiskScanRequest.Companion companion = RiskScanRequest.Companion;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        this.riskScanRequest = new RiskScanRequest(context2);
        ((SearchHistoryView) _$_findCachedViewById(R.id.search_history_view)).setTitle("搜索历史");
        ((SearchHistoryView) _$_findCachedViewById(R.id.search_history_view)).setMaxLines(1);
        ((SearchHistoryView) _$_findCachedViewById(R.id.search_history_view)).showDelete(true);
        ((SearchHistoryView) _$_findCachedViewById(R.id.search_history_view)).setVisibility(View.GONE);
        ((SearchHistoryView) _$_findCachedViewById(R.id.search_history_view)).setOnDeleteListener(() -> onHistoryDelete(this));
        ((SearchHistoryView) _$_findCachedViewById(R.id.search_history_view)).setOnAutoTextItemClickListener(view -> onHistoryTextClick(this, view));
        RiskScanRequest riskScanRequest = this.riskScanRequest;
        if (riskScanRequest != null) {
            // On success with a null or empty list, the browsing section is hidden. Otherwise it
            // is made visible and each item gets a row; isLast is true only at the final index.
            // For three items, indices 0 and 1 get dividers and index 2 does not.
            riskScanRequest.browsingHistory(new NetworkRequestCallBack<RiskScanBrowsingHistoryModel>() {
                @Override
                public void onSuccess(RiskScanBrowsingHistoryModel riskScanBrowsingHistoryModel) {
                    int index = 0;
                    if (riskScanBrowsingHistoryModel != null && !ListUtil.isEmpty(riskScanBrowsingHistoryModel.getList())) {
                        ((LinearLayout) RiskScanSearchView.this._$_findCachedViewById(R.id.liu_lan_his_layout)).setVisibility(View.VISIBLE);
                        List<RiskScanBrowsingHistoryItemModel> list = riskScanBrowsingHistoryModel.getList();
                        Intrinsics.checkNotNull(list);
                        for (RiskScanBrowsingHistoryItemModel riskScanBrowsingHistoryItemModel : list) {
                            RiskScanSearchView riskScanSearchView = RiskScanSearchView.this;
                            List<RiskScanBrowsingHistoryItemModel> list2 = riskScanBrowsingHistoryModel.getList();
                            Intrinsics.checkNotNull(list2);
                            boolean isLast = true;
                            // The list is re-read on each pass only to compare the running index
                            // with its last position.
                            if (index != list2.size() - 1) {
                                isLast = false;
                            }
                            riskScanSearchView.createItemView(riskScanBrowsingHistoryItemModel, isLast);
                            index++;
                        }
                        return;
                    }
                    ((LinearLayout) RiskScanSearchView.this._$_findCachedViewById(R.id.liu_lan_his_layout)).setVisibility(View.GONE);
                }
            });
        }
        // Runs right after the browsing request is sent, not from its callback.
        initAutoView();
    }

    /**
     * Clears the stored search history and records a click event for the delete action.
     */
    public static final void onHistoryDelete(RiskScanSearchView riskScanSearchView) {
        Intrinsics.checkNotNullParameter(riskScanSearchView, "this$0");
        DataManger.getInstance().clean(RiskScanSearchHistoryModel.class);
        UBCTrackUtils.traceClick(riskScanSearchView.getContext(), "risk_history_delete");
    }

    /**
     * Hides the keyboard first. A tapped TextView with non-empty text has its text forwarded to
     * the listener and is then saved again through saveHistory. The click event is logged whether
     * or not any text was found.
     */
    public static final void onHistoryTextClick(RiskScanSearchView riskScanSearchView, View view) {
        Intrinsics.checkNotNullParameter(riskScanSearchView, "this$0");
        ViewUtils.hideSoftInput((SearchHistoryView) riskScanSearchView._$_findCachedViewById(R.id.search_history_view));
        TextView textView = (TextView) view;
        if (textView != null && !TextUtils.isEmpty(textView.getText())) {
            Function1<? super String, Unit> function1 = riskScanSearchView.searchHistoryClickListener;
            if (function1 != null) {
                function1.invoke(textView.getText().toString());
            }
            riskScanSearchView.saveHistory(textView.getText().toString());
        }
        UBCTrackUtils.traceClick(riskScanSearchView.getContext(), "risk_history");
    }

    /**
     * Looks up the guide scroll and container from the inflated layout before requesting their
     * data.
     */
    private final void initAutoView() {
        this.hotSearchGuideScroll = (HorizontalScrollView) findViewById(R.id.hot_search_guide_scroll);
        this.hotSearchGuideLayout = (AddLinearLayout) findViewById(R.id.hot_search_guide);
        initHotGuideData();
    }

    private final void initHotGuideData() {
        // Outside a SearchResultActivity no request is made, and the guide scroll keeps the
        // visibility set in the layout.
        if (getContext() instanceof SearchResultActivity) {
            new SearchRequest(getContext()).requestHotSearchGuide(new NetworkRequestCallBack<HotSearchGuideModel>() {
                @Override
                public void onSuccess(HotSearchGuideModel hotSearchGuideModel) {
                    // A null response hides the guide scroll; any non-null response is rendered,
                    // even one with an empty list.
                    if (hotSearchGuideModel == null) {
                        HorizontalScrollView horizontalScrollView = RiskScanSearchView.this.hotSearchGuideScroll;
                        if (horizontalScrollView != null) {
                            horizontalScrollView.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    RiskScanSearchView.this.onShotGuideSuccess(hotSearchGuideModel);
                }
            });
        }
    }

    /**
     * Clears earlier words and tags every config with "查风险". It adds a view only for entries whose
     * version comparison returns zero or less, giving every word after the first a 6dp left
     * margin. The scroll is then shown even if no word was added.
     */
    final void onShotGuideSuccess(HotSearchGuideModel hotSearchGuideModel) {
        AddLinearLayout addLinearLayout = this.hotSearchGuideLayout;
        Intrinsics.checkNotNull(addLinearLayout);
        addLinearLayout.removeAllViews();
        if (!ListUtil.isEmpty(hotSearchGuideModel.getList())) {
            for (HotSearchGuideModel.ConfigBean configBean : hotSearchGuideModel.getList()) {
                configBean.setTag("查风险");
                // The tag is set before the version filter, so skipped entries are tagged too.
                if (StringUtil.compareVersion(configBean.getVersion()) <= 0) {
                    NewHotWordView newHotWordView = new NewHotWordView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    AddLinearLayout addLinearLayout2 = this.hotSearchGuideLayout;
                    Intrinsics.checkNotNull(addLinearLayout2);
                    if (addLinearLayout2.getChildCount() > 0) {
                        layoutParams.leftMargin = ScreenUtil.dip2px(6.0f);
                    }
                    AddLinearLayout addLinearLayout3 = this.hotSearchGuideLayout;
                    Intrinsics.checkNotNull(addLinearLayout3);
                    addLinearLayout3.addViewInLayout(newHotWordView.createView(configBean), layoutParams);
                    // A guide-word tap is handled here only by hiding the keyboard.
                    newHotWordView.setItemClickListener(view -> onHotWordClick(this, view));
                }
            }
        }
        HorizontalScrollView horizontalScrollView = this.hotSearchGuideScroll;
        Intrinsics.checkNotNull(horizontalScrollView);
        horizontalScrollView.setVisibility(View.VISIBLE);
    }

    public static final void onHotWordClick(RiskScanSearchView riskScanSearchView, View view) {
        Intrinsics.checkNotNullParameter(riskScanSearchView, "this$0");
        ViewUtils.hideSoftInput(riskScanSearchView.hotSearchGuideLayout);
    }

    /**
     * Empty or null terms are ignored. Otherwise the stored model is loaded, or a new one is
     * created, and the term is added. The history view is refreshed from the model's list and the
     * model is saved back.
     */
    public final void saveHistory(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        RiskScanSearchHistoryModel history = getHistory();
        if (history == null) {
            history = new RiskScanSearchHistoryModel();
        }
        history.addData(str);
        ((SearchHistoryView) _$_findCachedViewById(R.id.search_history_view)).setData(history.getList());
        DataManger.getInstance().save(history);
    }

    /**
     * Passes the stored list, or null when nothing is stored, to the history view. The browsing
     * section's background depends on whether stored history exists, using the bottom-card variant
     * when it does not.
     */
    public final void setHistoryData() {
        RiskScanSearchHistoryModel history = getHistory();
        ((SearchHistoryView) _$_findCachedViewById(R.id.search_history_view)).setData(history != null ? history.getList() : null);
        if (history == null) {
            ((LinearLayout) _$_findCachedViewById(R.id.liu_lan_his_layout)).setBackgroundResource(R.drawable.bg_boss_detail_card_bottom_disable);
        } else {
            ((LinearLayout) _$_findCachedViewById(R.id.liu_lan_his_layout)).setBackgroundResource(R.drawable.bg_boss_detail_card_disable);
        }
    }

    /**
     * Passing null stops tapped history terms from being forwarded, though they are still
     * re-saved.
     */
    public final void setSearchHistoryClickListener(Function1<? super String, Unit> function1) {
        this.searchHistoryClickListener = function1;
    }
}
