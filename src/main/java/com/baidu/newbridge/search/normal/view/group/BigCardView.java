/*
 * Renders one company's search-result card from a BigCardModel. setData stores the model, then
 * fills the header, basic, contact, director, finance/nav and group sections in that order, and
 * hides the whole card when the model is null. Taps log statistics events and open other pages
 * through routers, some of them only after a login check. Monitoring results and refreshed phone
 * data come back through callbacks and write into the shared bigCardModel and companyInfo fields.
 * init registers the view with EventBus for RefreshPhoneInfoEvent, so onDestroy must be called to
 * unregister it.
 */
package com.baidu.newbridge.search.normal.view.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.RefreshPhoneInfoEvent;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.company.view.ImageTextView;
import com.baidu.newbridge.LoginHelper;
import com.baidu.newbridge.EmailHelper;
import com.baidu.newbridge.PageRouter;
import com.baidu.newbridge.MainPeopleAdapter;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.BigCardNavAdapter;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.PageRouter2;
import com.baidu.newbridge.MonitorHelper;
import com.baidu.newbridge.search.normal.activity.CompanyListActivity;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.model.card.BigCardBasicModel;
import com.baidu.newbridge.search.normal.model.card.BigCardContactModel;
import com.baidu.newbridge.search.normal.model.card.BigCardFinanceModel;
import com.baidu.newbridge.search.normal.model.card.BigCardGroupListModel;
import com.baidu.newbridge.search.normal.model.card.BigCardGroupModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.search.normal.model.card.BigCardNavModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.search.normal.view.text.HValueTextView;
import com.baidu.newbridge.ActivityResultUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.StringUtils;
import com.baidu.walletsdk.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigCardView extends BaseView {
    /**
     * The last model given to setData, null included; onMonitorResult changes its isMonitor value
     * in place so later reads match the shown state.
     */
    public BigCardModel bigCardModel;

    public BigCardView(@NonNull Context context) {
        super(context);
    }

    public BigCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BigCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BigCardModel getBigCardModel() {
        return bigCardModel;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_big_card;
    }


    @Override
    public void init(Context context) {
        setBackgroundResource(R.color.white);
        // Stays registered until onDestroy; without that call the bus keeps a reference to this
        // view and keeps delivering phone refresh events to it.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public void onResume() {
        // phoneView is only assigned once bindContactInfo has found contact data, so before that,
        // or for a model without contact info, this call is skipped.
        if (phoneView != null) {
            phoneView.onResume();
        }
    }

    /**
     * Each bind method looks up its own child views and may return early when its section data is
     * missing, so the order here does not change the result. The last step makes the whole card
     * area open monitor settings.
     */
    public void setData(BigCardModel model) {
        this.bigCardModel = model;
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        bindHeader(model);
        bindBasicInfo(model);
        bindContactInfo(model);
        bindDirectors(model);
        bindFinanceInfo(model);
        bindGroupInfo(model);
        setTrackClick(this, model.getPid(), "搜索大卡-区域点击");
    }

    /**
     * Replaces any earlier click listener on v. An empty sensorLabel still runs the monitor flow
     * but sends no statistics event, as the company name in bindHeader relies on.
     */
    public final void setTrackClick(View v, final String pid, final String sensorLabel) {
        v.setOnClickListener(v1 -> {
            onMonitorClick(pid, sensorLabel, v1);
        });
    }

    @SensorsDataInstrumented
    private void onMonitorClick(String pid, String sensorLabel, View v1) {
        // The statistics event is sent at once, before and whatever the login result; only the
        // monitor settings page waits for a successful login.
        LoginHelper.checkLogin(isLogin -> monitorAfterLogin(pid, isLogin));
        if (!TextUtils.isEmpty(sensorLabel)) {
            StatisticsUtil.onEventWithParam("search_company_list", sensorLabel, "pid", pid);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
    }

    private void monitorAfterLogin(String pid, boolean isLogin) {
        if (!isLogin) {
            return;
        }
        openMonitorSettings(pid);
    }

    /**
     * 联系方式
     */
    public PhoneView phoneView;
    public CompanyInfoModel companyInfo;

    /**
     * Making the contact block clickable lets it take taps inside it, so they do not fall through
     * to the card-wide listener set in setData.
     */
    public final void bindContactInfo(final BigCardModel model) {
        findViewById(R.id.layoutContact).setClickable(true);
        BigCardContactModel contactModel = model.getContactInfo();
        if (contactModel == null) {
            return;
        }
        phoneView = findViewById(R.id.phone);
        phoneView.setEnter(3802);

        phoneView.setTrace("search_company_list", "搜索大卡-电话",
                "搜索大卡-电话更多", "搜索大卡-");
        ImageTextView emailText = findViewById(R.id.email);
        ImageTextView addressText = findViewById(R.id.address);
        emailText.setLongPressCopy();
        addressText.setLongPressCopy();
        addressText.setSingleLine();
        phoneView.setLongPressCopy();
        // A new CompanyInfoModel is built on every bind and shared with the email, address and
        // phone-refresh handlers, which all read this field rather than the model.
        companyInfo = new CompanyInfoModel();
        companyInfo.setPhoneInfo(contactModel.getPhoneinfo());
        companyInfo.setPid(model.getPid());
        companyInfo.setEmailInfo(contactModel.getEmailinfo());
        companyInfo.setEntName(model.getEntName());
        companyInfo.setOpenStatus(model.getOpenStatus());
        companyInfo.setIsClaim(model.getIsClaim());
        companyInfo.setTelephone(contactModel.getTelephone());
        companyInfo.setPhonecount(contactModel.getPhonecount());
        CompanyInfoModel.GeoInfoItem geoInfoItem = contactModel.getGeoInfo();
        // The display address is copied onto the geo item so the navigation page gets it. When the
        // geo item is null, the address row still shows the text, but tapping it only logs the
        // event.
        if (geoInfoItem != null) {
            geoInfoItem.setAddress(contactModel.getAddr());
        }
        companyInfo.setGeoInfo(geoInfoItem);
        phoneView.setTextLeftPadding(7);

        phoneView.setPhone(companyInfo, R.drawable.phone_call_blue_icon, R.drawable.phone_more_icon);

        emailText.setTextLeftPadding(7);
        addressText.setTextLeftPadding(7);
        // A "-" from the data counts as no email: the placeholder text is shown in link colour
        // with no click handler.
        if (TextUtils.isEmpty(contactModel.getEmail()) || StringUtils.isEqual("-", contactModel.getEmail())) {
            emailText.setImageText("暂无邮箱", null, R.drawable.search_result_email_icon, R.color.link_text);
        } else {
            emailText.setImageText(contactModel.getEmail(), contactModel.getEmail(),
                    R.drawable.search_result_email_icon, 0, v -> onEmailClick(v), null);
        }

        // Same rule as email: empty or "-" shows the no-address placeholder without a tap action.
        if (TextUtils.isEmpty(contactModel.getAddr()) || StringUtils.isEqual("-", contactModel.getAddr())) {
            addressText.setImageText("暂无地址", null, R.drawable.relations_address_icon, R.color.link_text);
        } else {
            addressText.setImageText(contactModel.getAddr(), contactModel.getAddr(),
                    R.drawable.relations_address_icon, 0, v -> onAddressClick(v), null);
        }
    }


    @SensorsDataInstrumented
    private void onEmailClick(View v) {
        // The email client opens only after the login check succeeds; the statistics event is sent
        // regardless.
        LoginHelper.checkLogin(isLogin -> sendEmail(isLogin));
        StatisticsUtil.onEvent("search_company_list", "搜索大卡-邮箱");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void sendEmail(boolean isLogin) {
        if (!isLogin) {
            return;
        }
        new EmailHelper().openEmail(getContext(), companyInfo);
    }

    @SensorsDataInstrumented
    private void onAddressClick(View v) {
        // Navigation opens only when geo data exists. The geo item is sent as JSON, and the
        // route's login-check flag asks the router to require login.
        CompanyInfoModel.GeoInfoItem geoInfoItem = companyInfo.getGeoInfo();
        if (geoInfoItem != null) {
            BARouterModel model = new BARouterModel("navigation");
            model.addParams("location", GsonUtils.toJson(geoInfoItem));
            model.addParams("BA_INTENT_CHECK_LOGIN", true);
            PageRouter.open(getContext(), model);
        }
        StatisticsUtil.onEvent("search_company_list", "搜索大卡-地址");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(RefreshPhoneInfoEvent event) {
        // Events that arrive before contact info was bound, or that carry no phone info, are
        // dropped. No pid is compared, so every registered card with bound contact info takes the
        // new phone info.
        if (event == null || event.phoneInfo == null || companyInfo == null || phoneView == null) {
            return;
        }
        companyInfo.setPhoneInfo(event.phoneInfo);
        phoneView.setPhone(companyInfo, R.drawable.phone_call_blue_icon, R.drawable.phone_more_icon);

    }

    /**
     * 财务信息
     */
    @SensorsDataInstrumented
    private void onFinanceNewsClick(BigCardFinanceModel model, View v) {
        // Opens the news link of the given finance entry as a web page titled "新闻".
        PageRouter2.openWebPage(getContext(), model.getFinanceNewsLink(), "新闻", false, false, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only the first finance entry is shown. When the list is null or empty, both the finance
     * block and its title are hidden.
     */
    public final void bindFinanceInfo(BigCardModel model) {
        View layoutFinancialLevel = findViewById(R.id.layoutFinancialLevel);
        View layoutFinancialLevelTitle = findViewById(R.id.layoutFinancialLevelTitle);
        // The title row is made clickable so taps on it do not reach the card-wide monitor
        // listener.
        layoutFinancialLevelTitle.setClickable(true);

        TextView time = findViewById(androidx.media.R.id.time);
        TextView finaceLevel = findViewById(R.id.finaceLevel);
        HValueTextView lastFinacing = findViewById(R.id.lastFinacing);
        HValueTextView investor = findViewById(R.id.investor);
        investor.setMaxLines(2);
        HValueTextView financeNewTitle = findViewById(R.id.financeNewTitle);
        financeNewTitle.setCopyFalse();
        GridView gridView = (GridViewForScrollView) findViewById(R.id.navGridView);
        List<BigCardFinanceModel> financeList = model.getFinance();
        if (model.getFinance() != null && !ListUtil.isEmpty(financeList)) {
            layoutFinancialLevel.setVisibility(VISIBLE);
            layoutFinancialLevelTitle.setVisibility(VISIBLE);
            BigCardFinanceModel latestFinance = financeList.get(0);
            time.setText(latestFinance.getFinanceDate());
            finaceLevel.setText(latestFinance.getFinanceRound());
            lastFinacing.setContent(latestFinance.getFinanceAmount());
            // Investor names are joined with "、", e.g. ["A","B"] becomes "A、B".
            investor.setContent(StringUtils.join(latestFinance.getFinanceInvestor(), "、"));
            // The news row follows the same empty-or-"-" rule as email and address and hides
            // itself when no title exists.
            if (TextUtils.isEmpty(latestFinance.getFinanceNewsTitle()) ||
                    StringUtils.isEqual("-", latestFinance.getFinanceNewsTitle())) {
                financeNewTitle.setVisibility(GONE);
            } else {
                financeNewTitle.setVisibility(VISIBLE);
                financeNewTitle.setContent(latestFinance.getFinanceNewsTitle(), v2 ->
                        onFinanceNewsClick(latestFinance, v2));
            }

        } else {
            layoutFinancialLevel.setVisibility(GONE);
            layoutFinancialLevelTitle.setVisibility(GONE);
        }

        // Only nav items whose available value equals 1 go into the grid. For three items marked
        // 1, 0, 1 the grid gets two cells. When all items are filtered out, the grid stays visible
        // with an empty adapter.
        if (!ListUtil.isEmpty(model.getNav())) {
            List<BigCardNavModel> navList = new ArrayList<>();
            for (BigCardNavModel navModel : model.getNav()) {
                if (navModel.getAvailable() == 1) {
                    navList.add(navModel);
                }
            }
            gridView.setVisibility(VISIBLE);
            gridView.setAdapter(new BigCardNavAdapter(getContext(), navList));
        } else {
            gridView.setVisibility(GONE);
        }
    }

    /**
     * 基本信息
     */
    @SensorsDataInstrumented
    private void onStockChartClick(BigCardModel model, View v) {
        // The stock chart opens only after login succeeds; the statistics event is logged at once.
        LoginHelper.checkLogin(isLogin -> openStockStructure(model, isLogin));
        StatisticsUtil.onEvent("search_company_list", "搜索大卡-股权图谱");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openStockStructure(BigCardModel model, boolean isLogin) {
        if (!isLogin) {
            return;
        }
        // A site-relative H5 path built from the company pid, e.g. pid "123" gives
        // "/m/company/stockstructurechart?pid=123".
        String url = "/m/company/stockstructurechart?pid=" + model.getPid();
        PageRouter2.openH5Page(getContext(), url, "股权结构图");
    }

    @SensorsDataInstrumented
    private void onLegalPersonClick(BigCardBasicModel basicModel, View v) {
        ActivityResultUtil.openPersonDetail(getContext(), basicModel.getPersonId());
        StatisticsUtil.onEvent("search_company_list", "搜索大卡-法人");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The basic block is made clickable before the null check, so even an empty block takes taps
     * instead of passing them to the card.
     */
    public final void bindBasicInfo(final BigCardModel model) {
        View layoutBasic = findViewById(R.id.layoutBasic);
        layoutBasic.setClickable(true);
        BigCardBasicModel basicModel = model.getBasic();
        if (basicModel == null) {
            return;
        }
        ImageView stockChartButton = findViewById(R.id.stockChartImg);
        HValueTextView legalPerson = findViewById(R.id.legalPerson);
        HValueTextView regCapital = findViewById(R.id.regCapital);
        HValueTextView unifiedCode = findViewById(R.id.unifiedCode);
        HValueTextView insuranceNum = findViewById(R.id.insuranceNum);
        stockChartButton.setOnClickListener(v -> onStockChartClick(model, v));

        // The legal person name links to a person detail page only when a personId exists;
        // otherwise it is plain text.
        if (TextUtils.isEmpty(basicModel.getPersonId())) {
            legalPerson.setContent(basicModel.getLegalPerson(), null);
        } else {
            legalPerson.setContent(basicModel.getLegalPerson(), v -> {
                onLegalPersonClick(basicModel, v);
            });
        }
        regCapital.setContent(basicModel.getRegCapital());
        unifiedCode.setContent(basicModel.getUnifiedCode());
        // Only an empty insurance number hides the row; unlike the contact fields, "-" is shown as
        // it is.
        if (TextUtils.isEmpty(basicModel.getInsuranceNum())) {
            insuranceNum.setVisibility(GONE);
        } else {
            insuranceNum.setContent(basicModel.getInsuranceNum());
            insuranceNum.setVisibility(VISIBLE);
        }
    }

    /**
     * 主要人员信息
     */
    public final void bindDirectors(final BigCardModel model) {
        // The list header is hidden and the left padding removed so the directors row lines up
        // with the other sections of the card.
        HorizontalView horizontalView = findViewById(R.id.mainPeopleView);
        horizontalView.setTitleVisibility(GONE);
        horizontalView.setContentLeftPadding(0);
        MainPeopleMoreView footerView = new MainPeopleMoreView(getContext());
        footerView.setPid(model.getPid(), model.getEntName());
        // 主要人员
        horizontalView.removeFooter();
        if (!ListUtil.isEmpty(model.getDirectors())
                && model.getDirectors().size() >= 3) {
            horizontalView.addFooterView(footerView, 9);
        }
        // The director list is passed to the adapter as it is, even when null or empty.
        horizontalView.setAdapter(null, new MainPeopleAdapter(
                getContext(), model.getDirectors()));
    }

    @SensorsDataInstrumented
    private void onCompanyDetailClick(BigCardModel model, View v) {
        ActivityResultUtil.openCompanyDetail(getContext(), model.getPid());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onLogoVideoClick(View v) {
        StatisticsUtil.onEvent("search_company_list", "搜索大卡-企业logo视频播放");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public final void bindHeader(final BigCardModel model) {
        TextView compName = findViewById(R.id.compName);
        TextHeadImage imageView = findViewById(R.id.img);
        TextView monitorText = findViewById(R.id.monitor_text);

        CompanyTagView tagView = findViewById(R.id.company_tag);
        // The "···" tag opens the company detail page; its default drawables are cleared so only
        // the text shows.
        tagView.setOpenText("···", v -> onCompanyDetailClick(model, v));
        tagView.clearOpenTextDrawables();
        compName.setText(model.getEntName());
        // 无标签时名称占两行
        if (ListUtil.isEmpty(model.getNewLabels())) {
            compName.setLines(2);
            compName.setGravity(Gravity.CENTER_VERTICAL);
        }
        // Tapping the name runs the same monitor flow as the card, with no statistics label.
        setTrackClick(compName, model.getPid(), "");

        imageView.setCorner(20);
        imageView.showHeadImg(model.getEntLogo(), model.getEntLogoWord());

        Context context = getContext();
        // The video player view comes from the host activity when it is a CompanyListActivity or
        // SearchResultActivity; any other host passes null.
        imageView.setCompanyDetailVideoUrl(17,
                context instanceof CompanyListActivity ? ((CompanyListActivity) context).getCompanyVideoView()
                : context instanceof SearchResultActivity ? ((SearchResultActivity) context).getCompanyVideoView()
                : null, model.getVideopath(), model.getEntName(),
                v -> onLogoVideoClick(v));

        // The monitor button appears only when isMonitor is not 1. Its listener is attached only
        // in that branch.
        if (model.getIsMonitor() == 1) {
            monitorText.setVisibility(GONE);
        } else {
            monitorText.setVisibility(VISIBLE);
            monitorText.setOnClickListener(v -> onMonitorToggleClick(model, monitorText, v));
        }

        tagView.setMaxLines(1);
        tagView.setData(model.getNewLabels());
    }

    @SensorsDataInstrumented
    private void onMonitorToggleClick(BigCardModel model, final TextView textView, View v) {
        MonitorHelper monitorUtil = new MonitorHelper();
        // Adds a monitor for this pid; the callback's boolean decides whether the button is
        // hidden.
        monitorUtil.addMonitor(getContext(), model.getPid(),
                true, isGone -> setViewGoneIf(textView, isGone));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only hides the view; a false result leaves the visibility as it was.
     */
    public static void setViewGoneIf(TextView textView, boolean isGone) {
        if (isGone) {
            textView.setVisibility(GONE);
        }
    }

    /**
     * 监控
     */

    public final void openMonitorSettings(String pid) {
        // The result callback updates the card's monitoring state when the settings page returns.
        ActivityResultUtil.openMonitorSetting(getContext(), pid, (requestCode, data) -> onMonitorResult(requestCode, data));
    }

    private void onMonitorResult(int requestCode, Intent data) {
        if (data == null || bigCardModel == null) {
            return;
        }
        // A missing extra reads as false, i.e. state 0. The model and the monitor button are then
        // brought into line with bindHeader's rule: state 1 hides the button, anything else shows
        // it.
        int newState = data.getBooleanExtra("INTENT_MONITOR_STATE", false) ? 1 : 0;
        bigCardModel.setIsMonitor(newState);
        TextView monitorText = findViewById(R.id.monitor_text);
        if (newState == 1) {
            monitorText.setVisibility(GONE);
        } else {
            monitorText.setVisibility(VISIBLE);
        }
    }

    /**
     * group info
     */
    @SensorsDataInstrumented
    private void onGroupClick(BigCardGroupModel groupModel, TextView companyName, View v) {
        // Opens the group page with its id and name. The statistics event depends on whether the
        // group name or the "check all" view was tapped.
        BARouterModel model = new BARouterModel("group");
        model.addParams("gid", groupModel.getGid());
        model.addParams("groupName", groupModel.getGroupname());
        PageRouter.open(getContext(), model);
        // Both views share one listener, so comparing v with the group name view tells the two tap
        // sources apart.
        if (v == companyName) {
            StatisticsUtil.onEvent("search_company_list", "搜索大卡-集团名称");
        } else {
            StatisticsUtil.onEvent("search_company_list", "搜索大卡-查看集团详情");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null group hides the section and skips all further binding, including the click listeners.
     */
    public final void bindGroupInfo(BigCardModel model) {
        BigCardGroupModel groupModel = model.getGroup();
        View layoutGroup = findViewById(R.id.layoutGroup);
        if (groupModel == null) {
            layoutGroup.setVisibility(GONE);
            return;
        }
        layoutGroup.setVisibility(VISIBLE);
        TextView groupName = findViewById(R.id.groupName);
        TextView groupSize = findViewById(R.id.groupSize);
        GroupItemView groupView1 = findViewById(R.id.groupItemView1);
        GroupItemView groupView2 = findViewById(R.id.groupItemView2);
        View checkAll = findViewById(R.id.checkAllText);
        groupName.setText(groupModel.getGroupname());
        // For example, a bidcount of 12 shows "12家成员企业".
        groupSize.setText(groupModel.getBidcount() + "家成员企业");
        if (!ListUtil.isEmpty(groupModel.getList())) {
            // With one member only the first item view is filled and the second hidden. With two
            // or more, the first two are shown and the rest are not displayed. With none, both are
            // hidden. Each element is cast to BigCardGroupListModel.
            if (groupModel.getList().size() == 1) {
                groupView1.setData((BigCardGroupListModel) groupModel.getList().get(0));
                groupView2.setVisibility(GONE);
            } else {
                groupView1.setData((BigCardGroupListModel) groupModel.getList().get(0));
                groupView2.setData((BigCardGroupListModel) groupModel.getList().get(1));
            }
        } else {
            groupView1.setVisibility(GONE);
            groupView2.setVisibility(GONE);
        }
        // One listener instance serves the name and "check all" views; onGroupClick uses the
        // groupName reference to tell them apart.
        OnClickListener clickListener = v -> onGroupClick(groupModel, groupName, v);
        groupName.setOnClickListener(clickListener);
        checkAll.setOnClickListener(clickListener);
    }
}
