/*
 * Callback interface that receives one boolean state through onChange.
 */
package com.baidu.newbridge.monitor.utils;

public interface OnStateChangeListener {
    void onChange(boolean state);
}
