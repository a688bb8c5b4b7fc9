/*
 * Callback for the result of opening a person's risk page: either it opened, or there is an error
 * message.
 */
package com.baidu.newbridge.boss.risk.utils;

public interface OnOpenListener {

    void onOpen();

    void onError(String msg);
}
