/*
 * A chat message list: a NestedScrollView holding a ChatAddLinearLayout, with a loading view above
 * it. addNewData changes the adapter's data list, then builds one item view per message through
 * the adapter on the main thread, putting older messages in front and newer ones at the end.
 * Appending scrolls to the bottom, while putting messages in front scrolls down by the added
 * height so the visible content stays put. Near the top, when the loading view is visible and more
 * data is flagged, it calls ScrollTopListener once; loading blocks repeats until the next front
 * insert is laid out.
 */
package com.baidu.newbridge.company.im.detail.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.baidu.android.imsdk.chatmessage.messages.ChatMsg;
import com.baidu.newbridge.R;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.ChatListEventListener;
import com.baidu.newbridge.ChatMessageAdapter;
import com.baidu.newbridge.ClickTrackUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatListView extends BaseView {

    public NestedScrollView scrollView;
    public ChatAddLinearLayout contentLayout;
    public BridgeLoadingLayout loadingLayout;
    /**
     * The last appended message, passed to the adapter as the neighbour of the next appended item.
     */
    public ChatMsg lastMsg;
    public ChatMessageAdapter adapter;
    public ChatListEventListener eventListener;
    public ScrollTopListener scrollTopListener;
    /**
     * A one-shot request: the next global layout scrolls to the bottom and then clears it.
     */
    public boolean isScrollBottom;
    /**
     * Set when a scroll-top load starts, and cleared from scrollLastItem after the older messages
     * are inserted.
     */
    public boolean loading;

    public ChatListView(@NonNull Context context) {
        super(context);
    }

    public ChatListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addNewData(ChatMsg msg, boolean head) {
        List<ChatMsg> data = new ArrayList<>();
        data.add(msg);
        addNewData(data, head);
    }

    /**
     * When head is true, each message goes to data index 0 in turn, so [a,b,c] puts c,b,a at the
     * front. The data list changes on the calling thread, but views are built only on the main
     * thread; other threads hand that work to a main-looper Handler.
     */
    public void addNewData(final List<ChatMsg> list, final boolean head) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        if (head) {
            // When the first data comes as a front insert, its first message becomes lastMsg so
            // that later appends have a neighbour.
            if (lastMsg == null) {
                lastMsg = list.get(0);
            }
            for (ChatMsg msg : list) {
                adapter.getDataList().add(0, msg);
            }
        } else {
            adapter.getDataList().addAll(list);
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            renderMessages(list, head);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> addMessages(list, head));
        }
    }

    private void addMessages(final List<ChatMsg> list, boolean head) {
        renderMessages(list, head);
    }

    /**
     * Reports ACTION_DOWN to the listener only when nothing below consumed the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = super.dispatchTouchEvent(event);
        if (!result && eventListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            eventListener.onDown();
        }
        return result;
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494254;
    }

    @Override
    public void init(Context context) {
        loadingLayout = (BridgeLoadingLayout) findViewById(2131300908);
        loadingLayout.setVisibility(View.GONE);
        contentLayout = (ChatAddLinearLayout) findViewById(2131297374);
        scrollView = (NestedScrollView) findViewById(2131300150);
        // Runs on every layout pass but acts only after setIsScrollBottom(true).
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isScrollBottom) {
                    postScrollBottom();
                    isScrollBottom = false;
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (eventListener != null) {
                        eventListener.onScroll();
                    }
                    // The tag is written 300 ms after setHasMore, so scrolls before that return
                    // here.
                    Object obj = getTag(2131300643);
                    if (obj == null) {
                        return;
                    }
                    boolean hasMore = (boolean) obj;
                    if (hasMore) {
                        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE && !loading) {
                            // Fires within 50 dp of the top.
                            if (scrollTopListener != null && Math.abs(scrollView.getScrollY()) < ScreenUtil.dip2px(50.0F)) {
                                loading = true;
                                loadingLayout.refreshing();
                                scrollTopListener.onScrollTop();
                            }
                        }
                    }
                }
            });
        }
        // The listener only records tracking events for this view.
        findViewById(R.id.empty).setOnClickListener(view -> {
            ClickTrackUtils.trackClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Index 0 for a front insert, otherwise the child count so that the item goes last.
     */
    public final void addItemView(View item, boolean head) {
        int index = 0;
        if (!head) {
            index = contentLayout.getChildCount();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.addNewView(item, index, layoutParams);
    }

    /**
     * Front lists are walked first to last and each view goes to index 0, so the list's last
     * message ends on top. Each of these items gets the next list element as its neighbour, and
     * the last one gets null. Appended items take lastMsg as neighbour and move it forward. Any
     * failure is rethrown unchecked.
     */
    public final void renderMessages(final List<ChatMsg> list, boolean head) {
        try {
            View viewItem = null;
            if (head) {
                for (int i = 0; i < list.size(); i++) {
                    ChatMsg msg = list.get(i);
                    ChatMsg nextMsg = null;
                    if (i < list.size() - 1) {
                        nextMsg = list.get(i + 1);
                    }
                    viewItem = adapter.createItemView(msg, nextMsg, null, null);
                    addItemView(viewItem, true);
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    ChatMsg msg = list.get(i);
                    viewItem = adapter.createItemView(msg, lastMsg, null, null);
                    addItemView(viewItem, false);
                    lastMsg = msg;
                }
            }
            // Items were added without a layout pass, so this one request lays out the whole
            // container.
            if (viewItem != null) {
                viewItem.requestLayout();
            }
            if (head) {
                scrollLastItem();
            } else {
                postScrollBottom();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Scrolls now with the current height, and once more from a Runnable posted to the scroll view
     * so that a height measured later is also reached.
     */
    public void postScrollBottom() {
        smoothScrollToBottom();
        scrollView.post(this::scrollAfterLayout);
    }

    private void scrollAfterLayout() {
        smoothScrollToBottom();
    }

    /**
     * Scrolls over 300 ms toward the content's measured height; NestedScrollView clamps a target
     * past the bottom.
     */
    public final void smoothScrollToBottom() {
        scrollView.smoothScrollTo(0, contentLayout.getMeasuredHeight(), 300);
    }

    /**
     * Saves height and scroll offset before the new views are laid out, then on the next layout
     * scrolls by the height gained. For example, height 1000, scrollY 20 and a new height of 1600
     * give scrollTo 620, which keeps the same message in view. The listener removes itself after
     * one run.
     */
    public void scrollLastItem() {
        final int height = contentLayout.getMeasuredHeight();
        final int scrollY = scrollView.getScrollY();
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int offset = contentLayout.getMeasuredHeight();
                scrollView.scrollTo(0, offset - height + scrollY);
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        });
    }

    public void setAdapter(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Visibility changes at once, but the tag read by the scroll listener changes only after 300
     * ms.
     */
    public void setHasMore(final boolean hasMore) {
        postDelayed(()->setHasMoreTag(hasMore),300);
        updateLoadingVisibility(hasMore);
    }

    private void setHasMoreTag(boolean hasMore) {
        setTag(2131300643, hasMore);
    }

    /**
     * With no more data, the loading view becomes INVISIBLE, keeping its space, when the adapter
     * holds more than 20 items, and GONE otherwise.
     */
    public final void updateLoadingVisibility(boolean hasMore) {
        if (hasMore) {
            loadingLayout.setVisibility(VISIBLE);
        } else {
            if (adapter.getCount() > 20) {
                loadingLayout.setVisibility(View.INVISIBLE);
            } else {
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setIsScrollBottom(boolean isScrollBottom) {
        this.isScrollBottom = isScrollBottom;
    }

    public void setOnListEventListener(ChatListEventListener listener) {
        eventListener = listener;
    }

    public void setOnScrollTopListener(ScrollTopListener listener) {
        this.scrollTopListener = listener;
    }

    public interface ScrollTopListener {
        void onScrollTop();
    }

}
