/*
 * Single-method callback passing an Object value and a boolean flag.
 */
package com.baidu.newbridge;

public interface ValueChangeListener {
    public abstract void onValueChanged(Object obj, boolean z);
}
