/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.master.isolation;

import com.baidu.swan.apps.core.master.isolation.data.HitResult;

public interface ISelectCallback<T> {
    void onSelect(HitResult result, T bean);
}
