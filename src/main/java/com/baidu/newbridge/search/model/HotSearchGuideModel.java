/*
 * Holds raw JSON text in config and turns it, on first request, into a list of ConfigBean entries
 * parsed through GsonUtils. The list is transient, so only config comes from serialized data. Each
 * ConfigBean keeps icon, jump and copy-writing strings plus a version, and a tag set from code.
 */
package com.baidu.newbridge.search.model;

import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HotSearchGuideModel implements KeepAttr {
    private String config;
    private transient List<ConfigBean> list;

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * Parses once and caches the result. A later setConfig leaves the cached list in place, and a
     * null parse result is retried on the next call. setList replaces the cache directly.
     */
    public List<ConfigBean> getList() {
        if (list == null) {
            list = (List<ConfigBean>) GsonUtils.fromJson(config, new TypeToken<ArrayList<ConfigBean>>() {
            }.getType());
        }
        return list;
    }

    public void setList(List<ConfigBean> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so code building one directly needs an enclosing
     * HotSearchGuideModel instance.
     */
    public class ConfigBean implements KeepAttr {
        private String hotSearchIcon;
        private String hotSearchJumpUrl;
        private String hotSearchJumpType;
        private String hotSearchCopyWriting;
        // 该条目要求的最低版本
        private String version;
        // 显示前按搜索类型填入（查公司 / 查老板），不来自接口
        private transient String tag;

        public String getVersion() {
            return version;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getHotSearchIcon() {
            return hotSearchIcon;
        }

        public void setHotSearchIcon(String hotSearchIcon) {
            this.hotSearchIcon = hotSearchIcon;
        }

        public String getHotSearchCopyWriting() {
            return hotSearchCopyWriting;
        }

        public void setHotSearchCopyWriting(String hotSearchCopyWriting) {
            this.hotSearchCopyWriting = hotSearchCopyWriting;
        }

        public String getHotSearchJumpType() {
            return hotSearchJumpType;
        }

        public void setHotSearchJumpType(String hotSearchJumpType) {
            this.hotSearchJumpType = hotSearchJumpType;
        }

        public String getHotSearchJumpUrl() {
            return hotSearchJumpUrl;
        }

        public void setHotSearchJumpUrl(String hotSearchJumpUrl) {
            this.hotSearchJumpUrl = hotSearchJumpUrl;
        }
    }
}
