/*
 * Placeholder row for message types that have no dedicated view. It inflates a layout holding a
 * single tip label, and on every bind it shows a fixed notice that the message is not supported
 * yet.
 */
package com.baidu.newbridge.company.im.detail.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.newbridge.R;

/**
 * 不支持的消息类型
 */
public class ChatNoSupportTypeView extends ChatParentView {

    public TextView tipTextView;

    public ChatNoSupportTypeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatNoSupportTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatNoSupportTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both messages are ignored, so the same text appears whatever the message held. The time
     * label has already been handled by the parent before this runs.
     */
    @Override
    public void adapterData(ChatMsg currentModel, ChatMsg prevModel) {
        tipTextView.setText("该消息暂不支持");
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_no_support, this);
        tipTextView = findViewById(R.id.tv_tip);
    }
}
