package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.crm.customui.multlist.BaseMultipleItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 服务类目（问答树）：label 为显示与发送的文字，children 为下级类目
 */
public class CatTabModel extends BaseMultipleItemModel<CatTabModel> implements KeepAttr {
    private String label;
    private String intentionType;
    private List<CatTabModel> children;

    public String getLabel() {
        return label;
    }

    public String getIntentionType() {
        return intentionType;
    }

    @Override
    public String getText() {
        return label;
    }

    @Override
    public List<CatTabModel> getSubList() {
        return children;
    }
}
