package com.baidu.crm.customui.titlebar;

/**
 * 标题栏网络图片的点击事件（左侧图片、中间图片）
 */
public interface OnTitleImageClickListener {

    void onLeftClick();

    void onCenterClick();
}
