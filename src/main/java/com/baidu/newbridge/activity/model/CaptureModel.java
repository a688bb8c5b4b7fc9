package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 截长图的参数：页头公司名/标题、base64 图片、是否带页脚、图片高度、保存后的提示
 */
public class CaptureModel implements KeepAttr {
    private String companyName;
    private String title;
    private String imgData;
    private boolean hasFooter;
    private int height;
    private String toast;
    private boolean dataNotAll;

    public String getCompanyName() {
        return companyName;
    }

    public String getTitle() {
        return title;
    }

    public String getImgData() {
        return imgData;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    public int getHeight() {
        return height;
    }

    public String getToast() {
        return toast;
    }

    public boolean isDataNotAll() {
        return dataNotAll;
    }
}
