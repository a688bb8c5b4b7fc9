/*
 * Prepares the JSON that a mini-program sends to the TTS playback API. buildPlayTTSParams reads
 * the running app's key, name and icon, takes page parameters from web-mode state or the top
 * fragment, and changes the caller's params in place. It sets category and a default id, and for
 * the playStream path it fills the nested context with source URLs, a history tag, an engine
 * object from getEngine and a favor-data object from buildFavorData. The constants name the
 * protocol fields used throughout.
 */
package com.baidu.swan.open.tts.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.searchbox.unitedscheme.SchemeConfig;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.config.AppConfig;
import com.baidu.swan.apps.config.URLConfig;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.web.SwanWebModeUtils;
import com.baidu.swan.open.tts.compat.uk.SwanAppPageFavoriteHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序通用方法类
 */
public class SwanTTSUtils {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    public SwanTTSUtils() {

    }

    public static final String KEY_CATEGORY = "category";
    public static final String SWAN = "swanapp";

    public static final String KEY_URL = "url";
    public static final String KEY_ID = "id";
    public static final String KEY_CONTEXT = "context";
    public static final String KEY_TPLID = "tplid";

    // for swan
    public static final String KEY_PAGE_URL = "pageUrl";
    public static final String KEY_SOURCE_URL = "sourceUrl";
    public static final String KEY_SOURCE_IMAGE_URL = "sourceImageUrl";
    public static final String KEY_HISTORY_TAG = "historyTag";

    //收听历史记录跳转地址
    public static final String FAVOR_URL_HOST =
            AppConfig.getSearchboxHostForHttps() + "/ma/landingpage?t=smartapp_share";
    public static final String KEY_FAVOR_DATA = "favorateData";

    public static final String KEY_IMG = "img";
    public static final String KEY_ICON_IMAGE_URL = "iconImageUrl";
    public static final String KEY_ENGINE = "engine";
    public static final String KEY_ENGINE_SPEAKER = "speaker";
    public static final String KEY_ENGINE_MODELID = "modelId";
    /**
     * getEngine moves incoming speaker and modelId values under these prefixed keys.
     */
    public static final String KEY_TTS_ENGINE_SPEAKER = "ttsengine_speaker";
    public static final String KEY_TTS_ENGINE_MODELID = "ttsengine_modelId";
    public static final String MARS_IMAGE = "mars_image";
    public static final String MARS_TEXT = "mars_text";
    public static final String KEY_ENGINE_PID = "pid";
    public static final String KEY_ENGINE_KEY = "key";
    /**
     * These are the default engine pid and key that getEngine writes unless the caller supplied
     * both.
     */
    public static final String VALUE_ENGINE_ID = "114";
    public static final String VALUE_ENGINE_ACTION = "com.baidu.tts.smart-mini-program";
    /**
     * Written into context as historyTag on every enriched playStream request.
     */
    public static final int VALUE_HISTORY_TAG = 108;
    public static final String KEY_SOURCE = "source";
    public static final String KEY_ICON = "icon";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CMD = "cmd";
    public static final String KEY_ADDITION_URL = "additionUrl";
    public static final String KEY_EXT_DATA = "extdata";
    public static final String KEY_EXT_APPKEY = "appkey";
    public static final String KEY_EXT_UBCJSON = "ubcjson";
    public static final String KEY_EXT_PAGE = "page";
    public static final String KEY_EXT_SOURCE = "source";
    public static final String KEY_EXT_VALUE = "value";
    public static final String SWAN_TOP = "swanapp_top_right";
    public static final String VALUE_READ_MMP = "read_mmp";
    public static final String KEY_FAVOR_UKEY = "ukey";

    /**
     * Set to false in context when the caller passes disableFloatView as true.
     */
    public static final String KEY_USE_TTS_UI = "use_tts_ui";


    /**
     * 构造收听历史记录存储信息
     *
     * @param appId 小程序id
     * @param appName 小程序名称
     * @param appIcon 小程序图标
     * @param ukey ukey
     * @param sourceName 标题
     * @param imgUrl 封面图
     * @param sourceUrl 小程序general页面地址
     * @param pageUrl 小程序页面地址
     * @return 返回和收听历史记录相关的协议参数
     */
    public static JSONObject buildFavorData(String appId, String appName, String appIcon,
                                             String ukey, String sourceName, String imgUrl, String sourceUrl, String pageUrl) {
        // Builds the stored history entry. The landing URL carries appid and url, and sourceUrl is
        // encoded twice: once by Uri.encode and again by appendQueryParameter. For example,
        // "/p?x=1" becomes "%2Fp%3Fx%3D1" and then appears in the query as "%252Fp%253Fx%253D1".
        JSONObject temp = new JSONObject();
        // 收听历史记录url，用来跳小程序
        Uri uri = Uri.parse(FAVOR_URL_HOST)
                .buildUpon()
                .appendQueryParameter("appid", appId)
                .appendQueryParameter("url", Uri.encode(sourceUrl))
                .build();

        try {
            temp.put(KEY_TITLE, sourceName);
            temp.put(KEY_IMG, imgUrl);
            // An empty or null imgUrl selects MARS_TEXT, and any other value selects MARS_IMAGE.
            temp.put(KEY_TPLID, TextUtils.isEmpty(imgUrl) ? MARS_TEXT : MARS_IMAGE);
            temp.put(KEY_FAVOR_UKEY, ukey);
            temp.put(KEY_URL, URLConfig.appendLaunchId(uri.toString()));
            // additionUrl keeps the plain general-page path, while cmd holds the swan-scheme page
            // URL passed in as pageUrl.
            temp.put(KEY_ADDITION_URL, sourceUrl);
            temp.put(KEY_SOURCE, appName);
            temp.put(KEY_ICON, appIcon);
            temp.put(KEY_CMD, pageUrl);
            // The ubc object records page "swan", source read_mmp and the title as value, and it
            // is nested in extdata beside the app key.
            JSONObject ubcJson = new JSONObject();
            ubcJson.put(KEY_EXT_PAGE, "swan");
            ubcJson.put(KEY_EXT_SOURCE, VALUE_READ_MMP);
            ubcJson.put(KEY_EXT_VALUE, sourceName);
            JSONObject extData = new JSONObject();
            extData.put(KEY_EXT_APPKEY, appId);
            extData.put(KEY_EXT_UBCJSON, ubcJson);
            temp.put(KEY_EXT_DATA, extData);
        } catch (JSONException e) {
            // On a JSON error the fields already put are kept, and that partial object is
            // returned.
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return temp;
    }


    /**
     * 构造参数，根据接口要求数据包含category, pageUrl, sourceUrl, source, sourceImageUrl, historyTag, engine, iconImageUrl等字段
     *
     * @param path 路由
     * @param params 参数
     */
    public static void buildPlayTTSParams(String path, JSONObject params) {
        // appId becomes the first path segment of sourceUri and the prefix of the default id.
        String appId = Swan.get().getApp().getAppKey();
        // 小程序名称
        String appName = Swan.get().getApp().getName();
        // 小程序图标 AppInfo.getIconUrl()
        String appIcon = Swan.get().getApp().getInfo().getIconUrl();
        // 小程序general页面页面参数
        SwanAppParam swanAppParam;
        // Web-mode apps take page parameters from SwanWebModeUtils. Otherwise the top fragment
        // supplies them, and with no fragment the method returns with params unchanged.
        if (Swan.get().getApp().isWebModeStart()) {
            swanAppParam = SwanWebModeUtils.getWebModeSwanAppParam();
        } else {
            SwanAppBaseFragment topFragment = SwanAppController.getInstance().getTopSwanAppFragment();
            if (topFragment == null) {
                return;
            }
            swanAppParam = topFragment.getSwanAppParam(); // 非WebMode时取顶层页面参数
        }

        // This early return also leaves category and id unset.
        if (swanAppParam == null) {
            return;
        }
        // 收藏标识
        String ukey = SwanAppPageFavoriteHelper
                .buildUKey(Swan.get().getApp(), swanAppParam);
        // 小程序页面地址
        Uri sourceUri = new Uri.Builder()
                .scheme(SchemeConfig.getSchemeHead())
                .authority("swan")
                .appendPath(appId)
                .appendEncodedPath(swanAppParam.getPage())
                .encodedQuery(swanAppParam.getParams())
                .build();
        // 小程序general页面
        Uri generalUri = new Uri.Builder().encodedPath(swanAppParam.getPage())
                .encodedQuery(swanAppParam.getParams())
                .build();
        // Both URIs above insert page and params as already-encoded text: sourceUri is <scheme
        // head>://swan/<appId>/<page>?<params>, and generalUri is just <page>?<params>. A missing
        // title reads as an empty string and flows into the favor title and ubc value.
        String sourceName = params.optString(KEY_TITLE);
        try {
            params.put(KEY_CATEGORY, SWAN);
            if (!params.has(KEY_ID)) {
                // A caller-supplied id is kept. Otherwise, for example, app key "abc" with ukey
                // "k1" gives "abc_k1".
                params.put(KEY_ID, appId + "_" + ukey);
            }

            //对于playStream添加对应的引擎和历史记录所需的字段
            if (TextUtils.equals(path, "/swanAPI/tts/playStream")) {
                JSONObject context = params.optJSONObject(KEY_CONTEXT);
                if (context != null) {
                    // imageUrl is read before any change. It picks the favor template and decides
                    // whether iconImageUrl needs a default.
                    String imageUrl = context.optString("imageUrl");
                    // sourceUrl and pageUrl are both set to the same swan-scheme sourceUri.
                    context.put(KEY_SOURCE_URL, sourceUri);
                    context.put(KEY_PAGE_URL, sourceUri);
                    //小程序名称，必须获取appName
                    context.put(KEY_SOURCE, appName);
                    //小程序图标，播放器展示用，必须获取appIcon
                    context.put(KEY_SOURCE_IMAGE_URL, appIcon);
                    context.put(KEY_HISTORY_TAG, VALUE_HISTORY_TAG);
                    // This may be the caller's own engine object with renamed keys, or a new
                    // object holding only the defaults.
                    context.put(KEY_ENGINE, getEngine(context));
                    //播放器内收藏和播放器内部收藏跳转使用
                    context.put(KEY_FAVOR_DATA, buildFavorData(
                            appId, appName, appIcon, ukey, sourceName, imageUrl, generalUri.toString(), sourceUri.toString()));

                    String iconImageUrl = context.optString(KEY_ICON_IMAGE_URL);
                    // The app icon is used as iconImageUrl only when neither a cover image nor an
                    // icon was given.
                    if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(iconImageUrl)) {
                        context.put(KEY_ICON_IMAGE_URL, appIcon);
                    }
                    //添加防误触开关控制
                    if (context.getBoolean("disableFloatView")) {
                        context.put(KEY_USE_TTS_UI, false);
                    }
                }
            }

        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes the caller's engine object in place, moving speaker and modelId to their ttsengine_
     * keys. The object is returned as is only when both pid and key are non-empty; otherwise the
     * defaults overwrite any partial value. For example, {speaker:"a", pid:"7"} becomes
     * {ttsengine_speaker:"a", pid:VALUE_ENGINE_ID, key:VALUE_ENGINE_ACTION}.
     */
    public static JSONObject getEngine(JSONObject context) throws JSONException {
        JSONObject engine = context.optJSONObject(KEY_ENGINE);
        if (engine != null) {
            String speaker = engine.optString(KEY_ENGINE_SPEAKER);
            if (!TextUtils.isEmpty(speaker)) {
                engine.put(KEY_TTS_ENGINE_SPEAKER, speaker);
                // The value is put under the new key before the old key is removed, so it is not
                // lost. An empty speaker leaves the original key untouched.
                engine.remove(KEY_ENGINE_SPEAKER);
            }
            String modelId = engine.optString(KEY_ENGINE_MODELID);
            if (!TextUtils.isEmpty(modelId)) {
                engine.put(KEY_TTS_ENGINE_MODELID, modelId);
                engine.remove(KEY_ENGINE_MODELID);
            }
            String pid = engine.optString(KEY_ENGINE_PID);
            String key = engine.optString(KEY_ENGINE_KEY);
            //pid和key均已传入时直接使用
            if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(key)) {
                return engine;
            }
        } else {
            // With no engine object in context, a fresh one receives only the default pid and key.
            engine = new JSONObject();
        }

        engine.put(KEY_ENGINE_PID, VALUE_ENGINE_ID);
        engine.put(KEY_ENGINE_KEY, VALUE_ENGINE_ACTION);
        return engine;
    }

}
