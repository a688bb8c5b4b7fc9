package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossInfoModel implements KeepAttr {
    private BossInfoModel.PersonHeadModel personHead;
    private List<BossGroupItemModel> group;
    private List<BossPartnerModel> partner;
    private BossPartnerAbstractModel partnerAbstract;
    private String map;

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

    public String getMap() {
        return map;
    }

    public static class PersonHeadModel implements KeepAttr {
        private String hid;
        private String personName;
        private String describe;
        private String logo;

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
    }
}
