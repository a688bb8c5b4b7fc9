/*
 * Simple model holding a name that can only be set.
 */
package com.baidu.newbridge.utils.data.model;

public class TestModel {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
