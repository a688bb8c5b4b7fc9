/*
 * A row showing a title and a phone number, with a notice icon that toggles a message bubble
 * hidden under it. setNoticeMsg fills the bubble, narrows it to fit short text and gives it a
 * click action that runs the caller's listener and then hides the bubble. init hides the bubble
 * and wires the icon, and the other methods use the views it finds, so they assume init has run.
 */
package com.baidu.newbridge.interest.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class InterestPhoneView extends BaseView {

    public TextView textViewTitle;
    public TextView textViewPhone;

    public TextView noticeTv;
    public View notice;//点击后弹出提示popup

    public InterestPhoneView(@NonNull Context context) {
        super(context);
    }

    public InterestPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterestPhoneView(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_interest_phone_layout;
    }

    @Override
    public void init(Context context) {
        textViewTitle = findViewById(R.id.title1);
        textViewPhone = findViewById(com.baidu.walletsdk.R.id.phone);
        noticeTv = findViewById(R.id.notice_msg);
        // Hidden at start; only a tap on the notice icon reveals it.
        noticeTv.setVisibility(GONE);
        notice = findViewById(R.id.notice);
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    public void setTitle(String title) {
        textViewTitle.setText(title);
    }

    public void setPhone(String phone) {
        textViewPhone.setText(phone);
    }

    private void showPop() {
        // Each tap flips visibility, so a second tap on the icon closes the bubble again.
        if (noticeTv.getVisibility() == VISIBLE) {
            noticeTv.setVisibility(GONE);
        } else {
            noticeTv.setVisibility(VISIBLE);
        }
    }

    public void dismissNotice() {
        // Only ever hides, unlike showPop which toggles.
        if (noticeTv.getVisibility() == View.VISIBLE) {
            noticeTv.setVisibility(View.GONE);
        }
    }

    public void setNoticeMsg(SpannableStringBuilder stringBuilder, final View.OnClickListener
            onClickListener) {
        // Width is measured in pixels with the bubble's own paint, so it matches how the text will
        // be drawn.
        int len = (int) noticeTv.getPaint().measureText(stringBuilder.toString());
        // Only text narrower than 230dp resizes the bubble, to its width plus 40dp; for example,
        // text measuring 300px where 40dp is 120px gives 420px. Wider text keeps the width set in
        // the layout.
        if (len < ScreenUtil.dip2px(230)) {
            noticeTv.getLayoutParams().width = len + ScreenUtil.dip2px(40);
        }
        noticeTv.setText(stringBuilder);
        noticeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and the bubble closes after it; onClickListener
                // must be non-null or a click throws.
                onClickListener.onClick(v);
                dismissNotice();
            }
        });
    }

    public void hideNoticeIcon() {
        // Hides only the icon; a bubble already showing stays visible until dismissNotice is
        // called.
        notice.setVisibility(View.GONE);
    }
}
