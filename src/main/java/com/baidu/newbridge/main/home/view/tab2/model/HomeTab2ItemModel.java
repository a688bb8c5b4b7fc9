package com.baidu.newbridge.main.home.view.tab2.model;

import com.baidu.newbridge.main.home.model.HomeCompanyModel;
import com.baidu.newbridge.main.home.model.HomeFundCompanyModel;
import com.baidu.newbridge.main.home.model.HomeHotCompanyModel;
import com.baidu.newbridge.monitor.view.model.DynamicContentData;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 首页监控动态的一项：type 1 动态，2 感兴趣企业，3 热榜，4 空态图
 */
public class HomeTab2ItemModel implements KeepAttr {
    private int type;
    private DetailModel detail;

    public int getType() {
        return type;
    }

    public DetailModel getDetail() {
        return detail;
    }

    /**
     * 一项的详情（各 type 用到其中不同字段）
     */
    public static class DetailModel implements KeepAttr {
        private int curIndex;
        private String pid;
        private String personId;
        private String name;
        private String entLogo;
        private String entLogoWord;
        private String personLogo;
        private String changeDate;
        private String dataType;
        private int riskType;
        private String riskLevel;
        private String levelColor;
        private String fontColor;
        private String bgColor;
        private String imgUrl;
        private DynamicContentData dynamicContentData;
        private List<HomeCompanyModel> list;
        private List<HomeHotCompanyModel> compHotSearch;
        private List<HomeHotCompanyModel> personHotSearch;
        private List<HomeFundCompanyModel> latestFunding;
        private List<HomeFundCompanyModel> latestRegister;
        private List<HomeFundCompanyModel> latestClaim;

        public int getCurIndex() {
            return curIndex;
        }

        public void setCurIndex(int curIndex) {
            this.curIndex = curIndex;
        }

        public String getPid() {
            return pid;
        }

        public String getPersonId() {
            return personId;
        }

        public String getName() {
            return name;
        }

        public String getEntLogo() {
            return entLogo;
        }

        public String getEntLogoWord() {
            return entLogoWord;
        }

        public String getPersonLogo() {
            return personLogo;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public String getDataType() {
            return dataType;
        }

        public int getRiskType() {
            return riskType;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public String getLevelColor() {
            return levelColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public DynamicContentData getDynamicContentData() {
            return dynamicContentData;
        }

        public List<HomeCompanyModel> getList() {
            return list;
        }

        public List<HomeHotCompanyModel> getCompHotSearch() {
            return compHotSearch;
        }

        public List<HomeHotCompanyModel> getPersonHotSearch() {
            return personHotSearch;
        }

        public List<HomeFundCompanyModel> getLatestFunding() {
            return latestFunding;
        }

        public List<HomeFundCompanyModel> getLatestRegister() {
            return latestRegister;
        }

        public List<HomeFundCompanyModel> getLatestClaim() {
            return latestClaim;
        }
    }
}
