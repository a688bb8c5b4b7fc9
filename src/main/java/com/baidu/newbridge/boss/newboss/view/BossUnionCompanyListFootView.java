/*
 * Shows an inline pay view in the contact list footer, then may pop up a pay dialog over it.
 * setPayViewData builds a PayDialog only to take its view and adds that view to payLayout. It then
 * asks SVIPManager for the user's state, and for non-VIP users it loads rights data through
 * BossRightsInfoManager. After that it builds a second, closable PayDialog, shows it and records a
 * display event. init must have found payLayout before setPayViewData runs.
 */
package com.baidu.newbridge.boss.newboss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.BossRightsInfoManager;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.model.PayNotableModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.walletsdk.R;

import java.util.HashMap;
import java.util.List;

/**
 * 联系人列表-付费信息导流view
 */
public class BossUnionCompanyListFootView extends BaseView {

    /**
     * Looked up in init; setPayViewData adds to it and would fail if init had not run first.
     */
    public FrameLayout payLayout;
    /**
     * Set only in setPayDialogData, so getPayDialog returns null until a non-VIP check has
     * finished.
     */
    public PayDialog payDialog;

    public BossUnionCompanyListFootView(@NonNull Context context) {
        super(context);
    }

    public BossUnionCompanyListFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossUnionCompanyListFootView(@NonNull Context context, @Nullable AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        payLayout = (FrameLayout) findViewById(R.id.pay_layout);
    }

    public void setPayViewData(final PayDialogModel model) {
        if (model == null) {
            return;
        }
        // A new view is added on every call, so calling this twice leaves two pay views in the
        // layout.
        payLayout.addView(createPayView(model));
        // Non-VIP users get the pay dialog once the rights info has been loaded (or failed to load)
        SVIPManager.getInstance().checkUserState(PayType.BOSS.getType(), false, true, new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int i, boolean isVip) {
                // VIP users get nothing past this point and keep only the inline view.
                if (!isVip) {
                    BossRightsInfoManager.getInstance().checkData(new NetworkRequestCallBack<PayNotableModel>() {
                        @Override
                        public void onSuccess(PayNotableModel t) {
                            setPayDialogData(model);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("pay_type", "union");
                            map.put("vip_type", "0");
                            UBCTrackUtils.traceShow(getContext(), "pay_dialog", map);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            // The failure path matches the success path, so the dialog still
                            // appears when loading fails, using whatever getData returns then.
                            setPayDialogData(model);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("pay_type", "union");
                            map.put("vip_type", "0");
                            UBCTrackUtils.traceShow(getContext(), "pay_dialog", map);
                        }
                    });
                }
            }
        });
    }

    public PayDialog getPayDialog() {
        return payDialog;
    }

    private PayDialog createPayDialog(boolean showDialogView) {
        PayDialog payDialog = new PayDialog(getContext());
        // Applies to the inline view; setPayDialogData changes it to 2131 for the popup dialog.
        payDialog.setEnter(2101);
        payDialog.setShowClose(showDialogView);
        // Only the closable popup gets the rights data, which is read from the manager's cache at
        // this point.
        if (showDialogView) {
            PayNotableModel remindData = BossRightsInfoManager.getInstance().getData();
            payDialog.setPayNotableModels(remindData);
        }
        return payDialog;
    }

    private View createPayView(PayDialogModel model) {
        // With false there is no close button and no rights data, since this instance only
        // supplies a view.
        PayDialog payDialog = createPayDialog(false);
        payDialog.setUbcDialogType("union");
        payDialog.setShowCenterBtn(true);
        payDialog.setShowDialog(false);
        return payDialog.createView(model);
    }

    private void setPayDialogData(PayDialogModel model) {
        // Each call makes a new dialog and replaces the field, so the previous instance is no
        // longer referenced.
        payDialog = createPayDialog(true);
        payDialog.setEnter(2131);
        payDialog.setUbcDialogType("pre");
        payDialog.showDialog(model);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_boss_union_company_foot;
    }
}
