/*
 * Shows a list of related-company names as tappable chips that flow left to right and wrap onto
 * new rows, opening a company detail page when one is tapped. setData builds one CompanyTextView
 * per model from the current style fields, so the style setters must be called before it.
 * onMeasure computes each chip's rectangle and stores it as the chip's tag, and onLayout then
 * places the chip at that stored rectangle. A chip that overflows the last allowed row is narrowed
 * to the remaining width, and the later chips get no new position in that pass.
 */
package com.baidu.newbridge.comment.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.model.CommentNameItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyNameView extends BaseView {

    /**
     * Pixel gap used both between chips on a row and between rows; init sets it to 6dp.
     */
    public int itemPadding;
    /**
     * Rows allowed in onMeasure; at the default 0 the first wrap already exceeds it, so only one
     * row is laid out.
     */
    public int maxLines;
    public int maxSize;
    public List<CommentNameItemModel> dataList;
    public int textColorRes;
    public String nid;
    public int backgroundRes;
    /**
     * Passed to TextView.setTextSize(float), so it is in sp.
     */
    public int textSize = 10;
    public int paddingTop, paddingLeft;
    public String eventKey;
    public Map<Object, Object> mMap;
    public String pageId;

    public CompanyNameView(@NonNull Context context) {
        super(context);
    }

    public CompanyNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        itemPadding = ScreenUtil.dip2px(6);
        paddingLeft = ScreenUtil.dip2px(5);
        paddingTop = ScreenUtil.dip2px(2);
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Used only for children added without their own params; chips built here set wrap_content
        // themselves.
        return new FrameLayout.LayoutParams(1, 1);
    }

    /**
     * 每个item布局位置的缓存信息
     */
    public class Position {
        /**
         * Coordinates in this view's space, filled in onMeasure and consumed in onLayout.
         */
        public int left;
        public int top;
        public int right;
        public int bottom;

        private Position() {
        }
    }

    /**
     * Reads the color, background, size and padding fields at creation time, so later setter calls
     * do not restyle existing chips until setData runs again.
     */
    private CompanyTextView createTextView(final CommentNameItemModel model) {
        CompanyTextView textView = new CompanyTextView(getContext());
        textView.setText(model.getRelationName());
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        if (this.textColorRes != 0) {
            textView.setTextColor(getContext().getResources().getColor(textColorRes));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color._637fa6));
        }
        if (backgroundRes != 0) {
            textView.setBackgroundResource(backgroundRes);
        } else {
            textView.setBackgroundResource(R.drawable.bg_comnpany_name_item);
        }

        // Single-line end ellipsis; CompanyTextView also trims its text itself when onMeasure
        // narrows its width.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        textView.setLines(1);
        textView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        textView.setOnClickListener(v -> clickItem(textView,model));
        return textView;
    }

    private void clickItem(TextView textView, CommentNameItemModel model) {
        ModuleHandler.openCompanyDetail(getContext(), model.getRelationPid());
        // The nid is recorded only when a pageId was set; the map is created here if setPageId
        // supplied none.
        if (!TextUtils.isEmpty(pageId)){
            if (mMap == null) {
                mMap = new HashMap<>();
            }
            mMap.put("nid",nid);
        }
    }

    /**
     * measure阶段的缓存信息
     */
    private void setPosition(View childView, Position position, int left, int top, int right, int bottom) {
        position.left = left;
        position.top = top;
        position.right = right;
        position.bottom = bottom;
        // onLayout casts this tag to Position, so a chip carrying any other tag object would fail
        // there.
        childView.setTag(position);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int itemLeft = 0;
        int itemTop = 0;
        int itemRight = 0;
        int itemBottom = 0;
        int row = 1;
        // A width from an earlier measure pass caps the available width when it is smaller.
        int maxWidth=getMeasuredWidth();
        if (maxWidth!=0&&maxWidth<width){
            width=maxWidth;
        }
        for (int j = 0; j < count; j++) {
            View childView = getChildAt(j);
            childView.setVisibility(VISIBLE);
            // Both specs of 0 mean UNSPECIFIED, so each chip reports its natural single-line size.
            childView.measure(0, 0);
            int measuredWidth = childView.getMeasuredWidth();
            int measuredHeight = childView.getMeasuredHeight();
            Position position = new Position();
            // Example with width 300 and padding 10 and chips 120, 150, 80 wide: the first spans
            // 0–120, the second 130–280, and the third gets left 290 and right 370.
            itemLeft = itemRight == 0 ? 0 : itemRight + itemPadding;
            itemRight += measuredWidth + (itemRight == 0 ? 0 : itemPadding);
            // The itemLeft check keeps a row's first chip from wrapping; in the example, 370 > 300
            // starts row 2.
            if (itemRight > width && itemLeft != 0) {
                row = row + 1;
                // Past the row limit, the chip stays on the current row cut off at the view's
                // edge, and the loop stops.
                if (row > maxLines) {
                    itemBottom = itemTop + measuredHeight;
                    setPosition(childView, position, itemLeft, itemTop, width, itemBottom);
                    // Narrowing the layout width lets the chip's own truncation fit the text; in
                    // the example it would be 300 − 290 = 10.
                    childView.getLayoutParams().width=width-itemLeft;
                    break;
                }
                itemLeft = 0;
                itemRight = Math.min(measuredWidth, width);
                // A chip wider than the whole row is clamped to the row width.
                if (measuredWidth >= width && childView.getLayoutParams() != null) {
                    childView.getLayoutParams().width = width;
                }
                itemTop = itemTop + measuredHeight + itemPadding;
            } else if (itemLeft == 0) {
                itemRight = Math.min(measuredWidth, width);
                if (measuredWidth >= width && childView.getLayoutParams() != null) {
                    childView.getLayoutParams().width = width;
                }
            }
            itemBottom = itemTop + measuredHeight;
            setPosition(childView, position, itemLeft, itemTop, itemRight, itemBottom);
        }
        // Height is the bottom of the last positioned chip, or 0 when there are no children.
        setMeasuredDimension(width, itemBottom);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            Position position = (Position) childAt.getTag();
            if (position != null) {
                childAt.layout(position.left, position.top, position.right, position.bottom);
            } else {
                // Children with no stored position are laid out with zero size.
                childAt.layout(0, 0, 0, 0);
            }
        }
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setData(List<CommentNameItemModel> dataList) {
        this.dataList = dataList;
        // Old chips are dropped first, so repeated calls replace rather than append.
        removeAllViews();
        if (ListUtil.isEmpty(dataList)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        int index = 0;
        for (CommentNameItemModel model : dataList) {
            index++;
            // index counts every model, including ones skipped for an empty name, so maxSize
            // limits list positions, not visible chips; 0 means no limit.
            if (maxSize != 0 && index > maxSize) {
                continue;
            }
            if (TextUtils.isEmpty(model.getRelationName())) {
                continue;
            }
            addView(createTextView(model));
        }
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPageId(String pageId, String key, Map<Object, Object> mMap) {
        this.pageId = pageId;
        this.eventKey = key;
        this.mMap = mMap;
    }

    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
