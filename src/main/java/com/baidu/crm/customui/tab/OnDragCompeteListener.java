package com.baidu.crm.customui.tab;

/**
 * 拖动拖拽完成之后的回调接口
 */
public interface OnDragCompeteListener {

    /**
     * 拖拽完成之后回调fragment_tag标记
     */
    void onDrag(String index);

    /**
     * 拖拽动画开始回调
     */
    void onExplodeStart(String indexTag);

    /**
     * 拖拽动画结束
     */
    void onExplodeEnd(String indexTag);
}
