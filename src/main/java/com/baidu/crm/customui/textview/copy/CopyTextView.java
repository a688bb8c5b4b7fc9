/*
 * Text view that copies text to the clipboard on long click and confirms with a toast. The text
 * comes from a delegate ICopyView when one is set. Otherwise it comes from copyText, which setText
 * keeps equal to the displayed text until setCopyText replaces it.
 */
package com.baidu.crm.customui.textview.copy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;

/**
 * description:CopyTextView
 */
public class CopyTextView extends AppCompatTextView implements ICopyView {
    public boolean openCopy = true;
    public String copyText;
    public ICopyView iCopyView;

    public CopyTextView(Context context) {
        super(context);
        init();
    }

    public CopyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CopyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (openCopy) {
                    // When a delegate is set, its text is used in place of this view's own copy
                    // text.
                    String text = iCopyView != null ? iCopyView.getCopyText() : getCopyText();
                    if (!TextUtils.isEmpty(text)) {
                        ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), text.trim());
                        ToastUtil.showToastShortCenter("复制成功");
                    }
                    // Consumes the long click whenever copying is on, even if there is nothing to
                    // copy; returning false when copying is off lets other handling run.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public String getCopyText() {
        return copyText;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public void setCopyView(ICopyView iCopyView) {
        this.iCopyView = iCopyView;
    }

    public void setOpenCopy(boolean openCopy) {
        this.openCopy = openCopy;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A null text leaves the previous copy text in place.
        if (text != null) {
            setCopyText(text.toString());
        }
    }
}
