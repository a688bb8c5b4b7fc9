package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 最新舆情 /yuqing/latestLyricalAjax
 */
public class HotNewsData implements KeepAttr {
    private List<HotNewsModel> list;

    public List<HotNewsModel> getList() {
        return list;
    }
}
