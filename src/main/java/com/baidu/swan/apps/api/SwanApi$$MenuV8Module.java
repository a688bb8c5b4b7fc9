/*
 * Exposes menu-related calls from the V8 script side through @JavascriptInterface. Each call
 * forwards to one of several menu api objects cached in mApis under its own namespace key. Every
 * method follows the same sequence: give the static $ic hook the first chance to answer, fetch or
 * lazily create the api object, pass the per-api safety check and then the master isolation check,
 * and finally call the api and turn its result into a JSON string. configTextContextMenu and
 * preConfigTextContextMenu use equal keys and the same api class, so they act on one shared
 * CustomTextContextMenuApi. Failures are printed, logged under TAG with the module and method
 * name, and rethrown.
 */
package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.module.ui.menu.CustomTextContextMenuApi;
import com.baidu.swan.apps.api.module.ui.menu.MenuButtonBoundsApi;
import com.baidu.swan.apps.api.module.ui.menu.OpenMenuApi;
import com.baidu.swan.apps.api.module.ui.menu.agentmenu.OpenAgentMenuApi;
import com.baidu.swan.apps.api.module.ui.menu.businesscard.OpenBusinessCardApi;
import com.baidu.swan.apps.api.module.ui.sidebar.AgentSideBarApi;
import com.baidu.swan.apps.api.result.ISwanApiResult;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.api.utils.SwanApiSafeUtils;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.master.isolation.MasterIsolationHelper;
import com.baidu.swan.apps.menu.SetSelectAllIdApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SwanApi 接口
 */
@Keep
@SuppressWarnings("unused")
public class SwanApi$$MenuV8Module {
    /** Titan 热修复拦截器，非空时可接管方法调用 */
    public static Interceptable $ic;
    /**
     * Log tag used in every exception message of this module.
     */
    public static final String TAG = "Api-Base";
    public static final boolean DEBUG = false;

    public transient FieldHolder $fh;
    public ISwanApiContext mSwanApiContext;
    /**
     * Cache of api objects, one per namespace key; this class adds entries on first use and never
     * removes them.
     */
    public ConcurrentHashMap<String, Object> mApis;

    /**
     * Key for the CustomTextContextMenuApi entry; HASH_CODE_NAMESPACE6 holds the same value, so
     * both text context menu methods read and write one entry.
     */
    private static final String HASH_CODE_NAMESPACE = "-975314546";

    public SwanApi$$MenuV8Module(ISwanApiContext swanApiContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{swanApiContext};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // If the hook reports bit 1, it runs the body through invokeInitBody, and the two
            // fields below stay unset by this constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        mApis = new ConcurrentHashMap<>();
        mSwanApiContext = swanApiContext;
    }

    /**
     * 配置文本上下文菜单
     *
     * @param params 接口参数 json
     */
    @JavascriptInterface
    public String configTextContextMenu(final String params) {
        // The hook may answer in place of this method; only a null InterceptResult lets the normal
        // path run.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, params);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            // Looks up the cached api; a missing entry, or one of another class, leads to a new
            // CustomTextContextMenuApi that replaces the entry.
            Object obj = mApis.get(HASH_CODE_NAMESPACE);
            final CustomTextContextMenuApi api = obj != null && obj instanceof CustomTextContextMenuApi ? (CustomTextContextMenuApi) obj : new CustomTextContextMenuApi(mSwanApiContext);
            if (!(obj != null && obj instanceof CustomTextContextMenuApi)) {
                mApis.put(HASH_CODE_NAMESPACE, api);
            }
            // The name given here uses the swanAPI/ prefix, while the isolation check below uses
            // the Module.method form; each check receives the name form written at its call.
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/configTextContextMenu");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            // Checks the JS container of mSwanApiContext; a true answer yields a 1001 result, and
            // the api is never called.
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.configTextContextMenu");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult apiResult = api.configTextContextMenu(params);
            // A null api result maps to an empty string.
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Menu.configTextContextMenu[type:V8, v8 binding:false] with exception]]", tr);
            // Rethrown after both the print and the log, so the caller still sees the original
            // throwable.
            throw tr;
        }
    }
    /**
     * Key for the MenuButtonBoundsApi entry.
     */
    private static final String HASH_CODE_NAMESPACE1 = "538070032";

    /**
     * 获取菜单按钮的坐标信息
     */
    @JavascriptInterface
    public String getMenuButtonBoundingClientRect() {
        // This method is parameterless, so the hook is asked through invokeV with no argument.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048577, this);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object obj = mApis.get(HASH_CODE_NAMESPACE1);
            final MenuButtonBoundsApi api = obj != null && obj instanceof MenuButtonBoundsApi ? (MenuButtonBoundsApi) obj : new MenuButtonBoundsApi(mSwanApiContext);
            if (!(obj != null && obj instanceof MenuButtonBoundsApi)) {
                mApis.put(HASH_CODE_NAMESPACE1, api);
            }
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/getMenuButtonBoundingClientRect");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.getMenuButtonBoundingClientRect");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // Takes the result of MenuButtonBoundsApi and serializes it the same way as the other
            // methods.
            ISwanApiResult apiResult = api.getMenuButtonBoundingClientRect();
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Menu.getMenuButtonBoundingClientRect[type:V8, v8 binding:false] with exception]]", tr);
            throw tr;
        }
    }
    /**
     * Key for the OpenAgentMenuApi entry.
     */
    private static final String HASH_CODE_NAMESPACE2 = "-2087698226";

    /**
     * 打开agent的自定义菜单
     *
     * @param params 接口参数 json
     */
    @JavascriptInterface
    public String openAgentMenu(final String params) {
        // Same hook guard as the other methods, with this method's own constant and its params
        // passed through invokeL.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048578, this, params);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object obj = mApis.get(HASH_CODE_NAMESPACE2);
            final OpenAgentMenuApi api = obj != null && obj instanceof OpenAgentMenuApi ? (OpenAgentMenuApi) obj : new OpenAgentMenuApi(mSwanApiContext);
            if (!(obj != null && obj instanceof OpenAgentMenuApi)) {
                mApis.put(HASH_CODE_NAMESPACE2, api);
            }
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/openAgentMenu");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.openAgentMenu");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // The script name is openAgentMenu, but the Java method invoked on OpenAgentMenuApi is
            // openMenu.
            ISwanApiResult apiResult = api.openMenu(params);
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Menu.openAgentMenu[type:V8, v8 binding:false] with exception]]", tr);
            throw tr;
        }
    }
    /**
     * Key for the OpenBusinessCardApi entry.
     */
    private static final String HASH_CODE_NAMESPACE3 = "612434726";

    /**
     * 打开名片
     *
     * @param params 接口参数 json
     */
    @JavascriptInterface
    public String openBusinessCard(final String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, params);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object obj = mApis.get(HASH_CODE_NAMESPACE3);
            final OpenBusinessCardApi api = obj != null && obj instanceof OpenBusinessCardApi ? (OpenBusinessCardApi) obj : new OpenBusinessCardApi(mSwanApiContext);
            if (!(obj != null && obj instanceof OpenBusinessCardApi)) {
                mApis.put(HASH_CODE_NAMESPACE3, api);
            }
            // Refusals from either gate are returned as JSON results, not thrown, so script code
            // receives them as normal return values.
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/openBusinessCard");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.openBusinessCard");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult apiResult = api.openBusinessCard(params);
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Menu.openBusinessCard[type:V8, v8 binding:false] with exception]]", tr);
            throw tr;
        }
    }
    /**
     * Key for OpenMenuApi; it differs from the agent menu key, so openMenu and openAgentMenu use
     * separate objects.
     */
    private static final String HASH_CODE_NAMESPACE4 = "15544813";

    /**
     * 唤起菜单窗口
     *
     * @param params 接口参数 json
     */
    @JavascriptInterface
    public String openMenu(final String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048580, this, params);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object obj = mApis.get(HASH_CODE_NAMESPACE4);
            // Creates and caches an OpenMenuApi only on the first call to this module's openMenu;
            // later calls reuse it.
            final OpenMenuApi api = obj != null && obj instanceof OpenMenuApi ? (OpenMenuApi) obj : new OpenMenuApi(mSwanApiContext);
            if (!(obj != null && obj instanceof OpenMenuApi)) {
                mApis.put(HASH_CODE_NAMESPACE4, api);
            }
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/openMenu");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.openMenu");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // Same Java method name as the target of openAgentMenu, but called on OpenMenuApi.
            ISwanApiResult apiResult = api.openMenu(params);
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Menu.openMenu[type:V8, v8 binding:false] with exception]]", tr);
            throw tr;
        }
    }
    /**
     * Key for the AgentSideBarApi entry.
     */
    private static final String HASH_CODE_NAMESPACE5 = "1870310278";

    /**
     * 打开sidebar
     */
    @JavascriptInterface
    public String openSidebar() {
        // Like getMenuButtonBoundingClientRect, this method takes no parameters and uses invokeV.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048581, this);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object obj = mApis.get(HASH_CODE_NAMESPACE5);
            final AgentSideBarApi api = obj != null && obj instanceof AgentSideBarApi ? (AgentSideBarApi) obj : new AgentSideBarApi(mSwanApiContext);
            if (!(obj != null && obj instanceof AgentSideBarApi)) {
                mApis.put(HASH_CODE_NAMESPACE5, api);
            }
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/openSidebar");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.openSidebar");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // Invokes openSidebar on AgentSideBarApi with no arguments.
            ISwanApiResult apiResult = api.openSidebar();
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Menu.openSidebar[type:V8, v8 binding:false] with exception]]", tr);
            throw tr;
        }
    }
    /**
     * Equal to HASH_CODE_NAMESPACE, so preConfigTextContextMenu finds the instance created by
     * configTextContextMenu, and the reverse holds too, whichever runs first.
     */
    private static final String HASH_CODE_NAMESPACE6 = "-975314546";

    /**
     * 预配置文本上下文菜单
     *
     * @param params 接口参数 json
     */
    @JavascriptInterface
    public String preConfigTextContextMenu(final String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048582, this, params);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            // Example: if configTextContextMenu ran first, this get returns that
            // CustomTextContextMenuApi and no put happens, so the pre-configuration goes to the
            // same object the later configuration uses.
            Object obj = mApis.get(HASH_CODE_NAMESPACE6);
            final CustomTextContextMenuApi api = obj != null && obj instanceof CustomTextContextMenuApi ? (CustomTextContextMenuApi) obj : new CustomTextContextMenuApi(mSwanApiContext);
            if (!(obj != null && obj instanceof CustomTextContextMenuApi)) {
                mApis.put(HASH_CODE_NAMESPACE6, api);
            }
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/preConfigTextContextMenu");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.preConfigTextContextMenu");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // Calls preConfigTextContextMenu rather than configTextContextMenu on the shared api
            // object.
            ISwanApiResult apiResult = api.preConfigTextContextMenu(params);
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Menu.preConfigTextContextMenu[type:V8, v8 binding:false] with exception]]", tr);
            throw tr;
        }
    }
    /**
     * Key for the SetSelectAllIdApi entry.
     */
    private static final String HASH_CODE_NAMESPACE7 = "-1790524500";

    /**
     * 设置自定义输入菜单全选id
     *
     * @param params 接口参数 json
     */
    @JavascriptInterface
    public String setSelectAllId(final String params) {
        // Last of the eight hooked methods; each passes a different constant to the hook, running
        // from 1048576 up to 1048583 here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048583, this, params);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object obj = mApis.get(HASH_CODE_NAMESPACE7);
            final SetSelectAllIdApi api = obj != null && obj instanceof SetSelectAllIdApi ? (SetSelectAllIdApi) obj : new SetSelectAllIdApi(mSwanApiContext);
            if (!(obj != null && obj instanceof SetSelectAllIdApi)) {
                mApis.put(HASH_CODE_NAMESPACE7, api);
            }
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/setSelectAllId");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.setSelectAllId");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // Passes params unchanged to SetSelectAllIdApi.setSelectAllId.
            ISwanApiResult apiResult = api.setSelectAllId(params);
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Menu.setSelectAllId[type:V8, v8 binding:false] with exception]]", tr);
            // The log message names the module, the method and the V8 type, which sets it apart
            // from the Webview module's messages.
            throw tr;
        }
    }
}
