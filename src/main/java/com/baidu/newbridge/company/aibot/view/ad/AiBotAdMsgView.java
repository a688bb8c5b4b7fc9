/*
 * Shows an AI bot ad as a title over a text message. init sets up the text view, and setData fills
 * the AdNameView with the consult data's title. It fills the text view with the content converted
 * from HTML by HTMLParserUtils, and keeps the message in the data field.
 */
package com.baidu.newbridge.company.aibot.view.ad;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.aibot.view.IAiBotItemView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.xin.aiqicha.R;

/**
 * ClassName: AiBotAdMsgView <br/>
 *
 */
public class AiBotAdMsgView extends BaseView implements IAiBotItemView {
    public TextView textView;
    public AdNameView adNameView;
    public WSResultData data;
    public boolean isDisplay;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_ad_left_text_layout;
    }

    public AiBotAdMsgView(@NonNull Context context) {
        super(context);
    }

    public AiBotAdMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotAdMsgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        adNameView = findViewById(R.id.adNameView);
        textView = findViewById(R.id.text_left);
        // LinkMovementMethod lets link spans in the converted HTML respond to taps instead of
        // showing as plain styled text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setData(WSResultData data) {
        // A null message returns early, so the data field and both views keep the previous
        // message.
        if (data == null) {
            return;
        }
        this.data = data;
        if (data.getConsultData() != null) {
            adNameView.setData(data.getConsultData().getTitle());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Empty or null content skips the HTML conversion, and the text view is set to an
            // empty builder.
            if (!TextUtils.isEmpty(data.getConsultData().getContent())){
                spannableStringBuilder.append(HTMLParserUtils.getHTMLText(data.getConsultData().getContent(),14,null));
            }
            textView.setText(spannableStringBuilder);
        } else {
            // Without consult data both the title and the text are cleared, though the data field
            // still holds this message.
            adNameView.setData(null);
            textView.setText(null);
        }
    }

}
