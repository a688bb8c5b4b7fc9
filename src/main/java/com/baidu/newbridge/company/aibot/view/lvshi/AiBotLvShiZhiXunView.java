/*
 * Shows one bot answer as HTML-styled text, then a yes/no prompt. The text is either set at once
 * or typed out by a TyperTextView. setData converts the answer, chooses between instant display
 * and the typing animation, and stores the data that the typing callbacks read later. When typing
 * finishes, the outer OnTyperTextChangeListener is told and the row holding the two buttons is
 * revealed. Each button reports one answer through OnLvShiZhiXunListener and then dims both
 * buttons, so later taps are ignored.
 */
package com.baidu.newbridge.company.aibot.view.lvshi;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.aibot.view.IAiBotItemView;
import com.baidu.newbridge.company.aibot.view.name.AiNameView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.newbridge.view.typer.TyperTextView;
import com.baidu.xin.aiqicha.R;

public class AiBotLvShiZhiXunView extends BaseView implements IAiBotItemView {

    public AiNameView aiNameView;
    public TyperTextView textView;
    public OnTyperTextChangeListener listener;
    public OnLvShiZhiXunListener onLvShiZhiXunListener;
    public LinearLayout jump;
    public View noTv, yesTv;
    /**
     * Last non-null data given to setData; onFinish reads it, so typing must not finish before
     * setData has run.
     */
    public WSResultData data;

    public AiBotLvShiZhiXunView(@NonNull Context context) {
        super(context);
    }

    public AiBotLvShiZhiXunView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotLvShiZhiXunView(@NonNull Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_lv_shi_layout;
    }

    @Override
    public void init(Context context) {
        jump = findViewById(R.id.jump);
        noTv = findViewById(R.id.no);
        yesTv = findViewById(R.id.yes);
        // Stays hidden until the answer is fully shown; checkJump is the only place that makes it
        // visible.
        jump.setVisibility(GONE);
        aiNameView = findViewById(R.id.aiNameView);
        textView = findViewById(R.id.text_left);
        noTv.setOnClickListener(v -> onNoClick(v));
        yesTv.setOnClickListener(v -> onYesClick(v));
        // Needed so links in the parsed HTML answer respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onChange() {
                if (listener != null) {
                    listener.onChange();
                }
            }

            @Override
            public void onFinish() {
                // For stream data, a typing finish is forwarded only once isEnd is true; otherwise
                // it is ignored and the buttons stay hidden.
                if (data.isStream()) {
                    if (data.isEnd()) {
                        callBackFinish();
                    }
                } else {
                    callBackFinish();
                }
            }

            @Override
            public void onBreak() {
                if (listener != null) {
                    listener.onBreak();
                }
            }
        });
    }

    /**
     * Notifies the outer listener first, then reveals the buttons; it is called only from the
     * typer's onFinish.
     */
    private void callBackFinish() {
        if (listener != null) {
            listener.onFinish();
        }
        checkJump();
    }

    private void checkJump() {
        jump.setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return textView.isShowing();
    }

    public void reStart() {
        textView.reStart();
    }

    @Override
    public void setData(WSResultData data) {
        if (data == null) {
            return;
        }
        this.data = data;
        aiNameView.setText(null);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty answer leaves the builder empty, so an empty text is shown.
        if (!TextUtils.isEmpty(data.getAnswer())) {
            builder.append(HTMLParserUtils.getHTMLText(data.getAnswer(), 14, null));
        }
        // Animation is skipped when isNotShowAnim is set or the data is not streamed: the text
        // goes in at once and the buttons are shown here, not through the typing finish.
        if (data.isNotShowAnim() || !data.isStream()) {
            textView.setText(builder);
            checkJump();
            if (data.isCallFinish()) {
                // post runs finishPrint later on the UI thread's queue, after the text set above.
                post(() -> runFinishPrint());
            }
            return;
        }
        // Animated stream path: the typer prints the builder, and the buttons appear only through
        // onFinish.
        textView.setData(builder);
    }

    private void runFinishPrint() {
        finishPrint();
    }

    public void finishPrint() {
        textView.finishPrint();
    }

    private void onYesClick(View v) {
        // Only the first answer counts; both buttons are dimmed afterwards
        if (yesTv.getAlpha() != 1) {
            return;
        }
        if (this.onLvShiZhiXunListener != null) {
            onLvShiZhiXunListener.onClick(true);
        }
        noTv.setAlpha(0.5f);
        yesTv.setAlpha(0.5f);
    }

    private void onNoClick(View v) {
        // Same rule as onYesClick, but reports false.
        if (noTv.getAlpha() != 1) {
            return;
        }
        if (this.onLvShiZhiXunListener != null) {
            onLvShiZhiXunListener.onClick(false);
        }
        noTv.setAlpha(0.5f);
        yesTv.setAlpha(0.5f);
    }

    /**
     * This listener gets onStart, onChange and onBreak directly, but onFinish only through
     * callBackFinish, so it sees the stream-end filtering.
     */
    public void setOnTyperTextChangeListener(OnTyperTextChangeListener listener) {
        this.listener = listener;
    }

    public void setOnLvShiZhiXunListener(OnLvShiZhiXunListener onLvShiZhiXunListener) {
        this.onLvShiZhiXunListener = onLvShiZhiXunListener;
    }
}
