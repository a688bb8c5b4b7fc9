package com.baidu.crm.customui.recycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 项目中布局里使用的RecyclerView
 */
public class BARecyclerView extends RecyclerView {

    public BARecyclerView(@NonNull Context context) {
        super(context);
    }

    public BARecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BARecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
