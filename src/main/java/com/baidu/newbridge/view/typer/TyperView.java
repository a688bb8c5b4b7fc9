package com.baidu.newbridge.view.typer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 打字机效果的文本：收到的内容逐字显示，可中途停止、再继续
 */
@SuppressLint("AppCompatCustomView")
public class TyperView extends TextView {
    /**
     * Delay between two printed characters, in ms.
     */
    private static final long PRINT_INTERVAL = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ContentText contentText = new ContentText();
    private final Runnable printTask = this::printNext;
    private OnTyperTextChangeListener listener;
    /**
     * Number of characters of the content already on screen.
     */
    private int printed;
    private boolean showing;

    public TyperView(Context context) {
        super(context);
    }

    public TyperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TyperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTyperTextChangeListener(OnTyperTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Stops printing and forgets the content.
     */
    public void reset() {
        handler.removeCallbacks(printTask);
        contentText.setText("");
        contentText.setBreak(false);
        printed = 0;
        showing = false;
        setText("");
    }

    /**
     * Shows a waiting mark until the first content arrives.
     */
    public void showLoading() {
        setText("···");
    }

    /**
     * Sets the whole content received so far; a longer content goes on printing from where the
     * screen is. Nothing prints while the typer is stopped.
     */
    public void setData(CharSequence text) {
        contentText.setText(text == null ? "" : text.toString());
        if (printed > contentText.getText().length()) {
            printed = 0;
        }
        if (!contentText.isBreak() && !showing) {
            startPrint();
        }
    }

    /**
     * Stops where it is; the printed part stays on screen.
     */
    public void breakPrint() {
        handler.removeCallbacks(printTask);
        contentText.setBreak(true);
        showing = false;
        if (listener != null) {
            listener.onBreak();
        }
    }

    /**
     * Goes on printing after breakPrint.
     */
    public void reStart() {
        contentText.setBreak(false);
        if (!showing) {
            startPrint();
        }
    }

    /**
     * Shows the whole content at once and ends printing.
     */
    public void finishPrint() {
        handler.removeCallbacks(printTask);
        String text = contentText.getText();
        printed = text.length();
        setText(text);
        boolean wasShowing = showing;
        showing = false;
        if (wasShowing && listener != null) {
            listener.onFinish();
        }
    }

    /**
     * True while characters are still being printed.
     */
    public boolean isShowing() {
        return showing;
    }

    public ContentText getContentText() {
        return contentText;
    }

    private void startPrint() {
        showing = true;
        if (printed == 0 && listener != null) {
            listener.onStart();
        }
        handler.post(printTask);
    }

    private void printNext() {
        if (contentText.isBreak()) {
            showing = false;
            return;
        }
        String text = contentText.getText();
        if (printed < text.length()) {
            printed++;
            setText(text.substring(0, printed));
            if (listener != null) {
                listener.onChange();
            }
            handler.postDelayed(printTask, PRINT_INTERVAL);
        } else {
            showing = false;
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    /**
     * The content being printed and whether printing was stopped.
     */
    public static class ContentText {
        private String text = "";
        private boolean isBreak;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isBreak() {
            return isBreak;
        }

        public void setBreak(boolean isBreak) {
            this.isBreak = isBreak;
        }
    }
}
