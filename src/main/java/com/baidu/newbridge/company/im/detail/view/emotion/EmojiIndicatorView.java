/*
 * Row of dot views that marks the current page. initIndicator builds one dot per page with the
 * first dot selected. playByStartPointToNext then moves the selected look from one dot to another
 * as the pager scrolls.
 */
package com.baidu.newbridge.company.im.detail.view.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.R;

import java.util.ArrayList;

public class EmojiIndicatorView extends LinearLayout {
    public ArrayList<View> indicators;
    public Context context;
    public int dotSize;
    /**
     * Dot size and gap are in dp and are converted to pixels once in the constructor, so changing
     * these fields later has no effect.
     */
    public int defaultDotSize = 6;
    public int dotMargin;
    public int defaultMargin = 15;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        dotSize = ScreenUtil.dip2px(context, defaultDotSize);
        dotMargin = ScreenUtil.dip2px(context, defaultMargin);
    }

    /**
     * Replaces any previous dots. Every dot after the first gets a left margin of dotMargin, so a
     * length of n gives n dots and n-1 gaps.
     */
    public void initIndicator(int length) {
        indicators = new ArrayList<>();
        removeAllViews();
        for (int i = 0; i < length; i++) {
            View view = new View(context);
            LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
            if (i != 0) {
                layoutParams.leftMargin = dotMargin;
            }
            view.setLayoutParams(layoutParams);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.chat_select_img_indicator_selected);
            } else {
                view.setBackgroundResource(R.drawable.chat_select_img_indicator_normal);
            }
            indicators.add(view);
            addView(view);
        }

    }


    /**
     * 当滑动ViewPage时，底部的小点也相应的滑动
     *
     * @param from 起始位置
     * @param to   结束位置位置
     */
    public void playByStartPointToNext(int from, int to) {
        // Requires initIndicator to have been called with enough dots for both indices. A negative
        // or unchanged target resets both indices to 0, which leaves dot 0 selected. Otherwise,
        // for example from 2 to 3, dot 2 turns normal and dot 3 turns selected; no other dot is
        // touched.
        if (from < 0) {
            from = 0;
        }
        if (to < 0 || to == from) {
            from = 0;
            to = 0;
        }
        View fromPoint = indicators.get(from);
        View toPoint = indicators.get(to);
        fromPoint.setBackgroundResource(R.drawable.chat_select_img_indicator_normal);
        toPoint.setBackgroundResource(R.drawable.chat_select_img_indicator_selected);
    }

}
