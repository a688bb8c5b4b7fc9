/*
 * Lays out colored tag labels in rows that wrap to the available width, cuts them off at a line
 * limit, and offers a toggle button that expands to show every tag or collapses back. setData
 * rebuilds the children as one TextView per label followed by the shared button, which must stay
 * the last child. onMeasure works out each child's rectangle and stores it as the child's plain
 * view tag, and onLayout only applies those stored rectangles. Clicking an ordinary tag opens a
 * popup showing a name attached to that label.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.function.ViewUtils;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

/**
 * Description: 标签流式布局，超出最大行数时展示更多/收起按钮
 *
 */
public class CompanyTagView extends BaseView {

    /**
     * 标签间距
     */
    private int tagSpacing;

    /**
     * 标签水平内边距
     */
    private int paddingH;

    /**
     * 标签垂直内边距
     */
    private int paddingV;

    /**
     * 更多/收起按钮
     */
    private TextView moreButton;

    /**
     * 标签最大行数
     */
    private int maxLines;

    /**
     * 默认标签最大行数
     */
    private int defaultMaxLines;

    /**
     * 按钮宽度
     */
    private int moreButtonWidth;

    private SearchCompanyInfoModel.ResultListBean.LabelsBean labels;

    public CompanyTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets both the active limit and the one restored on collapse. If this is never called,
     * maxLines stays 0; since the limit is checked only when a row wraps, 0 still shows the first
     * row and truncates at the first wrap, exactly like 1.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        this.defaultMaxLines = maxLines;
    }

    @Override
    protected void init(Context context) {
        // These must be set before initMoreButton, because createTagView reads paddingH and
        // paddingV when building the button and moreButtonWidth is measured from the padded view.
        tagSpacing = ScreenUtil.dip2px(6.0F);
        paddingH = ScreenUtil.dip2px(5.0F);
        paddingV = ScreenUtil.dip2px(1.0F);
        initMoreButton();
    }

    private void initMoreButton() {
        SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean = new SearchCompanyInfoModel.ResultListBean.OpeningBean();
        openingBean.setStyle("na_operate");
        // createTagView also attaches the names-popup listener; the setOnClickListener below
        // replaces it, so the button only toggles.
        moreButton = createTagView(openingBean);
        setOpenText(true);
        // Measured once with the "more" text; onMeasure reserves exactly this width when it puts
        // the button in place of hidden tags.
        moreButtonWidth = ViewUtils.measureWidth(moreButton);
        moreButton.setOnClickListener(v -> {
            // A keyed tag value of 1 means the button currently reads "more" (collapsed) and 2
            // means it reads "collapse"; keeping it under a key stops it clashing with the plain
            // view tag that onMeasure uses for rectangles.
            if (1 == (Integer) moreButton.getTag(com.baidu.xin.aiqicha.R.id.tag_first)) {
                maxLines = Integer.MAX_VALUE;
                setOpenText(false);
            } else {
                maxLines = defaultMaxLines;
                setOpenText(true);
            }
            invalidate();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void setOpenText(boolean isTruncate) {
        if (isTruncate) {
            moreButton.setText("更多 ▼");
            moreButton.setTag(com.baidu.xin.aiqicha.R.id.tag_first, 1);
        } else {
            moreButton.setText("收起 ▲");
            moreButton.setTag(com.baidu.xin.aiqicha.R.id.tag_first, 2);
        }
    }

    public void setData(SearchCompanyInfoModel.ResultListBean.LabelsBean labels) {
        this.labels = labels;
        removeAllViews();
        if (ListUtil.isEmpty(labels)) {
            return;
        }
        for (Map.Entry<String, SearchCompanyInfoModel.ResultListBean.OpeningBean> entry : labels.entrySet()) {
            TextView tagView = createTagView(entry.getValue());
            addView(tagView);
        }
        // Must be added last: onMeasure visits every tag before the button, so truncation can
        // assign the button its slot before the loop reaches it. Tag order otherwise follows the
        // map's iteration order.
        addView(moreButton);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // The previous measured width is reused only when it is non-zero and smaller than the size
        // offered now; otherwise the spec size is the row limit.
        int maxWidth = getMeasuredWidth();
        if (maxWidth == 0 || maxWidth >= width) {
            maxWidth = width;
        }
        int currentWidth = 0;
        int currentHeight = 0;
        int top = 0;
        int newLineNum = 1;
        boolean showMoreBtn = false;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setVisibility(VISIBLE);
            int left = 0;
            // Once truncated, every later tag gets an empty rectangle, while the button keeps the
            // slot assigned to it during truncation.
            if (showMoreBtn) {
                if (child != moreButton) {
                    setChildLayout(child, new ChildLayoutInfo(), 0, 0, 0, 0);
                }
                continue;
            }

            // While collapsed, the button is not placed as an ordinary tag; clearing its rectangle
            // gives it zero size when nothing overflowed. When expanded, it is measured and placed
            // like any tag, so "collapse" ends the last row.
            if (child == moreButton && maxLines != Integer.MAX_VALUE) {
                moreButton.setTag(null);
                continue;
            }
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            ChildLayoutInfo childLayoutInfo = new ChildLayoutInfo();
            //不是第一项
            if (currentWidth != 0) {
                left = tagSpacing + currentWidth;
            }
            currentWidth = left + childWidth;
            //需要另起一行判断 当前已经累计留下的空间能否给够moreButton
            if (currentWidth > maxWidth && left != 0) {
                newLineNum++;

                // Example with maxWidth 300, spacing 6, three 120-wide tags and maxLines 1: the
                // second tag sits at left 126 and ends at 246, and the third would start at 252
                // and end at 372, so the row count becomes 2. Walking back hides the second tag,
                // and since 300 - 126 = 174 fits a 60-wide button, the button takes 126..186 on
                // the first row.
                if (newLineNum > maxLines && child != moreButton) {
                    //从前一项往前隐藏，直到剩余宽度能放下更多按钮
                    for (int j = i - 1; j >= 0; j--) {
                        View lastView = getChildAt(j);
                        // Every tag walked over is hidden, including the one whose slot the button
                        // takes; a tag with no rectangle yet is hidden and skipped.
                        lastView.setVisibility(GONE);
                        ChildLayoutInfo layoutInfo = (ChildLayoutInfo) lastView.getTag();
                        if (layoutInfo == null) {
                            continue;
                        }
                        if (maxWidth - layoutInfo.left >= moreButtonWidth) {
                            layoutInfo.right = layoutInfo.left + moreButtonWidth;
                            moreButton.setTag(layoutInfo);
                            moreButton.setVisibility(VISIBLE);
                            break;
                        }
                    }
                    showMoreBtn = true;
                } else {
                    // On a wrap, the tag starts a new row at x 0, clamped to the row width, and
                    // the row top moves down by this tag's height plus the spacing, which assumes
                    // tags in a row share one height.
                    currentWidth = Math.min(childWidth, maxWidth);
                    left = 0;
                    if (childWidth >= maxWidth && child.getLayoutParams() != null) {
                        child.getLayoutParams().width = maxWidth;
                    }
                    currentHeight = currentHeight + childHeight + tagSpacing;
                }

            } else if (left == 0) {
                //第一项
                currentWidth = Math.min(childWidth, maxWidth);
                if (childWidth >= maxWidth && child.getLayoutParams() != null) {
                    child.getLayoutParams().width = maxWidth;
                }
            }
            if (showMoreBtn) {
                setChildLayout(child, childLayoutInfo, 0, 0, 0, 0);
                currentWidth = 0;
            } else {
                // top is the bottom edge of the tag just placed; after the loop it becomes the
                // measured height, so rows cut off by truncation add nothing.
                top = currentHeight + childHeight;
                setChildLayout(child, childLayoutInfo, left, currentHeight, currentWidth, top);
            }
        }

        setMeasuredDimension(maxWidth, top);
    }

    /**
     * 收起
     */
    public void collapse() {
        // This only resets state; the new limit takes effect on the next measure pass, which this
        // method does not request itself.
        maxLines = defaultMaxLines;
        setOpenText(true);
    }

    private void setChildLayout(View view, ChildLayoutInfo childLayoutInfo, int left, int currentHeight, int currentWidth, int top) {
        childLayoutInfo.left = left;
        childLayoutInfo.top = currentHeight;
        childLayoutInfo.right = currentWidth;
        childLayoutInfo.bottom = top;
        view.setTag(childLayoutInfo);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int childIndex = 0; childIndex < count; childIndex++) {
            View child = getChildAt(childIndex);
            ChildLayoutInfo childLayoutInfo = (ChildLayoutInfo) child.getTag();
            if (childLayoutInfo != null) {
                child.layout(childLayoutInfo.left, childLayoutInfo.top, childLayoutInfo.right, childLayoutInfo.bottom);
            } else {
                child.layout(0, 0, 0, 0);
            }
        }

    }

    private class ChildLayoutInfo {
        int left;
        int top;
        int right;
        int bottom;
    }

    private TextView createTagView(final SearchCompanyInfoModel.ResultListBean.OpeningBean bean) {
        TextView tagView = new TextView(getContext());
        tagView.setText(bean.getText());
        tagView.setTextSize(10f);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextColor(getContext().getResources().getColorStateList(R.color.tag_state_text_color));
        tagView.setBackgroundResource(R.drawable.bg_comnpany_tag_state);
        // Text color and background are state lists, so the enabled and selected flags chosen here
        // pick the look; na_operate replaces both with fixed values instead, and any other style
        // ends unselected and disabled.
        if ("purple".equals(bean.getStyle())) {
            tagView.setEnabled(true);
        } else if ("red".equals(bean.getStyle())) {
            tagView.setSelected(true);
            tagView.setEnabled(false);
        } else if ("na_operate".equals(bean.getStyle())) {
            tagView.setTextColor(Color.parseColor("#26AFCF"));
            tagView.setBackgroundResource(R.drawable.bg_comnpany_tag_operate);
        } else {
            tagView.setSelected(false);
            tagView.setEnabled(false);
        }
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setSingleLine(true);
        tagView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        tagView.setPadding(paddingH, paddingV, paddingH, paddingV);
        tagView.setOnClickListener(v -> {
            showNamesPopup(tagView, bean);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return tagView;
    }

    private void showNamesPopup(final TextView tagView, SearchCompanyInfoModel.ResultListBean.OpeningBean bean) {
        if (ListUtil.isEmpty(bean.getNames())) {
            return;
        }
        int width = tagView.getWidth();
        View contentView = LayoutInflater.from(getContext()).inflate(com.baidu.xin.aiqicha.R.layout.pop_window_company_tag_name, null);
        TextView textView = contentView.findViewById(androidx.media.R.id.text);
        String name = bean.getNames().get(bean.getNames().size() - 1);
        textView.setText(name);
        final ImageView arrowLeft = contentView.findViewById(com.baidu.xin.aiqicha.R.id.arrow_left);
        final ImageView arrowRight = contentView.findViewById(com.baidu.xin.aiqicha.R.id.arrow_right);
        int w = ScreenUtil.dip2px(4.0F);
        LinearLayout.LayoutParams paramsLeft = (LinearLayout.LayoutParams) arrowLeft.getLayoutParams();
        LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) arrowRight.getLayoutParams();
        // limit is the furthest left x of the tag at which the popup's text width, plus the arrow
        // offset w, still fits on screen.
        int limit = ScreenUtil.getDisplayWidth(getContext()) - textView.getLayoutParams().width - w;
        int[] location = new int[2];
        tagView.getLocationOnScreen(location);
        // Near the left edge, the arrow sits about half the tag's width plus w from the popup's
        // left; otherwise the right-hand weight is measured from the screen's right edge to the
        // tag's centre. In both branches the two weights add up to the text width.
        if (location[0] <= limit) {
            paramsLeft.weight = width / 2 + w;
            paramsRight.weight = textView.getLayoutParams().width - paramsLeft.weight;
        } else {
            paramsRight.weight = ScreenUtil.getDisplayWidth(getContext()) - location[0] - width / 2;
            paramsLeft.weight = textView.getLayoutParams().width - paramsRight.weight;
        }
        arrowLeft.requestLayout();
        arrowRight.requestLayout();
        final PopupWindow popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Shifted left by w to match the w added to the left weight above.
        popupWindow.showAsDropDown(tagView, w * -1, 0);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }
}
