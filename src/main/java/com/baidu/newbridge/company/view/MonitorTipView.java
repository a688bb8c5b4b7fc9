package com.baidu.newbridge.company.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.TimeUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 特别关注引导
 */
public class MonitorTipView extends BaseView {

    /**
     * Appended to the id to form a per-id preference key that holds the date the tip was last
     * shown.
     */
    public static final String KEY_MONITOR_TIP = "KEY_MONITOR_TIP";

    public View leftArrow, rightArrow;
    public boolean isCompany = true;
    public String id;

    public MonitorTipView(@NonNull Context context) {
        super(context);
    }

    public MonitorTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.focus_tip_view;
    }

    @Override
    public void init(Context context) {
        leftArrow = findViewById(R.id.arrow_left_v);
        rightArrow = findViewById(R.id.arrow_right_v);
        // Hidden until showTipView decides the tip is due.
        setVisibility(GONE);
    }

    public void showTipView(boolean isCompany, String id, int monitorStatus) {
        this.isCompany = isCompany;
        this.id = id;
        String today = TimeUtils.getCurrentDate();
        String date = PreferencesUtil.getString(id + KEY_MONITOR_TIP, "");
        // Shows at most once per day per id, and only when logged out or when monitorStatus is 0.
        if (!TextUtils.equals(today, date) && (!AccountUtils.getInstance().isLoginVaild() || monitorStatus == 0)) {
            showTipView(today);
        }
    }

    private void showTipView(String date) {
        // The arrow side follows isCompany: left for companies, right otherwise.
        if (isCompany) {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(GONE);
        } else {
            leftArrow.setVisibility(GONE);
            rightArrow.setVisibility(VISIBLE);
        }
        setVisibility(VISIBLE);
        // The date is saved as soon as the tip appears, so it counts as shown for today even if
        // the animation does not finish.
        PreferencesUtil.putString(id + KEY_MONITOR_TIP, date);
        // Moves 20px each way from rest. Six reverse repeats give seven runs of 800ms, about 5.6s,
        // after which onAnimationEnd hides the view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", -20, 0, 20);
        animator.setDuration(800);
        animator.setRepeatCount(6);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
