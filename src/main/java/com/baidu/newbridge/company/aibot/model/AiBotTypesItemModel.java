package com.baidu.newbridge.company.aibot.model;

import android.text.TextUtils;

import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 智能助手的一个需求类型：名称、key，输入提示文案，以及可选项（chooselistv2）
 */
public class AiBotTypesItemModel extends BAListPopItemModel implements KeepAttr {
    private String name;
    private String key;
    private String purchaseLabel;
    private String hasInputItem;
    private String h5purchasePlaceholder;
    private String placeholderSubLabel;
    private String chooseLabel;
    private List<ChooseModel> chooselistv2;
    private String hasRecommendMoreCom;
    private String recommendTxt;
    private String hasRecomendSelectLabel;
    private String notbot;

    @Override
    public String getSelectText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getHasRecomendSelectLabel() {
        return hasRecomendSelectLabel;
    }

    public String getNotbot() {
        return notbot;
    }

    public String getKey() {
        return key;
    }

    public String getPurchaseLabel() {
        return purchaseLabel;
    }

    public String getHasInputItem() {
        return hasInputItem;
    }

    public String getH5purchasePlaceholder() {
        return h5purchasePlaceholder;
    }

    public String getPlaceholderSubLabel() {
        return placeholderSubLabel;
    }

    public String getChooseLabel() {
        return chooseLabel;
    }

    public List<ChooseModel> getChooselistv2() {
        return chooselistv2;
    }

    public String getHasRecommendMoreCom() {
        return hasRecommendMoreCom;
    }

    public String getRecommendTxt() {
        return recommendTxt;
    }

    /**
     * 可选项里名称等于 name 的那一项，没有时为 null
     */
    public ChooseModel isContainName(String name) {
        if (chooselistv2 == null) {
            return null;
        }
        for (ChooseModel model : chooselistv2) {
            if (model != null && TextUtils.equals(model.getName(), name)) {
                return model;
            }
        }
        return null;
    }

    public static class ChooseModel implements KeepAttr {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
