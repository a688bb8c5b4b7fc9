/*
 * A compound card view that pairs a title strip with a vertically scrolling marquee. It fills the
 * marquee with one of several row kinds: investors, projects, groups, a person's groups, or risk
 * dynamics. Each public setter sets the title, hides the whole view when its list is empty, and
 * otherwise installs a bind listener that inflates and fills rows before handing the list to the
 * marquee. The rows share small ViewHolder classes that only cache child views. Row taps open a
 * web page, go through the router, switch a tab of the hosting detail activity, or first pass a
 * membership or quota check that may show a payment dialog.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.model.BossGroupItemModel;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.newbridge.company.model.RiskBannerModel;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.company.utils.CheckCountManger;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckSVIPCallBack;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.textview.MarqueeViewHolder;
import com.baidu.newbridge.view.textview.NewVerticalMarqueeView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 垂直跑马灯
 *
 */
public class NewVerticalView extends BaseView {
    /**
     * Title text color read from the styled attributes. It stays 0 when getAttributeSet gets no
     * attribute set, and init passes it to the title view as is.
     */
    public int titleColor;
    /**
     * Drawable resource id for the title background, read together with titleColor and left at 0
     * in the same cases.
     */
    public int titleBackground;
    /**
     * Both view references are looked up in init from the inflated layout. They are null until
     * init has run, and every setter below dereferences them.
     */
    public HorizontalTitleView titleView;
    public NewVerticalMarqueeView marqueeView;

    public NewVerticalView(@NonNull Context context) {
        super(context);
    }

    public NewVerticalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewVerticalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void getAttributeSet(Context context, AttributeSet attrs) {
        super.getAttributeSet(context, attrs);
        if (attrs != null) {
            // Index 1 of the styleable array is read as a color, falling back to the theme color.
            // Index 0 is read as a resource id, falling back to the default title background. The
            // array is recycled right afterwards because TypedArray instances are pooled and must
            // be returned.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.verticalView);
            titleColor = typedArray.getColor(1, context.getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
            titleBackground = typedArray.getResourceId(0, R.drawable.bg_horizontal_stock_title);
            typedArray.recycle();
        }
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_vertical_scroll_layout4;
    }

    @Override
    public void init(Context context) {
        titleView = findViewById(R.id.title_view);
        marqueeView = findViewById(R.id.marquee_view);
        // This card background is only the default; every data setter below replaces it with
        // another drawable.
        marqueeView.setBackgroundResource(R.drawable.bg_boss_detail_card);
        titleView.setTitleColor(titleColor, titleBackground);
        titleView.getTitle().setTextSize(12.18f);
        // The title height scales with BaseFragActivity.baseTextScale, so at a scale of 1.0 it
        // becomes (int) 40.02 = 40. The marquee then goes through SizeUtils.changeH, the same call
        // each inflated row gets.
        titleView.setTitleHeight((int) (BaseFragActivity.baseTextScale * 40.02f));
        SizeUtils.changeH(marqueeView);
    }

    /**
     * Exposed so callers can adjust the title beyond what the setters do; it returns null before
     * init.
     */
    public HorizontalTitleView getTitleView() {
        return titleView;
    }

    /**
     * Exposed for direct marquee access; any listener set here is replaced by the next data setter
     * call.
     */
    public NewVerticalMarqueeView getMarqueeView() {
        return marqueeView;
    }

    /**
     * Overrides the colors applied in init. The arguments are a color int and a drawable resource
     * id, the same pair init reads from attributes.
     */
    public void setTitleColor(int titleColor, int titleBg) {
        titleView.setTitleColor(titleColor, titleBg);
    }

    public void setInvestData(List<CompanySummaryModel.InvestData> datas) {
        // The title is set before the empty check, so it is updated even when the view ends up
        // hidden.
        titleView.setTitleText("机构");
        // A list that ListUtil.isEmpty treats as empty hides the whole card with GONE so it takes
        // no space. A later call with items makes it visible again.
        if (ListUtil.isEmpty(datas)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            marqueeView.setBackgroundResource(R.drawable.bg_horizontal_item2);
            // Replaces any listener from an earlier setter call, so the last setter called decides
            // how the shared marquee inflates and binds its rows.
            marqueeView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener() {
                @Override
                public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_scroll_view,
                            parent, false);
                    SizeUtils.changeH(view);
                    return new InvestViewHolder(view);
                }

                @Override
                public void onBindView(MarqueeViewHolder viewHolder, View convertView, Object data) {
                    // The casts assume the marquee hands back the holder made by
                    // onCreateViewHolder and an element of the list given to setData. A null
                    // holder or item leaves the row as it was.
                    InvestViewHolder holder = (InvestViewHolder) viewHolder;
                    CompanySummaryModel.InvestData item = (CompanySummaryModel.InvestData) data;
                    if (holder == null || item == null) {
                        return;
                    }
                    holder.logoImg.showHeadImg(item.getLogo(), item.getLogoWord());
                    holder.nameTv.setText(item.getInvestorName());
                    // Each summary line is built from a label, a count converted with
                    // StringUtil.getInt, and a color string. An investor with 12 events and 3
                    // funds thus shows both counts in that color after their labels.
                    holder.content1Tv.setText(
                            SpanStringUtils.appendString("投资事件 ", StringUtil.getInt(item.getInvestEventNum()),
                                    "#F08743"));
                    holder.content2Tv.setText(
                            SpanStringUtils.appendString("管理基金 ", StringUtil.getInt(item.getFundManagementNum()),
                                    "#F08743"));
                    // The address is built from the gateway host, a fixed investment path and the
                    // investor id. The item is captured per bind, so a rebound row opens the page
                    // of its current item.
                    holder.linearLayout.setOnClickListener(v -> {
                        String url = StringUtil.append(BridgeGatewayApi.getB2BHost(), "/m/investment?investorId=",
                                item.getInvestorId());
                        ClickUtils.openH5(getContext(), url, "爱企查", false, true);
                    });
                }
            });
            // The list is handed over only after the listener is in place, so rows built from it
            // use the listener above.
            marqueeView.setData(datas);
        }
    }

    /**
     * 机构
     *
     */
    public class InvestViewHolder extends MarqueeViewHolder {

        public TextHeadImage logoImg;

        public TextView nameTv;

        public TextView content1Tv;

        public TextView content2Tv;

        public LinearLayout linearLayout;

        /**
         * Only caches the child views. setProjectData and setGroupData also use this holder,
         * sharing the same row layout and filling the same four views from other fields.
         */
        public InvestViewHolder(View convertView) {
            super(convertView);
            logoImg = convertView.findViewById(R.id.logo);
            nameTv = convertView.findViewById(com.baidu.swan.arch.R.id.name);
            content1Tv = convertView.findViewById(R.id.content1);
            content2Tv = convertView.findViewById(R.id.content2);
            linearLayout = convertView.findViewById(R.id.rootView);
        }
    }

    public void setProjectData(List<CompanySummaryModel.ProjectData> datas) {
        titleView.setTitleText("项目");
        if (ListUtil.isEmpty(datas)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            marqueeView.setBackgroundResource(R.drawable.bg_horizontal_item2);
            marqueeView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener() {
                @Override
                public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_scroll_view,
                            parent, false);
                    SizeUtils.changeH(view);
                    // Project rows reuse InvestViewHolder and the investor row layout; only the
                    // fields and labels bound below differ.
                    return new InvestViewHolder(view);
                }

                @Override
                public void onBindView(MarqueeViewHolder viewHolder, View convertView, Object data) {
                    InvestViewHolder holder = (InvestViewHolder) viewHolder;
                    CompanySummaryModel.ProjectData item = (CompanySummaryModel.ProjectData) data;
                    if (holder == null || item == null) {
                        return;
                    }
                    holder.logoImg.showHeadImg(item.getLogo(), item.getLogoWord());
                    holder.nameTv.setText(item.getName());
                    holder.content1Tv.setText(
                            SpanStringUtils.appendString("融资历程 ", StringUtil.getInt(item.getFinanceRoundTimes()),
                                    "#F08743"));
                    holder.content2Tv.setText(
                            SpanStringUtils.appendString("竞品数量 ", StringUtil.getInt(item.getSimilarsNum()), "#F08743"));
                    // The project link carries both the pid and the numeric id, the latter
                    // converted with String.valueOf. The ClickConfig asks for a login check before
                    // opening, and each tap is traced under the project key.
                    holder.linearLayout.setOnClickListener(v -> {
                        String url = StringUtil.append(BridgeGatewayApi.getB2BHost(), "/m/brand?pid=",
                                item.getPid(), "&id=", String.valueOf(item.getId()));

                        ClickConfig config = new ClickConfig();
                        config.setTitle("项目");
                        config.setCanGoBack(true);
                        config.setCheckLogin(true);
                        ClickUtils.openH5(getContext(), url, config);
                        UBCTrackUtils.traceClick(getContext(), "project");
                    });
                }
            });
            marqueeView.setData(datas);
        }
    }

    public void setGroupData(List<CompanySummaryModel.GroupBean> datas, String companyName) {
        titleView.setTitleText("集团");
        if (ListUtil.isEmpty(datas)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            marqueeView.setBackgroundResource(R.drawable.bg_horizontal_item2);
            marqueeView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener() {
                @Override
                public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_scroll_view,
                            parent, false);
                    SizeUtils.changeH(view);
                    return new InvestViewHolder(view);
                }

                @Override
                public void onBindView(MarqueeViewHolder viewHolder, View convertView, Object data) {
                    InvestViewHolder holder = (InvestViewHolder) viewHolder;
                    CompanySummaryModel.GroupBean item = (CompanySummaryModel.GroupBean) data;
                    if (holder == null || item == null) {
                        return;
                    }
                    holder.logoImg.showHeadImg(item.getGroupLogo(), item.getGroupLogoWord());
                    holder.nameTv.setText(item.getGroupName());
                    holder.content1Tv.setText(
                            SpanStringUtils.appendString("成员企业 ", StringUtil.getInt(item.getMemberCount()),
                                    "#F08743"));
                    holder.content2Tv.setText(
                            SpanStringUtils.appendString("对外投资 ", StringUtil.getInt(item.getInvestorCount()),
                                    "#F08743"));
                    // Group taps route straight to the group page with gid and group name as
                    // parameters. Unlike the boss group rows below, there is no membership check.
                    holder.linearLayout.setOnClickListener(v -> {
                        BARouterModel routerModel = new BARouterModel("group");
                        routerModel.addParams("gid", item.getGid());
                        routerModel.addParams("groupName", item.getGroupName());
                        BARouter.start(getContext(), routerModel);
                        UBCTrackUtils.traceClick(getContext(), "group");
                    });
                }
            });
            marqueeView.setData(datas);
        }
    }

    public void setBossGroupData(List<BossGroupItemModel> datas, String companyName) {
        if (ListUtil.isEmpty(datas)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Unlike the other setters, the title is set only when the list has items, and the
            // marquee and title are resized to a 33.06 row height times baseTextScale. At a scale
            // of 1.0 the marquee gets dip2px(33.06) pixels, while the title receives (int) 33.06 =
            // 33, passed without dip2px.
            ViewGroup.LayoutParams layoutParams = marqueeView.getLayoutParams();
            layoutParams.height = ScreenUtil.dip2px(33.06f * BaseFragActivity.baseTextScale);
            marqueeView.setLayoutParams(layoutParams);
            titleView.setTitleText("集团");
            titleView.setTitleHeight((int) (33.06f * BaseFragActivity.baseTextScale));
            marqueeView.setBackgroundResource(R.drawable.bg_horizontal_item2);
            marqueeView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener() {
                @Override
                public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Boss group rows inflate their own layout with GroupViewHolder. They show a
                    // logo, the group name, a member count and a separate map link instead of two
                    // count lines.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_boss_group2,
                            parent, false);
                    SizeUtils.changeH(view);
                    return new GroupViewHolder(view);
                }

                @Override
                public void onBindView(MarqueeViewHolder viewHolder, View convertView, Object data) {
                    GroupViewHolder holder = (GroupViewHolder) viewHolder;
                    BossGroupItemModel item = (BossGroupItemModel) data;
                    if (holder == null || item == null) {
                        return;
                    }
                    holder.image.showHeadImgOrFirstText(item.getGroupLogo(), item.getGroupLogoWord());
                    holder.groupName.setText(item.getGroupName());

                    // The label is appended plain and only the number is colored. The number comes
                    // from NumberUtils.getMaxNumStr given the member count and 99.
                    SpannableStringBuilder spanny = new SpannableStringBuilder();
                    spanny.append("成员企业 ");
                    spanny.append(SpanStringUtils.getString(NumberUtils.getMaxNumStr(item.getMemberCount(),
                            99), "#1C5BFF"));
                    holder.memberCount.setText(spanny);
                    // The map link needs no login or membership check. Only the group name is
                    // URL-encoded, so for gid g1 and name A B the query becomes
                    // gid=g1&groupName=A%20B.
                    holder.tuPu.setOnClickListener(v -> {
                        ClickConfig config = new ClickConfig();
                        config.setTitle("集团图谱");
                        config.setCanGoBack(true);
                        config.setCheckLogin(false);
                        config.setHintTitleBar(false);
                        String url = BridgeGatewayApi.getB2BHost() + "/m/group/grouprelations?gid" +
                                "=" + item.getGroupId() + "&groupName=" + Uri.encode(item.getGroupName());
                        ClickUtils.openH5AutoB2BUrl(getContext(), url, config);
                    });
                    // A row tap first checks membership for the boss group pay type, with 2117 as
                    // the entry code. The success callback runs only when that check reports true.
                    // A non-member instead gets a pay dialog, and a successful payment navigates
                    // the same way. The click is traced on every tap, before either outcome.
                    holder.rootLayout.setOnClickListener(v -> {
                        checkUserState(PayType.BOSS_GROUP.getType(), 2117,
                                new ICheckUserStateCallBack() {
                                    @Override
                                    public void onSuccess(int payType, boolean b) {
                                        if (b) {
                                            toCompanyGroupActivity(item);
                                        }
                                    }
                                },
                                new IOnPayListener() {
                                    @Override
                                    public void onPaySuccess(long orderId) {
                                        toCompanyGroupActivity(item);
                                    }
                                });
                        UBCTrackUtils.traceClick(getContext(), "group");
                    });
                }
            });
            marqueeView.setData(datas);
        }
    }

    /**
     * Reads getGroupId from the boss group model for the gid parameter, whereas setGroupData reads
     * getGid from its own model; a null model does nothing.
     */
    private void toCompanyGroupActivity(BossGroupItemModel model) {
        if (model != null) {
            BARouterModel routerModel = new BARouterModel("group");
            routerModel.addParams("gid", model.getGroupId());
            routerModel.addParams("groupName", model.getGroupName());
            BARouter.start(getContext(), routerModel);
        }
    }

    /**
     * Risk rows use their own layout and holder, showing the change date and change content as
     * plain text.
     */
    public void setRiskBannerData(List<RiskBannerModel> datas) {
        titleView.setTitleText("动态");
        if (ListUtil.isEmpty(datas)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            marqueeView.setBackgroundResource(R.drawable.bg_horizontal_item2);
            marqueeView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener() {
                @Override
                public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_dynamic_view,
                            parent, false);
                    SizeUtils.changeH(view);
                    return new RiskViewHolder(view);
                }

                @Override
                public void onBindView(MarqueeViewHolder viewHolder, View convertView, Object data) {
                    RiskViewHolder holder = (RiskViewHolder) viewHolder;
                    RiskBannerModel item = (RiskBannerModel) data;
                    if (holder == null || item == null) {
                        return;
                    }
                    holder.content1TV.setText(item.getChangeDate());
                    holder.content2TV.setText(item.getChangeContent());
                    // Rows with an empty pid ignore taps entirely, with no quota check and no
                    // tracking.
                    holder.rootLayout.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(item.getPid())) {
                            checkRiskDynamicCount(item);
                        }
                    });
                }
            });
            marqueeView.setData(datas);
        }
    }

    /**
     * 判断动态余量
     */
    private void checkRiskDynamicCount(RiskBannerModel item) {
        // A new manager is built for each tap, carrying the item's pay entry and the dialog type
        // used for tracking.
        CheckCountManger checkCountManger = new CheckCountManger();
        checkCountManger.setEnter(item.getPayEnter());
        checkCountManger.setUbcDialogType("dynamic");
        // The two branches differ only in which detail activity turns the pay prompt off when it
        // hosts this view. On success the jump is made, and the dynamic click is traced whether or
        // not the check succeeds.
        if (item.isCompany()) {
            if (getContext() instanceof NewCompanyDetailActivity) {
                checkCountManger.setShowPay(false);
            }
            checkCountManger.checkStock(getContext(), item.getPid(), item.getPayType(),
                    new ICheckSVIPCallBack() {
                        @Override
                        public void onSuccess() {
                            riskDynamicJump(item);
                        }
                    });
        } else {
            if (getContext() instanceof NewBossDetailActivity) {
                checkCountManger.setShowPay(false);
            }
            checkCountManger.checkStock(getContext(), item.getPid(), item.getPayType(),
                    new ICheckSVIPCallBack() {
                        @Override
                        public void onSuccess() {
                            riskDynamicJump(item);
                        }
                    });
        }
        UBCTrackUtils.traceClick(getContext(), "dynamic");
    }

    /**
     * 校验会员状态，非会员时弹出支付弹窗
     */
    private void checkUserState(int payType, int enter, ICheckUserStateCallBack callBack,
                                IOnPayListener payListener) {
        // Wraps the singleton's asynchronous check. Members get callBack directly with the
        // reported type. Non-members get a PayDialog configured with enter, shown for payType,
        // tagged with the group dialog type and given payListener, and callBack is never invoked
        // for them.
        SVIPManager.getInstance().checkUserState(payType, new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int type, boolean isSvip) {
                if (isSvip) {
                    callBack.onSuccess(type, isSvip);
                } else {
                    PayDialog dialog = new PayDialog(getContext());
                    dialog.setEnter(enter);
                    dialog.show(payType);
                    dialog.setUbcDialogType("group");
                    dialog.setOnPayListener(payListener);
                }
            }
        });
    }

    /**
     * 跳转到动态1
     */
    private void riskDynamicJump(RiskBannerModel item) {
        // Company items inside the company detail activity, and person items inside the boss
        // detail activity, only switch that activity to its dynamic tab. From any other host,
        // companies open the risk page for the pid in a web view that requires login. Persons
        // route to the dynamic page of the person screen, with the item's intel type as the tab
        // and the pid as personId.
        if (item.isCompany()) {
            Context context = getContext();
            if (context instanceof NewCompanyDetailActivity) {
                ((NewCompanyDetailActivity) context).selectTab("dynamic");
            } else {
                String url = StringUtil.append(BridgeGatewayApi.getB2BHost(), "/m/riskIntel/index?pid=",
                        item.getPid());
                ClickConfig config = new ClickConfig();
                config.setTitle("爱企查");
                config.setCanGoBack(true);
                config.setHintTitleBar(false);
                config.setCheckLogin(true);
                ClickUtils.openH5(getContext(), url, config);
            }
        } else {
            Context context = getContext();
            if (context instanceof NewBossDetailActivity) {
                ((NewBossDetailActivity) context).selectTab("dynamic");
            } else {
                BARouterModel routerModel = new BARouterModel("person");
                routerModel.setPage("dynamic");
                routerModel.setTab(item.getIntelType());
                routerModel.addParams("personId", item.getPid());
                BARouter.start(getContext(), routerModel);
            }
        }
    }

    public class RiskViewHolder extends MarqueeViewHolder {

        public TextView content1TV;
        public TextView content2TV;
        public LinearLayout rootLayout;

        /**
         * Only caches the date line, the content line and the tappable root of a risk row.
         */
        public RiskViewHolder(View convertView) {
            super(convertView);
            content1TV = convertView.findViewById(R.id.content1);
            content2TV = convertView.findViewById(R.id.content2);
            rootLayout = convertView.findViewById(R.id.rootView);
        }
    }

    /**
     * 集团
     *
     */
    public class GroupViewHolder extends MarqueeViewHolder {

        public TextHeadImage image;
        public TextView groupName;
        public TextView memberCount;
        public TextView tuPu;
        public ConstraintLayout rootLayout;

        /**
         * The logo corner radius is fixed at 3 dp converted to pixels when the holder is built, so
         * every group row shares it.
         */
        public GroupViewHolder(View convertView) {
            super(convertView);
            image = convertView.findViewById(R.id.logo_iv);
            image.setCorner(ScreenUtil.dip2px(3.0f));
            groupName = convertView.findViewById(R.id.group_name_tv);
            memberCount = convertView.findViewById(R.id.member_count_tv);
            tuPu = convertView.findViewById(R.id.group_tu_pu_tv);
            rootLayout = convertView.findViewById(com.baidu.crm.splash.R.id.rootLayout);
        }
    }

    /**
     * Every data setter sets its own marquee background, so a call made before a setter is
     * overwritten; call this afterwards to keep a custom drawable.
     */
    public void setMarqueeViewBackgroundRes(int backgroundRes) {
        marqueeView.setBackgroundResource(backgroundRes);
    }
}
