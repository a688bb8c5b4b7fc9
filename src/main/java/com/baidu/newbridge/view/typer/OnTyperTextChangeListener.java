package com.baidu.newbridge.view.typer;

public interface OnTyperTextChangeListener {
    void onBreak();

    void onChange();

    void onFinish();

    void onStart();
}
