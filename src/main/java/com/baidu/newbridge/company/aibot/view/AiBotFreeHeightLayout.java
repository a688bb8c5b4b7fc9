/*
 * A bottom panel whose height the user changes by dragging, flinging or tapping. It settles on
 * three stops: minHeight (half the real screen height), oriShowHeight (set by the caller) and
 * maxHeight (the screen less the status and navigation bars). Subclasses supply the content layout
 * inflated into addFrameLayout, plus scrollVertically and getSpeechViewShow, which decide when
 * touches on the content resize the panel. Touches come from the min/max toggle, the drag handle
 * and dispatchTouchEvent. All three share lastY, lastRawY and lastTouchTime: onTouchMove follows
 * the finger and the changeViewPosition overloads pick a stop on release.
 */
package com.baidu.newbridge.company.aibot.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.anim.AnimationListener;
import com.baidu.crm.utils.anim.AnimationUtils;
import com.baidu.newbridge.company.aibot.activity.AIBotActivity;
import com.baidu.newbridge.zxing.overlay.ai.view.OnFreeHeightListener;
import com.baidu.xin.aiqicha.R;

public abstract class AiBotFreeHeightLayout extends BaseView {
    public AddFrameLayout addFrameLayout;
    public AiBotViewListener aiBotViewListener;
    /**
     * Raw Y at touch down; unlike lastY it stays fixed for the whole gesture, so it measures the
     * total distance and direction on release.
     */
    public int lastRawY = 0;
    /**
     * Time of touch down; a release less than 200 ms later is treated as a fling.
     */
    public long lastTouchTime;
    /**
     * When set, the first drag makes the measured height the new minHeight.
     */
    public boolean minHeightFirst;
    /**
     * Height measured on the first drag; 0 means not yet captured, and resetHeight returns to it.
     */
    public int oriHeight;
    public int oriShowHeight;
    /**
     * Raw Y of the previous event; onTouchMove resizes by the difference from it and then advances
     * it.
     */
    public int lastY = -1;
    public int maxHeight;
    public int minHeight;
    public View touchBtn;
    public Dialog shengMingDialog = null;
    /**
     * Hold the subclass's scrollVertically(-1) and scrollVertically(1) answers sampled at touch
     * down; they gate resizing from content touches.
     */
    public boolean isScrollViewAtTop;
    public boolean isScrollViewAtBottom;
    public AiBotImageView aiBotImageView;
    public boolean isFullScreen = false;
    /**
     * Cleared at touch down in dispatchTouchEvent and set by any nonzero onAiViewChange, so a slow
     * release snaps only if the height actually moved.
     */
    public boolean isChangeHeight = true;
    /**
     * When true, dispatchTouchEvent passes every event straight through without resizing.
     */
    public boolean isInActivity;
    public OnFreeHeightListener onFreeHeightListener;

    public AiBotFreeHeightLayout(@NonNull Context context) {
        super(context);
    }

    public AiBotFreeHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotFreeHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_aibot_free_height_layout;
    }

    public abstract int getContentLayoutId(Context context);

    @Override
    public void init(Context context) {
        findViewById(R.id.notice).setOnClickListener(this::onShengMingButtonClick);
        findViewById(R.id.close).setOnClickListener(this::onBackButtonClick);
        // A tap on this view toggles min/max, while a move resizes like the drag handle.
        findViewById(R.id.min_max_view).setOnTouchListener(new View.OnTouchListener() {
            int cx;
            int cy;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = (int) event.getRawY();
                        cx = (int) event.getRawX();
                        cy = lastY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onTouchMove(event);
                        break;
                    case MotionEvent.ACTION_UP:
                        int ux = (int) event.getRawY();
                        int uxx = (int) event.getRawX();
                        // Movement over 20 px on either axis cancels the toggle: down at (100,
                        // 500) and up at (110, 530) moves 30 px vertically, so nothing toggles.
                        if (Math.abs(cx - uxx) > 20 || Math.abs(cy - ux) > 20) {
                            return true;
                        }
                        changeMaxOrMin();
                        break;
                }
                return true;
            }
        });
        addFrameLayout = findViewById(R.id.add_frame);
        LayoutInflater.from(context).inflate(getContentLayoutId(context), addFrameLayout);
        touchBtn = findViewById(R.id.free_touch_btn);
        //设置可滑动
        touchBtn.setOnTouchListener(this::onFreeTouchEvent);
        // With a 2400 px screen, minHeight is 1200; with an 80 px status bar and a 120 px
        // navigation bar, maxHeight is 2200.
        final int screenHeight = getScreenHeight();
        minHeight = screenHeight / 2;
        maxHeight = screenHeight - ScreenUtil.getStatusBarHeight(getContext()) - ScreenUtil.getNavigationBarHeight(getContext());
        initImage(context);
        //拦截浮层自身的点击
        setOnClickListener(v -> {
        });
    }

    /**
     * Anything below maxHeight jumps to max, otherwise to min. The reported delta is old minus
     * new, so 1200 to 2200 reports -1000.
     */
    private void changeMaxOrMin() {
        int height = getLayoutParams().height;
        if (getLayoutParams().height < maxHeight) {
            getLayoutParams().height = maxHeight;
        } else {
            getLayoutParams().height = minHeight;
        }
        onAiViewChange(height - getLayoutParams().height);
        requestLayout();
    }

    private void initImage(Context context) {
        aiBotImageView = findViewById(R.id.bg_image);
        // The background is sized to 2.164 times the display width, for example 1080 px wide gives
        // 2337 px.
        int imageHeight = (int) (ScreenUtil.getDisplayWidth(context) * 2.164f);
        aiBotImageView.getLayoutParams().height = imageHeight;
        aiBotImageView.requestLayout();
    }

    public void changeBgViewCorner(boolean isShowCorner) {
        aiBotImageView.setShowCorner(isShowCorner);
        aiBotImageView.invalidate();
        aiBotImageView.requestLayout();
    }

    //更改最大高度
    public void changeMaxHeight() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        int initHeight;
        // Without layout params yet, new MATCH_PARENT params are created and initHeight equals
        // maxHeight, so the reported change is 0.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            initHeight = maxHeight;
        } else {
            initHeight = getLayoutParams().height;
        }

        layoutParams.height = maxHeight;
        setLayoutParams(layoutParams);
        isFullScreen = true;
        onAiViewFullScreen(true);
        onAiViewChange(initHeight - getLayoutParams().height);
    }

    //根据离初始位置与最大高度的距离判断浮层最终停留位置
    public void changeViewPosition() {
        // Snaps by the panel's top edge. With maxHeight 2200 and oriShowHeight 1000, showPointY is
        // 1200 and halfView 500: a top over 1700 goes to min, 600 to 1700 to oriShowHeight, under
        // 600 to max. The listener hears fullScreen right after the animation starts;
        // onAiViewChange is not called here.
        int positionY = getTop();
        int showPointY = maxHeight - oriShowHeight;
        int halfView = oriShowHeight / 2;
        int initHeight = getLayoutParams().height;
        int targetHeight = minHeight;
        if (positionY > showPointY + halfView) {
            targetHeight = minHeight;
            isFullScreen = false;
        } else if (positionY <= showPointY + halfView && positionY >= showPointY / 2) {
            targetHeight = oriShowHeight;
            isFullScreen = false;
        } else if (positionY < showPointY / 2) {
            targetHeight = maxHeight;
            isFullScreen = true;
        } else {
            isFullScreen = false;
        }
        AnimationUtils.heightAnim(this, initHeight, targetHeight, new AnimationListener() {
        });
        onAiViewFullScreen(isFullScreen);
    }

    //根据位移距离判断浮层最终停留位置
    public boolean changeViewPosition(int lastY, int nowY) {
        // The parameters shadow the lastY field; callers pass the down Y (lastRawY) and the
        // release Y.
        int initHeight = getLayoutParams().height;
        boolean isAnim = false;
        int targetHeight = getLayoutParams().height;
        // A finger that rose more than 20 px grows the view one stop: below oriShowHeight to
        // oriShowHeight, otherwise to maxHeight. A finger that fell more than 20 px shrinks one
        // stop. The animation runs even when the target equals the current height; the return
        // value tells whether a snap was chosen.
        if (lastY - nowY > 20) {
            if (initHeight < oriShowHeight) {
                targetHeight = oriShowHeight;
                isFullScreen = false;
                isAnim = true;
            } else if (initHeight < maxHeight) {
                targetHeight = maxHeight;
                isFullScreen = true;
                isAnim = true;
            }
        } else if (lastY - nowY < -20) {
            if (initHeight > oriShowHeight) {
                targetHeight = oriShowHeight;
                isFullScreen = false;
                isAnim = true;
            } else if (initHeight > minHeight) {
                targetHeight = minHeight;
                isFullScreen = false;
                isAnim = true;
            }
        }
        AnimationUtils.heightAnim(this, initHeight, targetHeight, new AnimationListener() {
        });
        onAiViewFullScreen(isFullScreen);
        return isAnim;
    }

    public int getScreenHeight() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        Point p = new Point();
        // getRealSize includes the system bars, while getSize on older versions excludes system
        // decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            defaultDisplay.getRealSize(p);
        } else {
            defaultDisplay.getSize(p);
        }
        return p.y;
    }

    /**
     * True while the height sits between stops, matching none of min, max or oriShowHeight.
     */
    public boolean isDrag() {
        return getLayoutParams().height != minHeight
                && getLayoutParams().height != maxHeight
                && getLayoutParams().height != oriShowHeight;
    }

    public boolean isMinHeight() {
        return getLayoutParams().height == minHeight;
    }

    /**
     * add is old height minus new height, so a positive value means the panel shrank; a zero
     * change leaves isChangeHeight as it was.
     */
    public void onAiViewChange(int add) {
        if(add != 0){
            isChangeHeight = true;
        }
        if (onFreeHeightListener != null) {
            onFreeHeightListener.onChange(add);
        }
    }

    public void onAiViewFullScreen(boolean isFullScreen) {
        if (onFreeHeightListener != null) {
            onFreeHeightListener.fullScreen(isFullScreen, isChangeHeight);
        }
    }

    private void onShengMingButtonClick(View view) {
        showShengMingDialog();
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Inside AIBotActivity the activity handles back; elsewhere the panel slides out, becomes GONE
     * and only then notifies dismiss.
     */
    public void onBackPressed() {
        isFullScreen = false;
        ViewUtils.hideSoftInput(addFrameLayout);
        Context context = getContext();
        if (context instanceof AIBotActivity) {
            AIBotActivity activity = (AIBotActivity) context;
            activity.onBackPressed();
        } else {
            AnimationUtils.showAnim(this, com.baidu.crm.splash.R.anim.bottomdialog_out, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(GONE);
                    if (aiBotViewListener != null) {
                        aiBotViewListener.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void onTouchMove(MotionEvent event) {
        // The first move captures the measured height and pins the layout height to it. The
        // arithmetic below then works on a pixel value rather than a layout constant such as
        // MATCH_PARENT.
        if (oriHeight == 0) {
            oriHeight = getMeasuredHeight();
            getLayoutParams().height = oriHeight;
            if (minHeightFirst) {
                minHeight = oriHeight;
            }
        }
        // Still 0 means the view has not been measured, so the move is ignored.
        if (oriHeight == 0) {
            return;
        }
        // y is positive when the finger moves down. At height 1500 a 40 px upward move gives y =
        // -40 and height 1540, clamped to [minHeight, maxHeight].
        int y = (int) event.getRawY() - lastY;
        if (y == 0) {
            return;
        }
        int initHeight = getLayoutParams().height;
        int height = initHeight - y;
        height = Math.max(height, minHeight);
        height = Math.min(height, maxHeight);
        onAiViewChange(initHeight - height);
        getLayoutParams().height = height;
        requestLayout();
        // Advancing lastY makes each move incremental rather than relative to the touch down.
        lastY = (int) event.getRawY();
    }

    private void onShengMingDialogCloseButtonClick(View view) {
        if (shengMingDialog != null) {
            shengMingDialog.dismiss();
        }
    }

    private void showShengMingDialog() {
        // Returns early while the dialog is showing, so repeated taps do not stack dialogs.
        if (shengMingDialog != null && shengMingDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_bot_sheng_ming, null);
        ((ImageView) view.findViewById(R.id.close_iv)).setOnClickListener(this::onShengMingDialogCloseButtonClick);
        DialogConfig config = new DialogConfig();
        config.setContentView(view);
        config.setTransBg(true);
        shengMingDialog = DialogUtils.createBottomDialog(getContext(), config);
        // Outside taps do not close it; only the close icon dismisses it.
        shengMingDialog.setCanceledOnTouchOutside(false);
        shengMingDialog.show();
    }

    public void resetHeight() {
        int height = getLayoutParams().height;
        // Does nothing until a drag has captured oriHeight and the current height is positive.
        if(height > 0 && oriHeight > 0){
            getLayoutParams().height = oriHeight;
            onAiViewChange(height - getLayoutParams().height);
            requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the speech view shows, or inside an activity, content touches never resize the
        // panel.
        if (isInActivity || getSpeechViewShow()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with isChangeHeight cleared, fresh anchors and a fresh
                // scroll-state sample.
                isChangeHeight = false;
                lastTouchTime = System.currentTimeMillis();
                lastY = (int) ev.getRawY();
                lastRawY = (int) ev.getRawY();
                isScrollViewAtTop = scrollVertically(-1);
                isScrollViewAtBottom = scrollVertically(1);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes 100 px from the down point in an allowed direction, the
                // panel resizes and the event is kept from the content. lastY still holds the down
                // Y, so the first step catches up the whole distance.
                if (isScrollViewAtTop && (ev.getRawY() - lastRawY) > 100) {
                    onTouchMove(ev);
                    return false;
                } else if (isScrollViewAtBottom && (ev.getRawY() - lastRawY) < -100) {
                    onTouchMove(ev);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                //按下与抬起时间小于200毫秒时，按滑动方向切换高度
                if ((System.currentTimeMillis() - lastTouchTime) < 200){
                    if (isScrollViewAtTop && (ev.getRawY() - lastRawY) > 100 && changeViewPosition(lastRawY, (int) ev.getRawY())){
                        return false;
                    } else if (isScrollViewAtBottom && (ev.getRawY() - lastRawY) < -100 && changeViewPosition(lastRawY, (int) ev.getRawY())) {
                        return false;
                    }
                }else if (isChangeHeight) {
                    changeViewPosition();
                    return false;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public abstract boolean getSpeechViewShow();

    /**
     * The drag handle consumes all its events and resizes without the 100 px or scroll-state
     * checks used for content touches.
     */
    private boolean onFreeTouchEvent(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) event.getRawY();
                lastRawY = (int) event.getRawY();
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                //按下与抬起时间小于200毫秒时，按滑动方向切换高度
                if ((System.currentTimeMillis() - lastTouchTime) < 200) {
                    changeViewPosition(lastRawY, (int) event.getRawY());
                } else if ((lastRawY - (int) event.getRawY()) > 20 || ((int) event.getRawY() - lastRawY) > 20) {
                    changeViewPosition();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
        }
        return true;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setMinHeightFirst(boolean minHeightFirst) {
        this.minHeightFirst = minHeightFirst;
    }

    public void setOnFreeHeightListener(OnFreeHeightListener onFreeHeightListener) {
        this.onFreeHeightListener = onFreeHeightListener;
    }

    /**
     * Also applies the value as the current height at once, creating params if none exist, without
     * notifying the listener.
     */
    public void setOriShowHeight(int oriShowHeight) {
        this.oriShowHeight = oriShowHeight;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, oriShowHeight);
        }
        layoutParams.height = oriShowHeight;
        setLayoutParams(layoutParams);
    }

    /**
     * Overrides the value computed in init, so call it after init has run.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setAiBotViewListener(AiBotViewListener aiBotViewListener) {
        this.aiBotViewListener = aiBotViewListener;
    }

    public void setInActivity(boolean inActivity) {
        isInActivity = inActivity;
    }

    /**
     * Called with -1 and 1 at touch down; its answers are kept in isScrollViewAtTop and
     * isScrollViewAtBottom.
     */
    public abstract boolean scrollVertically(int i);

    /**
     * Of these callbacks, this class itself calls only dismiss, after the slide-out animation.
     */
    public interface AiBotViewListener {
        void onGone();

        void show();

        void dismiss();
    }
}
