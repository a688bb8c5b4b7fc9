/*
 * Callback for a click on a condition, passing its key and a name.
 */
package com.baidu.newbridge.search.condition.listener;

import com.baidu.newbridge.search.condition.key.ConditionKey;

public interface OnConditionClickListener {
    void onClick(ConditionKey model, String name);
}
