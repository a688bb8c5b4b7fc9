/*
 * Shows comment text collapsed to maxLines lines, with an expand control when it overflows, and
 * expanded with a trailing clickable icon that collapses it again. setText stores the text,
 * measures it with CommentTextView.measureTextLines against the collapsed limit, and shows or
 * hides open and openView. Tapping open runs onCloseClick, which lifts the line limit and rebuilds
 * the text with an image span; that span's click runs onOpenClick, which restores the limit and
 * plain text. Taps on the text go through a span to onCommentClickListener. All touches are
 * handled by the CommentLinkedMovementMethod created in init.
 */
package com.baidu.newbridge.comment.view.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 执行展开缩起操作的文本显示控件
 */
public class CommentContentView extends BaseView {

    public String text;
    public View openView;
    public TextView open;
    public CommentTextView textView;
    public View.OnClickListener onCommentClickListener;
    public CommentLinkedMovementMethod movementMethod;

    // 缩起时最多显示5行
    public int maxLines = 5;

    public CommentContentView(@NonNull Context context) {
        super(context);
    }

    public CommentContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Wraps the whole body in one click span coloured #333333 that forwards to onTextClick; null
     * or empty text yields an empty builder. Each call returns a new builder, so onCloseClick can
     * append its icon without keeping an earlier one.
     */
    private SpannableStringBuilder createBuild() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            builder.append(SpanStringUtils.getClickSpan(text,
                    "#333333",
                    this::onTextClick));
        }
        return builder;
    }

    /**
     * With no listener set, a tap on the text does nothing.
     */
    private void onTextClick(View v) {
        if (onCommentClickListener != null) {
            onCommentClickListener.onClick(v);
        }
    }

    /**
     * 收起全文
     */
    private void onOpenClick(View v) {
        // Brings back the collapsed state without measuring again, because the icon that leads
        // here is only added in onCloseClick, and that is reached from the open control.
        textView.setMaxLines(maxLines);
        openView.setVisibility(VISIBLE);
        open.setVisibility(VISIBLE);
        // Rebuilding from createBuild drops the collapse icon appended in onCloseClick.
        setClickText();
    }

    /**
     * 全部展开
     */
    private void onCloseClick(View v) {
        textView.setMaxLines(Integer.MAX_VALUE);
        openView.setVisibility(GONE);
        open.setVisibility(GONE);
        SpannableStringBuilder builder = createBuild();
        // Appends a clickable image after the text whose click collapses the view through
        // onOpenClick.
        builder.append(SpanStringUtils.getClickImgSpan(getContext(),
                R.drawable.icon_text_line_close,
                ScreenUtil.dip2px(14),
                ScreenUtil.dip2px(5),
                this::onOpenClick));
        textView.setText(builder);
    }

    /**
     * 设置可点击的正文
     */
    private void setClickText() {
        textView.setText(createBuild());
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_comment_content_layout;
    }

    @Override
    public void init(Context context) {
        textView = findViewById(R.id.content1);
        open = findViewById(R.id.open);
        openView = findViewById(R.id.open_view);
        // The expand control stays hidden until setText finds that the text overflows.
        open.setVisibility(GONE);
        openView.setVisibility(GONE);
        movementMethod = new CommentLinkedMovementMethod();
        textView.setMovementMethod(movementMethod);
        // These calls must come after setMovementMethod, because TextView turns focusable and
        // clickable back on when a movement method is set; the movement method alone then handles
        // the touches.
        textView.setFocusable(false);
        textView.setClickable(false);
        textView.setLongClickable(false);
        open.setOnClickListener(this::onCloseClick);
    }

    /**
     * Does nothing, and stores nothing for later, if init has not yet created the movement method.
     */
    public void setOnCommentLongClickListener(View.OnLongClickListener listener) {
        if (movementMethod == null) {
            return;
        }
        movementMethod.setOnLongClickListener(listener);
    }

    public void setOnCommentClickListener(View.OnClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public void setText(String text, int parentWidth) {
        this.text = text;
        // The limit must be set before measuring, because measureTextLines compares against
        // getMaxLines(); with maxLines 5, text of 6 lines gives false and shows the control.
        // Setting it here also collapses a view left expanded.
        textView.setMaxLines(maxLines);
        boolean isMeasure = textView.measureTextLines(text, parentWidth);
        // isMeasure 为 true 表示文字没有超过最大行数
        setClickText();
        if (!isMeasure) {
            openView.setVisibility(VISIBLE);
            // 显示展开操作
            open.setVisibility(VISIBLE);
        } else {
            openView.setVisibility(GONE);
            open.setVisibility(GONE);
        }
    }

}
