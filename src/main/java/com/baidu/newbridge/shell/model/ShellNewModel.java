package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class ShellNewModel implements KeepAttr {
    private List<String> pageDataList;

    public List<String> getPageDataList() {
        return pageDataList;
    }
}
