package com.baidu.crm.customui.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;

/**
 * 自定义View基类，基于AddLinearLayout（可不触发requestLayout添加子View）
 */
public abstract class BaseAddLinearView extends AddLinearLayout {
    public BaseAddLinearView(@NonNull Context context) {
        super(context);
        getAttributeSet(context, null);
        initBaseView(context);
    }

    public BaseAddLinearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttributeSet(context, attrs);
        initBaseView(context);
    }

    public BaseAddLinearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributeSet(context, attrs);
        initBaseView(context);
    }

    /**
     * Called from every constructor after getAttributeSet, so init sees parsed attributes and
     * inflated children. It runs before subclass field initializers are assigned.
     */
    private void initBaseView(Context context) {
        // getLayoutId is called twice here and must return the same id both times; 0 skips
        // inflation.
        if (getLayoutId(context) != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(getLayoutId(context), this, true);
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
