/*
 * A draggable bottom sheet that hosts an embedded mini-app page above a dimming mask view,
 * positioned by changing its own FrameLayout top margin. onInterceptTouchEvent classifies where a
 * gesture began (title bar, left edge or content) and decides whether to take it. onTouchEvent
 * then drags the sheet through move, and on release animToPosition either snaps with playAnim or
 * closes with animAndFinish. Every position change runs the same chain that updates mask alpha,
 * menu alpha, line alpha, action bar margin, outline and the height callback. When an animation
 * ends, syncStatus records half, full or close and notifies the host, the lifecycle callback and
 * the frame container.
 */
package com.baidu.swan.apps.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.api.callbacks.SwanLifecycleCallback;
import com.baidu.swan.api.interfaces.ISwanHalfScreenViewApp;
import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.core.turbo.SwanAppCoreRuntime;
import com.baidu.swan.apps.display.SwanDisplayChangeEvent;
import com.baidu.swan.apps.embed.model.SwanAppRuntimeConfig;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.framework.SwanFrameConfig;
import com.baidu.swan.apps.framework.apps.INightModeChanged;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.process.messaging.SwanAppMessenger;
import com.baidu.swan.apps.process.messaging.SwanMsgCooker;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.config.WindowConfig;
import com.baidu.swan.apps.skin.SwanAppSkinDecorator;
import com.baidu.swan.apps.system.vibrate.utils.SwanAppVibrateManager;
import com.baidu.swan.apps.ui.R;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.view.Immersion.SwanAppImmersionHelper;
import com.baidu.swan.menu.MenuCubicBezierInterpolator;
import com.baidu.swan.utils.SwanAppFoldScreenAdaptUtils;
import com.baidu.swan.utils.SwanAppPadUtils;

/**
 * Tracks two string states: mMode, which is fixed half ("1") or half-to-full ("2") and comes from
 * the runtime config, and mStatus, which starts as open, becomes half once the enter animation
 * ends, and afterwards moves between half and full or goes to close on destroy.
 */
public class SwanAppHalfScreenView extends SwanAppEmbedWrapperView implements INightModeChanged {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanAppHalfScreenView";
    public static final String SWAN_DISABLE_HALF_SCREEN_GESTURE_SWITCH =
            "swan_disable_half_screen_gesture";
    /**
     * Scales the default half-screen top margin from the screen width, not the height: margin =
     * status bar height + (int)(RATIO × width). For example, a width of 1080 and a status bar of
     * 80 give 80 + 553 = 633.
     */
    public static final float RATIO = 0.5128205f;
    /**
     * Read once when the class loads. When true, checkGestureResponseArea turns off content-area
     * dragging for every instance.
     */
    public static final boolean IS_DISABLE_HALF_SCREEN_UP_OR_DOWN_GESTURE =
            SwanAppRuntime.getSwanAppAbTestRuntime()
                    .getSwitch(SWAN_DISABLE_HALF_SCREEN_GESTURE_SWITCH, false);
    /**
     * Raw pixel width of the left strip in which a down event starts an edge-swipe gesture. It is
     * compared against the view-local x.
     */
    public static final int SLIDE_SLOP = 20;
    /**
     * Minimum pixel movement before interception is decided or a drag step is applied. Smaller
     * movements are held back until they add up past this value.
     */
    public static final int TOUCH_SLOP = 8;
    /**
     * The top margin that counts as full screen. playAnimToFullScreen animates to it, and
     * syncStatusByPosition maps it to the full status.
     */
    public static final int TOP_FULL_MARGIN = 0;
    public static final int ACTION_BAR_TOP_MARGIN =
            SwanAppUIUtils.dp2px(7f);
    public static final int STATUS_BAR_HEIGHT = SwanAppUIUtils.getStatusBarHeight();
    public static final float RADIUS = SwanAppUIUtils.dp2pxf(18f);
    /**
     * Compared against velocities computed in pixels per second (computeCurrentVelocity(1000)). A
     * release faster than this closes the sheet.
     */
    public static final float VELOCITY_SLOP = SwanAppUIUtils.dp2px(3500f);
    /**
     * Fixed container height used when the runtime config's halfModeStyle is "1".
     */
    public static final int HALF_HEIGHT_LOWER = SwanAppUIUtils.dp2px(261f);

    public static final int ANIM_ENTER_DURATION = 240;
    public static final int ANIM_RESET_DURATION = 160;
    public static final int ANIM_EXIT_DURATION = 160;
    /**
     * Longer than the 160 ms exit slide, so the lifecycle callback's onScreenClosed runs only
     * after the sheet has moved off screen.
     */
    public static final int FINISH_DURATION = 300;

    public static final String ALPHA = "alpha";

    public static final String MODE_FIX_HALF = "1";
    public static final String MODE_HALF_TO_FULL = "2";

    public static final String STATUS_OPEN = "open";
    public static final String STATUS_HALF_SCREEN = "half";
    public static final String STATUS_FULL_SCREEN = "full";
    public static final String STATUS_CLOSE = "close";

    /**
     * Obtained on attach and recycled on detach. Every touch event is fed to it so that
     * animToPosition can measure release velocity.
     */
    public VelocityTracker mVelocityTracker;

    /**
     * Mirrors the outline currently installed. It starts false so that the constructor's
     * setRoundRectOutline(true) actually installs the rounded provider.
     */
    public boolean mRoundRectOutline;
    /**
     * -1 means "no reference yet". These are reset on up or cancel and seeded by the next down or
     * first move in onTouchEvent.
     */
    public float mLastY = -1;
    public float mLastX = -1;
    /**
     * Reference point for the interception check. It is set on down and moved forward each time a
     * qualifying move is evaluated.
     */
    public float mLastMotionY;
    public float mLastMotionX;
    /**
     * Per-area permissions set by checkGestureResponseArea. The title-bar flag is never changed in
     * this class, so title-bar drags stay enabled.
     */
    public boolean mHandleTitleBarAreaGesture = true;
    public boolean mHandleContentAreaGesture = true;
    public boolean mHandleLeftEdgeGesture = true;
    /**
     * Set on each down by onInterceptTouchEvent. Exactly one of the three is true for any gesture.
     */
    public boolean mTouchEventBeginTopArea;
    public boolean mTouchEventBeginContentArea;
    public boolean mTouchEventBeginLeftEdge;

    public String mMode = MODE_FIX_HALF;
    public String mStatus = STATUS_OPEN;
    public SwanAppActionBar mTopActionBar;
    public SwanAppSkinDecorator mSkinDecorator = null;
    /**
     * The action bar's own alpha, captured when the bar is fetched. setMenuBtnAlpha scales the
     * right menu's alpha relative to this value, and a new down restores it.
     */
    public float mTopActionAlpha = 1.0f;
    /* -----------作为Container的属性----------- */
    public int mTopHalfMargin; // 半屏高度触发的margin
    public int mMateXScreenWidth; // 展开态Pad或者小尺寸PAD展开态全面屏的宽度
    public int mScreenWidth = SwanAppUIUtils.getDisplayWidth(AppRuntime.getAppContext());
    /**
     * Screen height used as the bottom bound: the top margin at which the sheet is fully hidden
     * and the destination that means "close".
     */
    public int mScreenHeight;
    /**
     * Visible height of the sheet at the half position, always kept equal to mScreenHeight -
     * mTopHalfMargin by every code path that sets the two.
     */
    public int mContainerHeight;
    /**
     * Action bar top margin used in half state: ACTION_BAR_TOP_MARGIN in half-to-full mode and 0
     * otherwise (set in setRuntimeConfig).
     */
    public int mHalfScreenActionBarTopMargin;
    // 背景相关
    public float mUiMaskAlphaHalf = 0.5f;
    /**
     * Mask alpha at the fully expanded position. setMaskAlpha interpolates between
     * mUiMaskAlphaHalf and this value above the half position.
     */
    public float mUiMaskAlphaFull = 0.5f;
    public View mMaskView;
    public ShadowRoundRectView mLineView;
    /**
     * When this equals "1", tapping the mask does nothing; any other value lets a tap close the
     * sheet.
     */
    public String mDisableCloseByMask;

    /* -----------全屏化管控----------- */
    public ISwanHalfScreenViewApp.LifecycleCallback mLifecycleCallback;
    public ISwanHalfScreenViewApp.ViewChangeCallback mViewChangeCallback;
    public Activity mActivity;
    public SwanDisplayChangeEvent mDisplayChangeEvent;
    /**
     * Tri-state for the current gesture: null means not yet decided, true means this view has
     * taken it, false means it was refused. It is cleared on each down.
     */
    public Boolean mHandledTouchEvent;
    /**
     * Height reported to the view-change callback. It starts as container height + 30dp and is
     * replaced with the measured height after the first layout pass in setDefaultLayoutParams.
     */
    public int mHalfHeight;
    public boolean isEnablePullDownRefreshFromPageJson = false;
    /**
     * When true, a downward drag or fling in half state never closes the sheet; it is refused at
     * interception or snapped back to the half position.
     */
    public boolean mDisableDownScrollGestureCloseHalfApp = false;

    public SwanAppHalfScreenView(Context context) {
        this(context, null);
    }

    public SwanAppHalfScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwanAppHalfScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Initial metrics come from the controller's screen size. They are recomputed from the
        // activity in initContainerMetrics when the view is attached.
        mScreenHeight = (int) SwanAppController.getInstance()
                .getCurScreenSize().second;
        mMateXScreenWidth = SwanAppFoldScreenAdaptUtils.getFitWidth(mScreenWidth, mScreenHeight);
        // 底部弹窗初始化半屏高度
        mTopHalfMargin = STATUS_BAR_HEIGHT + (int)
                (RATIO * ((SwanAppFoldScreenAdaptUtils.isFoldableDevice() ||
                        (SwanAppRuntime.getPadDeviceRuntime().isFitPad() &&
                                SwanAppPadUtils.INSTANCE.isPadDevice())) ? mMateXScreenWidth : mScreenWidth));
        mContainerHeight = mScreenHeight - mTopHalfMargin;
        // Together with clipping, this gives the sheet rounded corners of RADIUS. setViewOutline
        // later switches to square corners when the sheet reaches the very top.
        setRoundRectOutline(true);
        setClipToOutline(true);
        // The half-screen default height is the container height plus 30dp, matching the value
        // recomputed elsewhere.
        mHalfHeight = mContainerHeight + SwanAppUIUtils.dp2px(30);
    }

    /**
     * 设置手势生效的区域
     *
     * @param windowConfig 页面级配置
     */
    public void checkGestureResponseArea(@NonNull WindowConfig windowConfig) {
        // Called with a page's window config. It decides which gesture areas respond and whether a
        // downward gesture may close the sheet.
        isEnablePullDownRefreshFromPageJson = windowConfig.enablePullRefresh;
        boolean hasDisableGestureCloseScope = false;
        boolean disableCloseByEdgeGesture = windowConfig.disableEmbeddedEdgePopGesture;
        boolean disableCloseByDownGesture = windowConfig.disableEmbeddedPortraitCloseGesture;
        boolean disableContentAreaGesture = windowConfig.disableEmbeddedPullGesture;
        // Once turned off, content-area dragging is never turned back on within this class, even
        // for a later page that allows it.
        if (IS_DISABLE_HALF_SCREEN_UP_OR_DOWN_GESTURE || disableContentAreaGesture) {
            mHandleContentAreaGesture = false;
        }
        // The scope cache is read only when at least one close-disabling flag is set. Otherwise
        // edge handling becomes true and down-close disabling becomes false.
        if (disableCloseByEdgeGesture || disableCloseByDownGesture) {
            hasDisableGestureCloseScope = Swan.get().getApp().getSetting().checkAuthorizeFromLocalCache(
                    "scope_disable_embedded_gesture_close");
        }
        // The edge swipe stays enabled unless the app holds the scope and the page disables edge
        // closing. For example, a page that disables edge closing without the scope keeps the edge
        // swipe.
        mHandleLeftEdgeGesture = !(hasDisableGestureCloseScope && disableCloseByEdgeGesture);
        mDisableDownScrollGestureCloseHalfApp = hasDisableGestureCloseScope && disableCloseByDownGesture;
        if (DEBUG) {
            Log.i(TAG, "禁止侧滑或下滑手势关闭权限:" + hasDisableGestureCloseScope + "，"
                    + "禁止侧滑手势关闭:" + disableCloseByEdgeGesture + "，"
                    + "禁止下滑手势关闭:" + disableCloseByDownGesture);
        }
    }

    /**
     * Each attach gets a fresh velocity tracker and immediately plays the enter slide. That slide
     * reads the activity and runtime config that initView and setRuntimeConfig stored.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mVelocityTracker = VelocityTracker.obtain();
        playEnterAnim();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public boolean isFixHalfMode() {
        return TextUtils.equals(mMode, MODE_FIX_HALF);
    }

    public boolean isFullScreen() {
        return TextUtils.equals(mStatus, STATUS_FULL_SCREEN);
    }

    /**
     * Receives the gesture either directly, when no child took the down, or after
     * onInterceptTouchEvent returned true. Moves become drag steps via move, and up or cancel
     * snaps via animToPosition.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(event);
        }

        float y = event.getRawY();
        float x = event.getRawX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                mLastX = x;
                // Returning true on down only when the starting area is enabled claims the rest of
                // the stream. Otherwise later events do not reach this view.
                handled = (mHandleContentAreaGesture && mTouchEventBeginContentArea)
                        || (mHandleTitleBarAreaGesture && mTouchEventBeginTopArea)
                        || (mHandleLeftEdgeGesture && mTouchEventBeginLeftEdge);
                break;
            case MotionEvent.ACTION_MOVE:
                if ((mHandleContentAreaGesture && mTouchEventBeginContentArea)
                        || (mHandleTitleBarAreaGesture && mTouchEventBeginTopArea)) {
                    handled = true;
                    // If the gesture was taken over by interception, this view never saw the down.
                    // mLastY is then still -1 from the previous release, and the first move only
                    // seeds it.
                    if (mLastY == -1) {
                        mLastY = y;
                    }
                    // Movement accumulates against the last applied position until it exceeds
                    // TOUCH_SLOP. It is then applied in one step, so small jitters never move the
                    // sheet.
                    float diff = y - mLastY;
                    if (Math.abs(diff) > TOUCH_SLOP) {
                        mLastY = y;
                        move(diff);
                    }
                }
                if (mHandleLeftEdgeGesture && mTouchEventBeginLeftEdge) {
                    handled = true;
                    if (mLastX == -1) {
                        mLastX = x;
                    }
                    // Converts horizontal travel to a vertical margin change in proportion to
                    // container height over screen width. For example, a 108 px rightward swipe
                    // with width 1080 and container 1000 moves the sheet down by 100 px.
                    float diff = (x - mLastX) / (float) mScreenWidth * (float) mContainerHeight;
                    if (Math.abs(diff) > TOUCH_SLOP) {
                        mLastX = x;
                        move(diff);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both fields reset to the -1 sentinel so the next intercepted gesture reseeds
                // them. animToPosition then decides between snapping and closing.
                handled = true;
                mLastY = -1;
                mLastX = -1;
                animToPosition();
                break;
            default:
                break;
        }

        if (DEBUG) {
            Log.e(TAG, "onTouchEvent handled:" + handled);
        }

        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Multi-touch gestures are always left to the children.
        if (ev.getPointerCount() > 1) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getRawY();
                mLastMotionX = ev.getRawX();
                mHandledTouchEvent = null;
                // The title area is the status bar plus the standard action bar height. Touches at
                // or above this y-coordinate count as title-bar gestures.
                float topAreaHeight = SwanAppUIUtils.getCustomStatusBarHeight() +
                        SwanAppRuntime.getAppContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.aiapps_normal_base_action_bar_height);
                mTouchEventBeginTopArea = ev.getY() <= topAreaHeight;
                // The edge zone excludes the title area, so the three start areas never overlap.
                mTouchEventBeginLeftEdge = ev.getX() <= SLIDE_SLOP && ev.getY() > topAreaHeight;
                mTouchEventBeginContentArea = !mTouchEventBeginTopArea && !mTouchEventBeginLeftEdge;
                // Restores the right menu alpha left over from the previous drag. Dropping the
                // cached bar makes setMenuBtnAlpha fetch the current top page's bar next time.
                if (mTopActionBar != null) {
                    mTopActionBar.setRightMenuAlpha(mTopActionAlpha);
                    mTopActionBar = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 下滑手势的滑动清除以及区域判断
                if (!mHandleContentAreaGesture && !mHandleTitleBarAreaGesture && !mHandleLeftEdgeGesture) {
                    return false;
                }
                float yDiff = ev.getRawY() - mLastMotionY;
                float yDiffAbs = Math.abs(yDiff);

                float xDiffAbs = Math.abs(ev.getRawX() - mLastMotionX);
                boolean isScrollUp = yDiff < 0;
                if (DEBUG) {
                    Log.e(TAG, "mStatus is " + mStatus + ",isScrollUp : " + isScrollUp);
                }
                // In half state with down-closing disabled, any downward move is refused here,
                // before the area checks.
                if (mDisableDownScrollGestureCloseHalfApp && TextUtils.equals(mStatus, STATUS_HALF_SCREEN)
                        && !isScrollUp) {
                    return false;
                }
                // Vertical interception needs vertical travel larger than horizontal travel and
                // larger than TOUCH_SLOP. It also needs either a title-bar start or a content-area
                // start. When the page enables pull-down refresh, only upward content moves
                // qualify.
                if ((((mHandleContentAreaGesture && mTouchEventBeginContentArea)
                        && (!isEnablePullDownRefreshFromPageJson || isScrollUp))
                        || (mHandleTitleBarAreaGesture && mTouchEventBeginTopArea))
                        && xDiffAbs < yDiffAbs
                        && yDiffAbs > TOUCH_SLOP) {
                    mLastMotionY = ev.getRawY();
                    mLastMotionX = ev.getRawX();

                    // Re-evaluated on every qualifying move. Once it returns true, returning true
                    // below makes the parent take the stream from the children.
                    mHandledTouchEvent = canInterceptY(ev, isScrollUp);
                    if (mHandledTouchEvent) {
                        // Snapshots the display state before the change, so that sendJsEvent can
                        // report old and new states after the snap finishes.
                        mDisplayChangeEvent = SwanDisplayChangeEvent.buildDisplayChangeEvent();
                        if (isScrollUp) {
                            SwanAppVibrateManager.getInstance().vibrateShort();
                        }
                    }
                    if (DEBUG) {
                        Log.e(TAG, "onInterceptTouchEvent mHandledTouchEvent:" + mHandledTouchEvent);
                    }
                }
                if (mHandleLeftEdgeGesture && mTouchEventBeginLeftEdge && xDiffAbs > yDiffAbs
                        && xDiffAbs > TOUCH_SLOP) {
                    mLastMotionY = ev.getRawY();
                    mLastMotionX = ev.getRawX();
                    // A null result leaves the gesture undecided, so later moves are checked
                    // again.
                    mHandledTouchEvent = canInterceptX(ev);
                    if (mHandledTouchEvent != null && mHandledTouchEvent) {
                        mDisplayChangeEvent = SwanDisplayChangeEvent.buildDisplayChangeEvent();
                    }
                    if (DEBUG) {
                        Log.e(TAG, "onInterceptTouchEvent mHandledTouchEvent:" + mHandledTouchEvent);
                    }
                }
                break;
            default:
                break;
        }

        // Treats the undecided null state as "not intercepted".
        return mHandledTouchEvent != null && mHandledTouchEvent;
    }

    /**
     * 外部初始化
     * @param activity 传入的activity
     * @param maskView MaskView
     */
    public void initView(@NonNull Activity activity, @NonNull View maskView) {
        // The line view and embed view are looked up by id among this view's children, so this
        // must run after the layout is inflated.
        mActivity = activity;

        initMaskView(maskView);
        initLineView();
        initEmbedView();
    }

    /**
     * 外部根据当前主题设置容器状态
     */
    public void onNightModeCoverChanged(boolean isNightMode, boolean isSendNightModeMsg) {
        // Returns without effect after onDestroy has cleared the activity.
        if (mActivity == null) {
            return;
        }

        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }

        if (mSkinDecorator == null) {
            mSkinDecorator = new SwanAppSkinDecorator();
        }
        // The navigation bar is set to white before the night cover is added to or removed from
        // the decor view.
        window.setNavigationBarColor(Color.WHITE);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        if (isNightMode) {
            mSkinDecorator.decorateNightModeCover(decorView);
        } else {
            mSkinDecorator.removeNightModeCover(decorView);
        }

        if (isSendNightModeMsg) {
            // Forwards the change to the service side only when the caller asks for it.
            SwanAppMessenger.get().send(new SwanMsgCooker(5).addServiceTarget());
        }
    }

    /**
     * Decides whether an edge swipe may take the gesture. It returns true when an error page is
     * shown and false when more than one page is stacked or there is no frame container. It
     * returns true when the top page is not an app fragment, and false when that fragment is not
     * user-visible. Otherwise the webview manager's checks give true, or null to leave the
     * decision open.
     */
    private Boolean canInterceptX(MotionEvent ev) {
        if (mSwanAppEmbedView.isErrorPageShow()) {
            return true;
        }

        boolean canIntercept = false;
        boolean isStackCanBack = false;
        ISwanFrameContainer frameContainer = Swan.get().getSwanFrameContainer();
        ISwanPageManager swanPageManager = null;
        SwanAppBaseFragment fragment = null;
        if (frameContainer != null) {
            swanPageManager = frameContainer.getSwanPageManager();
            if (swanPageManager != null) {
                // True only when the page manager holds at most one fragment. With deeper stacks
                // the edge swipe is left to page navigation.
                isStackCanBack = swanPageManager.getFragmentCount() <= 1;

                fragment = swanPageManager.getTopFragment();
            }
        }

        if (!isStackCanBack) {
            canIntercept = false;
        } else if (!(fragment instanceof SwanAppFragment)) {
            canIntercept = true;
        } else {
            SwanAppFragment appFragment = (SwanAppFragment) fragment;
            if (!appFragment.getPageContainer().getUserVisibleHint()) {
                // swan app fragment in backstack
                canIntercept = false;
            } else {
                ISwanAppSlaveManager slaveManager = appFragment.getCurrentWebViewManager();
                boolean isCanIgnoreGestureEvent = slaveManager != null && slaveManager.isT7WebView()
                        && slaveManager.isSlidable(ev);
                boolean isT7WebView = slaveManager != null && !slaveManager.isT7WebView();
                if (isCanIgnoreGestureEvent || isT7WebView) {
                    canIntercept = true;
                } else {
                    return null;
                }
            }
        }

        return canIntercept;
    }

    /**
     * Decides vertical interception. Upward moves are refused in fixed-half mode and in full
     * state, and are taken otherwise. Downward moves are taken inside the title area, and
     * elsewhere only when the top fragment reports it does not handle this vertical scroll.
     */
    private boolean canInterceptY(MotionEvent ev, boolean isScrollUp) {

        if (TextUtils.equals(mMode, MODE_FIX_HALF) && isScrollUp) {
            return false;
        }
        if (TextUtils.equals(mStatus, STATUS_FULL_SCREEN) && isScrollUp) {
            return false;
        }
        if (isScrollUp) {
            return true;
        }
        float topAreaHeight = SwanAppUIUtils.getCustomStatusBarHeight() +
                SwanAppRuntime.getAppContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.aiapps_normal_base_action_bar_height);
        if (ev.getY() < topAreaHeight) {
            return true;
        }
        // No page manager or top fragment means the downward move is not taken.
        ISwanPageManager swanPageManager = SwanAppController.getInstance().getSwanPageManager();
        if (swanPageManager == null) {
            return false;
        }

        SwanAppBaseFragment fragment = swanPageManager.getTopFragment();
        if (fragment == null) {
            return false;
        }

        return !fragment.isHandleScrollYEvent(ev, isScrollUp);
    }

    /**
     * Applies a drag step to the top margin after clamping. It then runs the shared visual chain
     * so that mask, menu, line, action bar and outline all follow the new position.
     */
    private void move(float diffY) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // Example: in fixed-half mode with a half margin of 633, a margin of 640 and a step of -20
        // give 620. That is clamped back to 633, so the sheet does not move.
        int currentTop = (int) normalizeMargin(params.topMargin + diffY);
        // 位置未变化时不更新
        if (currentTop == params.topMargin) {
            return;
        }
        params.topMargin = currentTop;

        // Below the half position the height is frozen, so the sheet slides down rather than
        // shrinking. At or above it, MATCH_PARENT lets the sheet fill from the margin to the
        // bottom.
        if (params.topMargin > mTopHalfMargin) {
            // Any non-positive height (MATCH_PARENT or WRAP_CONTENT) is replaced, using the
            // measured height when available.
            if (params.height <= 0) {
                // 半屏默认高度为 传入容器高度 + 30dp
                params.height = getHeight() > 0 ? getHeight()
                        : mHalfHeight;
                if (DEBUG) {
                    Log.i(TAG, "getHeight=" + getHeight());
                }
            }
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        setLayoutParams(params);
        // 过渡函数
        setMaskAlpha(params.topMargin);
        setMenuBtnAlpha(params.topMargin);
        setLineViewAlpha(params.topMargin);
        setActionBarTopMargin(params.topMargin);
        setViewOutline(params.topMargin);
        if (mViewChangeCallback != null) {
            // Reports the half height and the visible height, which is screen height minus margin.
            mViewChangeCallback.onHeightDrag(mHalfHeight, calculateScreenViewHeight(mScreenHeight, params.topMargin));
        }
    }

    /**
     * Clamps a margin to 0 through the screen height. In fixed-half mode the lower bound is
     * mTopHalfMargin, so the sheet can only be dragged down from half.
     */
    private float normalizeMargin(float rawMargin) {
        float normalizedMargin = rawMargin;
        if (normalizedMargin < 0) {
            normalizedMargin = 0;
        }
        if (normalizedMargin > mScreenHeight) {
            normalizedMargin = mScreenHeight;
        }
        if (TextUtils.equals(mMode, MODE_FIX_HALF)) {
            if (normalizedMargin < mTopHalfMargin) {
                normalizedMargin = mTopHalfMargin;
            }
        } else if (TextUtils.equals(mMode, MODE_HALF_TO_FULL)) {
            TextUtils.equals(mStatus, STATUS_FULL_SCREEN);
        }

        return normalizedMargin;
    }

    private void playEnterAnim() {
        // Metrics are recomputed from the current activity first, then the runtime config's custom
        // height or style overrides them. Reversing the order would discard the config.
        initContainerMetrics();
        setContainerHeight(mAppRuntimeConfig);
        // 弹出动画
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setInterpolator(getBezierInterpolator());
        anim.setDuration(ANIM_ENTER_DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mViewChangeCallback != null) {
                    mViewChangeCallback.onHeightAnimation(new ISwanHalfScreenViewApp.AnimationEvent(mHalfHeight, 0,
                            mHalfHeight, ANIM_ENTER_DURATION, 0));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Moves the status from open to half without a JavaScript display-change event.
                syncStatus(STATUS_HALF_SCREEN, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(anim);
        // The mask fades from 0 to the half alpha alongside the slide, over the same duration.
        if (mMaskView != null) {
            //透明度动画
            ObjectAnimator animator = ObjectAnimator.ofFloat(mMaskView,
                    ALPHA, 0, mUiMaskAlphaHalf);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(ANIM_ENTER_DURATION);
            animator.start();
        }
    }

    /**
     * Animates the top margin from its current value to endMarginTop, applying the same per-frame
     * chain as move. Status is synced on end and also on cancel, so an interrupted snap still
     * records its target.
     */
    public void playAnim(int endMarginTop) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        ValueAnimator anim = ValueAnimator.ofInt(params.topMargin, endMarginTop);
        anim.setInterpolator(getBezierInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same layout-params object captured above is changed on every frame and
                // re-applied.
                params.topMargin = (int) animation.getAnimatedValue();
                if (params.topMargin > mTopHalfMargin) {
                    if (params.height <= 0) {
                        // 半屏默认高度为 传入容器高度 + 30dp
                        params.height = getHeight() > 0 ? getHeight() : mHalfHeight;
                        if (DEBUG) {
                            Log.i(TAG, "getHeight=" + getHeight());
                        }
                    }
                } else {
                    params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                setLayoutParams(params);
                setMaskAlpha(params.topMargin);
                setMenuBtnAlpha(params.topMargin);
                setLineViewAlpha(params.topMargin);
                setActionBarTopMargin(params.topMargin);
                setViewOutline(params.topMargin);
                if (mViewChangeCallback != null) {
                    mViewChangeCallback.onHeightDrag(mHalfHeight,
                            calculateScreenViewHeight(mScreenHeight, (int) animation.getAnimatedValue()));
                }
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // syncStatusByPosition only changes the status when the target is the half or full
                // margin.
                syncStatusByPosition(endMarginTop);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                syncStatusByPosition(endMarginTop);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setDuration(ANIM_RESET_DURATION);
        anim.start();
    }

    public void playAnimToFullScreen() {
        playAnim(TOP_FULL_MARGIN);
    }

    /**
     * Runs on release. In half state below the half position, a fast downward (content or title)
     * or rightward (edge) fling closes the sheet. Otherwise the release position picks a
     * destination: the screen bottom closes the sheet, and any other destination is animated to or
     * just synced.
     */
    private void animToPosition() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        int topMargin = params.topMargin;

        int endMarginTop = calculateDestPosition(topMargin);
        // Flings count only while the sheet is below the half position in half state. Fast moves
        // in other states fall through to the position rule.
        if (mVelocityTracker != null
                && params.topMargin > mTopHalfMargin
                && TextUtils.equals(mStatus, STATUS_HALF_SCREEN)) {
            boolean isFling = false;
            mVelocityTracker.computeCurrentVelocity(1000);
            // Positive velocities mean downward or rightward movement, in pixels per second.
            float yVelocity = mVelocityTracker.getYVelocity();
            float xVelocity = mVelocityTracker.getXVelocity();
            if ((mHandleContentAreaGesture && mTouchEventBeginContentArea)
                    || (mHandleTitleBarAreaGesture && mTouchEventBeginTopArea)) {
                if (yVelocity > VELOCITY_SLOP) {
                    // 如果手势禁止下滑手势关闭半屏页面
                    if (mDisableDownScrollGestureCloseHalfApp) {
                        playAnim(mTopHalfMargin);
                        return;
                    }
                    isFling = true;
                }
            }
            if (mHandleLeftEdgeGesture && mTouchEventBeginLeftEdge) {
                if (xVelocity > VELOCITY_SLOP) {
                    isFling = true;
                }
            }
            if (isFling) {
                animAndFinish();
                return;
            }
        }
        if (endMarginTop == mScreenHeight) {
            // 如果手势禁止下滑手势关闭半屏页面
            if (mDisableDownScrollGestureCloseHalfApp) {
                playAnim(mTopHalfMargin);
                return;
            }
            animAndFinish();
            return;
        }

        // A release exactly on the target needs no animation, only a status update.
        if (topMargin == endMarginTop) {
            syncStatusByPosition(endMarginTop);
        } else {
            playAnim(endMarginTop);
        }
    }

    /**
     * Picks the snap target from the release margin. Example: screen 2000, half margin 633,
     * container 1367; the close threshold is 1367/4 + 633 = 974.75. In fixed-half mode, 900 snaps
     * to 633 and 1000 closes.
     */
    private int calculateDestPosition(int currentMargin) {
        if (TextUtils.equals(mMode, MODE_FIX_HALF)) {
            return currentMargin <= mContainerHeight / 4.0f + mTopHalfMargin ? mTopHalfMargin : mScreenHeight;
        }
        // Half-to-full with half margin 633: up to 158.25 goes to full. Up to 474.75 goes to full
        // from half state and back to half from full state. Up to 974.75 goes to half, and beyond
        // that the sheet closes.
        if (TextUtils.equals(mMode, MODE_HALF_TO_FULL)) {
            float margin = currentMargin;
            if (margin <= mTopHalfMargin / 4.0f) {
                return TOP_FULL_MARGIN;
            }
            if (margin <= mTopHalfMargin * 3 / 4.0f) {
                // 半屏状态上滑进入全屏，全屏状态下拉回到半屏
                if (TextUtils.equals(mStatus, STATUS_HALF_SCREEN)) {
                    return TOP_FULL_MARGIN;
                }
                return mTopHalfMargin;
            }
            if (margin <= mContainerHeight / 4.0f + mTopHalfMargin) {
                return mTopHalfMargin;
            }
            return mScreenHeight;
        }
        // Any other mode string always snaps to the half position.
        return mTopHalfMargin;
    }

    /**
     * Closes the sheet. The layout margin is left unchanged while a translate animation slides the
     * view down by its own height, and fillAfter keeps it off screen. The mask fades from its
     * current alpha, and onScreenClosed fires after FINISH_DURATION. The close status itself is
     * set only by onDestroy.
     */
    public void animAndFinish() {
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setFillAfter(true);
        anim.setInterpolator(getBezierInterpolator());
        anim.setDuration(ANIM_EXIT_DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mViewChangeCallback != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    // Reports the exit as starting from the current visible height and ending at
                    // 0.
                    mViewChangeCallback.onHeightAnimation(new ISwanHalfScreenViewApp.AnimationEvent(mHalfHeight,
                            calculateScreenViewHeight(mScreenHeight, layoutParams.topMargin), 0,
                            ANIM_EXIT_DURATION, 1));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(anim);
        if (mMaskView != null) {
            float currentAlpha = mMaskView.getAlpha();
            //透明度动画
            ObjectAnimator animator = ObjectAnimator.ofFloat(mMaskView,
                    ALPHA, currentAlpha, 0);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(ANIM_EXIT_DURATION);
            animator.start();
        }

        // Posted with a delay so the host is told the sheet closed only after the exit slide has
        // finished.
        SwanAppUtils.postOnUi(new Runnable() {
            @Override
            public void run() {
                if (mLifecycleCallback != null) {
                    mLifecycleCallback.onScreenClosed();
                }
            }
        }, FINISH_DURATION);
    }

    /**
     * Resolves the half position by precedence: a valid pixel height, then a valid scale, then
     * halfModeStyle. Each branch keeps container height + top margin equal to screen height and
     * then places the view at the new half margin.
     */
    private void setContainerHeight(SwanAppRuntimeConfig swanAppRuntimeConfig) {
        if (swanAppRuntimeConfig == null) {
            return;
        }
        if (setCustomizedHeightPixel(swanAppRuntimeConfig)) {
            setDefaultLayoutParams();
            return;
        }
        if (setCustomizedHeightScale(swanAppRuntimeConfig)) {
            setDefaultLayoutParams();
            return;
        }
        // Style "1" gives a fixed 261dp container. Style "0" and any other value use the
        // width-based default from the constructor.
        switch (swanAppRuntimeConfig.halfModeStyle) {
            case "0":
                mTopHalfMargin = STATUS_BAR_HEIGHT + (int)
                        (RATIO * ((SwanAppFoldScreenAdaptUtils.isFoldableDevice() ||
                                (SwanAppRuntime.getPadDeviceRuntime().isFitPad() &&
                                        SwanAppPadUtils.INSTANCE.isPadDevice())) ?
                                mMateXScreenWidth : mScreenWidth));
                mContainerHeight = mScreenHeight - mTopHalfMargin;
                break;
            case "1":
                mTopHalfMargin = mScreenHeight - HALF_HEIGHT_LOWER;
                mContainerHeight = mScreenHeight - mTopHalfMargin;
                break;
            default:
                mTopHalfMargin = STATUS_BAR_HEIGHT + (int)
                        (RATIO * ((SwanAppFoldScreenAdaptUtils.isFoldableDevice() ||
                                (SwanAppRuntime.getPadDeviceRuntime().isFitPad() &&
                                        SwanAppPadUtils.INSTANCE.isPadDevice())) ?
                                mMateXScreenWidth : mScreenWidth));
                mContainerHeight = mScreenHeight - mTopHalfMargin;
                break;
        }
        mHalfHeight = mContainerHeight + SwanAppUIUtils.dp2px(30);
        setDefaultLayoutParams();
    }

    /**
     * Accepts heights from 1 up to the screen height. Example: 800 on a 2000 px screen gives a
     * half margin of 1200 and a half height of 800 + 30dp. Out-of-range values return false and
     * fall through to the scale.
     */
    private boolean setCustomizedHeightPixel(SwanAppRuntimeConfig swanAppRuntimeConfig) {
        int height = swanAppRuntimeConfig.customizedHeight;
        if (height > 0 && height <= mScreenHeight) {
            mContainerHeight = height;
            mTopHalfMargin = mScreenHeight - height;
            mHalfHeight = height + SwanAppUIUtils.dp2px(30);
            return true;
        }
        return false;
    }

    private boolean setCustomizedHeightScale(SwanAppRuntimeConfig swanAppRuntimeConfig) {
        float scale = 0;
        // An empty or unparseable scale leaves 0, which is rejected below.
        if (!TextUtils.isEmpty(swanAppRuntimeConfig.customizedScale)) {
            try {
                scale = Float.parseFloat(swanAppRuntimeConfig.customizedScale);
            } catch (NumberFormatException ignore) {
                //Do nothing
            }
        }
        // Only scales strictly between 0 and 1 are used. Example: 0.6 on a 2000 px screen gives a
        // 1200 container and an 800 margin.
        if (scale > 0 && scale < 1) {
            mContainerHeight = (int) (mScreenHeight * scale);
            mTopHalfMargin = mScreenHeight - mContainerHeight;
            mHalfHeight = mContainerHeight + SwanAppUIUtils.dp2px(30);
            setDefaultLayoutParams();
            return true;
        }
        return false;
    }

    /**
     * Moves the view to the half margin, then waits for one layout pass to replace mHalfHeight
     * with the real measured height. The listener removes itself so it runs only once.
     */
    private void setDefaultLayoutParams() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.topMargin = mTopHalfMargin;
        setLayoutParams(params);
        // 监听拿到实际高度
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getHeight() > 0) {
                    mHalfHeight = getHeight();
                }

                if (DEBUG) {
                    Log.i(TAG, "mHalfHeight=" + mHalfHeight + ";CONTAINER_HEIGHT=" + mContainerHeight);
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The visible sheet height is the distance from the top margin to the screen bottom.
     */
    final int calculateScreenViewHeight(int screenHeight, int marginTop) {
        return screenHeight - marginTop;
    }

    /**
     * Near the top, the action bar is pushed down so that it never sits under the status bar.
     * Example: a status bar of 80 and a half margin of 20 give a threshold of 60, so a margin of
     * 30 yields 50 and a margin of 0 yields 80. Positions further down use the half-state margin.
     */
    final void setActionBarTopMargin(int marginTop) {
        ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
        if (container == null) {
            return;
        }
        SwanFrameConfig frameConfig = container.getFrameConfig();
        if (frameConfig == null) {
            return;
        }
        int actionBarTopMargin = mHalfScreenActionBarTopMargin;
        // 接近顶部时随位置让出状态栏高度
        if (marginTop <= STATUS_BAR_HEIGHT - mHalfScreenActionBarTopMargin) {
            actionBarTopMargin = STATUS_BAR_HEIGHT - marginTop;
        }
        // The frame config caches the applied value, so repeated frames at the same margin skip
        // the fragment lookups.
        if (frameConfig.actionBarTopMargin == actionBarTopMargin) {
            return;
        }
        ISwanPageManager pageManager = container.getSwanPageManager();
        if (pageManager == null) {
            return;
        }
        SwanAppBaseFragment fragment = pageManager.getTopFragment();
        if (fragment == null) {
            return;
        }
        SwanAppImmersionHelper immersionHelper = fragment.getImmersionHelper();
        if (immersionHelper == null) {
            return;
        }
        // The cache is updated only once a helper exists, so a later call retries if the fragment
        // was not ready.
        frameConfig.actionBarTopMargin = actionBarTopMargin;
        immersionHelper.setActionBarTopMargin(fragment, actionBarTopMargin);
    }

    /**
     * Maps the position to mask alpha in two linear ranges. Example with half 0.5, full 0.8, half
     * margin 633 and container 1367: margin 633 gives 0.5, margin 1316.5 gives 0.25, margin 0
     * gives 0.8, and margin 316.5 gives 0.65.
     */
    final void setMaskAlpha(int marginTop) {
        if (mMaskView == null) {
            return;
        }
        float minAlpha;
        float maxAlpha;
        float ratio;
        if (marginTop >= mTopHalfMargin) {
            ratio = (float) (marginTop - mTopHalfMargin) / mContainerHeight;
            maxAlpha = mUiMaskAlphaHalf;
            minAlpha = 0;
        } else {
            ratio = (float) marginTop / mTopHalfMargin;
            maxAlpha = mUiMaskAlphaFull;
            minAlpha = mUiMaskAlphaHalf;
        }
        // 比例限制在 0 到 1 之间
        if (ratio < 0) {
            ratio = 0;
        }
        if (ratio > 1) {
            ratio = 1;
        }
        mMaskView.setAlpha((1.0f - ratio) * (maxAlpha - minAlpha) + minAlpha);
    }

    /**
     * Fades the right menu zone out and back in near the top, switching zones at the low point.
     * With m = half margin / 4, margins from 0 to m use switchRightZone(true), and the alpha rises
     * from 0 at m to the full captured alpha at 0. Margins from m to 2m use
     * switchRightZone(false), and the alpha rises from 0 at m to full at 2m. Example: a half
     * margin of 632 gives m = 158, and a margin of 79 gives half the captured alpha.
     */
    final void setMenuBtnAlpha(int marginTop) {
        // The bar is fetched lazily from the current top page, and its alpha is captured as the
        // full value. onInterceptTouchEvent clears it on each down.
        if (mTopActionBar == null) {
            mTopActionBar = getActionBar();
            if (mTopActionBar != null) {
                mTopActionAlpha = mTopActionBar.getAlpha();
            }
        }
        if (mTopActionBar == null) {
            return;
        }
        float m = (float) mTopHalfMargin / 4f;
        if (marginTop <= m) {
            mTopActionBar.switchRightZone(true);
            float alpha = ((m - marginTop) / m) * mTopActionAlpha;
            mTopActionBar.setRightMenuAlpha(alpha);
        } else if (marginTop <= 2 * m) {
            mTopActionBar.switchRightZone(false);
            float alpha = ((marginTop - m) / m) * mTopActionAlpha;
            mTopActionBar.setRightMenuAlpha(alpha);
        } else {
            mTopActionBar.setRightMenuAlpha(mTopActionAlpha);
        }
    }

    /**
     * Uses the same m = half margin / 4 bands as the menu. The line is hidden within m of the top,
     * fades in linearly up to 2m, and is fully shown below that.
     */
    final void setLineViewAlpha(int marginTop) {
        if (mLineView == null) {
            return;
        }

        float m = mTopHalfMargin / 4f;
        if (marginTop <= m) {
            mLineView.setAlpha(0);
        } else if (marginTop <= 2 * m) {
            mLineView.setAlpha((marginTop - m) / m);
        } else {
            mLineView.setAlpha(1);
        }
    }

    /**
     * Returns true only when the outline actually changes. setViewOutline relies on this to
     * vibrate once per transition rather than on every frame.
     */
    private boolean setRoundRectOutline(boolean isRoundRectOutline) {
        if (mRoundRectOutline == isRoundRectOutline) {
            return false;
        }
        mRoundRectOutline = isRoundRectOutline;
        if (isRoundRectOutline) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RADIUS);
                }
            });
        } else {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 0);
                }
            });
        }
        return true;
    }

    /**
     * Square corners apply only at margin 0 or above. Leaving the top restores rounded corners and
     * gives a short vibration once.
     */
    final void setViewOutline(int marginTop) {
        if (marginTop <= 0) {
            setRoundRectOutline(false);
        } else {
            if (setRoundRectOutline(true)) {
                SwanAppVibrateManager.getInstance().vibrateShort();
            }
        }
    }

    /**
     * Picks the line colours to contrast with the top page's action bar. A white bar gets a light
     * fill with a stroke shadow; otherwise the line gets a dark fill and no shadow.
     */
    final void setLineViewBg(boolean isWhiteBar) {
        if (DEBUG) {
            Log.i(TAG, "setLineViewBg:" + isWhiteBar);
        }
        if (mLineView == null) {
            return;
        }
        if (isWhiteBar) {
            mLineView.setShadowColor(AppRuntime.getAppContext()
                    .getResources()
                    .getColor(com.baidu.swan.apps.R.color.swan_app_half_screen_line_stoke));
            mLineView.setColor(AppRuntime.getAppContext()
                    .getResources()
                    .getColor(com.baidu.swan.apps.R.color.swan_app_half_screen_line_white));
        } else {
            mLineView.setShadowColor(Color.TRANSPARENT);
            mLineView.setColor(AppRuntime.getAppContext()
                    .getResources()
                    .getColor(com.baidu.swan.apps.R.color.swan_app_half_screen_line_dark));
        }
    }

    /**
     * Acts only when the status actually changes, so repeated syncs to the same state send
     * nothing. Full and half notify the host and lifecycle callback, set the frame container's
     * screen status and action bar margin, and optionally send the JavaScript display event. Close
     * only notifies the host.
     */
    final void syncStatus(String status, boolean isNeedDisplayChangeEvent) {
        if (status == null) {
            return;
        }

        if (!TextUtils.equals(mStatus, status)) {
            ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
            mStatus = status;
            switch (status) {
                case STATUS_FULL_SCREEN:
                    sendEventToHost("onFullScreen");
                    if (mLifecycleCallback != null) {
                        mLifecycleCallback.onFullScreen();
                    }
                    if (container != null) {
                        SwanFrameConfig frameConfig = container.getFrameConfig();
                        if (frameConfig != null) {
                            // In full state the action bar is placed below the status bar.
                            frameConfig.actionBarTopMargin = STATUS_BAR_HEIGHT;
                        }
                        // 展示状态
                        container.setScreenStatus("fullScreen");
                    }
                    if (isNeedDisplayChangeEvent) {
                        sendJsEvent();
                    }
                    break;
                case STATUS_HALF_SCREEN:
                    sendEventToHost("onHalfScreen");
                    if (mLifecycleCallback != null) {
                        mLifecycleCallback.onHalfScreen();
                    }
                    if (container != null) {
                        SwanFrameConfig frameConfig = container.getFrameConfig();
                        if (frameConfig != null) {
                            frameConfig.actionBarTopMargin = mHalfScreenActionBarTopMargin;
                        }
                        // 展示状态
                        container.setScreenStatus("halfScreen");
                    }
                    if (isNeedDisplayChangeEvent) {
                        sendJsEvent();
                    }
                    break;
                case STATUS_CLOSE:
                    sendEventToHost("onScreenClosed");
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Margins other than the half or full position, including the screen bottom, leave the status
     * unchanged.
     */
    final void syncStatusByPosition(int marginTop) {
        if (marginTop == mTopHalfMargin) {
            syncStatus(STATUS_HALF_SCREEN, true);
        } else if (marginTop == TOP_FULL_MARGIN) {
            syncStatus(STATUS_FULL_SCREEN, true);
        }
    }

    /**
     * Returns null when there is no page manager or top fragment. setMenuBtnAlpha then skips its
     * work.
     */
    private SwanAppActionBar getActionBar() {
        final ISwanPageManager pageManager = SwanAppController.getInstance().getSwanPageManager();
        if (pageManager == null) {
            return null;
        }

        final SwanAppBaseFragment fragment = pageManager.getTopFragment();
        if (fragment == null) {
            return null;
        }

        return fragment.getSwanAppActionBar();
    }


    /**
     * A new instance for each animation; enter, snap and exit all share this curve.
     */
    private Interpolator getBezierInterpolator() {
        return new MenuCubicBezierInterpolator(0.41f, 0.05f, 0.1f, 1f);
    }

    /**
     * Recomputes the screen size and default half metrics from the stored activity, so rotation or
     * fold changes since construction are picked up on each attach.
     */
    private void initContainerMetrics() {
        mScreenWidth = SwanAppUIUtils.getDisplayWidth(AppRuntime.getAppContext());
        mScreenHeight = (int) SwanAppUIUtils.getCurScreenSize(mActivity).second;
        mMateXScreenWidth = SwanAppFoldScreenAdaptUtils.getFitWidth(mScreenWidth, mScreenHeight);
        // 底部弹窗初始化半屏高度
        mTopHalfMargin = STATUS_BAR_HEIGHT + (int)
                (RATIO * ((SwanAppFoldScreenAdaptUtils.isFoldableDevice() ||
                        (SwanAppRuntime.getPadDeviceRuntime().isFitPad() &&
                                SwanAppPadUtils.INSTANCE.isPadDevice())) ? mMateXScreenWidth : mScreenWidth));
        mContainerHeight = mScreenHeight - mTopHalfMargin;
        mHalfHeight = mContainerHeight + SwanAppUIUtils.dp2px(30);
    }

    private void initEmbedView() {
        mSwanAppEmbedView = findViewById(com.baidu.swan.apps.R.id.swan_app_embed_view);
        // Routes the embedded app's events to this view. Action bar colour changes restyle the
        // line, night mode changes toggle the cover, and app exit, close and swan exit each run
        // animAndFinish.
        mSwanAppEmbedView.setEmbedCallback(new SwanLifecycleCallback() {
            @Override
            public void onTopPageActionBarColorChanged(SwanAppLifecycleEvent swanAppLifecycleEvent) {
                setLineViewBg(swanAppLifecycleEvent.isWhiteActionBar);
            }

            @Override
            public void onAppExit(SwanAppLifecycleEvent swanAppLifecycleEvent) {
                animAndFinish();
            }

            @Override
            public void onNightModeChanged(SwanAppLifecycleEvent swanAppLifecycleEvent) {
                onNightModeCoverChanged(swanAppLifecycleEvent.isNightMode,
                        swanAppLifecycleEvent.isSendNightModeMsg);
            }

            @Override
            public void onCloseApp(SwanAppLifecycleEvent swanAppLifecycleEvent) {
                animAndFinish();
            }

            @Override
            public void onHandleSwanExit(SwanAppLifecycleEvent swanAppLifecycleEvent) {
                animAndFinish();
            }
        });
    }

    private void initLineView() {
        mLineView = findViewById(com.baidu.swan.apps.R.id.swan_app_half_screen_line_view);
    }

    /**
     * A mask tap runs the top page's exit handling when a page exists, and otherwise animates the
     * sheet away directly. Taps are ignored when closing by mask is disabled.
     */
    private void initMaskView(View maskView) {
        mMaskView = maskView;

        if (mMaskView == null) {
            return;
        }
        mMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mDisableCloseByMask, "1")) {
                    return;
                }
                ISwanPageManager swanAppFragmentManager = SwanAppController.getInstance().getSwanPageManager();
                if (swanAppFragmentManager == null) {
                    SwanAppLog.e(TAG, "close fail by getSwanAppFragmentManager() return null");
                    animAndFinish();
                    return;
                }
                SwanAppBaseFragment fragment = SwanAppController.getInstance().getTopSwanAppFragment();
                if (fragment == null) {
                    SwanAppLog.e(TAG, "close fail by getTopFragment() return null");
                    animAndFinish();
                    return;
                }
                fragment.onExitClicked();
            }
        });
    }

    public ISwanHalfScreenViewApp.LifecycleCallback getLifecycleCallback() {
        return mLifecycleCallback;
    }

    public void setLifecycleCallback(ISwanHalfScreenViewApp.LifecycleCallback lifecycleCallback) {
        this.mLifecycleCallback = lifecycleCallback;
    }

    public ISwanHalfScreenViewApp.ViewChangeCallback getViewChangeCallback() {
        return mViewChangeCallback;
    }

    public void setViewChangeCallback(ISwanHalfScreenViewApp.ViewChangeCallback viewChangeCallback) {
        this.mViewChangeCallback = viewChangeCallback;
    }


    /**
     * Applies the runtime config: mode, half metrics, action bar margin and frame config for the
     * embed view, mask colour, line visibility, mask-close flag and mask alphas. The embed view,
     * mask and line are only configured if initView already found them.
     */
    public void setRuntimeConfig(SwanAppRuntimeConfig appRuntimeConfig) {
        if (appRuntimeConfig == null) {
            return;
        }
        mAppRuntimeConfig = appRuntimeConfig;

        mMode = mAppRuntimeConfig.runtimeMode;

        // The config is also stored, so playEnterAnim re-applies the same height after recomputing
        // screen metrics on attach.
        setContainerHeight(appRuntimeConfig);

        mHalfScreenActionBarTopMargin = TextUtils.equals(MODE_HALF_TO_FULL, mMode)
                ? ACTION_BAR_TOP_MARGIN : 0;
        if (mSwanAppEmbedView != null) {
            SwanFrameConfig frameConfig = new SwanFrameConfig();
            frameConfig.actionBarTopMargin = mHalfScreenActionBarTopMargin;
            frameConfig.runtimeMode = mMode;
            mSwanAppEmbedView.setFrameConfig(frameConfig);
        }

        // 背景相关
        if (mMaskView != null) {
            if (mAppRuntimeConfig.hasUIMask) {
                mMaskView.setBackgroundColor(mAppRuntimeConfig.uiMaskColor);
            } else {
                mMaskView.setBackgroundColor(Color.TRANSPARENT);
            }

        }

        if (mLineView != null) {
            if (TextUtils.equals(MODE_HALF_TO_FULL, mMode)) {
                mLineView.setVisibility(VISIBLE);
            } else {
                mLineView.setVisibility(GONE);
            }

        }

        mDisableCloseByMask = mAppRuntimeConfig.disableCloseByMask;

        // The alpha pair is taken only when checkMaskAlpha accepts it; otherwise both values stay
        // at their current settings, 0.5 unless set earlier.
        if (SwanAppRuntimeConfig.checkMaskAlpha(mAppRuntimeConfig.uiMaskAlphaHalf,
                mAppRuntimeConfig.uiMaskAlphaFull)) {
            mUiMaskAlphaHalf = mAppRuntimeConfig.uiMaskAlphaHalf;
            mUiMaskAlphaFull = mAppRuntimeConfig.uiMaskAlphaFull;
        }

    }

    /**
     * Sends the close status to the host, then drops the activity so later night-mode calls return
     * early.
     */
    public void onDestroy() {
        super.onDestroy();
        syncStatus(STATUS_CLOSE, true);

        mActivity = null;
    }

    /**
     * Pairs the snapshot taken when the last drag was intercepted (null if none yet) with a fresh
     * one. The JavaScript side receives both the old and the new display state.
     */
    public void sendJsEvent() {
        SwanDisplayChangeEvent originDisplayChangeEvent = mDisplayChangeEvent;
        SwanDisplayChangeEvent newDisplayChangeEvent = SwanDisplayChangeEvent.buildDisplayChangeEvent();

        // native->js 通知全面屏化,发送Message
        SwanAppCoreRuntime.getInstance().sendJSMessage(
                SwanDisplayChangeEvent.createDisplayChangeMessage(originDisplayChangeEvent, newDisplayChangeEvent));
    }
}
