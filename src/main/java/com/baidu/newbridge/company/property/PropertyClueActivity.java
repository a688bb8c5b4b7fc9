/*
 * Shows property clues for either a company (identified by pid) or a person (identified by
 * personId): a header, an overview panel, four filter tabs and a paged result list. initActivity
 * reads the ids and builds the views. initData asks PropertyCluePresenter for the filter options
 * and the page data. The presenter hands every result back through success, which routes it by its
 * runtime type. A list response first passes an authorization check: an authorized user gets the
 * list, otherwise a payment view or dialog is shown, and a successful payment reruns initData.
 * Filter changes, export and the long screenshot all read the same cached views and the mode flag.
 */
package com.baidu.newbridge.company.property;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.application.sid.AppSidEnum;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.property.model.ClueBasicInfoModel;
import com.baidu.newbridge.company.property.model.ClueListModel;
import com.baidu.newbridge.company.property.model.ClueSummaryModel;
import com.baidu.newbridge.company.property.model.PropertyClueConditionModel;
import com.baidu.newbridge.company.property.view.GaiLanView;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.search.export.type.ExportType;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 财产线索
 */

public final class PropertyClueActivity extends LoadingBaseActivity implements IPropertyClueView, IScreenShot {
    /**
     * Intent parameter keys read in initActivity; a non-empty personId value puts the page in
     * person mode.
     */
    public final static String KEY_PID = "pid";
    public final static String KEY_PERSON_ID = "personId";
    private String pid;
    private String personId;
    /**
     * Built with this activity as its view, so the presenter reports back through success,
     * onRequestStart and getListView.
     */
    private PropertyCluePresenter presenter = new PropertyCluePresenter(this);
    private AppBarLayout appBarLayout;
    private TextView countTv;
    // 是否是第一次请求
    private boolean first = true;
    // 是否是公司
    private boolean isCompany = true;
    /**
     * Created on the first tap of the secondary title icon and reused after that.
     */
    ComServiceDialog comServiceDialog;
    // findViewById 结果缓存
    private Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_property_clue;
    }

    @Override
    public void initActivity() {
        pid = getStringParam(KEY_PID);
        personId = getStringParam(KEY_PERSON_ID);
        // Person mode only when personId is non-empty. For example, personId "" with pid "p1"
        // gives company mode, and "p1" is the id sent to the presenter.
        isCompany = TextUtils.isEmpty(personId);
        presenter.setCompany(isCompany);
        appBarLayout = findViewById(R.id.appbar);
        initTitleBar();
        // The four filter tabs are registered here, before the condition data arrives in
        // bindConditionData and fills them.
        intiConditionView();
        // Wires the list header's switch, export button and count label. It needs R.id.list_head
        // in the inflated layout.
        initListView();
        ((TextHeadImage) _$_findCachedViewById(R.id.head)).setDefaultAvatar(R.drawable.company_default_logo);
        ((PageRecycleView) _$_findCachedViewById(R.id.pageRecycleView)).setEmpty("", "抱歉，没有相关信息");
        ((PageRecycleView) _$_findCachedViewById(R.id.pageRecycleView)).setShowEmpty(false);
    }

    @Override
    public void initData() {
        // Two requests: filter options, then page data. Company mode sends pid and person mode
        // sends personId.
        presenter.conditionData();
        presenter.initData(isCompany ? pid : personId, isCompany);
    }

    @Override
    public int getNavigationBarColorResId() {
        return R.color._FFF5F5F5;
    }

    @Override
    public void success(Object data) {
        // Routes each presenter payload by its runtime type. A payload of any other type is
        // ignored.
        if (data instanceof PropertyClueConditionModel) {
            bindConditionData((PropertyClueConditionModel) data);
        } else if (data instanceof ClueListModel) {
            bindClueList((ClueListModel) data);
        } else if (data instanceof ClueSummaryModel) {
            ClueSummaryModel clueSummaryModel = (ClueSummaryModel) data;
            // The header padding depends on the trial flag for the clue feature. The summary also
            // fills the overview panel.
            showHead(clueSummaryModel.getBasicInfo(), AppSidEnum.isShiYan(AppSidEnum.CLUE));
            ((GaiLanView) _$_findCachedViewById(R.id.gaiLanView)).setData(clueSummaryModel);
        }
    }

    @Override
    public void onFailed(String page, int code, String msg) {
    }

    /**
     * Hides the empty-state views and the list header before each request. showClueList shows the
     * matching ones again.
     */
    @Override
    public void onRequestStart(Object type) {
        ((ImageView) _$_findCachedViewById(R.id.empty_image)).setVisibility(View.GONE);
        ((TextView) _$_findCachedViewById(R.id.empty_text)).setVisibility(View.GONE);
        ((ConstraintLayout) _$_findCachedViewById(R.id.list_head)).setVisibility(View.GONE);
    }

    /**
     * 绑定列表
     */
    private void bindClueList(ClueListModel clueListModel) {
        // The user is treated as authorized when isTradeAuth is null, empty or exactly "true". Any
        // other string, such as "false", goes to handleNoAuth.
        boolean isAuth = TextUtils.isEmpty(clueListModel.isTradeAuth()) || TextUtils.equals(clueListModel.isTradeAuth(), "true");
        if (isAuth) {
            ((GaiLanView) _$_findCachedViewById(R.id.gaiLanView)).hideMoreIv(false);
            showClueList(clueListModel);
            ((AddFrameLayout) _$_findCachedViewById(R.id.bottom_container)).setVisibility(View.GONE);
            // Loading is cleared only on the authorized path here. The unauthorized paths clear it
            // themselves once their payment UI is in place.
            setPageLoadingViewGone();
        } else {
            handleNoAuth(clueListModel);
        }
        // Cleared after any list response. A later unauthorized response, for example after a
        // filter change or the reload that follows payment, therefore ends the page instead of
        // offering payment again.
        first = false;
    }

    /**
     * condition
     */
    private void bindConditionData(PropertyClueConditionModel data) {
        // Builds a new ConditionItemModel for each key that carries only the option list. The
        // first option of each non-empty list is marked default, "all" and selected, so every tab
        // starts on its first option.
        Map<String, ConditionItemModel> newData = new HashMap<>();
        for (Map.Entry<String, ConditionItemModel> item : data.entrySet()) {
            String key = item.getKey();
            ConditionItemModel conditionItemModel = item.getValue();
            ConditionItemModel item1 = new ConditionItemModel();
            // A key with no options is still added, with an empty or null values list and nothing
            // preselected.
            if (!ListUtil.isEmpty(conditionItemModel.getValues())) {
                ConditionItemModel.ConditionSubItemModel conditionSubItemModel = conditionItemModel.getValues().get(0);
                conditionSubItemModel.setDefaultSelect(true);
                conditionSubItemModel.setAll(true);
                conditionSubItemModel.setSelect(true);
            }
            item1.setValues(conditionItemModel.getValues());
            newData.put(key, item1);
        }
        ((ConditionView) _$_findCachedViewById(R.id.condition)).setData(newData, false);
    }

    /**
     * 无权限处理
     */
    private void handleNoAuth(ClueListModel listModel) {
        // Not the first list response: the toast says the membership expired and the activity
        // closes.
        if (!first) {
            ToastUtil.showToastCenter("您的会员权益已过期，请重新开通");
            finish();
        } else {
            // In the trial case the payment content is embedded in the page rather than shown as a
            // popup. The "more" arrow on the overview panel is hidden.
            if (AppSidEnum.isShiYan(AppSidEnum.CLUE)) {
                ((GaiLanView) _$_findCachedViewById(R.id.gaiLanView)).hideMoreIv(true);
                // Company mode pays for ASSET and person mode for BOSS_PROPERTY_CLUE.
                // showPayDialog uses the same rule.
                PayType type = isCompany ? PayType.ASSET : PayType.BOSS_PROPERTY_CLUE;
                PayDialog payDialog = createPayDialog();
                // The close button is hidden because the content is embedded in the page, not
                // shown as a dismissible popup.
                payDialog.setShowClose(false);
                payDialog.createView(type, (View view, PayDialogModel model) -> {
                    // When the callback delivers no view, the regular popup dialog is used
                    // instead.
                    if (view == null) {
                        showPayDialog();
                    } else {
                        ((AddFrameLayout) _$_findCachedViewById(R.id.bottom_container)).setVisibility(View.VISIBLE);
                        ((AddFrameLayout) _$_findCachedViewById(R.id.bottom_container)).addViewInLayout(payDialog.removeBtnView(),
                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        // The dialog's button view goes into bottom_container and the content view
                        // into payViewContainer, both sized to match their parent.
                        showPayViewInContainer(view);
                        setPageLoadingViewGone();
                    }
                });
            } else {
                showPayDialog();
            }
        }
    }

    /**
     * 创建Dialog
     */
    private PayDialog createPayDialog() {
        // Each call makes a new dialog with its own listener. showPayDialog and handleNoAuth both
        // use it.
        PayDialog payDialog = new PayDialog(context);
        payDialog.setUbcDialogType("asset_track");
        // The entry code depends on two flags, company or person mode and trial or not. That gives
        // four fixed values, each passed through getActIntEntry.
        payDialog.setEnter(isCompany ? (AppSidEnum.isShiYan(AppSidEnum.CLUE) ? getActIntEntry(26091801) : getActIntEntry(13)) : AppSidEnum.isShiYan(AppSidEnum.CLUE) ? getActIntEntry(26091802) : getActIntEntry(1611));
        payDialog.setOnPayListener(new IOnPayListener() {
            @Override
            public void onPaySuccess(long time) {
                // Reissues both requests. Because first is already false, a response that is still
                // unauthorized closes the page.
                initData();
            }

            @Override
            public void onPayFail(long time) {
                // A failed payment or a data error runs the base handling and then closes the
                // activity, so the clues are never shown unpaid.
                super.onPayFail(time);
                finish();
            }

            @Override
            public void onDataError() {
                super.onDataError();
                finish();
            }
        });
        return payDialog;
    }

    /**
     * 支付弹窗
     */
    private void showPayDialog() {
        PayType type = isCompany ? PayType.ASSET : PayType.BOSS_PROPERTY_CLUE;
        PayDialog payDialog = createPayDialog();
        // Shows a new popup dialog and hides page loading, so the dialog covers an otherwise empty
        // page.
        payDialog.show(type);
        setPageLoadingViewGone();
    }

    /**
     * 在容器中展示支付视图
     */
    private void showPayViewInContainer(View view) {
        ((AddFrameLayout) _$_findCachedViewById(R.id.payViewContainer)).setVisibility(View.VISIBLE);
        ((AddFrameLayout) _$_findCachedViewById(R.id.payViewContainer)).addViewInLayout(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * 列表
     */
    private void initListView() {
        View view = findViewById(R.id.list_head);
        // The switch id comes from a different module's R class, looked up inside the list header
        // view.
        SwitchButton switchButton = view.findViewById(com.baidu.payment.R.id.switch_button);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // The switch state is passed straight to the presenter on every toggle.
                presenter.shwJieDu(isChecked);
            }
        });
        view.findViewById(R.id.export).setOnClickListener(new ExportClickListener(this));
        // Kept in a field: showClueList writes the total into its text and tag, and the export
        // listener reads the tag.
        countTv = view.findViewById(R.id.countTv);
    }

    /**
     * Static nested listener that reaches the activity's private fields through the reference
     * passed in.
     */
    static class ExportClickListener implements View.OnClickListener {
        private PropertyClueActivity activity;

        public ExportClickListener(PropertyClueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            BARouterModel model = new BARouterModel("export");
            // The count sent is the countTv tag as text. If no tag was ever set, String.valueOf on
            // a null Object gives the string "null".
            model.addParams("count", String.valueOf(activity.countTv != null ? activity.countTv.getTag() : null));
            model.addParams("exportFrom", "财产线索");
            Map<String, Object> searchType = new HashMap<>();
            // The search key is JSON with a single "q" entry, holding the name currently shown in
            // the header.
            searchType.put("q", ((TextView) activity._$_findCachedViewById(R.id.nameTv)).getText().toString());
            model.addParams("searchKey", GsonHelper.toJson(searchType));
            Map<String, Object> condition = new HashMap<>();
            // Filters are added only when the condition view reports a selection. Each key keeps
            // only the value of its first selected option, and the map is stored under "f" as a
            // JSON string nested inside the condition JSON.
            if (!ListUtil.isEmpty(((ConditionView) activity._$_findCachedViewById(R.id.condition)).getSelect())) {
                Map<String, Object> filter = new HashMap<>();
                if (v != null) {
                    Map<String, List<ConditionItemModel.ConditionSubItemModel>> select = ((ConditionView) activity._$_findCachedViewById(R.id.condition)).getSelect();
                    for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> item : select.entrySet()) {
                        String key = item.getKey();
                        List<ConditionItemModel.ConditionSubItemModel> value = item.getValue();
                        if (!ListUtil.isEmpty(value)) {
                            filter.put(key, value.get(0).getValue());
                        }
                    }
                }
                condition.put("f", GsonHelper.toJson(filter));
            }
            // Each id is added only when non-empty, so one or both may appear in the condition.
            if (!TextUtils.isEmpty(activity.personId)) {
                condition.put("personId", activity.personId);
            }
            if (!TextUtils.isEmpty(activity.pid)) {
                condition.put("pid", activity.pid);
            }
            model.addParams("condition", GsonHelper.toJson(condition));

            model.addParams("type", ExportType.CLUE.getType());
            model.addParams("payEntry", "18904");
            // Opens the "export" route with count, source label, search key, condition, export
            // type and a fixed pay entry.
            BARouter.start(activity.context, model);
        }
    }

    /**
     * 标题
     */
    private void initTitleBar() {
        getTitleCtv().setText("财产线索");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_notice);
        int size = ScreenUtil.dip2px(this, 13f);
        // The icon is kept square at 13dp and shifted 3px down, which lines it up with the title
        // text.
        drawable.setBounds(0, 3, size, size + 3);
        getTitleCtv().setCompoundDrawables(null, null, drawable, null);
        getTitleCtv().setCompoundDrawablePadding(10);
        // Wrap-content width keeps the help icon right after the title text instead of at the far
        // edge.
        getTitleCtv().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getTitleCtv().setVisibility(View.VISIBLE);
        setTitleRightImg(R.drawable.icon_save_long_screenshot, 22, 20);
        // The service list icon appears only in company mode and only when the service manager has
        // entries.
        if (!CompanyServiceManger.getInstance().isEmpty() && isCompany) {
            mTitleBar.setRightSecondaryDrawable(getResources().getDrawable(R.drawable.icon_sercive_list), 22, 22);
        }
        getTitleCtv().setOnClickListener(new TitleHelpClickListener(this));
    }

    static class TitleHelpClickListener implements View.OnClickListener {
        private PropertyClueActivity activity;

        public TitleHelpClickListener(PropertyClueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.showNoticeDialog();
            UBCTrackUtils.traceClick(activity, "help");
        }
    }

    /**
     * 条件
     */
    private void intiConditionView() {
        // Adds four tabs in this order: discovery time, clue subject, asset flow, asset type. The
        // string keys are the ones onSelect and export send as filter keys.
        SingleListView discoverTime = new SingleListView(this);
        discoverTime.setShowImgStyle(true);
        ((ConditionView) _$_findCachedViewById(R.id.condition)).addConditionView("discoverTime", "发现时间", discoverTime);
        // Only the clue subject tab is registered with a ConditionKey object, and its list allows
        // selecting only sub-items.
        ConditionKey trackObj = new ConditionKey("trackObj");
        ConditionListView trackObjListV = new ConditionListView(this);
        trackObjListV.showSelectedImg(true);
        trackObjListV.setOnlySelectSub(true);
        ((ConditionView) _$_findCachedViewById(R.id.condition)).addConditionView(trackObj, "线索对象", trackObjListV);
        SingleListView assetTrend = new SingleListView(this);
        assetTrend.setShowImgStyle(true);
        ((ConditionView) _$_findCachedViewById(R.id.condition)).addConditionView("assetTrend", "财产流向", assetTrend);
        SingleListView type = new SingleListView(this);
        type.setShowImgStyle(true);
        ((ConditionView) _$_findCachedViewById(R.id.condition)).addConditionView("assetType", "财产类型", type);
        /**
         * 条件选择回调
         * ConditionView
         */
        ((ConditionView) _$_findCachedViewById(R.id.condition)).setOnConditionSelectListener(new ConditionSelectListener5(this));
        ((ConditionView) _$_findCachedViewById(R.id.condition)).setConditionTabClickListener(new ConditionView.ConditionTabClickListener() {
            @Override
            public void onTabClickListener(String key) {
                // Maps the tapped tab key to a tracking tag. Any key other than these three,
                // including "discoverTime", is tracked as "track_time".
                String ubcTag = "trackObj".equals(key) ? "track_object" :
                        "assetTrend".equals(key) ? "track_flow" :
                                "assetType".equals(key) ? "track_type" : "track_time";
                UBCTrackUtils.traceClick(PropertyClueActivity.this, ubcTag);
                AppBarLayout layout = getAppBarLayout();
                if (layout != null) {
                    // Collapses the app bar at once, with no animation, whenever a filter tab is
                    // tapped.
                    layout.setExpanded(false, false);
                }
            }
        });
    }

    static class ConditionSelectListener5 implements OnConditionSelectListener {
        private PropertyClueActivity activity;

        public ConditionSelectListener5(PropertyClueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> filter) {
            try {
                // Flattens the selection to one value per key, the first selected option. For
                // example, {"assetType": [a, b]} becomes {"assetType": a.getValue()}, and empty
                // lists are skipped.
                Map<String, String> result = new HashMap<>();
                if (filter != null) {
                    for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> item : filter.entrySet()) {
                        String key = item.getKey();
                        List<ConditionItemModel.ConditionSubItemModel> value = item.getValue();
                        if (!ListUtil.isEmpty(value)) {
                            result.put(key, value.get(0).getValue());
                        }
                    }
                }
                String params = GsonHelper.toJson(result);
                // Requests the filtered list for pid in company mode, personId otherwise. Any
                // exception is printed and swallowed, and no request is sent.
                activity.presenter.startRequest(activity.isCompany ? activity.pid : activity.personId, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 结果列表
     */
    private void showClueList(ClueListModel clueListModel) {
        // With no results the count label shows just the title and the empty image and text
        // appear. The tag is left unchanged.
        if (clueListModel.getTotal() == 0) {
            if (countTv != null) {
                countTv.setText("财产线索");
            }
            ((ConstraintLayout) _$_findCachedViewById(R.id.list_head)).setVisibility(View.GONE);
            ((ImageView) _$_findCachedViewById(R.id.empty_image)).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.empty_text)).setVisibility(View.VISIBLE);
        } else {
            if (countTv != null) {
                // For example, a total of 12 shows "财产线索(12)" and stores "12" in the tag for
                // export.
                countTv.setText("财产线索(" + clueListModel.getTotal() + ")");
            }
            if (countTv != null) {
                countTv.setTag(String.valueOf(clueListModel.getTotal()));
            }
            ((ConstraintLayout) _$_findCachedViewById(R.id.list_head)).setVisibility(View.VISIBLE);
        }
        ((ConditionView) _$_findCachedViewById(R.id.condition)).setVisibility(View.VISIBLE);
    }

    /**
     * 头部信息
     */
    private void showHead(ClueBasicInfoModel info, boolean isShiyan) {
        // The trial case adds 10dp of bottom padding under the header.
        if (isShiyan) {
            ((LinearLayout) _$_findCachedViewById(R.id.head_layout)).setPadding(0, 0, 0, ScreenUtil.dip2px(10f));
        } else {
            ((LinearLayout) _$_findCachedViewById(R.id.head_layout)).setPadding(0, 0, 0, 0);
        }
        ((LinearLayout) _$_findCachedViewById(R.id.head_layout)).setVisibility(View.VISIBLE);
        // Company mode shows the enterprise logo, logo text and name. Person mode shows the person
        // logo with the person's name as its text. A null info passes nulls everywhere.
        if (isCompany) {
            ((TextHeadImage) _$_findCachedViewById(R.id.head))
                .showHeadImg(info != null ? info.getEntLogo() : null, info != null ? info.getEntLogoWord() : null);
            ((TextView) _$_findCachedViewById(R.id.nameTv)).setText(info != null ? info.getEntName() : null);
        } else {
            ((TextHeadImage) _$_findCachedViewById(R.id.head))
                .showHeadImg(info != null ? info.getPersonLogo() : null,
                info != null ? info.getPersonName() : null);
            ((TextView) _$_findCachedViewById(R.id.nameTv)).setText(info != null ? info.getPersonName() : null);
        }
    }

    @Override
    public List<View> getScreenView() {
        // The views captured for the long screenshot, in order: header, overview, list header,
        // list.
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.head_layout));
        list.add(findViewById(R.id.gaiLanView));
        list.add(findViewById(R.id.list_head));
        list.add(findViewById(R.id.pageRecycleView));
        return list;
    }

    @Override
    public void onTitleRightTvClick() {
        // 长截屏
        CharSequence companyName = ((TextView) _$_findCachedViewById(R.id.nameTv)).getText();
        // The screenshot is skipped until the header name has loaded, because that name is passed
        // to the screenshot module.
        if (TextUtils.isEmpty(companyName)) {
            return;
        }
        ModuleHandler.openLongScreen(this, companyName.toString(), "财产线索");
    }

    private void showNoticeDialog() {
        String message = "";
        // The two messages differ only in their first paragraph: the person text speaks of a
        // person's cash flow, the company text of a company's fund flow.
        if (!isCompany) {
            message = "通过财产线索功能洞察人员的现金流向，为评估人员偿债能力等提供依据。 线索内容中的时间是指爱企查发现该线索的时间，可能与事件真实发生的时间有一定差距。\n" +
                    "\n" +
                    "财产线索是爱企查基于公开信息分析生成，仅供用户参考，并不代表爱企查任何明示、暗示之观点或保证。\n" +
                    "\n" +
                    "预估价值是基于企业公开数据计算得出的金额，帮助预估企业/人员财产线索的价值，仅供参考，不能用作判断企业实力高低的标准。";
        } else {
            message = "您可通过财产线索功能洞察企业资金流向，为评估企业偿债能力等提供依据。线索内容中的时间是指爱企查发现该线索的时间，可能与事件真实发生的时间有一定差距。\n" +
                    "\n" +
                    "财产线索是爱企查基于公开信息分析生成，仅供用户参考，并不代表爱企查任何明示、暗示之观点或保证。\n" +
                    "\n" +
                    "预估价值是基于企业公开数据计算得出的金额，帮助预估企业/人员财产线索的价值，仅供参考，不能用作判断企业实力高低的标准。";
        }
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setTitle("财产线索");
        alertDialog.setMessage(message, true);
        // The only button closes the dialog and records a "help_know" click.
        alertDialog.setPositiveButton("我知道了", new NoticeDialogOkListener(this));
        alertDialog.show();
        UBCTrackUtils.traceShow(this, "help_dialog");
    }

    static class NoticeDialogOkListener implements DialogInterface.OnClickListener {
        private PropertyClueActivity activity;

        public NoticeDialogOkListener(PropertyClueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            UBCTrackUtils.traceClick(activity, "help_know");
        }
    }

    @Override
    public String getUBCPageName() {
        return "asset_track_list";
    }

    @Override
    public void onTitleRightSecondClick() {
        // Created on first use with the "assets" key, then shown anchored to the title bar.
        if (comServiceDialog == null) {
            comServiceDialog = new ComServiceDialog(this, "assets");
        }
        if (comServiceDialog != null) {
            comServiceDialog.show(mTitleBar);
        }
    }

    @Override
    public PageRecycleView getListView() {
        // The same cached list view that initActivity sets up with its empty text.
        return (PageRecycleView) _$_findCachedViewById(R.id.pageRecycleView);
    }

    public final AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public final void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public final ComServiceDialog getComServiceDialog() {
        return comServiceDialog;
    }

    public final void setComServiceDialog(ComServiceDialog comServiceDialog) {
        this.comServiceDialog = comServiceDialog;
    }

    public final TextView getCountTv() {
        return countTv;
    }

    public final void setCountTv(TextView countTv) {
        this.countTv = countTv;
    }

    public final boolean getFirst() {
        return first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final String getPersonId() {
        return personId;
    }

    public final void setPersonId(String personId) {
        this.personId = personId;
    }

    public final String getPid() {
        return pid;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    public final PropertyCluePresenter getPresenter() {
        return presenter;
    }

    public final boolean isCompany() {
        return isCompany;
    }

    public final void setCompany(boolean isCompany) {
        this.isCompany = isCompany;
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int id) {
        // Views are looked up once and then served from the map. A null result is not stored, so a
        // later call tries findViewById again. Entries stay until _$_clearFindViewByIdCache runs.
        Map<Integer, View> cache = _$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }
}
