package com.baidu.newbridge.view.typer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The typing text view under the name the AI bot views use; all behaviour is TyperView's.
 */
public class TyperTextView extends TyperView {

    public TyperTextView(Context context) {
        super(context);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TyperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
