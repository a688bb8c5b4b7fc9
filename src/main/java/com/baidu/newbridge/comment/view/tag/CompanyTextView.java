/*
 * Draws its text shortened to fit its width with a trailing "...", worked out once per setText on
 * the first draw. It builds the shorter text character by character from measured glyph widths,
 * then sets it as the new text.
 */
package com.baidu.newbridge.comment.view.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class CompanyTextView extends androidx.appcompat.widget.AppCompatTextView {

    public static final String ELLIPSE_END = "...";
    /**
     * Holds the full text from before truncation.
     */
    public CharSequence mOriText;
    public int mEllipseWidth;//...的宽度
    public boolean mChecked;

    public CompanyTextView(Context context) {
        super(context);
    }

    public CompanyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A new text must be checked again on the next draw.
        mChecked = false;
        super.setText(text, type);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Text that already ends in "..." is skipped, which stops the truncated text set below
        // from being cut again.
        if (!mChecked && getText() != null && !getText().toString().endsWith(ELLIPSE_END)) {
            mChecked = true;
            if(mEllipseWidth == 0){
                mEllipseWidth = (int) getPaint().measureText(ELLIPSE_END);
            }
            mOriText = getText();
            int textLength = (int) getPaint().measureText(mOriText.toString());
            // Available width is the view width minus horizontal padding.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (textLength - width > 0) {
                StringBuilder builder = new StringBuilder();
                // Example with width 100, "..." 12 and 10-pixel characters: the budget starts at
                // 88 and reaches −2 at the ninth character, so nine characters plus "..." remain.
                int finalWidth  =  width - mEllipseWidth;
                for (int i = 0; i < mOriText.length(); i++) {
                    float charWidth = getPaint().measureText(String.valueOf(mOriText.charAt(i)));
                    finalWidth -= charWidth;
                    builder.append(mOriText.charAt(i));
                    if (finalWidth <= 0) {
                        builder.append(ELLIPSE_END);
                        break;
                    }
                }
                // This resets mChecked, but the new text ends in "..." and so is not cut again.
                setText(builder);
            }
        }
        super.onDraw(canvas);
    }
}
