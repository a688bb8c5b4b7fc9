/*
 * Holds the brand and category option strings as two lists with plain getters and setters; both
 * start null, and each setter stores the passed list itself, so later changes to that list show
 * through.
 */
package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class SupplierDetailOptionsModel implements KeepAttr {
    private List<String> brandOpts;
    private List<String> cateOpts;

    public List<String> getBrandOpts() {
        return brandOpts;
    }

    public List<String> getCateOpts() {
        return cateOpts;
    }

    public void setBrandOpts(List<String> brandOpts) {
        this.brandOpts = brandOpts;
    }

    public void setCateOpts(List<String> cateOpts) {
        this.cateOpts = cateOpts;
    }
}
