/*
 * Plain settings holder for the page indicator's spacing, dot size, bottom margin and selected
 * background, filled through public fields or setters and passed to a pager with
 * setIndicatorConfig.
 */
package com.baidu.crm.customui.viewpager;

public class IndicatorConfig {
	// 中间间距
    public int marginSpace;
    // 宽度
    public int width;
    // 高度
    public int height;
    // 距离底部
    public int marginBottom;
    // 选中的背景
    public int selectBgRes;


	// 获取高度
    public int getHeight() {
        return height;
    }

	// 底部边距
    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginSpace() {
        return marginSpace;
    }

    public int getSelectBgRes() {
        return selectBgRes;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginSpace(int marginSpace) {
        this.marginSpace = marginSpace;
    }

    /**
     * Takes a drawable resource id; the welcome screen passes R.drawable.welcome_indicator_bg
     * here.
     */
    public void setSelectBgRes(int selectBgRes) {
        this.selectBgRes = selectBgRes;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
