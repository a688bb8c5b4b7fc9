package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;
import java.util.Map;

/**
 * 企业行业：可选的行业树（tradelist）与当前所选（tradeinfo.trade 的 level1、level2：id -> 名称）
 */
public class InterestIndustryModel implements KeepAttr {
    private List<InterestIndustryItemModel> tradelist;
    private TradeInfo tradeinfo;

    public List<InterestIndustryItemModel> getTradelist() {
        return tradelist;
    }

    public TradeInfo getTradeinfo() {
        return tradeinfo;
    }

    public static class TradeInfo implements KeepAttr {
        private Trade trade;

        public Trade getTrade() {
            return trade;
        }
    }

    public static class Trade implements KeepAttr {
        private Map<String, String> level1;
        private Map<String, String> level2;

        public Map<String, String> getLevel1() {
            return level1;
        }

        public Map<String, String> getLevel2() {
            return level2;
        }
    }
}
