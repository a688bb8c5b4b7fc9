/*
 * Holds a suggestion response: a query string and a list of ResultBean entries. Each ResultBean is
 * itself a SearchSuggestModel whose display getters read its mark fields. Because of that,
 * convertModel only has to widen the list type so the entries can go to code that consumes
 * SearchSuggestModel lists.
 */
package com.baidu.newbridge.search.model.brand;

import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandSuggestModel implements KeepAttr {
    private String q;
    private List<ResultBean> queryList;

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public List<ResultBean> getQueryList() {
        return queryList;
    }

    public void setQueryList(List<ResultBean> queryList) {
        this.queryList = queryList;
    }

    /**
     * Reads its argument, not the queryList field, and returns null or empty input as a new empty
     * list. The result is a new list that holds the same bean objects in the same order, now typed
     * as SearchSuggestModel.
     */
    public List<SearchSuggestModel> convertModel(List<ResultBean> queryList) {
        List<SearchSuggestModel> newlist = new ArrayList<>();
        if (ListUtil.isEmpty(queryList)) {
            return newlist;
        }

        SearchSuggestModel m;
        for (ResultBean bean : queryList) {
            m = bean;
            newlist.add(m);
        }

        return newlist;
    }

    /**
     * Answers the SearchSuggestModel getters from its own fields: name from markName, icon from
     * markLogo and logo text from markLogoWord.
     */
    public static class ResultBean extends SearchSuggestModel implements KeepAttr {
        private String appDetailUrl;
        private String detailUrl;
        private String markLogo;
        private String markLogoWord;
        private String markName;

        public String getAppDetailUrl() {
            return appDetailUrl;
        }

        public void setAppDetailUrl(String appDetailUrl) {
            this.appDetailUrl = appDetailUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getMarkLogo() {
            return markLogo;
        }

        public void setMarkLogo(String markLogo) {
            this.markLogo = markLogo;
        }

        public String getMarkLogoWord() {
            return markLogoWord;
        }

        public void setMarkLogoWord(String markLogoWord) {
            this.markLogoWord = markLogoWord;
        }

        public String getMarkName() {
            return markName;
        }

        public void setMarkName(String markName) {
            this.markName = markName;
        }

        @Override
        public String getName() {
            return markName;
        }

        @Override
        public String getIcon() {
            return markLogo;
        }

        /**
         * The detail target comes from appDetailUrl; detailUrl is read by no override here.
         */
        @Override
        public String getDetailUrlOrId() {
            return appDetailUrl;
        }

        @Override
        public String getLogoText() {
            return markLogoWord;
        }
    }
}
