package com.baidu.crm.customui.scrollview;

/**
 * OnScrollTouchListener
 */
public interface OnScrollTouchListener {
    /**
     * scroll view 的触摸事件
     *
     * @param action 触摸类型
     */
    public void onTouch(int action);
}
