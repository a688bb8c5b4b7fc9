package com.baidu.newbridge.view.speech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 按住说话：按下开始识别并显示按住时的提示，抬起结束识别，结果经 OnSpeechListener 回调；
 * type 为所在搜索页的类型
 */
public class SpeechView extends LinearLayout {
    private final TextView tipTv;
    private SpeechManger speechManger;
    private OnSpeechListener onSpeechListener;
    private String type;
    private String tip;
    private String touchTipMsg;

    public SpeechView(Context context) {
        this(context, null);
    }

    public SpeechView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SpeechView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tipTv = new TextView(context);
        tipTv.setGravity(Gravity.CENTER);
        addView(tipTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnTouchListener((v, event) -> onSpeechTouch(event));
    }

    private boolean onSpeechTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tipTv.setText(touchTipMsg);
                getSpeechManger().startSpeech();
                return true;
            case MotionEvent.ACTION_UP:
                tipTv.setText(tip);
                getSpeechManger().stopSpeech();
                return true;
            case MotionEvent.ACTION_CANCEL:
                tipTv.setText(tip);
                getSpeechManger().cancel();
                return true;
            default:
                return true;
        }
    }

    private SpeechManger getSpeechManger() {
        if (speechManger == null) {
            speechManger = new SpeechManger(getContext());
            speechManger.setOnSpeechListener(onSpeechListener);
        }
        return speechManger;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 平时显示的提示
     */
    public void setTip(String tip) {
        this.tip = tip;
        tipTv.setText(tip);
    }

    /**
     * 按住时显示的提示
     */
    public void setTouchTipMsg(String touchTipMsg) {
        this.touchTipMsg = touchTipMsg;
    }

    public void setBottomSpace(int bottomSpace) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomSpace);
    }

    public void showWhiteBg() {
        setBackgroundColor(Color.WHITE);
    }

    public void setOnSpeechListener(OnSpeechListener onSpeechListener) {
        this.onSpeechListener = onSpeechListener;
        if (speechManger != null) {
            speechManger.setOnSpeechListener(onSpeechListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (speechManger != null) {
            speechManger.destory();
            speechManger = null;
        }
    }
}
