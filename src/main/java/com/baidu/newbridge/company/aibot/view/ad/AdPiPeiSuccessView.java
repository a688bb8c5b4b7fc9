/*
 * Shows a matched company card from a WebSocket result: its title, info and logo, plus an optional
 * answer played out by a typewriter-style text view. setData chooses whether the success panel
 * appears at once or only after the typed answer finishes. It also relays the typer's change and
 * finish events to an outer listener stored on the view. isPrint lets callers check whether that
 * typed answer is still on screen and playing.
 */
package com.baidu.newbridge.company.aibot.view.ad;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.newbridge.view.typer.TyperTextView;
import com.baidu.swan.arch.R;

public class AdPiPeiSuccessView extends BaseView {
    public AdPiPeiSuccessView(@NonNull Context context) {
        super(context);
    }

    public AdPiPeiSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPiPeiSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_ai_bot_pi_pei_success;
    }

    public TextView name;
    public TextView desc;
    public TyperTextView printText;
    public View printView;
    public View successView;
    public CircleImageView logo;

    public TyperTextView getPrintText() {
        return printText;
    }

    @Override
    public void init(Context context) {
        name = findViewById(R.id.name);
        desc = findViewById(com.baidu.swan.apps.R.id.desc);
        logo = findViewById(com.baidu.xin.aiqicha.R.id.logo);
        printView = findViewById(com.baidu.xin.aiqicha.R.id.print_view);
        printText = findViewById(com.baidu.xin.aiqicha.R.id.text_left);
        successView = findViewById(com.baidu.xin.aiqicha.R.id.success_view);
        // Gives the round logo a light grey border of width 2.
        logo.setBorder(Color.parseColor("#EDEDF0"), 2);
    }

    public boolean isPrint() {
        // True only while the typing panel is visible and the typer reports it is still showing.
        // With an empty answer the panel is gone, so this is false.
        return printView.getVisibility() == VISIBLE && printText.isShowing();
    }

    public void setData(WSResultData data) {
        // Nothing is changed without consult data, since the title, info and logo all come from
        // it.
        if (data == null || data.getConsultData() == null) {
            return;
        }
        // With no answer text there is nothing to type, so the success panel appears immediately.
        if (TextUtils.isEmpty(data.getAnswer())) {
            printView.setVisibility(GONE);
            successView.setVisibility(View.VISIBLE);
        } else {
            printView.setVisibility(VISIBLE);
            // The outer listener is read each time an event fires, so setting it after setData
            // still takes effect. Finishing the text is what reveals the success panel.
            printText.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
                @Override
                public void onChange() {
                    if (onTyperTextChangeListener != null) {
                        onTyperTextChangeListener.onChange();
                    }
                }

                @Override
                public void onFinish() {
                    if (onTyperTextChangeListener != null) {
                        onTyperTextChangeListener.onFinish();
                    }
                    successView.setVisibility(View.VISIBLE);
                }
            });
            printText.setData(data.getAnswer());

        }
        name.setText(data.getConsultData().getTitle());
        desc.setText(data.getConsultData().getInfo());
        logo.setImageURI(data.getConsultData().getLogo());
    }

    public OnTyperTextChangeListener onTyperTextChangeListener;

    public void setOnTyperTextChangeListener(OnTyperTextChangeListener onTyperTextChangeListener) {
        this.onTyperTextChangeListener = onTyperTextChangeListener;
    }
}
