/*
 * Builds URI strings that lead back into the running mini app, either to the app root or to the
 * page on top of its fragment stack, plus two variants for launch stats and agent sharing. Every
 * buildCurScheme overload wraps a from string and an ext object into the _baiduboxapp JSON value
 * via buildBaiduBoxAppValue, then ends in the three-argument form. That form reads the current app
 * id from Swan and, for TO_PAGE, the top fragment's page and params from SwanAppController. The
 * page query is copied with _baiduboxapp and callback stripped, so the values appended afterwards
 * are the only ones with those names.
 */
package com.baidu.swan.apps.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.baidu.searchbox.unitedscheme.SchemeConfig;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.statistic.SwanAppStatsUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于构造scheme的工具类
 */
public class SwanLaunchSchemeUtils {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static final String TAG = "SwanLaunchSchemeUtils";

    /**
     * Read once when the class loads and used only by buildCurScheme; the two other builders take
     * the scheme header from the runtime config at call time.
     */
    public static final String SCHEME = SchemeConfig.getSchemeHead();

    public static final String EMPTY_STRING = "";

    public static final String DONOTHING = "donothing";

    public static final String CALLBACK_DEFAULT_VALUE = "_bdbox_js_xxx";

    public static final String AUTHORITY = "swan";

    public static final String AUTHORITY_GAME = "swangame";

    public static final String SRC_APP_ID = "srcAppId";

    public static final String EXTRA_DATA = "extraData";

    public static final String PRE_APP_ID = "pre_appid";

    public static final String PRE_SOURCE = "pre_source";

    public static final String RUNTIME_CONFIG = "runtimeConfig";

    public static final String HALF_MODE_STYLE = "halfModeStyle";

    public static final String CUR_HALF_APP_TASK_ID = "curHalfAppTaskId";

    public static final String ATTACHED_INFO = "attachedInfo";

    public static final String CALLBACK = "callback";

    public static final String RUNTIME_MODE = "runtimeMode";

    public static final String SESSION_ID = "sessionId";

    public static final String UBC = "ubc";

    public static final String EXT_URL = "url";

    public static final String SRC_APP_PAGE = "srcAppPage";

    public static final String SYS_EXT = "sysExt";

    public static final String BAIDU_BOX_APP = "_baiduboxapp";

    /**
     * Evaluated during class initialisation as a JSON object whose from is the empty string and
     * whose ext is empty; the single-argument buildCurScheme uses it.
     */
    public static final String BAIDU_BOX_APP_DEFAULT_VALUE =
            buildBaiduBoxAppValue(EMPTY_STRING, new JSONObject());

    public static final String FROM = "from";

    public static final String EXT = "ext";

    public static final String ORIGIN_FROM = "originFrom";

    public static final String ORIGIN_APP_KEY = "originAppkey";

    public static final String ORIGIN_APP_TYPE = "originAppType";

    public static final String ORIGIN_PKG_TYPE = "originPkgType";

    public static final int LING_JING_TYPE_VALUE = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            LaunchType.OTHER,
            LaunchType.TO_PAGE
    })
    public @interface BackTypes {

    }

    /**
     * OTHER links only to the app id; TO_PAGE also adds the top page's path and query.
     */
    public interface LaunchType {
        int OTHER = 0;
        int TO_PAGE = 1;
    }

    /**
     * The result is the outer object's text with from and ext as its keys, e.g.
     * {"from":"share","ext":{}} for from "share" and an empty ext.
     */
    public static String buildBaiduBoxAppValue(
            @NonNull String from, @NonNull JSONObject ext) {
        JSONObject outer = new JSONObject();
        try {
            outer.put(FROM, from);
            outer.put(EXT, ext);
        } catch (JSONException e) {
            if (DEBUG) {
                Log.getStackTraceString(e);
            }
        }
        return outer.toString();
    }

    @NonNull
    public static String buildCurScheme(@BackTypes int backType) {
        return buildCurScheme(backType, BAIDU_BOX_APP_DEFAULT_VALUE, CALLBACK_DEFAULT_VALUE);
    }

    @NonNull
    public static String buildCurScheme(@BackTypes int backType,
            @NonNull String from) {
        return buildCurScheme(backType, buildBaiduBoxAppValue(from, new JSONObject()),
                CALLBACK_DEFAULT_VALUE);
    }

    @NonNull
    public static String buildCurScheme(@BackTypes int backType,
            @NonNull JSONObject ext) {
        return buildCurScheme(backType, buildBaiduBoxAppValue(EMPTY_STRING, ext),
                CALLBACK_DEFAULT_VALUE);
    }

    @NonNull
    public static String buildCurScheme(@BackTypes int backType,
            @NonNull String from, @NonNull JSONObject ext) {
        return buildCurScheme(backType, buildBaiduBoxAppValue(from, ext), CALLBACK_DEFAULT_VALUE);
    }

    @NonNull
    public static String buildCurScheme(@BackTypes int backType,
            @NonNull String from, @NonNull JSONObject ext, @NonNull String callbackId) {
        return buildCurScheme(backType, buildBaiduBoxAppValue(from, ext), callbackId);
    }

    /**
     * Core builder that all other overloads delegate to: value must already be the serialized
     * _baiduboxapp JSON, and callbackId is appended as given.
     */
    @NonNull
    public static String buildCurScheme(@BackTypes int backType,
            @NonNull String value, @NonNull String callbackId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SCHEME);
        // With no occupied app, the result is just the scheme followed by ://donothing, with no
        // app id, page or query parameters.
        if (!Swan.get().hasAppOccupied()) {
            // 没有已占用的小程序时，返回不做任何跳转的 scheme
            builder.encodedAuthority(DONOTHING);

            if (DEBUG) {
                new StringBuilder().append("back type:").append(backType)
                        .append(", back scheme:").append(builder.build().toString());
            }
            return builder.build().toString();
        }
        builder.encodedAuthority(AUTHORITY);
        builder.encodedPath(Swan.get().getApp().getAppId());
        // For TO_PAGE with no top fragment or no param, the result falls back to the app-root
        // form, the same as for OTHER.
        if (backType == LaunchType.TO_PAGE) {
            SwanAppBaseFragment fragment = SwanAppController.getInstance().getTopSwanAppFragment();
            if (fragment != null) {
                SwanAppParam param = fragment.getSwanAppParam();
                if (param != null) {
                    builder.appendEncodedPath(getPagePath(param));
                    // encodedQuery replaces the whole query, so it must run before the two
                    // appendQueryParameter calls below or it would erase them; the page query is
                    // taken as already encoded.
                    builder.encodedQuery(getPageQueryParams(param));
                }
            }
        }
        // appendQueryParameter percent-encodes the JSON, and both parameters follow any page
        // query, e.g. ...?a=1&_baiduboxapp=<encoded JSON>&callback=_bdbox_js_xxx for a page query
        // of a=1 and the default callback.
        builder.appendQueryParameter(BAIDU_BOX_APP, value);
        builder.appendQueryParameter(CALLBACK, callbackId);

        if (DEBUG) {
            new StringBuilder().append("back type:").append(backType)
                    .append(", back scheme:").append(builder.build().toString());
        }
        return builder.build().toString();
    }

    public static String getPagePath(@NonNull SwanAppParam swanAppParam) {
        return swanAppParam.getPage();
    }

    /**
     * Strips the two keys that buildCurScheme and buildAgentShareScheme append themselves, so the
     * built URI carries one fresh copy of each instead of the page's old values.
     */
    public static String getPageQueryParams(@NonNull SwanAppParam swanAppParam) {
        String oldParams = swanAppParam.getParams();
        Set<String> deleteParams = new HashSet<>();
        deleteParams.add(BAIDU_BOX_APP);
        deleteParams.add(CALLBACK);
        return SwanAppUrlUtils.deleteQueryParam(oldParams, deleteParams);
    }

    /**
     * Reads no app state: the authority is the frame name for launchFrame, and fromLingJing
     * becomes the path.
     */
    @NonNull
    public static String buildCurSchemeWithoutPath(
            @NonNull String fromLingJing, int launchFrame) {
        // A null or empty input yields the empty string, not a URI.
        if (TextUtils.isEmpty(fromLingJing)) {
            return EMPTY_STRING;
        }
        String frameName = SwanAppStatsUtils.getFrameName(launchFrame);
        // Uri.Builder.path keeps slashes in fromLingJing as segment separators and escapes other
        // reserved characters.
        Uri uri = new Uri.Builder().scheme(SwanAppRuntime.getConfig().getSchemeHeader())
                .authority(frameName)
                .path(fromLingJing)
                .build();
        return uri.toString();
    }

    /**
     * 用于构造回到智能小程序的scheme
     *
     * @return 分享用的scheme
     */
    @NonNull
    public static String buildAgentShareScheme(JSONObject extraInfo) {
        // The frame is always the one named for launch frame 0.
        String frame = SwanAppStatsUtils.getFrameName(0);
        String appId = Swan.get().getApp().getAppId();
        // setValue adds lingjing_type = 1, and the returned object's text becomes the _baiduboxapp
        // value; unlike buildCurScheme, no callback parameter is added.
        JSONObject extra = SwanAppJSONUtils.setValue(extraInfo, "lingjing_type", LING_JING_TYPE_VALUE);

        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SwanAppRuntime.getConfig().getSchemeHeader())
                .authority(frame)
                .encodedPath(appId);
        SwanAppBaseFragment fragment = SwanAppController.getInstance()
                .getTopSwanAppFragment();
        if (fragment != null) {
            SwanAppParam param = fragment.getSwanAppParam();
            if (param != null) {
                builder.appendEncodedPath(getPagePath(param));
                // Same ordering rule as in buildCurScheme: the page query must be set before
                // _baiduboxapp is appended.
                builder.encodedQuery(getPageQueryParams(param));
            }
        }
        builder.appendQueryParameter(BAIDU_BOX_APP, extra.toString());

        if (DEBUG) {
            new StringBuilder().append("buildAgentShareScheme: ").append(builder.build().toString());
        }
        return builder.build().toString();
    }
}
