/*
 * Shows a loading row with a Lottie animation and a text line that steps through tip strings until
 * it is dismissed. The text changes come from messages posted to a main-looper Handler. show()
 * resets the index and posts message 0, which makes the view visible and reports onShow(true). It
 * then chains delayed message 1 posts that advance the tip. setStyle() picks the tip array and
 * which name view is visible. dismiss() cancels any pending messages, hides the view and reports
 * onShow(false).
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.aibot.view.ad.AdNameView;
import com.baidu.newbridge.company.aibot.view.listener.OnAiBotLoadingListener;
import com.baidu.newbridge.company.aibot.view.name.AiNameView;
import com.baidu.xin.aiqicha.R;

public class AiBotLoadingView extends BaseView {

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_AD = 1;
    public static final int STYLE_SHI_YAN = 2;

    public LottieAnimationView lottie;
    public TextView loadingTv;
    public AiNameView aiNameView;
    public AdNameView adNameView;
    public String[] normalTip = {"正在分析您的需求 ", "查询中，请您稍等 ", "内容生成中 ", "请您稍作等待 "};
    public String[] adTip = {"正在输入中 "};
    /**
     * Starts as normalTip and is replaced by setStyle; the handler reads it on every message, so a
     * style change made during a cycle takes effect at the next tip.
     */
    public String[] curTipList = normalTip;
    /**
     * Read only by show(): any value other than STYLE_NORMAL delays the first message.
     */
    public int curStyle = 0;
    public int curIndex;
    // Message 0 shows the view with the first tip, message 1 steps through the remaining tips every 2 seconds
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The modulo keeps the index in range even after it has run past the array, e.g. with
            // the one-entry ad list, message 1 arrives with curIndex 1 and reads index 1 % 1 = 0.
            String strText = curTipList[curIndex % curTipList.length];
            loadingTv.setText(strText);
            if (msg.what == 0) {
                AiBotLoadingView.this.setVisibility(View.VISIBLE);
                if (onShowListener != null) {
                    onShowListener.onShow(true);
                }
                curIndex++;
                handler.sendEmptyMessageDelayed(1, 2000);
            } else {
                // Stops chaining once the last tip is shown: with four normal tips, message 0
                // shows index 0, then message 1 shows indices 1, 2 and 3, and at curIndex 3 the
                // test 3 < 3 fails, so the last tip stays on screen.
                if (curIndex < curTipList.length - 1) {
                    curIndex++;
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        }
    };
    public OnAiBotLoadingListener onShowListener;

    public AiBotLoadingView(@NonNull Context context) {
        super(context);
    }

    public AiBotLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dismiss() {
        // Both message kinds must be removed, or a pending message 0 would make the view visible
        // again after dismissal.
        handler.removeMessages(0);
        handler.removeMessages(1);
        setVisibility(View.GONE);
        if (onShowListener != null) {
            onShowListener.onShow(false);
        }
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_ai_bot_loading_layout;
    }

    @Override
    public void init(Context context) {
        loadingTv = (TextView) findViewById(R.id.loading);
        lottie = (LottieAnimationView) findViewById(R.id.loading_anim);
        lottie.setAnimation("lottie/lottie_chat_loading.json");
        aiNameView = (AiNameView) findViewById(R.id.aiNameView);
        adNameView = (AdNameView) findViewById(R.id.adNameView);
        aiNameView.setVisibility(View.VISIBLE);
    }

    public void setOnShowListener(OnAiBotLoadingListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    /**
     * The adTip parameter shadows the field, so the field is reached through this.adTip; only
     * STYLE_AD passes the parameter on to adNameView.
     */
    public void setStyle(int style, String adTip) {
        this.curStyle = style;
        if (style == STYLE_AD) {
            curTipList = this.adTip;
            aiNameView.setVisibility(View.GONE);
            adNameView.setVisibility(View.VISIBLE);
            adNameView.setData(adTip);
        } else if (style == STYLE_SHI_YAN) {
            curTipList = this.adTip;
            aiNameView.setVisibility(View.VISIBLE);
            adNameView.setVisibility(View.GONE);
        } else {
            aiNameView.setVisibility(View.VISIBLE);
            adNameView.setVisibility(View.GONE);
            curTipList = this.normalTip;
        }
    }

    public void show() {
        // Clears earlier messages so that two rapid show() calls never run two tip chains at once.
        curIndex = 0;
        handler.removeMessages(0);
        handler.removeMessages(1);
        if (curStyle != STYLE_NORMAL) {
            // Math.random() is in [0, 1), so after the int cast the delay ranges from 500 to 999
            // ms.
            int delay = (int) (500 + Math.random() * 500);
            handler.sendEmptyMessageDelayed(0, delay);
        } else {
            handler.sendEmptyMessage(0);
        }
    }
}
