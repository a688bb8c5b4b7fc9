/*
 * Supplier search results screen. It has a search bar, three filter panels (area, registered
 * capital, more), a header with the result count and a nearby toggle, and a paged list whose empty
 * state offers a form to publish a purchase intention. User actions set query state on
 * SupplierPresenter (q, o, filters, lat, lng) and then call startRequestList, which hands the page
 * list to the presenter. Results come back through the ISupplierView callbacks such as
 * supplierCompanyCount and supplierCondition. The nearby toggle first asks for location
 * permission, then mapLocationSuccess stores coordinates and reloads.
 */
package com.baidu.newbridge.search.supplier.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import kotlin.Unit;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.normal.condition.item.ConditionMoreView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.search.supplier.presenter.SupplierPresenter;
import com.baidu.newbridge.search.supplier.view.IntentionPublicView;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.CircleLoadingView;
import com.baidu.newbridge.view.HoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SupplierListActivity extends LoadingBaseActivity implements ISupplierView {
    /**
     * Intent extra read by initSearch to get the initial keyword.
     */
    public static final String KEY_SEARCH_CONTENT = "searchKey";
    public static final Companion Companion = new Companion();
    public ConditionAreaView areaView;
    public ViewGroup countLayout;
    public TextView countTv;
    public IntentionPublicView intentionPublicView;
    /**
     * Address from the last accepted location fix. mapLocationSuccess compares new fixes against
     * it to spot a repeat and stop updates.
     */
    public String lastAddress;
    public CircleLoadingView loadingView;
    public ConditionMoreView moreView;
    public TextView nearTv;
    public ConditionMoreView regView;
    /**
     * Keyword from the launch intent. Later searches do not change it; the empty-view form uses it
     * for its tag.
     */
    public String searchContent;
    /**
     * Cache behind _$_findCachedViewById, keyed by view id. It holds only views that were found.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * The presenter owns all request state and is built with this activity as its view.
     */
    public SupplierPresenter presenter = new SupplierPresenter(this);

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Inflates the empty-result layout and starts the publish form's data request with a fixed
     * source tag. The form is kept in intentionPublicView so supplierCompanyCount can add the
     * current keyword when a search returns zero results.
     */
    private final View createEmptyView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_supplier_list, null);
        this.intentionPublicView = (IntentionPublicView) inflate.findViewById(R.id.intent_public_view);
        IntentionPublicView intentionPublicView2 = this.intentionPublicView;
        if (intentionPublicView2 != null) {
            intentionPublicView2.requestData(false, null, "supplier_searchnone_sheet_mobile", 0);
        }
        IntentionPublicView intentionPublicView3 = this.intentionPublicView;
        if (intentionPublicView3 != null) {
            intentionPublicView3.setPublicListener(new SupplierListActivity$createEmptyView$1(this));
        }
        return inflate;
    }

    @Override
    public void dismissLoadDialog() {
        super.dismissLoadDialog();
        ViewUtils.hideInputMethod((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view));
    }

    @Override
    public void initActivity() {
        initTitleBar();
        initSearch();
        initListView();
        initConditionView();
    }

    @Override
    public void initData() {
        this.presenter.supplierCondition();
        startRequestList();
    }

    /**
     * Builds the list header with the count text, nearby toggle and spinner, and installs the
     * empty view. The 52dp top margin matches the company-bar height that startRequestList resets
     * to.
     */
    private final void initListView() {
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).setListTopMargin(ScreenUtil.dip2px(52.0f));
        View inflate = LayoutInflater.from(this).inflate(R.layout.head_view_supplier_list, null);
        // Two of these ids come from another module's R class.
        this.countTv = (TextView) inflate.findViewById(com.baidu.crm.splash.R.id.count_tv);
        this.nearTv = (TextView) inflate.findViewById(R.id.near_tv);
        this.countLayout = (ViewGroup) inflate.findViewById(R.id.count_layout);
        this.loadingView = (CircleLoadingView) inflate.findViewById(com.baidu.crm.splash.R.id.loading_view);
        CircleLoadingView circleLoadingView = this.loadingView;
        // The spinner stays hidden until location permission is granted.
        circleLoadingView.hide();
        ViewGroup viewGroup = this.countLayout;
        // A click on the count row toggles nearby mode through onCountLayoutClick.
        viewGroup.setOnClickListener(v -> onCountLayoutClick(this, v));
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).addHeadView(inflate, true);
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).setCustomEmptyView(createEmptyView());
    }

    @Override
    public void mapLocationSuccess(BDLocation bDLocation) {
        ISupplierView.DefaultImpls.mapLocationSuccess(this, bDLocation);
        Address address = bDLocation.getAddress();
        if (address != null) {
            String str = address.address;
            // The same address reported again ends location updates
            if (this.lastAddress != null && TextUtils.equals(str, this.lastAddress)) {
                // Clearing lastAddress lets the next nearby request accept its first fix again.
                this.lastAddress = null;
                this.presenter.unRegisterLocationListener();
            } else if (!TextUtils.isEmpty(str)) {
                // This is the first usable fix. Coordinates go to the presenter as strings, and
                // the toggle turns selected with the "all suppliers" label, so a second click
                // turns nearby off.
                this.loadingView.hide();
                this.lastAddress = str;
                this.presenter.setLat(String.valueOf(bDLocation.getLatitude()));
                this.presenter.setLng(String.valueOf(bDLocation.getLongitude()));
                TextView textView = this.nearTv;
                textView.setSelected(true);
                this.nearTv.setText("全部厂商");
                ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).getConditionView().resetTabView("provinceCode");
                // The area tab was just reset to its default, so the filters are rebuilt from the
                // registered-capital and more panels with an empty area list. A region choice
                // cannot coexist with nearby search.
                SupplierPresenter supplierPresenter = this.presenter;
                ConditionMoreView conditionMoreView = this.regView;
                List<List<ConditionItemModel.ConditionSubItemModel>> multiConditionSubItemModels = conditionMoreView.getMultiConditionSubItemModels();
                ConditionMoreView conditionMoreView2 = this.moreView;
                List<List<ConditionItemModel.ConditionSubItemModel>> multiConditionSubItemModels2 = conditionMoreView2.getMultiConditionSubItemModels();
                supplierPresenter.setFilters(getCondition(multiConditionSubItemModels, multiConditionSubItemModels2, new ArrayList()));
                startRequestList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).setConditionViewOnResume();
    }

    @Override
    public void supplierHistorySearch(List<String> list) {
        ISupplierView.DefaultImpls.supplierHistorySearch(this, list);
    }

    @Override
    public void supplierHotSearch(List<String> list) {
        ISupplierView.DefaultImpls.supplierHotSearch(this, list);
    }

    // Adds each non-empty group unless it contains an "all" item without a value
    private final void addConditionList(List<List<ConditionItemModel.ConditionSubItemModel>> list, List<List<ConditionItemModel.ConditionSubItemModel>> list2) {
        // For example, groups [[all with empty value], [], [x, y]] add only [x, y]: the empty
        // group and the unset "all" group are skipped. An "all" item that has a value is kept.
        for (List<ConditionItemModel.ConditionSubItemModel> list3 : list2) {
            boolean keepGroup = true;
            if (!ListUtil.isEmpty(list3)) {
                Iterator<ConditionItemModel.ConditionSubItemModel> it = list3.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ConditionItemModel.ConditionSubItemModel next = it.next();
                    if (next.isAll() && TextUtils.isEmpty(next.getValue())) {
                        keepGroup = false;
                        break;
                    }
                }
                if (keepGroup) {
                    list.add(list3);
                }
            }
        }
    }

    @Override
    public void supplierCompanyCount(int i) {
        ISupplierView.DefaultImpls.supplierCompanyCount(this, i);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("爱企查为你找到 ");
        spannableStringBuilder.append(SpanStringUtils.getString(String.valueOf(i), "#FF3913"));
        spannableStringBuilder.append(" 家符合条件的供应商");
        TextView textView = this.countTv;
        if (textView != null) {
            textView.setText(spannableStringBuilder);
        }
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).addCompanyBarViewList("1", this.countLayout);
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).setCompanyBarViewVisibility(View.VISIBLE);
        // Zero results also add the current keyword as a tag in the empty view's publish form.
        if (i == 0) {
            IntentionPublicView intentionPublicView2 = this.intentionPublicView;
            if (intentionPublicView2 != null) {
                intentionPublicView2.addNewTag(((SearchEditText) _$_findCachedViewById(R.id.search_view)).getText());
            }
        }
    }

    @Override
    public void supplierCondition(List<ConditionItemModel> list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (ConditionItemModel conditionItemModel : list) {
            if (conditionItemModel != null) {
                String key = conditionItemModel.getKey();
                linkedHashMap.put(key, conditionItemModel);
            }
        }
        Collection arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (java.util.Set<Map.Entry>) linkedHashMap.entrySet()) {
            ((ConditionItemModel) entry.getValue()).setExclusionAll(true);
            for (ConditionItemModel.ConditionSubItemModel subItemModel : ((ConditionItemModel) entry.getValue()).getValues()) {
                subItemModel.setIsShowTabName(false);
            }
            arrayList.add(Unit.INSTANCE);
        }
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).setConditionViewData(linkedHashMap);
    }

    private final void initTitleBar() {
        // The right drawable is drawn at 47 by 15.
        setTitleText("找商宝");
        setTitleRightDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);
    }

    /**
     * The single reload path used by every action. It resets the company bar to 52dp, passes the
     * page list to the presenter so it requests with its current state, and closes the keyboard.
     */
    final void startRequestList() {
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).resetCompanyBar(ScreenUtil.dip2px(52.0f));
        SupplierPresenter supplierPresenter = this.presenter;
        PageListView pageListView = ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).getPageListView();
        supplierPresenter.startRequestSupplierList(pageListView);
        ViewUtils.hideInputMethod((SearchEditText) _$_findCachedViewById(R.id.search_view));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_supplier_list;
    }

    /**
     * Registers three panels under the keys provinceCode, regCap and key_other. provinceCode is
     * the tab that nearby mode resets. Both "more"-style panels hide the login layout and use
     * "unlimited" as their all-text.
     */
    private final void initConditionView() {
        this.areaView = new ConditionAreaView(this);
        this.areaView.setAllText("全部区域");
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).addConditionSubView(new ConditionKey("provinceCode"), "全部区域", this.areaView);
        this.regView = new ConditionMoreView(this);
        this.regView.setLoginLayoutVisibility(View.GONE);
        this.regView.setAllText("不限");
        this.regView.setOnResetClickListener(SupplierListActivity::onRegResetClick);
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).addConditionSubView(new ConditionKey("regCap"), "注册资本", this.regView);
        this.moreView = new ConditionMoreView(this);
        this.moreView.setLoginLayoutVisibility(View.GONE);
        this.moreView.setAllText("不限");
        this.moreView.setOnResetClickListener(SupplierListActivity::onMoreResetClick);
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).addConditionSubView(new ConditionKey("key_other"), "更多筛选", this.moreView);
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).setOnConditionSelectListener(new SupplierListActivity$initConditionView$3(this));
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).setConditionTabClickListener(SupplierListActivity::onConditionTabClick);
    }

    private final void initSearch() {
        // The launch keyword sets the presenter's q as well as the edit field, so the first
        // request searches for it.
        String stringParam = getStringParam(KEY_SEARCH_CONTENT);
        this.searchContent = stringParam;
        this.presenter.setQ(stringParam);
        ((SearchEditText) _$_findCachedViewById(R.id.search_view)).setText(this.searchContent);
        ((SearchEditText) _$_findCachedViewById(R.id.search_view)).setHint("输入商品、品类、供应商名称");
        ((SearchEditText) _$_findCachedViewById(R.id.search_view)).setSearchTvVisibility(View.VISIBLE);
        ((SearchEditText) _$_findCachedViewById(R.id.search_view)).getSearchEdit().clearFocus();
        ((SearchEditText) _$_findCachedViewById(R.id.search_view)).setListItemClickListener(new SupplierListActivity$initSearch$1(this));
        ((SearchEditText) _$_findCachedViewById(R.id.search_view)).setOnSearchListener(new SupplierListActivity$initSearch$2(this));
    }

    // Toggles between nearby suppliers (needs location) and all suppliers
    public static final void onCountLayoutClick(SupplierListActivity supplierListActivity, View view) {
        TextView textView = supplierListActivity.nearTv;
        // When the toggle is off, nearby mode is only requested here; the actual switch happens in
        // mapLocationSuccess after a fix. When it is on, the coordinates are dropped, the area tab
        // is reset and the list reloads.
        if (!textView.isSelected()) {
            supplierListActivity.checkLocationPermission();
            return;
        }
        supplierListActivity.nearTv.setSelected(false);
        supplierListActivity.nearTv.setText("附近厂商");
        supplierListActivity.presenter.setLat(null);
        supplierListActivity.presenter.setLng(null);
        ((HoldPageListView) supplierListActivity._$_findCachedViewById(R.id.hold_list_view)).getConditionView().resetTabView("provinceCode");
        supplierListActivity.startRequestList();
    }

    public static final void onRegResetClick(View view) {
    }

    public static final void onMoreResetClick(View view) {
    }

    /**
     * Requests the location permissions with an explanation dialog and a guide to system settings.
     * Only the granted path is handled, by a listener that shows the spinner and registers for
     * location updates.
     */
    private final void checkLocationPermission() {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions("android.permission.ACCESS_COARSE_LOCATION");
        builder.setPermissions("android.permission.ACCESS_FINE_LOCATION");
        builder.setGuideOpenPermissionTitle("爱企查申请使用位置信息权限");
        builder.setGuideOpenPermissionMessage("爱企查需要向您申请位置信息权限以便通过您的当前位置信息，为您查询您附近的企业，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        builder.setPermissionTitle("定位权限使用说明");
        builder.setPermissionMessage("用于查找周边企业等服务");
        PermissionManager.getInstance(context).request(builder.build(), new SupplierListActivity$checkLocationPermission$1(this));
    }

    public static final void onConditionTabClick(String str) {
    }

    /**
     * Returns everything except q to its default: the nearby toggle is visible and off,
     * coordinates, sort and filters are cleared, the sort tab goes back to 0, and the filter
     * panels are reset.
     */
    final void resetViewAndData() {
        TextView textView = this.nearTv;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        this.nearTv.setSelected(false);
        this.nearTv.setText("附近厂商");
        this.presenter.setLat(null);
        this.presenter.setLng(null);
        this.presenter.setO(null);
        this.presenter.setFilters(null);
        ((SearchEditText) _$_findCachedViewById(R.id.search_view)).changeSelectedStates(0);
        ((HoldPageListView) _$_findCachedViewById(R.id.hold_list_view)).getConditionView().resetConditionView();
    }

    /**
     * Passing true only shows the toggle and keeps any coordinates. Passing false hides it and
     * also clears coordinates and its selected state, so a hidden toggle never leaves a nearby
     * search active.
     */
    final void showOrHideNearView(boolean z) {
        if (z) {
            TextView textView = this.nearTv;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        TextView textView2 = this.nearTv;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
        this.presenter.setLat(null);
        this.presenter.setLng(null);
        TextView textView3 = this.nearTv;
        if (textView3 != null) {
            textView3.setSelected(false);
        }
        TextView textView4 = this.nearTv;
        if (textView4 != null) {
            textView4.setText("附近厂商");
        }
    }

    /**
     * Example: registered capital [[r1]], more [[all with empty value]] and area [[a1]] merge to
     * [[r1], [a1]], which SearchUtils.createParam turns into a parameter object and Gson
     * serializes to the filters string.
     */
    final String getCondition(List<List<ConditionItemModel.ConditionSubItemModel>> list, List<List<ConditionItemModel.ConditionSubItemModel>> list2, List<List<ConditionItemModel.ConditionSubItemModel>> list3) {
        List<List<ConditionItemModel.ConditionSubItemModel>> arrayList = new ArrayList<>();
        addConditionList(arrayList, list);
        addConditionList(arrayList, list2);
        addConditionList(arrayList, list3);
        return GsonHelper.toJson(SearchUtils.createParam(arrayList));
    }

    public final ConditionAreaView getAreaView() {
        return areaView;
    }

    public final ViewGroup getCountLayout() {
        return countLayout;
    }

    public final TextView getCountTv() {
        return countTv;
    }

    public final IntentionPublicView getIntentionPublicView() {
        return intentionPublicView;
    }

    public final String getLastAddress() {
        return lastAddress;
    }

    public final CircleLoadingView getLoadingView() {
        return loadingView;
    }

    public final ConditionMoreView getMoreView() {
        return moreView;
    }

    public final TextView getNearTv() {
        return nearTv;
    }

    public final SupplierPresenter getPresenter() {
        return presenter;
    }

    public final ConditionMoreView getRegView() {
        return regView;
    }

    public final String getSearchContent() {
        return searchContent;
    }

    public final void setAreaView(ConditionAreaView areaView) {
        this.areaView = areaView;
    }

    public final void setCountLayout(ViewGroup countLayout) {
        this.countLayout = countLayout;
    }

    public final void setCountTv(TextView countTv) {
        this.countTv = countTv;
    }

    public final void setIntentionPublicView(IntentionPublicView intentionPublicView) {
        this.intentionPublicView = intentionPublicView;
    }

    public final void setLastAddress(String lastAddress) {
        this.lastAddress = lastAddress;
    }

    public final void setLoadingView(CircleLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public final void setMoreView(ConditionMoreView moreView) {
        this.moreView = moreView;
    }

    public final void setNearTv(TextView nearTv) {
        this.nearTv = nearTv;
    }

    public final void setRegView(ConditionMoreView regView) {
        this.regView = regView;
    }

    public final void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Empties the view cache so later lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Memoizes findViewById per id. A view that is not found is not cached, so the next call looks
     * it up again.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
