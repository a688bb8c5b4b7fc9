/*
 * Shows a company's business-registration page as two tabs, current registration and registration
 * history, for the company whose id arrives as the "pid" intent parameter. initActivity sets up
 * the title bar, registers the activity with CompanyServiceManger and builds the tabs; the
 * activity finishes at once if pid is empty. initData then loads the history data, which here only
 * drives the loading and error views. The title-bar icons open a long screenshot of the page and a
 * shared service-list dialog. onDestroy unregisters from the same manager.
 */
package com.baidu.newbridge.company.service.registered.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.adapter.OnBATabShowListener;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.company.service.registered.model.BaseRegisterHistoryModel;
import com.baidu.newbridge.company.service.registered.request.RegisterRequest;
import com.baidu.newbridge.company.utils.TitleBarUtils;
import com.baidu.newbridge.company.view.tab.TabPagerView;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class RegisteredActivity extends LoadingBaseActivity implements IScreenShot{

    public static final String INTENT_PID = "pid";
    public static final String INTENT_SHOW_INSURANCE_NUM_DIALOG = "show_insurance_num_dialog";
    public static final String INTENT_SCROLL_TYPE = "scroll_type";


    public RegisteredFragment mRegisteredFragment;
    public ComServiceDialog serviceDialog;
    public String pageId = "register";
    public static final String COMMERCIAL_REGISTRATION = "business";
    public static final String HISTORY_COMMERCIAL_REGISTRATION = "businesshistory";

    /**
     * Supplies the views captured for a screenshot; only the scroll container is returned.
     */
    @Override
    public List<View> getScreenView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(findViewById(R.id.scroll));
        return viewList;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_com_registered;
    }

    @Override
    public void initActivity() {
        TitleBarUtils.configNoticeDialog(context, getTitleCtv(), "工商注册",
                "设立公司须依法向工商行政管理机关申请营业执照，公司凭营业执照刻制印章，开立银行账户，申请纳税登记。");
        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.icon_sercive_list), 22, 22);
        CompanyServiceManger.getInstance().onCreateServiceActivity(this);
        // The pid check runs after registration with CompanyServiceManger, so an early finish
        // still reaches the matching onDestroy call.
        if (TextUtils.isEmpty(getStringParam("pid"))) {
            finish();
            return;
        }
        initFragment();
    }

    private void initFragment() {
        setTitleLineGone();
        TabPagerView view = findViewById(R.id.tabView);
        // Each time a tab is shown, its display name is logged as a page-view event.
        view.addTabShowListener(new OnBATabShowListener() {
            @Override
            public void onShow(String tabName) {
                UBCTrackUtils.traceShow(context, "his_pv", "name", view.getTabName(tabName));
            }
        });
        view.setOnTabChangeListener(tabName -> {
            // The history tab gets a light grey navigation bar and every other tab gets white, so
            // switching back resets the color.
            if (HISTORY_COMMERCIAL_REGISTRATION.equals(tabName)) {
                changeNavigationBarColorRes(R.color._f5f6fa);
            } else {
                changeNavigationBarColorRes(R.color.white);
            }
            UBCTrackUtils.traceClick(context, "his_tab", "name", view.getTabName(tabName));
        });

        // The fragment receives its scroll target and insurance-dialog flag before it is added as
        // a tab; mRegisteredFragment is kept as a field because onTitleRightTvClick reads its
        // loaded data.
        mRegisteredFragment = new RegisteredFragment(getStringParam(INTENT_PID));
        mRegisteredFragment.setScroll(getIntParam(INTENT_SCROLL_TYPE));
        mRegisteredFragment.setShowInsuranceNumDialog(getBooleanParam(INTENT_SHOW_INSURANCE_NUM_DIALOG));
        RegisteredHistoryFragment mRegisteredHistoryFragment = new RegisteredHistoryFragment(getStringParam(INTENT_PID));
        view.addTabView(COMMERCIAL_REGISTRATION, "工商注册", mRegisteredFragment);
        // 历史工商注册需登录后才能查看
        view.addTabView(HISTORY_COMMERCIAL_REGISTRATION, "历史工商注册", mRegisteredHistoryFragment, (tabName, listener) -> {
            // The tab switch waits for the login check's callback, which calls listener.doNext
            // without reading isLogin.
            LoginCheck.check(isLogin -> listener.doNext());
            return true;
        });
        // The adapter is set only after both tabs are added, so it is built with the full tab
        // list.
        view.setAdapter(this);
    }

    @Override
    public String getUBCPageName() {
        return "registered";
    }

    @Override
    public void initData() {
        showPageLoadingView();
        // History data is requested under the page loading view; a failure replaces it with the
        // server's error message.
        new RegisterRequest(this).requestHistoryRegisterData(getStringParam(INTENT_PID), new NetworkRequestCallBack<BaseRegisterHistoryModel>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                showPageErrorView(errorMsg);
            }

            @Override
            public void onSuccess(BaseRegisterHistoryModel registerModel) {
                setPageLoadingViewGone();
                // The loading view is hidden first, and a null body is then treated as a failure
                // with code -1 so the error view still appears.
                if (registerModel == null) {
                    onFail(-1, "服务异常");
                    return;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CompanyServiceManger.getInstance().onDestroy(this);
    }

    @Override
    public void onTitleRightSecondClick() {
        // The dialog is created on the first tap and reused afterwards; its "business" key equals
        // COMMERCIAL_REGISTRATION.
        if (serviceDialog == null) {
            serviceDialog = new ComServiceDialog(this, "business");
        }
        serviceDialog.show(mTitleBar);
    }

    @Override
    public void onTitleRightTvClick() {
        // The company name comes from the intent first and falls back to the entity name in the
        // fragment's loaded data. If the intent has none and the fragment has not loaded yet, no
        // long screenshot opens, but the click is still tracked.
        String companyName = getStringParam("companyName");
        if (companyName == null || companyName.isEmpty()) {
            if (mRegisteredFragment != null && mRegisteredFragment.registerDataModel != null) {
                companyName = mRegisteredFragment.registerDataModel.getEntName();
            }
        }
        if (companyName != null && !companyName.isEmpty()) {
            ModuleHandler.openLongScreen(this, companyName, "工商注册");
        }
        UBCTrackUtils.traceClick(this, "download");
    }

    //展示领取权益的弹窗
    private void showIdentyDialog(String des) {
        final CustomAlertDialog cad = new CustomAlertDialog(this);
        cad.setBackground(R.color.transparent);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.dialog_position_pop, null);
        TextView desc = dialogview.findViewById(R.id.msg_tv);
        TextView bindTv = dialogview.findViewById(R.id.ling_qu_tv);
        // The description is parsed as HTML, so markup in des is rendered rather than shown
        // literally.
        desc.setText(HTMLParserUtils.getHTMLText(des));
        bindTv .setOnClickListener(v -> {
            // Claiming opens the business page, sends the unlock request and closes the dialog in
            // that order.
            SwanPageUtils.openBusiness(this, false, "Open_Benefitup");
            new CommunityRequest(this, null).claimSuccessJieSuo(String.valueOf(2125));
            cad.dismiss();
        });
        // The protocol link opens an H5 page on the B2B gateway host and leaves the dialog open.
        dialogview.findViewById(R.id.text2).setOnClickListener(v ->
                ClickUtils.openH5(this, BridgeGatewayApi.getB2BHost() + "/m/cmServeProtocol", ""));
        dialogview.findViewById(R.id.cancel_tv).setOnClickListener(v -> cad.dismiss());

        cad.setView(dialogview);
        cad.show();
    }
}
