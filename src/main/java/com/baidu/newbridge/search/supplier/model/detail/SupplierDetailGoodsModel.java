package com.baidu.newbridge.search.supplier.model.detail;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SupplierDetailGoodsModel implements KeepAttr {
    private boolean pageLoadAll;
    private List<SupplierDetailGoodsItemModel> list;
    private int claimType;
    private int total;

    public boolean isPageLoadAll() {
        return pageLoadAll;
    }

    public List<SupplierDetailGoodsItemModel> getList() {
        return list;
    }

    public int getClaimType() {
        return claimType;
    }

    public void setClaimType(int claimType) {
        this.claimType = claimType;
    }

    public int getTotal() {
        return total;
    }
}
