package com.baidu.newbridge.view.share;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 分享面板的自定义数据：面板标题
 */
public class ShareModel implements KeepAttr {

    public String title;
}
