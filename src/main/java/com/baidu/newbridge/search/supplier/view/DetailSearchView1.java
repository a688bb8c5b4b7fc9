/*
 * Wraps a search input that reports search words through OnEditSearchListener. A search fires with
 * the typed text when the IME search action is pressed, and with null when the keyboard closes
 * while the box is empty and has been edited since the last search. The textChanged flag links the
 * two paths: any edit sets it and either search clears it, so a keyboard close without an edit
 * does nothing and an explicit search is not followed by a second one. Presses on the box are
 * tracked as they happen.
 */
package com.baidu.newbridge.search.supplier.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.KeyboardHeightHelper;
import com.baidu.crm.utils.function.KeyboardUtils;
import com.baidu.newbridge.OnEditSearchListener;
import com.baidu.newbridge.utils.tracking.TrackUtil;

public class DetailSearchView1 extends BaseView {

    public AiBotEditText searchEditText;
    public OnEditSearchListener editSearchListener;
    /**
     * Set by any edit, including programmatic ones, and cleared whenever a search fires.
     */
    public boolean textChanged;

    public DetailSearchView1(@NonNull Context context) {
        super(context);
    }

    public DetailSearchView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailSearchView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the box's current text, which may differ from the last searched word.
     */
    public String getWord() {
        return searchEditText.getText().toString();
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494479;
    }

    @Override
    public void init(Context context) {
        searchEditText = findViewById(2131300153);
        searchEditText.setOnCustomTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the press is tracked, once per touch; returning false leaves the touch
                // unconsumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    TrackUtil.track("supplier_detail", "搜索企业商品-输入框点击");
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textChanged = true;
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a search, yet true is returned for every action,
                // so all editor actions are consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clearing the flag first means the keyboard hide below cannot make
                    // onKeyboardHeightChanged fire a second, null search.
                    textChanged = false;
                    String word = searchEditText.getText().toString();
                    if (editSearchListener != null) {
                        editSearchListener.onEditSearch(word);
                    }
                    searchEditText.clearFocus();
                    KeyboardUtils.hideInputMethod(searchEditText);
                }
                return true;
            }
        });
        listenKeyboardHeight(context);
    }

    public void setOnEditSearchListener(OnEditSearchListener editSearchListener) {
        this.editSearchListener = editSearchListener;
    }

    /**
     * The context is cast to Activity, so this view must be created with an Activity context or
     * the cast throws ClassCastException.
     */
    public final void listenKeyboardHeight(Context context) {
        KeyboardHeightHelper heightHelper = new KeyboardHeightHelper((Activity) context);
        heightHelper.create().setOnHeightChangeListener(keyboardHeight -> {
            onKeyboardHeightChanged(keyboardHeight);
        });

    }

    private void onKeyboardHeightChanged(int height) {
        // Proceeds only when the height is below 100, the box is empty and the text changed since
        // the last search. Example: the user deletes the whole word and closes the keyboard, so
        // onEditSearch(null) fires; closing it with text still typed does nothing until the search
        // action.
        if (height >= 100) {
            return;
        }
        if (!TextUtils.isEmpty(searchEditText.getText())) {
            return;
        }
        if (!textChanged) {
            return;
        }
        // 高度小于100表示键收键盘，发起搜索事件
        textChanged = false;
        // With the flag already cleared, further low-height callbacks return early, so one close
        // sends one search.
        searchEditText.clearFocus();
        if (editSearchListener!=null){
            editSearchListener.onEditSearch(null);
        }
    }
}
