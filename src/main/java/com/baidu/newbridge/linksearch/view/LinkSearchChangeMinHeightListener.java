/*
 * Callback fired when the top area is hidden or expanded.
 */
package com.baidu.newbridge.linksearch.view;

public interface LinkSearchChangeMinHeightListener {

    /**
     * 顶部区域隐藏或者展开
     *
     * @param isFiexd
     */
    void onChangeListener(boolean isFiexd);
}
