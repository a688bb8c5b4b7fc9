package com.baidu.newbridge.debug.domain;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试页保存的域名：用过的域名列表与当前选中的域名
 */
public class DebugDomainListModel implements KeepAttr {
    private List<String> list = new ArrayList<>();
    private String current;

    public List<String> getList() {
        return list;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void addDomain(String domain) {
        list.add(domain);
    }
}
