/*
 * Fills the company detail header from a CompanyInfoModel and handles its buttons. init looks up
 * the child views and wires the refresh and online-contact clicks. setData then chooses between
 * the claim button and the deepseek entry, sets the edit button's selected state, and fills the
 * refresh label, legal person, video and main product areas. A refresh tap passes a login check
 * and reaches doRefresh, which spins the icon and calls refreshCompanyData. An online-contact tap
 * loads the comment config, may check login, then opens either the intention dialog or an
 * OnlineContactHelper. Claim, edit and aiBot jumps go through RouterUtils and log tracking events.
 */
package com.baidu.newbridge.company.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.AccountUtils;
import com.baidu.newbridge.AppConfigManager;
import com.baidu.newbridge.DialogConfig;
import com.baidu.newbridge.DialogUtils;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.LoginHelper;
import com.baidu.newbridge.LoginJumper;
import com.baidu.newbridge.OnlineContactHelper;
import com.baidu.newbridge.R;
import com.baidu.newbridge.RequestCallback;
import com.baidu.newbridge.RouterUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.TrackUtils;
import com.baidu.newbridge.ViewUtils;
import com.baidu.newbridge.WebJumper;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.search.supplier.view.IntentionPublicView;
import com.baidu.newbridge.search.supplier.view.MainProductView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 企业详情头部视图
 */
public class CompanyDetailHeadInfoView extends BaseCompanyDetailHeadInfoView {
    /**
     * Entry to the online contact flow; initOnlineContact sets its label, icon and click handler.
     */
    public IconTextView onlineContactView;
    /**
     * Claim button; updateClaimButton shows it in one of two styles, and updateDeepseekEntry hides
     * it whenever the deepseek entry is shown.
     */
    public TextView claimView;
    /**
     * Edit button; its selected state is set in setData and decides where onEditInfoClick jumps.
     */
    public TextView editInfoView;
    public ImageView refreshIcon;
    public TextView refreshText;
    /**
     * Endless rotation of refreshIcon. While it runs, doRefresh refuses another request. It is
     * built in initRefreshViews and cancelled on request failure and in onDestroy.
     */
    public ObjectAnimator refreshAnimator;
    /**
     * Deepseek entry icon, visible only when the model has a non-empty deepseek url.
     */
    public ImageView deepseekView;
    public View mainProductContainer;//主营产品容器
    public MainProductView mainProductView;//主营产品
    /**
     * Optional receiver for setGuessUWant; when it is null the model is dropped.
     */
    public DataCallback dataCallback;
    /**
     * Stored by setCompanyVideoView and handed to the logo in setData, so it must be set before
     * setData to take part.
     */
    public CompanyVideoView videoView;
    public VipTagView vipTagView;
    /**
     * Created on the first non-dialog contact and reused afterwards, so its pid and name come from
     * the model current at that first use.
     */
    public OnlineContactHelper contactHelper;

    public CompanyDetailHeadInfoView(@NonNull Context context) {
        super(context);
    }

    public CompanyDetailHeadInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyDetailHeadInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.feed_company_detail_head_info_view;
    }

    @Override
    public String getCompanyName() {
        // Reads the copy text of the inherited companyName view; the intention dialog also uses
        // this as its title and entity name.
        return companyName.getCopyText();
    }

    public VipTagView getVipTagView() {
        return vipTagView;
    }

    @Override
    public void init(Context context) {
        // Runs the base setup before this layout's own views are looked up and styled.
        super.init(context);
        // onlineContactView must be found before initOnlineContact, which calls setImageText on
        // it.
        onlineContactView = findViewById(R.id.online_contact);
        claimView = findViewById(R.id.claim);
        editInfoView = findViewById(R.id.edit_info);
        ViewUtils.applyStyle(onlineContactView);
        initRefreshViews();
        initOnlineContact();
        mainProductContainer = findViewById(R.id.main_product_layout);
        mainProductView = findViewById(R.id.main_product);
        mainProductView.setPageId("companyDetail");
        deepseekView = findViewById(R.id.icon_deep_seek);
        vipTagView = findViewById(R.id.vip_tag_view);
        // vipTagView is looked up just above, so the phone view receives the real instance rather
        // than null.
        phone.setVipTagView(vipTagView);
        ViewUtils.applyStyle(host);
        ViewUtils.applyStyle(email);
        ViewUtils.applyStyle(address);
    }


    public final void initRefreshViews() {
        refreshIcon = findViewById(R.id.img_refresh_icon);
        refreshText = findViewById(R.id.text_refresh);
        // One full turn every 500 ms at constant speed, restarting from 0 and repeating until
        // cancelled.
        refreshAnimator = ObjectAnimator.ofFloat(refreshIcon,
                "rotation", 0.0f, 360.0f);
        refreshAnimator.setDuration(500);
        refreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
        refreshAnimator.setInterpolator(new LinearInterpolator());
        refreshAnimator.setRepeatMode(ValueAnimator.RESTART);
        // The icon click forwards to the text's click, so both run the same login check and
        // refresh.
        refreshText.setOnClickListener(this::onRefreshClick);
        refreshIcon.setOnClickListener(this::onRefreshIconClick);
    }

    public final void initOnlineContact() {
        onlineContactView.setImageText("在线联系", "在线联系",
                R.drawable.company_online_contact_ic,
                this::onOnlineContactClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the endless rotation so it does not keep running after the view is destroyed.
        if (refreshAnimator != null && refreshAnimator.isRunning()) {
            refreshAnimator.cancel();
        }
    }

    public void setCompanyVideoView(CompanyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void setData(CompanyInfoModel model) {
        super.setData(model);
        setRefreshData(model);
        // The existing comments give what isClaim 2 and 4 mean. In both cases the claim button is
        // styled only when updateDeepseekEntry returned false, because a shown deepseek entry
        // hides the claim button. Only the claimable case selects the edit button, which sends
        // onEditInfoClick to the submit page with source 2118.
        if (model.getIsClaim() == 2) {
            //已认领
            if (!updateDeepseekEntry(model.getDeepseekUrl())) {
                updateClaimButton(true);
            }
            editInfoView.setSelected(false);
        } else if (model.getIsClaim() == 4) {
            //可认领
            if (!updateDeepseekEntry(model.getDeepseekUrl())) {
                updateClaimButton(false);
            }
            editInfoView.setSelected(true);
        } else {
            //不支持 不显示
            updateDeepseekEntry(model.getDeepseekUrl());
            editInfoView.setVisibility(GONE);
            claimView.setVisibility(GONE);
        }
        setPersonInfo(model);
        // The listeners capture this model, so each setData call replaces them with ones bound to
        // the newest model.
        claimView.setOnClickListener((v) -> onClaimClick(model, v));
        editInfoView.setOnClickListener((v) -> onEditInfoClick(model, v));
        // videoView is whatever setCompanyVideoView stored, or null if it was never called.
        // onVideoClick only logs the click with the pid.
        logo.setCompanyDetailVideoUrl(17, videoView,
                model.getVideopath(), model.getEntName(),
                this::onVideoClick);
        // The main product area is hidden when getMainWord is empty by ListUtil.isEmpty. Otherwise
        // it is shown and filled, with false as the second argument.
        if (ListUtil.isEmpty(model.getMainWord())) {
            mainProductContainer.setVisibility(GONE);
        } else {
            mainProductContainer.setVisibility(VISIBLE);
            mainProductView.setData(model.getMainWord(), false);
        }
    }

    /**
     * true gives the disabled grey "已认领" look, and false gives the enabled theme-colored "我要认领"
     * button. Either way the tag becomes "1" and the button is made visible. onClaimClick passes
     * that tag on, so its event records sc_ab "1".
     */
    public final void updateClaimButton(boolean claim) {
        if (claim) {
            claimView.setText("已认领");
            claimView.setBackgroundResource(R.drawable.company_claimed_bg);
            claimView.setTextColor(getResources().getColor(R.color.color_999999));
            claimView.setEnabled(false);
        } else {
            claimView.setText("我要认领");
            claimView.setBackgroundResource(R.drawable.company_claim_bg);
            claimView.setTextColor(getResources().getColor(R.color.theme_color));
            claimView.setEnabled(true);
        }
        claimView.setTag("1");
        claimView.setVisibility(VISIBLE);
    }

    private void setRefreshData(CompanyInfoModel companyInfoModel) {
        // With no refresh text, both views become INVISIBLE rather than GONE, so they keep their
        // space. Only the exact text "一键更新企业数据" leaves them unselected; any other text selects
        // both. doRefresh later compares the same label with "0秒前".
        if (TextUtils.isEmpty(companyInfoModel.getRefreshContent())) {
            refreshIcon.setVisibility(View.INVISIBLE);
            refreshText.setVisibility(View.INVISIBLE);
        } else {
            refreshIcon.setVisibility(View.VISIBLE);
            refreshText.setVisibility(View.VISIBLE);
            refreshText.setText(companyInfoModel.getRefreshContent());
            if ("一键更新企业数据".equals(companyInfoModel.getRefreshContent())) {
                refreshText.setSelected(false);
                refreshIcon.setSelected(false);
            } else {
                refreshText.setSelected(true);
                refreshIcon.setSelected(true);
            }

        }
    }

    /**
     * 处理Deepseek入口，有链接时显示
     */
    public final boolean updateDeepseekEntry(String deepseekUrl) {
        // Returns true when the url is non-empty, after showing the entry, binding its click,
        // hiding the claim button, logging a show event and setting the name's right margin to 69
        // dp. The margin changes only if the name's layout params support margins. An empty or
        // null url hides the entry and returns false. setData uses the result to skip
        // updateClaimButton.
        if (!TextUtils.isEmpty(deepseekUrl)) {
            deepseekView.setVisibility(VISIBLE);
            deepseekView.setOnClickListener((view) -> onDeepseekClick(deepseekUrl, view));
            claimView.setVisibility(GONE);
            TrackUtils.onShowEvent("companyDetail", "deepseek入口展现");
            //显示Deepseek入口时，企业名称的右间距修改为69
            if (this.companyName != null && this.companyName.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.companyName.getLayoutParams();
                layoutParams.rightMargin = ScreenUtil.dip2px(69.0f);
                this.companyName.requestLayout();
            }
            return true;
        } else {
            deepseekView.setVisibility(GONE);
        }
        return false;
    }

    /**
     * “我要认领”和“编辑”的跳转
     */
    public final void openClaimPage(CompanyInfoModel companyInfoModel, int source, Object o) {
        // Claim and edit both open the claim router's submit page with company name, model pid and
        // source. Only source 2117, the claim button, logs an event, and it uses the inherited pid
        // field. sc_ab is "1" when o's string form is "1", otherwise "2", including when o is
        // null.
        BARouterModel routerModel = new BARouterModel("claim");
        routerModel.setPage("submit");
        routerModel.addParams("companyName", companyInfoModel.getEntName());
        routerModel.addParams("pid", companyInfoModel.getPid());
        routerModel.addParams("source", source);
        RouterUtils.jump(getContext(), routerModel);
        if (2117 == source) {
            Map<Object, Object> map = new HashMap<>();
            map.put("pid", pid);
            if (o != null && StringUtil.isEquals(o.toString(), "1")) {
                map.put("sc_ab", "1");
            } else {
                map.put("sc_ab", "2");
            }
            TrackUtils.onEventWithParams("companyDetail", "我要认领点击", map);
        }
    }

    /**
     * 设置负责人信息
     */
    private void setPersonInfo(CompanyInfoModel model) {
        // Feeds the inherited person name view with the legal person's id, name, logo, company
        // count and title.
        personNameView.setPageId("companyDetail");
        personNameView.setData(model.getPersonId(), model.getLegalPerson(), model.getPersonLogo(),
                model.getCompNum(), model.getPersonTitle());
    }

    public void setVipTagView(VipTagView vipTagView) {
        this.vipTagView = vipTagView;
    }


    @SensorsDataInstrumented
    private void onClaimClick(CompanyInfoModel companyInfoModel, View view) {
        // 2117 marks a claim-button jump; the tag set in updateClaimButton decides sc_ab.
        openClaimPage(companyInfoModel, 2117, claimView.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEditInfoClick(CompanyInfoModel companyInfoModel, View view) {
        // Selected (claimable) goes to the submit page with source 2118. Otherwise only the claim
        // router with source 2124 is opened, with no page set. Both routes log the edit click with
        // the pid.
        if (editInfoView.isSelected()) {
            openClaimPage(companyInfoModel, 2118, null);
        } else {
            BARouterModel routerModel = new BARouterModel("claim");
            routerModel.addParams("source", Integer.valueOf(2124));
            RouterUtils.jump(getContext(), routerModel);
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("pid", pid);
        TrackUtils.onEventWithParams("companyDetail", "修改信息点击", map);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVideoClick(View view) {
        TrackUtils.onEventWithParam("companyDetail", "秒懂视频入口点击", "pid", pid);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefreshIconClick(View v) {
        // Delegates to the text view, so the login check and refresh logic live in one place.
        refreshText.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View v) {
        // Logged-out users are sent to login first. onLoginResult refreshes only on RESULT_OK, so
        // a cancelled login does nothing.
        if (AccountUtils.getInstance().isLogin()) {
            doRefresh();
        } else {
            LoginJumper.jumpLoginForResult(getContext(), null, this::onLoginResult);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            doRefresh();
        }
    }

    public final void doRefresh() {
        // Two guards run before any request, and each shows a toast and returns. A running
        // rotation means a refresh is already in progress, and the label "0秒前" means the data is
        // current. Otherwise the rotation starts and refreshCompanyData is sent for the inherited
        // pid through the inherited request object.
        if (refreshAnimator.isRunning()) {
            ToastUtil.showToast("更新中，请勿频繁操作");
            return;
        }
        if ("0秒前".equals(refreshText.getText().toString())) {
            ToastUtil.showToast("当前已为您展示爱企查最新数据");
            return;
        }
        ToastUtil.showToast("正在为您更新企业数据\n完成后将第一时间展示");
        refreshAnimator.start();
        request.refreshCompanyData(pid, new RequestCallback<Void>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                // On failure the base callback runs first, then the rotation is cancelled so a
                // later tap passes the running-animation guard.
                super.onFail(errNo, errMsg);
                refreshAnimator.cancel();
            }

            @Override
            public void onSuccess(Void aVoid) {

            }
        });
    }

    @SensorsDataInstrumented
    private void onOnlineContactClick(View view) {
        // The click is logged before the config loads, so it is recorded even if loading never
        // calls back.
        Map<Object, Object> map = new HashMap<>();
        map.put("pid", pid);
        TrackUtils.onEventWithParams("companyDetail", "点击在线联系", map);

        AppConfigManager.getInstance().loadCommentConfig(new RequestCallback<CommentConfigModel>() {
            @Override
            public void onSuccess(CommentConfigModel commentConfigModel) {
                // The login check is skipped only when the config has an online contact entry with
                // isNeedLogin 0. A missing entry or any other value goes through
                // LoginHelper.checkLogin.
                if (commentConfigModel.getOnlineContact() != null
                        && commentConfigModel.getOnlineContact().getIsNeedLogin() == 0) {
                    onLoginChecked(true);
                } else {
                    LoginHelper.checkLogin(this::onLoginChecked);
                }
            }

            private void onLoginChecked(boolean login) {
                showContactDialog();
            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showContactDialog() {
        // Uses the intention dialog only when the sid205 config value equals "10494". Otherwise it
        // uses OnlineContactHelper, and returns without showing anything while companyInfoModel is
        // still null.
        if ("10494".equals(AppConfigManager.getInstance().getSidValue("sid205"))) {
            showOnlineContactDialog();
        } else {
            // 在线联系弹窗
            if (companyInfoModel == null) {
                return;
            }
            if (contactHelper == null) {
                contactHelper = new OnlineContactHelper(getContext(), pid, companyInfoModel.getEntName());
            }
            contactHelper.show();
        }
    }


    // 在线联系弹窗
    public final void showOnlineContactDialog() {
        View viewContent = LayoutInflater.from(getContext())
                .inflate(R.layout.feed_view_online_contact_layout, null);
        IntentionPublicView publicView = viewContent.findViewById(R.id.online_contact_intention);
        publicView.setEntName(getCompanyName());
        // The background height is 0.417 of the display width, and publicView's top margin is
        // 0.885 of that height. For a 1080 px wide display, 1080 × 0.417 = 450.36, cast to 450,
        // and 450 × 0.885 = 398.25, cast to 398 px.
        int publicViewHeight = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.417);
        ImageView backGroundImg = viewContent.findViewById(R.id.online_contact_bg);
        ConstraintLayout.LayoutParams bgLayoutParam = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                publicViewHeight);
        backGroundImg.setLayoutParams(bgLayoutParam);

        TextView title = viewContent.findViewById(R.id.online_contact_title);
        title.setText(getCompanyName());

        ImageView closeView = viewContent.findViewById(R.id.online_contact_close);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) publicView.getLayoutParams();
        double offset = 0.885;
        layoutParams.topMargin = (int) (publicViewHeight * offset);
        publicView.setLayoutParams(layoutParams);
        // The dialog is built here but only shown from onDataReady, so nothing appears until the
        // intention view reports its data ready.
        publicView.requestData(true, pid, "detail", 1);
        DialogConfig myDialogBuilder = new DialogConfig();
        myDialogBuilder.setContentView(viewContent);
        myDialogBuilder.setCancelable(true);
        Dialog dialog = DialogUtils.createDialog(getContext(), myDialogBuilder);
        closeView.setOnClickListener((v) -> onDialogCloseClick(dialog, v));
        publicView.setPublicListener(new IntentionPublicView.PublicListener() {
            @Override
            public void onFail(int code, String msg) {
                // A failed submit logs the same submit-click event as a successful one and leaves
                // the dialog open.
                TrackUtils.onEvent("companyDetail", "新在线联系弹窗-提交按钮点击");
            }

            @Override
            public void onSuccess(int msgId) {
                AiBotTypesItemModel model = publicView.getSelectTypes();
                // A plain toast is shown when the selected type has notbot "1" or the user is
                // logged out. Otherwise the form values go to sendIntention, which opens the aiBot
                // page, with msgId passed as phoneCheck. The dialog closes in both cases.
                if ((model != null && "1".equals(model.getNotbot()))
                        || !AccountUtils.getInstance().isLogin()) {
                    ToastUtil.showToast("发送成功");
                } else {
                    sendIntention(publicView.getPhone(), msgId,
                            GsonUtils.toJson(publicView.getChooseModelList()),
                            publicView.getIntentionType(), publicView.getDes(),
                            publicView.getName(), publicView.getDisp());
                }

                dialog.dismiss();
                TrackUtils.onEvent("companyDetail", "新在线联系弹窗-提交按钮点击");
            }

            @Override
            public void onDataReady() {
                dialog.show();
                TrackUtils.onShowEvent("supplier_list", "找供应商列表-留资弹窗展现");
            }
        });

        TrackUtils.onShowEvent("companyDetail", "新在线联系弹窗-展现");

    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void setGuessUWant(CompanyInfoModel model) {
        // Forwards the model to dataCallback when one is set; otherwise the call has no effect.
        if (dataCallback != null) {
            dataCallback.onGuessUWant(model);
        }
    }

    /**
     * 数据回调接口
     */
    public interface DataCallback {
        void onGuessUWant(CompanyInfoModel model);
    }

    @SensorsDataInstrumented
    public static void onDialogCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
        TrackUtils.onEvent("supplier_list", "找供应商列表-留资弹窗-关闭按键点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void sendIntention(String phone, int phoneCheck, String subType, String
            intentionType, String des, String name, boolean disp) {
        // Builds the question map, serializes it with Gson into the question parameter, and jumps
        // to the companyDetail router's aiBot page. An empty or null name becomes an empty string,
        // and the other values go in as given. The sid205 value is sent both inside the JSON and
        // as its own parameter.
        Map<Object, Object> amusMap = new HashMap<>();
        amusMap.put("意图", intentionType);
        amusMap.put("称呼", TextUtils.isEmpty(name) ? "" : name);
        amusMap.put("电话号码", phone);
        amusMap.put("详细描述", des);
        amusMap.put("commonSubIntentionType", subType);
        amusMap.put("详细信息", new ArrayList<>());
        amusMap.put("sid", AppConfigManager.getInstance().getSidValue("sid205"));
        amusMap.put("phoneCheck", phoneCheck);
        amusMap.put("entry", "detail-headerPanel-Android");
        amusMap.put("是否允许线索分发", disp);
        BARouterModel routerModel = new BARouterModel("companyDetail");
        routerModel.setPage("aiBot");
        String question = GsonUtils.toJson(amusMap);
        routerModel.addParams("question", question);
        routerModel.addParams("source", "1");
        routerModel.addParams("payEntry", "1");
        routerModel.addParams("pid", pid);
        routerModel.addParams("sid", AppConfigManager.getInstance().getSidValue("sid205"));
        RouterUtils.jump(getContext(), routerModel);
    }

    @SensorsDataInstrumented
    private void onDeepseekClick(String deepseekUrl, View view) {
        // Opens deepseekUrl through WebJumper with "" and true as the remaining arguments, then
        // logs the click.
        WebJumper.openUrl(getContext(), deepseekUrl, "", true);
        TrackUtils.onEvent("companyDetail", "deepseek入口点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
