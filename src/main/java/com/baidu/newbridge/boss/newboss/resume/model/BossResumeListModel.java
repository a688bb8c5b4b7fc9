package com.baidu.newbridge.boss.newboss.resume.model;

import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 老板履历列表一页：履历条目、筛选项（facets，按 key 保持服务端顺序，其中 "sortType" 为排序项）、企业总数与有风险的企业数
 */
public class BossResumeListModel extends AQCBaseListModel<BossResumeItemModel> implements KeepAttr {
    private LinkedHashMap<String, FacetBean> facets;
    private Integer riskTotal;
    /**
     * 非空时需要会员校验
     */
    private SVipLimitModel limitForward;

    public LinkedHashMap<String, FacetBean> getFacets() {
        return facets;
    }

    public Integer getRiskTotal() {
        return riskTotal;
    }

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }

    /**
     * 一个筛选项及其可选值
     */
    public static class FacetBean implements KeepAttr {
        private List<ValueBean> values;

        public List<ValueBean> getValues() {
            return values;
        }
    }

    /**
     * 可选值：显示名、提交值、数量
     */
    public static class ValueBean implements KeepAttr {
        private String name;
        private String value;
        private Integer count;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public Integer getCount() {
            return count;
        }
    }
}
