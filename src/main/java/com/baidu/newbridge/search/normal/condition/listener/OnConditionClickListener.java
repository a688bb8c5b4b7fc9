/*
 * Click callback for a condition, reporting its ConditionKey together with a name string.
 */
package com.baidu.newbridge.search.normal.condition.listener;

import com.baidu.newbridge.search.normal.condition.key.ConditionKey;

public interface OnConditionClickListener {
    /**
     * 监听点击事件
     */
    void onClick(ConditionKey key, String name);
}
