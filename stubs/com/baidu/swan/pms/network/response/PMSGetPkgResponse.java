/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.response;

import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.model.PMSPkgSub;
import java.util.List;
import com.baidu.swan.pms.model.PMSPlugin;

public class PMSGetPkgResponse {
    public PMSPackage framework;

    public PMSPackage pkgMain;

    public PMSPackage pkgTemplate;

    public PMSPackage extension;

    public List<PMSPkgSub> pkgSubList;

    public List<PMSPlugin> pkgDependentList;
}
