/*
 * A horizontal row of keyword chips built on RecycleLinearLayout, which gets its item views from
 * getItemRecycleView. initView fixes the orientation, sets the line space to 8 dp and turns the
 * line display off.
 */
package com.baidu.newbridge.main.home.view.hot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.customui.recycle.RecycleLinearLayout;
import com.baidu.crm.utils.ScreenUtil;

public class KeyWordsView extends RecycleLinearLayout {
    public KeyWordsView(@NonNull Context context) {
        super(context);
    }

    public KeyWordsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyWordsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        setOrientation(LinearLayout.HORIZONTAL);
        setLineSpace(ScreenUtil.dip2px(8f));
        setShowLine(false);
    }

    /**
     * Returns a fresh instance on every call, because each KeyWordsItemView returns itself as its
     * only item view and cannot be shared between entries.
     */
    @Override
    public IRecycleView getItemRecycleView() {
        return new KeyWordsItemView(getContext());
    }
}
