/*
 * Shows a company's service dimensions with a header count, a toggle that filters out dimensions
 * without data, and a prompt layout for users without SVIP. buildRequest starts a membership check
 * and loads the service list; on success each child is stamped with company and parent data, the
 * full list is kept in mServiceModels, merged through the inherited mergeData according to the
 * toggle, and handed to RequestFinishCallback. The toggle state is saved to preferences and
 * restored in init. An EventBus subscription lets other code flip the toggle or trigger a
 * membership recheck; init registers and onDestroy unregisters.
 */
package com.baidu.newbridge.company.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.SVIPChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceView extends BaseServiceView {

    /**
     * Preference key holding the toggle's selected state, where true means dimensions without data
     * are hidden.
     */
    public static final String KEY_BRIEF_MODEL = "key_brief_model";
    /**
     * Unfiltered list from the last successful load, including the entry whose id is "stock"; it
     * stays null until the first success, and every toggle re-merges from it.
     */
    public List<CompanyServiceModel> mServiceModels;
    public TextView countTv;
    public TextView showHideToggleTv;
    public View companySvipLayout;

    /**
     * Optional listener told about the merged list after each load and each toggle; when it is
     * null, nothing is notified.
     */
    public RequestFinishCallback requestFinishCallback;


    public ServiceView(@NonNull Context context) {
        super(context);
    }

    public ServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_service;
    }

    @Override
    public BridgeRequest buildRequest() {
        // The membership check is started before the request is built, so the SVIP prompt's
        // visibility is refreshed on every load.
        checkUserState();
        return request.buildService(new NetworkRequestCallBack<List<CompanyServiceModel>>() {
            @Override
            public void onFail(String error) {
                // Any failure, including a null result routed here from onSuccess, hides the whole
                // view.
                setVisibility(GONE);
            }

            @Override
            public void onSuccess(List<CompanyServiceModel> companyServiceModels) {
                if (companyServiceModels == null) {
                    onFail("服务异常");
                    return;
                }
                setVisibility(VISIBLE);
                // List passed to CompanyServiceManger: the same models as received, minus any
                // whose id is "stock".
                List<CompanyServiceModel> allModels = new ArrayList<>();
                for (CompanyServiceModel serviceModel : companyServiceModels) {
                    if (!ListUtil.isEmpty(serviceModel.getChildren())) {
                        // Each child is stamped with the company's pid and name plus its parent's
                        // id and name.
                        for (CompanyServiceModel.CompanyServiceChildren companyServiceChildren : serviceModel.getChildren()) {
                            companyServiceChildren.setPid(pid);
                            companyServiceChildren.setEntName(companyName);
                            companyServiceChildren.setParentId(serviceModel.getId());
                            companyServiceChildren.setPTitle(serviceModel.getName());
                        }
                    }
                    if (!"stock".equals(serviceModel.getId())) {
                        allModels.add(serviceModel);
                    }
                }
                // The merge reads the current toggle state, so a saved filter choice applies on
                // the first load; the header text is set after the merge and reads the inherited
                // total.
                mServiceModels = companyServiceModels;
                companyServiceModels = mergeData(showHideToggleTv.isSelected(), true, mServiceModels);
                setHeadDefaultData();
                // The cast requires the view's context to be an Activity; any other context throws
                // ClassCastException here.
                CompanyServiceManger.getInstance().setServiceModelList((Activity) getContext(), allModels);
                if (requestFinishCallback != null) {
                    requestFinishCallback.onFinish(companyServiceModels, contentLayout);
                }
            }
        });
    }

    public List<CompanyServiceModel> getServiceModels() {
        return mServiceModels;
    }

    public void setRequestFinishCallback(RequestFinishCallback requestFinishCallback) {
        this.requestFinishCallback = requestFinishCallback;
    }

    @Override
    public void init(final Context context) {
        super.init(context);
        // This registration is matched by the guarded unregister in onDestroy; without it the bus
        // would keep a reference to this view.
        EventBus.getDefault().register(this);
        countTv = findViewById(R.id.count_tv);
        companySvipLayout = findViewById(com.baidu.xin.aiqicha.R.id.company_svip_layout);
        showHideToggleTv = findViewById(R.id.show_hide_toggle_tv);
        showHideToggleTv.setOnClickListener(view -> toggleShowHide(view));
        if (contentLayout != null) {
            contentLayout.setBackgroundColor(Color.parseColor("#F5F6FA"));
        }
        // Restores the last filter choice, defaulting to showing all dimensions. It is read before
        // any load, so the first merge honours it.
        showHideToggleTv.setSelected(PreferencesUtil.getBoolean(KEY_BRIEF_MODEL, false));
        // The SVIP prompt goes through LoginCheck, whose callback opens the pay dialog.
        companySvipLayout.setOnClickListener(view -> startLoginCheck(context, view));
    }

    /**
     * Flips the filter, then shows a toast and records a tracking click that match the new state.
     * It then re-merges the stored list, refreshes the header, saves the choice and notifies the
     * callback. The same path runs when a FilterCompanyDataEvent arrives.
     */
    private void toggleShowHide(View view) {
        showHideToggleTv.setSelected(!showHideToggleTv.isSelected());
        if (showHideToggleTv.isSelected()) {
            ToastUtil.showToastCenter("已隐藏无数据维度");
            UBCTrackUtils.traceClick(getContext(), "view_info_dimensions");
        } else {
            ToastUtil.showToastCenter("已显示无数据维度");
            UBCTrackUtils.traceClick(getContext(), "view_all_dimensions");
        }
        List<CompanyServiceModel> allModels = mergeData(showHideToggleTv.isSelected(), true, mServiceModels);
        setHeadDefaultData();
        PreferencesUtil.putBoolean(KEY_BRIEF_MODEL, showHideToggleTv.isSelected());
        if (requestFinishCallback != null) {
            requestFinishCallback.onFinish(allModels, contentLayout);
        }
    }

    /**
     * Opens the purchase dialog for the company-detail history pay type, with "history" as its
     * tracking type.
     */
    private static void openPayDialog(final Context context, boolean showSuperRisk) {
        PayDialog dialog = new PayDialog(context);
        dialog.setEnter(20260606);
        dialog.setUbcDialogType("history");
        dialog.show(PayType.COMPANY_DETAIL_HISTORY);
    }

    /**
     * 检查用户状态
     */
    private void checkUserState() {
        // Asks SVIPManager about the company-detail history pay type. Only onSuccess is handled
        // here: it hides the prompt for VIP users and shows it otherwise.
        SVIPManager.getInstance().checkUserState(PayType.COMPANY_DETAIL_HISTORY.getType(), false, true, new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int goodsType, boolean isVip) {
                if (isVip) {
                    companySvipLayout.setVisibility(GONE);
                } else {
                    companySvipLayout.setVisibility(VISIBLE);
                }
            }
        });
    }

    private static void startLoginCheck(final Context context, View view) {
        LoginCheck.check(isLogin -> openPayDialog(context, isLogin));
    }

    /**
     * The header text depends on the toggle. With a total of 12 and the filter on, it reads 已显示 12
     * 项数据维度 and the button reads 显示所有纬度; with the filter off, it reads 共 12 项数据维度 and the button
     * reads 过滤无数据维度.
     */
    private void setHeadDefaultData() {
        if (showHideToggleTv.isSelected()) {
            countTv.setText("已显示 " + (total) + " 项数据维度");
            showHideToggleTv.setText("显示所有纬度");
        } else {
            countTv.setText("共 " + (total) + " 项数据维度");
            showHideToggleTv.setText("过滤无数据维度");
        }
    }

    /**
     * Receives the merged list and the content layout after each successful load and after each
     * toggle.
     */
    public interface RequestFinishCallback {
        void onFinish(List<CompanyServiceModel> businessModel, LinearLayout linearLayout);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives every event type on the main thread. A FilterCompanyDataEvent clicks the toggle as
     * a user would, and an SVIPChangeEvent rechecks membership so the prompt reflects the new
     * state; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(Object event){
        if(event instanceof FilterCompanyDataEvent){
            showHideToggleTv.performClick();
        }else if(event instanceof SVIPChangeEvent) {
            checkUserState();
        }
    }



}
