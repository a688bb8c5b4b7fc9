package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 名录卡片
 */
public class MingLuCardModel implements KeepAttr {
    private List<MingLuCardItem> data;
    private String headerText;
    private String subTitle;
    private String iconText;
    private String extractWord;
    private String intentionType;
    private int type;
    private int errorType;
    private String errorMsg;

    public List<MingLuCardItem> getData() {
        return data;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconText() {
        return iconText;
    }

    public String getExtractWord() {
        return extractWord;
    }

    public String getIntentionType() {
        return intentionType;
    }

    public int getType() {
        return type;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
