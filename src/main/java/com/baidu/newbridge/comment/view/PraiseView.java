/*
 * Implements a like button for one comment, showing its like count and selected state from a
 * CommentDetailModel and toggling the like when tapped. Taps do nothing until setRequest supplies
 * a request, and a logged-out user is sent to login first, with the toggle running only if login
 * returns RESULT_OK. Liking swaps the static image for a Lottie animation and opens a celebration
 * dialog whose special variant is rationed per day in preferences. The model is edited in place,
 * so whoever holds it sees the new like state and count.
 */
package com.baidu.newbridge.comment.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.newbridge.comment.dialog.LottieDialog;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.comment.request.ICommentRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class PraiseView extends BaseView {
    /**
     * Preference key whose value has the form "yyyy-MM-dd:n", counting today's showings of the
     * special dialog.
     */
    public static final String KEY_PRAISE_COUNT = "KEY_PRAISE_COUNT";
    public TextView praiseText;
    public ImageView praiseImg;
    public LottieAnimationView lottieAnimationView;
    public View.OnClickListener onPraiseClickListener;
    public CommentDetailModel commentDetailModel;
    public ICommentRequest request;
    public BridgeBaseAdapter adapter;
    /**
     * When false, setPraiseText returns at once, which also skips its clearing of the selected
     * state for counts of zero.
     */
    public boolean showCount = true;

    public PraiseView(@NonNull Context context) {
        super(context);
    }

    public PraiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_prise_layout;
    }

    @Override
    public void init(Context context) {
        lottieAnimationView = findViewById(R.id.prise_anim);
        lottieAnimationView.setImageAssetsFolder("lottie/lottie_praise_images");
        lottieAnimationView.setAnimation("lottie/lottie_praise_data.json");
        lottieAnimationView.setVisibility(View.GONE);
        praiseImg = findViewById(R.id.praise_img);
        praiseText = findViewById(R.id.praise_count_tv);
        setPraiseText(0);
        // Taps are routed through onInitClick, which drops them while no request has been set.
        setOnClickListener(this::onInitClick);
        setClipChildren(false);
        setClipToPadding(false);
    }

    private void onInitClick(View view) {
        if (request == null) {
            return;
        }
        onPraiseClick();
    }

    private void onPraiseLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            praiseRequest();
        }
    }

    /**
     * Turning off clipping on the parent lets the like animation draw outside this view's own
     * bounds.
     */
    private void onPraiseClick() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) parent;
            parentViewGroup.setClipChildren(false);
            parentViewGroup.setClipToPadding(false);
        }
        if (AccountUtils.getInstance().isLoginVaild()) {
            praiseRequest();
        } else {
            //去登录
            ModuleHandler.login(getContext(), null, this::onPraiseLoginResult);
        }
    }

    /**
     * Toggles the like locally and then notifies the server. For example, with likeCount "5" and
     * isUped "0", the display shows 6, praise is sent "0", and the model ends with isUped "1" and
     * likeCount "6".
     */
    private void praiseRequest() {
        if (commentDetailModel == null) {
            return;
        }
        // A missing or unparsable count is treated as 0.
        int count = NumberUtils.parserInt(commentDetailModel.getLikeCount(), 0);
        if (!"1".equals(commentDetailModel.getIsUped())) {
            //未点赞过
            //lottie
            praiseImg.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setProgress(0);
            lottieAnimationView.playAnimation();

            praiseImg.setSelected(true);
            praiseText.setSelected(true);
            setSelected(true);
            count += 1;
            showLottieDialog();
        } else {
            // 取消点赞
            lottieAnimationView.setVisibility(View.GONE);
            praiseImg.setVisibility(View.VISIBLE);

            praiseImg.setSelected(false);
            praiseText.setSelected(false);
            setSelected(false);
            // The count is kept from going below zero.
            if (count > 0) {
                count -= 1;
            }
        }
        // The praise call gets the like state from before the tap, so the flip on the next line
        // must stay after it.
        request.praise(commentDetailModel.getNid(), commentDetailModel.getReplyId(),
                commentDetailModel.getIsUped(), commentDetailModel.getUserId(), null);
        commentDetailModel.setIsUped("1".equals(commentDetailModel.getIsUped()) ? "0" : "1");
        setPraiseText(count);
        commentDetailModel.setLikeCount(String.valueOf(count));
        if (onPraiseClickListener != null) {
            onPraiseClickListener.onClick(this);
        }
    }

    /**
     * A count of zero or less shows the plain label and clears the selected state. Higher counts
     * are passed to getMaxNumStr with 999 as the limit.
     */
    private void setPraiseText(int num) {
        if (!showCount) {
            return;
        }
        if (num <= 0) {
            praiseImg.setSelected(false);
            praiseText.setSelected(false);
            setSelected(false);
            praiseText.setText("赞");
        } else {
            praiseText.setText(NumberUtils.getMaxNumStr(num, 999));
        }
    }

    /**
     * The special variant is possible only when the request is a CommentRequest. With nothing
     * stored, or a date other than today, the count is written as today:1 and the special variant
     * shows. Stored "today:1" becomes "today:2" and still shows it, while "today:2" is kept and
     * the normal dialog shows instead, so at most two special dialogs appear per day.
     */
    private void showLottieDialog() {
        boolean showAidou = false;
        if (request instanceof CommentRequest) {
            showAidou = true;
            String praiseCount = PreferencesUtil.getString(KEY_PRAISE_COUNT, null);
            String time = DateUtil.longToStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
            int count = 1;
            if (praiseCount != null) {
                String[] praiseCountArr = praiseCount.split(":");
                if (StringUtil.isEquals(time, praiseCountArr[0])) {
                    count = NumberUtils.parserInt(praiseCountArr[1]);
                    if (count < 2) {
                        count += 1;
                    } else {
                        showAidou = false;
                    }
                }
                PreferencesUtil.putString(KEY_PRAISE_COUNT, time + ":" + count);
            } else {
                PreferencesUtil.putString(KEY_PRAISE_COUNT, time + ":1");
            }
        }
        LottieDialog lottieDialog = new LottieDialog(getContext());
        if (showAidou) {
            lottieDialog.show("lottie_praise_aidou_data", "lottie_praise_aidou_images");
            // Only the special variant reports a like action to RatingManager when it is
            // dismissed.
            lottieDialog.setOnDismissListener(PraiseView::onLottieDismiss);
        } else {
            lottieDialog.show("lottie_praise_normal_data", "lottie_praise_normal_images");
        }
    }

    /**
     * Static so it can be used as a method reference for the dialog's dismiss listener.
     */
    public static void onLottieDismiss(DialogInterface dialog) {
        RatingManager.getInstance().onAction(RuleAction.ZAN);
    }

    /**
     * Binds a comment to the button. A null model is ignored and keeps the previous binding.
     */
    public void setData(CommentDetailModel commentData) {
        if (commentData == null) {
            return;
        }
        this.commentDetailModel = commentData;
        int praiseNum = NumberUtils.parserInt(commentData.getLikeCount(), 0);
        // This runs before the selection below, so a model with a zero count but isUped "1" still
        // ends up selected.
        setPraiseText(praiseNum);
        if ("1".equals(commentData.getIsUped())) {
            praiseImg.setSelected(true);
            praiseText.setSelected(true);
            setSelected(true);
        } else {
            praiseImg.setSelected(false);
            praiseText.setSelected(false);
            setSelected(false);
        }
        // Any animation left over from an earlier tap is hidden and the static image comes back.
        praiseImg.setVisibility(View.VISIBLE);
        lottieAnimationView.setVisibility(View.GONE);
    }

    public void setRequest(ICommentRequest request, BridgeBaseAdapter adapter) {
        this.request = request;
        this.adapter = adapter;
    }

    public ICommentRequest getRequest() {
        return request;
    }

    public void setImageRes(int imageResId) {
        praiseImg.setImageResource(imageResId);
    }

    /**
     * The image and the animation get the same size, given size plus 6 in dp. For example, a size
     * of 16 gives 22 dp, which is then converted to pixels.
     */
    public void setImageSize(int size) {
        praiseImg.getLayoutParams().width = ScreenUtil.dip2px(size + 6);
        praiseImg.getLayoutParams().height = ScreenUtil.dip2px(size + 6);
        praiseImg.requestLayout();
        lottieAnimationView.getLayoutParams().width = ScreenUtil.dip2px(size + 6);
        lottieAnimationView.getLayoutParams().height = ScreenUtil.dip2px(size + 6);
        lottieAnimationView.requestLayout();
    }

    public void setOnPraiseClickListener(View.OnClickListener listener) {
        this.onPraiseClickListener = listener;
    }

    /**
     * This only changes the text's visibility. Setting it to false before setData leaves the count
     * text as it was, because setPraiseText then skips all updates.
     */
    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
        if (showCount) {
            praiseText.setVisibility(VISIBLE);
        } else {
            praiseText.setVisibility(GONE);
        }
    }
}
