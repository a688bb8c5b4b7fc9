/*
 * Registers, when the class loads, a protocol that maps IndirectShareHoldParam requests to the
 * "/app/entIndirectHoldsAjax" B2B URL with PersonHoldListModel responses at immediate priority,
 * then lets callers fetch one page of indirect holdings for a pid. getIndirectShareHoldList builds
 * a param object from the page and pid and hands it, with the callback, to executeRequest
 * inherited from AppRequest. Each constructor and method first offers the call to the static $ic
 * interceptor, and an intercept result replaces the normal body. If the class-init interceptor
 * reports flag bit 1, both companion creation and protocol registration are skipped.
 */
package com.baidu.newbridge.company.sharehold.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.baidu.crm.okhttp.BaseAppRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.boss.model.PersonHoldListModel;
import com.baidu.newbridge.company.sharehold.request.param.IndirectShareHoldParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class IndirectShareHoldRequest extends AppRequest {
    /**
     * Stays null when the class-init interceptor sets flag bit 1, because the companion is then
     * never constructed.
     */
    public static final Companion Companion;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        Companion companion = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The labelled block lets the flag check jump past both the companion creation and the
        // protocol registration at once.
        intercept:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-235378139, "Lcom/baidu/newbridge/company/sharehold/request/IndirectShareHoldRequest;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        // The interceptor is stored before the flag test, so it is installed even
                        // when the normal initialisation body still runs.
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        // The hotfix runtime has taken over class initialisation
                        interceptable.invokePostClinit(-235378139, "Lcom/baidu/newbridge/company/sharehold/request/IndirectShareHoldRequest;");
                        break intercept;
                    }
                }
            }
            companion = new Companion(null);
            // The param class and model type registered here must match what
            // getIndirectShareHoldList sends and what its callbacks receive.
            BaseAppRequest.addProtocol("间接持股", IndirectShareHoldParam.class, AppRequest.createB2BUrlModel("/app/entIndirectHoldsAjax"), PersonHoldListModel.class, Request.Priority.IMMEDIATE);
        }
        Companion = companion;
    }

    public IndirectShareHoldRequest(Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65537, initContext);
            // Flag bit 1 means the interceptor runs a replacement body with this bound, so the
            // null check below is skipped.
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        // This check runs after super(context), so a null context reaches the AppRequest
        // constructor before this throws.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Delegates to the private constructor; the static initialiser calls it with a null
         * marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }
    }

    public final void getIndirectShareHoldList(int page, String pid, NetworkRequestCallBack<PersonHoldListModel> networkRequestCallBack) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeILL means the interceptor handled the call, and the whole
        // body is skipped.
        if (interceptable == null || interceptable.invokeILL(1048576, this, page, pid, networkRequestCallBack) == null) {
            // The callback is checked before pid, so a missing callback throws even when pid is
            // empty.
            Intrinsics.checkNotNullParameter(networkRequestCallBack, "callback");
            // An empty or null pid returns silently without invoking the callback, so callers get
            // no error signal.
            if (TextUtils.isEmpty(pid)) {
                return;
            }
            IndirectShareHoldParam indirectShareHoldParam = new IndirectShareHoldParam();
            // The int becomes its decimal text, e.g. 2 becomes "2"; no range check is done, so 0
            // or negative values are sent as they are.
            indirectShareHoldParam.setPage(String.valueOf(page));
            indirectShareHoldParam.setPid(pid);
            // The page size is left at the param's default of "10".
            executeRequest(indirectShareHoldParam, networkRequestCallBack);
        }
    }
}
