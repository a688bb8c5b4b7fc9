/*
 * Reports the end of an initialization that onInit left pending.
 */
package com.baidu.crm.customui.dialog;

/**
 * 规则弹窗 初始化回调接口
 */
public interface RuleDialogInitListener {

    void onSuccess();

    void onFail();
}
