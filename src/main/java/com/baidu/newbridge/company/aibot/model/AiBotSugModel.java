package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class AiBotSugModel implements KeepAttr {
    private List<String> resultList;

    public List<String> getResultList() {
        return resultList;
    }
}
