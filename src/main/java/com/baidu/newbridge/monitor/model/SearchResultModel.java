/*
 * Search result page with a list of SearchResultItemModel that implements PagedList with fixed
 * answers. getPageDataList() returns the same list as getList(). The count and page number are
 * always 0, and isPageLoadAll() is always true, so each result is reported as one complete page.
 * Each item carries enterprise and person identifiers, monitor flags and hit reasons.
 */
package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.PagedList;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SearchResultModel implements KeepAttr, PagedList<SearchResultModel.SearchResultItemModel> {

    private List<SearchResultItemModel> list;

    public List<SearchResultItemModel> getList() {
        return list;
    }

    /**
     * Returns the raw, unparameterised list, the same reference getList() returns (null if unset).
     */
    @Override
    public List getPageDataList() {
        return list;
    }

    public void setList(List<SearchResultItemModel> list) {
        this.list = list;
    }

    /**
     * Always 0, whatever the list size.
     */
    @Override
    public int getAllListCount() {
        return 0;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    /**
     * Always true, so paging reports no further pages for this model.
     */
    @Override
    public boolean isPageLoadAll() {
        return true;
    }

    /**
     * One search hit; the integer flags isMonitor and personIsMonitor are read as booleans by
     * isMonitor() and isPersonMonitor().
     */
    public static class SearchResultItemModel implements KeepAttr {

        private String entLogo;
        private String entName;
        private String hid;
        private String openStatus;
        private String logoWord;
        private String personId;
        private String pid;
        private String legalPerson;
        private int isMonitor;
        private int personIsMonitor;
        /**
         * Each entry is a TreeMap, so its keys iterate in sorted order.
         */
        private ArrayList<TreeMap<String, String>> hitReason;

        public String getEntLogo() {
            return entLogo;
        }

        public String getEntName() {
            return entName;
        }

        public String getHid() {
            return hid;
        }

        public ArrayList<TreeMap<String, String>> getHitReason() {
            return hitReason;
        }

        public int getIsMonitor() {
            return isMonitor;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLogoWord() {
            return logoWord;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public String getPersonId() {
            return personId;
        }

        public int getPersonIsMonitor() {
            return personIsMonitor;
        }

        public String getPid() {
            return pid;
        }

        /**
         * True only for exactly 1; for example 0 or 2 gives false, while getIsMonitor() still
         * returns the raw value.
         */
        public boolean isMonitor() {
            return isMonitor == 1;
        }

        /**
         * Same rule for the person flag: only 1 counts as monitored.
         */
        public boolean isPersonMonitor() {
            return personIsMonitor == 1;
        }

        public void setEntLogo(String entLogo) {
            this.entLogo = entLogo;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public void setHitReason(ArrayList<TreeMap<String, String>> hitReason) {
            this.hitReason = hitReason;
        }

        public void setIsMonitor(int isMonitor) {
            this.isMonitor = isMonitor;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setLogoWord(String logoWord) {
            this.logoWord = logoWord;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setPersonIsMonitor(int personIsMonitor) {
            this.personIsMonitor = personIsMonitor;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

    }

}
