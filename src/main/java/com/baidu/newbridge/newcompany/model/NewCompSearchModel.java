package com.baidu.newbridge.newcompany.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class NewCompSearchModel implements IPageModel<NewCompSearchModel.ResultListBean>, KeepAttr {
    private List<ResultListBean> resultList;
    private String totalNumFound;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public String getTotalNumFound() {
        return totalNumFound;
    }


    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return toInt(totalNumFound);
    }

    @Override
    public List<ResultListBean> getPageDataList() {
        return resultList;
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

    public static class ResultListBean implements KeepAttr {
        private String entLogo;
        private String logoWord;
        private String entName;
        private String legalPerson;
        private String personId;
        private String validityFrom;
        private int isHkComp;
        private String regCap;
        private String personTitle;
        private List<NewCompSearchModel.HitReasonBean> hitReason;
        private String phoneInfo;
        private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabels;
        private String appJumpUrl;
        private String pid;
        private int isClaim;
        private String openStatus;

        public String getEntLogo() {
            return entLogo;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getEntName() {
            return entName;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getPersonId() {
            return personId;
        }

        public String getValidityFrom() {
            return validityFrom;
        }

        public int getIsHkComp() {
            return isHkComp;
        }

        public String getRegCap() {
            return regCap;
        }

        public String getPersonTitle() {
            return personTitle;
        }

        public List<NewCompSearchModel.HitReasonBean> getHitReason() {
            return hitReason;
        }

        public String getPhoneInfo() {
            return phoneInfo;
        }

        public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getNewLabels() {
            return newLabels;
        }

        public String getAppJumpUrl() {
            return appJumpUrl;
        }

        public String getPid() {
            return pid;
        }

        public int getIsClaim() {
            return isClaim;
        }

        public String getOpenStatus() {
            return openStatus;
        }
    }

    public static class HitReasonBean implements KeepAttr {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
