/*
 * Wraps a search input that reports searches to an OnEditSearchListener by two paths: the
 * keyboard's search action, handled by SearchEditorActionListener, and closing the keyboard after
 * the text was cleared, handled here. The shared isEditChange flag links them. SearchTextWatcher
 * sets it on every text change, and both paths clear it before calling onSearch. A cleared field
 * therefore reports one null search per edit, not one each time the keyboard closes.
 */
package com.baidu.newbridge.search.supplier.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.main.chat.view.KeyboardStateObserver;
import com.baidu.newbridge.search.supplier.view.listener.OnEditSearchListener;
import com.baidu.xin.aiqicha.R;

public class DetailSearchView extends BaseView {

    public AiBotEditText editText;
    public OnEditSearchListener onEditSearchListener;
    /**
     * 输入内容是否被修改过
     */
    public boolean isEditChange;

    public DetailSearchView(@NonNull Context context) {
        super(context);
    }

    /**
     * The context is cast to Activity, so this view must be built with an Activity context or a
     * ClassCastException is thrown.
     */
    private void initKeyBoard(Context context) {
        new KeyboardStateObserver((Activity) context).init().setHeightListener(v -> {
            handleKeyboardHeight(v);
        });
    }

    private void handleKeyboardHeight(int v) {
        // Heights under 100 are treated as the keyboard being closed. Only then, with an empty
        // field edited since the last search, is onSearch called with null.
        if (v < 100) {
            if (TextUtils.isEmpty(editText.getText()) && isEditChange) {
                isEditChange = false;
                editText.clearFocus();
                if (onEditSearchListener != null) {
                    onEditSearchListener.onSearch(null);
                }
            }
        }
    }

    public String getWord() {
        return editText.getText().toString();
    }

    @Override
    public void init(Context context) {
        // editText must be looked up before the listeners and keyboard observer are attached,
        // because all of them read it.
        editText = findViewById(R.id.search_edit_text);
        editText.addTextChangedListener(new SearchTextWatcher(this));
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        initKeyBoard(context);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_supplier_head_search1;
    }

    public void setOnEditSearchListener(OnEditSearchListener onEditSearchListener) {
        this.onEditSearchListener = onEditSearchListener;
    }

    public DetailSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
