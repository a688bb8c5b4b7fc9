package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossInfoModel implements KeepAttr {
    private BossInfoModel.PersonHeadModel personHead;
    private List<BossGroupItemModel> group;
    private List<BossPartnerModel> partner;
    private BossPartnerAbstractModel partnerAbstract;
    private List<BossMapListModel> map;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> labels;

    public BossInfoModel.PersonHeadModel getPersonHead() {
        return personHead;
    }

    public List<BossGroupItemModel> getGroup() {
        return group;
    }

    public List<BossPartnerModel> getPartner() {
        return partner;
    }

    public BossPartnerAbstractModel getPartnerAbstract() {
        return partnerAbstract;
    }

    public List<BossMapListModel> getMap() {
        return map;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getLabels() {
        return labels;
    }

    public static class PersonHeadModel implements KeepAttr {
        private String hid;
        private String personName;
        private String describe;
        private String logo;
        /**
         * 1 表示已监控
         */
        private int isMonitor;
        private int isIdentify;
        private int isSelf;
        private String userId;
        private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> labels;

        public int getIsMonitor() {
            return isMonitor;
        }

        public int getIsIdentify() {
            return isIdentify;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public String getUserId() {
            return userId;
        }

        public String getHid() {
            return hid;
        }

        public String getPersonName() {
            return personName;
        }

        public String getDescribe() {
            return describe;
        }

        public String getLogo() {
            return logo;
        }

        public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getLabels() {
            return labels;
        }
    }

    /**
     * 人物简介里提到的任职企业
     */
    public static class PersonIntroductionItem implements KeepAttr {
        private String name;
        private String pid;

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }
    }
}
