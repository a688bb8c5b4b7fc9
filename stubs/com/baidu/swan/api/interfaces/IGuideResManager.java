/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import java.util.List;

public interface IGuideResManager {
    List<String> getPackageNames();

    void processPackageInfo(String str);
}
