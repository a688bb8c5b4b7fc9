/*
 * Handles page info that a mini-program posts, choosing a path by its type field. A "favorite"
 * type goes to a PageFavoriteManager built from the same JSON, and any other type falls back to
 * the parent implementation. The two favorite-result overrides pass their arguments unchanged to
 * SwanAppPageFavoriteHelper.
 */
package com.baidu.swan.facade.menu;

import com.baidu.pyramid.annotation.Service;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppPageInfo;
import com.baidu.swan.apps.page.model.SwanAppPageInfo;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.facade.menu.favorite.PageFavoriteManager;
import com.baidu.swan.facade.menu.favorite.SwanAppPageFavoriteHelper;

import org.json.JSONObject;

/**
 * 页面信息回调: setPageInfo
 */
@Service
public class SwanAppPageInfoImpl extends DefaultSwanAppPageInfo {
    @Override
    public void postPageInfo(SwanApp swanApp, JSONObject pageInfoJson) {
        // The model is parsed only to read the type; both branches receive the original JSON, not
        // the parsed object.
        SwanAppPageInfo pageInfo = new SwanAppPageInfo(pageInfoJson);
        switch (pageInfo.type) {
            // Only the exact string "favorite" takes the local path, and super is skipped for it.
            case "favorite":
                handleFavoriteAction(pageInfoJson);
                break;
            default:
                super.postPageInfo(swanApp, pageInfoJson);
                break;
        }
    }

    /**
     * 处理收藏页面/取消收藏页面
     * 收藏页面/取消收藏页面没有callback，直接使用{@link PageFavoriteManager#handleFavoriteAction}
     *
     * @param pageInfoJson JSONObject
     */
    public static void handleFavoriteAction(JSONObject pageInfoJson) {
        // A new manager is built on each call, so no favorite state is kept between calls to this
        // method.
        new PageFavoriteManager(pageInfoJson).handleFavoriteAction(null);
    }

    /**
     * 小程序页面收藏回调
     *
     * @param appKey       小程序信息
     * @param wvCbId       回调id
     * @param isSuccessful 是否收藏成功
     */
    @Override
    public void notifyFavoriteResultToSwanProcess(String appKey, String wvCbId, boolean isSuccessful) {
        // Delegates directly to the static helper, without using the instance state of this class.
        SwanAppPageFavoriteHelper.notifySwanProcess(appKey, wvCbId, isSuccessful);
    }

    @Override
    public void operateFavoriteInMainProcess(String appKey, String wvCbId, String errMsg) {
        SwanAppPageFavoriteHelper.operateInMainProcess(appKey, wvCbId, errMsg);
    }
}
