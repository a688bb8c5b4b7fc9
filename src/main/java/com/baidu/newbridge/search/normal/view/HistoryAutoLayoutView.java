/*
 * Lays out a list of history strings as wrapping rows of pill-shaped items, followed by one arrow
 * button that expands or collapses the list. setData builds one wrapper per string and adds the
 * shared button as the last child. onMeasure works out every child's rectangle and stores it as a
 * Position in the child's plain tag, and onLayout applies those rectangles. A Position of all
 * zeros marks a child as hidden. When maxLines is non-zero and the view is collapsed, items past
 * that many lines are hidden and the button is fitted into the last visible line.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HistoryAutoLayoutView extends BaseView {

    /**
     * Stored in the button's keyed tag. STATE_OPEN means the down arrow is shown and a tap will
     * expand the list; STATE_CLOSE means the up arrow is shown and a tap will collapse it.
     */
    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 2;

    public int itemLeftPadding;
    public int itemTopPadding;
    public int openBtnHeight;
    /**
     * True when every line is shown; setOpenText keeps it as the inverse of its argument.
     */
    public boolean open;
    /**
     * Zero means no line limit, so the list is never truncated and the button is never fitted into
     * a line.
     */
    public int maxLines;
    public int maxWidth;
    public ImageView openTv;
    public OnOpenMoreClickListener onOpenMoreClickListener;
    public View.OnClickListener onItemClickListener;

    public HistoryAutoLayoutView(@NonNull Context context) {
        super(context);
    }

    public HistoryAutoLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryAutoLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // Zero layout id: all children are built in code by setData.
        return 0;
    }

    @Override
    public void init(Context context) {
        itemLeftPadding = ScreenUtil.dip2px(7);
        itemTopPadding = ScreenUtil.dip2px(8.7f);
        maxWidth = ScreenUtil.dip2px(300);
        // The button is created once here and reused across setData calls, so setData and reset
        // depend on init having run first.
        createOpenBtn();
    }

    private void createOpenBtn() {
        // The height is scaled by the shared text scale and reused as the fixed height of every
        // item wrapper, so items and button line up.
        openBtnHeight = ScreenUtil.dip2px(23 * BaseFragActivity.baseTextScale);
        openTv = new ImageView(getContext());
        int padding = ScreenUtil.dip2px(9);
        openTv.setBackgroundResource(R.drawable.auto_list_text_view_item_bg1);
        openTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                openBtnHeight));
        openTv.setPadding(padding, 0, padding, 0);
        openTv.setOnClickListener(this::onOpenButtonClick);
        // Starts collapsed: down arrow shown, open set to false.
        setOpenText(true);
    }

    private View createTextView(String text) {
        AddLinearLayout view = new AddLinearLayout(getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, openBtnHeight));
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Only affects items created after it is read, so setMaxWidth must come before setData to
        // take effect.
        textView.setMaxWidth(maxWidth - ScreenUtil.dip2px(20));
        textView.setTextColor(getContext().getResources().getColor(R.color._000311));
        textView.setBackgroundResource(R.drawable.auto_list_text_view_item_bg);
        textView.setPadding(ScreenUtil.dip2px(9), 0, ScreenUtil.dip2px(9), 0);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        // The listener is read when the item is built, so setOnItemClickListener must be called
        // before setData or the items get no listener.
        textView.setOnClickListener(onItemClickListener);
        view.addViewInLayout(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, openBtnHeight));
        return view;
    }

    private void onOpenButtonClick(View v) {
        // The state sits in the keyed tag so it does not clash with the Position kept in the plain
        // tag.
        int state = (int) this.openTv.getTag(com.baidu.crm.splash.R.id.tag_first);
        if (STATE_OPEN == state) {
            setOpenText(false);
            if (null != onOpenMoreClickListener) {
                onOpenMoreClickListener.onOpen();
            }
        } else {
            setOpenText(true);
            if (null != onOpenMoreClickListener) {
                onOpenMoreClickListener.onClose();
            }
        }
        // open has changed, so the positions stored in the tags have to be worked out again.
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int lastWidth = 0;
        int lastHeight = 0;
        int lineCount = 1;
        int measuredHeight = 0;
        // Works like a line of text: each child goes after the previous one plus itemLeftPadding,
        // and wraps when it would pass the width. For example, with width 300, padding 14 and
        // three items 120 wide, they sit at 0–120 and 134–254, and the third starts a new line
        // because 268+120 exceeds 300.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == openTv) {
                // When collapsed, the button is first hidden here and is only placed by the
                // fitting pass below; since it is the last child, the break ends the loop.
                if (!open) {
                    setPosition(openTv, 0, 0, 0, 0);
                    break;
                }
            }
            int[] size = measureViewWH(child);
            int childWidth = size[0];
            int childHeight = size[1];
            // The check lastWidth != 0 keeps an item wider than the whole row from wrapping onto
            // an empty line.
            if (lastWidth + childWidth > width && lastWidth != 0) {
                lineCount++;
                // Once the line limit is passed while collapsed, the offsets stop advancing, since
                // every later child is hidden anyway.
                if (0 == maxLines || lineCount <= maxLines || open) {
                    lastHeight += childHeight + itemTopPadding;
                    lastWidth = 0;
                }
            }
            if (0 != maxLines && lineCount > maxLines && !open) {
                setPosition(child, 0, 0, 0, 0);
            } else {
                int childTop = lastHeight;
                int childBottom = lastHeight + childHeight;
                int childLeft = lastWidth;
                int childRight = lastWidth + childWidth;
                // Items wider than the row are clipped to its right edge.
                if (childRight > width) {
                    childRight = width;
                }
                setPosition(child, childLeft, childTop, childRight, childBottom);
                // The height is the bottom of the last child placed, so hidden children do not add
                // to it.
                measuredHeight = childBottom;
                lastWidth = childRight + itemLeftPadding;
            }
        }
        if (0 != maxLines && lineCount > maxLines && !open) {
            int[] openSize = measureViewWH(this.openTv);
            //处理展开按钮的位置：从最后一个可见的子view往前找，能放下就放在它后面或替换它，否则隐藏该子view继续往前找。
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View lastChild = getChildAt(i);
                Position position = (Position) lastChild.getTag();
                // Skips hidden children, including the button itself, to find the last visible
                // item.
                if (position.left != 0 || position.right != 0 || position.top != 0 || position.bottom != 0) {
                    // If the last visible item starts its line and the button does not fit after
                    // it, it shrinks to make room for the button at its right end. For example,
                    // with right 300, button 40 and padding 14, the item keeps 0–246 and the
                    // button takes 260–300.
                    if (position.left == 0 && (width - position.right - itemLeftPadding) <= openSize[0]) {
                        setPosition(lastChild, position.left, position.top, (position.right - itemLeftPadding - openSize[0]), position.bottom);
                        setPosition(this.openTv, (position.right - openSize[0]), position.top, position.right, position.bottom);
                        break;
                    }
                    // Each case below ends the search, except the last one, which hides a
                    // too-narrow item and tries the one before it.
                    int lastChildWidth = position.right - position.left;
                    if ((width - position.right - itemLeftPadding) > openSize[0]) {
                        setPosition(this.openTv, (position.right + itemLeftPadding), position.top, position.right + itemLeftPadding + openSize[0], position.bottom);
                        break;
                    } else if (lastChildWidth >= (itemLeftPadding + openSize[0])) {
                        setPosition(this.openTv, position.left, position.top, position.left + openSize[0], position.bottom);
                        setPosition(lastChild, 0, 0, 0, 0);
                        break;
                    } else {
                        setPosition(lastChild, 0, 0, 0, 0);
                        continue;
                    }
                }

            }
        }
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // A child that has not been through onMeasure yet has no Position and is collapsed to
            // a zero rectangle.
            Position pos = (Position) view.getTag();
            if (null != pos) {
                view.layout(pos.left, pos.top, pos.right, pos.bottom);
            } else {
                view.layout(0, 0, 0, 0);
            }
        }
    }

    private int[] measureViewWH(View view) {
        // Measures with no limit to get each child's natural size.
        view.measure(MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));
        // 得到控件的宽高
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // A fixed positive height in the layout params overrides the measured one, so every item
        // and the button report openBtnHeight.
        if (null != view.getLayoutParams() && view.getLayoutParams().height > 0) {
            measuredHeight = view.getLayoutParams().height;
        }
        return new int[]{measuredWidth, measuredHeight};
    }

    private void setPosition(View view, int l, int t, int r, int b) {
        // A new Position is stored each time, so a child's earlier tag is replaced, not changed in
        // place.
        Position pos = new Position();
        pos.left = l;
        pos.top = t;
        pos.right = r;
        pos.bottom = b;
        view.setTag(pos);
    }

    public void reset() {
        // Only returns the button to the collapsed state; it neither notifies the listener nor
        // requests a layout.
        setOpenText(true);
    }

    public void setData(List<String> data) {
        // For empty or null data the button is not added either, so the view ends up with no
        // children.
        this.removeAllViews();
        if (ListUtil.isEmpty(data)) {
            return;
        }
        for (String text : data) {
            View view = createTextView(text);
            // addViewInLayout adds without requesting a layout.
            addViewInLayout(view, getChildCount(), view.getLayoutParams());
        }
        addViewInLayout(openTv, getChildCount(), openTv.getLayoutParams());
    }

    private void setOpenText(boolean open) {
        if (open) {
            this.openTv.setImageResource(R.drawable.icon_search_history_arrow_down);
            this.openTv.setTag(com.baidu.crm.splash.R.id.tag_first, STATE_OPEN);
        } else {
            this.openTv.setImageResource(R.drawable.icon_search_history_arrow_up);
            this.openTv.setTag(com.baidu.crm.splash.R.id.tag_first, STATE_CLOSE);
        }
        this.open = !open;
    }

    /**
     * Read only during measuring, so a change shows at the next layout pass.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setItemTopPadding(int itemTopPadding) {
        this.itemTopPadding = itemTopPadding;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Holds a child's computed rectangle; all four values zero means the child is hidden.
     */
    public class Position {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Position(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public Position() {
        }
    }

    public void setOnOpenMoreClickListener(OnOpenMoreClickListener onOpenMoreClickListener) {
        this.onOpenMoreClickListener = onOpenMoreClickListener;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
