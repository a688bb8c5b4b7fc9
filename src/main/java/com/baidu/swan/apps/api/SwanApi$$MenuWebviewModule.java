/*
 * Bridges menu-related calls made from WebView JavaScript to native menu API objects and returns
 * each result as a JSON string. Every public method follows the same pipeline. It fetches its API
 * object from the shared mApis cache, or creates and caches one, then lets SwanApiSafeUtils veto
 * the call, then lets MasterIsolationHelper block it for the current JS container, and only then
 * calls the API method. A null result becomes an empty string. Any Throwable is printed, logged
 * under TAG and rethrown. Cached API objects are built with the constructor's context and reused
 * by later calls, so whatever state they hold lasts as long as this module.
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

import java.util.concurrent.ConcurrentHashMap;

@Keep
public class SwanApi$$MenuWebviewModule {
	/**
	 * Log tag used by every catch block in this class.
	 */
	public static final String TAG = "Api-Base";
	public static final boolean DEBUG = false;
	/**
	 * Handed to each API object when it is first created, and queried on every call for the JS
	 * container that MasterIsolationHelper checks.
	 */
	public ISwanApiContext mSwanApiContext;
	/**
	 * Lazily filled cache of API objects, one per fixed string key. A key maps to one class,
	 * except that "-975314546" is read by both configTextContextMenu and preConfigTextContextMenu,
	 * so those two calls share one CustomTextContextMenuApi. If a key holds an object of another
	 * type, the caller builds a new instance and overwrites the entry.
	 */
	public ConcurrentHashMap<String, Object> mApis;

	/**
	 * Creates nothing eagerly. API objects appear in mApis only when their first bridge call
	 * arrives.
	 */
	public SwanApi$$MenuWebviewModule(ISwanApiContext context) {
		this.mApis = new ConcurrentHashMap<String, Object>();
		this.mSwanApiContext = context;
	}

	/**
	 * Delegates to CustomTextContextMenuApi.configTextContextMenu, passing the JS argument through
	 * unchanged.
	 */
	@JavascriptInterface
	public String configTextContextMenu(String param) {
		try {
	            CustomTextContextMenuApi mCustomTextContextMenuApi;
			    // This key is the same one preConfigTextContextMenu uses, so both methods read and
			    // write the same cached instance.
			    Object obj = mApis.get("-975314546");
                if (obj != null && obj instanceof CustomTextContextMenuApi) {
                    mCustomTextContextMenuApi = (CustomTextContextMenuApi) obj;
                } else {
                    // The first call for this key creates the object, and later calls reuse the
                    // stored one.
                    mCustomTextContextMenuApi = new CustomTextContextMenuApi(this.mSwanApiContext);
                    mApis.put("-975314546", mCustomTextContextMenuApi);
                }

                // This check runs before the isolation check and uses the "swanAPI/" name form.
                // When result.first is true, its own result is sent back and the API method never
                // runs. The object has already been cached at this point.
                Pair<Boolean, ISwanApiResult> result = SwanApiSafeUtils.shouldInterceptApi(mCustomTextContextMenuApi,"swanAPI/configTextContextMenu");
                if (result.first) {
                    return result.second.toJsonString();
                }

            // The isolation check uses the "Menu." name form. When it intercepts, the caller gets
            // code 1001 with a fixed message instead of the API's result.
            if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.configTextContextMenu")) {
                ISwanApiResult res = new SwanApiResult(1001,"illegal swanApp, intercept for preload/prefetch");
                return res.toJsonString();
            }

	        ISwanApiResult res = mCustomTextContextMenuApi.configTextContextMenu(param);
		    // A null API result reaches JavaScript as an empty string, not as JSON.
		    if (res == null) {
                return "";
            }
			return res.toJsonString();
		} catch (Throwable t) {
			t.printStackTrace();
			SwanAppLog.e(TAG, "====================[[Menu.configTextContextMenu[type:Webview, v8 binding:false] with exception]]", t);
			throw t;
		}
	}

	/**
	 * Takes no JS argument and returns the result of
	 * MenuButtonBoundsApi.getMenuButtonBoundingClientRect through the same cache, veto and
	 * isolation steps.
	 */
	@JavascriptInterface
	public String getMenuButtonBoundingClientRect() {
		try {
	            MenuButtonBoundsApi mMenuButtonBoundsApi;
			    Object obj = mApis.get("538070032");
                if (obj != null && obj instanceof MenuButtonBoundsApi) {
                    mMenuButtonBoundsApi = (MenuButtonBoundsApi) obj;
                } else {
                    mMenuButtonBoundsApi = new MenuButtonBoundsApi(this.mSwanApiContext);
                    mApis.put("538070032", mMenuButtonBoundsApi);
                }

                Pair<Boolean, ISwanApiResult> result = SwanApiSafeUtils.shouldInterceptApi(mMenuButtonBoundsApi,"swanAPI/getMenuButtonBoundingClientRect");
                if (result.first) {
                    return result.second.toJsonString();
                }

            if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.getMenuButtonBoundingClientRect")) {
                ISwanApiResult res = new SwanApiResult(1001,"illegal swanApp, intercept for preload/prefetch");
                return res.toJsonString();
            }

	        ISwanApiResult res = mMenuButtonBoundsApi.getMenuButtonBoundingClientRect();
		    if (res == null) {
                return "";
            }
			return res.toJsonString();
		} catch (Throwable t) {
			t.printStackTrace();
			SwanAppLog.e(TAG, "====================[[Menu.getMenuButtonBoundingClientRect[type:Webview, v8 binding:false] with exception]]", t);
			throw t;
		}
	}

	/**
	 * The JS name openAgentMenu calls OpenAgentMenuApi.openMenu. It uses its own class and cache
	 * key, so it never shares an object with the openMenu bridge method below.
	 */
	@JavascriptInterface
	public String openAgentMenu(String param) {
		try {
	            OpenAgentMenuApi mOpenAgentMenuApi;
			    Object obj = mApis.get("-2087698226");
                if (obj != null && obj instanceof OpenAgentMenuApi) {
                    mOpenAgentMenuApi = (OpenAgentMenuApi) obj;
                } else {
                    mOpenAgentMenuApi = new OpenAgentMenuApi(this.mSwanApiContext);
                    mApis.put("-2087698226", mOpenAgentMenuApi);
                }

                Pair<Boolean, ISwanApiResult> result = SwanApiSafeUtils.shouldInterceptApi(mOpenAgentMenuApi,"swanAPI/openAgentMenu");
                if (result.first) {
                    return result.second.toJsonString();
                }

            if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.openAgentMenu")) {
                ISwanApiResult res = new SwanApiResult(1001,"illegal swanApp, intercept for preload/prefetch");
                return res.toJsonString();
            }

	        // The API method name differs from the bridge name here. Both interception checks used
	        // "openAgentMenu", not "openMenu".
	        ISwanApiResult res = mOpenAgentMenuApi.openMenu(param);
		    if (res == null) {
                return "";
            }
			return res.toJsonString();
		} catch (Throwable t) {
			t.printStackTrace();
			SwanAppLog.e(TAG, "====================[[Menu.openAgentMenu[type:Webview, v8 binding:false] with exception]]", t);
			throw t;
		}
	}

	/**
	 * Passes the JS argument unchanged to OpenBusinessCardApi.openBusinessCard, with its own cache
	 * key.
	 */
	@JavascriptInterface
	public String openBusinessCard(String param) {
		try {
	            OpenBusinessCardApi mOpenBusinessCardApi;
			    Object obj = mApis.get("612434726");
                if (obj != null && obj instanceof OpenBusinessCardApi) {
                    mOpenBusinessCardApi = (OpenBusinessCardApi) obj;
                } else {
                    mOpenBusinessCardApi = new OpenBusinessCardApi(this.mSwanApiContext);
                    mApis.put("612434726", mOpenBusinessCardApi);
                }

                Pair<Boolean, ISwanApiResult> result = SwanApiSafeUtils.shouldInterceptApi(mOpenBusinessCardApi,"swanAPI/openBusinessCard");
                if (result.first) {
                    return result.second.toJsonString();
                }

            if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.openBusinessCard")) {
                ISwanApiResult res = new SwanApiResult(1001,"illegal swanApp, intercept for preload/prefetch");
                return res.toJsonString();
            }

	        ISwanApiResult res = mOpenBusinessCardApi.openBusinessCard(param);
		    if (res == null) {
                return "";
            }
			return res.toJsonString();
		} catch (Throwable t) {
			t.printStackTrace();
			SwanAppLog.e(TAG, "====================[[Menu.openBusinessCard[type:Webview, v8 binding:false] with exception]]", t);
			throw t;
		}
	}

	/**
	 * Passes the argument to OpenMenuApi.openMenu. It is checked as "swanAPI/openMenu" and
	 * "Menu.openMenu", separately from openAgentMenu.
	 */
	@JavascriptInterface
	public String openMenu(String param) {
		try {
	            OpenMenuApi mOpenMenuApi;
			    Object obj = mApis.get("15544813");
                if (obj != null && obj instanceof OpenMenuApi) {
                    mOpenMenuApi = (OpenMenuApi) obj;
                } else {
                    mOpenMenuApi = new OpenMenuApi(this.mSwanApiContext);
                    mApis.put("15544813", mOpenMenuApi);
                }

                Pair<Boolean, ISwanApiResult> result = SwanApiSafeUtils.shouldInterceptApi(mOpenMenuApi,"swanAPI/openMenu");
                if (result.first) {
                    return result.second.toJsonString();
                }

            if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.openMenu")) {
                ISwanApiResult res = new SwanApiResult(1001,"illegal swanApp, intercept for preload/prefetch");
                return res.toJsonString();
            }

	        ISwanApiResult res = mOpenMenuApi.openMenu(param);
		    if (res == null) {
                return "";
            }
			return res.toJsonString();
		} catch (Throwable t) {
			t.printStackTrace();
			SwanAppLog.e(TAG, "====================[[Menu.openMenu[type:Webview, v8 binding:false] with exception]]", t);
			throw t;
		}
	}

	/**
	 * Takes no JS argument. It opens the sidebar through AgentSideBarApi, cached under its own
	 * key.
	 */
	@JavascriptInterface
	public String openSidebar() {
		try {
	            AgentSideBarApi mAgentSideBarApi;
			    Object obj = mApis.get("1870310278");
                if (obj != null && obj instanceof AgentSideBarApi) {
                    mAgentSideBarApi = (AgentSideBarApi) obj;
                } else {
                    mAgentSideBarApi = new AgentSideBarApi(this.mSwanApiContext);
                    mApis.put("1870310278", mAgentSideBarApi);
                }

                Pair<Boolean, ISwanApiResult> result = SwanApiSafeUtils.shouldInterceptApi(mAgentSideBarApi,"swanAPI/openSidebar");
                if (result.first) {
                    return result.second.toJsonString();
                }

            if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.openSidebar")) {
                ISwanApiResult res = new SwanApiResult(1001,"illegal swanApp, intercept for preload/prefetch");
                return res.toJsonString();
            }

	        ISwanApiResult res = mAgentSideBarApi.openSidebar();
		    if (res == null) {
                return "";
            }
			return res.toJsonString();
		} catch (Throwable t) {
			t.printStackTrace();
			SwanAppLog.e(TAG, "====================[[Menu.openSidebar[type:Webview, v8 binding:false] with exception]]", t);
			throw t;
		}
	}

	/**
	 * Reuses the CustomTextContextMenuApi cached by configTextContextMenu, or creates it if this
	 * call comes first. Any state the object keeps is therefore shared between the two calls.
	 * Interception is checked under the "preConfigTextContextMenu" names.
	 */
	@JavascriptInterface
	public String preConfigTextContextMenu(String param) {
		try {
	            CustomTextContextMenuApi mCustomTextContextMenuApi;
			    Object obj = mApis.get("-975314546");
                if (obj != null && obj instanceof CustomTextContextMenuApi) {
                    mCustomTextContextMenuApi = (CustomTextContextMenuApi) obj;
                } else {
                    mCustomTextContextMenuApi = new CustomTextContextMenuApi(this.mSwanApiContext);
                    mApis.put("-975314546", mCustomTextContextMenuApi);
                }

                Pair<Boolean, ISwanApiResult> result = SwanApiSafeUtils.shouldInterceptApi(mCustomTextContextMenuApi,"swanAPI/preConfigTextContextMenu");
                if (result.first) {
                    return result.second.toJsonString();
                }

            if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.preConfigTextContextMenu")) {
                ISwanApiResult res = new SwanApiResult(1001,"illegal swanApp, intercept for preload/prefetch");
                return res.toJsonString();
            }

	        ISwanApiResult res = mCustomTextContextMenuApi.preConfigTextContextMenu(param);
		    if (res == null) {
                return "";
            }
			return res.toJsonString();
		} catch (Throwable t) {
			t.printStackTrace();
			SwanAppLog.e(TAG, "====================[[Menu.preConfigTextContextMenu[type:Webview, v8 binding:false] with exception]]", t);
			throw t;
		}
	}

	/**
	 * Passes the JS argument to SetSelectAllIdApi.setSelectAllId through the same cache, veto and
	 * isolation steps as the other methods.
	 */
	@JavascriptInterface
	public String setSelectAllId(String param) {
		try {
	            SetSelectAllIdApi mSetSelectAllIdApi;
			    Object obj = mApis.get("-1790524500");
                if (obj != null && obj instanceof SetSelectAllIdApi) {
                    mSetSelectAllIdApi = (SetSelectAllIdApi) obj;
                } else {
                    mSetSelectAllIdApi = new SetSelectAllIdApi(this.mSwanApiContext);
                    mApis.put("-1790524500", mSetSelectAllIdApi);
                }

                Pair<Boolean, ISwanApiResult> result = SwanApiSafeUtils.shouldInterceptApi(mSetSelectAllIdApi,"swanAPI/setSelectAllId");
                if (result.first) {
                    return result.second.toJsonString();
                }

            if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Menu.setSelectAllId")) {
                ISwanApiResult res = new SwanApiResult(1001,"illegal swanApp, intercept for preload/prefetch");
                return res.toJsonString();
            }

	        ISwanApiResult res = mSetSelectAllIdApi.setSelectAllId(param);
		    if (res == null) {
                return "";
            }
			return res.toJsonString();
		} catch (Throwable t) {
			t.printStackTrace();
			SwanAppLog.e(TAG, "====================[[Menu.setSelectAllId[type:Webview, v8 binding:false] with exception]]", t);
			throw t;
		}
	}

}
