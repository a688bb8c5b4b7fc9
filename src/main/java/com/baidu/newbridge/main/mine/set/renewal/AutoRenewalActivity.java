/*
 * Screen for viewing and cancelling an auto-renewal order. initActivity creates the
 * AutoRenewalPresenter and wires the close button, and initData asks that presenter for the order
 * info. onSuccess fills the detail views and stores orderId. Tapping close first checks for a
 * coupon offer: a non-empty comparison list opens the custom retention dialog, while an empty list
 * or a failed request opens the plain confirm dialog. Confirming through either dialog calls
 * cancelAutoRenewal, whose success hides the close button, returns RESULT_OK with KEY_RESULT set
 * to 2, and finishes.
 */
package com.baidu.newbridge.main.mine.set.renewal;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalOrderInfoModel;
import com.baidu.newbridge.main.mine.set.renewal.model.CanReceiveCouponModel;
import com.baidu.newbridge.main.mine.set.renewal.presenter.AutoRenewalPresenter;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AutoRenewalActivity extends LoadingBaseActivity implements IAutoRenewalView {
    public static final Companion Companion = new Companion();
    public static final String INTENT_CHECK = "INTENT_CHECK";
    public static final String KEY_RESULT = "KEY_RESULT";
    /**
     * Order id passed to both presenter requests; it stays null until an AutoRenewalOrderInfoModel
     * arrives in onSuccess, so a close tap before then sends null.
     */
    public String orderId;
    public AutoRenewalPresenter presenter;
    /**
     * Lazy cache from view id to view behind _$_findCachedViewById; only views that were found are
     * stored, and _$_clearFindViewByIdCache empties it.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Shows the loading dialog, then asks the presenter whether a coupon offer applies to orderId;
     * each callback dismisses the loading dialog before opening one of the two retention dialogs,
     * so a cancel request is only sent after a confirm step.
     */
    private final void canReceiveCoupon() {
        showDialog("");
        AutoRenewalPresenter autoRenewalPresenter = this.presenter;
        if (autoRenewalPresenter != null) {
            autoRenewalPresenter.canReceiveCoupon(this.orderId, new NetworkRequestCallBack<CanReceiveCouponModel>() {
                @Override
                public void onFail(int i, String str) {
                    // A failed check still lets the user cancel, because the plain dialog takes
                    // the place of the offer dialog.
                    super.onFail(i, str);
                    AutoRenewalActivity.this.dismissDialog();
                    AutoRenewalActivity.this.showWanLiuDialog();
                }

                @Override
                public void onSuccess(CanReceiveCouponModel canReceiveCouponModel) {
                    AutoRenewalActivity.this.dismissDialog();
                    // The offer dialog needs at least one comparison entry to fill its columns, so
                    // a null model or an empty list falls back to the plain dialog.
                    if (canReceiveCouponModel != null && !ListUtil.isEmpty(canReceiveCouponModel.getComparData())) {
                        AutoRenewalActivity.this.showWanLiuDialog(canReceiveCouponModel);
                    } else {
                        AutoRenewalActivity.this.showWanLiuDialog();
                    }
                }
            });
        }
    }

    /**
     * Sends the cancel request for orderId behind the loading dialog; on failure only the loading
     * dialog is dismissed, so the screen stays open with the close button still visible and the
     * user can tap it again.
     */
    private final void cancelAutoRenewal() {
        showDialog("");
        AutoRenewalPresenter autoRenewalPresenter = this.presenter;
        if (autoRenewalPresenter != null) {
            autoRenewalPresenter.cancelAutoRenewal(this.orderId, new NetworkRequestCallBack<Void>() {
                @Override
                public void onFail(int i, String str) {
                    super.onFail(i, str);
                    AutoRenewalActivity.this.dismissDialog();
                }

                @Override
                public void onSuccess(Void r3) {
                    AutoRenewalActivity.this.dismissDialog();
                    ToastUtil.showToastCenter("自动续费已关闭");
                    ((TextView) AutoRenewalActivity.this._$_findCachedViewById(R.id.close_tv)).setVisibility(View.GONE);
                    Intent intent = new Intent();
                    // Callers read KEY_RESULT from the result intent.
                    intent.putExtra(AutoRenewalActivity.KEY_RESULT, 2);
                    // The result is set before finish so the caller receives it; the sure_tv path
                    // in the offer dialog finishes without setting any result.
                    AutoRenewalActivity.this.setResult(RESULT_OK, intent);
                    AutoRenewalActivity.this.finish();
                }
            });
        }
    }

    /**
     * Close-button handler: starts the coupon check, then records a click event named
     * auto_renewal_close.
     */
    public static final void initActivity$lambda_0(AutoRenewalActivity autoRenewalActivity, View view) {
        autoRenewalActivity.canReceiveCoupon();
        UBCTrackUtils.traceClick(autoRenewalActivity.context, "auto_renewal_close");
    }

    /**
     * Plain confirm dialog used when no comparison data is available; only the negative button
     * leads to cancelAutoRenewal, while the positive button runs an empty handler.
     */
    final void showWanLiuDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this.context);
        customAlertDialog.setTitle("关闭自动续费");
        customAlertDialog.setMessage("关闭后，超级会员到期将不再自动续费，确认关闭吗？");
        customAlertDialog.setNegativeButton("确认关闭", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                AutoRenewalActivity.showWanLiuDialog$lambda_1(AutoRenewalActivity.this, dialogInterface, i);
            }
        });
        customAlertDialog.setPositiveButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                AutoRenewalActivity.showWanLiuDialog$lambda_2(dialogInterface, i);
            }
        });
        customAlertDialog.show();
    }

    public static final void showWanLiuDialog$lambda_1(AutoRenewalActivity autoRenewalActivity, DialogInterface dialogInterface, int i) {
        autoRenewalActivity.cancelAutoRenewal();
    }

    /**
     * Empty handler: choosing this button sends no cancel request.
     */
    public static final void showWanLiuDialog$lambda_2(DialogInterface dialogInterface, int i) {
    }

    /**
     * Offer dialog's cancel_tv: dismisses the dialog, then goes on to cancel the renewal.
     */
    public static final void showWanLiuDialog$lambda_3(CustomAlertDialog customAlertDialog, AutoRenewalActivity autoRenewalActivity, View view) {
        customAlertDialog.dismiss();
        autoRenewalActivity.cancelAutoRenewal();
    }

    /**
     * Offer dialog's sure_tv: dismisses the dialog and finishes the activity, with no cancel
     * request and no result set.
     */
    public static final void showWanLiuDialog$lambda_4(CustomAlertDialog customAlertDialog, AutoRenewalActivity autoRenewalActivity, View view) {
        customAlertDialog.dismiss();
        autoRenewalActivity.finish();
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final AutoRenewalPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void initActivity() {
        setTitleText("自动续费管理");
        this.presenter = new AutoRenewalPresenter(this);
        ((TextView) _$_findCachedViewById(R.id.close_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AutoRenewalActivity.initActivity$lambda_0(AutoRenewalActivity.this, view);
            }
        });
    }

    @Override
    public void initData() {
        // onSuccess is the only place here that fills the order views and sets orderId.
        AutoRenewalPresenter autoRenewalPresenter = this.presenter;
        if (autoRenewalPresenter != null) {
            autoRenewalPresenter.getOrderInfo();
        }
    }

    @Override
    public void onFailed(int i, String str) {
    }

    @Override
    public void onSuccess(Object obj) {
        // Only AutoRenewalOrderInfoModel results are handled, and any other object is ignored; the
        // renew price is turned into text with String.valueOf, in Java's default text form for its
        // type.
        if (obj instanceof AutoRenewalOrderInfoModel) {
            ((TextView) _$_findCachedViewById(R.id.name_tv)).setText(((AutoRenewalOrderInfoModel) obj).getUserName());
            ((TextView) _$_findCachedViewById(R.id.status_tv)).setText(((AutoRenewalOrderInfoModel) obj).getSignStatus());
            ((TextView) _$_findCachedViewById(R.id.product_tv)).setText(((AutoRenewalOrderInfoModel) obj).getSkuName());
            ((TextView) _$_findCachedViewById(R.id.pay_money_tv)).setText(String.valueOf(((AutoRenewalOrderInfoModel) obj).getRenewPrice()));
            ((TextView) _$_findCachedViewById(R.id.pay_time_tv)).setText(((AutoRenewalOrderInfoModel) obj).getNextPayTime());
            ((TextView) _$_findCachedViewById(R.id.pay_type_tv)).setText(((AutoRenewalOrderInfoModel) obj).getPayChannel());
            // Stored after every view is filled; later close and cancel calls use this id.
            this.orderId = ((AutoRenewalOrderInfoModel) obj).getOrderId();
        }
    }

    public final void setOrderId(String str) {
        this.orderId = str;
    }

    public final void setPresenter(AutoRenewalPresenter autoRenewalPresenter) {
        this.presenter = autoRenewalPresenter;
    }

    // Retention dialog comparing renewal periods; falls back to the plain dialog on any error.
    final void showWanLiuDialog(CanReceiveCouponModel canReceiveCouponModel) {
        try {
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
            customAlertDialog.setHintTitle();
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_wan_liu, null);
            TextView titleTv = (TextView) inflate.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
            TextView subTitleTv = (TextView) inflate.findViewById(R.id.sub_title_tv);
            TextView period1Tv = (TextView) inflate.findViewById(com.baidu.walletsdk.R.id.text1);
            TextView amount1Tv = (TextView) inflate.findViewById(androidx.media.R.id.text2);
            TextView price1Tv = (TextView) inflate.findViewById(R.id.price_1_tv);
            TextView price1UnitTv = (TextView) inflate.findViewById(R.id.price_1_unit_tv);
            TextView period2Tv = (TextView) inflate.findViewById(com.baidu.walletsdk.R.id.text3);
            TextView amount2Tv = (TextView) inflate.findViewById(com.baidu.walletsdk.R.id.text4);
            TextView price2Tv = (TextView) inflate.findViewById(R.id.price_2_tv);
            TextView price2UnitTv = (TextView) inflate.findViewById(R.id.price_2_unit_tv);
            TextView tipTv = (TextView) inflate.findViewById(R.id.tip_tv);
            TextView cancelTv = (TextView) inflate.findViewById(R.id.cancel_tv);
            TextView sureTv = (TextView) inflate.findViewById(R.id.sure_tv);
            customAlertDialog.setView(inflate);
            titleTv.setText(canReceiveCouponModel.getTitle());
            subTitleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(canReceiveCouponModel.getSubtitle(), "#D36805")));
            tipTv.setText(canReceiveCouponModel.getPopUpdesc());
            // i counts entries: index 0 fills the first column and every later entry writes the
            // second, so with three entries the third overwrites the texts of the second.
            int i = 0;
            if (!ListUtil.isEmpty(canReceiveCouponModel.getComparData())) {
                for (CanReceiveCouponModel.CompareDataModel compareDataModel : canReceiveCouponModel.getComparData()) {
                    int i2 = i + 1;
                    List<String> amountDesc = compareDataModel.getAmountDesc();
                    if (i == 0) {
                        period1Tv.setText(compareDataModel.getPeriodDesc());
                        // Amount, price and unit come from positions 0, 1 and 2; a list shorter
                        // than three leaves those views as inflated, while a null list throws and
                        // reaches the catch below.
                        if (amountDesc.size() >= 3) {
                            amount1Tv.setText(amountDesc.get(0));
                            price1Tv.setText(amountDesc.get(1));
                            price1UnitTv.setText(amountDesc.get(2));
                        }
                    } else {
                        period2Tv.setText(compareDataModel.getPeriodDesc());
                        if (amountDesc.size() >= 3) {
                            amount2Tv.setText(amountDesc.get(0));
                            price2Tv.setText(amountDesc.get(1));
                            price2UnitTv.setText(amountDesc.get(2));
                        }
                    }
                    i = i2;
                }
            }
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AutoRenewalActivity.showWanLiuDialog$lambda_3(customAlertDialog, AutoRenewalActivity.this, view);
                }
            });
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AutoRenewalActivity.showWanLiuDialog$lambda_4(customAlertDialog, AutoRenewalActivity.this, view);
                }
            });
            customAlertDialog.show();
        } catch (Exception e) {
            // Because show() is the last step in the try block, a dialog that failed partway
            // through building was never displayed before the plain dialog replaces it.
            e.printStackTrace();
            showWanLiuDialog();
        }
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Checks the cache first and falls back to findViewById; a miss is not cached, so a later call
     * searches again, and a null return makes the caller's setText or setVisibility throw.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain close_tv, name_tv, status_tv, product_tv, pay_money_tv,
        // pay_time_tv and pay_type_tv, or the cached lookups return null.
        return R.layout.activity_auto_renewal;
    }

    @Override
    public String getUBCPageName() {
        return "renewal_manager";
    }
}
