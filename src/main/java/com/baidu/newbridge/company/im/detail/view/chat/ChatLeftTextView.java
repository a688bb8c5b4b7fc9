/*
 * Shows a received text message bubble: styled text with clickable links, plus a reply area, both
 * capped at 63% of the display width. initView runs from setData on every bind, not from the
 * constructors. As a result, the views are looked up, sized and given listeners each time data is
 * set. A long press on the text, the reply area or the root opens the popup with the current text.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.newbridge.ChatPresenter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.im.detail.model.ChatMessage;
import com.baidu.newbridge.company.im.detail.view.replay.ReplayView;

public class ChatLeftTextView extends ChatLeftView {
    public TextView textView;
    public ReplayView replayView;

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
    public int getLayoutID() {
        return 2131493945;
    }

    public final void initView() {
        // For example, a 1080px-wide display gives 680px (1080*0.63 = 680.4, truncated).
        int maxWidth = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.63f);
        textView = findViewById(R.id.text);
        // A transparent highlight hides the tap color on links, and LinkMovementMethod makes spans
        // in the text clickable.
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setMaxWidth(maxWidth);
        replayView = findViewById(2131299724);
        replayView.getLayoutParams().width = maxWidth;
        View rootView = findViewById(2131298914);
        // One shared listener makes a long press anywhere in the bubble act the same, reading the
        // text at the moment of the press.
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopView(rootView, textView.getText().toString(), true, true);
                return true;
            }
        };
        textView.setOnLongClickListener(onLongClickListener);
        replayView.setOnLongClickListener(onLongClickListener);
        rootView.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public View getLayoutView(Context context) {
        return null;
    }

    @Override
    public void setData(ChatMsg chatMsg, ChatMsg preMsg) {
        initView();
        // The message must be a ChatMessage wrapping a TextMsg, and the adapter's presenter must
        // be a ChatPresenter.
        ChatMessage chatMessage = (ChatMessage) chatMsg;
        textView.setText(chatMessage.getSpannableString());
        replayView.setData((TextMsg) chatMessage.getChatMsg(), (ChatPresenter) mAdapter.getPresenter());
    }
}
