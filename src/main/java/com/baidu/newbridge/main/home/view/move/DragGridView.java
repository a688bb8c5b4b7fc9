/*
 * Shows a four-column RecyclerView grid whose items can be dragged to new positions through an
 * ItemTouchHelper driven by RecyItemTouchHelperCallback. Extra views can be registered as drop
 * targets. Each one's hit rectangle is cached when a drag starts, and every touch move is tested
 * against those rectangles to fire move-in and move-out callbacks. On release, each target is told
 * whether the item was over it, and a hovered target may consume the drop. Otherwise a changed
 * position goes to the OnDragChangeListener. setDragModel, setDragDelay and setDragAnim are read
 * only inside setDataAdapter, so they must be called before it.
 */
package com.baidu.newbridge.main.home.view.move;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拖拽Gridview组件
 * 基于RecyclerView.
 */
public class DragGridView extends RecyclerView {

    //可拖拽模式,NORMAL=对重叠进行位移，ONLY_DRAY_OVER仅对拖拽项执行位移.
    public static final int ONLY_DRAY_OVER = 1;
    /**
     * Equal to ItemTouchHelper.ACTION_STATE_IDLE, which is also the default value of dragModel.
     */
    public static final int NORMAL = ItemTouchHelper.ACTION_STATE_IDLE;

    /**
     * Null until setDataAdapter runs, which is why isMoveing and setCanDrag check it before use.
     */
    private RecyItemTouchHelperCallback touchHelperCallback;
    private OnListAdapterListener onListAdapterListener;
    private OnDragChangeListener onDragChangeListener;
    private GridLayoutManager gridLayoutManager;

    private int dragModel;
    /**
     * These values are copied into the callback only when setDataAdapter creates it; canDrag is
     * the only one that is also forwarded to an existing callback.
     */
    private boolean dragDelay = false, dragAnim = true, canDrag;

    /**
     * Each entry pairs a target view with its listener, its cached hit rectangle and whether the
     * dragged item is currently over it.
     */
    private List<ViewData> targetViewList;

    public DragGridView(@NonNull Context context) {
        super(context);
        this.canDrag = true;
        init(context);
    }

    public DragGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.canDrag = true;
        init(context);
    }

    public DragGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.canDrag = true;
        init(context);
    }

    private void init(Context context) {
        // The span count of 4 matches the span count that setGridSpace passes to
        // DividerGridItemDecoration.
        this.gridLayoutManager = new GridLayoutManager(context, 4);
        setLayoutManager(gridLayoutManager);
        setHasFixedSize(true);
        targetViewList = new ArrayList<>();
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private void updateTouchParentXY() {
        // Sends this view's left and top edges within its parent to the callback. Before the first
        // layout these are not yet set, so callers post this step to run afterwards.
        touchHelperCallback.setParentXY(getLeft(), getTop());
    }

    private void setGridSpanCount(int spanCount) {
        gridLayoutManager.setSpanCount(spanCount);
    }

    /**
     * 增加目标位置
     *
     * @param moveFrameLayout 目标view
     */
    public void addTargetView(View moveFrameLayout, OnMoveListener onMoveListener) {
        // A null target view is ignored.
        if (moveFrameLayout == null) {
            return;
        }
        ViewData viewData = new ViewData();
        viewData.setView(moveFrameLayout);
        viewData.setOnMoveListener(onMoveListener);
        targetViewList.add(viewData);
    }

    /**
     * 是否在移动中
     * @return 是否正在拖拽移动
     */
    public boolean isMoveing(){
        // Until an adapter has been set there is no drag helper, so nothing can be moving.
        if(touchHelperCallback == null){
            return false;
        }
        return touchHelperCallback.isMoveing();
    }

    /**
     * 设置是否可拖拽
     */
    public void setCanDrag(boolean canDrag) {
        // Stored so that a later setDataAdapter applies it, and forwarded at once if the callback
        // already exists.
        this.canDrag = canDrag;
        if (touchHelperCallback != null) {
            touchHelperCallback.setCanDrag(canDrag);
        }
    }

    /**
     * 设置数据适配器
     *
     * @param dataAdapter 数据适配器
     */
    public void setDataAdapter(RecycleBaseAdapter dataAdapter) {
        // A null adapter leaves the view without a drag helper or an adapter.
        if (dataAdapter == null) {
            return;
        }
        // Replaces the adapter's listener with one that relays to onListAdapterListener and also
        // refreshes the parent offset after each data change.
        dataAdapter.setOnListAdapterListener(new OnListAdapterListener() {

            @Override
            public void onAdapter(Object o, View view, int i) {
                if (onListAdapterListener != null) {
                    onListAdapterListener.onAdapter(o, view, i);
                }
            }

            @Override
            public void onNotifyDataSetChanged(List<?> data) {
                // Posted so that it runs after the data change has been laid out.
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateTouchParentXY();
                    }
                });
                if (onListAdapterListener != null) {
                    onListAdapterListener.onNotifyDataSetChanged(data);
                }
            }
        });
        touchHelperCallback = new RecyItemTouchHelperCallback(dataAdapter, dragModel);
        touchHelperCallback.setDragDelay(dragDelay);
        touchHelperCallback.setDragAnim(dragAnim);
        touchHelperCallback.setCanDrag(canDrag);
        touchHelperCallback.setOnItemTouchListener(new OnDragItemTouchListener() {

            @Override
            public void onTouch(int x, int y) {
                LogUtil.d("--onTouch------x=" + x + "------y=" + y);
                // Every target is re-tested on every move, and checkTargetRect fires callbacks
                // only when the inside or outside state flips.
                for (ViewData viewData : targetViewList) {
                    checkTargetRect(x, y, viewData);
                }
            }

            @Override
            public void onStartDrag(int fromPosition, Object data) {
                for (ViewData viewData : targetViewList) {
                    // The hit rectangle is read in a post so that it reflects the target's current
                    // layout; the target's onStartDrag below runs before the rectangle is cached.
                    viewData.getView().post(new Runnable() {
                        @Override
                        public void run() {
                            cacheHitRect(viewData);
                        }
                    });
                    viewData.getOnMoveListener().onStartDrag(fromPosition, data);
                }
            }

            @Override
            public boolean onRelease(int fromPosition, int toPosition, Object data) {
                // This stays null unless a target reports the item over it. If several do, the
                // last one in the list decides the result.
                Boolean isHook = null;
                for (ViewData viewData : targetViewList) {
                    if (viewData.isMoveIn()) {
                        isHook = viewData.getOnMoveListener().onStopDrag(true, fromPosition, data);
                    } else {
                        // The return value of a target that was not hovered is ignored.
                        viewData.getOnMoveListener().onStopDrag(false, fromPosition, data);
                    }
                }
                // If target A is hovered and returns false, the method returns false and
                // onDragChangeListener is not called either.
                if (isHook != null) {
                    return isHook;
                }
                // A move from 2 to 5 is reported, but a drop back at 3 to 3 is not.
                if (onDragChangeListener != null && fromPosition != toPosition) {
                    onDragChangeListener.onChange(fromPosition, toPosition, data);
                }
                return false;
            }

            private void cacheHitRect(ViewData viewData) {
                Rect rect = new Rect();
                // getHitRect gives the target's bounds in its parent's coordinates.
                viewData.getView().getHitRect(rect);
                viewData.setRect(rect);
                LogUtil.d("--------top=" + rect.top + "------bottom=" + rect.bottom);
            }
        });
        touchHelperCallback.setGridLayoutManager(gridLayoutManager);
        // The callback must be fully configured here, because ItemTouchHelper starts using it as
        // soon as it is attached.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        itemTouchHelper.attachToRecyclerView(this);
        setAdapter(dataAdapter);
        post(new Runnable() {
            @Override
            public void run() {
                updateTouchParentXY();
            }
        });
    }

    /**
     * Targets whose rectangle has not yet been cached are skipped, and onMoveIn or onMoveOut fires
     * once per crossing rather than on every move.
     */
    private void checkTargetRect(int x, int y, ViewData viewData) {
        if (viewData.getRect() != null) {
            if (viewData.getRect().contains(x, y)) {
                if (!viewData.isMoveIn()) {
                    viewData.setMoveIn(true);
                    if (viewData.getOnMoveListener() != null) {
                        viewData.getOnMoveListener().onMoveIn();
                    }
                }
            } else {
                if (viewData.isMoveIn()) {
                    viewData.setMoveIn(false);
                    if (viewData.getOnMoveListener() != null) {
                        viewData.getOnMoveListener().onMoveOut();
                    }
                }
            }
        }
    }

    /**
     * 设置是否拖拽动画
     *
     * @param dragAnim 默认是true
     */
    public void setDragAnim(boolean dragAnim) {
        // This has no effect on an adapter that has already been set.
        this.dragAnim = dragAnim;
    }

    /**
     * 设置是否长按后可拖拽，默认false。
     *
     * @param dragDelay 默认是false
     */
    public void setDragDelay(boolean dragDelay) {
        // This has no effect on an adapter that has already been set.
        this.dragDelay = dragDelay;
    }

    /**
     * 设置可拖拽的模式
     *
     * @param dragModel NORMAL=对重叠进行位移，ONLY_DRAY_OVER仅对拖拽项执行位移
     */
    public void setDragModel(int dragModel) {
        // This has no effect on an adapter that has already been set.
        this.dragModel = dragModel;
    }

    /**
     * 设置格子间隔
     *
     * @param mGridSpace 间隔距离，单位像素
     */
    public void setGridSpace(int mGridSpace) {
        // Each call adds another decoration, and RecyclerView adds their offsets together, so
        // calling this twice with 10 gives a 20-pixel gap between rows.
        this.addItemDecoration(new DividerGridItemDecoration(4, mGridSpace));
    }

    public void setOnDragChangeListener(OnDragChangeListener onDragChangeListener) {
        this.onDragChangeListener = onDragChangeListener;
    }

    public void setOnListAdapterListener(OnListAdapterListener onListAdapterListener) {
        this.onListAdapterListener = onListAdapterListener;
    }

}
