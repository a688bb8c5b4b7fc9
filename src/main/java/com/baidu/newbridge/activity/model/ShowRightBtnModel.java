package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 设置标题栏按钮：position 为按钮位置，text/icon 为文字或网络图标
 */
public class ShowRightBtnModel implements KeepAttr {
    private String position;
    private String text;
    private String icon;
    private BtnClick click;

    public String getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public BtnClick getClick() {
        return click;
    }

    /**
     * 按钮点击：type "webview" 打开 url，"event" 回调 H5 事件
     */
    public static class BtnClick implements KeepAttr {
        private String type;
        private String url;
        private String title;
        private String h5Event;
        private String h5Params;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getH5Event() {
            return h5Event;
        }

        public void setH5Event(String h5Event) {
            this.h5Event = h5Event;
        }

        public String getH5Params() {
            return h5Params;
        }

        public void setH5Params(String h5Params) {
            this.h5Params = h5Params;
        }
    }
}
