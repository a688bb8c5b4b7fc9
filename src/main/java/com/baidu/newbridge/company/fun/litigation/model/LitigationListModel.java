package com.baidu.newbridge.company.fun.litigation.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class LitigationListModel implements IPageModel<LitigationItemModel>, KeepAttr {
    private List<LitigationItemModel> list;
    private String entName;
    private String limitStatus;
    private String total;
    private List<LitigationStatisticsMainInfo> mainPrincipalInfo;
    private List<String> suedReason;
    private List<String> sueReason;
    private String suePercent;
    private String suedPercent;
    private String otherPercent;
    private String mainTypeCount;
    private String mainType;
    private String mainTypePercent;

    public String getEntName() {
        return entName;
    }

    public String getLimitStatus() {
        return limitStatus;
    }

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

    public String getMainType() {
        return mainType;
    }

    public String getMainTypePercent() {
        return mainTypePercent;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return toInt(total);
    }

    @Override
    public List<LitigationItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
