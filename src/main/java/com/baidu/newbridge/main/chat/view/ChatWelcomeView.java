/*
 * Renders the chat's greeting bubble: a title, body and hint from the model's hello-word data,
 * followed by a vertical list of suggested prompts. Each prompt is a tappable text view that posts
 * a SendRecommendEvent carrying its text on the default EventBus. The sending is left to whichever
 * subscriber handles that event. init must run before setData, because setData writes into the
 * views that init looks up.
 */
package com.baidu.newbridge.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.chat.event.SendRecommendEvent;
import com.baidu.newbridge.main.chat.model.ChatAnswerModel;
import com.baidu.newbridge.main.chat.model.ChatHelloWordModel;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 聊天
 */
public class ChatWelcomeView extends BaseView {

    public TextView titleTv;
    public TextView contentTv;
    public TextView hintTv;
    public LinearLayout recommendLayout;

    public ChatWelcomeView(@NonNull Context context) {
        super(context);
    }

    public ChatWelcomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatWelcomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.item_chat_left_hello;
    }

    @Override
    public void init(Context context) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        hintTv = (TextView) findViewById(R.id.hint_tv);
        recommendLayout = findViewById(R.id.recommend_layout);
    }

    /**
     * Builds one full-width prompt view. Every prompt after the first gets a 16dp top margin,
     * judged by recommendLayout's child count when the view is built. Each view must therefore be
     * added before the next one is created.
     */
    private TextView createTextView(final String content) {
        TextView textView = new TextView(getContext());
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
        );
        if (recommendLayout.getChildCount() > 0) {
            marginLayoutParams.topMargin = ScreenUtil.dip2px(16);
        }
        textView.setLayoutParams(marginLayoutParams);
        textView.setText(content);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        // Fake bold thickens the stroke through the paint instead of switching to a bold typeface.
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(Color.parseColor("#0542DF"));
        textView.setBackgroundResource(R.drawable.bg_chat_hello_recommend);
        textView.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(10),
                ScreenUtil.dip2px(12), ScreenUtil.dip2px(10));
        // The captured prompt text is the payload, so the event carries exactly what the user
        // sees.
        textView.setOnClickListener(v -> {
            SendRecommendEvent event = new SendRecommendEvent();
            event.setContent(content);
            EventBus.getDefault().post(event);
        });
        return textView;
    }

    /**
     * The header texts are set only when hello-word data exists. Otherwise they keep whatever they
     * showed before.
     */
    public void setData(ChatAnswerModel data) {
        ChatHelloWordModel helloWord = data.getHelloWord();
        if (helloWord != null) {
            titleTv.setText(helloWord.getTitle());
            contentTv.setText(helloWord.getContent());
            hintTv.setText(helloWord.getHint());
        }
        // Prompts are appended to the existing children without clearing them. Null or empty
        // strings are skipped, so they leave no gap and do not count toward the margin rule.
        if (!ListUtil.isEmpty(data.getRecommend())) {
            for (String temp : data.getRecommend()) {
                if (!TextUtils.isEmpty(temp)) {
                    recommendLayout.addView(createTextView(temp));
                }
            }
        }
    }
}
