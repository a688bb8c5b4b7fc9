package com.baidu.newbridge.company.service.registered.model;

import com.baidu.newbridge.company.model.BranchInsuranceNumModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 工商注册信息的基本项
 */
public class RegisterInfoBasicModel implements KeepAttr {
    private String legalPerson;
    private boolean hasResume;
    private String personId;
    private String unifiedCode;
    private String startDate;
    private String openStatus;
    private String regCapital;
    private String paidinCapital;
    private String licenseNumber;
    private String orgNo;
    private String taxNo;
    private String qualification;
    private String entType;
    private String entScale;
    private String industry;
    private String district;
    private RegisterInsuranceInfo insuranceInfo;
    private BranchInsuranceNumModel branchInsuranceInfo;
    private String prevEntName;
    private String openTime;
    private String annualDate;
    private String authority;
    private String regAddr;
    private String scope;
    private int compNum;

    public String getLegalPerson() {
        return legalPerson;
    }

    public boolean isHasResume() {
        return hasResume;
    }

    public String getPersonId() {
        return personId;
    }

    public String getUnifiedCode() {
        return unifiedCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getPaidinCapital() {
        return paidinCapital;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getOrgNo() {
        return orgNo;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getQualification() {
        return qualification;
    }

    public String getEntType() {
        return entType;
    }

    public String getEntScale() {
        return entScale;
    }

    public String getIndustry() {
        return industry;
    }

    public String getDistrict() {
        return district;
    }

    public RegisterInsuranceInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    public BranchInsuranceNumModel getBranchInsuranceInfo() {
        return branchInsuranceInfo;
    }

    public String getPrevEntName() {
        return prevEntName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getAnnualDate() {
        return annualDate;
    }

    public String getAuthority() {
        return authority;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public String getScope() {
        return scope;
    }

    public int getCompNum() {
        return compNum;
    }
}
