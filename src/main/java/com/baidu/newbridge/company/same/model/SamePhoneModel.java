package com.baidu.newbridge.company.same.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SamePhoneModel implements KeepAttr {
    private String compLogo;
    private String compLogoWord;
    private String compName;
    private OpenStatusInfo openStatusInfo;
    private String openStatus;
    private String personId;
    private String legalPerson;
    private String regCapital;
    private String startDate;
    private String pid;

    public String getCompLogo() {
        return compLogo;
    }

    public String getCompLogoWord() {
        return compLogoWord;
    }

    public String getCompName() {
        return compName;
    }

    public OpenStatusInfo getOpenStatusInfo() {
        return openStatusInfo;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getPersonId() {
        return personId;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getPid() {
        return pid;
    }

    /**
     * 经营状态标签：文字与字色、底色
     */
    public static class OpenStatusInfo implements KeepAttr {
        private String text;
        private String fontColor;
        private String bgColor;

        public String getText() {
            return text;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getBgColor() {
            return bgColor;
        }
    }
}
