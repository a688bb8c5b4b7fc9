package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 行情头图 /app/bannerPicAjax
 */
public class MarketBannerModel implements KeepAttr {
    private Contents contents;

    public Contents getContents() {
        return contents;
    }

    /**
     * 头图列表
     */
    public static class Contents implements KeepAttr {
        private List<MarketBannerItemModel> list;

        public List<MarketBannerItemModel> getList() {
            return list;
        }
    }

    /**
     * 一张头图（version 为最低可见的 App 版本）
     */
    public static class MarketBannerItemModel implements KeepAttr {
        private String popupImgUrl;
        private String openUrl;
        private String version;

        public String getPopupImgUrl() {
            return popupImgUrl;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public String getVersion() {
            return version;
        }
    }
}
