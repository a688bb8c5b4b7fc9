/*
 * Holds the settings and content for one block of description text that can be opened and closed:
 * layout values, the left and right span lists, flags for the "more" links, a click listener, a
 * jump URL, changed content and link maps. Every field is public and also has a plain getter and
 * setter, and none of them copy or check values. Transient fields are skipped by Java
 * serialization and by Gson's default rules, so they carry only runtime view state.
 */
package com.baidu.newbridge.monitor.view.model;

import android.view.View;

import com.baidu.newbridge.monitor.view.span.SpanData;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;
import java.util.Map;

/**
 * 描述文本
 */
public class DynamicContentData implements KeepAttr {
    //最大row
    public int maxLines = 2;
    //文本大小 sp
    public int textSize = 14;
    //行间距
    public int space = 5;
    //展开或者关闭
    public boolean open;
    //span类型
    public transient int spanType = 0;
    //左侧是否展示“展开全文”
    public transient boolean showLeftMore;
    //右侧是否展示“展开全文”
    public transient boolean showRightMore;
    //是否展开“更多”
    public transient boolean showEventMore;
    //查看重点变化点击
    public View.OnClickListener onClickListener;
    //左侧span
    public transient List<SpanData> leftData;
    //右侧span
    public transient List<SpanData> rightData;
    //关键词类型
    public String keyType;
    //跳转url
    public String wiseUrl;
    //重点变化内容
    public List<String> changeContent;
    //相关链接
    public Map<String, String> linkData;
    //缓存链接数据
    public transient Map<String, String> linkCacheData;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object; it
     * is null until set because the field has no default.
     */
    public List<String> getChangeContent() {
        return changeContent;
    }

    public void setChangeContent(List<String> changeContent) {
        this.changeContent = changeContent;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public Map<String, String> getLinkData() {
        return linkData;
    }

    public void setLinkData(Map<String, String> linkData) {
        this.linkData = linkData;
    }

    /**
     * Unlike linkData, this map is transient, so after deserialization it comes back null.
     */
    public Map<String, String> getLinkCacheData() {
        return linkCacheData;
    }

    public void setLinkCacheData(Map<String, String> linkCacheData) {
        this.linkCacheData = linkCacheData;
    }

    /**
     * Transient like leftData, so span lists exist only at runtime and are null after
     * deserialization.
     */
    public List<SpanData> getRightData() {
        return rightData;
    }

    public void setRightData(List<SpanData> rightData) {
        this.rightData = rightData;
    }

    public List<SpanData> getLeftData() {
        return leftData;
    }

    public void setLeftData(List<SpanData> leftData) {
        this.leftData = leftData;
    }

    public boolean isShowLeftMore() {
        return showLeftMore;
    }

    public void setShowLeftMore(boolean showLeftMore) {
        this.showLeftMore = showLeftMore;
    }

    public String getWiseUrl() {
        return wiseUrl;
    }

    public void setWiseUrl(String wiseUrl) {
        this.wiseUrl = wiseUrl;
    }

    public boolean isShowRightMore() {
        return showRightMore;
    }

    public void setShowRightMore(boolean showRightMore) {
        this.showRightMore = showRightMore;
    }

    /**
     * Transient with a default of 0, so an object rebuilt from serialized data reports 0.
     */
    public int getSpanType() {
        return spanType;
    }

    public void setSpanType(int spanType) {
        this.spanType = spanType;
    }

    /**
     * Not transient, so the open or closed state is kept when the object is serialized.
     */
    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Defaults to 2; nothing here rejects zero or negative values.
     */
    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * Defaults to 14, in sp according to the field's note.
     */
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Defaults to 5; no unit is fixed by this class.
     */
    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    /**
     * Transient, so it is false after deserialization whatever it was before.
     */
    public boolean isShowEventMore() {
        return showEventMore;
    }

    public void setShowEventMore(boolean showEventMore) {
        this.showEventMore = showEventMore;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
