package com.baidu.swan.open.tts.compat.uk;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.searchbox.unitedscheme.SchemeConfig;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.model.SwanAppParam;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.utils.SwanAppMD5Utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SwanAppPageFavoriteHelper {
    public static final String CALLBACK = "callback";
    public static final String SWAN = "swan";
    public static final String UKEY_BASE = "baiduapp_swan://";
    public static final String UKEY_QUERY = "_fav_ukey";
    public static final String BAIDU_BOX_APP = "_baiduboxapp";

    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static String buildUKey(SwanApp swanApp, SwanAppParam swanAppParam) {
        String readyUKey = readyUKey(swanApp, swanAppParam);

        // _fav_ukey is not among the filtered parameters, so a caller-supplied value survives
        // readyUKey and takes precedence over hashing.
        String ukey = SwanAppUrlUtils.getUrlField(readyUKey, UKEY_QUERY);
        if (TextUtils.isEmpty(ukey)) {
            // The hash covers the whole canonical URI, encoded as bytes in the platform default
            // charset.
            ukey = UKEY_BASE + SwanAppMD5Utils.toMd5(readyUKey.getBytes(), false);
        } else {
            try {
                ukey = Uri.decode(ukey);
            } catch (Exception e) {
                // A failure while decoding is logged and yields an empty key instead of an
                // exception.
                ukey = "";
                SwanAppLog.d("uKey", "uKey is invalid");
            }
        }

        return ukey;
    }

    public static String readyUKey(SwanApp swanApp, SwanAppParam swanAppParam) {
        // Returns null if either argument is null; later steps fall back to the bare page URI
        // whenever no parameters remain.
        if (swanApp == null || swanAppParam == null) {
            return null;
        }

        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(SchemeConfig.getSchemeHead());
        uriBuilder.authority(SWAN);
        uriBuilder.appendPath(swanApp.getAppId());
        // Unlike appendPath above, this keeps the page path as given, so its slashes stay path
        // separators instead of being escaped.
        uriBuilder.appendEncodedPath(swanAppParam.getPage());

        String queryString = swanAppParam.getParams();
        if (TextUtils.isEmpty(queryString)) {
            return uriBuilder.toString();
        }

        Set<String> deleteParams = new HashSet<>();
        deleteParams.add(BAIDU_BOX_APP);
        deleteParams.add(CALLBACK);

        queryString = SwanAppUrlUtils.deleteQueryParam(queryString, deleteParams);
        if (TextUtils.isEmpty(queryString)) {
            return uriBuilder.toString();
        }

        Map<String, String> queryMap = SwanAppUrlUtils.stringToMap(queryString);
        if (queryMap == null || queryMap.size() <= 0) {
            return uriBuilder.toString();
        }

        // Sorting by key makes the query independent of parameter order: b=2&a=1 and a=1&b=2 both
        // become a=1&b=2, giving the same key.
        SortedMap<String, String> sortParams = new TreeMap<>(queryMap);
        String sortQuery = SwanAppUrlUtils.mapToString(sortParams);
        // The sorted query is set as already encoded, so it is not escaped a second time.
        uriBuilder.encodedQuery(sortQuery);
        uriBuilder.build();

        return uriBuilder.toString();
    }
}
