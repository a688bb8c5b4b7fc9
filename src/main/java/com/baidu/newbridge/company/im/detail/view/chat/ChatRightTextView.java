/*
 * Shows a text message sent by the user on the right side, with a reply block below the text whose
 * width matches it. The constructors do not look up child views. Instead, setData calls initViews
 * on every bind to find the views and wire long presses. It then fills the text from the
 * ChatMessage and gives the reply view the wrapped TextMsg and the adapter's presenter, so
 * setAdapter must have run before binding.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.R;
import com.baidu.newbridge.company.im.detail.model.ChatMessage;
import com.baidu.newbridge.company.im.detail.view.replay.ReplayView;
import com.baidu.newbridge.ChatPresenter;

public class ChatRightTextView extends ChatRightView {

    public TextView textView;
    public ReplayView replayView;

    public ChatRightTextView(@NonNull Context context) {
        super(context);
    }

    public ChatRightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initViews() {
        // The text and the reply block are capped at 63% of the display width, cast down to whole
        // pixels; for example, 1080 px gives 680.
        int textMaxWidth = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.63F);
        textView = findViewById(R.id.text);
        // A transparent highlight hides the press background on links, and LinkMovementMethod
        // makes clickable spans in the text respond to taps.
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setMaxWidth(textMaxWidth);
        replayView = findViewById(R.id.replayView);
        replayView.getLayoutParams().width = textMaxWidth;
        final View textRootView = findViewById(R.id.item_content);
        // One listener serves the text, the reply block and the content frame. A long press on any
        // of them shows the same menu, anchored on the frame and holding the current text.
        final OnLongClickListener longClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopView(textRootView, textView.getText().toString(), true, true);
                return true;
            }
        };
        textView.setOnLongClickListener(longClickListener);
        replayView.setOnLongClickListener(longClickListener);
        textRootView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_chat_right_text;
    }

    @Override
    public View getLayoutView(Context context) {
        return null;
    }

    @Override
    public void setData(ChatMsg model, ChatMsg prevModel) {
        // The views are looked up here because no constructor does it, so textView and replayView
        // are only set after the first bind.
        initViews();
        ChatMessage message = (ChatMessage) model;
        textView.setText(message.getSpannableString());
        replayView.setData((TextMsg) message.getChatMsg(), (ChatPresenter) mAdapter.getPresenter());
    }
}
