/*
 * Callback receiving an OAID, or null when none was obtained.
 */
package com.baidu.newbridge.utils.device;

public interface OnOAIDListener {
    void onGet(String oaid);
}
