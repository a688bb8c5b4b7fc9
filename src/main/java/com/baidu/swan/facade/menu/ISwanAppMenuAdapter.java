/*
 * Lets a host hide mini-program menu items by removing ids from a SparseArray; the nested default
 * leaves the array unchanged.
 */
package com.baidu.swan.facade.menu;

import android.util.SparseArray;

/**
 * 小程序菜单适配器接口
 */
public interface ISwanAppMenuAdapter {

    class DefaultSwanAppMenuAdapterImpl implements ISwanAppMenuAdapter {
        @Override
        public void removeMenuItem(SparseArray<String> needRemoveList) {
        }
    }

    /**
     * 删除移除列表里对应id的菜单选项
     *
     * @param needRemoveList 需要移除的菜单id列表
     */
    void removeMenuItem(SparseArray<String> needRemoveList);
}
