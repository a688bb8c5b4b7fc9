/*
 * A countdown bar that reports a task as finished to the server once 15 seconds have passed, then
 * shows a reward dialog. startTimer either reports at once (sign true) or starts a custom
 * Animation. That animation fills the progress bar and records the remaining time in reTime.
 * Closing the bar early cancels the animation and has the handler send the report after the
 * remaining time. isRequest limits each view to one report, and onDestory cancels any pending
 * animation and delayed message.
 */
package com.baidu.newbridge.company.view.guoyuan;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.webopen.guoyuan.GuoYuanRequest;
import com.baidu.newbridge.webopen.guoyuan.TaskFinishModel;
import com.baidu.xin.aiqicha.R;

public class PopTimerView extends BaseView {
    public Animation animation;
    public ImageView imageView;
    public ProgressBar progressBar;
    public Handler handler;
    /**
     * Both values are in milliseconds; reTime starts at the full 15000 and is updated each frame.
     * For example, at interpolatedTime 0.4, reTime = 0.6 × 15000 = 9000.
     */
    public int allTime = 15 * 1000;
    public int reTime = allTime;
    /**
     * Set true before the request and never reset. The animation end, the delayed message and the
     * sign path therefore produce at most one taskFinish call between them.
     */
    public boolean isRequest;

    public PopTimerView(@NonNull Context context) {
        super(context);
    }

    public PopTimerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PopTimerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_pop_timer_layout;
    }

    @Override
    public void init(Context context) {
        imageView = findViewById(R.id.pop_close);
        progressBar = findViewById(R.id.pop_progress);
        // The max of 100 matches the interpolatedTime × 100 scaling in applyTransformation.
        progressBar.setProgress(0);
        progressBar.setMax(100);
        imageView.setOnClickListener(v -> onCloseClicked(v));
    }

    public void onDestory() {
        if (animation != null) {
            animation.cancel();
        }
        if (handler != null) {
            // Only message 0 is ever sent, from onCloseClicked.
            handler.removeMessages(0);
        }
    }

    public void startTimer(boolean sign, String taskId, String token) {
        // With an empty task id or token, nothing is shown and no request is made.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(token)) {
            return;
        }
        // A true sign reports immediately and gets the fixed "任务完成" title, without showing the
        // timer.
        if (sign) {
            requestFinish(true, token, taskId);
            return;
        }
        // animation is never cleared, so later calls are ignored and the countdown runs at most
        // once per view.
        if (animation != null) {
            return;
        }
        setVisibility(View.VISIBLE);
        animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                progressBar.setProgress((int) (interpolatedTime * 100));
                // This can run on more than one frame at time 1; isRequest absorbs the repeats.
                if (interpolatedTime >= 1) {
                    requestFinish(false, token, taskId);
                }
                reTime = (int) ((1 - interpolatedTime) * allTime);
            }
        };
        animation.setDuration(allTime);
        setAnimation(animation);
        startAnimation(animation);
        // It only acts when onCloseClicked posts message 0. It then sends the report in place of
        // the cancelled animation.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                requestFinish(false, token, taskId);
            }
        };
    }

    /**
     * 关闭按钮
     */
    private void onCloseClicked(View v) {
        // Only while the countdown is running: the animation is cancelled and the report is
        // scheduled for the time it would have ended. For example, closing 6 s in leaves reTime ≈
        // 9000, so the request fires about 9 s later.
        if (animation != null && !animation.hasEnded()) {
            animation.cancel();
            handler.sendEmptyMessageDelayed(0, reTime);
        }
        setVisibility(GONE);
    }

    /**
     * showSelectButton only chooses the dialog title. Only onSuccess is handled, and a null model
     * shows nothing.
     */
    private void requestFinish(final boolean showSelectButton, final String token, final String taskId) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        GuoYuanRequest yuanRequest = new GuoYuanRequest(getContext());
        yuanRequest.taskFinish(getContext(), taskId, token, new NetworkRequestCallBack<TaskFinishModel>() {
            @Override
            public void onSuccess(TaskFinishModel taskFinishModel) {
                if (taskFinishModel != null) {
                    showDialog(showSelectButton, taskFinishModel);
                }
            }
        });

    }

    private void showDialog(boolean showSelectButton, final TaskFinishModel taskFinishModel) {
        final CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View contentView = inflater.inflate(R.layout.dialog_guoyuan_task_finish_layout, null);
        TextView title = contentView.findViewById(R.id.title);
        TextView desc = contentView.findViewById(R.id.desc);
        TextView leftButton = contentView.findViewById(R.id.back);
        TextView rightButton = contentView.findViewById(R.id.btn);
        ImageView close = contentView.findViewById(R.id.close);
        if (showSelectButton) {
            title.setText("任务完成");
        } else {
            title.setText("成功获得" + taskFinishModel.getEarnedScore() + "爱豆");
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("当前爱豆");
        // The total score is coloured red inside the description text.
        builder.append(SpanStringUtils.getString(String.valueOf(taskFinishModel.getTotalScore()), "#F72A0C"));
        builder.append("，继续做任务攒爱豆，兑换京东购物卡、爱奇艺会员卡等好礼");
        desc.setText(builder);
        // An empty btnText keeps the layout's own button text.
        if (!TextUtils.isEmpty(taskFinishModel.getBtnText())) {
            rightButton.setText(taskFinishModel.getBtnText());
        }
        rightButton.setOnClickListener(l -> {
            ClickUtils.openH5(getContext(), BridgeGatewayApi.getB2BHost() + "/m/usercenter/mall", "积分商城");
            dialog.dismiss();
        });
        leftButton.setOnClickListener(l -> {
            try {
                // The intent comes from the server-supplied schema. Clearing the component and
                // selector and adding the browsable category makes it resolve by its action and
                // data only. A parse or launch failure is only logged, and the dialog still
                // closes.
                Intent intent = Intent.parseUri(taskFinishModel.getSchema(), 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                getContext().startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            dialog.dismiss();
        });
        close.setOnClickListener(l -> dialog.dismiss());
        dialog.setHintTitle();
        dialog.setBackground(R.color.trans);
        dialog.setView(contentView);
        dialog.show();
        // The timer bar is hidden once the reward dialog appears.
        setVisibility(GONE);
    }

}
