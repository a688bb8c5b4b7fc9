package com.baidu.newbridge;

/**
 * 面板与它是否已加入布局
 */
public final class KeyboardViewHolder {

    private final CustomView keyboardView;
    private boolean added;

    public KeyboardViewHolder(CustomView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public CustomView getKeyboardView() {
        return keyboardView;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
