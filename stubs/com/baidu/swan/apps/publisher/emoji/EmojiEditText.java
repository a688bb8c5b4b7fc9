/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The reply editor's text field. The engine counts emoji as text here; the listener is kept for
 * the editor.
 */
public class EmojiEditText extends EditText {
    /**
     * Told about the back key and the length of the text.
     */
    public interface TextNumbersChangedListener {
        void onBack();

        void onValidNumberChange(int currentNumber);

        void onTextNumberExceed(int currentLength);
    }

    private TextNumbersChangedListener mListener;

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(TextNumbersChangedListener listener) {
        mListener = listener;
    }
}
