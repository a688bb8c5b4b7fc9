package com.baidu.crm.customui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 开关按钮。点击时先回调OnTouchClickListener，再切换状态（只由外部控制或不可用时不切换）；
 * 状态变化时回调OnCheckedChangeListener，包括setChecked引起的变化。
 */
public class SwitchButton extends View implements View.OnClickListener {

    private static final int COLOR_ON = Color.parseColor("#2972FA");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private boolean checked;
    /**
     * 切换时是否有动画
     */
    private boolean enableEffect = true;
    /**
     * true时点击不改变状态，只能由setChecked改变
     */
    private boolean onlyOutControl;
    /**
     * false时点击不改变状态
     */
    private boolean switchEnable = true;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnTouchClickListener onTouchClickListener;

    /**
     * 滑块位置，0为关，1为开
     */
    private float thumbFraction;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public SwitchButton(@NonNull Context context) {
        this(context, null);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onTouchClickListener != null) {
            onTouchClickListener.onClick();
        }
        if (onlyOutControl || !switchEnable) {
            return;
        }
        setChecked(!checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        moveThumb();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    private void moveThumb() {
        float target = checked ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        if (!enableEffect) {
            thumbFraction = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(thumbFraction, target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            thumbFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setEnableEffect(boolean enableEffect) {
        this.enableEffect = enableEffect;
    }

    public void setOnlyOutControl(boolean onlyOutControl) {
        this.onlyOutControl = onlyOutControl;
    }

    public void setSwitchEnable(boolean switchEnable) {
        this.switchEnable = switchEnable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnTouchClickListener(OnTouchClickListener onTouchClickListener) {
        this.onTouchClickListener = onTouchClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setColor(thumbFraction > 0.5f ? COLOR_ON : COLOR_OFF);
        rectF.set(0, 0, w, h);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        float padding = h / 13f;
        float thumbRadius = radius - padding;
        float cx = radius + (w - 2 * radius) * thumbFraction;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public interface OnTouchClickListener {
        void onClick();
    }
}
