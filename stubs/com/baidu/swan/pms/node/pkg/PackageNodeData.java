/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.node.pkg;

import com.baidu.swan.pms.model.PMSSoLib;
import java.util.Collection;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.pms.model.PMSPackage;

public class PackageNodeData {
    public PMSPackage core;

    public PMSPackage game;

    public PMSPackage extension;

    public Collection<PMSSoLib> soLibs;

    public Collection<PMSPlugin> ddlLibs;
}
