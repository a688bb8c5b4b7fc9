/*
 * A callback interface with one method, onShow, that takes no arguments.
 */
package com.baidu.newbridge.company.aibot.view.input;

public interface OnSugListShowListener {

    void onShow();
}
