/*
 * Receives a dialog's requests to advance or pause the display queue.
 */
package com.baidu.crm.customui.dialog;

/**
 * 规则中的Dialog的监听器
 */
public interface RuleDialogListener {
    void onDismiss(RuleDialog dialog);

    void onPause(RuleDialog dialog);
}
