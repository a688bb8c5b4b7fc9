package com.baidu.newbridge.view.behavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 的 behavior：setAlwaysDraggable 后，直接拖动 AppBarLayout 本身也总能滚动
 */
public class CusAppBarBehavior extends AppBarLayout.Behavior {

    public CusAppBarBehavior() {
    }

    public CusAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlwaysDraggable() {
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }
}
