package com.baidu.newbridge.search.normal.condition.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 支持设置最小宽度的ConstraintLayout
 */
public class MineWidthConstraintLayout extends ConstraintLayout {

    /**
     * Minimum width in pixels; 0 or less turns the minimum off.
     */
    public int minW = 0;


    public MineWidthConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public MineWidthConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineWidthConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructs a new instance of {@link ConstraintLayout}.
     *
     * @param context the context to construct the layout in.
     * @param attrs   the attributes from which to do the initial configuration.
     * @param defStyle the default style to apply to this view. If 0, no style
     *                 will be applied (beyond what is included in the theme). This may
     *                 either be an attribute resource, whose value will be retrieved
     *                 from the current theme, or an explicit style resource.
     */
    public MineWidthConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (minW > 0){
            switch (widthMode) {
                // An exact width below minW is raised to minW, so the result can exceed what the
                // parent asked for.
                case MeasureSpec.EXACTLY:
                    if (widthSize < minW) {
                        widthMeasureSpec = MeasureSpec.makeMeasureSpec(minW, MeasureSpec.EXACTLY);
                    }
                    break;
                case MeasureSpec.AT_MOST:
                case MeasureSpec.UNSPECIFIED:
                    // Keeps the mode but lifts the size to at least minW; e.g. AT_MOST 200 with
                    // minW 300 becomes AT_MOST 300.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(widthSize, minW), widthMode);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect on the next measure pass; this setter does not request layout itself.
     */
    public void setMinW(int minW) {
        this.minW = minW;
    }
}
