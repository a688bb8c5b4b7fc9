/*
 * Hides or toggles the soft keyboard, using the InputMethodManager taken from the given view's
 * context.
 */
package com.baidu.crm.utils.function;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法工具
 */
public class KeyboardUtils {

    /**
     * 隐藏输入法
     */
    public static void hideInputMethod(View view)  {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            // Hiding uses the view's window token, so it acts on the window that holds that view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 切换输入法显示状态
     */
    public static void toggleInputMethod(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            // The toggle does not depend on the view; with HIDE_NOT_ALWAYS, a keyboard the user
            // opened explicitly is not hidden.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
