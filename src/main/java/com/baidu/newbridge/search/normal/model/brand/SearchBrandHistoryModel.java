package com.baidu.newbridge.search.normal.model.brand;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 商标搜索的历史：最新的在前，不重复，最多 10 条
 */
public class SearchBrandHistoryModel implements KeepAttr {

    private List<String> list = new ArrayList<>();

    /**
     * 重复的词移到最前；第 11 条加入时丢掉最旧的一条
     */
    public void addData(String key) {
        if (list.contains(key)) {
            list.remove(key);
        }
        list.add(0, key);
        if (list.size() == 11) {
            list.remove(list.size() - 1);
        }
    }

    public List<String> getList() {
        return list;
    }
}
