/*
 * Exposes the openEmbeddedProgram router API and builds the launch Uri used once authorization
 * passes. openEmbeddedProgram passes the raw params to handleParseCommonParam together with
 * OpenEmbeddedProgramApi$1, which validates them and later calls back into
 * buildEmbeddedLaunchScheme. The Uri combines the target id, the request's path split into a path
 * part and a query part, and a JSON payload. That payload carries the runtime config, extraData
 * and details of the source app. The constants are the param keys, env names and defaults that the
 * handler reads.
 */
package com.baidu.swan.apps.api.module.router;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanLaunchSchemeUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开内嵌小程序，线上包只能打开线上 release 版本
 */
public class OpenEmbeddedProgramApi extends AbsRouterApi {

    public static final String TAG = "OpenEmbeddedProgramApi";

    public static final String API_NAME_OPEN_EMBEDDED_PROGRAM = "openEmbeddedProgram";

    public static final String WHITELIST_NAME_OPEN_EMBEDDED_PROGRAM = "swanAPI/openEmbeddedProgram";

    public static final String PARAMS_KEY_APP_KEY = "appKey";
    public static final String PARAMS_KEY_PATH = "path";
    public static final String PARAMS_KEY_EXTRA_DATA = "extraData";
    public static final String PARAMS_KEY_ENV_VERSION = "envVersion";
    public static final String PARAMS_KEY_FROM = "from";
    public static final String PARAMS_KEY_HALF_MODE = "halfMode";
    public static final String PARAMS_KEY_RUNTIME_MODE = "runtimeMode";


    public static final String ENV_VERSION_RELEASE = "release";
    public static final String ENV_VERSION_DEV = "develop";
    public static final String ENV_VERSION_TRIAL = "trial";

    /**
     * Channel used by the handler when from is missing or empty.
     */
    public static final String DEFAULT_CHANNEL_NO = "1171000400000000";
    public static final String DEFAULT_VALUE_EMPTY = "";
    public static final String DEFAULT_RUNTIME_MODE_ONE = "1";
    public static final String DEFAULT_HALF_MODE_ZERO = "0";


    public OpenEmbeddedProgramApi(@NonNull ISwanApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * 打开内嵌小程序，参数：
     * <p>
     * appKey : 必填，目标小程序的 appKey
     * envVersion : 'release'、'develop' 或 'trial'，其余值按 'release' 处理
     * path : 目标页面路径，可带查询参数
     * extraData : json 类型，透传给目标小程序
     * halfMode : 半屏样式，默认 "0"
     * runtimeMode : 运行模式，默认 "1"
     * from : 来源渠道号，为空时使用默认渠道号
     * <p>
     * 授权通过后才会跳转，跳转结果通过 cb 回调；若用户不授权，则授权失败
     *
     * @param paramsInString 调用所需的参数
     * @return SwanApiResult object
     */
    @BindApi(module = "Router", name = API_NAME_OPEN_EMBEDDED_PROGRAM,
            whitelistName = WHITELIST_NAME_OPEN_EMBEDDED_PROGRAM)
    public SwanApiResult openEmbeddedProgram(String paramsInString) {
        logInfo("#openEmbeddedProgram", false);
        return handleParseCommonParam(paramsInString, true,
                true, true, new OpenEmbeddedProgramApi$1(this));
    }


    /**
     * 构造内嵌小程序的启动 scheme
     *
     * @param swanApp                   当前小程序
     * @param targetAppId               目标app的appid
     * @param path                      目标app的path
     * @param extraData                 目标app的extraData
     * @param from                      来源渠道号
     * @param halfMode                  目标app的半屏样式
     * @param runtimeMode               目标app的运行模式
     * @return 启动 scheme
     */
    @NonNull
    final Uri buildEmbeddedLaunchScheme(@NonNull SwanApp swanApp,
                                        @NonNull String targetAppId,
                                        @NonNull String path,
                                        @Nullable JSONObject extraData,
                                        @NonNull String from,
                                        @NonNull String halfMode,
                                        @NonNull String runtimeMode) {

        // Path and query are split from one input: "/pages/a?id=1" gives "pages/a" and "id=1".
        // Both are added to the Uri as already encoded, so the caller's escaping is kept as it is.
        final String encodedPathNoQuery = getPathNoQuery(path);
        final String encodedQuery = getQuery(path);

        // All payload fields go into this one object, which is serialized into the _baiduboxapp
        // query parameter at the end.
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put(PARAMS_KEY_FROM, from);
            JSONObject runtimeConfig = new JSONObject();
            runtimeConfig.put("runtimeMode", runtimeMode);
            runtimeConfig.put("halfModeStyle", halfMode);
            paramsObject.put("runtimeConfig", runtimeConfig);
            // A null extraData becomes an empty object, so the payload still carries an extraData
            // key.
            paramsObject.put(PARAMS_KEY_EXTRA_DATA, (null != extraData) ? extraData : new JSONObject());

            // 来源小程序的统计信息
            JSONObject ubcSource = new JSONObject();
            // pre_appid and srcAppId both take the app id from Swan.get(), not from the swanApp
            // argument.
            ubcSource.put("pre_appid", Swan.get().getAppId());
            ubcSource.put("pre_source", swanApp.getInfo().getLaunchFrom());

            paramsObject.put("ubc", ubcSource);

            //src app append here.
            paramsObject.put("srcAppId", Swan.get().getAppId());

            SwanAppBaseFragment topSwanFragment = SwanAppController.getInstance().getTopSwanAppFragment();

            // Stays empty when there is no top fragment or when its SwanAppParam is null.
            String srcAppPagePath = "";
            if (topSwanFragment != null) {
                SwanAppParam swanAppParam = topSwanFragment.getSwanAppParam();
                if (swanAppParam != null) {
                    srcAppPagePath = swanAppParam.getPage();
                }
            }

            paramsObject.put("srcAppPage", srcAppPagePath);

            JSONObject srcStatistics = new JSONObject();
            // The session id comes from Swan.get().getApp() rather than from the swanApp argument.
            String curSessionId = Swan.get().getApp().getSessionId();
            srcStatistics.put("sessionId", curSessionId);
            paramsObject.put("sysExt", srcStatistics);

        } catch (JSONException e) {
            // On a JSONException the Uri is still built, and the payload holds only the fields put
            // before the failure.
            Log.getStackTraceString(e);
        }

        return new Uri.Builder()
                .scheme(SwanLaunchSchemeUtils.SCHEME)
                .encodedAuthority("swan")
                .encodedPath(targetAppId)
                .appendEncodedPath(encodedPathNoQuery)
                .encodedQuery(encodedQuery)
                .appendQueryParameter("_baiduboxapp", paramsObject.toString())
                .build();
    }

    /**
     * 去掉开头的 '/' 和查询部分后的路径
     *
     * @param pathInput input
     * @return string
     */
    @NonNull
    private String getPathNoQuery(String pathInput) {
        // Empty input and a lone "/" both give an empty path.
        if (TextUtils.isEmpty(pathInput)) {
            return "";
        } else {
            int pathLength = pathInput.length();
            if (pathLength == 1 && pathInput.charAt(0) == '/') {
                return "";
            }
        }

        int index = pathInput.indexOf("?");
        // At most one leading slash is removed, so "//a" becomes "/a". The path ends at the first
        // '?', so "/a?b?c" gives "a" and "?x=1" alone gives "".
        int startIndex = pathInput.charAt(0) != '/' ? 0 : 1;
        return pathInput.substring(startIndex, index < 0 ? pathInput.length() : index);
    }

    @NonNull
    private String getQuery(String pathInput) {
        if (TextUtils.isEmpty(pathInput)) {
            return "";
        }
        int index = pathInput.indexOf("?");
        // A missing '?' or one at the very end gives an empty query. Otherwise the query is
        // everything after the first '?', so "a?b?c" gives "b?c".
        if (index < 0 || index == pathInput.length() - 1) {
            return "";
        }

        return pathInput.substring(index + 1);
    }

}
