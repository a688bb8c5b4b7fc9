package com.baidu.newbridge.location.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

import java.io.Serializable;
import java.util.List;

public class MapRangeModel implements IPageModel<MapRangeModel.ListBean>, KeepAttr {
    private String range;
    private int page;
    private int total;
    private String charts;
    private List<ListBean> list;
    private SVipLimitModel limitForward;

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCharts(String charts) {
        this.charts = charts;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }


    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<ListBean> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }



    public static class ListBean implements KeepAttr, Serializable {
        private double lat;
        private double lon;
        private String entLogo;
        private String logoWord;
        private String entName;
        private String personTitle;
        private String legalPerson;
        private String startDate;
        private String regCap;
        private String regAddr;
        private String industryCode1;
        private String distance;
        private int isHkComp;
        private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels;
        private String appJumpUrl;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getEntLogo() {
            return entLogo;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getEntName() {
            return entName;
        }

        public String getPersonTitle() {
            return personTitle;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getRegCap() {
            return regCap;
        }

        public String getRegAddr() {
            return regAddr;
        }

        public String getIndustryCode1() {
            return industryCode1;
        }

        public String getDistance() {
            return distance;
        }

        public int getIsHkComp() {
            return isHkComp;
        }

        public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getNewLabels() {
            return newLabels;
        }

        public String getAppJumpUrl() {
            return appJumpUrl;
        }
    }
}
