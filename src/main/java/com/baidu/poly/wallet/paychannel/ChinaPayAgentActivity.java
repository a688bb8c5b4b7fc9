/*
 * Runs a UnionPay checkout inside an activity that opens and closes with no animation. onCreate
 * passes the order string from the launching intent to UPPayAssistEx.startPay. The outcome comes
 * back through onActivityResult, onBackPressed or a later onResume. Every outcome goes through
 * handlePayResult, which finishes the activity, reports a status (0 success, 2 cancel, 3 failure)
 * to the static callback that was installed through Companion before launch, and then clears it.
 * Each method first offers the call to the static $ic interceptor and runs its own body only when
 * there is no interceptor or the interceptor returns null.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.poly.util.Logger;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;
import com.unionpay.UPPayAssistEx;
import kotlin.text.StringsKt;

public final class ChinaPayAgentActivity extends Activity {
    /**
     * Set by the static initializer unless the interceptor's clinit result has flag bit 1, in
     * which case it stays null; ChinaPayAgentActivityKt.startPay uses it to install the callback.
     */
    public static Companion Companion;
    /**
     * Shared by all instances: set before launch, read and then nulled by handlePayResult, so one
     * installation is reported at most once.
     */
    public static ChannelPayCallback callback;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stays false through the first onResume that follows onCreate, and is true for every later
     * resume.
     */
    public boolean resumeFlag;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // A Titan hook may take over the static initialization and skip creating the companion
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-579368181,
                        "Lcom/baidu/poly/wallet/paychannel/ChinaPayAgentActivity;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // With bit 1 set, the block ends right after the post-clinit call and the
                    // Companion assignment is skipped.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-579368181,
                                "Lcom/baidu/poly/wallet/paychannel/ChinaPayAgentActivity;");
                        break clinit;
                    }
                }
            }
            Companion = new Companion(null);
        }
    }

    @Override
    public void finish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            super.finish();
            // Zero animations on close, matching the call in onCreate.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Interceptable interceptable = $ic;
        // The pay_result extra is compared ignoring case, so "SUCCESS" reports 0 and "Cancel"
        // reports 2; any other value, including a missing one, reports 3 with that value as the
        // message.
        if (interceptable == null || interceptable.invokeIIL(1048577, this, requestCode, resultCode, intent) == null) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String payResult = extras.getString(ChinaPayAgentActivityKt.KEY_PAY_RESULT);
                    if (StringsKt.equals(ChinaPayAgentActivityKt.SUCCESS, payResult, true)) {
                        handlePayResult(0, payResult, 119100, "2", "0");
                    } else if (StringsKt.equals(ChinaPayAgentActivityKt.CANCEL, payResult, true)) {
                        handlePayResult(2, payResult, 119103, "4", "2");
                    } else {
                        handlePayResult(3, payResult, 119102, "3", "3");
                    }
                    // Returning here keeps the fallback below from reporting a second time.
                    return;
                }
            }
            // A missing intent or missing extras counts as a cancel with an empty message.
            handlePayResult(2, "", 119103, "4", "2");
        }
    }

    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // The back key is treated as a user cancel; handlePayResult also closes the activity.
            handlePayResult(2, getResources().getString(R.string.union_pay_backpress_cancel));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, bundle) == null) {
            super.onCreate(bundle);
            overridePendingTransition(0, 0);
            // Read under the same key that startPay fills from the order's "tn" field; it is an
            // empty string when "tn" was absent.
            String stringExtra = getIntent().getStringExtra("orderInfo");
            try {
                UPPayAssistEx.startPay(this, null, null, stringExtra, "00");
            } catch (Throwable e) {
                // A launch failure reports status 3 with the exception message, which also
                // finishes the activity.
                handlePayResult(3, e.getMessage(), 119102, "3", "-404404");
                Logger.error("ChinaPay Error", e);
            }
        }
    }

    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            super.onResume();
            // On a return from the UnionPay screen, onActivityResult normally runs first and
            // clears the callback. This second call then only finds a null callback, so it reports
            // nothing more. If onActivityResult did not run, this call reports a cancel.
            if (this.resumeFlag) {
                handlePayResult(2, getResources().getString(R.string.union_pay_onresume_cancel));
            }
            this.resumeFlag = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Without an interceptor result, every touch is consumed by returning true.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048581, this, motionEvent)) == null) ? true : invokeL.booleanValue;
    }

    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        /**
         * Reached only from the static initializer, which passes null; it just delegates to the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ChannelPayCallback getCallback$default_pay_release() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            // Returns the outer class's static callback unless the interceptor supplies a value.
            return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? ChinaPayAgentActivity.callback : (ChannelPayCallback) invokeV.objValue;
        }

        public final void setCallback$default_pay_release(ChannelPayCallback channelPayCallback) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, channelPayCallback) == null) {
                ChinaPayAgentActivity.callback = channelPayCallback;
            }
        }
    }

    public ChinaPayAgentActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // When an interceptor exists, it is asked first; if its context flag has bit 1, it
            // also runs the init body with this instance as thisArg.
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    /**
     * Finishes the activity before notifying so the callback never runs against a still-open
     * screen. Clearing the static callback afterwards makes any later call, such as from onResume
     * after onActivityResult, report nothing.
     */
    private final void handlePayResult(int status, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(65540, this, status, msg) == null) {
            if (!isFinishing()) {
                finish();
            }
            ChannelPayCallback payCallback = ChinaPayAgentActivity.callback;
            if (payCallback != null) {
                payCallback.onResult(status, msg);
            }
            ChinaPayAgentActivity.callback = null;
        }
    }

    /**
     * Without an interceptor result, only status and msg reach the two-argument form; statusCode,
     * payStatus and resultStatus are passed only to the interceptor.
     */
    private final void handlePayResult(int status, String msg, int statusCode, String payStatus, String resultStatus) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeCommon(65541, this, new Object[]{Integer.valueOf(status), msg, Integer.valueOf(statusCode), payStatus, resultStatus}) == null)) {
            return;
        }
        handlePayResult(status, msg);
    }
}
