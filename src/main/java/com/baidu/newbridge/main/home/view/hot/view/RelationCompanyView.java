/*
 * Lays out a row of tappable label chips from left to right, wraps them onto new lines up to
 * maxLines, and hides whatever does not fit. setData inflates or reuses one child per label,
 * resets its text width and stores the label under a keyed tag. onMeasure then works out each
 * visible child's rectangle and saves it as that child's plain tag in a Position. onLayout only
 * applies those saved rectangles. Tapping a chip whose label has a non-empty id opens a company or
 * boss page, chosen by the label type.
 */
package com.baidu.newbridge.main.home.view.hot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class RelationCompanyView extends BaseView {
    /**
     * The default of 1 selects the single-line branch in onMeasure, where the first overflowing
     * label is shrunk instead of wrapped.
     */
    public int maxLines = 1;
    /**
     * Pixel gap between chips on a line and between lines, set from 6dp in init.
     */
    public int itemPadding;
    public String bossId;
    public boolean hideIcon;


    /**
     * Rectangle in this view's pixel coordinates, computed in onMeasure. An all-zero value
     * collapses the child at layout.
     */
    public class Position {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }


    public RelationCompanyView(@NonNull Context context) {
        super(context);
    }

    public RelationCompanyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RelationCompanyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        itemPadding = ScreenUtil.dip2px(6);
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Used only for children added without their own params; createTextView always supplies
        // WRAP_CONTENT params.
        return new FrameLayout.LayoutParams(1, 1);
    }

    @Override
    public int getLayoutId(Context context) {
        // No layout resource is supplied; all children come from setData.
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = this.getChildCount();
        int lineWidth = 0;
        // top of the current line
        int height = 0;
        // bottom of the last placed child
        int totalHeight = 0;
        int cur = 1;
        int measureWidth = this.getMeasuredWidth();
        // A previously measured width that is narrower than the spec wins, so lines are broken
        // against the width already in use.
        if (measureWidth != 0 && measureWidth < width) {
            width = measureWidth;
        }
        boolean isEnd = false, isWidthSet = false;
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            Position position = new Position();
            if (child.getVisibility() != VISIBLE) {
                setPosition(child, position, 0, 0, 0, 0);
                continue;
            }
            // Measured with unspecified specs, so each chip reports its natural size before any
            // clamping.
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int lineStart = lineWidth == 0 ? 0 : lineWidth + itemPadding;
            lineWidth = lineStart + childWidth;
            if (!isEnd && maxLines == 1 && lineWidth > width && !isWidthSet) {
                // single line: shrink the first overflowing label to the remaining space, or stop
                isWidthSet = true;
                // Example at density 2 (padding 12, 50dp = 100px): for width 300 and chips of 100,
                // 120 and 150, the third chip starts at 244 and ends at 394. That leaves hasWidth
                // = 56, which is under 100, so the row ends before it.
                int hasWidth = width - lineStart;
                if (hasWidth < ScreenUtil.dip2px(50)) {
                    isEnd = true;
                } else {
                    View tv = child.findViewById(R.id.news_label_tv);
                    // childWidth for this pass was measured before the change, so the chip is
                    // placed from lineStart to the full row width.
                    tv.getLayoutParams().width = hasWidth - ScreenUtil.dip2px(25);
                    lineWidth = width;
                }
            } else if (!isEnd && lineWidth > width && lineStart != 0) {
                // wrap to the next line unless the line limit is reached
                if (++cur > maxLines) {
                    isEnd = true;
                } else {
                    lineWidth = Math.min(childWidth, width);
                    if (childWidth >= width && child.getLayoutParams() != null) {
                        child.getLayoutParams().width = width;
                    }
                    // The next line's top moves down by the padding plus this child's own height.
                    height += itemPadding + childHeight;
                    lineStart = 0;
                }
            } else if (lineStart == 0) {
                lineWidth = Math.min(childWidth, width);
                if (childWidth >= width && child.getLayoutParams() != null) {
                    child.getLayoutParams().width = width;
                }
            }
            // Once isEnd is set it stays set, so every later child gets a zero rectangle.
            // Resetting lineWidth keeps lineStart at 0 for them.
            if (isEnd) {
                setPosition(child, position, 0, 0, 0, 0);
                lineWidth = 0;
            } else {
                totalHeight = height + childHeight;
                setPosition(child, position, lineStart, height, lineWidth, totalHeight);
            }
        }
        // Height is the bottom of the last placed chip, or 0 when none is placed.
        setMeasuredDimension(width, totalHeight);
    }


    private void setPosition(View child, Position position, int left, int top, int right, int bottom) {
        position.left = left;
        position.top = top;
        position.right = right;
        position.bottom = bottom;
        // Uses the untagged slot, while the label lives under the keyed R.id.tag, so the two never
        // overwrite each other.
        child.setTag(position);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            Position position = (Position) child.getTag();
            // A child that has not been through onMeasure yet has no Position and is collapsed to
            // an empty rectangle.
            if (position != null) {
                child.layout(position.left, position.top, position.right, position.bottom);
            } else {
                child.layout(0, 0, 0, 0);
            }
        }
    }


    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
    }

    public void setData(List<HomeFlowItemModel.CorrelationLabel> cooperationLabels) {
        // A null or empty list hides the whole view and leaves the children untouched.
        if (ListUtil.isEmpty(cooperationLabels)) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        int count = this.getChildCount();
        for (int i = 0; i < cooperationLabels.size(); i++) {
            // Existing children are reused in order. Extras beyond the list are hidden rather than
            // removed, so a later, longer list can reuse them.
            if (i < count) {
                View child = this.getChildAt(i);
                child.setVisibility(VISIBLE);
                adapterData(child, cooperationLabels.get(i));
                // The listener and clickability are reset on every call because a reused chip may
                // earlier have held a label with an id.
                child.setOnClickListener(TextUtils.isEmpty(cooperationLabels.get(i).getId()) ? null : view -> onLabelClick(view));
                child.setClickable(!TextUtils.isEmpty(cooperationLabels.get(i).getId()));
            } else {
                this.addView(createTextView(cooperationLabels.get(i)));
            }
        }
        if (count > cooperationLabels.size()) {
            for (int i = cooperationLabels.size(); i < count; i++) {
                this.getChildAt(i).setVisibility(GONE);
            }
        }
    }


    private View createTextView(HomeFlowItemModel.CorrelationLabel label) {
        View tv = LayoutInflater.from(getContext()).inflate(R.layout.view_news_label_new, null);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (hideIcon) {
            // Applied only at inflation; reused chips keep the icon visibility they were created
            // with.
            tv.findViewById(R.id.icon).setVisibility(GONE);
        }
        adapterData(tv, label);
        if (!TextUtils.isEmpty(label.getId())) {
            tv.setOnClickListener(view -> onLabelClick(view));
        }
        return tv;
    }

    private void adapterData(View view, HomeFlowItemModel.CorrelationLabel label) {
        TextView tv = view.findViewById(R.id.news_label_tv);
        // Restores WRAP_CONTENT so that a width shrunk by onMeasure for an earlier label does not
        // carry over.
        tv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tv.setText(label.getName());
        view.setTag(R.id.tag, label);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    private void onLabelClick(View view) {
        // Reads the label stored by adapterData; a null result is ignored by clickItem.
        HomeFlowItemModel.CorrelationLabel item = (HomeFlowItemModel.CorrelationLabel) view.getTag(R.id.tag);
        clickItem(item);
    }

    private void clickItem(HomeFlowItemModel.CorrelationLabel item) {
        if (item == null) {
            return;
        }
        // Types 2 and 3 both open a company page but log different click events, and type 1 opens
        // a boss page without tracking. Any other type does nothing.
        if (item.getType() == 2) {
            ModuleHandler.openCompanyDetail(getContext(), item.getId());
            UBCTrackUtils.traceClick(getContext(), "association_company");
            return;
        }
        if (item.getType() == 1) {
            ModuleHandler.openBossDetail(getContext(), item.getId());
            return;
        }
        if (item.getType() == 3) {
            ModuleHandler.openCompanyDetail(getContext(), item.getId());
            UBCTrackUtils.traceClick(getContext(), "company");
        }
    }
}
