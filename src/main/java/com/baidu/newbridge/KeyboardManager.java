package com.baidu.newbridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.crm.utils.ViewUtils;

/**
 * 聊天输入区的软键盘与下方面板（表情、更多）互斥：显示面板时收起软键盘，切回软键盘时收起面板。
 */
public final class KeyboardManager {

    private View panelView;
    private View listView;
    private EditText editText;
    private KeyboardListener keyboardListener;

    private KeyboardManager() {
    }

    public static Builder with(Activity activity, View rootLayout) {
        return new Builder();
    }

    public void showSoftInput(boolean show) {
        if (editText == null) {
            return;
        }
        if (show) {
            ViewUtils.showSoftInput(editText);
        } else {
            ViewUtils.hideSoftInput(editText);
        }
    }

    public void hidePanel() {
        if (panelView != null) {
            panelView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示面板；height 大于 0 时用它作面板高度
     */
    public void updatePanelHeight(int height) {
        showSoftInput(false);
        if (height > 0) {
            ViewGroup.LayoutParams params = panelView.getLayoutParams();
            params.height = height;
            panelView.setLayoutParams(params);
        }
        panelView.setVisibility(View.VISIBLE);
    }

    /**
     * 面板显示时返回键先收起面板
     */
    public boolean interceptBackPress() {
        if (panelView != null && panelView.getVisibility() == View.VISIBLE) {
            hidePanel();
            return true;
        }
        return false;
    }

    public void switchToSoftInput() {
        hidePanel();
        showSoftInput(true);
        if (keyboardListener != null) {
            keyboardListener.onSoftInputShow();
        }
    }

    public static final class Builder {
        private final KeyboardManager manager = new KeyboardManager();

        public Builder bindPanelView(View panelView) {
            manager.panelView = panelView;
            return this;
        }

        public Builder bindListView(View listView) {
            manager.listView = listView;
            return this;
        }

        public Builder bindEditLayout(View editLayout) {
            return this;
        }

        public Builder bindEditText(EditText editText) {
            manager.editText = editText;
            return this;
        }

        public Builder setKeyboardListener(KeyboardListener listener) {
            manager.keyboardListener = listener;
            return this;
        }

        public KeyboardManager build() {
            return manager;
        }
    }
}
