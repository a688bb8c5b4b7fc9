package com.baidu.newbridge.company.aibot.view.edit;

public interface OnBindClickListener {
    void onBindClick();
}
