package com.baidu.newbridge.main.market.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 认领成功弹窗内容
 */
public class ClaimSuccessDialogModel implements KeepAttr {
    private boolean pop;
    private String title;
    private String subtitle;
    private String picUrl;
    private Button button;
    private Agreement agreement;

    public boolean isPop() {
        return pop;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Button getButton() {
        return button;
    }

    public Agreement getAgreement() {
        return agreement;
    }

    public static class Button implements KeepAttr {
        private String name;
        private String clickUrl;

        public String getName() {
            return name;
        }

        public String getClickUrl() {
            return clickUrl;
        }
    }

    /**
     * 协议：前缀文案 + 可点击的协议名
     */
    public static class Agreement implements KeepAttr {
        private String preFixDesc;
        private String name;
        private String linkUrl;

        public String getPreFixDesc() {
            return preFixDesc;
        }

        public String getName() {
            return name;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
