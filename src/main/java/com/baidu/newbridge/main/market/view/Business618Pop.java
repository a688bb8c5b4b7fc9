/*
 * A floating side widget that builds its own two children in show(): a close icon that hides the
 * whole widget and a promo image that opens Business618Dialog. tryPushInPopView slides it right so
 * most of the image is off screen. tryPushOutPopView schedules a slide back to the shown x through
 * a main-looper Handler. These moves share mPopViewState, mPopViewOX and mPopViewFX, and the shown
 * x is captured during a push-in, so pulling out does nothing until a push-in has happened. show()
 * must run first, since every move returns early while imageView is null.
 */
package com.baidu.newbridge.main.market.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.marketdialog.utils.MarketScreenUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class Business618Pop extends BaseLinearView {
    /**
     * 状态：拉出
     */
    public final static int STATE_PULL_OUT = 0;
    /**
     * 状态：推回
     */
    public final static int STATE_PUSH_IN = 1;

    /**
     * popView隐藏比例
     */
    public float mHidePre = 0.8f;

    /**
     * Width of the promo image in dp; combined with mHidePre it also sets how far a push-in
     * slides.
     */
    public int imageW = 100;
    /**
     * popView显示时距离左边屏幕距离
     */
    public float mPopViewOX;
    /**
     * popView隐藏时距离左边屏幕距离
     */
    public float mPopViewFX;
    /**
     * popView距屏幕右边距离(此距离popView显示时和隐藏时距离右边屏幕的距离)
     */
    public int mPopViewRightMargin;
    /**
     * PopView默认为拉出状态
     */
    public int mPopViewState;

    public ImageView imageView;


    public Business618Pop(@NonNull Context context) {
        super(context);
    }

    public Business618Pop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Business618Pop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.RIGHT);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }


    /**
     * 将popView移动到目标x坐标的动画
     *
     * @param targetX 目标x坐标
     */
    private void doPullAnima(float targetX) {
        // Cancels any running slide so the new one starts from the current position instead of
        // competing with it.
        if (getAnimation() != null) {
            getAnimation().cancel();
        }

        // If the view has no x yet, the computed shown position is used as the starting point.
        final float currentX = getX()==0?getPopViewOx():getX();
        float dx = targetX - currentX;
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                setX(currentX + dx * interpolatedTime);
            }
        };
        // Duration scales with distance, so a full slide between the shown and hidden x takes 300
        // ms; for example, a 120 px move over a 240 px span takes 150 ms.
        animation.setDuration((int) (Math.abs(dx) / (mPopViewFX - mPopViewOX) * 300));
        setAnimation(animation);
        startAnimation(animation);
    }

    /**
     * Any message delivered here pulls the view out. Callers post what 0, which is also the id
     * removed to cancel a pending pull-out.
     */
    public Handler pullOutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            pullOutPopView();
        }
    };

    /**
     * 获取popView显示时距离parentView x轴坐标
     */
    private float getPopViewOx() {
        // Caches the shown x, using getX() once the view is laid out. Otherwise it estimates the
        // value as display width minus layout width and the right margin converted with dip2px.
        if (mPopViewOX == 0) {
            mPopViewOX = getX();
            if (mPopViewOX == 0) {
                int width = getLayoutParams().width + MarketScreenUtils.dip2px(getContext(), mPopViewRightMargin);
                mPopViewOX = MarketScreenUtils.getDisplayWidth(getContext()) - width;
            }
        }
        return mPopViewOX;
    }

    /**
     * 触发将popView推回
     * popView未显示或已推回时不进行任何操作
     */
    public void tryPushInPopView() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (imageView == null) {
            return;
        }
        // Drops a pending delayed pull-out so it cannot undo this push-in.
        pullOutHandler.removeMessages(0);

        if (mPopViewState == STATE_PUSH_IN)
            return;
        else {
            if (mPopViewOX == 0) {
                mPopViewOX = getPopViewOx();
                // The hidden x is the shown x plus the margin plus mHidePre of the image width.
                // With imageW 100 dp on a 3x screen (300 px) and zero margin, the view moves 240
                // px right, hiding 80% of the image.
                mPopViewFX = mPopViewOX + (mPopViewRightMargin + ScreenUtil.dip2px(imageW) * mHidePre);
            }
            mPopViewState = STATE_PUSH_IN;
            doPullAnima(mPopViewFX);
        }
    }

    /**
     * 显示popView
     */
    private void showPopView() {
        setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏popView
     */
    private void hidePopView(View view) {
        setVisibility(View.GONE);
    }

    private void openDialog(View view) {
        final Context context = getContext();
        final Business618Dialog dialog = new Business618Dialog(context);
        dialog.showDialog(context);
        dialog.show();
    }

    /**
     * 触发将popView推出
     * 仅当popView处于推回状态时推出，否则不进行操作
     */
    public void pullOutPopView() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (imageView == null) {
            return;
        }

        if (mPopViewState == STATE_PULL_OUT) {
            return;
        } else {
            // mPopViewOX is captured during a push-in, so without one there is no shown position
            // to return to.
            if (mPopViewOX == 0)
                return;
            mPopViewState = STATE_PULL_OUT;
            doPullAnima(mPopViewOX);
        }
    }

    /**
     * 尝试推出PopView，外部触发该动画
     *
     * @param delayMillis 延时推出时间
     */
    public void tryPushOutPopView(int delayMillis) {
        if (imageView == null) {
            return;
        }

        // Restarts the delay, so repeated calls keep only the latest schedule.
        pullOutHandler.removeMessages(0);
        pullOutHandler.sendEmptyMessageDelayed(0, delayMillis);
    }


    public void show() {
        // imageView is non-null after the first call, so the children are added only once.
        if (imageView == null) {

            imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.icon_close_pop);
            imageView.setPadding(ScreenUtil.dip2px(10),ScreenUtil.dip2px(10),0,ScreenUtil.dip2px(5));
            imageView.setOnClickListener(v -> hidePopView(v));
            addViewInLayout(imageView, getChildCount(), new LinearLayout.LayoutParams(ScreenUtil.dip2px(23), ScreenUtil.dip2px(28)));

            // The field is reassigned to the promo image, so later null checks and moves refer to
            // it rather than to the close icon.
            imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.img_business_pop);
            imageView.setOnClickListener(v -> openDialog(v));
            addViewInLayout(imageView, getChildCount(), new LinearLayout.LayoutParams(ScreenUtil.dip2px(imageW), ScreenUtil.dip2px(96.3f)));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // Read after the children are added. The cast requires the parent to supply
            // MarginLayoutParams, otherwise it throws.
            mPopViewRightMargin = layoutParams.rightMargin;
            requestLayout();
            // Posted so the view becomes visible only after the queued layout request has been
            // handled.
            post(() -> showPopView());
        }
    }
}
