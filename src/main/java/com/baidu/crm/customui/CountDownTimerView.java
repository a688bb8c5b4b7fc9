/*
 * Wraps an Android CountDownTimer so that, while it runs, the given TextView shows the remaining
 * whole seconds followed by S. When it ends, the view shows a resend prompt and the callback is
 * told. Either the view or the callback may be null.
 */
package com.baidu.crm.customui;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerView extends CountDownTimer {

    public TextView mTextViewClick;

    public StatusCallBack mStatusCallBack;

    public CountDownTimerView(long millisInFuture, long countDownInterval, TextView textView, StatusCallBack statusCallBack) {
        super(millisInFuture, countDownInterval);
        mStatusCallBack = statusCallBack;
        mTextViewClick = textView;
    }

    //计时结束调用
    @Override
    public void onFinish() {
        if (mStatusCallBack != null) {
            mStatusCallBack.onFinish();
        }
        if (mTextViewClick != null) {
            mTextViewClick.setText("重新发送");
        }
    }

    //计时过程中显示
    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextViewClick != null) {
            // Integer division drops the fraction, so 4999 ms left shows 4S.
            String formatLongToString = String.valueOf(millisUntilFinished / 1000);
            mTextViewClick.setText(formatLongToString + "S");
        }
    }

    public interface StatusCallBack {
        void onFinish();
    }

}
