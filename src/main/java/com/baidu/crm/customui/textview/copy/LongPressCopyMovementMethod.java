package com.baidu.crm.customui.textview.copy;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 链接可点击的同时支持长按复制：长按（CopyEvent）复制ICopyView的文本，
 * 长按之后的手势被消费，不再触发链接点击。
 */
public class LongPressCopyMovementMethod extends LinkMovementMethod {

    public CopyEvent copyEvent;

    public LongPressCopyMovementMethod(ICopyView iCopyView) {
        copyEvent = new CopyEvent(iCopyView);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (copyEvent.dispatchTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
