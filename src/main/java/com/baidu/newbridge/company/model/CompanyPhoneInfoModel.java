package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CompanyPhoneInfoModel implements KeepAttr {
    private String entName;
    private CompanyPhoneInfoModel.SubModel aqcPhone;
    private CompanyPhoneInfoModel.SubModel xkbPhone;
    private int type;
    private String alikeDesc;
    private String alikeEntName;
    private String alikeIcon;
    private String alikeContent;
    private String alikePid;
    private String alikeEntLogo;
    private String alikeEntLogoWord;

    public String getEntName() {
        return entName;
    }

    public CompanyPhoneInfoModel.SubModel getAqcPhone() {
        return aqcPhone;
    }

    public CompanyPhoneInfoModel.SubModel getXkbPhone() {
        return xkbPhone;
    }

    public int getType() {
        return type;
    }

    public String getAlikeDesc() {
        return alikeDesc;
    }

    public String getAlikeEntName() {
        return alikeEntName;
    }

    public String getAlikeIcon() {
        return alikeIcon;
    }

    public String getAlikePid() {
        return alikePid;
    }

    public String getAlikeEntLogo() {
        return alikeEntLogo;
    }

    public String getAlikeEntLogoWord() {
        return alikeEntLogoWord;
    }

    public String getAlikeContent() {
        return alikeContent;
    }

    public static class SubModel implements KeepAttr {
        private List<CompanyInfoModel.PhoneInfoItem> list;
        private String count;

        public List<CompanyInfoModel.PhoneInfoItem> getList() {
            return list;
        }

        public void setList(List<CompanyInfoModel.PhoneInfoItem> list) {
            this.list = list;
        }

        public String getCount() {
            return count;
        }
    }
}
