package com.baidu.newbridge.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向轮播：一次显示一条，按间隔向上滚动到下一条。
 * 每一行由 OnBindViewListener 创建并绑定（两行交替复用）。
 */
public class NewVerticalMarqueeView<T> extends FrameLayout {

    private static final int DEFAULT_INTERVAL = 3000;
    private static final int SCROLL_DURATION = 300;

    public interface OnBindViewListener<VH extends MarqueeViewHolder> {

        VH onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindView(VH holder, View view, Object itemData);
    }

    private final List<T> data = new ArrayList<>();
    private final MarqueeViewHolder[] holders = new MarqueeViewHolder[2];
    private OnBindViewListener listener;
    private int interval = DEFAULT_INTERVAL;
    private boolean autoScroll = true;
    private boolean useDetachFromWindow = true;
    private boolean scrolling;
    private int currentIndex;
    private int shownHolder;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            if (scrolling) {
                postDelayed(this, interval);
            }
        }
    };

    public NewVerticalMarqueeView(Context context) {
        super(context);
    }

    public NewVerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBindViewListener(OnBindViewListener listener) {
        this.listener = listener;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 为 false 时离开窗口不停止滚动（由页面自己在 onStop 等时机停止）
     */
    public void setUseDetachFromWindow(boolean useDetachFromWindow) {
        this.useDetachFromWindow = useDetachFromWindow;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (autoScroll) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * 换一组数据：从第一条开始显示，多于一条且开启自动滚动时开始轮播
     */
    public void setData(List<T> list) {
        stopAutoScroll();
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        currentIndex = 0;
        if (data.isEmpty() || listener == null) {
            removeAllViews();
            holders[0] = null;
            holders[1] = null;
            return;
        }
        if (!isLaidOut()) {
            // 条目按本 view 量出的高度建（HomeNewHeadSearchView），所以等第一次布局后再建
            post(this::showCurrent);
            return;
        }
        showCurrent();
    }

    private void showCurrent() {
        if (data.isEmpty() || listener == null) {
            return;
        }
        bind(shownHolder, currentIndex);
        View shown = holders[shownHolder].itemView;
        shown.setTranslationY(0);
        shown.setVisibility(VISIBLE);
        MarqueeViewHolder other = holders[1 - shownHolder];
        if (other != null) {
            other.itemView.setVisibility(INVISIBLE);
        }
        if (autoScroll) {
            startAutoScroll();
        }
    }

    /**
     * 当前显示的那一条；没有数据时为 null
     */
    public T getCurrentItem() {
        if (data.isEmpty()) {
            return null;
        }
        return data.get(currentIndex);
    }

    public void scrollToNext() {
        if (data.size() < 2 || listener == null) {
            return;
        }
        int nextIndex = (currentIndex + 1) % data.size();
        int nextHolder = 1 - shownHolder;
        bind(nextHolder, nextIndex);
        final View out = holders[shownHolder].itemView;
        final View in = holders[nextHolder].itemView;
        int height = getHeight();
        in.setTranslationY(height);
        in.setVisibility(VISIBLE);
        in.animate().translationY(0).setDuration(SCROLL_DURATION).start();
        out.animate().translationY(-height).setDuration(SCROLL_DURATION)
                .withEndAction(() -> out.setVisibility(INVISIBLE)).start();
        currentIndex = nextIndex;
        shownHolder = nextHolder;
    }

    public void startAutoScroll() {
        if (scrolling || data.size() < 2) {
            return;
        }
        scrolling = true;
        postDelayed(scrollRunnable, interval);
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(scrollRunnable);
    }

    /**
     * 停止轮播并清掉已排队的滚动
     */
    public void stopScrollAndRemoveCallback() {
        stopAutoScroll();
        for (MarqueeViewHolder holder : holders) {
            if (holder != null) {
                holder.itemView.animate().cancel();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useDetachFromWindow && autoScroll && holders[shownHolder] != null) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (useDetachFromWindow) {
            stopScrollAndRemoveCallback();
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(int holderIndex, int dataIndex) {
        if (holders[holderIndex] == null) {
            MarqueeViewHolder holder = listener.onCreateViewHolder(this, 0);
            holders[holderIndex] = holder;
            addView(holder.itemView);
        }
        listener.onBindView(holders[holderIndex], this, data.get(dataIndex));
    }
}
