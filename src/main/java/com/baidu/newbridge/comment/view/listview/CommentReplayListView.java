/*
 * Paged list that uses a CommentEmptyView footer, added before the loading footer, as its empty
 * state and forwards the footer's button click to a listener. The footer is shown by showEmptyView
 * and hidden by start or when the adapter reports a non-empty result. Each adapted row goes to the
 * overridable onAdapter hook.
 */
package com.baidu.newbridge.comment.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.view.empty.CommentEmptyView;
import com.baidu.ufosdk.R;

import java.util.List;

/**
 * 评论回复列表
 * 处理评论回复列表无数据样式 逻辑
 */
public class CommentReplayListView extends PageListView {
    public CommentEmptyView emptyView;
    public View.OnClickListener mOnClickListener;

    public CommentReplayListView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void init(final Context context) {
        super.init(context);
        emptyView = new CommentEmptyView(context);
        // The offset scales with screen height and integer division truncates it. A 2240 px
        // display gives 130 and a 1120 px display gives 65.
        int divide = ScreenUtil.getDisplayHeight(context) * 130 / 2240;
        emptyView.setImageTop(divide);
        // mOnClickListener is read at click time, so setEmptyBtnClickListener takes effect whether
        // it is called before or after init.
        emptyView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });
        setShowEmpty(false);
        addFootViewBeforeLoading(emptyView);
        setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onAdapter(Object item, View view, int position) {
                CommentReplayListView.this.onAdapter(item, view, position);
            }

            @Override
            public void onNotifyDataSetChanged(List<?> result) {
                // An empty result leaves the footer as it was, and only a non-empty one hides it.
                if (!ListUtil.isEmpty(result)) {
                    emptyView.setVisibility(GONE);
                }
            }
        });
    }

    public void onAdapter(Object item, View view, int position) {

    }

    public void setEmptyBtnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    public CommentReplayListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters use emptyView, which is assigned only in init.
     */
    public void setEmptyBtnText(String text) {
        emptyView.setEmptyBtnText(text);
    }

    public void setEmptyText(String text) {
        emptyView.setEmptyText(text);
    }

    public void setImageRes(int imageRes) {
        emptyView.setImageRes(imageRes);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        setBackgroundResource(R.color.white);
        // The list stays visible and the bottom loading indicator is hidden, so the empty footer
        // is what shows.
        getListView().setVisibility(View.VISIBLE);
        hindBottomLoading();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void start() {
        super.start();
        emptyView.setVisibility(GONE);
    }
}
