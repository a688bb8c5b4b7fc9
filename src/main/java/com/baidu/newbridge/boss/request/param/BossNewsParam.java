package com.baidu.newbridge.boss.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 老板舆情列表的请求参数；p 与 page 是同一页码的两种写法，size 为每页条数
 */
public class BossNewsParam implements KeepAttr {
    public String personId;
    public int p;
    public String page;
    public String size;
}
