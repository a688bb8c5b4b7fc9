/*
 * Shows a compact refresh control: an icon followed by a short text label, laid out horizontally
 * and centered, built in code rather than inflated. init creates the icon and then the label,
 * which sets the fields that loading and closeLoading later use. loading spins the icon and
 * switches both to the blue loading look. closeLoading stops the spin and restores the idle gray
 * look.
 */
package com.baidu.newbridge.businesscard.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.R;

public class RefreshView extends BaseLinearView {
    public TextView refreshText;
    public Drawable idleDrawable, loadingDrawable;
    public ImageView iconView;
    public ObjectAnimator rotateAnimator;

    public RefreshView(@NonNull Context context) {
        super(context);
    }

    public RefreshView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    public final void initIcon() {
        iconView = new ImageView(getContext());
        // The icon is 17 dp wide and 14 dp tall, converted to pixels.
        LinearLayout.LayoutParams imgLp = new LayoutParams(ScreenUtil.dip2px(17F), ScreenUtil.dip2px(14F));
        iconView.setLayoutParams(imgLp);
        addView(iconView);
        // Rotates through 0 to 360 degrees every 800 ms at constant speed and restarts forever, so
        // the icon spins until it is cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(800);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimator.setInterpolator(lin);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Both drawables come from the same resource, so each is mutated to get its own state;
        // otherwise the blue color filter here would also tint idleDrawable.
        loadingDrawable = getResources().getDrawable(R.drawable.icon_card_refresh).mutate();
        loadingDrawable.setColorFilter(getResources().getColor(R.color.blue_4e6ef2), PorterDuff.Mode.SRC_ATOP);
        idleDrawable = getResources().getDrawable(R.drawable.icon_card_refresh).mutate();
        iconView.setImageDrawable(idleDrawable);
    }

    public final void initText() {
        refreshText = new TextView(getContext());
        refreshText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        refreshText.setText("更新");
        refreshText.setTextColor(getResources().getColor(R.color.gary_9FA2AA));
        refreshText.setTextSize(12);
        // The 2 dp left padding keeps the label from touching the icon.
        refreshText.setPadding(ScreenUtil.dip2px(2), 0, 0, 0);
        addView(refreshText);
    }

    /**
     * Reverses loading; it calls cancel, not end, so the animation stops without being run to
     * completion.
     */
    public void closeLoading() {
        rotateAnimator.cancel();
        refreshText.setText("更新");
        iconView.setImageDrawable(idleDrawable);
        refreshText.setTextColor(getResources().getColor(R.color.gary_9FA2AA));
    }

    @Override
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Adding the icon before the label puts the icon on the left.
        initIcon();
        initText();
    }

    public void loading() {
        rotateAnimator.start();
        refreshText.setText("正在更新");
        iconView.setImageDrawable(loadingDrawable);
        refreshText.setTextColor(getResources().getColor(R.color.blue_4e6ef2));
    }
}
