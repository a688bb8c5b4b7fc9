package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PersonHoldModel implements KeepAttr {
    private String name;
    private String logo;
    private String entName;
    private String openStatus;
    private String proportionstr;
    private boolean indirect;
    private String pid;
    private boolean company;
    private String legalName;
    private String logoWord;
    private String proportion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public String getEntName() {
        return entName;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getProportionstr() {
        return proportionstr;
    }

    public boolean isIndirect() {
        return indirect;
    }

    public void setIndirect(boolean indirect) {
        this.indirect = indirect;
    }

    public String getPid() {
        return pid;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getProportion() {
        return proportion;
    }

    public static class PersonPathData implements KeepAttr {
        private boolean open;

        public boolean isOpen() {
            return open;
        }
    }
}
