/*
 * Callback interface that receives changed text as a CharSequence.
 */
package com.baidu.newbridge.interest.view;

public interface OnTextChangeListener {
    void onChange(CharSequence charSequence);
}
