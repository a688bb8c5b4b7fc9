/*
 * Builds a titled vertical marquee of tappable rows for detail screens: risk updates, groups,
 * investors, projects, boss groups or plain text posts. Each data setter sets the title text,
 * hides the whole view on an empty list, builds one row per item with a create helper, and
 * installs a click listener that maps marquee positions back onto that same list before passing
 * the rows to the marquee. Row layouts and sizes follow isNewLayout and DeviceStyle checks made at
 * build time. Clicks open router pages or in-app web pages, some only after a login or pay check.
 * Every setter uses titleView and marqueeView, which init fills, so setters must run after init.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.AbTestManager;
import com.baidu.newbridge.DeviceStyle;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.DynamicEntryParams;
import com.baidu.newbridge.GlobalEventBus;
import com.baidu.newbridge.H5Router;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.LoginChecker;
import com.baidu.newbridge.MarqueeStyleHelper;
import com.baidu.newbridge.NumberUtil;
import com.baidu.newbridge.PayCheckListener;
import com.baidu.newbridge.PaySuccessListener;
import com.baidu.newbridge.RouteHelper;
import com.baidu.newbridge.RouterUtils;
import com.baidu.newbridge.ServerHost;
import com.baidu.newbridge.SpanUtil;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.StrUtil;
import com.baidu.newbridge.VerifyCallback;
import com.baidu.newbridge.WebPageParams;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.model.BossGroupItemModel;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.newbridge.company.model.RiskBannerModel;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.textview.VerticalMarqueeView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class VerticalView extends BaseView {

    /**
     * Title bar found in init; each data setter except setTieZiData replaces its text, and
     * setTieZiData hides it instead.
     */
    public HorizontalTitleView titleView;
    /**
     * Rotating list of row views; the click positions it reports index the list given to the
     * latest setter, because each setter adds rows in list order.
     */
    public VerticalMarqueeView marqueeView;
    /**
     * Color from the titleColor attribute, or the color_D31212 resource when the attribute is
     * absent; stays 0 when the view is built without an AttributeSet.
     */
    public int titleColor;
    /**
     * Icon from the titleIcon attribute, defaulting to icon_dynamic_title_icon; stays 0 without an
     * AttributeSet.
     */
    public int titleIconRes;

    public VerticalView(@NonNull Context context) {
        super(context);
    }

    public VerticalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the verticalView styleable only when attrs is non-null; the TypedArray is recycled
     * once both values are copied into fields, so it is not read afterwards.
     */
    @Override
    public void getAttributeSet(Context context, AttributeSet attrs) {
        super.getAttributeSet(context, attrs);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.verticalView);
            titleColor = typedArray.getColor(R.styleable.verticalView_titleColor, context.getResources().getColor(R.color.color_D31212));
            titleIconRes = typedArray.getResourceId(R.styleable.verticalView_titleIcon, R.drawable.icon_dynamic_title_icon);
            typedArray.recycle();
        }
    }

    @Override
    public int getLayoutId(Context context) {
        // The compact layout variant is used on new-style or large devices, the same rule that
        // picks the row layouts.
        return isNewLayout() ? R.layout.layout_vertical_view_new : R.layout.layout_vertical_view;
    }

    public HorizontalTitleView getTitleView() {
        return titleView;
    }

    /**
     * Looks up the title and marquee, gives the marquee the blue background and applies the
     * attribute color and icon to the title.
     */
    @Override
    public void init(Context context) {

        titleView = findViewById(R.id.v_investment_view);
        marqueeView = findViewById(R.id.marquee_view);
        marqueeView.setBackgroundResource(R.drawable.bg_blue_shape);
        titleView.setTitleColor(titleColor, titleIconRes);
        // New layout only: fixed 12.18 text size and a height scaled by baseTextScale, e.g. a
        // scale of 1.5 gives (int) 60.03 = 60.
        if (isNewLayout()) {
            titleView.getTitle().setTextSize(12.18f);
            titleView.setTitleHeight((int) (40.02f * BaseFragActivity.baseTextScale));
            MarqueeStyleHelper.applyCompactStyle(marqueeView);
        }
    }

    public final boolean isNewLayout() {
        // Queried again for every row inflation, so rows follow the device style in effect when
        // they are built.
        return DeviceStyle.INSTANCE.isNewStyle(getContext()) || DeviceStyle.INSTANCE.isLarge(getContext());
    }

    public void setTitleColor(int color, int iconRes) {
        titleView.setTitleColor(color, iconRes);
    }

    /**
     * 创建带图标和两项统计的条目 view
     */
    public final View createInfoView(String logoRes, String iconRes, String title, String footerLeftTitle, String footerLeftData, String footerRightTitle, String footerRightData) {
        // Footers show their title plus one space, then the data colored #F08743; null data is
        // shown as empty, so "Members " followed by null yields just "Members ".
        View view;
        if (isNewLayout()) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_horizontal_title_container_item_new, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_horizontal_title_container_item, null);
        }
        TextHeadImage headImage = view.findViewById(R.id.headImg);
        headImage.showHeadImg(logoRes, iconRes);
        TextView infoTitle = view.findViewById(R.id.title);
        infoTitle.setText(title);

        TextView infoFooterLeft = view.findViewById(R.id.footerLeft);
        infoFooterLeft.setText(SpanUtil.colorSpans(footerLeftTitle + " ", StrUtil.nullToEmpty(footerLeftData),
                "#F08743"));
        TextView infoFooterRight = view.findViewById(R.id.footerRight);
        infoFooterRight.setText(SpanUtil.colorSpans(footerRightTitle + " ",
                StrUtil.nullToEmpty(footerRightData), "#F08743"));
        return view;
    }

    /**
     * 创建动态 view
     */
    public final View createDynamicView(String date, String title) {
        // Order matters: inside NewCompanyDetailActivity compact mode wins over the large layout;
        // outside that activity only a large device picks the large layout, otherwise the default
        // item.
        View view;
        Context context = getContext();
        if (context instanceof NewCompanyDetailActivity && DeviceStyle.INSTANCE.isCompactMode()) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_risk_banner_item_compact, null);
        } else if (context instanceof NewCompanyDetailActivity || DeviceStyle.INSTANCE.isLarge(context)) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_risk_banner_item_large, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_risk_banner_item, null);
        }
        TextView infoTitle = view.findViewById(R.id.footerLeft);
        // Date and content are joined with one space into the single footerLeft text.
        infoTitle.setText(date + " " + title);
        return view;
    }

    public final View createTextView(String content) {
        // Width wraps the text and height fills the marquee row; the text is gray, 13 sp and
        // vertically centered.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#848891"));
        textView.setTextSize(13);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Rows show each item's change date and content; the title is set before the empty check, so a
     * hidden view still carries it.
     */
    public void setRiskBannerData(List<RiskBannerModel> riskBannerList) {
        titleView.setTitleText("动态");
        if (ListUtil.isEmpty(riskBannerList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<View> viewList = new ArrayList<>();
        for (RiskBannerModel riskBannerModel : riskBannerList) {
            View infoView = createDynamicView(riskBannerModel.getChangeDate(), riskBannerModel.getChangeContent());
            viewList.add(infoView);
        }
        // The lambda captures the list, so position n opens riskBannerList.get(n).
        marqueeView.setOnItemClickListener(
                (int position, View view) -> onRiskItemClick(riskBannerList, position, view));

        marqueeView.setViews(viewList);
    }

    /**
     * pid is not shown in the rows; it is only passed on to the click statistics event.
     */
    public void setGroupData(List<CompanySummaryModel.GroupBean> groupDataList, String pid) {
        titleView.setTitleText("集团");
        if (ListUtil.isEmpty(groupDataList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<View> viewList = new ArrayList<>();
        for (CompanySummaryModel.GroupBean groupBean : groupDataList) {
            View infoView = createInfoView(groupBean.getGroupLogo(), groupBean.getGroupLogoWord(),
                    groupBean.getGroupName(), "成员企业", groupBean.getMemberCount(),
                    "对外投资 ", groupBean.getInvestorCount());
            viewList.add(infoView);
        }
        marqueeView.setOnItemClickListener(
                (int position, View view) -> onGroupItemClick(groupDataList, pid, position, view));

        marqueeView.setViews(viewList);
    }

    /**
     * The list arrives untyped and is cast per element; a null element does nothing, otherwise the
     * "group" route opens with gid and groupName and the click is logged with pid.
     */
    private void onGroupItemClick(List list, String pid, int position, View view) {
        CompanySummaryModel.GroupBean groupBean = (CompanySummaryModel.GroupBean) list.get(position);
        if (null == groupBean) {
            return;
        }
        BARouterModel routerModel = new BARouterModel("group");
        routerModel.addParams("gid", groupBean.getGid());
        routerModel.addParams("groupName", groupBean.getGroupName());
        RouterUtils.openRoute(getContext(), routerModel);
        StatisticsUtil.onEventWithKey("companyDetail", "集团点击", "pid", pid);
    }

    /**
     * Rows show investor name, investment event count and managed fund count.
     */
    public void setInvestData(List<CompanySummaryModel.InvestData> investDataList) {
        titleView.setTitleText("机构");
        if (ListUtil.isEmpty(investDataList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<View> viewList = new ArrayList<>();
        for (CompanySummaryModel.InvestData investData : investDataList) {
            View infoView = createInfoView(investData.getLogo(), investData.getLogoWord(),
                    investData.getInvestorName(), "投资事件", investData.getInvestEventNum(),
                    "管理基金", investData.getFundManagementNum());
            viewList.add(infoView);
        }
        marqueeView.setOnItemClickListener(
                (int position, View view) -> onInvestItemClick(investDataList, position, view));

        marqueeView.setViews(viewList);
    }

    public void setMarqueeViewBackgroundRes(int drawableRes) {
        marqueeView.setBackgroundResource(drawableRes);
    }

    /**
     * Rows show project name, financing rounds and competitor count, limited to the first 20
     * projects.
     */
    public void setProjectData(List<CompanySummaryModel.ProjectData> productList) {
        titleView.setTitleText("项目");
        if (ListUtil.isEmpty(productList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<View> viewList = new ArrayList<>();
        // Counts rows added; the break at 20 keeps positions 0 to 19, which still index the first
        // 20 items of productList.
        int index = 0;
        for (CompanySummaryModel.ProjectData projectData : productList) {
            if (index >= 20) {
                break;
            }
            View infoView = createInfoView(projectData.getLogo(), projectData.getLogoWord(),
                    projectData.getName(), "融资历程", projectData.getFinanceRoundTimes(),
                    "竞品数量", projectData.getSimilarsNum());
            viewList.add(infoView);
            index++;
        }
        marqueeView.setOnItemClickListener(
                (position, view) -> onProjectItemClick(productList, position, view));

        marqueeView.setViews(viewList);
    }

    /**
     * Unlike the other setters, the title text is set only for a non-empty list, after the marquee
     * has been resized.
     */
    public void setBossGroupData(List<BossGroupItemModel> bossGroupList, String pid) {
        if (ListUtil.isEmpty(bossGroupList)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Large devices keep whatever background the marquee already has; others get the orange
        // rounded background.
        if (!DeviceStyle.INSTANCE.isLarge(getContext())) {
            marqueeView.setBackgroundResource(R.drawable.bg_orange_r5_shape);
        }
        ViewGroup.LayoutParams layoutParams = marqueeView.getLayoutParams();
        // Height trace: a non-large device uses ratio 1, giving dip2px(38); a large one with
        // baseTextScale 1.2 uses 0.87 × 1.2 = 1.044, giving dip2px(39.672).
        float ratio = DeviceStyle.INSTANCE.isLarge(getContext()) ? 0.87f * BaseFragActivity.baseTextScale : 1f;
        int heightPx = ScreenUtil.dip2px(38 * ratio);
        layoutParams.height = heightPx;
        marqueeView.setLayoutParams(layoutParams);

        titleView.setTitleText("集团");
        if (DeviceStyle.INSTANCE.isLarge(getContext())) {
            // Large devices also shrink the title height to 33.06 × baseTextScale.
            titleView.setTitleHeight((int) (33.06f * BaseFragActivity.baseTextScale));
        }
        List<View> viewList = new ArrayList<>();
        for (BossGroupItemModel itemModel : bossGroupList) {
            View infoView = createBossGroupView(itemModel);
            viewList.add(infoView);
        }
        marqueeView.setOnItemClickListener(
                (int position, View view) -> onBossGroupItemClick(bossGroupList, position, view));

        marqueeView.setViews(viewList);

    }

    /**
     * Opens the investor web page built from the server host and investorId, with the title shown
     * and a share option.
     */
    private void onInvestItemClick(List list, int position, View view) {
        CompanySummaryModel.InvestData investData = (CompanySummaryModel.InvestData) list.get(position);
        String url = StrUtil.concat(ServerHost.getHost(), "/m/investment?investorId=", investData.getInvestorId());
        H5Router.openWithTitle(getContext(), url, "爱企查", false, true);
    }

    /**
     * Opens the project page keyed by pid and numeric id in an in-app web page that can be shared
     * and closed, then logs the click with pid.
     */
    private void onProjectItemClick(List list, int position, View view) {
        CompanySummaryModel.ProjectData projectData = (CompanySummaryModel.ProjectData) list.get(position);
        String url = StrUtil.concat(ServerHost.getHost(), "/m/brand?pid=", projectData.getPid(), "&id=",
                String.valueOf(projectData.getId()));
        WebPageParams params = new WebPageParams();
        params.setTitle("项目");
        params.setSupportShare(true);
        params.setCloseable(true);
        H5Router.openInApp(getContext(), url, params);
        StatisticsUtil.onEventWithKey("companyDetail", "点击项目信息", "pid", projectData.getPid());
    }

    /**
     * The intel entry is opened only when the item has a pid; a person item also posts
     * "personIntel" on the global event bus even when pid is empty.
     */
    private void onRiskItemClick(List list, int position, View v) {
        RiskBannerModel model = (RiskBannerModel) list.get(position);
        if (!TextUtils.isEmpty(model.getPid())) {
            openRiskBanner(model);
        }
        if (!model.isCompany()) {
            GlobalEventBus.getInstance().post(getContext(), "personIntel");
        }
    }

    /**
     * Entry params carry page id, pay entry and event name, with a login check turned on.
     */
    public final void openRiskBanner(RiskBannerModel model) {
        DynamicEntryParams params = new DynamicEntryParams();
        params.setPageId(model.getPageId());
        params.setPayEnter(model.getPayEnter());
        params.setEventName(model.getEventName());
        params.setCheckLogin(true);
        if (model.isCompany()) {
            StatisticsUtil.onEvent("companyDetail", "情报动态");
            // When this A/B switch is on, company items open at once without startCheck; person
            // items always go through startCheck.
            if (AbTestManager.getInstance().isEnabled("sidu83", 20183)) {
                openRiskIntel(model);
            } else {
                // openRiskIntel runs only from onAllowed, after the login and pay checks for this
                // pid and pay type pass.
                params.startCheck(getContext(), model.getPid(), model.getPayType(), new VerifyCallback() {
                    @Override
                    public void onAllowed() {
                        openRiskIntel(model);
                    }
                });
            }
        } else {
            StatisticsUtil.onEventWithKey("personDetail", "动态入口", "personId", model.getPid());
            params.startCheck(getContext(), model.getPid(), model.getPayType(), new VerifyCallback() {
                @Override
                public void onAllowed() {
                    openRiskIntel(model);
                }
            });
        }
    }

    /**
     * Runs the pay-type check asynchronously, so the caller's listeners fire later rather than
     * within this call.
     */
    public final void checkPayThenRoute(PayType payType, int requestCode, String pageKey, String eventPrefix, PayCheckListener resultListener, PaySuccessListener successListener) {
        LoginChecker.getInstance().checkPayType(payType, new PayCheckListener() {
            @Override
            public void onResult(int status, boolean blackOrWhite) {
                // Status 2 is handed only to the caller's resultListener, and nothing else happens
                // for it.
                if (2 == status) {
                    resultListener.onResult(status, blackOrWhite);
                    return;
                }
                // Any other status builds a RouteHelper holding the request code, page key, event
                // prefix, pay type and the success listener.
                RouteHelper routeHelper = new RouteHelper(getContext());
                routeHelper.setRequestCode(requestCode);
                routeHelper.setPageKey(pageKey);
                routeHelper.setEventPrefix(eventPrefix);
                routeHelper.setPayType(payType);
                routeHelper.setPaySuccessListener(successListener);
            }
        });
    }


    /**
     * Both paths read list.get(position) when they fire, so the list must still hold that item
     * then.
     */
    private void onBossGroupItemClick(List list, int position, View v) {
        checkPayThenRoute(PayType.BOSS_GROUP, 2117, "personDetail", "集团入口-", new PayCheckListener() {
            @Override
            public void onResult(int status, boolean black) {
                // Only status 2 opens the group page at once; other statuses wait for the pay
                // success callback.
                if (2 != status) {
                    return;
                }
                BossGroupItemModel itemModel = (BossGroupItemModel) list.get(position);
                openGroupPage(itemModel);
            }
        }, new PaySuccessListener() {
            @Override
            public void onPaySuccess() {
                BossGroupItemModel itemModel = (BossGroupItemModel) list.get(position);
                openGroupPage(itemModel);

            }
        });
        // Logged on every tap, before the asynchronous pay check answers.
        StatisticsUtil.onEvent("personDetail", "集团入口");
    }

    /**
     * 打开集团首页
     */
    public final void openGroupPage(BossGroupItemModel itemModel) {
        // A null item opens nothing.
        if (null == itemModel) {
            return;
        }
        BARouterModel routerModel = new BARouterModel("group");
        routerModel.addParams("gid", itemModel.getGroupId());
        routerModel.addParams("groupName", itemModel.getGroupName());
        RouterUtils.openRoute(getContext(), routerModel);
    }

    /**
     * Boss group rows show a rounded logo, the group name and a colored member count, plus a
     * separate "go" text that opens the group graph.
     */
    public final View createBossGroupView(BossGroupItemModel itemModel) {
        View view;
        if (isNewLayout()) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_boss_group_item_container_new, null);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_boss_group_item_container, null);
        }
        // Found by raw id; a 3 dp corner is set before the logo or the first character of the logo
        // word is shown.
        TextHeadImage headImage = view.findViewById(2131298704);
        headImage.setCorner(ScreenUtil.dip2px(3));
        headImage.showHeadImgOrFirstText(itemModel.getGroupLogo(), itemModel.getGroupLogoWord());
        TextView tvGroupName = view.findViewById(R.id.group_name);
        TextView tvGroupMember = view.findViewById(R.id.group_member_count);
        TextView tvGroupGo = view.findViewById(R.id.group_go_text);
        tvGroupName.setText(itemModel.getGroupName());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("成员企业 ");
        // The member count goes through NumberUtil.limitMax with 99, blue in the new layout and
        // orange otherwise.
        if (isNewLayout()) {
            builder.append(SpanUtil.colorSpan(NumberUtil.limitMax(itemModel.getMemberCount(), 99), "#1C5BFF"));
        } else {
            builder.append(SpanUtil.colorSpan(NumberUtil.limitMax(itemModel.getMemberCount(), 99), "#FF802C"));
        }
        tvGroupMember.setText(builder);
        // This handler belongs to the go text only; a tap elsewhere on the row reaches the marquee
        // listener and its pay check instead.
        tvGroupGo.setOnClickListener(v -> {
            // 打开集团图谱页面
            openGroupRelations(itemModel, v);
        });
        return view;
    }

    @SensorsDataInstrumented
    private void openGroupRelations(BossGroupItemModel itemModel, View view) {
        // The graph page is shareable but neither closeable nor loadable, and gets the GROUP pay
        // type as the INTENT_PAY extra.
        WebPageParams params = new WebPageParams();
        params.setTitle("集团图谱");
        params.setSupportShare(true);
        params.setCloseable(false);
        params.setLoadable(false);
        params.addParam("INTENT_PAY", String.valueOf(PayType.GROUP.getType()));
        // Query carries gid and groupName.
        String url = ServerHost.getHost() + "/m/group/grouprelations?gid=" + itemModel.getGroupId()
                + "&groupName=" + itemModel.getGroupName();

        H5Router.open(getContext(), url, params);

        StatisticsUtil.onEvent("personDetail", "集团入口-集团图谱查看");
        // Reports the click to the analytics SDK, matching the @SensorsDataInstrumented marker on
        // this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 打开风险情报
     */
    public final void openRiskIntel(RiskBannerModel model) {
        // Company items open the risk intel web page for their pid; person items open the router's
        // person "dynamic" page on the tab named by intelType.
        if (model.isCompany()) {
            String format = StrUtil.concat(ServerHost.getHost(), "/m/riskIntel/index?pid=", model.getPid());
            WebPageParams params = new WebPageParams();
            params.setTitle("爱企查");
            params.setSupportShare(true);
            params.setLoadable(false);
            params.setCloseable(true);
            H5Router.openInApp(getContext(), format, params);
        } else {
            BARouterModel routerModel = new BARouterModel("person");
            routerModel.setPage("dynamic");
            routerModel.setTab(model.getIntelType());
            routerModel.addParams("personId", model.getPid());
            RouterUtils.openRoute(getContext(), routerModel);
        }
    }

    public static void dispatchItemClick(VerticalMarqueeView.OnItemClickListener listener, int position, View v) {
        // A null listener ignores the click, so callers may pass null.
        if (null != listener) {
            listener.onItemClick(position, v);
        }
    }

    /**
     * Unlike the other setters there is no empty check: the title is hidden and the view shown
     * even for an empty list.
     */
    public void setTieZiData(List<String> tieZiList, VerticalMarqueeView.OnItemClickListener itemClickListener) {
        titleView.setVisibility(GONE);
        setVisibility(VISIBLE);

        List<View> viewList = new ArrayList<>();
        for (String tieZi : tieZiList) {
            View infoView = createTextView(tieZi);
            viewList.add(infoView);
        }
        // Clicks are forwarded unchanged, so the caller's listener receives indices into
        // tieZiList.
        marqueeView.setOnItemClickListener(
                (int position, View view) -> dispatchItemClick(itemClickListener, position, view));
        marqueeView.setViews(viewList);
    }

    public VerticalMarqueeView getMarqueeView() {
        return marqueeView;
    }

    public void setMarqueeView(VerticalMarqueeView marqueeView) {
        // Only reassigns the field; later setters and getMarqueeView use the new marquee.
        this.marqueeView = marqueeView;
    }
}
