/*
 * Shows a bottom-sheet purchase dialog for business membership SKUs and reports the payment
 * outcome to an IOnPayListener. show() runs SKUListTask through a CompanyTaskManger; on success
 * the fetched BusinessPayModel is stored in payModel and handed to createDialog, which builds the
 * view, shows it and wires its listeners. A pay click goes either straight to payClick or first
 * through an auto-renew confirmation sheet, and BusinessPayManger does the payment. Its result is
 * kept in payResult and payMsg, and the dismiss listener turns them into a success or failure
 * callback. Setters such as setPageId and setEventName must be called before show() to reach the
 * pay-type view and pay manager.
 */
package com.baidu.newbridge.order.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.dialog.OnDialogCreateListener;
import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.customui.imageview.LoadBitmapListener;
import com.baidu.crm.customui.loading.DialogLoadingView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.order.pay.manger.BusinessPayManger;
import com.baidu.newbridge.order.pay.manger.OnPayListener;
import com.baidu.newbridge.order.pay.model.BusinessCountModel;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.order.pay.model.BusinessPayModel;
import com.baidu.newbridge.order.pay.request.business.BusinessPayRequest;
import com.baidu.newbridge.order.pay.view.business.BusinessPayTypeView;
import com.baidu.newbridge.order.pay.view.business.coupon.model.BusinessCouponItemModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessPayDialog {
    public Context context;
    public Dialog dialog;
    public BusinessPayModel payModel;
    public BusinessPayRequest payRequest;
    public IOnPayListener onPayListener;
    public OnDialogCreateListener onDialogCreateListener;
    /**
     * Last payment result code: -1 means no result yet, 0 means success and any other value means
     * failure; handleDialogDismiss reads it when the dialog closes.
     */
    public int payResult;
    public String payMsg;
    public String eventName;
    public String pageId;
    public String cFrom;
    public String extraData;
    /**
     * When true, show() and the SKU callbacks show and hide the host's loading dialog by casting
     * context to BaseFragActivity, so context must be that type in this case.
     */
    public boolean showLoading;
    public String enter; // 从哪个页面进入付费弹窗
    public boolean showSuccessDialog;

    /**
     * The defaults give no pending result, an empty event name and loading shown. The request
     * object is built once here and reused by every show() call.
     */
    public BusinessPayDialog(Context context) {
        payResult = -1;
        payMsg = null;
        eventName = "";
        showLoading = true;
        this.context = context;
        payRequest = new BusinessPayRequest(context);
    }

    public void createDialog(BusinessPayModel payModel) {
        dialog = DialogUtils.createBottomDialog(context, null, createView(payModel), true, null, false,
                com.baidu.crm.splash.R.style.Bridge_ActionSheetDialogStyle, true, true, null);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bridge_transparent);
        // Dismiss is the single point where a stored pay result is turned into a listener
        // callback, whether the dialog was closed by a payment result or by the close button.
        dialog.setOnDismissListener(this::handleDialogDismiss);
        dialog.show();
        // Runs after show(), so the listener gets a window that is already attached and can be
        // adjusted.
        if (onDialogCreateListener != null) {
            onDialogCreateListener.onCreate(dialog.getWindow());
        }
    }

    public void setOnDialogCreateListener(OnDialogCreateListener onDialogCreateListener) {
        this.onDialogCreateListener = onDialogCreateListener;
    }

    /**
     * Expects payModel to have a non-empty SKU list, because the first SKU is selected at the end;
     * onSkuSuccess checks this before calling createDialog.
     */
    public View createView(BusinessPayModel payModel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_business, null);
        DialogLoadingView loadingView = view.findViewById(com.baidu.walletsdk.R.id.dialog_loading_view);
        BusinessPayTypeView payTypeView = view.findViewById(R.id.pay_type_view);
        final ConstraintLayout agreeLayout = view.findViewById(R.id.agreeLayout);
        final ImageView agreeCheckIv = view.findViewById(R.id.checkIv);
        final TextView payBtnAgreeTv = view.findViewById(R.id.payBtnAgreeTv);
        payBtnAgreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        payBtnAgreeTv.setHighlightColor(context.getResources()
                .getColor(android.R.color.transparent));
        // Type 2 gives the dark "please read and agree" wording with both agreement links, since
        // isAuto is true.
        setShuoMingText(payBtnAgreeTv, true, 2);
        final TextView agreeTv = view.findViewById(com.baidu.walletsdk.R.id.text1);
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        final TextView payTv = view.findViewById(R.id.payTv);
        TextView rightsTv = view.findViewById(R.id.rightsTv);
        ImageView rightsIv = view.findViewById(R.id.rightsIv);
        LinearLayout rightsLayout = view.findViewById(R.id.rightsLayout);
        // The rights image fills the screen width minus 30dp, with a starting height of 0.6737 of
        // that width. For example, on a 1080px screen at density 3 the width is 1080 - 90 = 990
        // and the height is (int) 666.96 = 666. loadImg later replaces this height with the
        // bitmap's own aspect ratio.
        int rightsIvWidth = ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(30);
        int rightsIvHeight = (int) (rightsIvWidth * 0.6737);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(rightsIvWidth, rightsIvHeight);
        params.topMargin = ScreenUtil.dip2px(13);
        rightsIv.setLayoutParams(params);
        rightsIv.setVisibility(View.VISIBLE);
        // Only the image is shown; the text row under it stays hidden even though its text is set
        // below.
        rightsLayout.setVisibility(View.GONE);
        loadImg(context, payModel.getRightDescPic(), rightsIv);
        rightsTv.setText("会员权益对比");
        // A coupon change recomputes only the button price, passing isInitMoney false so that a
        // null coupon falls back to the SKU price rather than the first coupon.
        payTypeView.setCouponSelectListener(couponItemModel -> handleCouponSelected(payTv, payTypeView, couponItemModel));
        agreeCheckIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check state is copied onto the selected SKU so it is restored when the user
                // switches back to that SKU in handlePayTypeSelected.
                agreeCheckIv.setSelected(!agreeCheckIv.isSelected());
                BusinessPayGoodsData payGoodsData = payTypeView.getSelectData();
                if (payGoodsData != null) {
                    payGoodsData.setAgreeCheck(agreeCheckIv.isSelected());
                }
            }
        });
        // The view with this resource id starts the pay flow for the currently selected SKU.
        view.findViewById(2131299428).setOnClickListener(
                v -> handlePayButtonClick(payTypeView, agreeCheckIv, loadingView, v));
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(this::handleCloseClick);
        // Switching SKU refreshes the agreement text, the auto-renew check row and the pay button.
        payTypeView.setPayTypeSelectedListener(payGoodsData -> handlePayTypeSelected(agreeTv, agreeLayout
                , agreeCheckIv, payTv, payGoodsData));
        // The first SKU is the initial selection, and the pay button is filled with it using
        // isInitMoney true, so its first coupon price is shown if it has coupons.
        BusinessPayGoodsData selectData = payModel.getSkuList().get(0);
        payTypeView.setPageId(pageId);
        payTypeView.setEventName(eventName);
        payTypeView.setData(payModel.getSkuList(), selectData);
        showPayBtnContent(payTv, selectData, null, true);
        return view;
    }

    /**
     * 加载图片
     */
    private void loadImg(Context context, String url, ImageView imageView) {
        FrescoUtils.loadBitmap(context, url, new LoadBitmapListener() {
            @Override
            public void onLoad(Bitmap bitmap) {
                // Guards against a null, recycled or zero-width bitmap before dividing by the
                // width. The new height keeps the bitmap ratio at the width set in createView: for
                // example, a 750x500 bitmap at width 990 gives 990 * 500 / 750 = 660.
                if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() != 0) {
                    int imageViewHeight = imageView.getLayoutParams().width * bitmap.getHeight() /
                            bitmap.getWidth();
                    imageView.getLayoutParams().height = imageViewHeight;
                    // 在主线程设置图片
                    new Handler(Looper.getMainLooper())
                            .post(() -> imageView.setImageBitmap(bitmap));
                }
            }
        });
    }

    /**
     * Stores the result before dismissing, so that handleDialogDismiss, triggered by dismiss, can
     * report it.
     */
    private void onPayResult(int payResult, String payMsg) {
        this.payResult = payResult;
        this.payMsg = payMsg;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onSkuSuccess(BusinessPayModel payModel) {
        if (showLoading) {
            ((BaseFragActivity) context).dismissDialog();
        }
        // An empty SKU list is treated like a server error. It shows a toast and reports
        // onDataError, and no dialog is created.
        if (payModel == null || ListUtil.isEmpty(payModel.getSkuList())) {
            ToastUtil.showToastShortCenter("服务异常");
            if (onPayListener != null) {
                onPayListener.onDataError();
            }
            return;
        }
        if (onPayListener != null) {
            onPayListener.onDataSuccess();
        }
        createDialog(payModel);
    }

    /**
     * On request failure no toast is shown here; only the loading dialog is hidden and onDataError
     * is reported.
     */
    private void onSkuFail() {
        if (showLoading) {
            ((BaseFragActivity) context).dismissDialog();
        }
        if (onPayListener != null) {
            onPayListener.onDataError();
        }
    }

    /**
     * A new BusinessPayManger is built for each click and given the page id, event name, loading
     * view and extra data stored on this dialog.
     */
    private void payClick(DialogLoadingView loadingView, BusinessPayGoodsData payGoodsData) {
        if (payGoodsData == null) {
            return;
        }
        BusinessPayManger payManger = new BusinessPayManger();
        payManger.setPageId(pageId);
        payManger.setEventName(eventName);
        payManger.setDialogLoadingView(loadingView);
        payManger.setExtraData(extraData);
        payManger.pay(context, payGoodsData, enter, new OnPayListener() {
            @Override
            public void onPay(int resultCode, String msg) {
                // A code of -1 is ignored, so the dialog stays open and nothing is recorded; any
                // other code closes the dialog and is reported on dismiss.
                if (resultCode != -1) {
                    onPayResult(resultCode, msg);
                }
            }

            @Override
            public void resultDialogDismiss() {
                if (onPayListener != null) {
                    onPayListener.resultDialogDismiss();
                }
            }
        });
    }

    /**
     * Type 1 and any type other than 2 use blue link text, while type 2 uses a near-black colour.
     * The service agreement link is always added, and the auto-renew agreement link is added only
     * when isAuto is true.
     */
    private void setShuoMingText(TextView textView, boolean isAuto, int type) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String color;
        if (type == 1) {
            color = "#1C5BFF";
            ssb.append("阅读并同意");
        } else if (type == 2) {
            color = "#000311";
            ssb.append("请阅读并同意");
        } else {
            color = "#1C5BFF";
            ssb.append("开通服务即表示您同意");
        }


        ssb.append(SpanStringUtils.getClickSpan("《供需集市交易服务协议》", color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickUtils.openH5AutoB2BUrl(context, "/m/businessagreement?",
                        "供需集市交易服务协议");
            }
        }));
        if (isAuto) {
            ssb.append(SpanStringUtils.getClickSpan("《自动续费协议》", color, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.openH5AutoB2BUrl(context, "/m/businessAutoRenew?", "自动续费协议");
                }
            }));
        }
        textView.setText(ssb);
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Returns this so the listener can be set in a call chain.
     */
    public BusinessPayDialog setOnPayListener(IOnPayListener onPayListener) {
        this.onPayListener = onPayListener;
        return this;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }


    public String getcFrom() {
        return cFrom;
    }

    public void setcFrom(String cFrom) {
        this.cFrom = cFrom;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getEnter() {
        return enter;
    }

    /**
     * 设置从哪个页面进入弹窗
     */
    public void setEnter(String enter) {
        this.enter = enter;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Fetches the SKU model, and a null body is turned into a task failure with the "服务异常"
     * message. The private constructor limits creation to this dialog, which needs the outer
     * payRequest and payModel.
     */
    public class SKUListTask extends CompanyTask {

        private SKUListTask() {
        }

        @Override
        public void startTask() {
            payRequest.requestPayDialog(new NetworkRequestCallBack<BusinessPayModel>() {

                @Override
                public void onSuccess(BusinessPayModel businessPayModel) {
                    if (businessPayModel == null) {
                        onTaskFail("服务异常");
                        return;
                    }
                    // The result goes into the outer field, because onLoadSuccess in show() takes
                    // no argument and reads payModel from there.
                    payModel = businessPayModel;
                    onTaskSuccess();
                }

                @Override
                public void onFail(String str) {
                    onTaskFail(str);
                }
            });
        }

    }

    /**
     * Requests count data and reports success without using the returned model; failure passes the
     * message on.
     */
    public class CountTask extends CompanyTask {

        private CountTask() {
        }

        @Override
        public void startTask() {
            payRequest.requestCountDialog(new NetworkRequestCallBack<BusinessCountModel>() {
                @Override
                public void onSuccess(BusinessCountModel businessCountModel) {
                    onTaskSuccess();
                }

                @Override
                public void onFail(String s) {
                    onTaskFail(s);
                }
            });
        }
    }

    public void setShowSuccessDialog(boolean showSuccessDialog) {
        this.showSuccessDialog = showSuccessDialog;
    }

    public void show() {
        // A second call while the dialog is showing is ignored, so a new request is not started.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Clears any previous outcome so that a new dialog's dismiss does not report an old
        // payment.
        payResult = -1;
        payMsg = null;
        if (showLoading) {
            ((BaseFragActivity) context).showDialog(null);
        }
        CompanyTaskManger taskManger = new CompanyTaskManger();
        taskManger.addTask(new SKUListTask());
        taskManger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadFail(Object o) {
                onSkuFail();
            }

            @Override
            public void onLoadSuccess() {
                onSkuSuccess(payModel);
            }
        });
        taskManger.startTask();
    }

    /**
     * 显示自动续费二次确认弹窗
     */
    private void showAutoPayConfirmDialog(final DialogLoadingView loadingView, final BusinessPayGoodsData payGoodsData) {
        // Opens a separate bottom sheet asking the user to confirm auto-renewal, used when an
        // auto-pay SKU is paid without ticking the agreement box. Type 1 gives the blue "read and
        // agree" wording with both links.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_btn_renew_sure, null);
        final TextView textView = view.findViewById(R.id.agree_tv);
        setShuoMingText(textView, true, 1);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        final Dialog dialog = DialogUtils.showBottomDialog(context, view);
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        final TextView agreeAndOpenTv = view.findViewById(R.id.agree_and_open_tv);
        agreeAndOpenTv.setTextColor(context.getResources().getColor(com.baidu.ufosdk.R.color.white));
        agreeAndOpenTv.setBackgroundResource(R.drawable.bg_business_pay_dialog_btn);
        // The confirm button pays with the same loading view and SKU that the main pay button
        // passed in.
        agreeAndOpenTv.setOnClickListener(v -> handleAutoPayConfirmed(loadingView, payGoodsData, dialog, v));
    }

    /**
     * 确认自动续费后发起支付并关闭确认弹窗
     */
    private void handleAutoPayConfirmed(DialogLoadingView loadingView, BusinessPayGoodsData payGoodsData
            , Dialog dialog, View view) {
        // Starts payment before closing the confirmation sheet. The local dialog here is the
        // confirmation sheet, not the main pay dialog.
        payClick(loadingView, payGoodsData);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Dismissing first fires handleDialogDismiss, which reports nothing when payResult is still
     * -1, and then the cancel callback tells the listener that the user closed the dialog.
     */
    private void handleCloseClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (onPayListener != null) {
            onPayListener.payDialogCancel();
        }
    }

    private void handleDialogDismiss(DialogInterface dialogInterface) {
        // Success is reported with a fixed 0L argument; every non-zero result goes to onPayFail
        // with the stored message.
        if (payResult != -1) {
            if (payResult == 0) {
                if (onPayListener != null) {
                    onPayListener.onPaySuccess(0l);
                }
            } else {
                if (onPayListener != null) {
                    onPayListener.onPayFail(payResult, payMsg);
                }
            }
        }
    }

    private void handleCouponSelected(TextView payBtnTv, BusinessPayTypeView payTypeView, BusinessCouponItemModel couponItemModel) {
        showPayBtnContent(payBtnTv, payTypeView.getSelectData(), couponItemModel, false);
    }

    /**
     * The chosen coupon code is written onto the SKU before payment. An auto-pay SKU whose
     * agreement box is unticked goes through the confirmation sheet first; any other SKU pays
     * directly.
     */
    private void handlePayButtonClick(BusinessPayTypeView payTypeView, ImageView agreeCheckIv, DialogLoadingView loadingView, View view) {
        BusinessPayGoodsData payGoodsData = payTypeView.getSelectData();
        if (payGoodsData == null) {
            return;
        }
        payGoodsData.setUserCouponCode(payTypeView.getUserCouponCode());
        if (payGoodsData.isAutoPay() && !agreeCheckIv.isSelected()) {
            showAutoPayConfirmDialog(loadingView, payGoodsData);
        } else {
            payClick(loadingView, payGoodsData);
        }
    }

    /**
     * For an auto-pay SKU the agreement row is shown and its check restored from that SKU.
     * Otherwise the row is made INVISIBLE, keeping its space, and the auto-renew link is left out
     * of the text.
     */
    private void handlePayTypeSelected(TextView agreeTv, ConstraintLayout agreeLayout
            , ImageView agreeCheckIv, TextView payTv, BusinessPayGoodsData payGoodsData) {
        if (payGoodsData != null) {
            setShuoMingText(agreeTv, payGoodsData.isAutoPay(), 0);
            if (payGoodsData.isAutoPay()) {
                agreeLayout.setVisibility(View.VISIBLE);
                agreeCheckIv.setSelected(payGoodsData.isAgreeCheck());
            } else {
                agreeLayout.setVisibility(View.INVISIBLE);
            }
            showPayBtnContent(payTv, payGoodsData, null, true);
        } else {
            setShuoMingText(agreeTv, false, 0);
            agreeLayout.setVisibility(View.INVISIBLE);
            showPayBtnContent(payTv, null, null, true);
        }
    }

    /**
     * The price shown is chosen in this order: the given coupon, then the first coupon only when
     * isInitMoney is true, and then the SKU price. For example, a SKU with coupons A and B shows
     * A's price when it is first selected, but the SKU price when a coupon callback passes null.
     * With no SKU, only the label is shown.
     */
    private void showPayBtnContent(TextView payBtnTv, BusinessPayGoodsData payGoodsData
            , BusinessCouponItemModel couponItemModel, Boolean isInitMoney) {
        if (payGoodsData != null) {
            List<BusinessCouponItemModel> couponList = payGoodsData.getCouponList();
            if (!ListUtil.isEmpty(couponList)) {
                BusinessCouponItemModel model = couponItemModel;
                if (model == null && isInitMoney) {
                    model = couponList.get(0);
                }
                if (model != null) {
                    payBtnTv.setText("确定协议并支付 ¥ " + model.getPayPrice());
                } else {
                    payBtnTv.setText("确定协议并支付 ¥ " + payGoodsData.getPayPrice());
                }
            } else {
                payBtnTv.setText("确定协议并支付 ¥ " + payGoodsData.getPayPrice());
            }
        } else {
            payBtnTv.setText("确定协议并支付");
        }
    }

    /**
     * Returns a new, empty map on every call.
     */
    private Map<Object, Object> getTraceMap() {
        return new HashMap<>();
    }
}
