/*
 * Builds the key that identifies a swan page for favoriting, and carries add, delete and check
 * requests between the swan process and the main process. In the swan process, isFavored derives a
 * ukey, registers a callback with PageFavoriteManager under that ukey and the operation type, and
 * sends the request as a Bundle message. In the main process, operateInMainProcess runs the
 * operation on an ISwanAppPageFavorite and hands the outcome to sendResultToSwanProcess, which
 * broadcasts it back. There, notifySwanProcess passes it to the callbacks registered under the
 * same ukey and type. The ukey is the decoded _fav_ukey query value if present, otherwise an MD5
 * of the page's URI with a sorted query.
 */
package com.baidu.swan.facade.menu.favorite;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.searchbox.unitedscheme.SchemeConfig;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.event.message.SwanAppCommonMessage;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.page.model.SwanAppPageInfo;
import com.baidu.swan.apps.process.messaging.SwanAppMessenger;
import com.baidu.swan.apps.process.messaging.SwanMsgCooker;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.utils.SwanAppMD5Utils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面收藏Helper
 */
@Autowired
public class SwanAppPageFavoriteHelper {

    /**
     * Debug模式
     */
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * api2scheme参数
     */
    public static final String BAIDU_BOX_APP = "_baiduboxapp";
    /**
     * api2scheme参数
     */
    public static final String CALLBACK = "callback";
    /**
     * api2scheme回调函数默认值
     */
    public static final String CALLBACK_DEFAULT_VALUE = "_bdbox_js_xxx";
    /**
     * 小程序
     */
    public static final String SWAN = "swan";
    /**
     * 业务身份标识
     */
    public static final String SOURCE_IDENTIFIER = "1201000700000000";

    /**
     * 添加收藏
     */
    public static final String VALUE_TYPE_ADD = "ADD";
    /**
     * 删除收藏
     */
    public static final String VALUE_TYPE_DELETE = "DELETE";
    /**
     * 查询是否已收藏
     */
    public static final String VALUE_TYPE_CHECK = "CHECK";
    /**
     * 收藏ukey
     */
    public static final String UKEY_QUERY = "_fav_ukey";
    /**
     * 收藏事件标识key
     */
    public static final String EVENT_PARAM_TYPE = "channelType";
    /**
     * 收藏事件标识
     */
    public static final String EVENT_PARAM_TYPE_FAVORITE = "favorite";

    /**
     * 获取页面信息事件标识
     */
    public static final String EVENT_GET_PAGE_INFO = "getPageInfo";

    /**
     * 收藏操作结果的key
     */
    public static final String KEY_RESULT = "result";
    /**
     * 收藏操作类型的key
     */
    public static final String KEY_TYPE = "type";
    /**
     * 收藏ukey的key
     */
    public static final String KEY_UKEY = "ukey";

    /**
     * baseScheme
     */
    public static final String SCHEME_BASE = SchemeConfig.getSchemeHead() + "://" + SWAN + "/";

    /**
     * Log Tag
     */
    public static final String TAG = "SwanAppPageFavoriteHelper";

    /**
     * Scheme的分隔符
     */
    public static final String SEPARATOR = File.separator;

    /**
     * 获取api2scheme所需的参数
     *
     * @param from 来源标识
     * @return Map<String, String>
     */
    public static Map<String, String> buildParams(String from) {
        // With from = "menu", the result holds _baiduboxapp = {"from":"menu"} and callback =
        // _bdbox_js_xxx; a null from leaves the JSON object empty, because org.json drops keys put
        // with a null value.
        Map<String, String> params = new HashMap<String, String>();
        JSONObject js = new JSONObject();
        try {
            js.put("from", from);
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        params.put(BAIDU_BOX_APP, js.toString());
        params.put(CALLBACK, CALLBACK_DEFAULT_VALUE);
        return params;
    }

    /**
     * 拼接path和query
     *
     * @param pageParam 页面信息
     * @return String
     */
    public static String buildPathAndQuery(SwanAppPageParam pageParam) {
        // For page "pages/index" and params "a=1", the text before stripping is
        // "pages/index/?a=1"; with empty params it is just "pages/index/".
        StringBuilder builder = new StringBuilder();
        builder.append(pageParam.getPage());
        builder.append(SEPARATOR);
        if (!TextUtils.isEmpty(pageParam.getParams())) {
            builder.append("?");
            builder.append(pageParam.getParams());
        }
        // The two api2scheme keys are removed here because buildScheme adds them again through
        // buildParams, so they would otherwise be duplicated.
        Set<String> removes = new HashSet<String>();
        removes.add(BAIDU_BOX_APP);
        removes.add(CALLBACK);
        return SwanAppUrlUtils.deleteQueryParam(builder.toString(), removes);
    }

    /**
     * 拼接path和query
     *
     * @param runParams 页面信息
     * @return String
     */
    public static String buildPathAndQuery(SwanAppParam runParams) {
        // Unlike the SwanAppPageParam overload, the '?' is added unconditionally, whether or not
        // getParams returns any query.
        String page = runParams.getPage();
        String separator = SEPARATOR;
        String query = runParams.getParams();
        Set<String> removes = new HashSet<String>();
        removes.add(BAIDU_BOX_APP);
        removes.add(CALLBACK);
        return SwanAppUrlUtils.deleteQueryParam(page + separator + "?" + query, removes);
    }

    /**
     * 拼装api2scheme
     *
     * @param app       当前小程序
     * @param pageParam 页面信息
     * @param from      来源标识
     * @return String
     */
    public static String buildScheme(SwanApp app, SwanAppPageParam pageParam, String from) {
        // Yields null when either argument is null, so callers must check the result before using
        // it as a scheme.
        String scheme = null;
        if (app != null && pageParam != null) {
            // The shape is SCHEME_BASE + appId + "/" + path and query, then the api2scheme
            // parameters built from from are added on top.
            scheme = SCHEME_BASE + app.getAppId() + SEPARATOR + buildPathAndQuery(pageParam);
            scheme = SwanAppUrlUtils.addParam(scheme, buildParams(from));
        }
        return scheme;
    }

    /**
     * 拼装api2scheme
     *
     * @param app       当前小程序
     * @param runParams 页面信息
     * @param from      来源标识
     * @return String
     */
    public static String buildScheme(SwanApp app, SwanAppParam runParams, String from) {
        // Same assembly as the SwanAppPageParam overload, with the same null result when either
        // argument is missing.
        String scheme = null;
        if (app != null && runParams != null) {
            scheme = SCHEME_BASE + app.getAppId() + SEPARATOR + buildPathAndQuery(runParams);
            scheme = SwanAppUrlUtils.addParam(scheme, buildParams(from));
        }
        return scheme;
    }

    /**
     * 获取收藏ukey
     *
     * @param app      当前小程序
     * @param runParam 页面信息
     * @return String
     */
    public static String buildUKey(SwanApp app, SwanAppParam runParam) {
        // src is null when app or runParam is null; src.getBytes() below relies on it being
        // non-null.
        final String src = readyUKey(app, runParam);
        final String ukey = SwanAppUrlUtils.getUrlField(src, UKEY_QUERY);
        // With no _fav_ukey in the URI, the key becomes the MD5 of the whole normalized URI, so
        // equal pages with reordered queries hash the same.
        if (TextUtils.isEmpty(ukey)) {
            return SwanAppMD5Utils.toMd5(src.getBytes(), false);
        }

        // If decoding throws, the empty string is returned as the key; sendFavoriteToMainProcess
        // then reports false for it.
        String key = "";
        try {
            key = Uri.decode(ukey);
        } catch (Exception e) {
            SwanAppLog.d("uKey", "uKey is invalid");
        }

        return key;
    }

    /**
     * 获取收藏ukey
     *
     * @param app       当前小程序
     * @param pageParam 页面信息
     * @return String
     */
    public static String buildUKey(SwanApp app, SwanAppPageParam pageParam) {
        final String src = readyUKey(app, pageParam);
        final String ukey = SwanAppUrlUtils.getUrlField(src, UKEY_QUERY);
        // Unlike the SwanAppParam overload, an empty or null src skips hashing and falls through
        // to the decode path.
        if (TextUtils.isEmpty(ukey) && !TextUtils.isEmpty(src)) {
            return SwanAppMD5Utils.toMd5(src.getBytes(), false);
        }

        String key = "";
        try {
            key = Uri.decode(ukey);
        } catch (Exception e) {
            SwanAppLog.d("uKey", "uKey is invalid");
        }
        return key;
    }

    /**
     * 准备拼装ukey
     *
     * @param app       当前小程序
     * @param pageParam 页面信息
     * @return String
     */
    public static String readyUKey(SwanApp app, SwanAppPageParam pageParam) {
        if (app != null && pageParam != null) {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(SchemeConfig.getSchemeHead());
            builder.authority(SWAN);
            builder.appendPath(app.getAppId());
            builder.appendEncodedPath(pageParam.getPage());
            String query = pageParam.getParams();
            // An empty query, or one holding only the api2scheme keys, gives the bare page URI, so
            // those keys never change the ukey.
            if (TextUtils.isEmpty(query)) {
                return builder.toString();
            }
            Set<String> remove = new HashSet<String>();
            remove.add(BAIDU_BOX_APP);
            remove.add(CALLBACK);
            query = SwanAppUrlUtils.deleteQueryParam(query, remove);
            if (TextUtils.isEmpty(query)) {
                return builder.toString();
            }
            // Copying into a TreeMap sorts the keys, so "b=2&a=1" and "a=1&b=2" produce the same
            // query and therefore the same ukey.
            Map<String, String> map = SwanAppUrlUtils.stringToMap(query);
            if (map == null || map.size() <= 0) {
                return builder.toString();
            }
            TreeMap<String, String> treeMap = new TreeMap<String, String>(map);
            builder.encodedQuery(SwanAppUrlUtils.mapToString(treeMap));
            builder.build();
            return builder.toString();
        }
        // Null when app or pageParam is missing; buildUKey turns a null src into the decode path.
        return null;
    }

    /**
     * 准备拼装ukey
     *
     * @param app     当前小程序
     * @param runParm 页面信息
     * @return String
     */
    public static String readyUKey(SwanApp app, SwanAppParam runParm) {
        // Same normalization as the SwanAppPageParam overload, taking page and params from the run
        // parameters.
        if (app != null && runParm != null) {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(SchemeConfig.getSchemeHead());
            builder.authority(SWAN);
            builder.appendPath(app.getAppId());
            builder.appendEncodedPath(runParm.getPage());
            String query = runParm.getParams();
            if (TextUtils.isEmpty(query)) {
                return builder.toString();
            }
            Set<String> remove = new HashSet<String>();
            remove.add(BAIDU_BOX_APP);
            remove.add(CALLBACK);
            query = SwanAppUrlUtils.deleteQueryParam(query, remove);
            if (TextUtils.isEmpty(query)) {
                return builder.toString();
            }
            Map<String, String> map = SwanAppUrlUtils.stringToMap(query);
            if (map == null || map.size() <= 0) {
                return builder.toString();
            }
            TreeMap<String, String> treeMap = new TreeMap<String, String>(map);
            builder.encodedQuery(SwanAppUrlUtils.mapToString(treeMap));
            builder.build();
            return builder.toString();
        }
        return null;
    }

    /**
     * 查询是否已收藏
     *
     * @param app         当前小程序
     * @param pageParam   页面信息
     * @param booleanCall 查询结果回调
     */
    public static void isFavored(SwanApp app, SwanAppPageParam pageParam, final TypedCallback<Boolean> booleanCall) {
        // Without an app no key can be built, so the callback is answered false at once and
        // nothing is sent.
        if (app == null) {
            if (booleanCall != null) {
                booleanCall.onCallback(false);
            }
            return;
        }

        String ukey = buildUKey(app, pageParam);
        // The callback is registered before the message is sent, so it is already in place when
        // the reply comes back under the same ukey and CHECK type.
        PageFavoriteManager.addCallBack(ukey, VALUE_TYPE_CHECK, booleanCall);
        sendFavoriteToMainProcess(ukey, VALUE_TYPE_CHECK, null);
    }

    /**
     * 数据回到swan 进程之后，处理callback。
     *
     * @param ukey   url
     * @param type   操作类型
     * @param result 操作结果
     */
    public static void notifySwanProcess(String ukey, String type, boolean result) {
        if (!TextUtils.isEmpty(ukey) && !TextUtils.isEmpty(type)) {
        }

        // Every callback stored under this ukey and type receives the result, whatever the values
        // of ukey and type.
        PageFavoriteManager.notifyCallBacks(ukey, type, result);
    }

    /**
     * 数据在主进程中处理。
     *
     * @param ukey     url
     * @param type     操作类型
     * @param pageInfo 页面信息
     */
    public static void operateInMainProcess(final String ukey, final String type, String pageInfo) {
        // Returns without replying when ukey or type is empty, so the swan side gets no answer for
        // such a request.
        if (TextUtils.isEmpty(ukey) || TextUtils.isEmpty(type)) {
            return;
        }

        // Captures ukey and type so the reply carries the same pair the swan side registered its
        // callback under.
        TypedCallback<Boolean> sResultCallback = new TypedCallback<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                sendResultToSwanProcess(ukey, type, result);
            }
        };
        switch (type) {
            case VALUE_TYPE_CHECK:
                getSwanPageFavorite().isFavored(ukey, sResultCallback);
                break;
            case VALUE_TYPE_ADD:
                // pageInfo arrives as the JSON string that sendFavoriteToMainProcess put under
                // "page_info", or null for operations that sent none.
                getSwanPageFavorite().addFavorite(ukey, new SwanAppPageInfo(pageInfo), sResultCallback);
                break;
            case VALUE_TYPE_DELETE:
                getSwanPageFavorite().deleteFavorite(ukey, sResultCallback);
                break;
            // An unknown type triggers no operation and no reply.
            default:
                break;
        }
    }

    /**
     * 页面收藏数据转发。
     *
     * @param ukey     url
     * @param type     操作类型
     * @param pageInfo 页面信息
     */
    public static void sendFavoriteToMainProcess(String ukey, String type, JSONObject pageInfo) {
        // Invalid input fails locally: waiting callbacks get false without any cross-process
        // message.
        if (TextUtils.isEmpty(ukey) || TextUtils.isEmpty(type)) {
            PageFavoriteManager.notifyCallBacks(ukey, type, false);
            return;
        }

        Bundle bdl = new Bundle();
        // The page info travels as a string because it crosses processes in a Bundle; CHECK
        // requests pass null and send none.
        if (pageInfo != null) {
            bdl.putString("page_info", pageInfo.toString());
        }
        bdl.putString(KEY_UKEY, ukey);
        bdl.putString(KEY_TYPE, type);
        // The message is addressed to the service side, where it is expected to reach
        // operateInMainProcess.
        SwanMsgCooker cooker = new SwanMsgCooker(24, bdl);
        SwanAppMessenger.get().send(cooker.addServiceTarget());
    }

    /**
     * 给收藏按钮相关view更新状态。
     *
     * @param ukey   url
     * @param type   操作类型
     * @param result 操作结果
     */
    public static void sendResultToSwanProcess(String ukey, String type, boolean result) {
        // Nothing is sent when ukey or type is empty.
        if (!TextUtils.isEmpty(ukey) && !TextUtils.isEmpty(type)) {
            Bundle bdl = new Bundle();
            bdl.putBoolean(KEY_RESULT, result);
            bdl.putString(KEY_UKEY, ukey);
            bdl.putString(KEY_TYPE, type);
            // Broadcast rather than sent to one target, so each swan process gets the result;
            // notifySwanProcess then matches it by ukey and type.
            SwanMsgCooker cooker = new SwanMsgCooker(133, bdl);
            SwanAppMessenger.get().send(cooker.addTargetToBroadcast());
        }
    }

    /**
     * 构建获取页面信息的消息
     *
     * @param channelType 事件标识
     */
    public static SwanAppCommonMessage createGetPageInfoMessage(String channelType) {
        // For example, channelType "favorite" gives a "getPageInfo" message whose params map
        // channelType to "favorite".
        Map<String, String> params = new HashMap<>();
        params.put(EVENT_PARAM_TYPE,
                channelType);
        return new SwanAppCommonMessage(EVENT_GET_PAGE_INFO, params);
    }

    /**
     * @return 页面收藏实现
     */
    @Inject(force = false)
    public static ISwanAppPageFavorite getSwanPageFavorite() {
        // A new default implementation instance is created on every call; operateInMainProcess
        // calls this once per request.
        return new ISwanAppPageFavorite.DefaultSwanAppPageFavoriteImpl();
    }
}
