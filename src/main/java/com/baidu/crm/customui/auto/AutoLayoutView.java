package com.baidu.crm.customui.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;

/**
 * 自动换行布局：按适配器创建的条目从左到右排列，一行放不下时换行；
 * 可限制最多显示的行数，超出的条目不显示。
 */
public class AutoLayoutView extends BaseView {

    private BaseAutoAdapter adapter;
    public AutoViewConfig autoViewConfig;
    /**
     * 最多显示的行数，0表示不限制
     */
    public int maxLines;

    public AutoLayoutView(@NonNull Context context) {
        super(context);
    }

    public AutoLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        autoViewConfig = new AutoViewConfig();
    }

    public AutoViewConfig getAutoViewConfig() {
        return autoViewConfig;
    }

    public void setAutoViewConfig(AutoViewConfig autoViewConfig) {
        this.autoViewConfig = autoViewConfig;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public BaseAutoAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAutoAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnAutoNotifyListener(this::createItemViews);
        }
        createItemViews();
    }

    @SuppressWarnings("unchecked")
    private void createItemViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final Object item = adapter.getItem(i);
            View view = adapter.onCreateView(position, item);
            adapter.onAdapterData(position, view, item);
            view.setOnClickListener(v -> adapter.onItemClick(position, item));
            addView(view);
        }
    }

    /**
     * 条目默认按内容大小排列
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int hSpace = autoViewConfig == null ? 0 : autoViewConfig.itemHorizontalSpace;
        int vSpace = autoViewConfig == null ? 0 : autoViewConfig.itemVerticalSpace;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (lines == 0 || (lineWidth > 0 && lineWidth + hSpace + cw > maxWidth)) {
                if (maxLines > 0 && lines >= maxLines) {
                    break;
                }
                if (lines > 0) {
                    height += lineHeight + vSpace;
                }
                lines++;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += hSpace + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int maxWidth = right - left - getPaddingLeft() - getPaddingRight();
        int hSpace = autoViewConfig == null ? 0 : autoViewConfig.itemHorizontalSpace;
        int vSpace = autoViewConfig == null ? 0 : autoViewConfig.itemVerticalSpace;
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (lines == 0 || (x > 0 && x + hSpace + cw > maxWidth)) {
                if (maxLines > 0 && lines >= maxLines) {
                    // Items beyond the last allowed line are not shown.
                    for (int j = i; j < getChildCount(); j++) {
                        getChildAt(j).layout(0, 0, 0, 0);
                    }
                    break;
                }
                if (lines > 0) {
                    y += lineHeight + vSpace;
                }
                lines++;
                x = 0;
                lineHeight = 0;
            } else {
                x += hSpace;
            }
            int l = getPaddingLeft() + x;
            child.layout(l, y, l + cw, y + ch);
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
