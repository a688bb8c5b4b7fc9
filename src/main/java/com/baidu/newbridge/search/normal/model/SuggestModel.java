package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SuggestModel implements KeepAttr {
    private List<QueryListBean> queryList;

    public List<QueryListBean> getQueryList() {
        return queryList;
    }

    public static class QueryListBean extends SearchSuggestModel implements KeepAttr {
        private String pid;
        private String icon;
        private String logoText;
        private String name;
        private String appJumpUrl;

        public String getPid() {
            return pid;
        }

        @Override
        public String getDetailUrlOrId() {
            return pid;
        }

        public String getIcon() {
            return icon;
        }

        public String getLogoText() {
            return logoText;
        }

        public String getName() {
            return name;
        }

        public String getAppJumpUrl() {
            return appJumpUrl;
        }
    }
}
