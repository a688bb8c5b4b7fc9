/*
 * Shows a tip that asks the user to subscribe on WeChat, but only after a follow-status check.
 * init hides the view, creates a MonitorRequest, wires the close and subscribe buttons, and may
 * then call check. check sends the request with a FollowStatusCallBack, and that callback is what
 * can later make the view visible. Closing the tip stores the date under KEY_WE_CHAT_NOTICE_TIP,
 * which stops the automatic check for the rest of that day. Most methods first consult the static
 * $ic interceptor and run their own body only when it is absent or returns null.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.TimeUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.user.AccountUtils;
import kotlin.jvm.internal.Intrinsics;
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

public final class WeChatNoticeTipView extends BaseView {
    /**
     * Preference key that holds the date string of the last dismissal; an empty string means the
     * tip was never dismissed.
     */
    public static final String KEY_WE_CHAT_NOTICE_TIP = "KEY_WE_CHAT_NOTICE_TIP";
    public static final Companion Companion;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Child views looked up by resource id, filled lazily by _$_findCachedViewById.
     */
    public Map<Integer, View> _$_findViewCache;
    /**
     * Read by FollowStatusCallBack when a reply arrives; when false, a successful reply leaves the
     * view hidden. Every constructor starts it as true.
     */
    public boolean autoCheck;
    /**
     * Created in init and replaceable through setRequest; check does nothing while it is null.
     */
    public MonitorRequest request;

    static {
        // Asks the class-init interceptor storage for this class. If flag bit 1 is set, the
        // post-clinit hook runs and Companion is left null.
        boolean intercepted = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(828860841,
                    "Lcom/baidu/newbridge/main/mine/view/WeChatNoticeTipView;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(828860841,
                            "Lcom/baidu/newbridge/main/mine/view/WeChatNoticeTipView;");
                    intercepted = true;
                }
            }
        }
        // A patched class initializer skips creating the companion
        Companion = intercepted ? null : new Companion(null);
    }

    /**
     * Close-icon handler: hides the view and stores the date captured in init, so a later init on
     * that same date skips the automatic check.
     */
    public static final void init$lambda_0(final WeChatNoticeTipView weChatNoticeTipView, final String str, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65543, null, weChatNoticeTipView, str, view) == null) {
            Intrinsics.checkNotNullParameter(weChatNoticeTipView, "this$0");
            weChatNoticeTipView.setVisibility(View.GONE);
            PreferencesUtil.putString(KEY_WE_CHAT_NOTICE_TIP, str);
        }
    }

    /**
     * Subscribe handler: routes to "weChatSubscribe" with INTENT_CHECK_SUB set to "0".
     */
    public static final void init$lambda_1(final Context context, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65544, null, context, view) == null) {
            Intrinsics.checkNotNullParameter(context, "$context");
            BARouterModel bARouterModel = new BARouterModel("weChatSubscribe");
            bARouterModel.addParams("INTENT_CHECK_SUB", "0");
            BARouter.start(context, bARouterModel);
        }
    }

    /**
     * Sends the request asynchronously, so visibility changes only later, in the callback.
     */
    private final void check() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            MonitorRequest monitorRequest = this.request;
            if (monitorRequest != null) {
                monitorRequest.wechatFollowStatus(new FollowStatusCallBack(this));
            }
        }
    }

    /**
     * If an interceptor is installed, the private constructor hands it an init context. When the
     * context flag has bit 1 set, the interceptor's init body runs with this instance.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }
    }

    public final boolean getAutoCheck() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the interceptor's boolean if it supplies one, otherwise the field value.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.autoCheck : invokeV.booleanValue;
    }

    public final MonitorRequest getRequest() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.request : (MonitorRequest) invokeV.objValue;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, context) == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Starts hidden, so only a successful status reply can show the view.
            setVisibility(View.GONE);
            this.request = new MonitorRequest(context);
            // Defaults to an empty string, so a tip that was never dismissed never matches today's
            // date and qualifies for a check.
            final String string = PreferencesUtil.getString(KEY_WE_CHAT_NOTICE_TIP, "");
            // Captured once here, so the close handler stores the date on which init ran, not the
            // date of the click.
            final String currentDate = TimeUtils.getCurrentDate();
            ((ImageView) _$_findCachedViewById(R.id.cancel_iv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WeChatNoticeTipView.init$lambda_0(WeChatNoticeTipView.this, currentDate, view);
                }
            });
            ((TextView) _$_findCachedViewById(R.id.subscribe_tv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WeChatNoticeTipView.init$lambda_1(context, view);
                }
            });
            // && binds tighter than ||. If the user is logged in and the stored date differs from
            // today, check runs. If the tip was dismissed today and the build is not debug, no
            // request is sent. In a debug build, check always runs, whatever the login state or
            // dismissal.
            if (!currentDate.equals(string) && AccountUtils.getInstance().isLoginVaild() || APP.isDebug()) {
                check();
            }
        }
    }

    /**
     * The flag is read only when a reply reaches onSuccess, so a change applies to any reply still
     * pending.
     */
    public final void setAutoCheck(boolean autoCheck) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048583, this, autoCheck) == null) {
            this.autoCheck = autoCheck;
        }
    }

    /**
     * Puts str into the wechatText child; the Kotlin null check throws a NullPointerException if
     * str is null.
     */
    public final void setNoticeText(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, str) == null) {
            Intrinsics.checkNotNullParameter(str, "str");
            ((TextView) _$_findCachedViewById(R.id.wechatText)).setText(str);
        }
    }

    public final void setRequest(MonitorRequest monitorRequest) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, monitorRequest) == null) {
            this.request = monitorRequest;
        }
    }

    /**
     * The flag and a fresh cache are assigned after super returns. This replaces any cache that
     * was created lazily while the base constructor ran.
     */
    public WeChatNoticeTipView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.autoCheck = true;
        this._$_findViewCache = new LinkedHashMap();
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Finds the child on first use and caches it. A lookup that returns null is not cached, so
     * later calls try findViewById again.
     */
    public View _$_findCachedViewById(int id) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, id)) != null) {
            return (View) invokeI.objValue;
        }
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    /**
     * Sets the flag and then sends the request at once, skipping the date and login conditions
     * that init applies. If false is passed, the reply can never show the view.
     */
    public final void check(boolean autoCheck) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048578, this, autoCheck) == null) {
            this.autoCheck = autoCheck;
            check();
        }
    }

    public WeChatNoticeTipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.autoCheck = true;
        this._$_findViewCache = new LinkedHashMap();
    }

    public WeChatNoticeTipView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.autoCheck = true;
        this._$_findViewCache = new LinkedHashMap();
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Layout resource used by the base view; an interceptor may return a different id.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048580, this, context)) == null) ? R.layout.view_wechat_notice_tip_new : invokeL.intValue;
    }
}
