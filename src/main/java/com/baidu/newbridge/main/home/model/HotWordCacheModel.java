package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 首页热搜词 /ms/getHotWordList
 */
public class HotWordCacheModel implements KeepAttr {
    private List<HotWordModel> list;
    private int num;

    public int getNum() {
        return num;
    }

    public List<HotWordModel> getList() {
        return list;
    }
}
