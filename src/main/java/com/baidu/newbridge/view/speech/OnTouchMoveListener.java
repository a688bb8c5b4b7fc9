package com.baidu.newbridge.view.speech;

public interface OnTouchMoveListener {
    void onCancel(float arg0, float arg1);

    void onClick();

    void onDown(float arg0, float arg1);

    void onInSize(float arg0, float arg1);

    void onMove(float arg0, float arg1);

    void onOutSize(float arg0, float arg1);

    void onUp(float arg0, float arg1);
}
