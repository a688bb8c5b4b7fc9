package com.baidu.newbridge.view.speech;

/**
 * 按住说话的触摸过程：按下、移动、移出/移回取消区、抬起、取消与单击；子类只覆盖关心的节点
 */
public abstract class OnTouchMoveListener {
    public void onDown(float x, float y) {
    }

    /**
     * 每次移动都会回调
     */
    public void onMove(float x, float y) {
    }

    /**
     * 手指从取消区移回
     */
    public void onInSize(float x, float y) {
    }

    /**
     * 手指移入取消区
     */
    public void onOutSize(float x, float y) {
    }

    public void onUp(float x, float y) {
    }

    public void onCancel(float x, float y) {
    }

    public void onClick() {
    }
}
