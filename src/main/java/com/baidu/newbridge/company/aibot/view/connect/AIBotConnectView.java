package com.baidu.newbridge.company.aibot.view.connect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.walletsdk.R;

/**
 * AI 助手对话中的留资卡片：与名录留资共用表单，无额外视图
 */
public class AIBotConnectView extends AIBotBaseConnectView {

    public AIBotConnectView(@NonNull Context context) {
        super(context);
    }

    public AIBotConnectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AIBotConnectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.aibot_mingluconnect_layout;
    }

    @Override
    public void initOtherView(Context context) {
    }

    @Override
    public String getEntry() {
        return "aibot-app";
    }
}
