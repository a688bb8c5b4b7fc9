package com.baidu.newbridge.company.service.registered.model;

import com.baidu.newbridge.company.model.RiskLimitModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BaseRegisterHistoryModel implements KeepAttr {
    private RiskLimitModel limitForward;
    private RegisterNormal entName;
    private Legal legal;
    private RegisterNormal regCapital;
    private RegisterNormal regAddr;
    private RegisterNormal scope;
    private List<Fact> facts;

    public RiskLimitModel getLimitForward() {
        return limitForward;
    }

    public RegisterNormal getEntName() {
        return entName;
    }

    public Legal getLegal() {
        return legal;
    }

    public RegisterNormal getRegCapital() {
        return regCapital;
    }

    public RegisterNormal getRegAddr() {
        return regAddr;
    }

    public RegisterNormal getScope() {
        return scope;
    }

    public List<Fact> getFacts() {
        return facts;
    }
}
