package com.baidu.newbridge.search.risk.model;

import java.util.List;

import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.utils.KeepAttr;

public class RiskScanListItemModel implements KeepAttr {
    private String entName;
    private String entLogo;
    private String entLogoWord;
    private RiskModel riskData;
    private String pid;
    private String highlightName;
    private String personName;
    private String logo;
    private String logoWord;
    private String personId;
    private List<RiskScanIntelModel> intelData;
    private boolean dishonest;

    public String getEntName() {
        return entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public RiskModel getRiskData() {
        return riskData;
    }

    public String getPid() {
        return pid;
    }

    public String getHighlightName() {
        return highlightName;
    }

    public String getPersonName() {
        return personName;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getPersonId() {
        return personId;
    }

    public List<RiskScanIntelModel> getIntelData() {
        return intelData;
    }

    public boolean isDishonest() {
        return dishonest;
    }
}
