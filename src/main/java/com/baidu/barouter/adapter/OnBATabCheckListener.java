/*
 * Decides before a switch whether to hold it back, and can resume it later through result.
 */
package com.baidu.barouter.adapter;

public interface OnBATabCheckListener {
    boolean isInterrupt(String tag, OnCheckResultListener result);
}
