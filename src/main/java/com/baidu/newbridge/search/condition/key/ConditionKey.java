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

    /**
     * The name is the key the condition is sent under.
     */
    public String getKey() {
        return name;
    }

    /**
     * Links the next level, e.g. province -> city; the child gets this key as its parent.
     */
    public void setChild(ConditionKey child) {
        if (child != null) {
            child.setParent(this);
        }
    }
}
