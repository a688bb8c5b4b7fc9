/*
 * Builds the two registries of native API modules for script code, one for the V8 binding and one
 * for the WebView binding. Each registry maps a name to a module constructed with the caller's
 * context. Both methods register the same 37 names with the "_na" prefix, so a given name resolves
 * to the V8 class in one map and to the matching Webview class in the other. Every call builds
 * fresh module instances and a fresh map. Modules with per-instance caches, such as the menu
 * module's mApis, therefore start empty each time, and two calls never share module objects.
 */
package com.baidu.swan.apps.api;

import androidx.annotation.Keep;

import com.baidu.swan.apps.api.base.ISwanApiContext;

import java.util.HashMap;
import java.util.Map;

@Keep
public class SwanApi$$ModulesProvider {

	/**
	 * Returns a new mutable HashMap on each call, so iteration order does not follow insertion
	 * order. Each name gets a V8 module sharing the single context passed in.
	 */
	public static Map<String, Object> getV8ApiModules(ISwanApiContext context) {
		Map<String, Object> modules = new HashMap<String, Object>();
		// Keys must stay unique. A repeated put with the same key would silently replace the
		// earlier module.
		modules.put("_naAccessibility", new SwanApi$$AccessibilityV8Module(context));
		modules.put("_naAccount", new SwanApi$$AccountV8Module(context));
		modules.put("_naBaijiahao", new SwanApi$$BaijiahaoV8Module(context));
		modules.put("_naBasic", new SwanApi$$BasicV8Module(context));
		modules.put("_naBookshelf", new SwanApi$$BookshelfV8Module(context));
		modules.put("_naCanvas", new SwanApi$$CanvasV8Module(context));
		modules.put("_naCoupon", new SwanApi$$CouponV8Module(context));
		modules.put("_naFavorite", new SwanApi$$FavoriteV8Module(context));
		modules.put("_naFileSystem", new SwanApi$$FileSystemV8Module(context));
		modules.put("_naFile", new SwanApi$$FileV8Module(context));
		modules.put("_naGameCenter", new SwanApi$$GameCenterV8Module(context));
		modules.put("_naHistory", new SwanApi$$HistoryV8Module(context));
		modules.put("_naHostDownloadManager", new SwanApi$$HostDownloadManagerV8Module(context));
		modules.put("_naImage", new SwanApi$$ImageV8Module(context));
		modules.put("_naInteraction", new SwanApi$$InteractionV8Module(context));
		modules.put("_naKeyboard", new SwanApi$$KeyboardV8Module(context));
		modules.put("_naLLM", new SwanApi$$LLMV8Module(context));
		modules.put("_naLingjing", new SwanApi$$LingjingV8Module(context));
		modules.put("_naLocationService", new SwanApi$$LocationServiceV8Module(context));
		// V8 counterpart of the "_naMenu" entry registered by getWebviewApiModules.
		modules.put("_naMenu", new SwanApi$$MenuV8Module(context));
		modules.put("_naNetwork", new SwanApi$$NetworkV8Module(context));
		modules.put("_naNewInlineWidget", new SwanApi$$NewInlineWidgetV8Module(context));
		modules.put("_naPayment", new SwanApi$$PaymentV8Module(context));
		modules.put("_naPlugin", new SwanApi$$PluginV8Module(context));
		modules.put("_naPrefetch", new SwanApi$$PrefetchV8Module(context));
		modules.put("_naPreload", new SwanApi$$PreloadV8Module(context));
		modules.put("_naPrivateFile", new SwanApi$$PrivateFileV8Module(context));
		modules.put("_naRouter", new SwanApi$$RouterV8Module(context));
		modules.put("_naSetting", new SwanApi$$SettingV8Module(context));
		modules.put("_naStatisticEvent", new SwanApi$$StatisticEventV8Module(context));
		modules.put("_naStorage", new SwanApi$$StorageV8Module(context));
		modules.put("_naSubscription", new SwanApi$$SubscriptionV8Module(context));
		modules.put("_naSystem", new SwanApi$$SystemV8Module(context));
		modules.put("_naTopping", new SwanApi$$ToppingV8Module(context));
		modules.put("_naUtils", new SwanApi$$UtilsV8Module(context));
		modules.put("_naVideo", new SwanApi$$VideoV8Module(context));
		modules.put("_naWifi", new SwanApi$$WifiV8Module(context));
		// The caller owns the returned map. Nothing here keeps a reference to it or to the
		// modules.
		return modules;
	}

	/**
	 * Mirrors getV8ApiModules key for key, creating Webview module classes instead. Adding a name
	 * to one method without the other would leave that name available in only one binding.
	 */
	public static Map<String, Object> getWebviewApiModules(ISwanApiContext context) {
		Map<String, Object> modules = new HashMap<String, Object>();
		modules.put("_naAccessibility", new SwanApi$$AccessibilityWebviewModule(context));
		modules.put("_naAccount", new SwanApi$$AccountWebviewModule(context));
		modules.put("_naBaijiahao", new SwanApi$$BaijiahaoWebviewModule(context));
		modules.put("_naBasic", new SwanApi$$BasicWebviewModule(context));
		modules.put("_naBookshelf", new SwanApi$$BookshelfWebviewModule(context));
		modules.put("_naCanvas", new SwanApi$$CanvasWebviewModule(context));
		modules.put("_naCoupon", new SwanApi$$CouponWebviewModule(context));
		modules.put("_naFavorite", new SwanApi$$FavoriteWebviewModule(context));
		modules.put("_naFileSystem", new SwanApi$$FileSystemWebviewModule(context));
		modules.put("_naFile", new SwanApi$$FileWebviewModule(context));
		modules.put("_naGameCenter", new SwanApi$$GameCenterWebviewModule(context));
		modules.put("_naHistory", new SwanApi$$HistoryWebviewModule(context));
		modules.put("_naHostDownloadManager", new SwanApi$$HostDownloadManagerWebviewModule(context));
		modules.put("_naImage", new SwanApi$$ImageWebviewModule(context));
		modules.put("_naInteraction", new SwanApi$$InteractionWebviewModule(context));
		modules.put("_naKeyboard", new SwanApi$$KeyboardWebviewModule(context));
		modules.put("_naLLM", new SwanApi$$LLMWebviewModule(context));
		modules.put("_naLingjing", new SwanApi$$LingjingWebviewModule(context));
		modules.put("_naLocationService", new SwanApi$$LocationServiceWebviewModule(context));
		// Registers the menu module shown above, with a new instance and an empty API cache per
		// call.
		modules.put("_naMenu", new SwanApi$$MenuWebviewModule(context));
		modules.put("_naNetwork", new SwanApi$$NetworkWebviewModule(context));
		modules.put("_naNewInlineWidget", new SwanApi$$NewInlineWidgetWebviewModule(context));
		modules.put("_naPayment", new SwanApi$$PaymentWebviewModule(context));
		modules.put("_naPlugin", new SwanApi$$PluginWebviewModule(context));
		modules.put("_naPrefetch", new SwanApi$$PrefetchWebviewModule(context));
		modules.put("_naPreload", new SwanApi$$PreloadWebviewModule(context));
		modules.put("_naPrivateFile", new SwanApi$$PrivateFileWebviewModule(context));
		modules.put("_naRouter", new SwanApi$$RouterWebviewModule(context));
		modules.put("_naSetting", new SwanApi$$SettingWebviewModule(context));
		modules.put("_naStatisticEvent", new SwanApi$$StatisticEventWebviewModule(context));
		modules.put("_naStorage", new SwanApi$$StorageWebviewModule(context));
		modules.put("_naSubscription", new SwanApi$$SubscriptionWebviewModule(context));
		modules.put("_naSystem", new SwanApi$$SystemWebviewModule(context));
		modules.put("_naTopping", new SwanApi$$ToppingWebviewModule(context));
		modules.put("_naUtils", new SwanApi$$UtilsWebviewModule(context));
		modules.put("_naVideo", new SwanApi$$VideoWebviewModule(context));
		modules.put("_naWifi", new SwanApi$$WifiWebviewModule(context));
		// A fresh map on every call, so repeated calls give independent sets of module instances.
		return modules;
	}
}
