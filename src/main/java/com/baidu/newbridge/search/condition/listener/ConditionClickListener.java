package com.baidu.newbridge.search.condition.listener;

import com.baidu.newbridge.search.condition.model.ConditionKey;

public interface ConditionClickListener {
    void onClick(ConditionKey arg0, String arg1);
}
