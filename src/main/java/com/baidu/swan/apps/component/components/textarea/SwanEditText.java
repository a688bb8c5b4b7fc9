/*
 * An AppCompatEditText that makes its text selectable in every constructor and forwards each
 * selection change, after the platform's own handling, to one optional listener. setSelectListener
 * replaces any earlier listener, and passing null stops the callbacks.
 */
package com.baidu.swan.apps.component.components.textarea;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SwanEditText extends AppCompatEditText {

    public TextSelectChangedListener mSelectChangedListener;

    public SwanEditText(Context context) {
        super(context);
        setTextIsSelectable(true);
    }

    public SwanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }

    public SwanEditText(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextIsSelectable(true);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mSelectChangedListener != null) {
            // Receives the same start and end offsets the platform reported; equal values mean a
            // cursor with no selected range.
            mSelectChangedListener.selectChanged(selStart, selEnd);
        }
    }

    public void setSelectListener(TextSelectChangedListener listener){
        mSelectChangedListener = listener;
    }

    public interface TextSelectChangedListener{
        void selectChanged(int selStart, int selEnd);
    }
}
