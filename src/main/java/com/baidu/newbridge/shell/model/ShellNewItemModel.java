package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.search.normal.model.HotWordViewModel;

/**
 * 空壳企业最新列表的一项：以热词形式展示，点击按 pid 打开详情
 */
public class ShellNewItemModel extends HotWordViewModel {
    private String pid;

    public String getPid() {
        return pid;
    }
}
