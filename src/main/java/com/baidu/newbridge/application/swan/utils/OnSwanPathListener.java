package com.baidu.newbridge.application.swan.utils;

/**
 * @Description 接受小程序变化监听
 */
public interface OnSwanPathListener {
    /**
     * 监听小程序路径变化
     *
     * @param path
     */
    void onChange(String path);
}
