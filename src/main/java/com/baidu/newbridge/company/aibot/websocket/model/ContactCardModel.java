package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 留资卡片：意图类型、称呼与电话、按钮文案
 */
public class ContactCardModel implements KeepAttr {
    private String title;
    private String btnText;
    private String extractWord;
    private String intentionType;
    private String userSubIntentionType;
    private int type;
    private AiBotTypesItemModel showType;
    private List<AiBotTypesItemModel> typesConfig;
    private String userName;
    private String userPhone;

    public String getTitle() {
        return title;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getExtractWord() {
        return extractWord;
    }

    public void setExtractWord(String extractWord) {
        this.extractWord = extractWord;
    }

    public String getIntentionType() {
        return intentionType;
    }

    public void setIntentionType(String intentionType) {
        this.intentionType = intentionType;
    }

    public String getUserSubIntentionType() {
        return userSubIntentionType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AiBotTypesItemModel getShowType() {
        return showType;
    }

    public void setShowType(AiBotTypesItemModel showType) {
        this.showType = showType;
    }

    public List<AiBotTypesItemModel> getTypesConfig() {
        return typesConfig;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
