/*
 * Tells a short tap on a ClickableSpan from a long press in a TextView's spanned text. ACTION_DOWN
 * records the time and a 10dp box around the touch point. Every later event marks the gesture
 * cancelled while the finger is outside that box. On ACTION_UP over a span, a press shorter than
 * CLICK_DELAY runs the span's onClick; a longer one calls the long-click listener unless
 * cancelled. An ACTION_MOVE after the delay fires the long click at once and cancels the rest of
 * the gesture. Events not consumed here fall through to LinkMovementMethod.
 */
package com.baidu.newbridge.comment.view.text;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;

/**
 * 文本内链接的点击与长按处理
 */
public class CommentLinkedMovementMethod extends LinkMovementMethod {

    /**
     * Milliseconds from DOWN to UP below which a press counts as a click.
     */
    public static final long CLICK_DELAY = 300;

    public View.OnLongClickListener onLongClickListener;

    /**
     * Gesture state carried between calls: when the last DOWN happened, whether the gesture is
     * cancelled, and the box around the DOWN point.
     */
    public long lastClickTime;
    public boolean clickCancel;
    public Rect downRect;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int y = (int) event.getY();
            int x = (int) event.getX();
            int scaled = ScreenUtil.dip2px(10);
            // With scaled 20, a touch at (100, 50) gives Rect(80, 30, 120, 70).
            downRect = new Rect(x - scaled, y - scaled, x + scaled, y + scaled);
            lastClickTime = System.currentTimeMillis();
        } else if (downRect != null) {
            // This is recomputed on every event, so moving back into the box clears the cancel
            // again.
            clickCancel = !downRect.contains((int) event.getX(), (int) event.getY());
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // so the line and offset found are those of the character under the finger.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // 这个就是对应文字的点击链接部分
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            // When a span is hit, both DOWN and UP are consumed here and never reach
            // LinkMovementMethod; only the first span is clicked if several overlap.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // 短按触发点击事件
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        link[0].onClick(widget);
                    } else if (onLongClickListener != null && !clickCancel) {
                        onLongClickListener.onLongClick(widget);
                    }
                }
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && System.currentTimeMillis() - lastClickTime >= CLICK_DELAY) {
            // 长按
            if (onLongClickListener != null && !clickCancel) {
                onLongClickListener.onLongClick(widget);
            }
            // Clearing the box keeps clickCancel true until the next DOWN, so later MOVE and UP
            // events cannot fire the long click a second time.
            clickCancel = true;
            downRect = null;
        }
        return super.onTouchEvent(widget, buffer, event);
    }


    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }


}
