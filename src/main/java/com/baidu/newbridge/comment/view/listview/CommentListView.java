/*
 * Comment list that paints its background, adds a 9 dp divider as a list header, and gives each
 * row a top, middle or bottom card background chosen by position. Rows arrive through the
 * onAdapter hook the parent calls for each adapted item, and setChangeBg switches that styling
 * off.
 */
package com.baidu.newbridge.comment.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class CommentListView extends CommentReplayListView {
    public CommentListView(@NonNull Context context) {
        super(context);
    }

    private void addTopDividerView(Context context) {
        View topDivider = new View(context);
        topDivider.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(9.0f)));
        topDivider.setBackgroundResource(R.color.bridge_title_bar);
        addHeadView(topDivider);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setBackgroundResource(R.color.bridge_title_bar);
        // The divider is posted to the view's message queue, so it is added as a header only after
        // init has returned.
        post(() -> addTopDividerView(context));
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public boolean changeBg = true;

    @Override
    public void onAdapter(Object item, View view, int position) {
        // The last-position check runs first, so a single row (position 0 equals count minus 1)
        // gets the bottom background. With a count of 3, positions 0, 1 and 2 map to top, normal
        // and bottom.
        if (dataAdapter != null && changeBg) {
            if (position == (dataAdapter.getCount() - 1)) {
                view.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
            } else {
                if (position == 0) {
                    view.setBackgroundResource(R.drawable.bg_boss_detail_card_top);
                } else {
                    view.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
                }
            }
        }
    }

    /**
     * 设置是否改变item背景
     */
    public void setChangeBg(boolean changeBg) {
        this.changeBg = changeBg;
    }

    public CommentListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
