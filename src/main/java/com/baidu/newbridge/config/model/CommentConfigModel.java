package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 应用的公共配置（启动后请求一次，由 CommentConfigManger 缓存）。
 */
public class CommentConfigModel implements KeepAttr {
    private ValidDomainModel validDomain;
    private NpsModel nps;
    private AdHostModel adHost;
    private AppIconModel appIcon;
    private OnlineContactModel onlineContact;
    private SearchCompanyModel searchCompany;
    private GoodsWindowModel goodsWindow;
    private UseScoreModel useScore;

    public ValidDomainModel getValidDomain() {
        return validDomain;
    }

    public NpsModel getNps() {
        return nps;
    }

    public AdHostModel getAdHost() {
        return adHost;
    }

    public AppIconModel getAppIcon() {
        return appIcon;
    }

    public OnlineContactModel getOnlineContact() {
        return onlineContact;
    }

    public void setOnlineContact(OnlineContactModel onlineContact) {
        this.onlineContact = onlineContact;
    }

    public SearchCompanyModel getSearchCompany() {
        return searchCompany;
    }

    public GoodsWindowModel getGoodsWindow() {
        return goodsWindow;
    }

    public UseScoreModel getUseScore() {
        return useScore;
    }

    /**
     * 广告请求的域名，存入 DataManger
     */
    public static class AdHostModel implements KeepAttr {
        public String host;
    }

    /**
     * 服务端指定的桌面图标类型，取 LauncherIconManager.IconType 的名称
     */
    public static class AppIconModel implements KeepAttr {
        private String iconType;

        public String getIconType() {
            return iconType;
        }
    }

    /**
     * 搜索结果的次数控制：1 为开启
     */
    public static class SearchCompanyModel implements KeepAttr {
        private int timesControl;

        public int getTimesControl() {
            return timesControl;
        }
    }

    /**
     * 企业详情页的商品橱窗：1 为展示
     */
    public static class GoodsWindowModel implements KeepAttr {
        private int companyDetail;

        public int getCompanyDetail() {
            return companyDetail;
        }
    }

    /**
     * 评分弹窗：累计使用多少秒后才可出现
     */
    public static class UseScoreModel implements KeepAttr {
        private long timeLimit;

        public long getTimeLimit() {
            return timeLimit;
        }
    }
}
