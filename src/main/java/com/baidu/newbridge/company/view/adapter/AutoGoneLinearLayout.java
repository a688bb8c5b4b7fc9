/*
 * Shows a thin separator strip at the top of a vertical group only while some real content child
 * is showing. The strip is inserted at index 0 during construction. Every child add or removal,
 * and any refreshSelf call made with one of its children, reruns checkChildrenVisibility, which
 * scans the children and sets the strip to VISIBLE or GONE. A CompanySummaryView child that
 * reports no visible content hides the strip outright.
 */
package com.baidu.newbridge.company.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.newbridge.company.view.CompanySummaryView;

public class AutoGoneLinearLayout extends LinearLayout {

    /**
     * Holds the last CompanySummaryView met during a scan and stays null until one is found.
     */
    public CompanySummaryView companySummaryView;
    public ViewLine viewLine;

    public AutoGoneLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLine(context);
    }

    public AutoGoneLinearLayout(Context context) {
        super(context);
        initLine(context);
    }

    public AutoGoneLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLine(context);
    }

    /**
     * 刷新自身
     */
    public static void refreshSelf(View view) {
        // Lets a child ask its direct parent to re-check after the child changes its visibility. A
        // detached view or any other parent type is ignored, and exceptions are swallowed.
        try {
            if (null == view) {
                return;
            }
            if (null == view.getParent()) {
                return;
            }
            if (view.getParent() instanceof AutoGoneLinearLayout) {
                AutoGoneLinearLayout parent = (AutoGoneLinearLayout) view.getParent();
                parent.checkChildrenVisibility();
            }
        } catch (Exception e) {
        }

    }

    /**
     * 初始化线条
     */
    public final void initLine(Context context) {
        float density = getResources().getDisplayMetrics().density;
        // Four density-independent units, truncated to whole pixels: a density of 2.75 gives 11.
        int lineHeight = (int) (4 * density);

        // Must be assigned before addView, because adding the strip fires onViewAdded, which reads
        // viewLine.
        viewLine = new ViewLine(context);
        viewLine.setBackgroundColor(Color.parseColor("#F5F6FA"));

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
        // Index 0 keeps the strip above children that are added later, such as those inflated from
        // attributes.
        addView(viewLine, 0, params);

    }

    /**
     * 检查view子控件是否都不可见
     */
    public void checkChildrenVisibility() {
        boolean childVisible = false;
        try {
            // The scan stops at the first decisive child, so order matters. A CompanySummaryView
            // with nothing visible hides the strip even if later children are visible, while a
            // visible child placed before it keeps the strip shown.
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);

                if (childAt instanceof CompanySummaryView) {
                    companySummaryView = (CompanySummaryView) childAt;
                    if (!companySummaryView.isMyChildVisible()) {
                        childVisible = false;
                        viewLine.setVisibility(GONE);
                        break;
                    }
                }

                // Skips the strip itself so it never counts as content.
                if (childAt instanceof ViewLine) {
                    continue;
                }
                if (childAt instanceof ViewGroup){
                    ViewGroup group = (ViewGroup) childAt;
                    // An empty group counts as no content even when VISIBLE. With only the strip
                    // and an empty group present, the strip ends up GONE.
                    if (group.getChildCount() == 0) {
                        continue;
                    }
                }

                if (childAt.getVisibility() == VISIBLE) {
                    childVisible = true;
                    viewLine.setVisibility(VISIBLE);
                    break;
                }

            }
            if (!childVisible) {
                viewLine.setVisibility(GONE);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        checkChildrenVisibility();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        checkChildrenVisibility();
    }
}
