/*
 * Generic two-argument callback that receives both values in one call.
 */
package com.baidu.newbridge;

public interface BiCallback<T1, T2> {
    void onCallback(T1 first, T2 second);
}
