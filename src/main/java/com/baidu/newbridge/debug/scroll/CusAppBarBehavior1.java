/*
 * Links an app bar's scroll behavior to the pull-to-refresh list inside the same
 * CoordinatorLayout. When the first nested scroll starts, the view tree is searched for a
 * RefreashRecyclerView. That list then gets a pull-down check that asks this behavior whether the
 * app bar still sits at its resting offset. Pull-to-refresh is therefore only allowed while the
 * bar is fully expanded.
 */
package com.baidu.newbridge.debug.scroll;

import com.baidu.crm.customui.recycle.RefreashRecyclerView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.baidu.crm.utils.log.LogUtil;
import com.baidu.crm.customui.recycle.RefreashRecyclerView.OnCheckPullDownListener;
import com.google.android.material.appbar.AppBarLayout;

public class CusAppBarBehavior1 extends AppBarLayout.Behavior {

    public CusAppBarBehavior1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusAppBarBehavior1() {
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    public RefreashRecyclerView recyclerView;

    /**
     * Recursive search. A RefreashRecyclerView is bound directly; any other ViewGroup has its
     * children walked from the highest index down. Every matching list gets the listener, and the
     * field keeps the one bound last.
     */
    public final void bindRecyclerView(View parent) {
        if (parent instanceof RefreashRecyclerView) {
            recyclerView = ((RefreashRecyclerView) parent);
            recyclerView.setOnCheckPullDownListener(new OnCheckPullDownListener() {
                @Override
                public boolean isEnable() {
                    // An offset of zero means the app bar has not been scrolled up at all. Any
                    // collapse, even partial, blocks the pull-down so the bar expands first.
                    if (getTopAndBottomOffset() != 0) {
                        return false;
                    }
                    return true;
                }
            });
        } else if (parent instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) parent;
            int index = layout.getChildCount();
            while (index >= 0) {
                View view = layout.getChildAt(index);
                bindRecyclerView(view);
                index--;
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, View target, int axes, int type) {
        // The binding is lazy and starts from the CoordinatorLayout. If no list is found, the
        // search runs again on every later scroll start.
        if (recyclerView == null) {
            bindRecyclerView(parent);
        }
        LogUtil.d(":------onStartNestedScroll-------");
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type);
    }

}
