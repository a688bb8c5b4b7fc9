package com.baidu.crm.customui.label;

import android.view.View;

/**
 * 标签组件的数据model，通过这个类设置view的内容
 */
public class LabelData {
    /**
     * 大标题
     */
    public String title;

    /**
     * 小标题
     */
    public String subTitle;

    /**
     * 消息（气泡）数量
     */
    public String msgCount;
    /**
     * subTitle消息(气泡)数量
     */
    public String subTitleMsgCount;

    /**
     * 右箭头展示和隐藏
     */
    public boolean showArrow = true;

    /**
     * 标签ID
     */
    public int tag;

    /**
     * 标签资源ID
     */
    public int iconRes;

    /**
     * Runs on click after the LabelView-level OnLabelItemClick, and only when tag is not TAG_NO.
     */
    public View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Instantiates a new Label data.
     *
     * @param tag    标签ID
     * @param title  大标题
     * @param iconRes the icon res
     */
    public LabelData(int tag, String title, int iconRes) {
        initTagTitleIcon(tag, title, iconRes);
    }


    /**
     * Instantiates a new Label data.
     *
     * @param tag      标签ID
     * @param title    大标题
     * @param subTitle 小标题
     * @param iconRes   标签资源ID
     */
    public LabelData(int tag, String title, String subTitle, int iconRes) {
        initFull(tag, title, subTitle, iconRes);
    }


    /**
     * 数据模型
     * @param tag      标签ID
     * @param title    大标题
     * @param subTitle 小标题
     * @param iconRes   标签资源ID
     * @param showArrow 右箭头展示和隐藏
     */
    public LabelData(int tag, String title, String subTitle, int iconRes, boolean showArrow){
        this.showArrow = showArrow;
        this.title = title;
        this.subTitle = subTitle;
        this.showArrow = showArrow;
        this.iconRes = iconRes;
        // tag becomes the view tag in LabelView. TAG_NO (-1) means no click handling and no lookup
        // by tag.
        this.tag = tag;
    }

    private void initTagTitleIcon(int tag, String title, int iconRes) {
        // Leaves subTitle null, so the subtitle TextView is shown empty.
        initFull(tag, title, null, iconRes);
    }

    private void initFull(int tag, String title, String subTitle, int iconRes) {
        // Both shorter constructors end here, so showArrow is always true for them. Only the
        // five-argument constructor can turn it off.
        showArrow = true;
        this.tag = tag;
        this.title = title;
        this.iconRes = iconRes;
        this.subTitle = subTitle;
    }
}
