/*
 * A small rule badge that stays hidden unless the server says to show it, and opens a rule image
 * in a dialog when tapped. init() adds the badge image, hides the view and requests the rule.
 * CommentRuleView$1 feeds the reply into setData, which shows the view only for a non-null model
 * with non-empty content and isShow equal to 1. A tap calls showDialog, which builds a centered
 * dialog once, loads the content as an image through CommentRuleView$2, and reuses that dialog on
 * later taps.
 */
package com.baidu.newbridge.comment.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.model.CommentRuleModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.xin.aiqicha.R;

public class CommentRuleView extends BaseView {
    /**
     * Null until the request succeeds. showDialog reads it only after a click, and a GONE view
     * takes no clicks, so it is set there.
     */
    public CommentRuleModel commentRuleModel;
    /**
     * Built on the first tap and kept, so the image loads only once.
     */
    public CustomAlertDialog dialog;

    public CommentRuleView(@NonNull Context context) {
        super(context);
    }

    public CommentRuleView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public CommentRuleView(@NonNull Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
    }

    private void closeDialog(View view) {
        this.dialog.dismiss();
    }

    private void handleRuleClick(View view) {
        showDialog();
    }

    private void setData(CommentRuleModel commentRuleModel) {
        this.commentRuleModel = commentRuleModel;
        // All three checks must pass; isShow 0 hides the view even when content is present.
        if (commentRuleModel != null && !TextUtils.isEmpty(commentRuleModel.getContent()) && commentRuleModel.getIsShow() == 1) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void showDialog() {
        CustomAlertDialog customAlertDialog = this.dialog;
        if (customAlertDialog != null) {
            customAlertDialog.show();
            return;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comment_rule, null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout);
        // For example, a 1080 px display gives width 874 (874.8 truncated) and height 1398 (874 *
        // 1.6 = 1398.4).
        int displayWidth = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.81f);
        linearLayout.getLayoutParams().width = displayWidth;
        linearLayout.getLayoutParams().height = (int) (displayWidth * 1.6f);
        inflate.findViewById(R.id.close).setOnClickListener(view -> closeDialog(view));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.content);
        // Loads asynchronously; the listener scales the bitmap and sets it on imageView from the
        // main thread.
        FrescoUtils.loadBitmap(getContext(), this.commentRuleModel.getContent(), new CommentRuleView$2(this, imageView));
        CustomAlertDialog customAlertDialog2 = new CustomAlertDialog(getContext());
        this.dialog = customAlertDialog2;
        customAlertDialog2.setView(inflate);
        this.dialog.setHintTitle();
        this.dialog.setGravity(Gravity.CENTER);
        this.dialog.setBackground(R.color.bridge_transparent);
        this.dialog.show();
    }

    public static void deliverData(CommentRuleView view, CommentRuleModel model) {
        view.setData(model);
    }

    @Override
    public int getLayoutId(Context context) {
        // No layout id; init builds the only child in code.
        return 0;
    }

    @Override
    public void init(Context context) {
        // Starts hidden until setData accepts a model.
        setVisibility(View.GONE);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.icon_comment_rule);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.dip2px(80.0f), ScreenUtil.dip2px(26.6f)));
        addView(imageView);
        setOnClickListener(view -> handleRuleClick(view));
        // Each init issues one request; its result reaches setData or hides the view via
        // CommentRuleView$1.
        new CommentRequest(context).requestRule(new CommentRuleView$1(this));
    }
}
