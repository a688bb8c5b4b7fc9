package com.baidu.newbridge.location.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class MapRangeModel implements IPageModel<MapRangeModel.ListBean>, KeepAttr {
    private String range;
    private int page;
    private String total;
    private String charts;
    private List<ListBean> list;
    private String limitForward;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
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

    public String getLimitForward() {
        return limitForward;
    }


    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return toInt(total);
    }

    @Override
    public List<ListBean> getPageDataList() {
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

    public static class ListBean implements KeepAttr {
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
