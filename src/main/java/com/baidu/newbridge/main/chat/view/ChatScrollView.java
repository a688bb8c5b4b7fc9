/*
 * Shows a chat transcript: each answer, question or welcome item becomes a child view added to a
 * vertical container inside a NestedScrollView, and the list follows new content to the bottom. A
 * touch-down sets breakScroll, which stops the view-based scrollToBottom from following, and on
 * API 23 and later the scroll listener clears it once the user scrolls back to the very bottom.
 * currentLeftView tracks the newest answer view: continuation data is appended to it, and
 * breakPrint, reStart and the notifyData fallback act on it. init must have resolved the inner
 * views before any other method runs, since every method uses them without null checks.
 */
package com.baidu.newbridge.main.chat.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.main.chat.model.ChatAnswerModel;
import com.baidu.push.R;

/**
 * 聊天滚动控件
 */
public class ChatScrollView extends BaseView {

    public static final int TYPE_LEFT_HELLO = 0;            //欢迎语回复
    public static final int TYPE_LEFT_TEXT = 1;             //左侧文字
    public static final int TYPE_RIGHT_TEXT = 2;            //右侧文字
    /**
     * Container that receives every message view. Its children are what the remove, hide and
     * notify methods walk.
     */
    public AddLinearLayout contentLayout;
    /**
     * Used only in the bottom check in onScrollChanged, where its measured height is compared with
     * the scrolled viewport.
     */
    public LinearLayout content;
    public ChatLeftTextView currentLeftView; //当前操作的左侧view
    public ChatLeftTextView.OnEventListener onEventListener;
    public boolean breakScroll; //当有点击事件时将此变量置为true,等待下次滚动到底部时再将此变量置为false
    public NestedScrollView scrollView;

    public ChatScrollView(@NonNull Context context) {
        super(context);
    }

    public ChatScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatScrollView(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加入新的回答
     */
    public void addData(final ChatAnswerModel data) {
        // Type 0 adds a welcome view without scrolling and type 1 adds an answer view. Any other
        // value, including 2, falls through to a question view.
        if (data.getChatType() == TYPE_LEFT_HELLO) {
            createWelcomeView(data);
        } else if (data.getChatType() == TYPE_LEFT_TEXT) {
            createLeftView(data);
            scrollToBottom();
        } else {
            createRightView(data);
            scrollToBottom();
        }
        // The create methods add children with addViewInLayout, which does not request a layout
        // itself, so one layout pass is requested here after each add.
        contentLayout.requestLayout();
    }

    /**
     * 是否停止说话
     */
    public boolean breakPrint() {
        // With no answer view yet, this reports true, as if output were already stopped.
        if (currentLeftView != null) {
            return currentLeftView.breakPrint();
        }
        return true;
    }

    /**
     * 移除所有的View
     */
    public void cleanAllViews() {
        contentLayout.removeAllViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture hides the keyboard and pauses auto-follow. Only scrollToBottom(View)
        // checks the flag; the no-argument scrollToBottom still scrolls.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ViewUtils.hideSoftInput(contentLayout);
            breakScroll = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.chat_scroll_view_layout;
    }

    /**
     * 隐藏掉所有的点赞和点踩按钮
     */
    public void hideFeedbackView() {
        // Only answer views carry feedback buttons, so other children are skipped.
        if (contentLayout.getChildCount() > 0) {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                View view = contentLayout.getChildAt(i);
                if (view instanceof ChatLeftTextView) {
                    ((ChatLeftTextView) view).showFeedBack(false);
                }
            }
        }
    }

    @Override
    public void init(Context context) {
        content = findViewById(R.id.content);
        scrollView = findViewById(com.baidu.xin.aiqicha.R.id.scroll);
        // setOnScrollChangeListener on View needs API 23. Below that, breakScroll is never cleared
        // by scrolling, only through setBreakScroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(
                    (View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) ->
                            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
        contentLayout = findViewById(com.baidu.xin.aiqicha.R.id.scroll_content);
    }

    public boolean isBreakScroll() {
        return breakScroll;
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void notifyData(ChatAnswerModel data) {
        // The first answer view that already holds this dialog id gets the update. If none does,
        // the newest answer view is used, and if there is none the update is dropped.
        ChatLeftTextView chatLeftTextView = null;
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View view = contentLayout.getChildAt(i);
            if (!(view instanceof ChatLeftTextView)) {
                continue;
            }
            if (((ChatLeftTextView) view).findView(data.getDialogeId()) != null) {
                chatLeftTextView = (ChatLeftTextView) view;
                break;
            }
        }
        if (chatLeftTextView == null) {
            chatLeftTextView = currentLeftView;
        }
        if (chatLeftTextView != null) {
            chatLeftTextView.notifyData(data);
        }
    }

    /**
     * 重新开始回复
     */
    public void reStart() {
        if (currentLeftView != null) {
            currentLeftView.reStart();
        }
    }

    /**
     * 移除掉顶部的欢迎语
     */
    public void removeHelloWord() {
        // Removes the first child only when it is a welcome view, so a transcript without a
        // greeting is left untouched.
        if (contentLayout.getChildCount() > 0) {
            View childAt = contentLayout.getChildAt(0);
            if (childAt instanceof ChatWelcomeView) {
                contentLayout.removeViewAt(0);
            }
        }
    }

    /**
     * 移除最后一条question和answer视图
     *
     * @return 是否全部移除
     */
    public boolean removeLastTwoView() {
        // With zero or one child nothing is removed and true is returned. With 3 children, two are
        // removed and 1 remains, so the result is false. With exactly 2, both go and the result is
        // true.
        boolean isRemoveAll = true;
        if (contentLayout.getChildCount() > 1) {
            contentLayout.removeViewAt(contentLayout.getChildCount() - 1);
            contentLayout.removeViewAt(contentLayout.getChildCount() - 1);
            if (contentLayout.getChildCount() != 0) {
                isRemoveAll = false;
            }
        }
        return isRemoveAll;
    }

    /**
     * 移除最后一个视图
     */
    public void removeLastView() {
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeViewAt(contentLayout.getChildCount() - 1);
        }
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottom() {
        //解决有可能scollto底部 最下面的view还没有挂载好
        scrollView.post(this::scrollToBottomNow);
    }

    /**
     * 滚动到底部，当最下面的view没有展示出来时
     */
    public void scrollToBottom(View childView) {
        // Worked case: the child top is 900 and its height 300, with the 50dp margin equal to
        // 150px at density 3. The parent top is 100 and its height 1000. That gives v_bottom 1350,
        // p_bottom 1100 and scrollY 800, so it scrolls by 250. The scroll is capped at scrollY,
        // the child's offset from the parent top, so the child's top is never scrolled past the
        // parent's top.
        if (breakScroll) {
            return;
        }
        if (childView == null) {
            scrollToBottom();
        } else {
            int[] location = new int[2];
            childView.getLocationInWindow(location);
            int[] parent_location = new int[2];
            getLocationInWindow(parent_location);
            int v_bottom = location[1] + childView.getMeasuredHeight() + ScreenUtil.dip2px(50.0F);
            int p_bottom = parent_location[1] + getMeasuredHeight();
            int scrollY = location[1] - parent_location[1];
            if (v_bottom > p_bottom && scrollY > 0) {
                int smoothY = v_bottom - p_bottom;
                if (smoothY > scrollY) {
                    scrollView.smoothScrollBy(0, scrollY);
                } else {
                    scrollView.smoothScrollBy(0, smoothY);
                }
            }
        }
    }

    /**
     * 设置是否停止自动滚动到底部
     *
     * @param value
     */
    public void setBreakScroll(boolean value) {
        this.breakScroll = value;
    }

    public void setOnEventListener(ChatLeftTextView.OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * 创建左侧view
     */
    private void createLeftView(ChatAnswerModel data) {
        //创建左侧回答内容
        if (TextUtils.isEmpty(data.getOldDialogId())) {
            // An empty old dialog id starts a new answer bubble, which becomes currentLeftView. A
            // non-empty one continues the current bubble instead. If no bubble exists yet, that
            // continuation data is dropped.
            final ChatLeftTextView leftView = new ChatLeftTextView(getContext());
            leftView.setOnEventListener(onEventListener);
            leftView.addNewData(data);
            currentLeftView = leftView;
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // Answer bubbles wrap their content width, while question and welcome views fill the
            // width.
            contentLayout.addViewInLayout(leftView, layoutParams);
        } else if (currentLeftView != null) {
            currentLeftView.addNewData(data);
        }
    }

    /**
     * 创建右侧view
     */
    private void createRightView(ChatAnswerModel data) {
        ChatRightTextView view = new ChatRightTextView(getContext());
        view.setData(data);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.addViewInLayout(view, layoutParams);
    }

    /**
     * 创建欢迎语view
     */
    private void createWelcomeView(ChatAnswerModel data) {
        ChatWelcomeView view = new ChatWelcomeView(getContext());
        view.setData(data);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.addViewInLayout(view, layoutParams);
    }

    private void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
        if (breakScroll) {
            // Requires exact equality, so the flag clears only when the viewport's bottom edge
            // lines up precisely with the content's bottom.
            if (this.scrollView.getScrollY() + this.scrollView.getMeasuredHeight() ==
                    content.getMeasuredHeight()) {
                breakScroll = false;
            }
        }
    }

    private void scrollToBottomNow() {
        // fullScroll with FOCUS_DOWN jumps to the end of the content and may also move focus to
        // the last focusable child.
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
