/*
 * Carries four integer counts for searching and filtering as public fields that callers set and
 * read directly.
 */
package com.baidu.newbridge.search.senior.request;

import com.baidu.newbridge.utils.KeepAttr;

public class SearchTimeModel implements KeepAttr {
    /**
     * 无条件查询的条数
     */
    public int searchNum;
    /**
     * 按条件查询的条数
     */
    public int canSearchNum;
    /**
     * 筛选的条数
     */
    public int filterNum;
    /**
     * 可筛选的条数
     */
    public int canFilterNum;
}
