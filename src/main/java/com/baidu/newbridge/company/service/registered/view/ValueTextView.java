/*
 * A titled text row that shows a content string and, after layout, cuts text longer than
 * contentMaxLines down to that many lines with a tappable expand icon. The expand icon shows the
 * full text with a collapse icon, and the collapse icon calls setData again to cut the text back
 * down. A notice icon (top or bottom) opens an INoticeClick callback. A separate resume label
 * forwards taps to a swappable listener. The setters for showBottomNotice and openMoreNewLine take
 * effect only when set before setData, since setData reads them.
 */
package com.baidu.newbridge.company.service.registered.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

public class ValueTextView extends BaseView {
    public TextView titleTv;
    public ImageView noticeIv;
    public ImageView noticeBottomIv;
    public TextView contentTv, resumeTv;
    public boolean isCopy;
    /**
     * Must be at least 1, because the cut reads the end of line contentMaxLines - 1.
     */
    public int contentMaxLines = 15;
    public boolean openMoreNewLine;
    public boolean showBottomNotice;
    public OnClickListener resumeClickListener;
    /**
     * The raw string from the last setData call, kept for copying and expanding even while the
     * shown text is cut.
     */
    public String content;


    /**
     * Only the constructors that take attributes read the title from XML.
     */
    public ValueTextView(@NonNull Context context) {
        super(context);
    }

    public ValueTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public ValueTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_value_text;
    }

    /**
     * Reads the first styled attribute into the title; titleTv must already be bound. Any
     * exception is printed and construction goes on.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ValueTextView);
            String text = typedArray.getString(typedArray.getIndex(0));
            titleTv.setText(text);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {
        titleTv = findViewById(R.id.title);
        noticeIv = findViewById(R.id.notice);
        contentTv = findViewById(R.id.content);
        noticeBottomIv = findViewById(R.id.notice_bottom);
        resumeTv = findViewById(R.id.resume_tv);
        // Reads the field on every tap, so setResumeStatus can swap the listener later without
        // adding a new one.
        resumeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resumeClickListener != null) {
                    resumeClickListener.onClick(v);
                }
            }
        });
    }

    public ImageView getNoticeBottomIv() {
        return noticeBottomIv;
    }

    public void setShowBottomNotice(boolean showBottomNotice) {
        this.showBottomNotice = showBottomNotice;
    }

    public void openCopy() {
        isCopy = true;
        // Copies the stored content, not the displayed text, so a cut-down row still copies the
        // full string.
        contentTv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyTextToSystem(content);
                ToastUtil.showToastCenter("复制成功");

                // Tints the whole visible text as feedback, then removes the span after 800 ms and
                // resets the text.
                SpannableString spannableString = new SpannableString(contentTv.getText());
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#E6EFFF"));
                spannableString.setSpan(backgroundColorSpan, 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ValueTextView.this.contentTv.setText(spannableString);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spannableString.removeSpan(backgroundColorSpan);
                        ValueTextView.this.contentTv.setText(spannableString);
                    }
                }, 800);
                // Consumes the long press so no click follows it.
                return true;
            }
        });
    }

    private void copyTextToSystem(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", text);
        try {
            // Clipboard failures are printed rather than thrown, so the toast still shows.
            clipboardManager.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBottomNoticeSrc(int resourceId) {
        noticeBottomIv.setImageResource(resourceId);
    }

    /**
     * A null title leaves the current title untouched, because empty titles are skipped.
     */
    public void setData(String content) {
        setData(null, content, null);
    }

    public void setData(String content, INoticeClick noticeClick) {
        setData(null, content, noticeClick);
    }

    public void setContentClick(OnClickListener clickListener) {
        // Marks the view selected alongside installing the click handler.
        setSelected(true);
        contentTv.setOnClickListener(clickListener);
    }

    /**
     * 设置内容与标题文本
     *
     * @param title        标题
     * @param content      内容
     * @param noticeClick 提示事件
     */
    public void setData(String title, final String content, final INoticeClick noticeClick) {
        this.content = content;
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (noticeClick != null) {
            // Picks the icon from showBottomNotice at call time. Nothing here hides an icon made
            // visible earlier.
            final ImageView noticeView = showBottomNotice ? noticeBottomIv : noticeIv;
            noticeView.setVisibility(VISIBLE);
            noticeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNoticeClick(noticeClick, content, v);
                }
            });
        }
        contentTv.setText(content);
        final String finalTitle = title;
        // The line count is only known after layout, so the cut waits for the next pre-draw pass.
        contentTv.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed at once so each setData call cuts the text at most once, even
                        // when the expand or collapse text causes another layout.
                        contentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        // 如果行数大于指定行数
                        if (contentTv.getLineCount() > contentMaxLines) {
                            // Line indexes start at 0. With contentMaxLines 15 and 20 lines, the
                            // cut falls after the 15th line.
                            int lineEnd = contentTv.getLayout().getLineEnd(contentMaxLines - 1);
                            SpannableStringBuilder stringBuilder =
                                    new SpannableStringBuilder();
                            if (openMoreNewLine) {
                                // With openMoreNewLine the icon goes on its own line, so the cut
                                // keeps the full first lines. Example: lineEnd 300 keeps 300 chars
                                // plus a newline.
                                stringBuilder.append(content.substring(0, lineEnd)).append("\n");
                            } else {
                                // Otherwise 5 characters are dropped to make room for the icon on
                                // the last line. Example: lineEnd 300 keeps content.substring(0,
                                // 295). This assumes contentTv shows exactly content.
                                stringBuilder.append(content.substring(0, lineEnd - 5));
                            }
                            stringBuilder.append(SpanStringUtils.getClickImgSpan(getContext(),
                                    R.drawable.icon_open_more, ScreenUtil.dip2px(11), 0,
                                    v -> {
                                        // 展开全部内容，并追加收起图标
                                        SpannableStringBuilder openBuilder = new SpannableStringBuilder();
                                        openBuilder.append(content);
                                        if (openMoreNewLine) {
                                            openBuilder.append("\n");
                                        }
                                        openBuilder.append(SpanStringUtils.getClickImgSpan(getContext(),
                                                R.drawable.icon_open_close, ScreenUtil.dip2px(11), 0,
                                                view -> setData(finalTitle, content, noticeClick)));
                                        contentTv.setText(openBuilder);
                                    }));
                            contentTv.setText(stringBuilder);
                            // The transparent highlight stops tapped image spans from flashing a
                            // selection color.
                            contentTv.setHighlightColor(
                                    getResources().getColor(com.baidu.crm.splash.R.color.trans));
                            // Clickable spans only get taps with a link movement method installed.
                            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        // Returning false cancels this frame so the view redraws with the new
                        // text.
                        return false;
                    }
                });
    }

    public void setResumeStatus(boolean show, OnClickListener clickListener) {
        if (show) {
            resumeTv.setVisibility(VISIBLE);
            // Hiding leaves the previous listener in place; only showing replaces it.
            resumeClickListener = clickListener;
        } else {
            resumeTv.setVisibility(GONE);
        }
    }

    private void onNoticeClick(INoticeClick noticeClick, String content, View v) {
        // The title is read when the icon is tapped, so it reflects any later title change.
        noticeClick.onClick(getContext(), titleTv.getText().toString(), content);
    }

    public void setOpenMoreNewLine(boolean openMoreNewLine) {
        this.openMoreNewLine = openMoreNewLine;
    }

}
