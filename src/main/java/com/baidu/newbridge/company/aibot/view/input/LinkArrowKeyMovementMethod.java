/*
 * A text movement method that keeps the arrow-key caret behaviour and also fires the ClickableSpan
 * under a finger lift. It turns the touch point into layout coordinates and looks up the character
 * offset there. A span found at that offset gets the click and consumes the event, and every other
 * touch goes to the parent class.
 */
package com.baidu.newbridge.company.aibot.view.input;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Arrow key movement method that also dispatches taps on clickable spans.
 */
public class LinkArrowKeyMovementMethod extends ArrowKeyMovementMethod {
    /**
     * Both paddings are set by callers rather than read from the widget, and they stay 0 until a
     * setter runs.
     */
    public int paddingLeft;
    public int paddingTop;

    public LinkArrowKeyMovementMethod() {
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The padding is removed and the scroll offset is added, so x and y are measured in
            // the text layout's coordinates.
            x -= paddingLeft;
            y -= paddingTop;

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // This returns the nearest offset even when the tap lands past the end of the line's
            // text.
            int off = layout.getOffsetForHorizontal(line, x);

            if (off > 0) {
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link != null && link.length > 0) {
                    // 判断点击区域的合法性
                    float maxX = layout.getSecondaryHorizontal(buffer.getSpanEnd(link[0]));
                    if (x <= maxX) {
                        link[0].onClick(widget);
                        return true;
                    } else {
                        return super.onTouchEvent(widget, buffer, event);
                    }
                }
            } else {
                // At offset 0 the first span is clicked without the horizontal bounds check.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link != null && link.length != 0) {
                    link[0].onClick(widget);
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
