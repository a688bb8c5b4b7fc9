package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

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

    /**
     * 持股路径
     */
    private List<PersonPathData> pathData;

    public List<PersonPathData> getPathData() {
        return pathData;
    }

    /**
     * 一条持股路径：路径占比与路径上的各家企业；open 为展开状态，只在内存里
     */
    public static class PersonPathData implements KeepAttr {
        private transient boolean open;
        private String pathpercent;
        private List<PersonPathList> pathList;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getPathpercent() {
            return pathpercent;
        }

        public List<PersonPathList> getPathList() {
            return pathList;
        }
    }

    /**
     * 路径上的一家企业及持股比例
     */
    public static class PersonPathList implements KeepAttr {
        private String investComp;
        private String pid;
        private float percent;

        public String getInvestComp() {
            return investComp;
        }

        public String getPid() {
            return pid;
        }

        public float getPercent() {
            return percent;
        }
    }
}
