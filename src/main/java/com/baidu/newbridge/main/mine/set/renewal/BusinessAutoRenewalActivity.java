/*
 * Shows the auto-renewal details of one marketplace membership order and lets the user close
 * auto-renewal. initActivity sets the title, creates the presenter and wires the close_tv click;
 * initData asks the presenter for order info, which comes back through onSuccess to fill the text
 * views and store orderId. Clicking close opens a confirmation dialog, and confirming calls
 * cancelAutoRenewal, which sends orderId to the presenter and, on success, returns KEY_RESULT = 2
 * to the caller and finishes. Most methods first offer the call to the hotfix interceptor $ic and
 * skip their own body when it returns a result.
 */
package com.baidu.newbridge.main.mine.set.renewal;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalBusinessOrderInfoModel;
import com.baidu.newbridge.main.mine.set.renewal.presenter.AutoRenewalPresenter;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 续费管理页-需集市
 */
public final class BusinessAutoRenewalActivity extends LoadingBaseActivity implements IAutoRenewalView {
    public static final String INTENT_CHECK = "INTENT_CHECK";
    /**
     * Extra name under which the result Intent carries the value 2 after auto-renewal is closed.
     */
    public static final String KEY_RESULT = "KEY_RESULT";
    /**
     * Stays null when a patch reports (flag bit 1) that it handled static initialization itself;
     * otherwise a fresh instance is created.
     */
    public static final Companion Companion;
    /**
     * Static hotfix interceptor shared by every instance; while it is null the original method
     * bodies run unchanged.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Filled from getOrderCode in onSuccess; cancelAutoRenewal passes whatever value is here at
     * the time of the click.
     */
    public String orderId;

    /**
     * Created in initActivity; initData and cancelAutoRenewal null-check it before calling.
     */
    public AutoRenewalPresenter presenter;

    /**
     * View lookups keyed by resource id, created in the constructor and filled lazily by
     * _$_findCachedViewById.
     */
    public Map<Integer, View> _$_findViewCache;

    // Titan hotfix hook: an installed patch may take over class initialization
    static {
        boolean skipInit = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-448778207,
                    "Lcom/baidu/newbridge/main/mine/set/renewal/BusinessAutoRenewalActivity;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the flags means the patch performed initialization, so the post-init
                // hook runs and the Companion creation below is skipped.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-448778207,
                            "Lcom/baidu/newbridge/main/mine/set/renewal/BusinessAutoRenewalActivity;");
                    skipInit = true;
                }
            }
        }
        Companion = skipInit ? null : new Companion(null);
    }

    private final void cancelAutoRenewal() {
        Interceptable interceptable = $ic;
        // A non-null result means a patch ran in place of this method, so the original body must
        // not run as well.
        if (!(interceptable == null || interceptable.invokeV(65538, this) == null)) {
            return;
        }
        // The loading dialog opened here is closed by both the failure and the success callback.
        showDialog("");
        AutoRenewalPresenter autoRenewalPresenter = this.presenter;
        if (autoRenewalPresenter != null) {
            autoRenewalPresenter.cancelBusinessAutoRenewal(orderId, new NetworkRequestCallBack<Void>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    // Lets a patch run its own constructor body for this callback, receiving the
                    // enclosing activity as the init argument.
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext newInitContext = TitanRuntime.newInitContext();
                        newInitContext.initArgs = new Object[]{BusinessAutoRenewalActivity.this};
                        interceptable2.invokeUnInit(65536, newInitContext);
                        if ((newInitContext.flag & 1) != 0) {
                            newInitContext.thisArg = this;
                            interceptable2.invokeInitBody(65536, newInitContext);
                        }
                    }
                }

                @Override
                public void onFail(int i, String str) {
                    Interceptable interceptable2 = $ic;
                    if (!(interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str) == null)) {
                        return;
                    }
                    // Beyond the base handling, only the loading dialog is closed, so the page
                    // stays open with close_tv still visible.
                    super.onFail(i, str);
                    BusinessAutoRenewalActivity.this.dismissDialog();
                }

                @Override
                public void onSuccess(Void r4) {
                    Interceptable interceptable2 = $ic;
                    if (!(interceptable2 == null || interceptable2.invokeL(1048578, this, r4) == null)) {
                        return;
                    }
                    // Order matters: close the dialog, confirm with a toast, hide the close button,
                    // set the result, then finish.
                    BusinessAutoRenewalActivity.this.dismissDialog();
                    ToastUtil.showToastCenter("自动续费已关闭");
                    ((TextView) BusinessAutoRenewalActivity.this._$_findCachedViewById(R.id.close_tv)).setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(BusinessAutoRenewalActivity.KEY_RESULT, 2);
                    // The caller reads KEY_RESULT to learn renewal was closed.
                    BusinessAutoRenewalActivity.this.setResult(RESULT_OK, intent);
                    BusinessAutoRenewalActivity.this.finish();
                }
            });
        }
    }

    /**
     * Click handler for close_tv: opens the confirmation dialog and records the click under the
     * UBC event name auto_renewal_business_close.
     */
    public static final void initActivity$lambda_0(BusinessAutoRenewalActivity businessAutoRenewalActivity, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65540, null, businessAutoRenewalActivity, view) == null) {
            businessAutoRenewalActivity.showWanLiuDialog();
            UBCTrackUtils.traceClick(businessAutoRenewalActivity.context, "auto_renewal_business_close");
        }
    }

    /**
     * Builds the confirmation shown before the cancel request; nothing is sent unless the user
     * picks the confirm button.
     */
    private final void showWanLiuDialog() {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeV(65543, this) == null)) {
            return;
        }
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this.context);
        customAlertDialog.setTitle("关闭自动续费");
        customAlertDialog.setMessage("关闭后，供需集市会员到期将不再自动续费，确认关闭吗？");
        // The destructive "confirm close" choice is on the negative button, and the "think again"
        // choice is on the positive one.
        customAlertDialog.setNegativeButton("确认关闭",
                (dialog, which) -> showWanLiuDialog$lambda_1(this, dialog, which));
        customAlertDialog.setPositiveButton("再想想",
                (dialog, which) -> showWanLiuDialog$lambda_2(dialog, which));
        customAlertDialog.show();
    }

    /**
     * Confirm handler: starts the cancel request for the current orderId.
     */
    public static final void showWanLiuDialog$lambda_1(BusinessAutoRenewalActivity businessAutoRenewalActivity, DialogInterface dialog, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65544, null, businessAutoRenewalActivity, dialog, i) == null) {
            businessAutoRenewalActivity.cancelAutoRenewal();
        }
    }

    /**
     * Keep-renewal handler; apart from the hook check its body does nothing.
     */
    public static final void showWanLiuDialog$lambda_2(DialogInterface dialog, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65545, null, dialog, i) == null) {
            return;
        }
    }

    /**
     * Returns the patch's value when one is supplied, otherwise the stored orderId.
     */
    public final String getOrderId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.orderId : (String) invokeV.objValue;
    }

    public final AutoRenewalPresenter getPresenter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.presenter : (AutoRenewalPresenter) invokeV.objValue;
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            // The presenter must be set here before initData runs, since initData skips the
            // request when presenter is null.
            setTitleText("自动续费管理");
            this.presenter = new AutoRenewalPresenter(this);
            ((TextView) _$_findCachedViewById(R.id.close_tv)).setOnClickListener(view -> initActivity$lambda_0(this, view));
        }
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            // The order info arrives later through onSuccess, not as a return value.
            AutoRenewalPresenter autoRenewalPresenter = this.presenter;
            if (autoRenewalPresenter != null) {
                autoRenewalPresenter.getBusinessOrderInfo();
            }
        }
    }

    @Override
    public void onFailed(int i, String str) {
        Interceptable interceptable = $ic;
        // Nothing runs beyond the hook, so a failure report leaves the views as they were.
        if (interceptable == null || interceptable.invokeIL(1048584, this, i, str) == null) {
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048585, this, obj) == null)) {
            return;
        }
        // Results of any other type are ignored, so the views and orderId only change for an
        // order-info model.
        if (obj instanceof AutoRenewalBusinessOrderInfoModel) {
            ((TextView) _$_findCachedViewById(R.id.name_tv)).setText(((AutoRenewalBusinessOrderInfoModel) obj).getUserName());
            TextView textView = (TextView) _$_findCachedViewById(R.id.status_tv);
            Integer signStatus = ((AutoRenewalBusinessOrderInfoModel) obj).getSignStatus();
            // signStatus 1 shows "已开通自动续费"; null or any other value, for example 0 or 2, shows
            // "已解约".
            textView.setText((signStatus != null && signStatus.intValue() == 1) ? "已开通自动续费" : "已解约");
            ((TextView) _$_findCachedViewById(R.id.product_tv)).setText(((AutoRenewalBusinessOrderInfoModel) obj).getProdName());
            ((TextView) _$_findCachedViewById(R.id.pay_money_tv)).setText(String.valueOf(((AutoRenewalBusinessOrderInfoModel) obj).getRenewPrice()));
            ((TextView) _$_findCachedViewById(R.id.pay_time_tv)).setText(((AutoRenewalBusinessOrderInfoModel) obj).getNextPayTime());
            ((TextView) _$_findCachedViewById(R.id.pay_type_tv)).setText(((AutoRenewalBusinessOrderInfoModel) obj).getPayChannel());
            // Stored last so that a later close click sends this order's code to
            // cancelBusinessAutoRenewal.
            this.orderId = ((AutoRenewalBusinessOrderInfoModel) obj).getOrderCode();
        }
    }

    public final void setOrderId(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, str) == null) {
            this.orderId = str;
        }
    }

    public final void setPresenter(AutoRenewalPresenter autoRenewalPresenter) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, autoRenewalPresenter) == null) {
            this.presenter = autoRenewalPresenter;
        }
    }

    /**
     * When the patch sets init flag bit 1, its body runs and the constructor returns before the
     * view cache is created, leaving _$_findViewCache null.
     */
    public BusinessAutoRenewalActivity() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this._$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Layout whose views (close_tv, name_tv, status_tv and others) are looked up by id in this
        // class.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? R.layout.activity_business_auto_renewal : invokeV.intValue;
    }

    /**
     * Holds only the hook fields; a single instance is created in the static initializer.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        /**
         * Overload taking the marker argument; it only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public String getUBCPageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Page name reported to UBC tracking unless a patch supplies another.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? "renewal_manager_buiness" : (String) invokeV.objValue;
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Later lookups fall back to findViewById and refill the cache.
            this._$_findViewCache.clear();
        }
    }

    /**
     * Checks the cache first; on a miss it calls findViewById and caches only non-null views, so
     * an id absent from the layout is looked up again on each call and yields null, which the
     * callers here would dereference.
     */
    public View _$_findCachedViewById(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (View) invokeI.objValue;
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }
}
