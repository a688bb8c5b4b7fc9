/*
 * Callback that reports whether the number input is valid after it changes.
 */
package com.baidu.newbridge.search.normal.condition.listener;

public interface OnNumberEditChangeListener {
    void onChange(boolean isValid);
}
