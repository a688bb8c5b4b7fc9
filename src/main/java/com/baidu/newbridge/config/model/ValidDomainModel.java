/*
 * Wraps one list of domain strings; getList returns the stored list itself, not a copy.
 */
package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 有效域名的数据
 */
public class ValidDomainModel implements KeepAttr {
    public List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
