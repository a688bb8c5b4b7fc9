/*
 * Drives long-press drag reordering of a RecyclerView backed by a RecycleBaseAdapter, with swiping
 * turned off. When a drag starts, onSelectedChanged records the dragged holder, its position and
 * its data, and notifies listeners. onMove then reorders the adapter list either at once or, with
 * dragDelay, after a 300 ms wait that onChildDrawOver cancels if the item keeps moving.
 * onChildDrawOver reports the dragged item's center to listeners on each frame. On release,
 * onSelectedChanged reports the start and final positions and may remove the item. The delayed
 * move is posted to a main-looper Handler, so it runs on the same thread as the touch callbacks
 * that share its fields.
 */
package com.baidu.newbridge.main.home.view.move;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;

import java.util.Collections;

public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Wait in milliseconds between onMove picking a target and the delayed reorder running.
     */
    public static final long DELAY_TIME = 300;
    public RecycleBaseAdapter mAdapter;
    public int dragStyle;
    /**
     * The holder being dragged; it is set when a drag begins and kept after release, so the
     * release animation and removeItem can still use it.
     */
    public ViewHolder curViewHolder;
    /**
     * Pending drop target for a move; null means no move is waiting.
     */
    public ViewHolder targetHolder;
    public boolean isMoveing;
    public boolean dragDelay;
    /**
     * Position of the dragged item when the drag started, reported as the start position on
     * release.
     */
    public int adapterPosition;
    public Object curData;
    public boolean dragAnim;
    public OnDragItemTouchListener onItemTouchListener;
    public boolean canDrag = true;
    public int lastX;
    public int lastY;
    /**
     * True while moveRunnable is queued on the handler, so onMove does not queue a second one.
     */
    public boolean isPosting;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable moveRunnable;
    public GridLayoutManager gridLayoutManager;
    /**
     * Last position the dragged item was moved to; it equals adapterPosition if the item never
     * moved.
     */
    public int finallyPosition;
    /**
     * Offset added to the item center before it is reported; set through setParentXY.
     */
    public int parentX;
    public int parentY;

    public RecyItemTouchHelperCallback(RecycleBaseAdapter mAdapter) {
        this.mAdapter = mAdapter;
        this.dragStyle = 0;
        init();
    }

    public RecyItemTouchHelperCallback(RecycleBaseAdapter mAdapter, int dragStyle) {
        this.mAdapter = mAdapter;
        this.dragStyle = dragStyle;
        init();
    }

    private void init() {
        moveRunnable = new Runnable() {
            @Override
            public void run() {
                onMoveItem();
            }
        };
    }

    /**
     * Moves the dragged item's data to the target's position by swapping neighbours one step at a
     * time, so the items in between shift by one instead of trading places with it. For example, a
     * move from 1 to 4 swaps (1,2), (2,3) and (3,4): the item ends at 4, and the old items 2 to 4
     * move to 1 to 3.
     */
    private void onMoveItem() {
        // Cleared first, so a new delayed move can be queued even when this run finds no target.
        isPosting = false;
        if (targetHolder == null) {
            return;
        }
        int fromPosition = curViewHolder.getAdapterPosition();//拿到当前拖拽的item的position
        int targetPosition = targetHolder.getAdapterPosition();//拿到目标位置

        if (fromPosition < targetPosition) {
            for (int i = fromPosition; i < targetPosition; i++) {
                Collections.swap(mAdapter.getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > targetPosition; i--) {
                Collections.swap(mAdapter.getData(), i, i - 1);
            }
        }

        // Remembered so the release callback can report where the item ended up.
        finallyPosition = targetPosition;

        //进行移动
        mAdapter.notifyItemMoved(fromPosition, targetPosition);

    }

    /**
     * Acts only when a GridLayoutManager was set. It detaches the dragged view, then removes its
     * data at the holder's current position and tells the adapter.
     */
    private void removeItem() {
        if (gridLayoutManager != null && curViewHolder != null) {
            int pos = curViewHolder.getAdapterPosition();
            gridLayoutManager.removeView(curViewHolder.itemView);
            mAdapter.getData().remove(pos);
            mAdapter.notifyItemRemoved(pos);
        }
    }

    /**
     * @param isEnter 是否进入
     */
    private void startTouchAnim(boolean isEnter, View view) {
        // Animates the first child of a non-empty container rather than the container itself.
        View v = view;
        if(view instanceof ViewGroup){
            ViewGroup container = (ViewGroup) view;
            if(container.getChildCount() != 0){
                v = container.getChildAt(0);
            }
        }
        ScaleAnimation scaleAnimation;
        if (isEnter) {
            // Grows to 1.5 times its size around the center when picked up; the else branch
            // shrinks it from 1.5 back to normal.
            scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {

            scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        }
        // Keeps the final scale after the 200 ms animation, so the item stays enlarged for the
        // whole drag.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        Interpolator interpolator = new DecelerateInterpolator();
        scaleAnimation.setInterpolator(interpolator);
        v.startAnimation(scaleAnimation);
    }

    @Override
    public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * 获取输入方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {

        final int swipeFlags = 0;

        // Dragging is allowed in all four directions; the swipe flags stay 0.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // 如果需要拖动，则dragFlags 添加 ：ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT  | ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 把这个方法返回true，如果是false的话就不能拖动了。所以应该把dragFlags设置为0
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts a drag only while canDrag is true; setCanDrag toggles it.
        return canDrag;
    }

    /**
     * 把这个方法返回true，如果需要滑动的话。如果不需要滑动的话就返回false
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 移动过程中执行，一般叫这个回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
        // Drag style 1 lets the item be dragged without ever reordering the list.
        if (dragStyle == 1) {
            return false;
        }
        // With a delay, only the first target seen starts a timer. Later targets are ignored until
        // the timer fires or onChildDrawOver cancels it, so passing briefly over items does not
        // reorder them. Without a delay, the move happens at once.
        if (targetHolder == null && !isPosting && dragDelay) {
            targetHolder = target;
            handler.removeCallbacks(moveRunnable);
            handler.postDelayed(moveRunnable, DELAY_TIME);
            isPosting = true;
        } else if (!dragDelay) {
            targetHolder = target;
            onMoveItem();
        }
        // Returning true tells ItemTouchHelper that the move is accepted.
        return true;
    }

    /**
     * 有滑动产生的时候执行
     */
    @Override
    public void onSwiped(ViewHolder viewHolder, int direction) {

    }

    /**
     * 当拖动选中状态改变回调（拿起和松手时会回调这个）（可以在这里拓展你想要的效果）
     */
    @Override
    public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            curViewHolder = viewHolder;
            isMoveing = true;
            // Guards against a null holder before its position and data are read.
            if (curViewHolder != null) {
                Rect curRect = new Rect();
                curViewHolder.itemView.getHitRect(curRect);
                adapterPosition = curViewHolder.getAdapterPosition();
                curData = mAdapter.getItem(adapterPosition);
                // Starts equal to the origin, so a drag without moves reports the same start and
                // end position.
                finallyPosition = adapterPosition;
                if (dragAnim) {
                    startTouchAnim(true, viewHolder.itemView);
                }

                // The object wrapped by the adapter's DataHolder is also told, if it implements
                // OnDragItemTouchListener, before the external listener.
                if (curViewHolder instanceof RecycleBaseAdapter.DataHolder) {
                    RecycleBaseAdapter.DataHolder dataHolder = (RecycleBaseAdapter.DataHolder) curViewHolder;
                    Object holder = dataHolder.getHolder();
                    if (holder instanceof OnDragItemTouchListener) {
                        ((OnDragItemTouchListener) holder).onStartDrag(adapterPosition, curData);
                    }
                }
                if (onItemTouchListener != null) {
                    onItemTouchListener.onStartDrag(adapterPosition, curData);
                }
            }
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // On release, any pending delayed move is dropped, so no move can happen after the
            // finger is lifted.
            isMoveing = false;
            handler.removeCallbacks(moveRunnable);
            targetHolder = null;
            isPosting = false;
            if (dragAnim) {
                startTouchAnim(false, curViewHolder.itemView);
            }
            if (curViewHolder instanceof RecycleBaseAdapter.DataHolder) {
                RecycleBaseAdapter.DataHolder dataHolder = (RecycleBaseAdapter.DataHolder) curViewHolder;
                Object holder = dataHolder.getHolder();
                if (holder instanceof OnDragItemTouchListener) {
                    ((OnDragItemTouchListener) holder).onRelease(adapterPosition, finallyPosition, curData);
                }
            }
            if (onItemTouchListener != null) {
                // A true result from the listener asks for the dragged item to be deleted from the
                // list.
                if (onItemTouchListener.onRelease(adapterPosition, finallyPosition, curData)) {
                    removeItem();
                }
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    private Rect getCurRect() {
        Rect rect = new Rect();
        curViewHolder.itemView.getHitRect(rect);
        return rect;
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Runs on every drawing frame during a drag, but only while an external listener is set.
        if (onItemTouchListener != null && isMoveing) {
            if (curViewHolder == null) {
                return;
            }
            Rect curRect = getCurRect();
            // Center of the dragged view's hit rectangle, then shifted by the parent offset; for
            // example, left 100, right 200 and parentX 50 give centerX 200.
            int centerX = (curRect.left + curRect.right) / 2;
            int centerY = (curRect.top + curRect.bottom) / 2;
            centerX += parentX;
            centerY += parentY;
            // 拖动偏移超过3像素时取消延迟移动
            if (targetHolder != null && dragDelay) {
                // Compares with the center from the previous frame. If lastY was 100 and centerY
                // is now 104, the item is still moving, so the queued move is cancelled and onMove
                // may pick a new target.
                if (centerY > lastY + 3 || centerY < lastY - 3) {
                    handler.removeCallbacks(moveRunnable);
                    targetHolder = null;
                    isPosting = false;
                } else if (centerX > lastX + 3 || centerX < lastX - 3) {
                    handler.removeCallbacks(moveRunnable);
                    targetHolder = null;
                    isPosting = false;
                }
            }

            if (curViewHolder instanceof RecycleBaseAdapter.DataHolder) {
                Object holder = ((RecycleBaseAdapter.DataHolder) curViewHolder).getHolder();
                if (holder instanceof OnDragItemTouchListener) {
                    ((OnDragItemTouchListener) holder).onTouch(centerX, centerY);
                }
            }

            onItemTouchListener.onTouch(centerX, centerY);
            // Saved for the next frame's 3-pixel comparison.
            lastX = centerX;
            lastY = centerY;
        }
    }

    public void setDragDelay(boolean dragDelay) {
        this.dragDelay = dragDelay;
    }

    public void setOnItemTouchListener(OnDragItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setDragAnim(boolean dragAnim) {
        this.dragAnim = dragAnim;
    }

    public boolean isMoveing() {
        return isMoveing;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    /**
     * Offset added to each center that onChildDrawOver reports.
     */
    public void setParentXY(int x, int y) {
        parentX = x;
        parentY = y;
    }
}
