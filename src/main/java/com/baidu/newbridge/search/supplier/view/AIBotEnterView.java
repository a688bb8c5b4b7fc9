package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;

/**
 * AI 对话入口：点击后带着企业 pid 和入口值打开企业详情下的 AI 对话页。
 */
public class AIBotEnterView extends TextView {
    public String pid;
    public String entry;

    public AIBotEnterView(Context context) {
        this(context, null);
    }

    public AIBotEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AI对话");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#2972FA"));
        setOnClickListener(v -> openAiBot());
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    private void openAiBot() {
        BARouterModel model = new BARouterModel("companyDetail");
        model.setPage("aiBot");
        model.addParams("pid", pid);
        model.addParams("payEntry", entry);
        BARouter.start(getContext(), model);
    }
}
