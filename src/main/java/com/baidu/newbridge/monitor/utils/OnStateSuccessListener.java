/*
 * Callback interface reporting success with one boolean named isOpen.
 */
package com.baidu.newbridge.monitor.utils;

public interface OnStateSuccessListener {
    void onSuccess(boolean isOpen);
}
