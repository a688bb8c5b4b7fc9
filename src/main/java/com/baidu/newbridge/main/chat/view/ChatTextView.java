/*
 * Shows one answer bubble of a chat: a TyperView types out the answer text, and once an ended
 * answer has been typed, a row of clickable recommendation chips appears in a horizontal scroller
 * with a caption. init looks up the views and wires the typer's callbacks, and setData is then
 * called with each update of the answer model to decide whether to feed text to the typer or to
 * finish at once. The typer's finish counts as success only when the held model is ended.
 * onTyperSuccess then notifies the outside listener and builds the chips. breakPrint stops the
 * typing from outside.
 */
package com.baidu.newbridge.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.chat.model.ChatAnswerModel;
import com.baidu.newbridge.main.chat.model.ChatRecommendGroupModel;
import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.newbridge.view.typer.TyperView;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

/**
 * @Description 聊天文本
 */
public class ChatTextView extends BaseView {

    /**
     * Latest model passed to setData. onFinish reads it without a null check, so setData must run
     * before the typer can finish.
     */
    public ChatAnswerModel data;
    public HorizontalScrollView scrollView;
    public LinearLayout gidLayout;
    public TextView textView;
    public TyperView contentTv;
    /**
     * Outside listener. Each callback is forwarded only when it is non-null, and its onFinish
     * comes only from onTyperSuccess.
     */
    public OnTyperTextChangeListener listener;

    public ChatTextView(@NonNull Context context) {
        super(context);
    }

    public ChatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_chat_left_text;
    }

    /**
     * 停止生成
     */
    public void breakPrint() {
        // A model with a dialog id has its typing interrupted in place. Otherwise the bubble's
        // text is replaced by a fixed stop notice.
        if (data != null && !TextUtils.isEmpty(data.getDialogeId())) {
            contentTv.breakPrint();
        } else {
            contentTv.setText("已停止生成。聊点别的吧～");
        }
    }

    public TyperView getContentTv() {
        return contentTv;
    }

    @Override
    public void init(Context context) {
        initTyperView();
    }

    /**
     * Appends one chip to gidLayout, and tapping it opens the item's URL through WebOpenAppRouter.
     * Only chips after the first get a 5dp left margin, so the row starts flush. The first is
     * added without explicit params.
     */
    private void createGroup(final ChatRecommendGroupModel data) {
        TextView textView = new TextView(getContext());
        textView.setText(data.getName());
        textView.setBackgroundResource(R.drawable.bg_chat_recommend);
        textView.setPadding(ScreenUtil.dip2px(6), ScreenUtil.dip2px(4),
                ScreenUtil.dip2px(6), ScreenUtil.dip2px(4));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(ScreenUtil.dip2px(49));
        textView.setTextColor(Color.parseColor("#FF445BE1"));
        textView.setOnClickListener(v -> {
            String url = data.getUrl();
            new WebOpenAppRouter().jump(getContext(), url);
        });
        if (gidLayout.getChildCount() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.leftMargin = ScreenUtil.dip2px(5);
            textView.setLayoutParams(layoutParams);
        }
        gidLayout.addView(textView);
    }

    /**
     * Resets the typer and shows its loading state until text arrives. Start, break and change
     * events go straight to listener, while finish is routed through onTyperSuccess.
     */
    private void initContentView() {
        contentTv = (TyperView) findViewById(R.id.content_tv);
        contentTv.reset();
        contentTv.showLoading();
        contentTv.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onFinish() {
                // A finish while the current model is not ended reports nothing. Success needs
                // data.isEnd() to hold at that moment.
                if (data.isEnd()) {
                    onTyperSuccess();
                }
            }

            @Override
            public void onBreak() {
                if (listener != null) {
                    listener.onBreak();
                }
            }

            @Override
            public void onChange() {
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }

    private void initTyperView() {
        scrollView = findViewById(R.id.scroll_view);
        gidLayout = findViewById(R.id.gid_layout);
        textView = findViewById(R.id.text);
        // The recommendation row and its caption stay hidden until onTyperSuccess has entries to
        // show.
        scrollView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        initContentView();
    }

    private void onTyperSuccess() {
        if (listener != null) {
            listener.onFinish();
        }
        // The row is cleared before rebuilding, so a repeated success does not duplicate chips.
        // With no recommendations the row keeps its current visibility.
        if (!ListUtil.isEmpty(data.getRecommendEntities())) {
            gidLayout.removeAllViews();
            for (ChatRecommendGroupModel temp : data.getRecommendEntities()) {
                createGroup(temp);
            }
            scrollView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * There are three cases. A network error resets the typer and types the error answer. An ended
     * model finishes now or leaves it to the typer. Any other model passes its answer text to the
     * typer.
     */
    public void setData(ChatAnswerModel data) {
        this.data = data;
        if (data.getNetError()) {
            contentTv.reset();
            contentTv.setData(data.getAnswer());
        } else if (data.isEnd()) {
            // An ended model with an empty answer has nothing to type, so the text is set directly
            // and success is reported right away.
            if (TextUtils.isEmpty(this.data.getAnswer())) {
                contentTv.setText(data.getAnswer());
                onTyperSuccess();
            } else if (!contentTv.isShowing() && !contentTv.getContentText().isBreak()) {
                onTyperSuccess();
            }
        } else {
            contentTv.setData(data.getAnswer());
        }
    }

    public void setListener(OnTyperTextChangeListener listener) {
        this.listener = listener;
    }
}
