/*
 * Shows a company's litigation relations as a paged list under a summary header. The first page
 * load runs the list request and a statistics request together, then fills the header with up to
 * four summary sentences. If the list response marks the company as not entitled, a pay view is
 * placed in the header and its button in a bottom bar, and the numbers in the summary are drawn
 * with a shaded background and scroll the list when tapped. A successful payment sets the entitled
 * flag and restarts loading. The entitled flag is set before the header is built, so the spans
 * pick up the right style.
 */
package com.baidu.newbridge.company.fun.litigation.ui;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.fun.litigation.adapter.LitigationListAdapter;
import com.baidu.newbridge.company.fun.litigation.model.LitigationItemModel;
import com.baidu.newbridge.company.fun.litigation.model.LitigationListModel;
import com.baidu.newbridge.company.fun.litigation.model.LitigationStatisticsMainInfo;
import com.baidu.newbridge.company.fun.litigation.model.LitigationStatisticsModel;
import com.baidu.newbridge.company.fun.litigation.request.LitigationRequest;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.utils.blur.BlurUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IScreenShot so the long-screenshot feature can capture the company-name label and the
 * list, as returned by getScreenView.
 */
public class LitigationListActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * Intent key for the company id. initData closes the screen when this value is empty.
     */
    public static final String INTENT_PID = "pid";

    private PageListView pageListView;

    private LitigationRequest request;

    private View more;
    private String payEntry;
    /**
     * cName holds the company name from the latest list response and stays null until one arrives,
     * so the long-screenshot action does nothing before that.
     */
    private String pid, cName;

    /**
     * Keys are the header row containers and values their text views, kept in insertion order
     * (main, reason, role, type). setHeadData fills the non-empty sections into the rows in this
     * order, and onHeadMoreClick walks the same order.
     */
    private LinkedHashMap<View, TextView> viewMap = new LinkedHashMap<>();
    /**
     * Written by HeadInfoTask and read by setHeadData and onHeadMoreClick. It stays null until the
     * first statistics request succeeds.
     */
    private LitigationStatisticsModel statisticsModel;
    private ComServiceDialog serviceDialog;

    // 标题
    private TextView companyName;

    // 支付
    private ViewGroup paylayout;
    private View sesuHead;
    private LinearLayout bottomLayout;

    /**
     * True when the company is entitled. Set by each list response and by a successful payment; it
     * chooses between the pay layout and the summary header and decides how blurText shades text.
     */
    private boolean isSvip;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_litigation_list;
    }

    /**
     * Reads the intent parameters and builds the request before initListView, because the adapter
     * callbacks use pid and request.
     */
    @Override
    public void initActivity() {
        initTitleBar();
        pid = getStringParam(INTENT_PID);
        payEntry = getStringParam("payEntry");
        request = new LitigationRequest(context, pid);

        companyName = (TextView) findViewById(R.id.company_name);
        bottomLayout = findViewById(R.id.bottom_layout);

        initListView();
    }

    /**
     * Also called again after a successful payment, which restarts paging from page 1 so the
     * header and entitlement are fetched again.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        pageListView.start();
    }

    @Override
    public String getUBCPageName() {
        return "litigation_list";
    }

    /**
     * The notice icon's bounds start 3px down to line it up with the title text. The title width
     * is set to wrap content so the icon sits right after the text, and tapping the title opens
     * the help dialog.
     */
    private void initTitleBar() {
        setTitleText("涉诉关系");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_notice);
        int size = ScreenUtil.dip2px(this, 14);
        drawable.setBounds(0, 3, size, size + 3);
        getTitleCtv().setCompoundDrawables(null, null, drawable, null);
        getTitleCtv().setCompoundDrawablePadding(10);
        ViewGroup.LayoutParams layoutParams = getTitleCtv().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getTitleCtv().setVisibility(View.VISIBLE);

        setTitleRightImg(R.drawable.icon_save_long_screenshot, 22, 20);
        // The service-list icon is added only when the service manager has entries, so
        // onTitleRightSecondClick can only be reached in that case.
        if (!CompanyServiceManger.getInstance().isEmpty()) {
            mTitleBar.setRightSecondaryDrawable(getResources().getDrawable(R.drawable.icon_sercive_list), 22, 22);
        }

        getTitleCtv().setOnClickListener(this::onTitleNoticeClick);

    }

    @Override
    public void onTitleRightSecondClick() {
        // The service dialog is created lazily and reused on later taps.
        if (serviceDialog == null) {
            serviceDialog = new ComServiceDialog(context, "litigationrelation");
        }
        serviceDialog.show(mTitleBar);
    }

    @Override
    public void onTitleRightTvClick() {
        if (TextUtils.isEmpty(cName)) {
            return;
        }
        ModuleHandler.openLongScreen(this, cName, "涉诉关系");
    }

    /**
     * Inflates the header and registers its four summary rows in viewMap. It must run only once,
     * otherwise viewMap would gain a second set of rows.
     */
    private View createHead() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_litigation_head, null);
        sesuHead = view.findViewById(R.id.sesu_head);
        paylayout = view.findViewById(R.id.pay_layout_frame);

        viewMap.put(view.findViewById(R.id.main), (TextView) view.findViewById(R.id.main_tv));
        viewMap.put(view.findViewById(R.id.reason), (TextView) view.findViewById(R.id.reason_tv));
        viewMap.put(view.findViewById(R.id.role), (TextView) view.findViewById(R.id.role_tv));
        viewMap.put(view.findViewById(R.id.type), (TextView) view.findViewById(R.id.type_tv));
        more = view.findViewById(R.id.more);
        more.setOnClickListener(this::onHeadMoreClick);
        return view;
    }

    private void initListView() {
        pageListView = findViewById(R.id.page_list);
        pageListView.addHeadView(createHead());
        pageListView.setShowEmpty(false);
        pageListView.setPageListAdapter(new IPageListAdapter<LitigationItemModel>() {


            @Override
            public BridgeBaseAdapter<LitigationItemModel> createAdapter(List list) {
                LitigationListAdapter adapter = new LitigationListAdapter(context, list);
                adapter.setPid(pid);
                return adapter;
            }

            // Each page gets a new task manager. Page 1 also queues HeadInfoTask, so the header is
            // refreshed only together with the first page. The listener fires once the manager
            // reports completion, after both requests when there are two.
            @Override
            public void requestPageData(int page, final OnPageDataListener listener) {
                CompanyTaskManger manger = new CompanyTaskManger();
                final ListTask task = new ListTask(page);
                manger.addTask(task);
                if (page == 1) {
                    HeadInfoTask headInfoTask = new HeadInfoTask();
                    manger.addTask(headInfoTask);
                }
                manger.setCompanyListener(new CompanyListener() {

                    @Override
                    public void onLoadFail(Object msg) {
                        // A failure from either task fails the whole page load.
                        listener.onFail(-1, msg.toString());
                    }

                    @Override
                    public void onLoadSuccess() {
                        listener.onSuccess(task.getData());
                        // The header is built only after both tasks succeed, because setHeadData
                        // needs statisticsModel and needs isSvip set by ListTask. The bottom bar
                        // holding the pay button is shown only when not entitled.
                        if (page == 1) {
                            setHeadData(statisticsModel);
                            if (!isSvip) {
                                bottomLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                manger.startTask();
            }
        });
    }

    /**
     * Fetches the litigation statistics for the header. A null model counts as a failure, so on
     * success statisticsModel is never null.
     */
    private class HeadInfoTask extends CompanyTask {
        @Override
        public void startTask() {
            request.requestStatistics(new NetworkRequestCallBack<LitigationStatisticsModel>() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    onTaskFail(errMsg);
                }

                @Override
                public void onSuccess(LitigationStatisticsModel model) {
                    if (model == null) {
                        onTaskFail("服务异常");
                        return;
                    }
                    statisticsModel = model;
                    onTaskSuccess();
                }
            });
        }
    }

    /**
     * The more button's selected state tracks whether the header is expanded. Collapsing rebuilds
     * the header through setHeadData, which reapplies the height limit. Expanding removes line
     * limits and shows every row that has text.
     */
    private void onHeadMoreClick(View view) {
        if (statisticsModel == null) {
            return;
        }
        if (view.isSelected()) {
            setHeadData(statisticsModel);
            UBCTrackUtils.traceClick(context, "analysis_collapse");
        } else {
            for (Map.Entry<View, TextView> entry : viewMap.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue().getText())) {
                    entry.getValue().setMaxLines(Integer.MAX_VALUE);
                    entry.getValue().setSingleLine(false);
                    entry.getKey().setVisibility(View.VISIBLE);
                }
            }
            UBCTrackUtils.traceClick(context, "analysis_expand");
        }
        view.setSelected(!view.isSelected());
    }

    /**
     * Loads one page of the list. On the same response it also sets the company name and
     * entitlement, and when not entitled it chains a pay-dialog request before reporting success.
     */
    private class ListTask extends CompanyTask {

        private int page;
        private LitigationListModel litigationListModel;

        public LitigationListModel getData() {
            return litigationListModel;
        }
        private ListTask(int page) {
            this.page = page;
        }

        @Override
        public void startTask() {
            request.requestList(page, new NetworkRequestCallBack<LitigationListModel>() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    onTaskFail(errMsg);
                }

                @Override
                public void onSuccess(LitigationListModel model) {
                    // A null model fails the task, so getData returns a non-null model whenever
                    // the manager reports success.
                    if (model == null) {
                        onTaskFail("服务异常");
                        return;
                    }
                    litigationListModel = model;

                    cName = model.getEntName();
                    companyName.setText(SpanStringUtils.appendString("当前企业：", model.getEntName(), "#1F1F1F"));
                    // Limit status "2" or "7" takes the pay path. The task succeeds only after the
                    // pay-dialog request also returns, so a pay-dialog failure fails the whole
                    // page.
                    if (StringUtil.isEquals("2", model.getLimitStatus()) || StringUtil.isEquals("7", model.getLimitStatus())) {
                        // 没有权益
                        isSvip = false;
                        new PayRequest(context).requestPayDialog(PayType.LITIGATION.getType(), new NetworkRequestCallBack<PayDialogModel>() {
                            @Override
                            public void onFail(int errNo, String errMsg) {
                                onTaskFail(errMsg);
                            }

                            @Override
                            public void onSuccess(PayDialogModel model) {
                                if (model == null) {
                                    onTaskFail("服务异常");
                                    return;
                                }
                                companyName.setVisibility(View.VISIBLE);
                                showPayDialog(model);
                                onTaskSuccess();
                            }
                        });
                    } else {
                        // Entitled path: the pay layout is hidden, the summary header is shown,
                        // and the bottom bar is emptied and hidden.
                        isSvip = true;
                        companyName.setVisibility(View.VISIBLE);
                        paylayout.setVisibility(View.GONE);
                        sesuHead.setVisibility(View.VISIBLE);
                        bottomLayout.removeAllViews();
                        bottomLayout.setVisibility(View.GONE);
                        onTaskSuccess();

                    }
                }
            });
        }
    }

    // 主体
    private void onMainPrincipalClick(LitigationStatisticsMainInfo info, View view) {
        if (!isSvip) {
            pageListView.getListView().setSelection(1);
            return;
        }
        if ("1".equals(info.getType())) {
            ModuleHandler.openCompanyDetail(context, info.getId());
            UBCTrackUtils.traceClick(context, "analysis_ent_name", INTENT_PID, info.getId());
        } else {
            ModuleHandler.openBossDetail(context, info.getId());
        }
    }

    /**
     * Default click action for the shaded spans built by the three-argument blurText.
     */
    private void scrollListToTop(View view) {
        pageListView.getListView().setSelection(1);
    }

    private void onTitleNoticeClick(View view) {
        showNoticeDialog();
    }

    /**
     * 设置头部数据
     */
    private void setHeadData(LitigationStatisticsModel model) {
        // 主体
        SpannableStringBuilder mainSp = createMainSp(model);
        // 原因
        SpannableStringBuilder reasonSp = createReasonSp(model);
        // 角色
        SpannableStringBuilder roleSp = createRoleSp(model);
        // 案件类型
        SpannableStringBuilder typeSp = createTypeSp(model);

        // The more button starts hidden on each rebuild and is shown only when a row is hidden
        // because of the cap.
        more.setVisibility(View.INVISIBLE);
        boolean showMore = false;
        // Despite its name, this holds the running total height in pixels until the cap is
        // crossed.
        int maxLine = 0;
        for (Map.Entry<View, TextView> entry : viewMap.entrySet()) {
            if (mainSp != null && mainSp.length() > 0) {
                setHeadItemData(entry.getKey(), entry.getValue(), mainSp);
            } else if (reasonSp != null && reasonSp.length() > 0) {
                setHeadItemData(entry.getKey(), entry.getValue(), reasonSp);
            } else if (roleSp != null && roleSp.length() > 0) {
                setHeadItemData(entry.getKey(), entry.getValue(), roleSp);
            } else if (typeSp != null && typeSp.length() > 0) {
                setHeadItemData(entry.getKey(), entry.getValue(), typeSp);
            } else {
                entry.getKey().setVisibility(View.GONE);
                entry.getValue().setText(null);
            }

            if (showMore) {
                entry.getKey().setVisibility(View.GONE);
                more.setVisibility(View.VISIBLE);
            } else if (entry.getKey().getVisibility() == View.VISIBLE) {
                if (maxLine != 0) {
                    maxLine += ScreenUtil.dip2px(14);
                }
                // Rows are measured at the screen width minus 48dp, the space the text takes in
                // the header, and laid out so that getLineCount is valid before the text is drawn.
                int width = ScreenUtil.getDisplayWidth(this) - ScreenUtil.dip2px(48);
                int defWidthPx = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);

                int heightSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);

                entry.getValue().measure(defWidthPx, heightSpec);
                int itemHeight = entry.getValue().getMeasuredHeight();
                entry.getValue().layout(0, 0, entry.getValue().getMeasuredWidth(), itemHeight);

                maxLine += itemHeight;
                int maxMaxLine = ScreenUtil.dip2px(110);
                if (maxLine > maxMaxLine) {
                    // 超出最大高度，限制剩余行数
                    try {
                        // Remaining room before this row, divided by the height of one line, gives
                        // the lines that still fit, at least one. Example: a 220px cap, 150px used
                        // before the row, and a 120px row of 4 lines (30px each): lastHeight is
                        // 70, so 70 / 30 = 2 lines are kept.
                        int lastHeight = maxMaxLine - (maxLine - itemHeight);

                        // A line count of 0 would divide by zero. The catch then leaves the row
                        // unclamped, but showMore is still set.
                        maxLine = Math.max(lastHeight / (itemHeight / entry.getValue().getLineCount()), 1);
                        if (maxLine == 1) {
                            entry.getValue().setSingleLine(true);
                        }
                        entry.getValue().setMaxLines(maxLine);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showMore = true;
                } else if (maxLine == maxMaxLine) {
                    showMore = true;
                }
            }

        }

    }

    /**
     * Shows the row and sets the text without a line limit, and enables link movement so the
     * clickable spans respond. The builder is cleared afterwards, which setHeadData depends on to
     * move on to the next section.
     */
    private void setHeadItemData(View parent, TextView textView, SpannableStringBuilder stringBuilder) {
        parent.setVisibility(View.VISIBLE);
        textView.setText(stringBuilder);
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setSingleLine(false);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        stringBuilder.clear();
    }

    /**
     * Returns null when the total is "0". Every subject name is a separate clickable span joined
     * by "、". The share shown is the first subject's percent, with the "均为" wording when there are
     * several subjects.
     */
    private SpannableStringBuilder createMainSp(LitigationStatisticsModel model) {
        if ("0".equals(model.getTotal())) {
            return null;
        }
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(SpanStringUtils.getStyleString("涉诉主体：", Typeface.BOLD));
        sp.append("当前企业共与 ");
        sp.append(blurText(model.getTotal(), "#FFFF1111", Typeface.NORMAL));
        sp.append(" 个主体发生诉讼");
        List<LitigationStatisticsMainInfo> sueList = model.getMainPrincipalInfo();
        if (!ListUtil.isEmpty(sueList)) {
            sp.append("，其中诉讼往来最多的是 ");
            boolean appendSp = false;
            for (final LitigationStatisticsMainInfo info : sueList) {
                if (appendSp) {
                    sp.append(blurText("、", "#FF2972FA", Typeface.NORMAL, null));
                }
                sp.append(blurText(info.getName(), "#FF2972FA", Typeface.NORMAL, v -> onMainPrincipalClick(info, v)));
                appendSp = true;
            }
            if (sueList.size() > 1) {
                sp.append(" ，占比均为 ");
            } else {
                sp.append(" ，占比为 ");
            }
            sp.append(blurText(sueList.get(0).getPercent(), "#FFFF1111", Typeface.NORMAL));
            sp.append("。");
        } else {
            sp.append("。");
        }

        return sp;
    }

    /**
     * Returns null only when both reason lists are empty. Reasons for suing others come first,
     * then reasons for being sued, joined by a comma when both exist. Each list is quoted item by
     * item, for example ["A","B"] gives “A”、“B”.
     */
    private SpannableStringBuilder createReasonSp(LitigationStatisticsModel model) {
        if (ListUtil.isEmpty(model.getSuedReason()) && ListUtil.isEmpty(model.getSueReason())) {
            return null;
        }
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(SpanStringUtils.getStyleString("涉诉原因：", Typeface.BOLD));
        sp.append("当前企业");
        if (!ListUtil.isEmpty(model.getSueReason())) {
            sp.append("常因 ");
            sp.append(blurText("“" + ListUtil.appendText(model.getSueReason(), "”、“") + "”", "#FF1F1F1F", Typeface.BOLD));
            sp.append(" 而起诉他人");
            if (!ListUtil.isEmpty(model.getSuedReason())) {
                sp.append("，");
            } else {
                sp.append("。");
            }
        }

        if (!ListUtil.isEmpty(model.getSuedReason())) {
            sp.append("常因 ");
            sp.append(blurText("“" + ListUtil.appendText(model.getSuedReason(), "”、“") + "”", "#FF1F1F1F", Typeface.BOLD));
            sp.append(" 被他人起诉。");
        }
        return sp;
    }

    /**
     * Returns null only when all three percents are "0". The suing and sued parts are skipped when
     * "0", but the "other" percent is always appended.
     */
    private SpannableStringBuilder createRoleSp(LitigationStatisticsModel model) {
        if ("0".equals(model.getSuePercent()) && "0".equals(model.getSuedPercent()) && "0".equals(model.getOtherPercent())) {
            return null;
        }
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(SpanStringUtils.getStyleString("案件角色：", Typeface.BOLD));
        sp.append("当前企业在与他人发生的涉诉案件中 ");
        if (!"0".equals(model.getSuePercent())) {
            sp.append(blurText(model.getSuePercent(), "#FFFF1111", Typeface.NORMAL));
            sp.append(" 为起诉方，");
        }
        if (!"0".equals(model.getSuedPercent())) {
            sp.append(blurText(model.getSuedPercent(), "#FFFF1111", Typeface.NORMAL));
            sp.append(" 为被起诉方，");
        }
        sp.append(blurText(model.getOtherPercent(), "#FFFF1111", Typeface.NORMAL));
        sp.append(" 为其他。");
        return sp;
    }

    /**
     * Returns null when the main type count is "0". Otherwise it names the joined main types,
     * their count and their share.
     */
    private SpannableStringBuilder createTypeSp(LitigationStatisticsModel model) {
        if ("0".equals(model.getMainTypeCount())) {
            return null;
        }
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(SpanStringUtils.getStyleString("案件类型：", Typeface.BOLD));
        sp.append("发生最多的是 ");
        sp.append(blurText(ListUtil.appendText(model.getMainType(), "、"), "#FF1F1F1F", Typeface.BOLD));
        sp.append(" ，共发生 ");
        sp.append(blurText(model.getMainTypeCount(), "#FFFF1111", Typeface.NORMAL));
        sp.append(" 起，占当");
        sp.append("前企业涉诉关系案件的 ");
        sp.append(blurText(model.getMainTypePercent(), "#FFFF1111", Typeface.NORMAL));
        sp.append(" 。");
        return sp;
    }

    /**
     * Uses scrollListToTop as the click action, so tapping a shaded figure moves the list instead
     * of doing nothing.
     */
    private SpannableString blurText(String text, String color, int style) {
        return blurText(text, color, style, this::scrollListToTop);
    }

    /**
     * When entitled, no background is passed. Otherwise red text gets a light red background and
     * any other colour a grey one. The result therefore depends on isSvip at build time, which is
     * why the header is built only after the list response.
     */
    private SpannableString blurText(String text, String color, int style, View.OnClickListener clickListener) {

        String bgColor;
        if (isSvip) {
            bgColor = null;
        } else if ("#FFFF1111".equals(color)) {
            bgColor = "#FFFFE6E6";
        } else {
            bgColor = "#FFD4D4D4";
        }
        return BlurUtils.blurText(context, text, 12, color, bgColor, style, clickListener);
    }

    /**
     * Converts the number to its decimal string and uses the same red/grey shading rules.
     */
    private SpannableString blurText(int value, String color, int style) {
        return blurText(String.valueOf(value), color, style);
    }

    /**
     * Shows the help dialog and records the show and the click that opened it. The button tap is
     * recorded separately.
     */
    private void showNoticeDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("涉诉关系");
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.dialog_litigation_tip, null));
        dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UBCTrackUtils.traceClick(context, "help_know");
            }
        });
        dialog.show();
        UBCTrackUtils.traceShow(context, "help_dialog");
        UBCTrackUtils.traceClick(context, "help");
    }

    /**
     * Builds the pay content without its own dialog window. The main view goes into the header's
     * pay frame and the button view is moved into the bottom bar, so both containers are emptied
     * first to avoid duplicates on reload.
     */
    private void showPayDialog(PayDialogModel payDialogModel) {
        paylayout.removeAllViews();
        bottomLayout.removeAllViews();
        payDialogModel.setShowType(1);
        PayDialog payDialog = new PayDialog(context);
        // When no payEntry was passed, a fixed default entry value is used. Otherwise the passed
        // string is parsed as a number.
        if (TextUtils.isEmpty(payEntry)) {
            payDialog.setEnter(4101);
        } else {
            payDialog.setEnter(NumberUtils.parserInt(payEntry));
        }
        payDialog.setShowClose(false);
        payDialog.setShowDialog(false);
        payDialog.setShowSvip(false);
        payDialog.setOnPayListener(new IOnPayListener() {
            @Override
            public void onPaySuccess(long payType) {
                isSvip = true;
                initData();
            }
        });
        View payView = payDialog.createView(payDialogModel);
        bottomLayout.addView(payDialog.removeBtnView());
        paylayout.addView(payView);
        sesuHead.setVisibility(View.GONE);
        paylayout.setVisibility(View.VISIBLE);
        UBCTrackUtils.traceShow(context, "pay_dialog");
    }

    /**
     * Returns the views that the long screenshot should capture, in order: the company-name label,
     * then the list.
     */
    @Override
    public List<View> getScreenView() {
        List<View> screenViews = new ArrayList<>();
        screenViews.add(companyName);
        screenViews.add(pageListView);
        return screenViews;
    }
}
