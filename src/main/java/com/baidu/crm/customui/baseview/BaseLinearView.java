/*
 * Abstract LinearLayout base whose three constructors run one fixed setup sequence. First
 * getAttributeSet receives the attributes, then the layout id from getLayoutId is inflated into
 * this view as its children, and finally init runs. Subclasses supply the layout and the setup
 * code.
 */
package com.baidu.crm.customui.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseLinearView extends LinearLayout {
    public BaseLinearView(@NonNull Context context) {
        super(context);
        // Everything here runs inside the superclass constructor, before any subclass field
        // initializers. A value stored by an overridden getAttributeSet or init can therefore be
        // replaced when those initializers run afterwards.
        getAttributeSet(context, null);
        initBaseView(context);
    }

    public BaseLinearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttributeSet(context, attrs);
        initBaseView(context);
    }

    public BaseLinearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributeSet(context, attrs);
        initBaseView(context);
    }

    private void initBaseView(Context context) {
        // A layout id of 0 means nothing is inflated, and init still runs. getLayoutId is called
        // twice, so it should return the same value both times.
        if (getLayoutId(context) != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(context), this, true);
        }
        init(context);
    }

    protected abstract int getLayoutId(Context context);

    protected abstract void init(Context context);

    /**
     * 获取自定义view的属性参数
     * @param context
     * @param attrs
     */
    public void getAttributeSet(Context context, AttributeSet attrs) {

    }

    /**
     * Subclasses override this flag; nothing in the library reads it.
     */
    public boolean isOnlyAdd() {
        return false;
    }
}
