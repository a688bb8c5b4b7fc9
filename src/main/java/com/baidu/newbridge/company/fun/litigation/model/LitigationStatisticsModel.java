package com.baidu.newbridge.company.fun.litigation.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class LitigationStatisticsModel implements KeepAttr {
    private String total;
    private List<LitigationStatisticsMainInfo> mainPrincipalInfo;
    private List<String> suedReason;
    private List<String> sueReason;
    private String suePercent;
    private String suedPercent;
    private String otherPercent;
    private String mainTypeCount;
    private List<String> mainType;
    private String mainTypePercent;

    public String getTotal() {
        return total;
    }

    public List<LitigationStatisticsMainInfo> getMainPrincipalInfo() {
        return mainPrincipalInfo;
    }

    public List<String> getSuedReason() {
        return suedReason;
    }

    public List<String> getSueReason() {
        return sueReason;
    }

    public String getSuePercent() {
        return suePercent;
    }

    public String getSuedPercent() {
        return suedPercent;
    }

    public String getOtherPercent() {
        return otherPercent;
    }

    public String getMainTypeCount() {
        return mainTypeCount;
    }

    public List<String> getMainType() {
        return mainType;
    }

    public String getMainTypePercent() {
        return mainTypePercent;
    }
}
