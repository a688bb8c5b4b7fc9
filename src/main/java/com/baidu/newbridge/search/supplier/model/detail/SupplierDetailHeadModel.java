package com.baidu.newbridge.search.supplier.model.detail;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SupplierDetailHeadModel implements KeepAttr {
    private int claimType;
    private List<SupplierDetailCompanyModel> claimEntList;
    private String district;
    private String entLogo;
    private String entLogoWord;
    private String entName;
    private List<String> mainWord;

    public int getClaimType() {
        return claimType;
    }

    public List<SupplierDetailCompanyModel> getClaimEntList() {
        return claimEntList;
    }

    public String getDistrict() {
        return district;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getEntName() {
        return entName;
    }

    public List<String> getMainWord() {
        return mainWord;
    }
}
