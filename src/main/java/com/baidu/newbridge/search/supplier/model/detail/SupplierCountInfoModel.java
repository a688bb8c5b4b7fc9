/*
 * Holds four integer values under the same names as SupplierCountInfo, each with a plain getter
 * and setter.
 */
package com.baidu.newbridge.search.supplier.model.detail;

import com.baidu.newbridge.utils.KeepAttr;

public class SupplierCountInfoModel implements KeepAttr {

    /**
     * Fields left unset read as 0, Java's default for int fields, so a zero can mean either unset
     * or a real zero.
     */
    private int aqc, b2b, gds, qf;

    public int getAqc() {
        return this.aqc;
    }

    public int getB2b() {
        return this.b2b;
    }

    public int getGds() {
        return this.gds;
    }

    public int getQf() {
        return this.qf;
    }

    public void setAqc(int aqc) {
        this.aqc = aqc;
    }

    public void setB2b(int b2b) {
        this.b2b = b2b;
    }

    public void setGds(int gds) {
        this.gds = gds;
    }

    public void setQf(int qf) {
        this.qf = qf;
    }

}
