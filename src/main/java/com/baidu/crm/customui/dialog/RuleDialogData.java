package com.baidu.crm.customui.dialog;

/**
 * 规则弹窗传递的数据类
 */
public class RuleDialogData {
}
