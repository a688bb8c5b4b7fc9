/*
 * Prefixes money amounts with the yuan sign, drawn smaller than the digits, by rewriting each text
 * passed to setText into a spannable. Null text, text already starting with the sign, or showYuan
 * being false is passed through unchanged. That lets setSelected re-apply the current text without
 * adding a second sign. The size ratios and flags set through the setters only take effect on the
 * next setText.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.newbridge.utils.span.SpanStringUtils;

public class YuanTextView extends AppCompatTextView {
    /**
     * Marker checked by setText to tell already-formatted text from raw amounts.
     */
    public static final String YUAN = "¥";
    /**
     * Fraction of the text size used for the spacer or the decimal part; 0.7 by default.
     */
    public float minSize;
    public boolean showDecimal;
    public boolean showYuan;
    /**
     * Fraction of the text size used for the sign; 0.55 by default.
     */
    public float yuanSize;

    public YuanTextView(@NonNull Context context) {
        super(context);
        this.yuanSize = 0.55f;
        this.showYuan = true;
        this.showDecimal = false;
        this.minSize = 0.7f;
    }

    public void setMinSize(float minSize) {
        this.minSize = minSize;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setText(getText());
    }

    public void setShowDecimal(boolean showDecimal) {
        this.showDecimal = showDecimal;
    }

    public void setShowYuan(boolean showYuan) {
        this.showYuan = showYuan;
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        int typefaceStyle;
        if (charSequence != null && !charSequence.toString().startsWith("¥") && this.showYuan) {
            String integerPart = null;
            String decimalPart = null;
            // Splits at the first dot. With no dot, or a dot at index 0, integerPart stays null
            // and the shown text becomes empty.
            if (this.showDecimal) {
                String text = charSequence.toString();
                int indexOf = text.indexOf(".");
                if (indexOf > 0) {
                    integerPart = text.substring(0, indexOf);
                    if (indexOf < text.length()) {
                        decimalPart = text.substring(indexOf + 1);
                    }
                }
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // With textSize 40 and the default ratios, the sign is drawn at 22 px and the spacer
            // or decimal part at 28 px.
            int textSize = (int) getTextSize();
            Paint paint = getPaint();
            if (paint != null && paint.getTypeface() != null) {
                typefaceStyle = paint.getTypeface().getStyle();
            } else {
                typefaceStyle = 0;
            }
            spannableStringBuilder.append(SpanStringUtils.getStyleString(YUAN, (int) (textSize * this.yuanSize), typefaceStyle));
            // Without decimal mode, the whole input follows a spacer sized by minSize, so "99"
            // shows as the sign, a small space, then 99.
            if (!this.showDecimal) {
                spannableStringBuilder.append(SpanStringUtils.getString(" ", (int) (textSize * this.minSize)));
                spannableStringBuilder.append(charSequence);
            } else if (!TextUtils.isEmpty(integerPart)) {
                spannableStringBuilder.append(SpanStringUtils.getStyleString(integerPart, 1));
                // An input ending in a dot, such as "12.", gets ".00" appended, while "12.5" keeps
                // ".5".
                if (!TextUtils.isEmpty(decimalPart)) {
                    spannableStringBuilder.append(SpanStringUtils.getString("." + decimalPart, (int) (textSize * this.minSize)));
                } else {
                    spannableStringBuilder.append(SpanStringUtils.getString(".00", (int) (textSize * this.minSize)));
                }
            } else {
                spannableStringBuilder = new SpannableStringBuilder();
            }
            super.setText(spannableStringBuilder, bufferType);
            return;
        }
        super.setText(charSequence, bufferType);
    }

    public void setYuanSize(float yuanSize) {
        this.yuanSize = yuanSize;
    }

    public YuanTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.yuanSize = 0.55f;
        this.showYuan = true;
        this.showDecimal = false;
        this.minSize = 0.7f;
    }

    public YuanTextView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.yuanSize = 0.55f;
        this.showYuan = true;
        this.showDecimal = false;
        this.minSize = 0.7f;
    }
}
