/*
 * Shows a full-screen popup in which a menu panel slides up over a dimming mask, and fades or
 * slides it away on dismissal. Callers construct it, call initViews to inflate and size the
 * content, optionally set the immersion and landscape flags, then call show with menu data. show
 * refreshes the main menu and then runs showView, which decorates, sizes, displays and animates
 * it. Sub-menus added later share the root frame. mCurMenuView records which panel the hide
 * animation targets, and dismiss() and mask or cancel clicks all go through dismissView.
 */
package com.baidu.swan.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.baidu.swan.utils.SwanAppFoldScreenAdaptUtils;
import com.baidu.swan.utils.SwanAppPadUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwanAppMenuPopWindow extends PopupWindow implements View.OnClickListener, DismissCallback {

    public static final String TAG = "SwanAppMenuPopWindow";
    public static final boolean DEBUG = false;

    public static final String COMMON_MENU_MASK_COLOR = "#80000000";

    public boolean mFirstShow = true;
    /**
     * When true, showView turns focus off before showing and back on after applying the immersive
     * system UI flags.
     */
    public boolean mImmersionEnabled = true;
    /**
     * Extra system UI bits ORed with layout-fullscreen and immersive-sticky on each immersive
     * show.
     */
    public int mCustomImmersionFlag = 0;
    public Context mContext;
    public View mAttachView;
    public FrameLayout mRootView;
    public View mMask;
    /**
     * Panel that dismissView animates out; showView resets it to the main menu every time the
     * window opens.
     */
    public BaseMenuView mCurMenuView;
    public MainMenuView mMainMenu;
    public ISwanAppMenuDecorate mSwanAppMenuDecorate;
    public boolean mAdaptLandscapeDeviceEnabled = false;//是否适配横屏设备的开关，默认关闭
    /**
     * Created lazily by the first addSubMenu call.
     */
    public Set<BaseMenuView> mSubMenus;
    public boolean mIsFitPad = false;

    public SwanAppMenuPopWindow(Context context, View attachView, @Nullable ISwanAppMenuDecorate swanAppMenuDecorate) {
        super(context);

        mContext = context;
        mAttachView = attachView;
        mSwanAppMenuDecorate = swanAppMenuDecorate;

        // Clipping is off so the window may extend past the screen edges, and the non-null
        // transparent background lets outside touches dismiss it.
        setClippingEnabled(false);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // Only runs above API level 29.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            setLayoutInScreenEnabled(true);
        }
    }

    /**
     * Inflate the menu views and adapt the main menu view for fold and pad device.
     *
     * @param adaptFold Whether to adapt fold device or not.
     * @param isFitPad  Whether to adapt pad device or not.
     */
    public void initViews(boolean adaptFold, boolean isFitPad) {
        mIsFitPad = isFitPad;
        // Inflated with no parent, so the window's MATCH_PARENT width and height set in the
        // constructor size the content.
        mRootView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.aiapp_menu_layout, null);
        mMask = mRootView.findViewById(R.id.mask);
        mMainMenu = (MainMenuView) mRootView.findViewById(R.id.aiapp_menu_body);
        //adapt fold device
        if (adaptFold && SwanAppFoldScreenAdaptUtils.isFoldableDevice() && mContext instanceof Activity) {
            int fitWidth;
            if (SwanAppFoldScreenAdaptUtils.isFoldDeviceFullScreen((Activity) mContext)) {
                fitWidth = SwanAppFoldScreenAdaptUtils.genFitWidth((Activity) mContext);
            } else {
                fitWidth = (int) SwanAppFoldScreenAdaptUtils.getScreenWidth((Activity) mContext);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(fitWidth, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            if (mMainMenu != null) {
                mMainMenu.setLayoutParams(layoutParams);
            }
        }
        //adapt pad device
        if (isFitPad && SwanAppPadUtils.INSTANCE.isPadDevice() && mContext instanceof Activity) {
            int fitWidth;
            if (SwanAppPadUtils.INSTANCE.isPadLandscape((Activity) mContext)) {
                fitWidth = SwanAppFoldScreenAdaptUtils.genFitWidth((Activity) mContext);
            } else {
                fitWidth = (int) SwanAppFoldScreenAdaptUtils.getScreenWidth((Activity) mContext);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(fitWidth, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            if (mMainMenu != null) {
                mMainMenu.setLayoutParams(layoutParams);
            }
        }
        mMask.setOnClickListener(this);
        if (mMainMenu != null) {
            mMainMenu.setClickListener(this);
            mMainMenu.setFitsSystemWindows(true);
        }
        mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(mRootView);
    }

    public void show(List<List<SwanAppMenuItem>> menuList, View entryView, boolean isVertical, int rightType,
                     boolean isShowDivider, boolean isShowMenuTitle) {
        // The menu data is updated even when the window is already showing; showView then returns
        // early, so the content changes in place without a new show animation.
        mMainMenu.update(menuList, entryView, isVertical, rightType, mAdaptLandscapeDeviceEnabled, isShowDivider, isShowMenuTitle);
        showView(rightType);
    }

    private void showView(int rightType) {
        // Re-showing an open window would restart the animations, so this returns at once.
        if (isShowing()) {
            return;
        }
        decorateMainMenuView();
        mMainMenu.reset();
        mCurMenuView = mMainMenu;

        // Focus stays off during showAtLocation and is restored only after the system UI flags are
        // set, with update() applying it to the shown window.
        if (mImmersionEnabled) {
            setFocusable(false);
        }

        // mContext must be an Activity or this cast throws; a finishing or destroyed Activity
        // means nothing is shown.
        Activity activity = (Activity) mContext;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (mAdaptLandscapeDeviceEnabled) {
            // 横屏不需要取消按钮
            mMainMenu.hideCancelView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mMainMenu.getLayoutParams();
            params.gravity = Gravity.CENTER;

            //横屏下，宽度按屏幕宽高中的较小或较大边计算，不超过横屏菜单宽度
            int screenWidthHeight;
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            // rightType 0 caps the width by the shorter screen side, any other value by the longer
            // one. Example on a 1080x2340 screen with a 1200px landscape dimension: 0 gives
            // min(1200, 1080) = 1080, otherwise min(1200, 2340) = 1200.
            if (rightType == 0) {
                screenWidthHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            } else {
                screenWidthHeight = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }

            params.width = Math.min(
                    mContext.getResources().getDimensionPixelSize(R.dimen.swanapp_menu_width_in_landscape_device),
                    screenWidthHeight);
            mMainMenu.getBgView().setBackgroundResource(R.drawable.swan_app_menu_content_centermode_bg);
            // Landscape dismissal fades this view's alpha out, so it is restored before showing
            // again.
            mCurMenuView.setAlpha(1.0f);
        }

        mMainMenu.adaptFoldAndPadDeviceForMenu((Activity) mContext, mIsFitPad);
        // Anchored at the bottom center of the window holding mAttachView, with no offset.
        showAtLocation(mAttachView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (mImmersionEnabled) {
            int flag = mCustomImmersionFlag;
            // Example: a custom flag F yields F | LAYOUT_FULLSCREEN | IMMERSIVE_STICKY; existing
            // bits of F are kept.
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getContentView().setSystemUiVisibility(flag);
            setFocusable(true);
            update();
        }
        showAnimation();
    }

    /**
     * Each sub-menu is pinned to the bottom at full width and starts invisible, above the main
     * menu in drawing order. The set holds it for later lookup.
     */
    public void addSubMenu(BaseMenuView baseMenuView) {
        if (mSubMenus == null) {
            mSubMenus = new HashSet<>();
        }

        mSubMenus.add(baseMenuView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        mRootView.addView(baseMenuView, layoutParams);
        baseMenuView.setVisibility(View.INVISIBLE);
    }

    public void show(View anchor, int gravity, int xoffset, int yoffset) {
        if (mImmersionEnabled) {
            setFocusable(false);
        }
    }

    public void decorateMainMenuView() {
        if (mSwanAppMenuDecorate != null) {
            mSwanAppMenuDecorate.decorateMenuView(mMainMenu, mAdaptLandscapeDeviceEnabled);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the mask and the cancel button close the menu with animation.
        if (id == R.id.cancel || id == R.id.mask) {
            dismissView(true);
        }
    }

    @Override
    public void dismiss() {
        // Overridden so any external dismiss animates; the window itself is removed only through
        // super.dismiss.
        dismissView(true);
    }

    @Override
    public void dismissView(boolean withAnim) {
        // Without animation the window closes at once, even if it is not showing.
        if (!withAnim) {
            super.dismiss();
            return;
        }

        // Skips building animators for a window that is already closed.
        if (!isShowing()) {
            return;
        }
        ObjectAnimator maskHideAnimator = MenuAnimationUtils.getMaskHideAnimator(mMask);

        ObjectAnimator menuHideAnimator = MenuAnimationUtils.getMenuHideAnimator(mCurMenuView);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // While the Activity is finishing, the window is left for the Activity teardown
                // instead of being dismissed here.
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    return;
                }
                SwanAppMenuPopWindow.super.dismiss();
                // A sub-menu is set to GONE after closing so it is not visible on the next show,
                // which always starts from the main menu.
                if (mCurMenuView != mMainMenu) {
                    //mCurMenuView 为主面板以外的视图
                    mCurMenuView.setVisibility(View.GONE);
                }
            }
        });
        if (mAdaptLandscapeDeviceEnabled) {
            //横屏下的透明度动画
            ObjectAnimator menuAlphaAnimator = MenuAnimationUtils.getMaskHideAnimator(mCurMenuView);
            animatorSet.playTogether(maskHideAnimator, menuHideAnimator, menuAlphaAnimator);
        } else {
            animatorSet.playTogether(maskHideAnimator, menuHideAnimator);
        }
        animatorSet.start();
    }

    public void showAnimation() {
        // 初始化动画的起始状态
        mMask.setAlpha(0);
        mMainMenu.setTranslationY(mMainMenu.getHeight());

        // mask alpha变化
        ObjectAnimator maskAlphaAnimator = MenuAnimationUtils.getMaskShowAnimator(mMask, mMainMenu);

        // menu 变化
        ObjectAnimator translationDownAnimator = MenuAnimationUtils.getMainMenuShowAnimator(mMainMenu);

        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(maskAlphaAnimator);
        animatorList.add(translationDownAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    /**
     * 刷新菜单数据
     */
    public void notifyDataChanged() {
        // Delegates to the main menu to rebuild its item views from its current data.
        mMainMenu.notifyDataChanged();
    }


    /**
     * 设置沉浸式下附加的自定义系统UI标记
     *
     * @param mCustomImmersionFlag 自定义系统UI标记
     */
    public void setCustomImmersionFlag(int mCustomImmersionFlag) {
        // Takes effect on the next showView call, when it is combined with the immersive flags.
        this.mCustomImmersionFlag = mCustomImmersionFlag;
    }

    /**
     * 是否使用沉浸式
     *
     * @param enabled 是否进入沉浸模式，默认开启
     */
    public void setImmersionEnabled(boolean enabled) {
        this.mImmersionEnabled = enabled;
    }

    public void setMode() {
        mMainMenu.setMode();
    }

    /**
     * 设置适配全面屏横屏的逻辑开关
     *
     * @param enable 方法默认值false
     */
    public void setAdaptLandscapeDeviceEnabled(boolean enable) {
        // Read by show, showView, decorateMainMenuView and dismissView, so set it before show.
        this.mAdaptLandscapeDeviceEnabled = enable;
    }

    /**
     * @param scale 字体缩放比例
     */
    public void notifyFontSizeScale(float scale) {
        // Guarded because mMainMenu is null until initViews runs.
        if (mMainMenu != null) {
            mMainMenu.notifyFontSizeScale(scale);
        }
    }
}
