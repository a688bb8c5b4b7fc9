package com.baidu.newbridge.main.home.view.move;

/**
 * 拖拽Gridview组件
 */
public abstract class OnMoveListener {

    /**
     * 进入当前区域
     */
    public void onMoveIn() {

    }

    /**
     * 离开当前区域
     */
    public void onMoveOut() {

    }

    /**
     * 开始拖动
     *
     * @param dragFromPostion 当前位置
     * @param data            当前数据
     */
    public void onStartDrag(int dragFromPostion, Object data) {

    }

    /**
     * 松手
     *
     * @param succeed         拖动成功
     * @param dragFromPostion 当前拖动元素下标
     * @param data            当前数据
     * @return 是否拦截drag事件
     */
    public boolean onStopDrag(boolean succeed, int dragFromPostion, Object data) {
        // Default answer. Its value is used only when the drop lands inside this target, where it
        // becomes the result of the release.
        return false;
    }

}
