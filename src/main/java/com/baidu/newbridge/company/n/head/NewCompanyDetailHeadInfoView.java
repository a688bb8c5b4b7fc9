/*
 * Header view of the company detail page, built on BaseCompanyDetailHeadInfoView: init looks up
 * the child views and wires click handlers, then setData fills them from a CompanyInfoModel, so
 * init has to run before setData. Three tap paths leave the view: report goes through a login
 * check and an SVIP user-state check to a report page; refresh spins refreshAnimator while a
 * refresh request runs; online contact fetches config, checks login and builds a bottom dialog
 * whose form may forward to the AI bot page. The separate callback classes reach this view through
 * the static helpers at the end, and onDestroy stops the animator.
 */
package com.baidu.newbridge.company.n.head;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.company.view.BaseCompanyDetailHeadInfoView;
import com.baidu.newbridge.company.view.CompanyBasicInfoView;
import com.baidu.newbridge.company.view.IconTextView;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.search.supplier.view.IntentionPublicView;
import com.baidu.newbridge.search.supplier.view.MainProductView;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.pop.NoticePopupWindow;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 公司详情头部信息
 */
public class NewCompanyDetailHeadInfoView extends BaseCompanyDetailHeadInfoView {

    /**
     * Monitor toggle; its selected state mirrors the flag passed to setMonitorState and is read
     * back on tap.
     */
    public TextView headMonitor; //监控
    public TextView reportTv;
    public TextView refreshTv;
    public ImageView refreshIv;
    /**
     * Endless rotation of refreshIv; while it runs, further refresh taps are rejected, and it
     * stops only when the failure callback or onDestroy cancels it.
     */
    public ObjectAnimator refreshAnimator;
    /**
     * Handed to the logo in setData, so setCompanyVideoView has to be called before setData or the
     * logo receives null.
     */
    public CompanyVideoView companyVideoView;
    public TextView chaimCompany;
    public CompanyBasicInfoView companyBasicInfoView;
    public View onlineContact;
    public TextView invoiceNum;
    public View mainLayout;
    public MainProductView productView;
    /**
     * Bottom bar that performs monitor changes; while it is unset, monitor taps do nothing.
     */
    public DetailBottomView detailBottomView;
    public ImageView deepSeek;
    public LinearLayout nameRightSpace;

    public NewCompanyDetailHeadInfoView(@NonNull Context context) {
        super(context);
    }

    public NewCompanyDetailHeadInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewCompanyDetailHeadInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The ids looked up in the init methods below are taken from this layout.
     */
    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_new_company_info_layout;
    }


    /**
     * Order matters: initOnlineContact must run before initCompanyNameStyle, which sets a
     * background on onlineContact, and every view used by setData is looked up here.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        initOnlineContact(context);
        initHeadMonitor();
        initReportButton();
        initNameLayout(context);
        initInvoice();
        initRefreshView();
        initMainProduct();
        initDeepSeekAndBasicInfo();
        initCompanyNameStyle();
    }

    /**
     * 设置公司名称的样式
     */
    private void initCompanyNameStyle() {
        // Turns off the expand button on the inherited name and description views, and makes the
        // tag layout's "展开" link open the full description dialog instead of expanding in place.
        companyName.setShowOpenBtn(false);
        desc.setOpenBtnImage(false);
        desc.setAllShowText("展开");
        onlineContact.setBackgroundResource(R.drawable.bg_company_detail_online_chat1);
        phone.setNewDetail(true);
        tagLayout.setOpenText("展开", view -> onCompanyTagMoreClick(view));
        // Only an IconTextView email gets the transparent background; any other email view keeps
        // its own.
        if (email instanceof IconTextView) {
            ((IconTextView) email).setViewBackgroundResource(com.baidu.crm.te.scan.R.color.transparent);
        }
    }

    private void initDeepSeekAndBasicInfo() {
        deepSeek = findViewById(R.id.deepSeek);
        companyBasicInfoView = findViewById(R.id.company_basic_info);
    }


    private void initHeadMonitor() {
        headMonitor = findViewById(R.id.head_monitor);
    }

    private void initInvoice() {
        chaimCompany = findViewById(R.id.chaim_company);
        invoiceNum = findViewById(R.id.invoice_num);
        // Tapping the number opens a copy popup, while the text label and the arrow share one
        // listener that opens the invoice info dialog.
        invoiceNum.setOnClickListener(view -> showInvoicePopup(view));
        View.OnClickListener clickListener = view -> showInvoiceDialog(view);
        findViewById(R.id.invoice_text).setOnClickListener(clickListener);
        findViewById(R.id.invoice_arrow).setOnClickListener(clickListener);
    }


    private void initMainProduct() {
        mainLayout = findViewById(R.id.main_layout);
        productView = findViewById(R.id.main_product);
        productView.setNewDetail(true);
        // Data for the main-product list arrives later, in setData.
        productView.setType(1);
    }

    private void initRefreshView() {
        refreshIv = findViewById(R.id.refresh_iv);
        refreshTv = findViewById(R.id.refresh_tv);
        // One turn from 0 to 360 degrees every 500 ms, restarted without end at constant speed, so
        // the icon spins until cancel is called.
        refreshAnimator = ObjectAnimator.ofFloat(refreshIv, "rotation", 0, 360);
        refreshAnimator.setDuration(500);
        refreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
        refreshAnimator.setInterpolator(new LinearInterpolator());
        refreshAnimator.setRepeatMode(ValueAnimator.RESTART);
        // One listener for both the text and the icon, so either tap starts the same login-checked
        // refresh.
        View.OnClickListener refreshClickListener = view -> onRefreshClick(view);
        refreshTv.setOnClickListener(refreshClickListener);
        refreshIv.setOnClickListener(refreshClickListener);
    }

    private void initReportButton() {
        reportTv = findViewById(R.id.report);
        reportTv.setOnClickListener(view -> onReportClick(view));
    }

    private void initNameLayout(Context context) {
        nameRightSpace = findViewById(R.id.nameRightSpace);
        // Hidden at start; nothing in this class shows it again.
        nameRightSpace.setVisibility(View.GONE);
        LinearLayout nameLayout = findViewById(R.id.name_layout);
        if (nameLayout != null) {
            // Minimum width is 40% of the display width less 30 dp; for example a 1080 px screen
            // where 30 dp is 90 px gives (1080 - 90) * 0.4 = 396 px. The null check lets a layout
            // without name_layout skip this.
            nameLayout.setMinimumWidth((int) ((ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(30)) * 0.4f));
        }
    }

    private void initOnlineContact(Context context) {
        onlineContact = findViewById(R.id.online_layout1);
        // Shown in this header on every init; its click handler is attached by setOnlineContact.
        onlineContact.setVisibility(View.VISIBLE);
        SizeUtils.changeW(onlineContact);
        setOnlineContact();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator repeats without end, so it is cancelled here to keep it from running after
        // the view is destroyed; the null check covers an onDestroy before initRefreshView ran.
        if (refreshAnimator != null && refreshAnimator.isRunning()) {
            refreshAnimator.cancel();
        }
    }

    @Override
    public String getCompanyName() {
        // Returns the name's copy text rather than the displayed text; the connect dialog passes
        // it on as the enterprise name.
        return companyName.getCopyText();
    }

    public void setCompanyVideoView(CompanyVideoView videoView) {
        this.companyVideoView = videoView;
    }

    /**
     * Fills the header from the model; the claim listener captures this model, so a later setData
     * call replaces it with one for the new company.
     */
    @Override
    public void setData(final CompanyInfoModel model) {
        super.setData(model);
        setRefreshData(model);
        headMonitor.setVisibility(VISIBLE);
        // Only an isMonitor of 1 counts as monitored; any other value shows "+ 监控" and leaves the
        // button unselected.
        setMonitorState(model.getIsMonitor() == 1);
        headMonitor.setOnClickListener(view -> onMonitorClick(view));
        deepSeek.setVisibility(GONE);
        chaimCompany.setVisibility(GONE);
        setPersonInfo(model);
        chaimCompany.setOnClickListener(view -> onChaimClick(model, view));
        // Passes the video view from setCompanyVideoView along with the model's video path and
        // name; the click callback given here does nothing.
        logo.setCompanyDetailVideoUrl(13, true, companyVideoView, model.getVideopath(), model.getEntName(), view -> {
        });
        // The main-product row, and its show trace, appear only when ListUtil reports main words
        // present; otherwise the row is hidden.
        if (ListUtil.isEmpty(model.getMainWord())) {
            mainLayout.setVisibility(GONE);
        } else {
            mainLayout.setVisibility(VISIBLE);
            productView.setData(model.getMainWord(), false);
            UBCTrackUtils.traceShow(getContext(), "main_business");
        }

        // An isInvoiceHead of 1 shows the unified code, which the copy popup later reads back from
        // this TextView; any other value hides the whole invoice row and gives the name a 41 dp
        // minimum height.
        if (model.getIsInvoiceHead() == 1) {
            invoiceNum.setText(model.getUnifiedCode());
        } else {
            companyName.setTextMinimumHeight(ScreenUtil.dip2px(41));
            findViewById(R.id.invoice_layout).setVisibility(GONE);
        }

        //基本信息布局
        companyBasicInfoView.setData(model);
    }

    /**
     * Fills the legal-person row and tags its events with the companyDetail page id.
     */
    private void setPersonInfo(CompanyInfoModel model) {
        personNameView.setPageId("companyDetail");
        personNameView.setData(model.getPersonId(), model.getLegalPerson(), model.getPersonLogo(), model.getCompNum(), model.getPersonTitle());
    }


    /**
     * Must be called for the header's monitor button to have any effect; see onMonitorClick.
     */
    public void setDetailBottomView(DetailBottomView detailBottomView) {
        this.detailBottomView = detailBottomView;
    }

    private void onCompanyTagMoreClick(View view) {
        desc.showNewAllDialog();
        String traceContent = "company_tag_more";
        UBCTrackUtils.traceClick(getContext(), traceContent);
    }

    private void showInvoicePopup(View view) {
        // The popup is anchored to invoiceNum and lifted 10 dp; its copy button closes it after
        // copying.
        NoticePopupWindow window = new NoticePopupWindow();
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_company_invoice_num, null);
        popView.findViewById(R.id.tv_copy).setOnClickListener(v -> copyInvoiceNum(window, v));
        window.setOffsetY(ScreenUtil.dip2px(-10));
        window.show(invoiceNum, popView);
        UBCTrackUtils.traceClick(getContext(), "unified_code");
    }

    private void copyInvoiceNum(NoticePopupWindow window, View view) {
        // Copies whatever invoiceNum shows, which setData filled with the unified code.
        StringUtil.copyTextToSystem(getContext(), invoiceNum.getText().toString());
        ToastUtil.showToastCenter("复制成功");
        window.dismiss();
        UBCTrackUtils.traceClick(getContext(), "unified_code_copy");
    }

    private void showInvoiceDialog(View view) {
        // A new helper is made on each tap and shows the invoice dialog for the current pid.
        InvoiceInfoDialogHelper helper = new InvoiceInfoDialogHelper();
        helper.showDialog(getContext(), pid);
        UBCTrackUtils.traceClick(getContext(), "head_invoice");
    }

    private void onReportLoginChecked(boolean login) {
        checkUserIdentify();
    }

    /**
     * Report flow: the tap is traced before the login check starts, then checkUserIdentify runs
     * and its callback opens the report page.
     */
    private void onReportClick(View view) {
        UBCTrackUtils.traceClick(getContext(), "report");
        LoginCheck.check(login -> onReportLoginChecked(login));
    }

    /**
     * 判断用户身份,跳转到对应页面
     */
    private void checkUserIdentify() {
        // Asks SVIPManager for the user's state under the company-report pay type; the callback
        // derives the report page type from that state.
        SVIPManager.getInstance().checkUserState(PayType.COMPANY_REPORT.getType(), new NewCompanyDetailHeadInfoView$4(this));
    }

    /**
     * Passes the current selected state, that is whether the company is shown as monitored, to the
     * bottom bar; the label here changes only when setMonitorState is called again.
     */
    private void onMonitorClick(View view) {
        if (detailBottomView != null) {
            detailBottomView.changeMonitor(headMonitor.isSelected());
        }
    }

    public void setMonitorState(boolean monitored) {
        headMonitor.setText(monitored ? "已监控" : "+ 监控");
        headMonitor.setSelected(monitored);
    }


    private void onChaimClick(CompanyInfoModel model, View view) {
        // Opens the claim submit page with source 2117 for this model's company.
        toTargetPage(model, 2117, chaimCompany.getTag());
    }


    private void onOnlineContactClick(View view) {
        // Fetches the comment config first; its success callback runs a login check and then
        // builds the connect dialog.
        CommentConfigManger.getInstance().getConfig(new NewCompanyDetailHeadInfoView$2(this));
        UBCTrackUtils.traceClick(getContext(), "online_contact");
    }

    private void onRefreshLoginChecked(boolean logicSuccess) {
        refreshCompanyInfo();
    }

    private void onRefreshClick(View view) {
        // The login flag is not passed on; refreshCompanyInfo runs whenever LoginCheck calls back.
        LoginCheck.check(login -> onRefreshLoginChecked(login));
    }

    /**
     * 更新公司信息
     */
    private void refreshCompanyInfo() {
        UBCTrackUtils.traceClick(getContext(), "refresh");
        // A running animator means a refresh is already in flight, so a second tap only shows a
        // toast and sends no request.
        if (refreshAnimator.isRunning()) {
            ToastUtil.showToastCenter("更新中，请勿频繁操作");
            return;
        }
        // When the refresh text reads "0秒前" the data counts as current and no request is sent.
        if ("0秒前".equals(refreshTv.getText().toString())) {
            ToastUtil.showToastCenter("当前已为您展示爱企查最新数据");
            return;
        }
        ToastUtil.showToastCenter("正在为您更新企业数据\n完成后将第一时间展示");
        // The animator starts before the request goes out; the request callback cancels it on
        // failure.
        refreshAnimator.start();
        request.refreshCompanyInfo(pid, new NewCompanyDetailHeadInfoView$1(this));

    }

    private void setRefreshData(CompanyInfoModel model) {
        // An empty refresh text hides the icon and the text with INVISIBLE, which keeps their
        // space in the layout.
        if (TextUtils.isEmpty(model.getRefreshContent())) {
            refreshIv.setVisibility(INVISIBLE);
            refreshTv.setVisibility(INVISIBLE);
        } else {
            refreshIv.setVisibility(VISIBLE);
            refreshTv.setVisibility(VISIBLE);
            refreshTv.setText(model.getRefreshContent());
            // Both views are selected for any text other than "一键更新企业数据"; for example a text of
            // "0秒前" selects them.
            boolean selected = !"一键更新企业数据".equals(model.getRefreshContent());
            refreshTv.setSelected(selected);
            refreshIv.setSelected(selected);
        }
    }

    private void setOnlineContact() {
        onlineContact.setOnClickListener(view -> onOnlineContactClick(view));
    }

    /**
     * Builds the bottom dialog without showing it: the dialog appears only when the intention form
     * calls showView on its listener.
     */
    private void showConnectDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_online_connect, null);
        IntentionPublicView publicView = dialogView.findViewById(R.id.intent_public_view);
        publicView.setEntName(getCompanyName());
        publicView.requestData(true, pid, "detail", 1);
        CornerImageView cornerImageView = dialogView.findViewById(R.id.whiteLine);
        cornerImageView.setImgScaleType(ImageScaleTypes.ScaleType.FIT_XY);
        // Gives the white line image a single 17 dp corner, drawn stretched to fill its bounds.
        cornerImageView.setCorner(0, ScreenUtil.dip2px(17), 0, 0);
        cornerImageView.loadResPic(R.drawable.bg_online_connect_kefu_white_line);
        final DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setContentView(dialogView);
        dialogConfig.setTransBg(true);
        final Dialog dialog = DialogUtils.createBottomDialog(getContext(), dialogConfig);
        ImageView ivClose = dialogView.findViewById(R.id.close_iv);
        // The close icon dismisses the same dialog the form listener dismisses after a successful
        // submit, and traces the close.
        ivClose.setOnClickListener(view -> closeConnectDialog(dialog, view));
        // The listener holds the dialog so it can show it on showView and dismiss it after a
        // successful submit.
        publicView.setPublicListener(new NewCompanyDetailHeadInfoView$3(this, publicView, dialog));
        UBCTrackUtils.traceShow(getContext(), "contact_dialog");
    }

    /**
     * 跳转到AI Bot
     */
    private void jumpAiBot(String phone, int QLID, String collectCode, String collectType, String collectCon, String collectName, boolean canCall) {
        // The question map is sent as JSON; an empty collectName becomes "", while the other
        // values go in as given, canCall as a boolean and an empty list under 详细信息.
        Map<String, Object> question = new HashMap<>();
        question.put("意图", collectType);
        question.put("称呼", TextUtils.isEmpty(collectName) ? "" : collectName);
        question.put("电话号码", phone);
        question.put("详细描述", collectCon);
        question.put("commonSubIntentionType", collectCode);
        question.put("详细信息", new ArrayList<>());
        // The sid205 config code is looked up twice, once for the question and once as a route
        // parameter.
        question.put("sid", CommentConfigManger.getInstance().getCode("sid205"));
        question.put("phoneCheck", QLID);
        question.put("entry", "detail-headerPanel-Android");
        question.put("是否允许线索分发", canCall);

        // Opens the aiBot page of the companyDetail route with the question, fixed source and
        // payEntry values, this header's pid and the sid.
        BARouterModel routerModel = new BARouterModel("companyDetail");
        routerModel.setPage("aiBot");
        routerModel.addParams("question", GsonUtils.toJson(question));
        routerModel.addParams("source", "1");
        routerModel.addParams("payEntry", "1");
        routerModel.addParams("pid", pid);
        routerModel.addParams("sid", CommentConfigManger.getInstance().getCode("sid205"));
        BARouter.start(getContext(), routerModel);
    }

    private void closeConnectDialog(Dialog dialog, View view) {
        dialog.dismiss();
        UBCTrackUtils.traceClick(getContext(), "contact_close");
    }

    /**
     * Opens the claim submit page with the model's name and pid and the given source.
     */
    private void toTargetPage(CompanyInfoModel model, int source, Object targetType) {
        BARouterModel routerModel = new BARouterModel("claim");
        routerModel.setPage("submit");
        routerModel.addParams("companyName", model.getEntName());
        routerModel.addParams("pid", model.getPid());
        routerModel.addParams("source", Integer.valueOf(source));
        BARouter.start(getContext(), routerModel);
    }

    /**
     * These static helpers let the separate callback classes reach this view: the animator for
     * cancelling, and the private dialog and AI bot methods.
     */
    public static ObjectAnimator getRefreshAnimator(NewCompanyDetailHeadInfoView view) {
        return view.refreshAnimator;
    }

    public static void callJumpAiBot(NewCompanyDetailHeadInfoView view, String phone, int QLID, String collectCode,
            String collectType, String collectCon, String collectName, boolean canCall) {
        view.jumpAiBot(phone, QLID, collectCode, collectType, collectCon, collectName, canCall);
    }

    public static void callShowConnectDialog(NewCompanyDetailHeadInfoView view) {
        view.showConnectDialog();
    }

}
