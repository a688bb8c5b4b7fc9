/*
 * Cacheable record of the debug screen's custom domain list and the domain last chosen there.
 */
package com.baidu.newbridge.debug.domain;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

public class DebugDomainQiYeListModel implements KeepAttr {

    private List<String> list;
    private String current;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Creates the list on first use and ignores a domain already present, so adding "a" twice
     * keeps one entry.
     */
    public void addDomain(String domain) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.contains(domain)) {
            return;
        }
        list.add(domain);
    }
}
