/*
 * A serialisable pair of a current domain and a list of domains. addDomain creates the list on
 * first use and ignores a domain the list already contains, using equals, so repeated saves of one
 * host keep a single entry.
 */
package com.baidu.newbridge.debug.domain;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

public class DebugDomainYiQiFuListModel implements KeepAttr {
    public String current;
    public List<String> list;

    public void addDomain(String domain) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.contains(domain)) {
            return;
        }
        list.add(domain);
    }

    public String getCurrent() {
        return current;
    }

    public List<String> getList() {
        return list;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
