package com.baidu.newbridge.main.mine.set.renewal.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 取消续费前的挽留弹窗：标题、说明和续费前后的对比
 */
public class CanReceiveCouponModel implements KeepAttr {
    private String title;
    private String subtitle;
    private String popUpdesc;
    private List<CompareDataModel> comparData;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPopUpdesc() {
        return popUpdesc;
    }

    public List<CompareDataModel> getComparData() {
        return comparData;
    }

    public static class CompareDataModel implements KeepAttr {
        private String periodDesc;
        private List<String> amountDesc;

        public String getPeriodDesc() {
            return periodDesc;
        }

        public List<String> getAmountDesc() {
            return amountDesc;
        }
    }
}
