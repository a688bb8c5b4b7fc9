/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.response;

import com.baidu.swan.pms.model.PMSPackage;

public class PMSUpdateCoreResponse {
    public PMSPackage framework;

    public PMSPackage extension;
}
