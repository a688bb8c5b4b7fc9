/*
 * Runs a row of five rating options that map, left to right, to scores -2 through 2. init wires
 * each option so that a tap passes its score to the listener given through setOnFeedBackListener.
 * If the listener returns true, the other options are dimmed and all five are disabled, so only
 * one rating is kept. A centered toast follows every tap, whatever the listener does. The layout
 * must contain layout_1 to layout_5 as LinearLayouts.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.view.listener.OnFeedBackListener;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class AiBotFeedBackView extends BaseView {

    /**
     * When this is null, a tap only shows the toast and the row never locks.
     */
    public OnFeedBackListener onFeedBackListener;

    public AiBotFeedBackView(@NonNull Context context) {
        super(context);
    }

    public AiBotFeedBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotFeedBackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_fb_layout;
    }

    @Override
    public void init(Context context) {
        // Scores rise by id order, so tapping layout_3 reports 0 and tapping layout_5 reports 2.
        setViewClick(findViewById(R.id.layout_1), -2);
        setViewClick(findViewById(R.id.layout_2), -1);
        setViewClick(findViewById(R.id.layout_3), 0);
        setViewClick(findViewById(R.id.layout_4), 1);
        setViewClick(findViewById(R.id.layout_5), 2);
    }

    /**
     * The score is captured as final, so each option's click handler always reports its own fixed
     * value.
     */
    private void setViewClick(View view, final int score) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFeedBackListener != null) {
                    // The boolean result decides whether the row locks; false leaves every option
                    // tappable for another attempt.
                    if (onFeedBackListener.onFeedBack(score)) {
                        setFeedBackSuccess(v);
                    }
                }
                // This sits outside both checks, so the toast appears even when no listener is set
                // or the rating was refused.
                ToastUtil.showToastCenter("小助手已收到反馈！");
            }
        });
    }

    /**
     * v is the tapped layout and is compared by reference with the five looked-up layouts. The
     * chosen one keeps its look while the others dim, and every layout, the chosen one included,
     * is disabled.
     */
    private void setFeedBackSuccess(View v) {
        List<LinearLayout> layoutList = new ArrayList<LinearLayout>();
        layoutList.add((LinearLayout) findViewById(R.id.layout_1));
        layoutList.add((LinearLayout) findViewById(R.id.layout_2));
        layoutList.add((LinearLayout) findViewById(R.id.layout_3));
        layoutList.add((LinearLayout) findViewById(R.id.layout_4));
        layoutList.add((LinearLayout) findViewById(R.id.layout_5));
        for (LinearLayout layout : layoutList) {
            if (layout != v) {
                changeView(layout);
            }
            layout.setEnabled(false);
        }
    }

    /**
     * Only direct children are inspected: images drop to half opacity, text turns grey, and any
     * other view type is left as it is.
     */
    private void changeView(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ImageView) {
                view.setAlpha(0.5f);
            } else if (view instanceof TextView) {
                int color = Color.parseColor("#FF999999");
                ((TextView) view).setTextColor(color);
            }
        }
    }

    /**
     * Any score other than -2, -1, 0 or 1 falls through to the final label, not only 2.
     */
    private String getFBText(int score) {
        if (score == -2) {
            return "很不满";
        } else if (score == -1) {
            return "不满";
        } else if (score == 0) {
            return "一般";
        } else if (score == 1) {
            return "满意";
        } else {
            return "很满意";
        }
    }

    public void setOnFeedBackListener(OnFeedBackListener onFeedBackListener) {
        this.onFeedBackListener = onFeedBackListener;
    }

}
