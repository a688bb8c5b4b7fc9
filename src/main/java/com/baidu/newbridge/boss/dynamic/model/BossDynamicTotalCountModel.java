/*
 * Holds two integer counts, selfIntel and unionIntel, with plain getters and setters; each is 0
 * until it is set.
 */
package com.baidu.newbridge.boss.dynamic.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossDynamicTotalCountModel implements KeepAttr {
    private int selfIntel;
    private int unionIntel;

    public int getSelfIntel() {
        return selfIntel;
    }

    public void setSelfIntel(int selfIntel) {
        this.selfIntel = selfIntel;
    }

    public int getUnionIntel() {
        return unionIntel;
    }

    public void setUnionIntel(int unionIntel) {
        this.unionIntel = unionIntel;
    }

}
