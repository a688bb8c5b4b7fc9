/*
 * Holds two risk counts and a jump URL string, each a public field with a getter and setter that
 * store and return it unchanged.
 */
package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.utils.KeepAttr;

public class BigCardRiskModel implements KeepAttr {
    /**
     * Counts read 0 when never set, and negative values are not rejected.
     */
    public int selfRiskTotal;
    public int unionRiskTotal;
    public String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getSelfRiskTotal() {
        return selfRiskTotal;
    }

    public int getUnionRiskTotal() {
        return unionRiskTotal;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSelfRiskTotal(int selfRiskTotal) {
        this.selfRiskTotal = selfRiskTotal;
    }

    public void setUnionRiskTotal(int unionRiskTotal) {
        this.unionRiskTotal = unionRiskTotal;
    }
}
