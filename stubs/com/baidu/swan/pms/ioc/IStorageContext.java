/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.ioc;

import com.baidu.swan.utils.ISwanSharedPrefs;

public interface IStorageContext {
    ISwanSharedPrefs createKV(String family);
}
