/*
 * Lets the user favorite or unfavorite the current swan page. It first resolves the page
 * parameters, then asks a helper whether the page is already favored, and after that sends an ADD
 * or DELETE request to the main process. The result comes back through a static callback table
 * keyed by action and unique key. The matching callback runs once and is then removed, so it must
 * be registered before the request goes out. On success it posts a pageFavorChange message to JS,
 * and it shows a toast on the UI thread when the helper's config allows toasts.
 */
package com.baidu.swan.facade.menu.favorite;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.event.message.SwanAppCommonMessage;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.menu.SwanAppMenuHelper;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.web.SwanWebModeController;
import com.baidu.swan.facade.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PageFavoriteManager {

    public static final String TAG = "PageFavoriteManager";
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    // js端的消息名称
    public static final String PAGE_FAVOR_CHANGE = "pageFavorChange";
    /**
     * Key in the JS payload whose value is VALUE_PAGE_FAVOR or VALUE_PAGE_UN_FAVOR, sent as
     * strings rather than booleans.
     */
    public static final String KEY_IS_PAGE_FAVOR = "isPageFavor";
    public static final String KEY_SLAVE_ID = "slaveId";
    public static final String PARAM_DATA_KEY = "data";
    public static final String VALUE_PAGE_UN_FAVOR = "0";
    public static final String VALUE_PAGE_FAVOR = "1";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_URL = "url";
    public static final String KEY_PARAMS = "params";

    /**
     * Shared by all instances and guarded by locking on the map itself. There is only one pending
     * callback per action and key pair, so a second registration for the same pair replaces the
     * first.
     */
    public static final Map<String, TypedCallback<Boolean>> CALLBACKS =
            new HashMap<String, TypedCallback<Boolean>>();

    /**
     * When set, this object becomes the ADD payload itself and is changed in place. The url field
     * is then not written, so the caller's own value stays.
     */
    public JSONObject mPageInfo;

    public PageFavoriteManager() {
    }

    public PageFavoriteManager(JSONObject info) {
        mPageInfo = info;
    }

    public static void addCallBack(String appKey, String action, TypedCallback<Boolean> callback) {
        // An empty key or action registers nothing, so a later notify for that pair finds no
        // callback.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(action)) {
            return;
        }

        synchronized (CALLBACKS) {
            CALLBACKS.put(getCallbackKey(appKey, action), callback);
        }
    }

    public static void notifyCallBacks(String appKey, String action, boolean isFavor) {
        // The callback runs while the lock is held and is removed afterwards. If it re-registers
        // the same pair, the lock lets it in again, and the new entry is then removed too.
        synchronized (CALLBACKS) {
            final String key = getCallbackKey(appKey, action);
            TypedCallback<Boolean> callback = CALLBACKS.get(key);
            if (callback != null) {
                callback.onCallback(isFavor);
                CALLBACKS.remove(key);
            }
        }
    }

    public static String getCallbackKey(String appKey, String action) {
        // For example, action "ADD" and key "k" give "ADD/k" where the file separator is "/".
        return action + File.separator + appKey;
    }

    public SwanApp getSwanApp() {
        return Swan.get().getApp();
    }

    /**
     * If the page is already favored, it reports true without sending a request. If there is no
     * current page, it returns and the callback is never invoked.
     */
    public void addFavorite(final TypedCallback<Boolean> callback) {
        final SwanAppPageParam pageParam = getPageParam();
        if (pageParam == null) {
            return;
        }

        isPageFavored(new TypedCallback<Boolean>() {
            @Override
            public void onCallback(Boolean isFavor) {
                if (isFavor) {
                    if (callback != null) {
                        callback.onCallback(true);
                    }
                } else {
                    addPageFavorite(pageParam, callback);
                }
            }
        });
    }

    public static SwanAppPageParam getPageParam() {
        SwanAppPageParam pageParam;
        // In web mode the current URL is used for both arguments. Otherwise the page comes from
        // the top fragment, and the method returns null when there is none.
        if (Swan.get().getApp().isWebModeStart()) {
            String curPageUrl = SwanWebModeController.getInstance().getCurPageUrl();
            pageParam = SwanAppPageParam.createObject(curPageUrl, curPageUrl);
        } else {
            SwanAppBaseFragment fragment = SwanAppController
                    .getInstance().getTopSwanAppFragment();

            if (fragment == null) {
                return null;
            }

            pageParam = fragment.getCurSwanAppPageParams();
        }
        return pageParam;
    }

    public static void isPageFavored(final TypedCallback<Boolean> callback) {
        SwanAppPageParam pageParam = getPageParam();
        // The page parameter may be null here and is passed on to the helper unchecked.
        SwanAppPageFavoriteHelper.isFavored(Swan.get().getApp(), pageParam, callback);
    }

    /**
     * Toggles the favorite state. The statistic event is logged right after the request is sent,
     * before its result is known.
     */
    private void addOrDeletePageFavorite(final SwanAppPageParam pageParam,
                                         final TypedCallback<Boolean> callback) {
        isPageFavored(new TypedCallback<Boolean>() {
            @Override
            public void onCallback(Boolean isFavor) {
                if (isFavor) {
                    deletePageFavorite(pageParam, callback);
                    SwanAppMenuHelper.doUBCEventStatistic("deletepagefavor");
                } else {
                    addPageFavorite(pageParam, callback);
                    SwanAppMenuHelper.doUBCEventStatistic("addpagefavor");
                }
            }
        });
    }

    final void addPageFavorite(SwanAppPageParam pageParam, final TypedCallback<Boolean> callback) {
        // Registering before sending ensures the response can find this callback under the same
        // key.
        final String appKey = SwanAppPageFavoriteHelper.buildUKey(getSwanApp(), pageParam);
        addCallBack(appKey, "ADD", new TypedCallback<Boolean>() {

            @Override
            public void onCallback(Boolean success) {
                if (success) {
                    // Only success notifies JS, but the caller's callback gets both outcomes after
                    // the toast is queued.
                    sendFavorStatusEventToMaster(true);
                    showToast(R.string.aiapps_single_page_fav);
                } else {
                    showToast(R.string.aiapps_single_page_fav_fail);
                }

                if (callback != null) {
                    callback.onCallback(success);
                }

            }
        });

        JSONObject favorPageParam = createAddPostParams(appKey, pageParam);
        SwanAppPageFavoriteHelper.sendFavoriteToMainProcess(appKey,
                "ADD", favorPageParam);

    }

    private JSONObject createAddPostParams(String appKey, SwanAppPageParam pageParam) {
        // Reusing mPageInfo means repeated adds on one instance overwrite its params, scheme and
        // app fields each time.
        JSONObject paramsObject = mPageInfo != null ? mPageInfo : new JSONObject();
        if (mPageInfo == null) {
            SwanAppJSONUtils.setValue(paramsObject, KEY_URL,
                    SwanAppPageFavoriteHelper.buildPathAndQuery(pageParam));
        }

        SwanAppJSONUtils.setValue(paramsObject, KEY_PARAMS, pageParam.getParams());

        String scheme = SwanAppPageFavoriteHelper.buildScheme(getSwanApp(),
                pageParam, "1201000700000000");
        SwanAppJSONUtils.setValue(paramsObject, "scheme", scheme);

        SwanAppLaunchInfo swanAppLaunchInfo = getSwanApp().getInfo();

        // Without launch info, the name, icon and description fields are left out of the payload.
        if (swanAppLaunchInfo != null) {
            SwanAppJSONUtils.setValue(paramsObject, "appName",
                    swanAppLaunchInfo.getAppTitle());
            SwanAppJSONUtils.setValue(paramsObject, "iconUrl",
                    swanAppLaunchInfo.getIconUrl());
            SwanAppJSONUtils.setValue(paramsObject, "appDesc",
                    swanAppLaunchInfo.getAppDescription());
        }

        return paramsObject;
    }


    final void deletePageFavorite(SwanAppPageParam pageParam,
                                  final TypedCallback<Boolean> callback) {
        final String appKey = SwanAppPageFavoriteHelper.buildUKey(getSwanApp(), pageParam);
        addCallBack(appKey, "DELETE", new TypedCallback<Boolean>() {

            @Override
            public void onCallback(Boolean success) {
                if (success) {
                    sendFavorStatusEventToMaster(false);
                    showToast(R.string.aiapps_cancel_single_page_fav);
                } else {
                    showToast(R.string.aiapps_cancel_single_page_fav_fail);
                }

                if (callback != null) {
                    callback.onCallback(success);
                }
            }
        });
        // DELETE carries no payload, and the key alone identifies the page.
        SwanAppPageFavoriteHelper.sendFavoriteToMainProcess(appKey,
                "DELETE", null);
    }

    public static void sendFavorStatusEventToMaster(boolean isPageFavor) {
        // The slave id tells JS which page view changed.
        String slaveId = SwanAppController.getInstance().getSlaveWebViewId();
        Map<String, String> param = new HashMap<String, String>();
        JSONObject data = new JSONObject();

        try {
            data.put(KEY_SLAVE_ID, slaveId);
            if (isPageFavor) {
                data.put(KEY_IS_PAGE_FAVOR, VALUE_PAGE_FAVOR);
            } else {
                data.put(KEY_IS_PAGE_FAVOR, VALUE_PAGE_UN_FAVOR);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged, and the message is still sent with whatever fields
            // were written.
            e.printStackTrace();
        }

        // The data object is sent as a serialized string under the "data" key.
        param.put(PARAM_DATA_KEY, data.toString());

        SwanAppCommonMessage message = new SwanAppCommonMessage(PAGE_FAVOR_CHANGE, param);
        SwanAppController.getInstance().sendJSMessage(message);
    }

    public void handleFavoriteAction(TypedCallback<Boolean> callback) {
        // Unlike addFavorite, a null page parameter is not checked here and is passed on.
        SwanAppPageParam pageParam = getPageParam();
        addOrDeletePageFavorite(pageParam, callback);
    }

    private Activity getActivity() {
        return Swan.get().getActivity();
    }

    final void showToast(int textId) {
        // The helper's config can silence every favorite toast, both for success and for failure.
        if (!SwanAppPageFavoriteHelper.getSwanPageFavorite().isShowToast()) {
            return;
        }

        // The toast is posted to the UI thread so this method can be called from the response
        // callbacks on any thread.
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UniversalToast.makeText(getSwanApp().getApplicationContext(), textId)
                        .setDuration(2).showToastBottom();
            }

        });
    }

}
