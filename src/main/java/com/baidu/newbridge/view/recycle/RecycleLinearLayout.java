/*
 * Shows a list as stacked child views and reuses them across calls to bindData. Each item gets a
 * view from the subclass's IRecycleView factory plus a 1-pixel divider stored in that view's tag,
 * so the children alternate item, divider. Later binds rebind existing views in place, append new
 * ones only for extra items, and hide, rather than remove, views beyond the new list size. The
 * setters only affect the next bindData call.
 */
package com.baidu.newbridge.view.recycle;

import com.baidu.crm.customui.recycle.IRecycleView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 复用子view的LinearLayout，调用bindData方法绑定数据，
 * 实现getItemRecycleView方法提供你自己的子view
 */
public abstract class RecycleLinearLayout extends LinearLayout {

    /**
     * Top margin in pixels for each newly created item after the first; a negative value means no
     * margin.
     */
    private int lineSpace = -1;
    /**
     * Every item view created so far, in list order; it only grows, and index i is reused for item
     * i on later binds.
     */
    private List<View> recycleViews = new ArrayList<>();
    private boolean showFooterLine = false;
    private boolean showLine = false;

    public RecycleLinearLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public RecycleLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecycleLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
    }

    public void bindData(List<?> objects) {
        // An empty list hides the whole layout and leaves the cached views as they are.
        if (ListUtil.isEmpty(objects)) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }
        // Holds the divider of the last item handled, so the footer rule after the loop can hide
        // it.
        View lastLine = null;
        int oldSize = recycleViews.size();
        for (int i = 0; i < objects.size(); i++) {
            if (i < oldSize) {
                View view = recycleViews.get(i);
                // A cached view that is not an IRecycleView is left untouched, including its
                // visibility.
                if (view instanceof IRecycleView) {
                    view.setVisibility(View.VISIBLE);
                    // The divider was attached as a tag at creation; showLine is applied again
                    // since it may have changed since then.
                    lastLine = (View) view.getTag(R.id.tag_layout);
                    if (showLine) {
                        lastLine.setVisibility(View.VISIBLE);
                    } else {
                        lastLine.setVisibility(View.GONE);
                    }
                    ((IRecycleView) view).onRecycleDataAdapter(objects.get(i));
                }
            } else {
                // Past the cached count a new holder is needed, e.g. 3 cached views and 5 items
                // creates views for indices 3 and 4.
                IRecycleView<Object> objectIRecycleView = getItemRecycleView();
                if (objectIRecycleView == null) {
                    continue;
                }
                View view = objectIRecycleView.onCreateRecycleView(i, getContext());
                lastLine = createLine();
                if (showLine) {
                    lastLine.setVisibility(View.VISIBLE);
                } else {
                    lastLine.setVisibility(View.GONE);
                }
                view.setTag(R.id.tag_layout, lastLine);
                recycleViews.add(view);
                LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The margin is applied only at creation, so a later setLineSpace does not move
                // views already added.
                if (lineSpace >= 0 && i > 0) {
                    p.topMargin = lineSpace;
                }
                addView(view, p);
                addView(lastLine);
                objectIRecycleView.onRecycleDataAdapter(objects.get(i));
            }
        }
        // The trailing divider is hidden unless a footer line is wanted, overriding showLine for
        // the last item.
        if (lastLine != null && !showFooterLine) {
            lastLine.setVisibility(View.GONE);
        }
        // Surplus cached views are hidden with their dividers, e.g. 5 cached and 2 items hides
        // indices 2 to 4, ready to be shown again by a longer list.
        if (oldSize > objects.size()) {
            for (int i = objects.size(); i < oldSize; i++) {
                View view = recycleViews.get(i);
                ((View) view.getTag(R.id.tag_layout)).setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called once for each newly needed item; its onCreateRecycleView result becomes the child
     * view, and null skips that item.
     */
    public abstract IRecycleView getItemRecycleView();

    public void setShowFooterLine(boolean showFooterLine) {
        this.showFooterLine = showFooterLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    private View createLine() {
        View view = new View(getContext());
        // Full-width divider exactly 1 pixel tall, colored from the label_line resource.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundResource(R.color.label_line);
        return view;
    }

}
