/*
 * Callback that takes a tab tag and returns a boolean answer.
 */
package com.baidu.crm.customui.tab;

public interface OnTabCheckListener {
    boolean onCheck(String tag);
}
