package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.ArrayList;
import java.util.List;

public class ShellSearchHistoryModel implements KeepAttr {
    private List<String> list = new ArrayList<>();

    public List<String> getList() {
        return list;
    }
}
