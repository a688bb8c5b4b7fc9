package com.baidu.newbridge.company.fun.litigation.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class LitigationItemModel implements KeepAttr {
    private int oppositeType;
    private String oppositeId;
    private String oppositeLogoWord;
    private String oppositeLogo;
    private String oppositeName;
    private String oppositeStatus;
    private String oppositeNewLable;
    private List<String> relation;
    private int suedCount;
    private int sueCount;
    private int otherCount;
    private List<String> mainReason;
    private String mainType;
    private int caseCount;

    public int getOppositeType() {
        return oppositeType;
    }

    public String getOppositeId() {
        return oppositeId;
    }

    public String getOppositeLogoWord() {
        return oppositeLogoWord;
    }

    public String getOppositeLogo() {
        return oppositeLogo;
    }

    public String getOppositeName() {
        return oppositeName;
    }

    public String getOppositeStatus() {
        return oppositeStatus;
    }

    public String getOppositeNewLable() {
        return oppositeNewLable;
    }

    public List<String> getRelation() {
        return relation;
    }

    public int getSuedCount() {
        return suedCount;
    }

    public int getSueCount() {
        return sueCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public List<String> getMainReason() {
        return mainReason;
    }

    public String getMainType() {
        return mainType;
    }

    public int getCaseCount() {
        return caseCount;
    }
}
