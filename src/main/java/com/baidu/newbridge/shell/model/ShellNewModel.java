package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class ShellNewModel implements KeepAttr {
    private List<ShellNewItemModel> pageDataList;

    public List<ShellNewItemModel> getPageDataList() {
        return pageDataList;
    }
}
