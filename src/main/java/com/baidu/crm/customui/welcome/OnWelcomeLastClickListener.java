package com.baidu.crm.customui.welcome;

// 点击最后一个页面的点击事件
public interface OnWelcomeLastClickListener {
	// 点击最后一个页面的点击事件
    void onClick();
}
