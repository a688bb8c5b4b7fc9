package com.baidu.newbridge.monitor.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class AllMonitorModel implements IPageModel<AllMonitorModel.AllMonitorItemModel>, KeepAttr {
    private List<AllMonitorItemModel> list;
    private String total;

    public String getTotal() {
        return total;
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
    public List<AllMonitorItemModel> getPageDataList() {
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

    public static class AllMonitorItemModel implements KeepAttr {
        private String pid;
        private int objType;
        private String entLogo;
        private String entLogoWord;
        private String entName;
        private String legalPerson;
        private List<RiskLevelModel> riskLevel;
        private int hid;

        public String getPid() {
            return pid;
        }

        public int getObjType() {
            return objType;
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

        public String getLegalPerson() {
            return legalPerson;
        }

        public List<RiskLevelModel> getRiskLevel() {
            return riskLevel;
        }

        public int getHid() {
            return hid;
        }
    }

    public static class RiskLevelModel implements KeepAttr {
        private String name;
        private String num;
        private String levelColor;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getLevelColor() {
            return levelColor;
        }
    }
}
