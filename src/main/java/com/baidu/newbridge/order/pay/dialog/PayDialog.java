/*
 * Builds and shows a payment panel offering two tiers of goods: the list from getGoodsdata (the
 * "svip" tab) and the list from getPvipGoodsdata, with a tab to switch between them. A show call
 * either reuses a model fetched earlier by preLoad or requests one through PayRequest. createView
 * inflates and wires the layout, and showDialog wraps it in a bottom Dialog, registers on EventBus
 * and records the instance in a static map keyed by context.toString(). Payment results come from
 * a PayBtnView callback or a PayEvent and both go through onPayResult. That method dismisses the
 * dialog, and the dismiss listener then reports success or failure to IOnPayListener, unregisters
 * and cancels the PAY_DOWN_TIME task. createView with a callback builds the same view without a
 * Dialog, so callers can embed it.
 */
package com.baidu.newbridge.order.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.dialog.OnDialogCreateListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.model.PayGoodsData;
import com.baidu.newbridge.order.pay.model.PayNotableModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.order.pay.view.HomePayCenterTipView;
import com.baidu.newbridge.order.pay.view.HomePayHeadBgView;
import com.baidu.newbridge.order.pay.view.PayBtnView;
import com.baidu.newbridge.order.pay.view.PayCenterTipView;
import com.baidu.newbridge.order.pay.view.PayDescribeView;
import com.baidu.newbridge.order.pay.view.PayHeadBgView;
import com.baidu.newbridge.order.pay.view.PayNotableView;
import com.baidu.newbridge.order.pay.view.PayOtherView;
import com.baidu.newbridge.order.pay.view.PayRightCompareView;
import com.baidu.newbridge.order.pay.view.PayRightsView;
import com.baidu.newbridge.order.pay.view.PayTabView;
import com.baidu.newbridge.order.pay.view.PayTitleView;
import com.baidu.newbridge.order.pay.view.PayTypeView;
import com.baidu.newbridge.order.pay.view.listener.IPayStyleView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;
import com.example.pollingmanager.thread.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialog {
    /**
     * Key of the TaskScheduler task that handleDialogDismiss cancels on every dismiss that runs
     * its callbacks.
     */
    private static final String PAY_DOWN_TIME = "pay_down_time";
    /**
     * Maps context.toString() to the instance currently showing for that context. showDialog adds
     * the entry and handleDialogDismiss removes it, so getContextDialog finds a dialog only
     * between those two points. Each context string holds one entry, and a later dialog for the
     * same context replaces the earlier one.
     */
    private static Map<String, PayDialog> dialogMap = new HashMap<>();
    /**
     * Last result stored by onPayResult, starting at -1. handleDialogDismiss treats only 0 as
     * success, so a dismiss without a successful payment reports onPayFail.
     */
    private int payResult = -1;
    private OnPreLoadListener preLoadListener;
    private PayBtnView payBtnView;
    private PayRequest payRequest;
    private Context context;
    private String ubcDialogType;
    private int enter;
    private String extraData;
    private String swanPage;
    private IOnPayListener onPayListener;
    /**
     * Set when preLoad starts. show() uses it together with isPreLoadSuccess to defer showing
     * until the preload request has finished.
     */
    private boolean isPreLoad;
    /**
     * Model kept from a successful preload; realShow shows it directly instead of issuing another
     * request.
     */
    private PayDialogModel preLoadModel;
    private PayTabView payTabView;
    private View svipProView;
    private ViewStub svipProStub;
    private View svipView;
    private ViewStub svipStub;
    /**
     * When false the view is laid out for embedding. The scroll view wraps its content, nested
     * scrolling is turned off, and the pay button gets no dialog loading view.
     */
    private boolean isShowDialog = true;
    /**
     * Chooses the tier shown first and the vip_type value traced ("0" when true, "1" when false).
     * Pay types with a vip level of 2 or more clear it, and createView forces it back to true when
     * the second goods list is empty.
     */
    private boolean isShowSvip = true;
    /**
     * Set when the preload request finishes, on failure as well as success, so it means "finished"
     * rather than "succeeded".
     */
    private boolean isPreLoadSuccess;

    private boolean isShowOnPreSuccess;
    private PayNotableModel payNotableModels;
    private boolean canceledOnTouchOutside;
    private boolean cancelable;
    private OnDialogCreateListener onDialogCreateListener;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Guard set by realShow before its asynchronous request, so repeated show calls while loading
     * are ignored. It is cleared on load failure, on an empty goods list and on dismiss.
     */
    private boolean isShowing;
    private boolean showLoading = true;
    private boolean showClose = true;
    /**
     * showDialog sets this before calling createView, so the head background changes its corners
     * only when the view is built for the dialog.
     */
    private boolean showTpoCorner = false;
    private boolean isHomeDialog;
    /**
     * Views restyled by changeStyle on each tier switch. createView appends to this list on every
     * call and never clears it.
     */
    private List<IPayStyleView> payStyleViews = new ArrayList<>();
    private boolean isShowCenterBtn;
    /**
     * Every button passed through initPayBtn, kept so that setUbcDialogType can update buttons
     * that have already been built.
     */
    private List<PayBtnView> payBtnViews = new ArrayList<>();
    private boolean showSuccessDialog;
    private boolean showDialogInNextPage;
    private PayTypeView svipPayTypeView;
    private PayTypeView svipProPayTypeView;
    /**
     * dismissNotCallBack clears this so handleDialogDismiss skips all callbacks and cleanup;
     * reShow sets it again.
     */
    private boolean isCallBack = true;
    private boolean showToast = true;

    public PayDialog(Context context) {
        this.context = context;
        payRequest = new PayRequest(context);
    }

    /**
     * Receives true when the second tier is shown and false for the svip tier, as onTabChange and
     * createView pass it.
     */
    private void changeStyle(boolean isSVipPro) {
        for (IPayStyleView styleView : payStyleViews) {
            styleView.onChangeStyle(isSVipPro);
        }
    }

    /**
     * Returns null for a null context, or when no dialog is currently registered for it.
     */
    public static PayDialog getContextDialog(Context context) {
        if (context == null) {
            return null;
        }
        return dialogMap.get(context.toString());
    }

    /**
     * Copies this instance's settings into the button, routes its result into onPayResult, prices
     * it from the given goods and records it in payBtnViews. The caller decides which button this
     * is: the shared bottom one or a per-tier center one.
     */
    private void initPayBtn(PayBtnView payBtnView, PayGoodsData goodsData, PayDialogModel payDialogModel) {
        payBtnView.setUbcDialogType(ubcDialogType);
        payBtnView.setIsHomeDialog(isHomeDialog);
        payBtnView.setEnter(enter);
        payBtnView.setExtraData(extraData);
        payBtnView.setSwanPage(swanPage);
        payBtnView.setPayDialogModel(payDialogModel);
        payBtnView.setShowSuccessDialog(showSuccessDialog);
        payBtnView.setShowDialogInNextPage(showDialogInNextPage);
        payBtnView.setOnPayListener(onPayListener);
        payBtnView.setPayResultListener(result -> handlePayResult(result));
        payBtnView.setPayMoney(goodsData, payDialogModel.getDesc());
        payBtnViews.add(payBtnView);
    }

    /**
     * Fills one tier's inflated layout. svip true uses getGoodsdata; svip false uses
     * getPvipGoodsdata and switches the sub-views to the pro style.
     */
    private void initSvipView(View svipView, PayDialogModel payDialogModel, PayGoodsData goodsData, boolean svip,
            boolean isShowCenterBtn) {
        PayDescribeView payDescribeView = svipView.findViewById(R.id.pay_describe_view);
        payDescribeView.setContent(payDialogModel.getDesc(), goodsData.getDisplaytype());
        PayTypeView payTypeView = svipView.findViewById(R.id.pay_type_view);
        final PayBtnView payBtnView;
        // In center-button mode each tier gets its own button inside its PayTypeView, styled for
        // that tier. Otherwise every tier shares the dialog's bottom button, which must already be
        // assigned.
        if (isShowCenterBtn) {
            payBtnView = payTypeView.getPayBtnView();
            payTypeView.showCenterBtn();
            payBtnView.showCenterStyle();
            payBtnView.onChangeStyle(!svip);
            payBtnView.setVisibility(View.VISIBLE);
            initPayBtn(payBtnView, goodsData, payDialogModel);
            // Extra 30dp bottom space so the embedded button is not flush with the edge. The home
            // branch below overrides this to 20dp.
            svipView.findViewById(R.id.bottom_empty).getLayoutParams().height = ScreenUtil.dip2px(30f);
        } else {
            // The item listener below captures this variable, so a goods selection reprices
            // whichever button this tier uses.
            payBtnView = PayDialog.this.payBtnView;
        }
        payTypeView.setUbcDialogType(ubcDialogType);
        payTypeView.setSvipPro(!svip);
        payTypeView.setAppSid(payDialogModel.getAppsid());
        payTypeView.setSwanPage(swanPage);
        if (svip) {
            payTypeView.setData(payDialogModel.getGoodsdata(), goodsData, PayDialog.this);
        } else {
            payTypeView.setData(payDialogModel.getPvipGoodsdata(), goodsData, PayDialog.this);
        }
        // Scrolls the goods list so the default goods, at its index, is centered.
        payTypeView.scrollCenter(goodsData.getIndex());
        payTypeView.setOnItemClickListener(selectData -> {
            payBtnView.setPayMoney(selectData, payDialogModel.getDesc());
            payDescribeView.setType(selectData.getDisplaytype());
        });
        // Kept so that onTabChange can read this tier's current selection when the user switches
        // back to it.
        if (svip) {
            svipPayTypeView = payTypeView;
        } else {
            svipProPayTypeView = payTypeView;
        }
        // The old rights view is filled only when no second tier exists.
        if (ListUtil.isEmpty(payDialogModel.getPvipGoodsdata())) {
            PayRightsView rightsView = svipView.findViewById(R.id.pay_old_rights_view);
            rightsView.setRightsData(goodsData, payDialogModel);
        }

        PayCenterTipView payCenterTipView = svipView.findViewById(R.id.pay_center_tip_view);
        HomePayCenterTipView homePayCenterTipView = svipView.findViewById(R.id.pay_home_center_tip_view);
        PayRightCompareView rightCompareView = svipView.findViewById(R.id.pay_rights_view);
        PayOtherView payOtherView = svipView.findViewById(R.id.pay_unite_member_view);
        if (svip) {
            // 超级会员
            payOtherView.setData(payDialogModel.getUnitedMemberPortalData(), payDialogModel.getUnitedUrl(),
                    payDialogModel.getNewSvipGiveFriendUrl());
        } else {
            payOtherView.setData(null, null, payDialogModel.getNewPvipGiveFriendUrl());
        }
        // The rights comparison needs both tiers, so it is hidden when the second goods list is
        // empty.
        if (ListUtil.isEmpty(payDialogModel.getPvipGoodsdata())) {
            rightCompareView.setVisibility(View.GONE);
        } else {
            rightCompareView.setData(payDialogModel, !svip);
        }
        // The home variant replaces the center tip and the description with the home tip and sets
        // the bottom space to 20dp. Because this runs after the center-button branch, the space
        // ends at 20dp in home mode.
        if (PayDialog.this.isHomeDialog) {
            homePayCenterTipView.setVisibility(View.VISIBLE);
            payCenterTipView.setVisibility(View.GONE);
            payDescribeView.setVisibility(View.GONE);
            homePayCenterTipView.setData(payDialogModel.getCentralDescData(), !svip);
            svipView.findViewById(R.id.bottom_empty).getLayoutParams().height = ScreenUtil.dip2px(20f);
        } else {
            homePayCenterTipView.setVisibility(View.GONE);
            if (ListUtil.isEmpty(payDialogModel.getPvipGoodsdata())) {
                payCenterTipView.setVisibility(View.GONE);
            } else {
                payCenterTipView.setVisibility(View.VISIBLE);
                payCenterTipView.setData(payDialogModel.getCentralDescData(), !svip);
            }
        }
        // Pro styling is applied last, after the data has been set on each view.
        if (!svip) {
            payCenterTipView.setSvipPro(true);
            rightCompareView.setSvipPro(true);
            payOtherView.setSvipPro(true);
        }
    }

    /**
     * Marks the given goods selected, then inflates the stub of the requested tier and fills it.
     * onTabChange calls this only when that tier's view is still null, so each stub is inflated
     * once per createView.
     */
    private void initVieStub(View dialogView, PayDialogModel payDialogModel, PayGoodsData goodsData, boolean svip,
            boolean isShowCenterBtn) {
        goodsData.setSelect(true);
        if (svip) {
            svipStub = dialogView.findViewById(R.id.svip_stub);
            svipView = dialogView.findViewById(R.id.svip_layout);
            svipStub.inflate();
            initSvipView(PayDialog.this.svipView, payDialogModel, goodsData, svip, isShowCenterBtn);
        } else {
            svipProStub = dialogView.findViewById(R.id.svip_pro_stub);
            svipProView = dialogView.findViewById(R.id.svip_pro_layout);
            svipProStub.inflate();
            initSvipView(PayDialog.this.svipProView, payDialogModel, goodsData, svip, isShowCenterBtn);
        }
    }

    private void handleTabChange(View dialogView, PayDialogModel payDialogModel, String tabType) {
        onTabChange(tabType, dialogView, payDialogModel, isShowCenterBtn);
    }

    /**
     * Dismissing triggers handleDialogDismiss and its result callbacks. The close click is then
     * traced with pay_type and vip_type, against swanPage when it is set and against the context
     * otherwise.
     */
    private void handleCloseClick(View dialogView) {
        if (dialog != null) {
            safeDismiss();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pay_type", ubcDialogType);
        if (isShowSvip){
            map.put("vip_type", "0");
        }else {
            map.put("vip_type", "1");
        }

        if (!TextUtils.isEmpty(PayDialog.this.swanPage)) {
            UBCTrackUtils.traceClick(PayDialog.this.swanPage, "pay_dialog_close", map);
        } else {
            UBCTrackUtils.traceClick(context, "pay_dialog_close", map);
        }
    }

    private void handleDismissClick(View dialogView) {
        dialog.dismiss();
    }

    private void handlePayResult(int result) {
        onPayResult(result);
    }

    /**
     * Dismiss listener, which does nothing after dismissNotCallBack. Otherwise it reports
     * onPaySuccess when payResult is 0 and onPayFail in all other cases, passing the bottom
     * button's order id or 0 without one. It then unregisters from EventBus, forwards to
     * onDismissListener and cancels the countdown task.
     */
    private void handleDialogDismiss(DialogInterface dialog) {
        if(!isCallBack) {
            return;
        }
        isShowing = false;
        dialogMap.remove(context.toString());
        if (payResult == 0 && onPayListener != null) {
            onPayListener.onPaySuccess(payBtnView != null ? payBtnView.getOrderId() : 0);
        } else if (onPayListener != null) {
            onPayListener.onPayFail(payBtnView != null ? payBtnView.getOrderId() : 0);
        }
        EventBus.getDefault().unregister(this);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(PayDialog.this.dialog);
        }
        TaskScheduler.getInstance().cancelTask(PAY_DOWN_TIME);

    }

    /**
     * Only result 0 is acted on. With a dialog, dismissing it makes handleDialogDismiss report
     * success. With no dialog (a view built by createView for embedding), success is reported here
     * directly. Any other result is only stored, for example a result of 1 followed later by a
     * close gives onPayFail.
     */
    private void onPayResult(int result) {
        payResult = result;
        if (result == 0) {
            EventBus.getDefault().unregister(this);
            if (dialog != null) {
                safeDismiss();
            } else if (onPayListener != null) {
                onPayListener.onPaySuccess(payBtnView != null ? payBtnView.getOrderId() : 0);
            }
        }
    }

    /**
     * Builds a tier lazily on its first selection, using that tier's default goods. It then shows
     * that tier, hides the other, reprices the shared bottom button from the tier's current
     * selection and restyles. The tab type "svip" selects the first tier; any other value selects
     * the second.
     */
    private void onTabChange(String tabType, View dialogView, PayDialogModel payDialogModel, boolean isShowCenterBtn) {
        if ("svip".equals(tabType)) {
            if (svipView == null) {
                initVieStub(dialogView, payDialogModel, payDialogModel.getDefGoods(true), true, isShowCenterBtn);
            }
            svipView.setVisibility(View.VISIBLE);
            if (svipProView != null)
                svipProView.setVisibility(View.GONE);
            if (svipPayTypeView != null) {
                if (payBtnView != null) {
                    payBtnView.setIsHomeDialog(isHomeDialog);
                    payBtnView.setPayMoney(svipPayTypeView.getSelectPayData(), payDialogModel.getDesc());
                }
            }
            changeStyle(false);
        } else {
            if (svipProView == null) {
                initVieStub(dialogView, payDialogModel, payDialogModel.getDefGoods(false), false, isShowCenterBtn);
            }
            svipProView.setVisibility(View.VISIBLE);
            if (svipView != null)
                svipView.setVisibility(View.GONE);
            if (svipProPayTypeView != null) {
                if (payBtnView != null) {
                    payBtnView.setIsHomeDialog(isHomeDialog);
                    payBtnView.setPayMoney(svipProPayTypeView.getSelectPayData(), payDialogModel.getDesc());
                }
            }
            changeStyle(true);
        }
    }

    /**
     * Runs once any preload has finished. It returns if a dialog is visible or a load is under
     * way. It registers on EventBus before requesting, so a PayEvent that arrives during loading
     * still reaches this instance.
     */
    private void realShow(int payType) {
        if (dialog != null && dialog.isShowing() || isShowing) {
            return;
        }
        isShowing = true;
        PayType type = PayType.getPayType(payType);
        // For example, a pay type with vip level 2 starts on the second tier. Lower levels, or an
        // unknown type, leave isShowSvip as configured.
        if (type != null && type.getVipLevel() >= 2) {
            isShowSvip = false;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (preLoadModel != null) {
            if (PayDialog.this.onPayListener != null) {
                PayDialog.this.onPayListener.onDataSuccess();
            }
            showDialog(preLoadModel);
            return;
        }
        // The context is cast to BaseFragActivity to show the loading indicator, so it must be one
        // whenever showLoading is true.
        if (showLoading) {
            ((BaseFragActivity) PayDialog.this.context).showDialog(null);
        }
        payRequest.requestPayDialog(payType, extraData, showToast, new NetworkRequestCallBack<PayDialogModel>() {
            @Override
            public void onSuccess(PayDialogModel payDialogModel) {
                if (showLoading) {
                    ((BaseFragActivity) PayDialog.this.context).dismissDialog();
                }
                // A null model clears the guard so that show can be called again. It then shows a
                // toast if allowed and reports a data error instead of showing anything.
                if (payDialogModel == null) {
                    isShowing = false;
                    if (showToast) {
                        ToastUtil.showToastShortCenter("服务异常");
                    }
                    if (onPayListener != null) {
                        onPayListener.onDataError();
                    }
                } else {
                    if (onPayListener != null) {
                        onPayListener.onDataSuccess();
                    }
                    showDialog(payDialogModel);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                isShowing = false;
                if (showLoading) {
                    ((BaseFragActivity) PayDialog.this.context).dismissDialog();
                }
                if (onPayListener != null) {
                    onPayListener.onDataError();
                }
            }

        });
    }

    /**
     * Does nothing when the owning activity is finishing or destroyed, and swallows exceptions
     * from dismiss. In those cases this call does not trigger handleDialogDismiss.
     */
    private void safeDismiss() {
        if (dialog == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // ignored
        }

    }


    /**
     * Inflates and wires the whole panel for the model. showDialog uses it, and so do callers that
     * embed the view. With an empty first goods list the bare inflated layout is returned unwired;
     * otherwise both tier views are reset so they are rebuilt inside this new layout.
     */
    public View createView(PayDialogModel payDialogModel){
        if (ListUtil.isEmpty(payDialogModel.getPvipGoodsdata())) {
            if (!isShowSvip) {
                // 如果pvip商品不存在，则强制显示超级vip
                isShowSvip = true;
            }
        }
        // Inflated without a parent, so the root's layout params are left to the caller;
        // showDialog sets them.
        View dialogView = LayoutInflater.from(PayDialog.this.context).inflate(R.layout.dialog_pay, null);
        if (ListUtil.isEmpty(payDialogModel.getGoodsdata())) {
            return dialogView;
        }
        svipView = null;
        svipProView = null;
        ConstraintLayout payLayout = dialogView.findViewById(R.id.pay_goods_layout);

        final HomePayHeadBgView homePayHeadBgView = dialogView.findViewById(R.id.home_pay_head_bg);
        PayHeadBgView headBg = dialogView.findViewById(R.id.head_shape_image);
        if (isShowDialog && showTpoCorner) {
            headBg.changeCorner();
        }
        payStyleViews.add(headBg);
        payStyleViews.add(homePayHeadBgView);
        homePayHeadBgView.setHeadBgRes(payDialogModel.getActiveDialogBg(), payDialogModel.getActiveDialogPvipBg());

        // Default goods of the initial tier, marked selected before the tier and the button are
        // set up.
        PayGoodsData goodsData = payDialogModel.getDefGoods(isShowSvip);
        goodsData.setSelect(true);

        PayTitleView payTitleView = dialogView.findViewById(R.id.pay_title_view);
        payTitleView.setData(payDialogModel.getTitle(), payDialogModel.getPvipTitle(), payDialogModel.getSubtitle(),
                payDialogModel.getPvipSubTitle());
        payStyleViews.add(payTitleView);

        PayNotableView payNotableView = dialogView.findViewById(R.id.pay_notable_view);
        if (payNotableModels != null) {
            payNotableView.setData(payNotableModels);
        } else {
            payNotableView.setVisibility(View.GONE);
        }
        payStyleViews.add(payNotableView);

        // Must be assigned before initVieStub, because in non-center mode initSvipView captures
        // this field as the tier's button.
        payBtnView = dialogView.findViewById(R.id.pay_btn_view);
        initVieStub(dialogView, payDialogModel, goodsData, isShowSvip, isShowCenterBtn);
        initPayBtn(payBtnView, goodsData, payDialogModel);
        if (isShowDialog) {
            payBtnView.setDialogLoadingView(dialogView);
        }
        payStyleViews.add(PayDialog.this.payBtnView);

        payTabView = dialogView.findViewById(R.id.pay_tab);
        // The tab is shown only when both lists exist and the svip tier is shown first. Starting
        // on the second tier hides the tab, so there is no switching back.
        if (ListUtil.isEmpty(payDialogModel.getPvipGoodsdata())) {
            payTabView.setVisibility(View.GONE);
        } else if (isShowSvip && !ListUtil.isEmpty(payDialogModel.getPvipGoodsdata())) {
            payTabView.setUbcDialogType(ubcDialogType);
            payTabView.setOnTabSelectListener(tabType -> handleTabChange(dialogView, payDialogModel, tabType));
        } else {
            payTabView.setVisibility(View.GONE);
        }
        // Applies the initial tier's style to every collected view: true when the second tier is
        // shown first.
        changeStyle(!isShowSvip);
        // 点击关闭弹框
        ImageView close = dialogView.findViewById(R.id.close);
        ImageView bottomClose = dialogView.findViewById(R.id.bottom_close_iv);
        // The bottom close only forwards to the top close, so both share the dismissal and the
        // tracking.
        bottomClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                close.performClick();
            }
        });
        close.setOnClickListener(v -> handleCloseClick(v));
        ConstraintLayout.LayoutParams payGoodsLayoutParams = (ConstraintLayout.LayoutParams) payLayout.getLayoutParams();
        if (payGoodsLayoutParams == null) {
            payGoodsLayoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        }

        if (canceledOnTouchOutside) {
            // clicks on the panel itself are consumed so they don't reach the outside listener
            payLayout.setOnClickListener(v -> {
            });
            // A tap on the root around the panel dismisses the dialog directly, without going
            // through handleCloseClick, so no close click is traced.
            dialogView.setOnClickListener(v -> handleDismissClick(v));
        }

        // Home layout: a 500dp-high panel placed 65dp from the top, with a card background and the
        // bottom close button in place of the top one.
        if (isHomeDialog) {
            homePayHeadBgView.setVisibility(View.VISIBLE);
            bottomClose.setVisibility(View.VISIBLE);
            close.setVisibility(View.GONE);
            payLayout.setBackgroundResource(R.drawable.bg_boss_detail_card_disable);
            payGoodsLayoutParams.height = ScreenUtil.dip2px(500);
            payGoodsLayoutParams.topMargin = ScreenUtil.dip2px(65f);
            payLayout.setLayoutParams(payGoodsLayoutParams);

            View layout = dialogView.findViewById(R.id.layout);
            ConstraintLayout.LayoutParams payban = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            if (payban == null) {
                payban = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            }
            // The top margin is 27.05% of the window width used in showDialog (display width minus
            // 50dp). For example, a display 1080px wide at density 3 gives (1080 - 150) * 0.2705 =
            // 251.6, truncated to 251px.
            payban.topMargin = (int) ((ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(50)) * 0.2705f);
            payban.bottomMargin = ScreenUtil.dip2px(110);
            layout.setLayoutParams(payban);

        } else {
            bottomClose.setVisibility(View.GONE);
            homePayHeadBgView.setVisibility(View.GONE);
            if (showClose) {
                close.setVisibility(View.VISIBLE);
            } else {
                close.setVisibility(View.GONE);
            }
            payLayout.setBackgroundResource(R.drawable.bg_pay_dialog);
            payGoodsLayoutParams.bottomMargin = 0;
            payLayout.setLayoutParams(payGoodsLayoutParams);

        }
        NestedScrollView scrollView = dialogView.findViewById(R.id.scroll_view);
        // Embedded mode: the content takes its natural height and does not scroll on its own
        // inside a host scroller.
        if (!isShowDialog) {
            scrollView.setNestedScrollingEnabled(false);
            scrollView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // In center-button mode each tier has its own button, so the shared bottom one is hidden.
        if (PayDialog.this.isShowCenterBtn) {
            payBtnView.setVisibility(View.GONE);
        }
        return dialogView;
    }

    /**
     * Fetches the model ahead of time without toasts. On every completion it marks the preload
     * finished and replays a show deferred during the request. After a null model or a failure,
     * realShow issues its own request; preLoadListener hears only of a non-null model.
     */
    public void preLoad(int payType) {
        isPreLoad = true;
        payRequest.requestPayDialog(payType, extraData, false, new NetworkRequestCallBack<PayDialogModel>() {
            @Override
            public void onSuccess(PayDialogModel payDialogModel) {
                isPreLoadSuccess = true;
                if (payDialogModel != null) {
                    preLoadModel = payDialogModel;
                    if (isShowOnPreSuccess) {
                        // The deferred show runs before preLoadListener is notified.
                        PayDialog.this.realShow(payType);
                    }
                    if (preLoadListener != null) {
                        preLoadListener.onPreLoadSuccess(payDialogModel);
                    }
                } else if (isShowOnPreSuccess) {
                    PayDialog.this.realShow(payType);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                isPreLoadSuccess = true;
                if (isShowOnPreSuccess) {
                    PayDialog.this.realShow(payType);
                }
            }
        });
    }

    /**
     * 关闭弹框，不回调支付成功或失败
     */
    public void dismissNotCallBack() {
        // isCallBack is cleared before dismissing, so handleDialogDismiss returns at once: no pay
        // callbacks run, the map entry stays and EventBus stays registered until reShow or a later
        // dismiss.
        if (dialog != null) {
            isCallBack = false;
            safeDismiss();
        }
    }

    /**
     * 重新显示已经关闭的弹框
     */
    public void reShow() {
        // Shows the same Dialog instance again without a new request. It re-enables callbacks and
        // traces the show again with the same pay_type and vip_type rules as showDialog.
        if (dialog != null) {
            isCallBack = true;
            try{
                dialog.show();
            } catch ( Exception e){
                // ignored
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("pay_type", ubcDialogType);
            if (isShowSvip){
                map.put("vip_type", "0");
            }else {
                map.put("vip_type", "1");
            }
            if (!TextUtils.isEmpty(PayDialog.this.swanPage)) {
                UBCTrackUtils.traceShow(PayDialog.this.swanPage, "pay_dialog", map);
            } else {
                UBCTrackUtils.traceShow(context, "pay_dialog", map);
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            safeDismiss();
        }
    }

    /**
     * Delivered on the main thread while registered. Non-zero results are ignored, and a 0 result
     * is handled as if it came from the pay button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(PayEvent payEvent) {
        if (payEvent != null && payEvent.result == 0) {
            onPayResult(payEvent.result);
        }
    }

    /**
     * False until showDialog has created a dialog.
     */
    public boolean isShow() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public int getEnter() {
        return enter;
    }

    public void setEnter(int enter) {
        this.enter = enter;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setPayNotableModels(PayNotableModel payNotableModels) {
        this.payNotableModels = payNotableModels;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public PayDialog setOnPayListener(IOnPayListener onPayListener) {
        this.onPayListener = onPayListener;
        return this;
    }

    public void setPreLoadListener(OnPreLoadListener preLoadListener) {
        this.preLoadListener = preLoadListener;
    }

    public void setOnDialogCreateListener(OnDialogCreateListener onDialogCreateListener) {
        this.onDialogCreateListener = onDialogCreateListener;
    }

    public void setHomeDialog(boolean isHomeDialog) {
        this.isHomeDialog = isHomeDialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setShowCenterBtn(boolean showCenterBtn) {
        isShowCenterBtn = showCenterBtn;
    }

    /**
     * Detaches the bottom button from its parent and returns it so the caller can place it
     * elsewhere. It returns null before createView has run.
     */
    public View removeBtnView() {
        if (payBtnView != null) {
            ViewGroup parentView = (ViewGroup) payBtnView.getParent();
            if (parentView != null) {
                parentView.removeView(payBtnView);
            }
        }
        return payBtnView;
    }

    /**
     * Created by showDialog and null until then; dismiss, reShow and isShow all check it first.
     */
    public Dialog dialog;

    /**
     * A show issued while a preload request is still pending only sets isShowOnPreSuccess; preLoad
     * later calls realShow itself.
     */
    public void show(int payType) {
        // A show() while a preload is still in flight is deferred. preLoad replays it through
        // realShow once the request finishes.
        if (isPreLoad && !isPreLoadSuccess) {
            isShowOnPreSuccess = true;
            return;
        }
        realShow(payType);
    }


    public void show(PayType type) {
        show(type.getType());
    }

    /**
     * Builds the view without a Dialog, applying the same tier rule for vip level 2 or more as
     * realShow. The callback receives a null view on request failure (with a null model), on a
     * null model, or on an empty goods list. Nothing is registered on EventBus here, so results
     * reach this instance only through the pay button.
     */
    public void createView(int payType,final OnCreateViewCallback onCreateViewCallback){
        PayType type = PayType.getPayType(payType);
        if (type != null && type.getVipLevel() >= 2) {
            isShowSvip = false;
        }
        payRequest.requestPayDialog(payType, extraData, showToast, new NetworkRequestCallBack<PayDialogModel>() {
            @Override
            public void onSuccess(PayDialogModel payDialogModel) {
                if(onCreateViewCallback==null){
                    return;
                }
                if (payDialogModel == null||ListUtil.isEmpty(payDialogModel.getGoodsdata())) {
                    onCreateViewCallback.onCreateView(null,payDialogModel);
                } else {
                    View view = createView(payDialogModel);
                    onCreateViewCallback.onCreateView(view,payDialogModel);
                }
            }
            @Override
            public void onFail(String errorMsg) {
                if(onCreateViewCallback!=null){
                    onCreateViewCallback.onCreateView(null,null);
                }
            }
        });
    }
    public void createView(PayType payType,final OnCreateViewCallback onCreateViewCallback){
        createView(payType.getType(),onCreateViewCallback);
    }
    /**
     * An empty goods list aborts the show, clearing the guard and the EventBus registration. With
     * goods present, the panel is 85% of the display height, for example 2400px gives 2040px, and
     * is built by createView.
     */
    public void showDialog(PayDialogModel payDialogModel) {
        if (ListUtil.isEmpty(payDialogModel.getGoodsdata())) {
            isShowing = false;
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            return;
        }

        if (context == null) {
            return;
        }
        showTpoCorner = true;
        int height = (int) (ScreenUtil.getDisplayHeight(PayDialog.this.context) * 0.85);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        View dialogView = createView(payDialogModel);
        dialogView.setLayoutParams(params);
        DialogConfig config = new DialogConfig();
        config.setContentView(dialogView);
        config.setFullScreen(true);
        if (isHomeDialog) {
            config.setTransBg(true);
        }
        // Assigns the field and a local at once; the code below uses both.
        Dialog dialog = PayDialog.this.dialog = DialogUtils.createBottomDialog(PayDialog.this.context, config);
        // The home variant centers the window and narrows it to the display width minus 50dp, the
        // same width that createView uses for its margin.
        if (isHomeDialog) {
            Window win = dialog.getWindow();
            WindowManager.LayoutParams wlp = win.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = ScreenUtil.getDisplayWidth(PayDialog.this.context) - ScreenUtil.dip2px(50);
            win.setAttributes(wlp);
        }
        PayDialog.this.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        PayDialog.this.dialog.setCancelable(cancelable);
        PayDialog.this.dialog.setOnDismissListener(dialogInterface -> handleDialogDismiss(dialogInterface));
        try {
            PayDialog.this.dialog.show();
            // Registration is repeated here because showDialog is public and can be called without
            // realShow.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            // ignored
        }

        // Registered after the show attempt, even if that attempt threw.
        dialogMap.put(context.toString(), PayDialog.this);
        if (onDialogCreateListener != null) {
            onDialogCreateListener.onCreate(PayDialog.this.dialog.getWindow());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pay_type", ubcDialogType);
        if (isShowSvip){
            map.put("vip_type", "0");
        }else {
            map.put("vip_type", "1");
        }
        if (!TextUtils.isEmpty(PayDialog.this.swanPage)) {
            UBCTrackUtils.traceShow(PayDialog.this.swanPage, "pay_dialog", map);
        } else {
            UBCTrackUtils.traceShow(context, "pay_dialog", map);
        }
    }

    public void setShowDialogInNextPage(boolean showDialogInNextPage) {
        this.showDialogInNextPage = showDialogInNextPage;
    }

    public void setSwanPage(String swanPage) {
        this.swanPage = swanPage;
    }

    public void setShowSuccessDialog(boolean showSuccessDialog) {
        this.showSuccessDialog = showSuccessDialog;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * Also pushes the value into child views that are already built, so it still takes effect when
     * called after createView.
     */
    public void setUbcDialogType(String ubcDialogType) {
        this.ubcDialogType = ubcDialogType;
        for (PayBtnView btnView : payBtnViews) {
            btnView.setUbcDialogType(ubcDialogType);
        }
        if (svipPayTypeView != null) {
            svipPayTypeView.setUbcDialogType(ubcDialogType);
        }
        if (svipProPayTypeView != null) {
            svipProPayTypeView.setUbcDialogType(ubcDialogType);
        }
        if (payTabView != null) {
            payTabView.setUbcDialogType(ubcDialogType);
        }
    }

    /**
     * Read when the view is built, so it must be set before show or createView.
     */
    public void setShowSvip(boolean showSvip) {
        isShowSvip = showSvip;
    }

    public void setShowDialog(boolean isShow) {
        this.isShowDialog = isShow;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Loads renewal goods and shows them in the same panel. Unlike realShow, it always shows the
     * loading indicator, skips the isShowing guard, does not register on EventBus before the
     * request and never calls onDataSuccess.
     */
    public void showRenewDialog(int goodsType){
        isShowing = true;
        ((BaseFragActivity) PayDialog.this.context).showDialog(null);
        payRequest.requestRenewGoodsInfo(goodsType, new NetworkRequestCallBack<PayDialogModel>() {
            @Override
            public void onSuccess(PayDialogModel payDialogModel) {

                ((BaseFragActivity) PayDialog.this.context).dismissDialog();
                if (payDialogModel == null) {
                    isShowing = false;
                    if (showToast) {
                        ToastUtil.showToastShortCenter("服务异常");
                    }
                    if (onPayListener != null) {
                        onPayListener.onDataError();
                    }
                } else {
                    showDialog(payDialogModel);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                isShowing = false;
                ((BaseFragActivity) PayDialog.this.context).dismissDialog();
                if (onPayListener != null) {
                    onPayListener.onDataError();
                }
            }
        });
    }

}
