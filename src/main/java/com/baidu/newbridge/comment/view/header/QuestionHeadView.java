/*
 * Builds the header of a question detail page: a blurred background or plain colour, a logo,
 * title, expandable content, a heat label, linked company names and an empty-state prompt. The
 * host passes its title bar to calculateScrollTop as the page scrolls. The header then finds where
 * the heat label sits on screen, clips the content block from the top, and switches the title bar
 * and status bar between a transparent white-on-image look and a white bar with black text and
 * dark icons. The setTitleColor flag and the two mutated drawables are state shared by these
 * switches, so a restyle runs only when the look actually changes. The setters rely on the child
 * views that init looks up.
 */
package com.baidu.newbridge.comment.view.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.activity.QuestionDetailActivity;
import com.baidu.newbridge.comment.model.QuestionDetailModel;
import com.baidu.newbridge.comment.view.empty.CommentEmptyView;
import com.baidu.newbridge.comment.view.image.BlurImageView;
import com.baidu.newbridge.comment.view.tag.CompanyNameView;
import com.baidu.push.R;

/**
 * 问题详情头部自定义view
 */
public class QuestionHeadView extends BaseView {
    /**
     * 标题
     **/
    private TextView title;

    /**
     * logo图片
     **/
    private CompanyLogoView image;

    /**
     * 主内容
     **/
    private TextView content;

    /**
     * 热度
     **/
    private TextView hot;

    /**
     * 关联内容
     **/
    private CompanyNameView nameView;

    /**
     * 头部图片
     **/
    private BlurImageView blurImageView;

    /**
     * title bar
     **/
    private BGATitleBar bgaTitleBar;

    /**
     * 状态栏颜色改变标志
     **/
    private boolean setTitleColor;

    /**
     * Back arrow icon, recoloured black or white on each title bar style switch; it stays untinted
     * until the first switch.
     */
    private Drawable drawableLeft;

    /**
     * Share icon, tinted white in init to suit the transparent bar, then recoloured on each style
     * switch.
     */
    private Drawable drawableShare;

    private LinearLayout contentLayout;

    private LinearLayout emptyLayout;

    public QuestionHeadView(@NonNull Context context) {
        super(context);
    }

    public QuestionHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_question_head_layout;
    }

    @Override
    public void init(Context context) {
        blurImageView = findViewById(com.baidu.xin.aiqicha.R.id.head_bg_image);
        contentLayout = findViewById(com.baidu.xin.aiqicha.R.id.head_content_layout);
        nameView = findViewById(com.baidu.xin.aiqicha.R.id.company_name);
        hot = findViewById(com.baidu.xin.aiqicha.R.id.hot);
        image = findViewById(R.id.image);
        title = findViewById(androidx.media.R.id.title);
        image.setCorner(ScreenUtil.dip2px(5f));
        nameView.setTextSize(10);
        nameView.setBackgroundRes(com.baidu.xin.aiqicha.R.drawable.bg_question_company_name_item);
        nameView.setTextColorRes(com.baidu.xin.aiqicha.R.color._CCFFFFFF);
        nameView.setPageId("discuss_detail", "关联企业点击", null);
        // mutate keeps the white tint and later tints off other drawables loaded from the same
        // resource.
        drawableShare = getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.icon_news_operate).mutate();
        DrawableCompat.setTint(drawableShare, Color.WHITE);
        // Mutated like the share icon, so setTint in setTitleBarStyle recolours only this copy.
        drawableLeft = getResources().getDrawable(com.baidu.crm.splash.R.drawable.titlebar_back).mutate();
        initContent();
        initEmpty();
    }

    /**
     * 初始化主要内容
     */
    private void initContent() {
        content = findViewById(R.id.content);
        // Tapping the text toggles between three lines and fully expanded.
        content.setOnClickListener(this::toggleContentLines);
    }

    /**
     * 初始化空控件
     */
    private void initEmpty() {
        emptyLayout = findViewById(com.baidu.xin.aiqicha.R.id.empty_layout);
        CommentEmptyView emptyView = emptyLayout.findViewById(com.baidu.crm.splash.R.id.empty);
        emptyView.setEmptyBtnText("发布观点");
        emptyView.setEmptyText("暂无讨论，期待你的观点");
        emptyView.setImageRes(com.baidu.xin.aiqicha.R.drawable.img_question_comment_empty);
        emptyView.setPadding(0, ScreenUtil.dip2px(40f), 0, ScreenUtil.dip2px(40f));
        emptyView.setLineBackground(com.baidu.xin.aiqicha.R.drawable.bg_boss_detail_card_bottom_disable);
        emptyView.setOnEmptyClickListener(this::jumpToReply);
    }

    /**
     * 内容展开与收起切换
     **/
    private void toggleContentLines(View view) {
        // Only an exact limit of 3 counts as collapsed, so any other starting limit from the
        // layout collapses on the first tap.
        if (content.getMaxLines() == 3) {
            content.setMaxLines(Integer.MAX_VALUE);
        } else {
            content.setMaxLines(3);
        }
        // The new line count changes the header height only after the next layout pass, so the
        // clip and title bar are recomputed then. The listener removes itself so it runs once per
        // tap. If no title bar has been stored yet, calculateScrollTop returns at once.
        content.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        calculateScrollTop(bgaTitleBar);
                    }
                });
    }

    /**
     * 发布评论
     */
    private void jumpToReply(View view) {
        // Replying is delegated to the hosting activity; in any other context the empty-state
        // button does nothing.
        if (getContext() instanceof QuestionDetailActivity) {
            ((QuestionDetailActivity) getContext()).jumpReplyActivity(false);
        }
    }

    /**
     * 根据滚动位置更新title bar样式及内容裁剪
     **/
    public void calculateScrollTop(BGATitleBar bar) {
        // A null bar is ignored, and nothing is stored for later taps.
        if (bar == null) {
            return;
        }
        // The title bar's layout height is the line that the heat label is measured against.
        float titleHeight = bar.getLayoutParams().height;
        if (titleHeight == 0) {
            //title bar高度为0时直接切换为白底黑字样式
            setTitleBarStyle(bar, true);
            return;
        }
        // Kept so a content expand or collapse can recompute against the same bar without a scroll
        // event.
        bgaTitleBar = bar;
        // View.setClipBounds is available only from API 18, so older devices keep the initial
        // look.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        int[] out = new int[2];
        hot.getLocationOnScreen(out);
        // Example: with a 100px title bar, the heat label at screen y 100 or less has reached the
        // bar, so the bar turns white.
        if (out[1] <= titleHeight) {
            //热度控件已滚动到title bar位置
            setTitleBarStyle(bar, true, 1);
        } else {
            //按滚动位置裁剪内容区域
            int top = (int) (contentLayout.getHeight() - out[1] + titleHeight - hot.getHeight());
            // Example: content 600, heat 40, bar 100, heat at y 400. Then top = 600-400+100-40 =
            // 260, and rate = 1 - min(1, (600-40-260)/(600-40-100)) = 1 - 300/460, about 0.35.
            float rate = 0f;
            try {
                rate = Math.min(1, (contentLayout.getHeight() - hot.getHeight() - top)
                        / (contentLayout.getHeight() - hot.getHeight() - titleHeight));
                rate = 1 - rate;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In the example, top 260 is below the bar, so rows above y 260 are clipped away. Once
            // top reaches the bar height, clipping is removed.
            if (top > titleHeight) {
                Rect rect = new Rect(0, top, contentLayout.getWidth(), contentLayout.getHeight());
                contentLayout.setClipBounds(rect);
            } else {
                contentLayout.setClipBounds(null);
            }
            setTitleBarStyle(bar, false, rate);
        }
    }

    /**
     * 设置title bar以及状态栏参数
     */
    private void setTitleBarStyle(BGATitleBar titleBar, boolean change, float rate) {
        // The setTitleColor flag makes repeated calls with the same change value no-ops. Only a
        // flip between the white style and the transparent style touches the bar, icons and status
        // bar.
        if (titleBar == null) {
            return;
        }
        if (change && !setTitleColor) {
            //改为白色
            titleBar.setBackgroundColor(getResources().getColor(com.baidu.ufosdk.R.color.white));
            titleBar.getTitleCtv().setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.text_black));
            titleBar.setTitleLineVisible();
            DrawableCompat.setTint(drawableLeft, getResources().getColor(com.baidu.crm.splash.R.color.text_black));
            titleBar.setLeftDrawable(drawableLeft);
            DrawableCompat.setTint(drawableShare, getResources().getColor(com.baidu.crm.splash.R.color.text_black));
            titleBar.setRightDrawable(drawableShare, 20, 20);
            // The cast requires the view to sit directly in an Activity context.
            changeToLightStatusBar((Activity) getContext());
            setTitleColor = true;
        } else if (!change && setTitleColor) {
            titleBar.setBackgroundColor(getResources().getColor(com.baidu.xin.aiqicha.R.color.bridge_transparent));
            cancelLightStatusBar((Activity) getContext());
            titleBar.getTitleCtv().setTextColor(getResources().getColor(com.baidu.ufosdk.R.color.white));
            titleBar.setTitleLineGone();
            DrawableCompat.setTint(drawableLeft, getResources().getColor(com.baidu.ufosdk.R.color.white));
            titleBar.setLeftDrawable(drawableLeft);
            DrawableCompat.setTint(drawableShare, getResources().getColor(com.baidu.ufosdk.R.color.white));
            titleBar.setRightDrawable(drawableShare, 20, 20);
            setTitleColor = false;
        }
    }

    /**
     * Public form used by the host, passing rate 1.
     */
    public void setTitleBarStyle(BGATitleBar titleBar, boolean change) {
        setTitleBarStyle(titleBar, change, 1);
    }


    /**
     * 状态栏切换为浅色模式（深色图标）
     */
    public void changeToLightStatusBar(@NonNull Activity activity) {
        // The light status bar flag exists only from API 23, so earlier versions keep the system
        // default icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View view = window.getDecorView();
        if (view == null) {
            return;
        }
        // The OR adds the light flag and keeps any other system UI flags already set.
        int vis = view.getSystemUiVisibility();
        vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        view.setSystemUiVisibility(vis);
    }

    /**
     * 取消状态栏浅色模式
     */
    public void cancelLightStatusBar(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View view = window.getDecorView();
        if (view == null) {
            return;
        }
        int vis = view.getSystemUiVisibility();
        // Clearing only this bit restores light status bar icons and leaves the other flags
        // untouched.
        vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        view.setSystemUiVisibility(vis);
    }

    public void setData(QuestionDetailModel data) {
        // The first material image, if any, becomes the blurred backdrop with 25 passed to the
        // blur call. Otherwise the logo view derives a colour from the title. If it returns none,
        // the backdrop is left unchanged.
        if (!ListUtil.isEmpty(data.getMaterial())) {
            blurImageView.setImageURIBlur(data.getMaterial().get(0), 25);
        } else {
            ColorData colorData = image.getColor(data.getTitle());
            if (colorData != null) {
                blurImageView.setBackgroundColor(Color.parseColor(colorData.bgColor));
            }
        }
        image.setData(data.getMaterial(), data.getTitle());
        title.setText(data.getTitle());
        content.setText(data.getContent());
        nameView.setNid(data.getNid());
        nameView.setData(data.getNames());
    }

    /**
     * Sets only the top inset; left, right and bottom padding become 0.
     */
    public void setContentPadTop(int top) {
        contentLayout.setPadding(0, top, 0, 0);
    }

    /**
     * Toggles the prompt that invites the first reply when there are no comments.
     */
    public void showEmpty(boolean show) {
        if (show) {
            emptyLayout.setVisibility(VISIBLE);
        } else {
            emptyLayout.setVisibility(GONE);
        }
    }
}
