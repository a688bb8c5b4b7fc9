/*
 * Builds a page-view tracking record each time a mini-program page is shown. It rebuilds a router
 * URI from the shown page's app id and current page parameters, then reads the page path and query
 * parameters out of it. The same pass produces two outputs: a rebuilt URL handed to the top
 * activity's path listener, and a parameter map sent as a "swan_view_screen" PV event. Which
 * activity is on top decides the listener used and the "fr" value. Any exception in this chain is
 * caught and printed, so a failed trace never reaches the caller.
 */
package com.baidu.newbridge.application.swan.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppLifecycleImpl;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.util.SwanAppUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@Service
@Singleton
public class SwanAppLifecycleImpl extends DefaultSwanAppLifecycleImpl {

    @Override
    public void onPageShow(String pageUrl) {
        try {
            // The current page parameters are turned into a page path that carries its own query
            // string, so the URI built below can be split into path and parameters.
            SwanAppPageParam swanAppPageParam = SwanAppUtils.getCurSwanAppPageParam();
            String swanUrl = SwanAppPageParam.buildPageWithParams(swanAppPageParam);
            String router = "aiqicha://open.app/swan/";
            Uri uri;
            String uriAppId = pageUrl;
            // A pageUrl that begins with this fixed id is cut down to just that id, so the URI and
            // the path cut below use only the id and drop whatever followed it.
            if (pageUrl.startsWith("WZaDzTwRzgjlmyGGX6eQF81wW0Mw0A17")) {
                uri = Uri.parse(router + "WZaDzTwRzgjlmyGGX6eQF81wW0Mw0A17" + "/" + swanUrl);
                uriAppId = "WZaDzTwRzgjlmyGGX6eQF81wW0Mw0A17";
            } else {
                uri = Uri.parse(router + pageUrl + "/" + swanUrl);
            }

            Set<String> argumentSet = uri.getQueryParameterNames();
            // The listener URL keeps the router path and ends in "?", for example
            // "<scheme>://open.app/swan/abc/pages/x?". If no parameter survives the loop, it stays
            // ending in "?".
            String host = uri.getScheme() + "://open.app" + uri.getPath() + "?";
            String pathAll = "";
            Map<String, String> keyValueParamMap = new HashMap<>();
            String path = uri.getPath();
            // Takes what follows the app id used in the URI and its "/". With path "/swan/abc/pages/x" and pageUrl "abc", the
            // index is 6 and 6+1+3=10, which gives "pages/x".
            String pagePath = path.substring(path.indexOf(uriAppId) + 1 + uriAppId.length());
            keyValueParamMap.put("$url", pagePath);//页面路径
            // The whole pageUrl is recorded as the app id here, not the shortened uriAppId.
            keyValueParamMap.put("swanAppId", pageUrl);
            HashMap shiYanModel = CommentConfigManger.getInstance().getShiYanModel();
            // The sid parameter is added only when the config map holds the "sid56" key.
            if (shiYanModel != null && shiYanModel.containsKey("sid56")) {
                keyValueParamMap.put("sid", String.valueOf(shiYanModel.get("sid56")));//公共参数 sid
            }

            if (argumentSet != null) {//如果有参数
                Iterator<String> it = argumentSet.iterator();
                String key;
                while (it.hasNext()) {
                    key = it.next();
                    // Keys starting with "__" are skipped completely, so they reach neither the
                    // listener URL nor the trace map.
                    if (key.startsWith("__")) {
                        continue;
                    }
                    // "fr" is left out of the listener URL but still goes into the trace map
                    // below, where the activity branches may overwrite it.
                    if (!StringUtil.isEquals("fr", key)) {//不需要fr
                        if (TextUtils.isEmpty(pathAll)) {
                            // getQueryParameter returns decoded values, and they are joined here
                            // after re-encoding.
                            pathAll = Uri.encode(key) + "=" + Uri.encode(uri.getQueryParameter(key));
                        } else {
                            pathAll = pathAll + "&" + Uri.encode(key) + "=" + Uri.encode(uri.getQueryParameter(key));
                        }
                    }
                    keyValueParamMap.put(key, uri.getQueryParameter(key));
                }

                host = host + pathAll;
            }
            // Only SwanActivity and MainFastActivity get a listener call or an fr override. For
            // any other top activity, only the trace is sent.
            Activity currentActivity = BaseFragActivity.getTopActivity();
            if (currentActivity instanceof SwanActivity) {
                SwanActivity swanActivity = (SwanActivity) currentActivity;
                OnSwanPathListener onSwanPathListener = swanActivity.getOnSwanPathListener();
                if (onSwanPathListener != null) {
                    onSwanPathListener.onChange(host);
                }
                String frKey = swanActivity.getFrKey();
                // An empty frKey keeps any "fr" taken from the query string.
                if (!TextUtils.isEmpty(frKey)) {
                    keyValueParamMap.put("fr", frKey);
                }
            } else if (currentActivity instanceof MainFastActivity) {
                MainActivity mainActivity = ((MainFastActivity) currentActivity).getMainActivity();
                if (mainActivity != null) {
                    OnSwanPathListener onSwanPathListener = mainActivity.getOnSwanPathListener();
                    if (onSwanPathListener != null) {
                        onSwanPathListener.onChange(host);
                    }
                }
                // Under MainFastActivity the source is always the home bottom tab, whatever fr the
                // query held.
                keyValueParamMap.put("fr", BusinessEntry.HOME_BOTTOM_BAR);
            }
            Map<String, Object> traceMap = new HashMap<>(keyValueParamMap);
            // The tracked event gets the page path under "url" instead of "$url". For example,
            // "pages/x" is sent as url=pages/x.
            Object url = traceMap.remove("$url");//埋点移除$url
            traceMap.put("url", url);
            UBCTrackUtils.tracePV(currentActivity, "swan_view_screen", traceMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
