/*
 * Describes the page-favorite feature used by the menu: two flags for showing the favorite panel
 * and a result toast, plus add, delete and lookup calls that report a Boolean through a
 * TypedCallback. The nested default turns off both displays and never calls any callback.
 */
package com.baidu.swan.facade.menu.favorite;

import com.baidu.swan.apps.page.model.SwanAppPageInfo;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * 小程序页面收藏能力
 */
public interface ISwanAppPageFavorite {

    class DefaultSwanAppPageFavoriteImpl implements ISwanAppPageFavorite {

        @Override
        public boolean isShowPageFavorite() {
            return false;
        }

        @Override
        public boolean isShowToast() {
            return false;
        }

        @Override
        public void addFavorite(String id, SwanAppPageInfo pageInfo, TypedCallback<Boolean> callback) {
        }

        @Override
        public void deleteFavorite(String id, TypedCallback<Boolean> callback) {
        }

        /**
         * Callers get no answer from this default, not even false.
         */
        @Override
        public void isFavored(String id, TypedCallback<Boolean> callback) {
        }
    }

    /**
     * 是否展示页面收藏弹层
     *
     * @return true-展示
     */
    boolean isShowPageFavorite();

    /**
     * 是否展示收藏结果提示
     */
    boolean isShowToast();

    /**
     * 添加某个收藏
     */
    void addFavorite(String appKey, SwanAppPageInfo pageInfo, TypedCallback<Boolean> callback);

    /**
     * 删除某个收藏
     */
    void deleteFavorite(String appKey, TypedCallback<Boolean> callback);


    /**
     * 查询是否为收藏的小程序
     */
    void isFavored(String appKey, TypedCallback<Boolean> callback);
}
