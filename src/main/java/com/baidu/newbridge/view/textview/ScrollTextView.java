/*
 * Text view inside a ScrollView that detects taps on ClickableImage spans itself, from touch
 * events passed to onScrollTouch. A tap counts only when the up event lands exactly where the down
 * event did, with no move in between. Its y is turned into text coordinates using the scroll
 * offset and the location set through setLocation. click then rebuilds one SpannedItem per image
 * span, spanning from the top of the span's line down by the recorded image height, and hands the
 * tap to the items in order until one accepts it.
 */
package com.baidu.newbridge.view.textview;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ScrollTextView extends AppCompatTextView {

    private List<SpannedItem> items = new ArrayList<>();
    private DetailImageGetter imageGetter;
    private float downX;
    private float downY;
    /**
     * Screen position of this view, used as the y origin. Taps are ignored until it is set.
     */
    private int[] location;
    private boolean isDown;

    public ScrollTextView(Context context) {
        super(context);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public DetailImageGetter getImageGetter() {
        return imageGetter;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public void setImageGetter(DetailImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    /**
     * Returns false in every case, so the event is not consumed and the scroll view keeps
     * scrolling normally.
     */
    public boolean onScrollTouch(ScrollView scrollView, MotionEvent event, int scrollHeight) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isDown = true;
                break;
            case MotionEvent.ACTION_UP:
                if (isClick(event.getX(), event.getY()) && location != null) {
                    // 判断是否点击了Image
                    final float y = event.getRawY() + scrollView.getScrollY() - location[1];
                    // Taps at or beyond scrollHeight are dropped.
                    if (y < scrollHeight) {
                        click(scrollView, downX, y);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 当发生移动时，不算作点击
                isDown = false;
                break;
        }
        return false;
    }

    private boolean isClick(float upX, float upY) {
        // This uses exact float equality, so any drift between down and up means the tap does not
        // count.
        return upX == downX && upY == downY && isDown;
    }

    private float getDifference(float a, float b) {
        if (a > b) {
            return a - b;
        } else {
            return b - a;
        }
    }

    private void click(ScrollView scrollView, float downX, float downY) {
        // Items are rebuilt on every tap so they follow the current text and image sizes.
        items.clear();
        parserItem(scrollView);
        if (ListUtil.isEmpty(items)) {
            return;
        }
        // 图片两侧的区域
        if (downX < getPaddingLeft() || downX > getWidth() - getPaddingRight()) {
            return;
        }
        for (SpannedItem item : items) {
            if (item.click(downY)) {
                return;
            }
        }
    }

    private void parserItem(ScrollView scrollView) {
        SpannedString str = null;
        try {
            // Text that is not a SpannedString fails this cast. The exception is caught and no
            // items are built.
            str = (SpannedString) getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (str == null) {
            return;
        }
        // 获取所有的图片
        int lastPos = str.length();
        ClickableImage[] images = str.getSpans(0, lastPos, ClickableImage.class);
        if (images == null) {
            return;
        }
        for (ClickableImage image : images) {
            int[] wh = getImageGetter().getImgWH(image.getImgURL());
            // One image without a recorded size drops all items, so no image responds to taps
            // until every size is known.
            if (wh == null) {
                items.clear();
                break;
            }
            SpannedItem imgRect = new SpannedItem();
            imgRect.setImage(image);
            int position = getSpanPosition(image);
            imgRect.setMin(position);
            // Example: a span line top of 250 and an image height of 600 give the range 250 to
            // 850.
            imgRect.setMax(position + wh[1]);
            items.add(imgRect);
        }
    }

    private int getSpanPosition(ClickableImage image) {
        Rect globalTextRect = new Rect();
        SpannedString spannedText = (SpannedString) getText();
        // getLayout is only set after the view has been laid out.
        Layout layout = getLayout();

        double rectXStart = 0;
        double rectXEnd = 0;

        // 当前Span所在行
        int startIndex = spannedText.getSpanStart(image);
        int endIndex = spannedText.getSpanEnd(image);
        int startLineIndex = (int) startIndex;
        int endLineIndex = (int) endIndex;

        // 根据Span的位置确定图片的x，y;
        rectXStart = layout.getPrimaryHorizontal(startLineIndex);
        rectXEnd = layout.getPrimaryHorizontal(endLineIndex);

        int line = layout.getLineForOffset(startLineIndex);
        layout.getLineForOffset(endLineIndex);
        layout.getLineBounds(line, globalTextRect);

        int[] windowLocation = new int[2];
        getLocationInWindow(windowLocation);

        // 根据当前Span在的位置确定当前的x坐标
        globalTextRect.left = (int) (globalTextRect.left + (windowLocation[0] + rectXStart + getCompoundPaddingLeft() - getScrollX()));
        globalTextRect.right = (int) (globalTextRect.left + rectXEnd - rectXStart);

        // Only the top of the line holding the span start is returned. The horizontal values
        // computed above do not affect the result.
        return globalTextRect.top;
    }
}
