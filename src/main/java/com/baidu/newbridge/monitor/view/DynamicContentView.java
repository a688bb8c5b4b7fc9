/*
 * Shows one recycled list item that renders a change record in one of two forms. Given two or more
 * text entries, it shows a before and after pair whose differences are found with a character
 * diff. Given one entry, it shows a single event text that can open a page when the record has a
 * usable URL. Expand and collapse state, the cached diff, the cached links and the "more" flags
 * are all stored on the bound data object rather than in the view. Because of that, a rebind after
 * the listener reacts to a click redraws the item in the same state.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.monitor.view.listener.OnDynamicJumpH5Listener;
import com.baidu.newbridge.monitor.view.listener.OnMaxLinesListener;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;
import com.baidu.newbridge.monitor.view.model.DynamicContentData;
import com.baidu.newbridge.monitor.view.span.SpanData;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.DiffMatchPatch;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 共用动态相关的item
 */
public class DynamicContentView extends BaseView implements IRecycleView<DynamicContentData> {

    public OnOpenMoreClickListener onOpenMoreClickListener;
    public OnDynamicJumpH5Listener onDynamicJumpH5Listener;
    public SpanTextView before;
    public SpanTextView after;
    public TextView beforeText;
    public TextView afterText;
    public ImageView more;
    public ImageView close;
    public View changeLayout;
    public View eventLayout;
    public ImageView eventArrow;
    public SpanTextView eventText;
    public ImageView eventMore;
    public ImageView eventClose;
    public DynamicContentData dynamicContentData;

    public DynamicContentView(@NonNull Context context) {
        super(context);
    }

    public DynamicContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.dynamic_item_content_layout;
    }

    @Override
    public View onCreateRecycleView(int viewType, Context context) {
        return this;
    }

    @Override
    public void onRecycleDataAdapter(DynamicContentData data) {
        setData(data);
    }

    /**
     * Looks up the child views once and attaches the four expand and collapse handlers; setData
     * relies on all of these fields being set first.
     */
    @Override
    public void init(Context context) {
        changeLayout = findViewById(R.id.change_layout);
        before = findViewById(R.id.before);
        more = findViewById(R.id.more);
        close = findViewById(R.id.close);
        after = findViewById(R.id.after);
        afterText = findViewById(R.id.text_after);
        beforeText = findViewById(R.id.text_before);
        more.setOnClickListener(this::onMoreClick);
        close.setOnClickListener(this::onCloseClick);
        // Saves each side's starting bottom padding as a tag, because showTextPadding later
        // overwrites the bottom padding.
        before.setTag(before.getPaddingBottom());
        after.setTag(after.getPaddingBottom());

        eventLayout = findViewById(R.id.event_layout);
        eventText = findViewById(R.id.text);
        eventArrow = findViewById(R.id.arrow);
        eventMore = findViewById(R.id.event_more);
        eventClose = findViewById(R.id.event_close);
        eventMore.setOnClickListener(this::onEventMoreClick);
        eventClose.setOnClickListener(this::onEventCloseClick);
    }


    /**
     * 处理数据
     *
     * @param dynamicContentData
     */
    public void setData(DynamicContentData dynamicContentData) {
        // Every optional child is hidden first because the view is recycled, and the chosen branch
        // below turns back on only what it needs.
        more.setVisibility(GONE);
        close.setVisibility(GONE);
        eventMore.setVisibility(GONE);
        eventClose.setVisibility(GONE);
        eventLayout.setVisibility(GONE);
        eventArrow.setVisibility(GONE);
        changeLayout.setVisibility(GONE);

        // The text size from the data is applied on every bind, so it overrides any size set
        // earlier through setTitleTextSize.
        before.setTextSize(dynamicContentData.getTextSize());
        after.setTextSize(dynamicContentData.getTextSize());
        eventText.setTextSize(dynamicContentData.getTextSize());
        beforeText.setTextSize(dynamicContentData.getTextSize());
        afterText.setTextSize(dynamicContentData.getTextSize());

        this.dynamicContentData = dynamicContentData;
        // Two or more entries show the before and after comparison, exactly one shows the event
        // text, and an empty list hides the whole item.
        if (!ListUtil.isEmpty(dynamicContentData.getChangeContent()) && dynamicContentData.getChangeContent().size() >= 2) {
            setVisibility(VISIBLE);
            changeLayout.setVisibility(VISIBLE);
            eventLayout.setVisibility(GONE);
            setChangeData(dynamicContentData);
        } else if (!ListUtil.isEmpty(dynamicContentData.getChangeContent())) {
            setVisibility(VISIBLE);
            eventLayout.setVisibility(VISIBLE);
            changeLayout.setVisibility(GONE);
            setEventData(dynamicContentData);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Records the expanded state on the data and notifies the listener; it changes no views
     * itself, so the new state shows only when setData runs again.
     */
    private void onMoreClick(View v) {
        if (dynamicContentData != null) {
            dynamicContentData.setOpen(true);
        }
        if (onOpenMoreClickListener != null) {
            onOpenMoreClickListener.onOpen();
        }
    }

    private void onCloseClick(View v) {
        if (dynamicContentData != null) {
            dynamicContentData.setOpen(false);
        }
        if (onOpenMoreClickListener != null) {
            onOpenMoreClickListener.onClose();
        }
    }

    private void onEventMoreClick(View v) {
        if (dynamicContentData != null) {
            dynamicContentData.setOpen(true);
        }
        if (onOpenMoreClickListener != null) {
            onOpenMoreClickListener.onOpen();
        }
    }

    private void onEventCloseClick(View v) {
        if (dynamicContentData != null) {
            dynamicContentData.setOpen(false);
        }
        if (onOpenMoreClickListener != null) {
            onOpenMoreClickListener.onClose();
        }
    }

    /**
     * 处理更变数据
     *
     * @param data
     */
    private void setChangeData(final DynamicContentData data) {
        // The diff runs only while both span lists on the data are empty; after the first bind the
        // stored lists are reused, so the diff is computed once per data object.
        if (ListUtil.isEmpty(data.getLeftData()) && ListUtil.isEmpty(data.getRightData())) {
            if (data.getChangeContent() != null && data.getChangeContent().size() >= 2) {
                DiffMatchPatch diffMatchPatch = new DiffMatchPatch();
                String before = data.getChangeContent().get(0);
                String after = data.getChangeContent().get(1);
                try {
                    if (!TextUtils.isEmpty(before)) {
                        // Semicolons become line breaks, and the result is written back into the
                        // list so that the diff and any later reads use the same text. For
                        // example, "A;B" and "A;C" become "A\nB" and "A\nC".
                        before = before.replaceAll(";", "\n");
                        data.getChangeContent().set(0, before);
                    }
                    if (!TextUtils.isEmpty(after)) {
                        after = after.replaceAll(";", "\n");
                        data.getChangeContent().set(1, after);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For the example above, the diff gives EQUAL "A\n", DELETE "B" and INSERT "C".
                // The left side gets ("A\n",3) and ("B",2), and the right side gets ("A\n",3) and
                // ("C",1).
                LinkedList<DiffMatchPatch.Diff> diffs = diffMatchPatch.diffMain(data.getChangeContent().get(0), data.getChangeContent().get(1));

                List<SpanData> left = new ArrayList<>();
                List<SpanData> right = new ArrayList<>();

                for (DiffMatchPatch.Diff diff : diffs) {
                    if (diff.operation == DiffMatchPatch.Operation.EQUAL) {
                        // Link markup is added only to text both sides share; inserted and deleted
                        // segments stay plain.
                        if (!ListUtil.isEmpty(data.getLinkData())) {
                            handLink(data);
                            for (Map.Entry<String, String> entry : data.getLinkCacheData().entrySet()) {
                                // With a cached entry "K" mapped to "42", each literal "K" in the
                                // segment becomes "<em personId=42>K</em>".
                                String replace = "<em personId=" + entry.getValue() + ">" + entry.getKey() + "</em>";
                                try {
                                    // The keyword is matched as literal text. If replacing
                                    // one keyword throws, that keyword is skipped for this segment
                                    // and the others are still applied.
                                    diff.text = diff.text.replace(entry.getKey(), replace);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            left.add(new SpanData(diff.text, 3));
                            right.add(new SpanData(diff.text, 3));
                        } else {
                            left.add(new SpanData(diff.text, 3));
                            right.add(new SpanData(diff.text, 3));
                        }
                    } else if (diff.operation == DiffMatchPatch.Operation.INSERT) {
                        right.add(new SpanData(diff.text, 1));
                    } else if (diff.operation == DiffMatchPatch.Operation.DELETE) {
                        left.add(new SpanData(diff.text, 2));
                    }
                }
                data.setLeftData(left);
                data.setRightData(right);
            } else if (data.getChangeContent() != null && data.getChangeContent().size() == 1) {
                List<SpanData> spanDataList = new ArrayList<>();
                spanDataList.add(new SpanData(data.getChangeContent().get(0), 1));
                data.setLeftData(null);
                data.setRightData(spanDataList);
            } else {
                data.setLeftData(null);
                data.setRightData(null);
            }
        }

        before.setData(data.getLeftData());
        after.setData(data.getRightData());

        // When expanded, both sides show every line and only the close button is offered.
        if (data.isOpen()) {
            before.setMaxLines(Integer.MAX_VALUE);
            after.setMaxLines(Integer.MAX_VALUE);
            showTextPadding(false);
            more.setVisibility(GONE);
            close.setVisibility(VISIBLE);
        } else {
            // When collapsed, each side is limited to five lines. The callback shows the more
            // button unless close is already visible, and it records a flag on the data, so later
            // binds of the same record show the button straight away.
            before.setMaxLines(5, new OnMaxLinesListener() {
                @Override
                public void onMore() {
                    if (close.getVisibility() != VISIBLE) {
                        more.setVisibility(VISIBLE);
                    }
                    data.setShowLeftMore(true);
                    showTextPadding(false);
                }

                @Override
                public void onLess() {

                }
            });
            after.setMaxLines(5, new OnMaxLinesListener() {
                @Override
                public void onMore() {
                    if (close.getVisibility() != VISIBLE) {
                        more.setVisibility(VISIBLE);
                    }
                    data.setShowRightMore(true);
                    showTextPadding(false);
                }

                @Override
                public void onLess() {

                }
            });
            close.setVisibility(GONE);
            // If either side was found too long on an earlier bind, the more button is shown now
            // without waiting for the callback.
            if (data.isShowLeftMore() || data.isShowRightMore()) {
                more.setVisibility(VISIBLE);
                showTextPadding(false);
            } else {
                // 两边都不显示，以最大行数为准
                more.setVisibility(GONE);
                showTextPadding(true);
            }
        }
    }

    /**
     * 处理事件关键词数据
     *
     * @param data
     */
    private void setEventData(final DynamicContentData data) {
        // A URL counts as usable only if it is non-empty and not the placeholder "-"; the arrow's
        // visibility then decides which branch below runs.
        if (!TextUtils.isEmpty(data.getWiseUrl()) && !"-".equals(data.getWiseUrl())) {
            eventArrow.setVisibility(VISIBLE);
        } else {
            eventArrow.setVisibility(GONE);
        }
        // The same jump handler serves both the whole layout and the span text, unless the data
        // brings its own span listener.
        View.OnClickListener onClickListener = v -> onEventJumpClick(data, v);
        eventLayout.setOnClickListener(onClickListener);
        SpanData spanData = new SpanData(data.getChangeContent().get(0), data.getSpanType());
        if (data.getOnClickListener() == null) {
            spanData.setClickListener(onClickListener);
        } else {
            spanData.setClickListener(data.getOnClickListener());
        }
        eventText.setData(spanData);
        // 是否有箭头
        if (eventArrow.getVisibility() == VISIBLE) {
            eventText.setMaxLines(data.getMaxLines());
            eventMore.setVisibility(GONE);
            eventClose.setVisibility(GONE);
        } else {
            if (data.isOpen()) {
                // 执行收起功能
                eventText.setMaxLines(Integer.MAX_VALUE);
                eventMore.setVisibility(GONE);
                eventClose.setVisibility(VISIBLE);
            } else {
                // 没有跳转链接执行更多功能
                eventClose.setVisibility(GONE);
                // onLess hides the more button and onMore shows it only when there is no arrow.
                // The flag is stored so the check after this call can show the button on a rebind.
                eventText.setMaxLines(5, new OnMaxLinesListener() {
                    @Override
                    public void onLess() {
                        eventMore.setVisibility(GONE);
                    }

                    @Override
                    public void onMore() {
                        if (eventArrow.getVisibility() == GONE) {
                            if (eventClose.getVisibility() != VISIBLE) {
                                eventMore.setVisibility(VISIBLE);
                            }
                            data.setShowEventMore(true);
                        } else {
                            eventMore.setVisibility(GONE);
                        }
                    }
                });
                // The more button appears only if an earlier measure marked the text as too long
                // and no arrow is shown.
                if (data.isShowEventMore() && eventArrow.getVisibility() == GONE) {
                    eventMore.setVisibility(VISIBLE);
                } else {
                    eventMore.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 设置背景
     *
     * @param resourceId
     */
    public void setEventLayoutBackground(int resourceId) {
        eventLayout.setBackgroundResource(resourceId);
    }

    /**
     * 设置变更前后文本的底部间距
     *
     * @param isOpen
     */
    private void showTextPadding(boolean isOpen) {
        // The larger 28dp bottom padding is used whenever a more or close button is showing, and
        // the 10dp padding when neither is.
        if (isOpen) {
            before.setPadding(before.getPaddingLeft(), before.getPaddingTop(), before.getPaddingRight(), ScreenUtil.dip2px(10.0f));
            after.setPadding(after.getPaddingLeft(), after.getPaddingTop(), after.getPaddingRight(), ScreenUtil.dip2px(10.0f));
        } else {
            before.setPadding(before.getPaddingLeft(), before.getPaddingTop(), before.getPaddingRight(), ScreenUtil.dip2px(28.0f));
            after.setPadding(after.getPaddingLeft(), after.getPaddingTop(), after.getPaddingRight(), ScreenUtil.dip2px(28.0f));
        }
    }

    /**
     * 处理链接
     *
     * @param data
     */
    private void handLink(DynamicContentData data) {
        // Builds the keyword-to-value map used for the markup. It works on a copy of the link map,
        // and the whole body is wrapped so that a failure leaves whatever was cached up to that
        // point.
        try {
            if (ListUtil.isEmpty(data.getLinkData())) {
                return;
            }
            // 已经处理过的链接就不再处理
            if (!ListUtil.isEmpty(data.getLinkCacheData())) {
                return;
            }
            data.setLinkCacheData(new HashMap<String, String>());
            data.getLinkCacheData().putAll(data.getLinkData());
            for (Map.Entry<String, String> entry : data.getLinkData().entrySet()) {
                // For values starting with "/person?", the cached value becomes the personId query
                // parameter. For example, "/person?personId=42" becomes "42".
                if (entry.getValue().startsWith("/person?")) {
                    Uri uri = Uri.parse(entry.getValue());
                    if (data.getLinkCacheData().containsKey(entry.getKey())) {
                        data.getLinkCacheData().put(entry.getKey(), uri.getQueryParameter("personId"));
                    }
                }
                // 去掉被当前关键词包含的其他关键词
                for (Map.Entry<String, String> entry2 : data.getLinkCacheData().entrySet()) {
                    if (!StringUtil.isEquals(entry2.getKey(), entry.getKey())) {
                        if (entry.getKey().contains(entry2.getKey())) {
                            data.getLinkCacheData().remove(entry2.getKey());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a usable URL; otherwise it opens the page and then tells the jump
     * listener which URL was opened.
     */
    private void onEventJumpClick(DynamicContentData data, View view) {
        // 带有链接包跳转落地页
        if (!TextUtils.isEmpty(data.getWiseUrl()) && !"-".equals(data.getWiseUrl())) {
            ClickUtils.openH5AutoB2BUrl(getContext(), data.getWiseUrl(), "爱企查");
            if (onDynamicJumpH5Listener != null) {
                onDynamicJumpH5Listener.onJump(data.getWiseUrl());
            }
        }
    }


    /**
     * 设置标题字体颜色
     *
     * @param color
     */
    public void setTitleTextColor(int color) {
        beforeText.setTextColor(color);
        afterText.setTextColor(color);
    }

    /**
     * 设置标题字体大小
     *
     * @param textSize
     */
    public void setTitleTextSize(int textSize) {
        // Also resizes the two comparison text views, but setData resets all five sizes from the
        // data on the next bind.
        beforeText.setTextSize(textSize);
        afterText.setTextSize(textSize);
        after.setTextSize(textSize);
        before.setTextSize(textSize);
    }

    /**
     * 设置内容字体颜色
     *
     * @param color
     */
    public void setTextColor(int color) {
        // Only the event text colour changes; the comparison sides keep their own colours.
        eventText.setTextColor(color);
    }

    /**
     * 设置宽度
     *
     * @param width
     */
    public void setMeWidth(int width) {
        // Each comparison side gets half of the width left after a 30dp gap. For example, at
        // 1080px, if 30dp converts to 90px, each side gets 495px, while the event text gets the
        // full width.
        int textWidth = (width - ScreenUtil.dip2px(30.0f)) / 2;
        before.setMeWidth(textWidth);
        after.setMeWidth(textWidth);
        eventText.setMeWidth(width);
    }

    /**
     * 设置跳转H5监听
     *
     * @param onDynamicJumpH5Listener
     */
    public void setOnDynamicJumpH5Listener(OnDynamicJumpH5Listener onDynamicJumpH5Listener) {
        this.onDynamicJumpH5Listener = onDynamicJumpH5Listener;
    }

    /**
     * The listener receives the open and close callbacks from both the comparison buttons and the
     * event buttons.
     */
    public void setOnOpenMoreClickListener(OnOpenMoreClickListener onOpenMoreClickListener) {
        this.onOpenMoreClickListener = onOpenMoreClickListener;
    }

}
