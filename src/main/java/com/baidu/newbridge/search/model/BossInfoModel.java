/*
 * Holds one page of list results as plain data: three paging counters and a list of ListBean
 * entries. Each entry carries several identity and display strings, a CountNumBean of six totals
 * and a list of PartnerListInfoBean records. The types only store and return values through
 * getters and setters, with no checks or derived fields. Each field therefore keeps the Java
 * default, 0 or null, until a setter fills it. The nested classes are static, so any of them can
 * be built without an enclosing instance.
 */
package com.baidu.newbridge.search.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BossInfoModel implements KeepAttr {
    /**
     * total, page and size are stored as given; nothing here checks that page and size agree with
     * total or with the length of list.
     */
    private int total;
    private int page;
    private int size;
    /**
     * Stays null when never set, and the getter hands back the field itself, so callers must
     * null-check before iterating.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One result entry; highlightName is held apart from personName and nothing here derives one
     * from the other.
     */
    public static class ListBean implements KeepAttr {
        private String personId;
        /**
         * A plain int, so an entry without this value reads as 0, the same as a real zero.
         */
        private int rescore;
        private String personName;
        private String highlightName;
        /**
         * Null unless set; read its totals only after a null check.
         */
        private CountNumBean countNum;
        private String logo;
        private String entName;
        private String pid;
        private String positionTitle;
        /**
         * Elements hold the same five string field names as this entry (pid, personId, personName,
         * entName, logo) and no counts or score.
         */
        private List<PartnerListInfoBean> partnerListInfo;

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public int getRescore() {
            return rescore;
        }

        public void setRescore(int rescore) {
            this.rescore = rescore;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getHighlightName() {
            return highlightName;
        }

        public void setHighlightName(String highlightName) {
            this.highlightName = highlightName;
        }

        public CountNumBean getCountNum() {
            return countNum;
        }

        public void setCountNum(CountNumBean countNum) {
            this.countNum = countNum;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPositionTitle() {
            return positionTitle;
        }

        public void setPositionTitle(String positionTitle) {
            this.positionTitle = positionTitle;
        }

        public List<PartnerListInfoBean> getPartnerListInfo() {
            return partnerListInfo;
        }

        /**
         * Keeps the given list reference; no copy is made.
         */
        public void setPartnerListInfo(List<PartnerListInfoBean> partnerListInfo) {
            this.partnerListInfo = partnerListInfo;
        }

        /**
         * Only stores strings; it has no link back to the ListBean whose list holds it.
         */
        public static class PartnerListInfoBean implements KeepAttr {
            private String pid;
            private String personId;
            private String personName;
            private String entName;
            private String logo;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getPersonId() {
                return personId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getEntName() {
                return entName;
            }

            public void setEntName(String entName) {
                this.entName = entName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Six independent int totals with no sum or cross-check between them; partnerTotal is not
         * tied to the size of partnerListInfo by any code here.
         */
        public static class CountNumBean implements KeepAttr {
            private int asLegalPersonTotal;
            private int asShareholderTotal;
            private int asDirectorTotal;
            private int hasCompanyTotal;
            private int asHolderTotal;
            private int partnerTotal;

            public int getAsLegalPersonTotal() {
                return asLegalPersonTotal;
            }

            public void setAsLegalPersonTotal(int asLegalPersonTotal) {
                this.asLegalPersonTotal = asLegalPersonTotal;
            }

            public int getAsShareholderTotal() {
                return asShareholderTotal;
            }

            public void setAsShareholderTotal(int asShareholderTotal) {
                this.asShareholderTotal = asShareholderTotal;
            }

            public int getAsDirectorTotal() {
                return asDirectorTotal;
            }

            public void setAsDirectorTotal(int asDirectorTotal) {
                this.asDirectorTotal = asDirectorTotal;
            }

            public int getHasCompanyTotal() {
                return hasCompanyTotal;
            }

            public void setHasCompanyTotal(int hasCompanyTotal) {
                this.hasCompanyTotal = hasCompanyTotal;
            }

            public int getAsHolderTotal() {
                return asHolderTotal;
            }

            public void setAsHolderTotal(int asHolderTotal) {
                this.asHolderTotal = asHolderTotal;
            }

            public int getPartnerTotal() {
                return partnerTotal;
            }

            public void setPartnerTotal(int partnerTotal) {
                this.partnerTotal = partnerTotal;
            }
        }
    }
}
