package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 热搜资讯 /app/hotsearchNewListAjax：页码与每页条数（字符串）
 */
public class HotNewsParam extends GetParams implements KeepAttr {

    public String page;

    public String size;
}
