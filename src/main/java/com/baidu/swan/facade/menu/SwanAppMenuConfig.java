/*
 * Collects the ids of menu items to hide as keys in a SparseArray, then passes that array to a
 * menu adapter, which may edit it. Callers fill the array with removeMenuById and then call
 * getNeedRemoveList, which changes the same array in place and returns it.
 */
package com.baidu.swan.facade.menu;

import android.util.SparseArray;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

/**
 * 小程序菜单配置类
 */
@Autowired
@SuppressWarnings("PMD.UnusedPrivateField")
public class SwanAppMenuConfig {

    /**
     * These ids are used as SparseArray keys in the remove list, so each constant must stay
     * unique.
     */
    public static final int MENU_ITEM_ADD_TO_LAUNCHER = 35;
    public static final int MENU_ITEM_RESTART = 39;

    public static final int MENU_ITEM_CUSTOMER_SERVICE = 45;
    public static final int MENU_ITEM_SHARE = 4;
    public static final int MENU_ITEM_NIGHT_MODE = 5;

    public static final int MENU_ITEM_SETTING = 49;
    public static final int MENU_ITEM_MY_APPLET = 52;
    public static final int MENU_ITEM_ORDER = 53;
    public static final int MENU_ITEM_PAGE_FAVORITE = 101;
    public static final String DEFAULT_VALUE = "";

    @SuppressWarnings("PMD.BooleanGetMethodName")
    @Inject(force = false)
    public static ISwanAppMenuAdapter getAdapter() {
        // Each call returns a new no-op default, which leaves the list as it was.
        return new ISwanAppMenuAdapter.DefaultSwanAppMenuAdapterImpl();
    }

    /**
     * 获取需要移除的小程序菜单列表
     *
     * @param needRemoveList 需要移除的菜单id列表
     * @return 经适配器处理后的列表
     */
    public static SparseArray<String> getNeedRemoveList(SparseArray<String> needRemoveList) {
        // The adapter works on the caller's array rather than a copy, so the returned reference is
        // the argument itself.
        getAdapter().removeMenuItem(needRemoveList);
        return needRemoveList;
    }

    // 增加禁用按钮
    public static void removeMenuById(SparseArray<String> needRemoveList, int menuItemId) {
        // Only the key matters here: for example, removeMenuById(list, MENU_ITEM_SHARE) stores key
        // 4 with an empty value. Adding the same id twice overwrites that entry, so the list still
        // has one entry per id.
        needRemoveList.put(menuItemId, DEFAULT_VALUE);
    }
}
