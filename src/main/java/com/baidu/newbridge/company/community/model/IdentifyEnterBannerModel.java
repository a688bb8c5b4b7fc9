package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class IdentifyEnterBannerModel implements KeepAttr {
    private List<BannerModel> banners;
    private List<String> messages;

    public List<BannerModel> getBanners() {
        return banners;
    }

    public List<String> getMessages() {
        return messages;
    }

    public static class BannerModel implements KeepAttr {
        private String imgUrl;
        private String jumpUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
