/*
 * Shows up to two reply previews under a comment, plus an optional footer with the total reply
 * count, all built in code instead of from a layout. init creates the children in a fixed vertical
 * order. setData then shows or hides them based on the reply list and the reply count.
 * getCommentStr formats each reply as a bold sender, an optional bold receiver, and the content.
 */
package com.baidu.newbridge.comment.view.comment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.utils.span.SpanStringUtils;

import java.util.List;

/**
 * @Description 回复评论
 */
public class ReplayCommentView extends BaseLinearView {

    /**
     * Created once in init and reused on every setData call; textView1 itself is never hidden,
     * only this whole view is.
     */
    private TextView textView1, textView2;

    /**
     * Footer with the total reply count and a right arrow; shown only when the count is above two.
     */
    private TextView all;

    public ReplayCommentView(@NonNull Context context) {
        super(context);
    }

    public ReplayCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplayCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setPadding(ScreenUtil.dip2px(9), ScreenUtil.dip2px(2), ScreenUtil.dip2px(9), ScreenUtil.dip2px(7));
        setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_question_replay_comment);
        setOrientation(VERTICAL);
        // Each create call also adds its view, so this call order sets the layout from top to
        // bottom: first reply, second reply, footer.
        textView1 = createText(context);
        textView2 = createText(context);
        all = createAll(context);
    }

    private TextView createAll(Context context) {
        TextView itemView = new TextView(context);
        itemView.setTextColor(getResources().getColor(R.color.customer_theme_color));
        itemView.setTextSize(13);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        itemView.setPadding(0, ScreenUtil.dip2px(5), 0, 0);
        Drawable drawable = context.getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.right_arrow);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here; the
        // 2-pixel offset on top and bottom shifts the 13dp arrow down without resizing it.
        drawable.setBounds(0, 2, ScreenUtil.dip2px(13), ScreenUtil.dip2px(13) + 2);
        itemView.setCompoundDrawables(null, null, drawable, null);
        addView(itemView);
        return itemView;
    }

    private TextView createText(Context context) {
        TextView itemView = new TextView(context);
        itemView.setTextColor(getResources().getColor(R.color.text_gray_new));
        itemView.setTextSize(13);
        itemView.setLineSpacing(ScreenUtil.dip2px(3), 1);
        itemView.setMaxLines(5);
        itemView.setPadding(0, ScreenUtil.dip2px(5), 0, 0);
        itemView.setEllipsize(TextUtils.TruncateAt.END);
        addView(itemView);
        return itemView;
    }

    public void setData(CommentDetailModel data) {
        // A null model or an empty reply list hides the whole view.
        if (data == null || ListUtil.isEmpty(data.getReplyList())) {
            setVisibility(GONE);
            return;
        }
        // Optional rows are reset first so a reused view does not keep rows from earlier data.
        textView2.setVisibility(GONE);
        all.setVisibility(GONE);
        setVisibility(VISIBLE);
        List<CommentDetailModel> replyList = data.getReplyList();
        // The count comes from the model's string, not the list size, so the two can differ; count
        // 5 with three listed replies shows two rows and "全部5条评论", while count 1 with three listed
        // shows only the first.
        int replyCount = NumberUtils.parserInt(data.getReplyCount());
        if (replyCount > 2 && replyList != null && replyList.size() >= 2) {
            textView1.setText(getCommentStr(replyList.get(0)));
            textView2.setText(getCommentStr(replyList.get(1)));
            textView2.setVisibility(VISIBLE);
            all.setVisibility(VISIBLE);
            all.setText("全部" + data.getReplyCount() + "条评论");
        } else if (replyCount == 2 && replyList != null && replyList.size() >= 2) {
            textView1.setText(getCommentStr(replyList.get(0)));
            textView2.setText(getCommentStr(replyList.get(1)));
            textView2.setVisibility(VISIBLE);
        } else if (!ListUtil.isEmpty(replyList)) {
            textView1.setText(getCommentStr(replyList.get(0)));
        }
    }

    private SpannableStringBuilder getCommentStr(CommentDetailModel item) {
        // The result is the sender, then " 回复 " and the receiver if there is one, then a
        // full-width colon and the content; sender A, receiver B and content hi give "A 回复 B：hi"
        // with both names bold.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString userName = SpanStringUtils.getStyleString(item.getUname(), Typeface.BOLD);
        if (userName != null) {
            ssb.append(userName);
        }
        if (!TextUtils.isEmpty(item.getReceiverName())) {
            ssb.append(" 回复 ");
            ssb.append(SpanStringUtils.getStyleString(item.getReceiverName(), Typeface.BOLD));
        }
        // The colon is added even when the content is empty.
        ssb.append("：");
        if (!TextUtils.isEmpty(item.getContent())) {
            ssb.append(item.getContent());
        }
        return ssb;
    }

}
