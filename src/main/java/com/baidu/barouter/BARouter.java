/*
 * Routes a request to open a module: the convenience overloads build a BARouterModel and pass it
 * to startModule. startModule looks the module up in BAModuleManger, runs a chain of interceptors,
 * then hands the jump to a handler chosen by module type. The chain is built anew on each call: a
 * parameter-check interceptor, a preload interceptor, then the module's interceptors, then the
 * page's. When the parameter check succeeds, its callback pushes the resulting params object into
 * every interceptor of that same list. Closing a module is delegated to BAModuleStack.
 */
package com.baidu.barouter;

import android.content.Context;
import android.content.Intent;

import com.baidu.barouter.handler.BABaseHandler;
import com.baidu.barouter.handler.BANativeHandler;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.intercept.BACheckParamsIntercept;
import com.baidu.barouter.intercept.BAPreLoadIntercept;
import com.baidu.barouter.intercept.OnActivityParamsCallback;
import com.baidu.barouter.manger.BAModuleManger;
import com.baidu.barouter.manger.BAModuleStack;
import com.baidu.barouter.model.BAGlobalConfig;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BAModulePage;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 模块路由类
 *
 */
public class BARouter {
    /**
     * Public keys for Intent extras; none of them is read inside this class.
     */
    public static final String INTENT_MODULE_REQUEST_CODE = "INTENT_MODULE_REQUEST_CODE";
    public static final String INTENT_MODULE_PARAM = "INTENT_MODULE_PARAM";
    public static final String INTENT_MODULE_MODULENAME = "INTENT_MODULE_MODULENAME";
    public static final String INTENT_MODULE_SUBMODULENAME = "INTENT_MODULE_SUBMODULENAME";
    public static final String INTENT_MODULE_PAGE_NAME = "INTENT_MODULE_PAGE_NAME";
    public static final String INTENT_MODULE_TARGET = "INTENT_MODULE_TARGET";
    public static final String INTENT_MODULE_SUB_TAB = "INTENT_MODULE_SUB_TAB";

    /**
     * 关闭指定模块
     *
     * @param moduleName String
     */
    public static void closeModule(String moduleName) {
        BAModuleStack.closeModule(moduleName);
    }

    /**
     * 关闭指定模块
     *
     * @param pageName   String
     * @param resultCode int
     * @param data       Intent
     */
    public static void closeModule(String pageName, int resultCode, Intent data) {
        // Closes by page name rather than module name, and hands the result code and Intent on to
        // BAModuleStack.
        BAModuleStack.closeModule(pageName, resultCode, data);
    }

    /**
     * startMode is stored with setStartFlag, so startNativeModule's requestCode ends up there; for
     * example, requestCode 0 gives a start flag of 0. Params, flags and target module are stored
     * as given, and any of them may be null.
     */
    public static BARouterModel createBARouterModel(String moduleName,
                                                    String pagName, BARouterModel tragetModule, HashMap<String, Object> paramMap,
                                                    int startMode, List<Integer> flags) {
        BARouterModel model = new BARouterModel(moduleName);
        model.setPage(pagName);
        model.setStartFlag(startMode);
        model.setStartFlags(flags);
        model.setParams(paramMap);
        model.setTargetModule(tragetModule);
        return model;
    }

    /**
     * 启动模块 默认主页
     *
     * @param context    Context
     * @param moduleName String
     */
    public static boolean start(Context context, String moduleName) {
        // Defaults: no page, no target module, no params, requestCode 0, no flags and no callback.
        // This path reaches startModule without the null-context check done in start(Context,
        // BARouterModel, ResultCallback).
        return startNativeModule(context, moduleName, null, null, null, 0,
                null, null);
    }

    /**
     * 启动模块 默认主页
     *
     * @param context    Context
     * @param moduleName String
     */
    public static boolean start(Context context, String moduleName,
                                ResultCallback callback) {
        // Same as the default start, but a callback is passed down to the interceptors and the
        // handler.
        return startNativeModule(context, moduleName, null, null, null, 0,
                null, callback);
    }

    /**
     * 启动模块 并传参数
     *
     * @param context    Context
     * @param moduleName String
     * @param params     HashMap
     */
    public static boolean start(Context context, String moduleName,
                                HashMap<String, Object> params, ResultCallback callback) {
        return startNativeModule(context, moduleName, null, null,
                params, 0, null, callback);
    }

    /**
     * 启动模块 并传参数
     *
     * @param context    Context
     * @param moduleName String
     * @param pageName   String
     * @param params     HashMap
     */
    public static boolean start(Context context, String moduleName,
                                String pageName, HashMap<String, Object> params,
                                ResultCallback callback) {
        // pageName becomes the model's page, which selects the page whose interceptors are
        // appended.
        return startNativeModule(context, moduleName, pageName,
                null, params, 0, null, callback);
    }

    /**
     * 启动模块 并传参数
     *
     * @param context    Context
     * @param moduleName String
     * @param pageName   String
     */
    public static boolean start(Context context, String moduleName,
                                String pageName) {
        return startNativeModule(context, moduleName, pageName, null,
                null, 0, null, null);
    }

    /**
     * 通过 model 启动模块
     *
     * @param context Context
     * @param model   BARouterModel
     */
    public static boolean start(Context context, BARouterModel model) {
        // Runs with a null callback.
        return start(context, model, null);
    }

    /**
     * 通过 model 启动模块
     * 返回值，点击了拦截后，会跳转到拦截页面，此时返回值为false
     *
     * @param context Context
     * @param model   BARouterModel
     * @return boolean
     */
    public static boolean start(Context context, BARouterModel model,
                                ResultCallback callback) {
        // A null context returns false before any module lookup; a null model is not checked here.
        if (context == null)
            return false;

        return startModule(context, model, callback);
    }

    /**
     * 通过 model 启动模块 主逻辑
     *
     * @param context Context
     * @param model   BARouterModel
     * @return boolean
     */
    public static boolean startModule(Context context,
                                      BARouterModel model, ResultCallback callback) {
        // An unknown module name returns false, and no interceptor runs.
        BAModuleModel module = BAModuleManger.getModule(model.getModuleName());
        if (module == null) {
            return false;
        }
        ArrayList<BABaseIntercept> interceptList = new ArrayList<>();
        // A final alias lets the anonymous callback reach the list. Every interceptor is added
        // before any of them runs, so onSuccess reaches the module and page interceptors too.
        final ArrayList<BABaseIntercept> list = interceptList;
        // Strings matched against each interceptor's toString(); a match skips that interceptor.
        List<String> checkSuccessIntercept = model.getCheckSuccessIntercept();
        BACheckParamsIntercept checkParamsIntercept = new BACheckParamsIntercept();
        checkParamsIntercept
                .setOnActivityParamsCallback(new OnActivityParamsCallback() {
                    @Override
                    public void onSuccess(Object paramsObj) {
                        for (BABaseIntercept baseIntercept : list) {
                            baseIntercept.setParamsObj(paramsObj);
                        }
                    }
                });
        // Added first so that its params callback can fill in the interceptors that run after it.
        interceptList.add(checkParamsIntercept);
        BAPreLoadIntercept preLoadIntercept = new BAPreLoadIntercept();
        interceptList.add(preLoadIntercept);
        // 模块拦截集合
        if (module.getIntercepts() != null) {
            interceptList.addAll(module.getIntercepts());
        }

        // 页面拦截集合
        BAModulePage page = module.getSubPage(model.getPage(), model.getTab());
        // The page is looked up by both page name and tab; with no matching page, only
        // module-level interceptors apply.
        if (page != null && page.intercepts != null) {
            interceptList.addAll(page.intercepts);
        }

        if (interceptList.size() != 0) {
            for (BABaseIntercept baseIntercept : interceptList) {
                // If the model lists an interceptor's toString() value as already passed, that
                // interceptor is skipped, and the next one is checked.
                if (checkSuccessIntercept != null
                        && checkSuccessIntercept.contains(baseIntercept
                        .toString())) {
                    continue;
                }
                // The first interceptor that returns true stops the chain, and the remaining
                // interceptors never run. The method returns false even when that interceptor has
                // opened another page.
                if (baseIntercept.onIntercept(context, model, callback)) {
                    return false;
                }
            }
        }

        // Reached only when no interceptor blocked the launch.
        return startActivity(context, model, module, callback);
    }

    /**
     * Activity跳转,根据模块类型选择跳转处理器
     *
     * @param context Context
     * @param model   BARouterModel
     * @param module  BAModuleModel
     */
    public static boolean startActivity(Context context,
                                        BARouterModel model, BAModuleModel module,
                                        ResultCallback callback) {
        BABaseHandler handler;
        // 类型 0 为原生模块
        if (module.getModuleType() != 0) {
            BAGlobalConfig config = BAModuleManger.getGlobalConfig();
            handler = config != null ? config.getHandler(module
                    .getModuleType()) : null;
        } else {
            // A new native handler is created on each call.
            handler = new BANativeHandler();
        }

        // The result is the handler's own success value.
        return handler != null ? handler.handleJump(context, model, module,
                callback) : false;
    }

    public static boolean startSubModule(Context context,
                                         BARouterModel bidVModuleModel, ResultCallback callback) {
        // Goes through the full start path, including its null-context check.
        return start(context, bidVModuleModel, callback);
    }

    /**
     * 启动模块
     *
     * @param context
     * @param moduleName
     * @param submoduleName
     * @param routerModel
     * @param paramMap
     * @param requestCode
     * @param flags
     * @param callback
     */
    public static boolean startNativeModule(Context context,
                                            String moduleName, String submoduleName,
                                            BARouterModel routerModel, HashMap<String, Object> paramMap,
                                            int requestCode, List<Integer> flags, ResultCallback callback) {
        // requestCode is passed in the startMode position of createBARouterModel.
        BARouterModel model = createBARouterModel(moduleName, submoduleName,
                routerModel, paramMap, requestCode, flags);
        // No null-context check is made on this path.
        boolean result = startModule(context, model, callback);
        return result;
    }

    /**
     * Does nothing; all routing methods are static.
     */
    public void init() {
    }

}
