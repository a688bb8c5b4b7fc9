/*
 * Holds one page of results as plain data: paging counters plus a list of entries, where each
 * entry carries display strings, a block of six integer totals and a nested list of related
 * records. Every class here only stores what its setters receive and hands it back through its
 * getters, with no validation, no derived values and no defaults beyond Java's zero and null. The
 * outer model, each entry, its totals block and each related record all implement KeepAttr, so the
 * whole tree shares that type.
 */
package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class BossInfoModel implements KeepAttr {

    /**
     * The paging counters are independent ints; nothing here checks that page and size agree with
     * total or with the length of list, and each stays 0 until set.
     */
    private int total;
    private int page;
    private int size;
    /**
     * Stored and returned as the same reference, not a copy, so a caller that changes the returned
     * list changes this model; null until setList is called.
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One result entry; its fields are filled only through setters and read back unchanged.
     */
    public static class ListBean implements KeepAttr {

        /**
         * Null until set, so a caller reading totals from an entry must handle a missing block.
         */
        private CountNumBean countNum;
        private String logo;
        private String entName;
        private String pid;
        private String positionTitle;
        private String personId;
        private String personName;
        /**
         * Plain int with no range check; 0 when never set.
         */
        private int rescore;
        /**
         * Kept apart from personName; nothing in this class derives one from the other, so each
         * must be set on its own.
         */
        private String highlightName;
        /**
         * Stored and returned by reference like the outer list; it may be null or empty.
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

        public void setPartnerListInfo(List<PartnerListInfoBean> partnerListInfo) {
            this.partnerListInfo = partnerListInfo;
        }

        /**
         * Six independent counters, each 0 by default; none is computed from the others or from
         * partnerListInfo, so partnerTotal need not match that list's size.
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

        /**
         * Repeats the identity and display fields of ListBean (personId, personName, logo,
         * entName, pid) but has no totals, score or nested list, so a related record cannot carry
         * further related records.
         */
        public static class PartnerListInfoBean implements KeepAttr {

            private String personId;
            private String personName;
            private String logo;
            private String entName;
            private String pid;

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
    }
}
