package com.baidu.newbridge.search.condition.key;

/**
 * A named node in a chain of condition keys. The parent stays null until setParent is called.
 */
public class ConditionKey {
    private String name;
    private ConditionKey parent;

    public ConditionKey(String name) {
        this.name = name;
    }

    public ConditionKey getParent() {
        return parent;
    }

    public void setParent(ConditionKey parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }
}
