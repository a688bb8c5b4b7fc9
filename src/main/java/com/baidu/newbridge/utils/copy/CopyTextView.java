/*
 * A text view that copies text to the clipboard on a long press and then shows a toast. The text
 * comes from the CopyProvider given to setCopyView when there is one, and otherwise from this
 * view's own copyText, which each setText call refreshes. setOpenCopy turns the copying off.
 */
package com.baidu.newbridge.utils.copy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.commonkit.util.ToastUtils;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.utils.ClipboardUtils;

public class CopyTextView extends AppCompatTextView implements CopyProvider {

    private boolean openCopy = true;
    /**
     * When non-null, this provider supplies the copied text in place of this view's own text.
     */
    private CopyProvider copyView;
    private String copyText;

    public CopyTextView(Context context) {
        super(context);
        setupLongClick();
    }

    public CopyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupLongClick();
    }

    public CopyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLongClick();
    }

    private void setupLongClick() {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (openCopy) {
                    String text;
                    if (copyView != null) {
                        text = copyView.getCopyText();
                    } else {
                        text = getCopyText();
                    }
                    // Null or empty text copies nothing and shows no toast. The text is trimmed
                    // only at copy time, and the stored value is left as it was.
                    if (!TextUtils.isEmpty(text)) {
                        ClipboardUtils.copyToClipboard(NewBridgeApplication.context, text.trim());
                        ToastUtils.show("复制成功");
                    }
                }
                // Returns true even when nothing was copied, so every long press is consumed.
                return true;
            }
        });
    }

    public void setCopyView(CopyProvider copyView) {
        this.copyView = copyView;
    }

    @Override
    public String getCopyText() {
        return copyText;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // This replaces any value set earlier through setCopyText, so call setCopyText after
        // setText to copy text other than what is shown.
        setCopyText(text != null ? text.toString() : null);
    }

    public void setOpenCopy(boolean openCopy) {
        this.openCopy = openCopy;
    }
}
