package com.baidu.newbridge.main.home.model;

import android.text.SpannableStringBuilder;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 搜索框轮播的一项：展示文字与其对应的数据
 */
public class HomeMarqueeViewModel implements KeepAttr {
    private SpannableStringBuilder builder;
    private Object o;

    public SpannableStringBuilder getBuilder() {
        return builder;
    }

    public void setBuilder(SpannableStringBuilder builder) {
        this.builder = builder;
    }

    public Object getO() {
        return o;
    }

    public void setO(Object o) {
        this.o = o;
    }
}
