package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;

public class DynamicTagModel implements KeepAttr {
    private String text;
    private String color;
    private String bgColor;
    private String fontsize;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getFontsize() {
        return fontsize;
    }
}
