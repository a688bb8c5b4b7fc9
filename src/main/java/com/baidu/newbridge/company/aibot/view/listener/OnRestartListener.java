/*
 * Callback with no arguments that asks its listener to restart.
 */
package com.baidu.newbridge.company.aibot.view.listener;

public interface OnRestartListener {

    void onRestart();
}
