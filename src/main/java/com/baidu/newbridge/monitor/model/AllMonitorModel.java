package com.baidu.newbridge.monitor.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class AllMonitorModel implements IPageModel<AllMonitorModel.AllMonitorItemModel>, KeepAttr {
    private List<AllMonitorItemModel> list;
    private int total;

    public int getTotal() {
        return total;
    }


    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<AllMonitorItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }



    public static class AllMonitorItemModel implements KeepAttr {
        private String pid;
        private int objType;
        private String entLogo;
        private String entLogoWord;
        private String entName;
        private String legalPerson;
        private List<RiskLevelModel> riskLevel;
        private String hid;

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

        public String getHid() {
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
