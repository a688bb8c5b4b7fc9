/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.response;

import java.util.List;
import com.baidu.swan.pms.model.PMSPkgMain;
import com.baidu.swan.pms.model.PMSPkgTemplate;

/**
 * The package server's answer to a package list request.
 */
public class PMSGetPkgListResponse {

    /**
     * One app of the answer.
     */
    public static class Item {
        public String bundleId;

        public PMSPkgMain pkgMain;

        public PMSPkgTemplate pkgTemplate;
    }

    public List<PMSGetPkgListResponse.Item> pkgList;
}
