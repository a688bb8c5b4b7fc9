/*
 * Composes a row with a HorizontalTitleView on one side and a horizontally scrolling strip of
 * items built by a HorizontalItemAdapter, plus an optional top view and footers. init looks up the
 * inflated children and wires the scroll listener. setAdapter then clears the strip, sets the
 * title and lets the adapter fill horizontalContent, and notifyDataSetChanged hands later data to
 * the same adapter. Scroll positions go out through ScrollViewListener, and scrollCenter moves a
 * chosen item to the middle once layout is done.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HorizontalView extends BaseLinearView {
    public static final String TAG = "HorizontalView";
    public LinearLayout horizontalContent1;
    public AddLinearLayout horizontalContent;
    public View footerView;
    public CostumeHorizontalScrollView horizontalScrollView;
    public HorizontalTitleView titleView;
    /**
     * Optional outside listener; while it is null, scroll events are dropped.
     */
    public ScrollViewListener scrollViewListener;
    public int titleColor;
    public int titleBackground;
    public AddFrameLayout topView;

    public HorizontalView(@NonNull Context context) {
        super(context);
    }

    public HorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_horizontal_view;
    }

    @Override
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        addTitle(context);
        addHorizontal(context);
        topView = (AddFrameLayout) findViewById(R.id.ho_top_layout);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void addTitle(Context context) {
        titleView = findViewById(R.id.ho_title_view);
        // Uses titleColor and titleBackground as they stand at this point. If getAttributeSet has
        // not filled them yet, both are 0 and setTitleColor leaves the title's own styling
        // unchanged.
        titleView.setTitleColor(titleColor, titleBackground);
    }

    private void addHorizontal(Context context) {
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        horizontalContent1 = (LinearLayout) findViewById(R.id.content1);
        horizontalContent = findViewById(com.baidu.push.R.id.content);
        horizontalScrollView.setScrollViewListener(new CostumeHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CostumeHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Reports scrollX together with the content width and viewport width, so a
                // listener can tell how far the strip can still scroll. For example, contentWidth
                // 900 and screenWidth 400 allow at most 500, so scrollX 500 is the right end.
                int scrollX = scrollView.getScrollX();
                int contentWidth = horizontalContent.getWidth();
                int screenWidth = scrollView.getWidth();
                //监听到scrollview开始滑动
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(contentWidth, screenWidth, scrollX);
                }
            }
        });
    }

    @Override
    public void getAttributeSet(Context context, AttributeSet attrs) {
        super.getAttributeSet(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.horizontalView);
        // Index 1 of the horizontalView styleable is read as the title text color and index 0 as
        // the title background drawable id, each with a default when the attribute is absent.
        // recycle must come after both reads.
        titleColor = typedArray.getColor(1, context.getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        titleBackground = typedArray.getResourceId(0, R.drawable.bg_horizontal_stock_title);
        typedArray.recycle();
    }

    public void addTopView(View view, FrameLayout.LayoutParams params) {
        // Clears any previous top view, so only the newly added view is shown.
        topView.removeAllViews();
        topView.addViewInLayout(view, params);
        topView.setVisibility(VISIBLE);
    }

    public void addTopView(View view) {
        addTopView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void addFooterView(View view, int left) {
        LayoutParams footerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // left is in dp and becomes the footer's left margin; footers stretch to the container
        // height and are appended after existing children.
        footerParams.leftMargin = ScreenUtil.dip2px(left);
        horizontalContent1.addView(view, footerParams);
    }

    public void removeFooter() {
        // Index 0 is never removed. Each call removes only the child at index 1, so several
        // footers need repeated calls.
        if (horizontalContent1.getChildCount() > 1) {
            horizontalContent1.removeViewAt(1);
        }
    }

    public void scrollCenter(int position) {
        // Posting defers centering until after the pending layout pass, so child positions and
        // widths are measured by the time centerItemAt reads them.
        post(() -> centerItemAt(position));
    }

    /**
     * @param position 居中元素在 horizontalContent 中的 index
     */
    private void centerItemAt(int position) {
        // An out-of-range position gives null and the call does nothing.
        View view = horizontalContent.getChildAt(position);
        if (view == null) {
            return;
        }
        // itemView 在界面的坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 第一个子 View 在界面的坐标
        int[] parentLocation = new int[2];
        View parentView = horizontalContent.getChildAt(0);
        parentView.getLocationOnScreen(parentLocation);
        int zeroLeft = parentLocation[0];
        int centerLeftInScreen = horizontalScrollView.getMeasuredWidth() / 2;
        int selfCenter = view.getWidth() / 2;
        int left;
        left = centerLeftInScreen - selfCenter;
        // location[0] - zeroLeft is the item's offset from the first child inside the strip,
        // whatever the current scroll; subtracting left brings the item's center to the viewport
        // center. Example: viewport 400, item width 100 and offset 500 give left 150 and dx 350,
        // which places the item at 150..250 in the viewport.
        int dx = location[0] - zeroLeft - left;
        horizontalScrollView.smoothScrollTo(dx, 0);
    }

    public void setAdapter(String element1, HorizontalItemAdapter adapter) {
        setAdapter(element1, -1, adapter);
    }

    public void setAdapter(String title, int number, HorizontalItemAdapter adapter) {
        // Old items are removed before the adapter adds new ones, so repeated calls do not stack
        // items.
        horizontalContent.removeAllViewsInLayout();
        // -1 marks "no count" and is what the two-argument overload passes.
        if (number == -1) {
            titleView.setTitleText(title);
        } else {
            titleView.setTitleText(title, number);
        }
        titleView.getTitle().setTextSize(12.18f);
        // The title height is 73.08 dp times the text scale, truncated to whole dp before
        // conversion; a scale of 1.2 gives 87 dp.
        titleView.setTitleHeight((int) (BaseFragActivity.baseTextScale * 73.08f));
        // A null adapter leaves visibility unchanged and the strip empty, while an adapter with no
        // data hides the whole row.
        if (adapter != null) {
            if (ListUtil.isEmpty(adapter.getData())) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);

                adapter.onCreate(horizontalContent);
            }
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public static interface ScrollViewListener {
        public void onScrollChanged(int contentWidth, int screenWidth, int scrollX);
    }

    public HorizontalTitleView getTitleView() {
        return titleView;
    }

    public void setTitleView(HorizontalTitleView titleView) {
        this.titleView = titleView;
    }

    public void setTitleHeight(int height) {
        titleView.setTitleHeight(height);
    }

    public void setTitleColor(int textColor, int background) {
        titleView.setTitleColor(textColor, background);

    }

    public void setTitleVisibility(int visible) {
        titleView.setVisibility(visible);
    }

    public void horizontalScrollTo(int scrollX) {
        horizontalScrollView.scrollTo(scrollX, 0);
    }

    public void setContentLeftPadding(int dp) {
        CostumeHorizontalScrollView linearLayout = horizontalScrollView;
        // This sets the scroll view's left margin, not padding, and it requires the scroll view to
        // sit in a ConstraintLayout, otherwise the cast throws.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
        if (params != null) {
            params.leftMargin = ScreenUtil.dip2px(dp);
            linearLayout.setLayoutParams(params);
        }
    }

    public void setContentRightPadding(int i) {
        // Sets only the right padding and zeroes the other three sides.
        horizontalContent.setPadding(0, 0, ScreenUtil.dip2px(i), 0);
    }

    public void setSelfTouch(boolean selfTouch) {
        horizontalScrollView.setSelfTouch(selfTouch);
    }


    public void notifyDataSetChanged(HorizontalItemAdapter adapter, List lists) {
        // The adapter refreshes horizontalContent itself; the row's visibility is not recomputed
        // here, even when lists is empty.
        adapter.notifyDataSetChanged(horizontalContent, lists);
    }

    public View getParentLayout() {
        return horizontalContent1;
    }
}
