/*
 * Empty-state panel for comment lists: a 20dp spacer strip above a centered card that holds an
 * image, a message and a button, all built in init. Setters called after init change the image,
 * the texts, the card background and the card padding. A click listener can be registered at any
 * time and receives clicks on the button.
 */
package com.baidu.newbridge.comment.view.empty;

import android.content.Context;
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

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * @Description EmptyView
 */
public class CommentEmptyView extends BaseView {

    /**
     * These fields are created in init, and the setters below use them, so the setters must run
     * after init.
     */
    private ImageView imageView;

    private TextView btn;

    private TextView msg;

    /**
     * The inner card; it, not this view, takes the padding from setPadding and setImageTop.
     */
    private LinearLayout linearLayout;

    public CommentEmptyView(@NonNull Context context) {
        super(context);
    }

    public CommentEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentEmptyView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // Zero means no layout resource; the children are built in init.
        return 0;
    }

    @Override
    public void init(Context context) {
        setBackgroundColor(getResources().getColor(R.color.bridge_title_bar));
        View view = new View(context);
        // Spacer in the same background color as this view, leaving a 20dp band.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(20)));
        view.setBackgroundColor(getResources().getColor(R.color.bridge_title_bar));
        addView(view);
        linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.bg_boss_detail_card_top_disable);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.img_company_hot_comment_empty);
        imageView.setMaxWidth(ScreenUtil.dip2px(105));
        linearLayout.addView(imageView);
        msg = new TextView(context);
        msg.setTextSize(12);
        msg.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.text_dark_gray_new));
        msg.setPadding(0, ScreenUtil.dip2px(20), 0, ScreenUtil.dip2px(30));
        msg.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(msg);
        btn = new TextView(context);
        btn.setTextSize(13);
        btn.setGravity(Gravity.CENTER);
        // A color state list, so the button's text color follows its pressed or enabled state.
        btn.setTextColor(getResources().getColorStateList(R.color.select_text_color_blue));
        btn.setPadding(ScreenUtil.dip2px(17), ScreenUtil.dip2px(9), ScreenUtil.dip2px(17), ScreenUtil.dip2px(9));
        btn.setBackgroundResource(R.drawable.bg_selector_button_round_corner_blue_stroke);
        btn.setMinWidth(ScreenUtil.dip2px(122));
        btn.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The listener is read at click time, so setOnEmptyClickListener works whether it is
        // called before or after this.
        btn.setOnClickListener(v -> onEmptyClick(v));
        linearLayout.addView(btn);
        addView(linearLayout);
    }

    public void setImageRes(int resId) {
        imageView.setImageResource(resId);
    }

    public void setEmptyText(String str) {
        msg.setText(str);
    }

    public void setEmptyBtnText(String text) {
        btn.setText(text);
    }

    public void setLineBackground(int resId) {
        linearLayout.setBackgroundResource(resId);
    }

    public void setImageTop(int i) {
        // Replaces all four card paddings, so left, right and bottom drop to zero; an argument of
        // 40 gives 40dp of top padding only.
        linearLayout.setPadding(0, ScreenUtil.dip2px(i), 0, 0);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        linearLayout.setPadding(left, top, right, bottom);
    }


    private View.OnClickListener onEmptyClickListener;

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    private  void onEmptyClick(View view) {
        if (onEmptyClickListener != null) {
            // Passes btn, the only view wired to onEmptyClick; with no listener set, the click is
            // ignored.
            onEmptyClickListener.onClick(btn);
        }
    }

}
