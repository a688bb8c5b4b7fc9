package com.baidu.newbridge.view.typer;

/**
 * 打字机效果的进度回调；子类只覆盖关心的节点
 */
public abstract class OnTyperTextChangeListener {
    /**
     * 开始打字
     */
    public void onStart() {
    }

    /**
     * 每出一个字
     */
    public void onChange() {
    }

    /**
     * 全部打完
     */
    public void onFinish() {
    }

    /**
     * 中途被打断
     */
    public void onBreak() {
    }
}
