package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class AiBotSugModel implements KeepAttr {
    private List<AiBotSugItemModel> resultList;

    public List<AiBotSugItemModel> getResultList() {
        return resultList;
    }
}
