/*
 * Item view for the bot chat that shows an ad's title through a nested name view, together with a
 * single action button. setData fills in the title and wires up the button. A click hands off to a
 * listener set from outside, then locks the button into its authorized state so it cannot be
 * pressed again.
 */
package com.baidu.newbridge.company.aibot.view.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.aibot.view.IAiBotItemView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.xin.aiqicha.R;

public class AiBotAdContactView extends BaseView implements IAiBotItemView {
    public AiBotAdContactView(@NonNull Context context) {
        super(context);
    }

    public AiBotAdContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotAdContactView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_ad_contact_layout;
    }

    public TextView btn;
    public TextView content;
    public AdNameView adNameView;

    @Override
    public void init(Context context) {
        btn = findViewById(R.id.btn);
        content = findViewById(androidx.media.R.id.text2);
        adNameView = findViewById(R.id.adNameView);
    }

    @Override
    public void setData(WSResultData data) {
        // Without consult data, the title and button are left untouched, and the button keeps
        // whatever click handler it had before.
        if (data == null || data.getConsultData() == null) {
            return;
        }
        adNameView.setData(data.getConsultData().getTitle());
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the button stays enabled. The
                // listener is read at click time and receives null instead of the button.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onClick(null);
                    btn.setEnabled(false);
                    btn.setText("已授权");
                }
            }
        });
    }

    public OnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }
}
