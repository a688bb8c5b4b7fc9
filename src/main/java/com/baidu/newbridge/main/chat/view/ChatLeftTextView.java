/*
 * Shows the assistant side of a chat turn as a stack of typed-text views, one per generated
 * answer, inside a frame where only one is visible at a time. addNewData creates a new view and
 * hides the older ones, notifyData streams answer chunks into the matching view, and the feedback
 * bar lets the user regenerate or pick an earlier answer by a 1-based index. Typing progress,
 * interruption and completion are reported through OnEventListener, which the host sets and every
 * call site checks for null. currentView, currentData and currentIndex track the answer on screen
 * and are shared by all of these paths.
 */
package com.baidu.newbridge.main.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.chat.model.ChatAnswerModel;
import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ChatLeftTextView extends BaseView {
    public ChatTextView currentView;
    /**
     * 1-based position of the shown answer, as passed to the feedback bar.
     */
    public int currentIndex;
    /**
     * Answer views in creation order; position i corresponds to feedback index i + 1.
     */
    public List<ChatTextView> viewList = new ArrayList<>();
    public ChatAnswerModel currentData;
    public AddFrameLayout addFrameLayout;
    public LinearLayout layoutContent;
    public ChatFeedbackView chatFeedbackView;
    public OnEventListener onEventListener;

    public ChatLeftTextView(@NonNull Context context) {
        super(context);
    }

    public ChatLeftTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLeftTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        addFrameLayout = findViewById(R.id.text_layout);
        layoutContent = findViewById(R.id.layout_content);
        initChatFeedBack();
    }

    /**
     * 初始化重新生成
     */
    private void initChatFeedBack() {
        chatFeedbackView = findViewById(R.id.again_create_view);
        // The bar stays hidden until typing finishes or is interrupted.
        showFeedBack(false);
        chatFeedbackView.setChatAgainCreateListener(new ChatFeedbackView.OnStateChangeListener() {

            @Override
            public void onAgainCreate() {
                if (onEventListener != null) {
                    // Asks the host to regenerate the current answer; the bar is hidden until
                    // typing ends again.
                    onEventListener.onReNew(currentData);
                }
                showFeedBack(false);
            }

            @Override
            public void onSelect(int index) {
                onHistorySelect(index);
            }
        });
    }

    /**
     * 选择历史项
     */
    private void onHistorySelect(int index) {
        // The index is 1-based: with three views, index 2 shows viewList.get(1) and hides the
        // other two; an index outside 1..size hides every view and leaves currentView unchanged.
        for (int i = 0; i < viewList.size(); i++) {
            ChatTextView chatTextView = viewList.get(i);
            if ((i + 1) == index) {
                currentView = chatTextView;
                chatTextView.setVisibility(VISIBLE);
                ChatAnswerModel data = (ChatAnswerModel) chatTextView.getTag();
                currentData = data;
                setData(currentData, index);
                if (onEventListener != null) {
                    // isCurrent is true only when the newest answer is chosen, e.g. index 3 of 3.
                    onEventListener.onHistoryShow(data, index == viewList.size());
                }
            } else {
                chatTextView.setVisibility(GONE);
            }
        }
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_chat_left_text;
    }

    /**
     * 创建文本
     */
    private void createText(ChatAnswerModel data) {
        ChatTextView chatTextView = new ChatTextView(getContext());
        // The answer model is kept as the tag, and findView, onHistorySelect and notifyData read
        // it back from there.
        chatTextView.setTag(data);
        chatTextView.setListener(new OnTyperTextChangeListener() {
            @Override
            public void onBreak() {
                // An interruption reported by the typer shows the feedback bar so the user can
                // regenerate.
                showFeedBack(true);
                if (onEventListener != null) {
                    onEventListener.onBreak(data);
                }
            }

            @Override
            public void onFinish() {
                onTyperEnd();
            }

            @Override
            public void onChange() {
                postScroll();
            }
        });
        currentView = chatTextView;
        viewList.add(chatTextView);
        // addViewInLayout adds the child without the layout request that addView would make.
        addFrameLayout.addViewInLayout(chatTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Once a second answer exists, the content's minimum width grows from 230dp to 290dp.
        if (addFrameLayout.getChildCount() > 1) {
            layoutContent.setMinimumWidth(ScreenUtil.dip2px(290));
        } else {
            layoutContent.setMinimumWidth(ScreenUtil.dip2px(230));
        }
    }

    /**
     * 当一段文字打印 结束时
     */
    private void onTyperEnd() {
        // On a network error the feedback bar stays hidden, otherwise it is shown; the host is
        // notified in both cases.
        if (currentData != null && currentData.getNetError()) {
            showFeedBack(false);
        } else {
            showFeedBack(true);
        }
        if (onEventListener != null) {
            onEventListener.onTyperFinish(currentData);
        }
    }

    /**
     * 使页面自动滚动到底部
     */
    private void postScroll() {
        if (onEventListener != null) {
            onEventListener.onScrollBottom(this);
        }
    }


    private void setData(ChatAnswerModel answerModel, int index) {
        currentIndex = index;
        // The bar receives the total answer count and the shown index, e.g. 3 answers while
        // showing the 2nd.
        chatFeedbackView.setData(answerModel, addFrameLayout.getChildCount(), index);
    }

    public void showFeedBack(boolean isShow) {
        if (isShow) {
            chatFeedbackView.setVisibility(VISIBLE);
            // Posting defers the scroll request until after the bar has been made visible.
            chatFeedbackView.post(() -> postScroll());
        } else {
            chatFeedbackView.setVisibility(GONE);
        }
    }


    /**
     * 获取当前 view
     */
    public ChatTextView getCurrentView() {
        return currentView;
    }

    public ChatTextView findView(String dialogId) {
        // A null or empty id never matches, so a placeholder answer that has no id yet is not
        // found here.
        if (TextUtils.isEmpty(dialogId)) {
            return null;
        }
        for (ChatTextView chatTextView : viewList) {
            ChatAnswerModel chatAnswerModel = (ChatAnswerModel) chatTextView.getTag();
            // Returns the first view whose tagged model has the same dialog id.
            if (StringUtil.isEquals(chatAnswerModel.getDialogeId(), dialogId)) {
                return chatTextView;
            }
        }
        return null;
    }

    /**
     * 站位用
     */
    public void addNewData(ChatAnswerModel chatAnswerModel) {
        // Hides every earlier answer so that only the new one is visible.
        for (int i = 0; i < addFrameLayout.getChildCount(); i++) {
            addFrameLayout.getChildAt(i).setVisibility(GONE);
        }
        currentData = chatAnswerModel;
        showFeedBack(false);
        createText(chatAnswerModel);
        // The index is the new child count, so the new answer is last, e.g. 3 after adding a
        // third.
        setData(chatAnswerModel, addFrameLayout.getChildCount());
    }

    /**
     * 增加数据
     */
    public void notifyData(ChatAnswerModel answerModel) {
        ChatTextView chatTextView = findView(answerModel.getDialogeId());
        // A chunk whose id matches no view goes to the current view; if that view's model has no
        // id yet, it takes the chunk's dialog and session ids so that later chunks are found by
        // findView.
        if (chatTextView == null) {
            chatTextView = currentView;
            ChatAnswerModel chatAnswerModel = (ChatAnswerModel) currentView.getTag();
            if (TextUtils.isEmpty(chatAnswerModel.getDialogeId())) {
                chatAnswerModel.setDialogeId(answerModel.getDialogeId());
                chatAnswerModel.setSessionId(answerModel.getSessionId());
            }
        }
        if (chatTextView == null) {
            return;
        }
        ChatAnswerModel data = (ChatAnswerModel) chatTextView.getTag();
        // Before the end, chunks are appended: "Hel" then "lo" gives "Hello"; an empty stored
        // answer is replaced instead of concatenated.
        if (!answerModel.isEnd()) {
            if (TextUtils.isEmpty(data.getAnswer())) {
                data.setAnswer(answerModel.getAnswer());
            } else {
                data.setAnswer(data.getAnswer() + answerModel.getAnswer());
            }
        } else {
            // At the end, the text is replaced only on a network error; otherwise the accumulated
            // text stays and only the end-state fields are copied.
            if (answerModel.getNetError()) {
                data.setAnswer(answerModel.getAnswer());
            }
            data.setRecommend(answerModel.getRecommend());
            data.setRecommend(answerModel.isRecommend());
            data.setEnd(answerModel.isEnd());
            data.setRecommendEntities(answerModel.getRecommendEntities());
            data.setNetError(answerModel.getNetError());
            // Refreshes the feedback bar with the final state at the current index.
            setData(data, currentIndex);
        }
        chatTextView.setData(data);
    }

    /**
     * 中断输出
     */
    public boolean breakPrint() {
        currentView.breakPrint();
        // Without a dialog id, the break is marked on the text, the bar is hidden, the host is
        // notified and true is returned; with an id, the model is flagged as broken, the bar is
        // shown and false is returned.
        if (TextUtils.isEmpty(currentData.getDialogeId())) {
            currentView.getContentTv().getContentText().setBreak(true);
            showFeedBack(false);
            if (onEventListener != null) {
                onEventListener.onBreak(currentData);
            }
            return true;
        } else {
            currentData.setBreak(true);
            showFeedBack(true);
            return false;
        }
    }

    /**
     * 重新输出
     */
    public void reStart() {
        // Hides the bar, resumes typing in the current view, notifies the host, and then clears
        // the break flag.
        showFeedBack(false);
        currentView.getContentTv().reStart();
        if (onEventListener != null) {
            onEventListener.onRestart(currentData);
        }
        currentData.setBreak(false);
    }


    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * Events raised to the host: interruption, restart, typing finished, history selection, scroll
     * to the bottom and a regenerate request.
     */
    public interface OnEventListener {
        void onBreak(ChatAnswerModel chatAnswerModel);

        void onRestart(ChatAnswerModel value);

        void onTyperFinish(ChatAnswerModel value);

        void onHistoryShow(ChatAnswerModel data, boolean isCurrent);

        void onScrollBottom(View view);

        void onReNew(ChatAnswerModel currentData);
    }


}
