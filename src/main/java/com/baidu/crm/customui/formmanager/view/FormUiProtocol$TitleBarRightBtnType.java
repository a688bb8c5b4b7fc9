/*
 * Lists the three kinds of action button a title bar can show on its right.
 */
package com.baidu.crm.customui.formmanager.view;

/**
 * 标题栏，右侧按钮的类型
 */
public enum FormUiProtocol$TitleBarRightBtnType {
    NEXT_STEP,
    COMMIT,
    SAVE_AND_FINISH
}
