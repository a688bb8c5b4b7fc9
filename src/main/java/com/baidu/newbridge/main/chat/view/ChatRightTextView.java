/*
 * Shows the user's question as a text bubble; a long press copies the displayed text to the system
 * clipboard and shows a centered confirmation toast.
 */
package com.baidu.newbridge.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.main.chat.model.ChatAnswerModel;

public class ChatRightTextView extends BaseView {

    public TextView contentTv;

    public ChatRightTextView(@NonNull Context context) {
        super(context);
    }

    public ChatRightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.item_chat_right_text;
    }

    @Override
    public void init(Context context) {
        contentTv = findViewById(R.id.content_tv);
    }

    public void setData(ChatAnswerModel chatAnswerModel) {
        contentTv.setText(chatAnswerModel.getQuestion());
        // Each call to setData installs the listener again, replacing the previous one; the text
        // is read at press time, so the current question is copied.
        contentTv.setOnLongClickListener(v -> {
            ActivityUtils.copyTextToSystem(getContext(), contentTv.getText().toString());
            ToastUtil.showToastCenter("内容已复制");
            // Returning true consumes the long press.
            return true;
        });

    }
}
