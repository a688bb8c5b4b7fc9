package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class AiBotContactModel implements KeepAttr {
    private String intentionType;
    private List<AiBotTypesItemModel.ChooseModel> chooseModelList;
    private List<String> tagList;
    private String userName;
    private String userPhone;
    private String secureMobile;

    public String getIntentionType() {
        return intentionType;
    }

    public List<AiBotTypesItemModel.ChooseModel> getChooseModelList() {
        return chooseModelList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getSecureMobile() {
        return secureMobile;
    }
}
