/*
 * Provides a note field that reports each edit to one registered observer and shows a clear icon
 * while it holds text. One shared TextWatcher, created lazily, calls the observer's update and
 * toggles the icon after every change. setEditText detaches that watcher around programmatic
 * writes so they stay silent. The focus listener hides the icon when the field loses focus or is
 * empty, and setCanEditable turns the field read-only with a placeholder hint. register must be
 * called before edits for the observer to hear them.
 */
package com.baidu.newbridge.businesscard.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.function.InputUtils;
import com.baidu.newbridge.businesscard.observer.ViewObservable;
import com.baidu.newbridge.businesscard.observer.ViewObserver;
import com.baidu.xin.aiqicha.R;

/**
 * 备注输入条
 */
public class NoteView extends BaseLinearView implements ViewObservable {

    public EditText mEditText;
    public ViewObserver mViewObserver;
    public TextWatcher mTextWatcher;
    public ImageView mDeleteIv;

    public NoteView(@NonNull Context context) {
        super(context);
    }

    public NoteView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_note;
    }

    @Override
    public void init(Context context) {
        mEditText = findViewById(R.id.note);
        mDeleteIv = findViewById(R.id.delete_iv);
        mEditText.addTextChangedListener(getTextWatcher());
        // InputUtils receives a limit of 50 and the prompt text to show when input goes past it.
        InputUtils.setMaxLength(50, "最多录入50个字", mEditText);
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A list laying out its header moves the focus away and back while the field is
                // temporarily detached; that is no focus change of the field (as TextView treats it).
                if (v.isTemporarilyDetached()) {
                    return;
                }
                // The icon shows only when the field gains focus with text in it; losing focus
                // hides it even if text remains.
                if (hasFocus && !TextUtils.isEmpty(mEditText.getText().toString())) {
                    mDeleteIv.setVisibility(VISIBLE);
                } else {
                    mDeleteIv.setVisibility(GONE);
                }
            }
        });
        // 清空输入
        mDeleteIv.setOnClickListener(view -> mEditText.setText(""));
    }

    @Override
    public void register(ViewObserver viewObserver) {
        mViewObserver = viewObserver;
    }

    /**
     * 获取输入监听
     *
     * @return textWatcher
     */
    private TextWatcher getTextWatcher() {
        // Reusing one instance is what lets setEditText remove the exact watcher that was added; a
        // fresh instance would not match and the old one would keep firing.
        if (mTextWatcher == null) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The observer is called after every edit, including one that empties the
                    // field.
                    if (mViewObserver != null) {
                        mViewObserver.update();
                    }
                    // Unlike the focus listener, this shows the icon for any non-empty text
                    // whether or not the field has focus.
                    if (!TextUtils.isEmpty(s.toString())) {
                        mDeleteIv.setVisibility(VISIBLE);
                    } else {
                        mDeleteIv.setVisibility(GONE);
                    }
                }
            };
        }
        return mTextWatcher;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    /**
     * 设置只读
     *
     * @param isEdit isEdit
     */
    public void setCanEditable(boolean isEdit) {
        // Passing true does nothing, so a field already disabled is not re-enabled.
        if (!isEdit) {
            mEditText.setEnabled(false);
            mEditText.setHint("无");
        }
    }

    /**
     * 设置值
     *
     * @param text text
     */
    public void setEditText(String text) {
        // Detaching the watcher around setText keeps a programmatic value from notifying the
        // observer or changing the clear icon's visibility.
        mEditText.removeTextChangedListener(getTextWatcher());
        mEditText.setText(text);
        mEditText.addTextChangedListener(getTextWatcher());
    }
}
