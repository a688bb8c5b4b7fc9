/*
 * Hosts an embedded Swan app inside a host activity as a FrameLayout, and forwards the host's
 * lifecycle, back, key, permission, activity result and configuration calls to a
 * SwanEmbedContainer taken from the SwanEmbedFrameManager singleton. A launch either goes through
 * a scheme or uses a Bundle. A scheme is handed to SwanAppLaunchInterceptor tagged with this
 * view's embed id, and the container is loaded only when an "event_launch_embed" event carrying
 * that id reaches the subscriber. A Bundle binds and loads the container at once. Pages are
 * attached by hand, with their page containers driven through fragment-style callbacks and their
 * views placed in mContentView; an optional error page lives in its own overlay, mErrorView.
 * Detaching from the window tears everything down, and reattaching reloads from the saved scheme.
 */
package com.baidu.swan.apps.embed.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.swan.api.callbacks.SwanLifecycleCallback;
import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.embed.SwanEmbedContainer;
import com.baidu.swan.apps.embed.SwanEmbedFrameManager;
import com.baidu.swan.apps.embed.interfaces.ISwanEmbed;
import com.baidu.swan.apps.embed.page.ISwanPageContainer;
import com.baidu.swan.apps.embed.page.PageState;
import com.baidu.swan.apps.embed.page.SwanPageTransactExecutor;
import com.baidu.swan.apps.embed.page.SwanPageTransaction;
import com.baidu.swan.apps.framework.SwanFrameConfig;
import com.baidu.swan.apps.runtime.EventSubscriber;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanEvent;
import com.baidu.swan.apps.scheme.intercept.SwanAppLaunchInterceptor;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.apps.util.typedbox.TypedMapping;

public class SwanAppEmbedView extends FrameLayout implements ISwanEmbed {
    public static final String TAG = "SwanAppEmbedView";
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;
    /**
     * Registered with Swan while the view is attached and null after release; initEventSubscriber
     * builds one only when this is null, so repeated calls never register twice.
     */
    public EventSubscriber mEventSubscriber;
    /**
     * Taken from the frame manager on each load and set to null in onDestroy; most forwarding
     * methods do nothing while it is null.
     */
    public SwanEmbedContainer mEmbedContainer;
    /**
     * Set together with mErrorViewController in showErrorPage and cleared together in
     * hideErrorPage; isErrorPageShow needs both to be non-null.
     */
    public FrameLayout mErrorView;
    public SwanAppBaseFragment mErrorViewController;
    /**
     * Parent of every page view added by addPage. removeAllViews drops it, so onDestroy builds a
     * new one afterwards.
     */
    public FrameLayout mContentView;
    public Bundle mLaunchData;
    public Activity mActivity;
    /**
     * Makes onDestroy run once per load and blocks addPage and showErrorPage. Each Bundle load or
     * launch event resets it to false.
     */
    public boolean mIsDestroyed;
    /**
     * Set on detach so that the next attach reloads the app from mLaunchScheme.
     */
    public boolean mDetached;
    public String mLaunchScheme;
    public String mEmbedId;
    public SwanPageTransactExecutor mPageTransactExecutor = new SwanPageTransactExecutor();
    public SwanLifecycleCallback mEmbedCallback;
    public SwanFrameConfig mFrameConfig;

    public SwanAppEmbedView(@NonNull Context context) {
        this(context, null);
    }

    public SwanAppEmbedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The embed id is fixed here for the view's lifetime, and the event filter compares incoming
     * launch events against it.
     */
    public SwanAppEmbedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultLayoutParams();
        initEmbedId();
        initEventSubscriber();
        initContentView();
    }

    public void setFrameConfig(SwanFrameConfig frameConfig) {
        mFrameConfig = frameConfig;
    }

    /**
     * 加载小程序
     */
    @Override
    public void loadApp(final String launchScheme, Activity activity) {
        // A null activity or an empty scheme is ignored, and no state changes.
        if (activity == null || TextUtils.isEmpty(launchScheme)) {
            return;
        }
        // Removes any error page left from an earlier attempt before relaunching.
        hideErrorPage();
        SwanAppLog.logToFile(TAG, "loadApp:" + launchScheme);
        mActivity = activity;
        // Kept so that onAttachedToWindow can relaunch after a detach.
        mLaunchScheme = launchScheme;
        UnitedSchemeEntity schemeEntity = new UnitedSchemeEntity(Uri.parse(launchScheme), "inside");
        schemeEntity.setOnlyVerify(false);
        // This call does not bind or load the container itself. That happens when a matching
        // "event_launch_embed" event reaches the subscriber, because the interceptor is given this
        // view's embed id.
        SwanAppLaunchInterceptor.launchByScheme(null, schemeEntity, null, getEmbedId());
    }

    @Override
    public void loadApp(Bundle launchData, Activity activity) {
        // The Bundle path loads synchronously and never sets mLaunchScheme, so an app started only
        // this way is not reloaded on reattach, because loadApp(null, activity) returns early.
        if (activity == null || launchData == null) {
            return;
        }
        hideErrorPage();
        SwanAppLog.logToFile(TAG, "loadApp:" + launchData);
        mIsDestroyed = false;
        mActivity = activity;
        mLaunchData = launchData;
        // The view is bound first, and the container is then read from the manager and given the
        // current frame config before loading.
        SwanEmbedFrameManager.getInstance().bindEmbedView(this);
        mEmbedContainer = SwanEmbedFrameManager.getInstance().getEmbedContainer();
        mEmbedContainer.setFrameConfig(mFrameConfig);
        mEmbedContainer.loadApp(launchData, mActivity);
    }

    public String getEmbedId() {
        return mEmbedId;
    }

    /**
     * Gives "" when no launch data exists, otherwise the value stored under "mAppId", which
     * Bundle.getString returns as null if that key is absent.
     */
    public String getLaunchAppId() {
        return mLaunchData == null ? "" :
                mLaunchData.getString("mAppId");
    }

    private void initEventSubscriber() {
        if (mEventSubscriber != null) {
            return;
        }
        mEventSubscriber = new EventSubscriber();
        mEventSubscriber.addEventFilter(new TypedMapping<SwanEvent.Impl, Boolean>() {
            @Override
            public Boolean map(SwanEvent.Impl event) {
                // Accepts only events for this view's embed id while the activity exists and is
                // neither finishing nor destroyed. Events meant for other embed views are dropped.
                return TextUtils.equals(event.getString("embed_id"), getEmbedId())
                        && mActivity != null
                        && !mActivity.isFinishing() && !mActivity.isDestroyed();
            }
        }).subscribe(new TypedCallback<SwanEvent.Impl>() {
            @Override
            public void onCallback(SwanEvent.Impl event) {
                // Repeats the Bundle load path with the event's data, so the destroyed flag,
                // launch data and container all follow the latest launch.
                mIsDestroyed = false;
                Bundle launchData = event.toBundle();
                SwanAppLog.logToFile(TAG, "launchApp:" + launchData);
                mLaunchData = launchData;
                SwanEmbedFrameManager.getInstance().bindEmbedView(SwanAppEmbedView.this);
                mEmbedContainer = SwanEmbedFrameManager.getInstance().getEmbedContainer();
                mEmbedContainer.setFrameConfig(mFrameConfig);
                mEmbedContainer.loadApp(mLaunchData, mActivity);
                // Without the background state, onStart then onResume run straight away so that
                // the container and its pages reach the resumed state.
                if (mEmbedContainer.isBackground()) {
                    return;

                }
                onStart();
                onResume();
            }
        }, "event_launch_embed");
        // Undone by releaseEventSubscriber when the view detaches.
        Swan.get().addEventCallback(mEventSubscriber);
    }

    private void releaseEventSubscriber() {
        if (mEventSubscriber != null) {
            // Unregistering and nulling the field lets initEventSubscriber build a fresh
            // subscriber on the next attach.
            Swan.get().delEventCallback(mEventSubscriber);
            mEventSubscriber = null;
        }
    }

    private void initDefaultLayoutParams() {
        // Sets full-size defaults only when no layout params were supplied.
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void initEmbedId() {
        mEmbedId = EmbedIdGenerator.next();
    }

    /**
     * 初始化mContentView
     */
    private void initContentView() {
        // Also called from onDestroy after removeAllViews. Each call adds a new full-size child,
        // so calling it without first removing the old one would stack two content views.
        mContentView = new FrameLayout(getContext());
        LayoutParams params =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mContentView, params);
    }

    public SwanPageTransaction beginTransaction() {
        // Creates a page transaction aimed at this view.
        return new SwanPageTransaction(this);
    }

    public void addPage(SwanAppBaseFragment fragment, @AnimRes int animStyleId) {
        if (DEBUG) {
            new StringBuilder().append("addPage:")
                    .append(getEmbedId())
                    .append(",mIsDestroyed:")
                    .append(mIsDestroyed);
        }
        // Pages are not added after destroy, without an activity, or while the container is
        // missing or finishing.
        if (mIsDestroyed || mActivity == null || fragment == null) {
            return;
        }
        if (mEmbedContainer == null || mEmbedContainer.isContainerFinishing()) {
            return;
        }
        ISwanPageContainer pageContainer = fragment.getPageContainer();
        // A page that is already added is ignored, so adding the same page twice is harmless.
        if (pageContainer.isPageAdded()) {
            return;
        }
        // Mirrors fragment creation in order: attach, create, createView, then viewCreated. This
        // view is passed as the parent to inflate against, but the view is actually placed in
        // mContentView.
        pageContainer.onAttach(mActivity);
        pageContainer.onCreate(null);
        View child = pageContainer.onCreateView(LayoutInflater.from(getContext()), this, null);
        if (child != null) {
            // 此处手动控制动画
            final Animation animation = loadAnimation(animStyleId);
            if (animation != null) {
                child.startAnimation(animation);
            }
            mContentView.addView(child);
        }
        if (DEBUG) {
            new StringBuilder().append("mContentView addPage:").append(getEmbedId());
        }
        pageContainer.onViewCreated(child, null);
        // Start and resume happen only if a view was created, this view is on screen and the
        // container is not in the background. Otherwise the page stays created until
        // dispatchPageStatus moves it on.
        if (child != null && isShown() && !mEmbedContainer.isBackground()) {
            pageContainer.onStart();
            pageContainer.onResume();
        }
    }

    public void removePage(SwanAppBaseFragment fragment, @AnimRes int animStyleId) {
        if (DEBUG) {
            new StringBuilder().append("removePage:").append(getEmbedId());
        }
        if (fragment == null) {
            return;
        }
        ISwanPageContainer pageContainer = fragment.getPageContainer();
        // Pages that were never added are skipped.
        if (!pageContainer.isPageAdded()) {
            return;
        }
        // Teardown reverses addPage: pause, stop, destroyView, view removal, destroy, then detach.
        pageContainer.onPause();
        pageContainer.onStop();
        pageContainer.onDestroyView();
        View view = pageContainer.getView();
        if (view != null) {
            // 此处手动控制动画
            final Animation animation = loadAnimation(animStyleId);
            if (animation != null) {
                view.startAnimation(animation);
            }
            mContentView.removeView(view);
        }
        if (DEBUG) {
            new StringBuilder().append("mContentView removePage:").append(getEmbedId());
        }
        pageContainer.onDestroy();
        pageContainer.onDetach();
    }

    public void showPage(SwanAppBaseFragment fragment, @AnimRes int animStyleId) {
        if (fragment == null) {
            return;
        }
        ISwanPageContainer pageContainer = fragment.getPageContainer();
        // Acts only on hidden pages. The view becomes VISIBLE and onHiddenChanged(false) is sent,
        // but no start or resume is dispatched.
        if (!pageContainer.isInHidden()) {
            return;
        }
        View view = pageContainer.getView();
        if (view != null) {
            final Animation animation = loadAnimation(animStyleId);
            if (animation != null) {
                view.startAnimation(animation);
            }
            view.setVisibility(VISIBLE);
        }
        pageContainer.onHiddenChanged(false);
    }

    public void hidePage(SwanAppBaseFragment fragment, @AnimRes int animStyleId) {
        if (fragment == null) {
            return;
        }
        ISwanPageContainer pageContainer = fragment.getPageContainer();
        // Mirror of showPage: the view stays attached but becomes GONE, and onHiddenChanged(true)
        // is sent.
        if (pageContainer.isInHidden()) {
            return;
        }
        View view = pageContainer.getView();
        if (view != null) {
            final Animation animation = loadAnimation(animStyleId);
            if (animation != null) {
                view.startAnimation(animation);
            }
            view.setVisibility(GONE);
        }
        pageContainer.onHiddenChanged(true);
    }

    @UiThread
    public boolean showErrorPage(SwanAppBaseFragment controller) {
        if (DEBUG) {
            new StringBuilder().append("addErrorPage:")
                    .append(getEmbedId())
                    .append(",mIsDestroyed:")
                    .append(mIsDestroyed);
        }
        // Returns false with nothing changed when destroyed, without an activity, without a
        // controller, when the container is missing or finishing, or when the page is already
        // added.
        if (mIsDestroyed || mActivity == null || controller == null) {
            return false;
        }
        if (mEmbedContainer == null || mEmbedContainer.isContainerFinishing()) {
            return false;
        }
        ISwanPageContainer pageContainer = controller.getPageContainer();
        if (pageContainer.isPageAdded()) {
            return false;
        }
        // Replaces any current error page before installing the new one.
        hideErrorPage();
        mErrorViewController = controller;

        mErrorView = new FrameLayout(getContext());
        LayoutParams params =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after mContentView, so the overlay is drawn above the app's pages.
        addView(mErrorView, params);

        pageContainer.onAttach(mActivity);
        pageContainer.onCreate(null);
        View child = pageContainer.onCreateView(LayoutInflater.from(getContext()), this, null);
        if (child != null) {
            mErrorView.addView(child);
        }
        mErrorView.setVisibility(VISIBLE);
        if (DEBUG) {
            new StringBuilder().append("addErrorPage:").append(getEmbedId());
        }
        pageContainer.onViewCreated(child, null);
        if (child != null && isShown() && !mEmbedContainer.isBackground()) {
            pageContainer.onStart();
            pageContainer.onResume();
        }
        // Returns true even when onCreateView gave no view, leaving an empty overlay in place.
        return true;
    }

    private void dispatchErrorPageStatus(PageState pageState) {
        if (mErrorViewController == null) {
            return;
        }
        // Single states go straight to the error page. DESTROY runs the full teardown only for an
        // added page and leaves mErrorView and the controller fields as they are.
        switch(pageState) {
            case START:
                mErrorViewController.getPageContainer().onStart();
                break;
            case RESUME:
                mErrorViewController.getPageContainer().onResume();
                break;
            case PAUSE:
                mErrorViewController.getPageContainer().onPause();
                break;
            case STOP:
                mErrorViewController.getPageContainer().onStop();
                break;
            case DESTROY:
                ISwanPageContainer pageContainer = mErrorViewController.getPageContainer();
                if (pageContainer.isPageAdded()) {
                    pageContainer.onPause();
                    pageContainer.onStop();
                    pageContainer.onDestroyView();
                    pageContainer.onDestroy();
                    pageContainer.onDetach();
                }
                break;
            default:
                break;
        }
    }

    @UiThread
    public boolean hideErrorPage() {
        if (DEBUG) {
            new StringBuilder().append("removeErrorPage:").append(getEmbedId());
        }
        // Returns true only when an added error page was torn down. If the controller's page is
        // not added, it returns false and leaves the overlay and controller in place.
        if (mErrorViewController != null && mErrorView != null) {
            ISwanPageContainer pageContainer = mErrorViewController.getPageContainer();
            if (pageContainer.isPageAdded()) {
                pageContainer.onPause();
                pageContainer.onStop();
                pageContainer.onDestroyView();
                View view = pageContainer.getView();
                if (view != null) {
                    mErrorView.removeView(view);
                }
                // The overlay itself is removed and both fields are cleared before destroy and
                // detach run.
                removeView(mErrorView);
                mErrorView = null;
                mErrorViewController = null;
            } else {
                return false;
            }
            if (DEBUG) {
                new StringBuilder().append("removeErrorPage:").append(getEmbedId());
            }
            pageContainer.onDestroy();
            pageContainer.onDetach();
            return true;
        }
        return false;
    }

    public boolean isErrorPageShow() {
        return mErrorView != null && mErrorViewController != null;
    }

    private Animation loadAnimation(@AnimRes int animStyleId) {
        // 0 means no animation. Any load failure, such as a missing resource, is logged and
        // treated the same as no animation.
        if (animStyleId == 0) {
            return null;
        }
        try {
            return AnimationUtils.loadAnimation(getContext(), animStyleId);
        } catch (Exception e) {
            SwanAppLog.logToFile(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    public void setEmbedCallback(SwanLifecycleCallback callback) {
        mEmbedCallback = callback;
    }

    public SwanLifecycleCallback getEmbedCallback() {
        return mEmbedCallback;
    }

    /**
     * 根据状态dispatch给SwanPageManager管理类
     */
    private void dispatchPageStatus(PageState pageState) {
        // Needs only the container; the error page still gets the state when the page manager is
        // null.
        if (pageState == null || mEmbedContainer == null) {
            return;
        }
        dispatchErrorPageStatus(pageState);
        if (mEmbedContainer.getSwanPageManager() == null) {
            return;
        }
        // Page states are keyed by this view's embed id, so the manager can move just this view's
        // pages.
        mEmbedContainer.getSwanPageManager().moveToState(getEmbedId(), pageState);
    }

    public void finish() {
        if (DEBUG) {
            new StringBuilder().append("finish:").append(getEmbedId());
        }
        // Pause and stop always dispatch, but a repeated onDestroy returns early because of
        // mIsDestroyed.
        onPause();
        onStop();
        onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (DEBUG) {
            new StringBuilder().append("onAttachedToWindow:").append(getEmbedId());
        }
        // Rebuilds the subscriber released on detach.
        initEventSubscriber();
        // The first attach loads nothing. Only an attach after a detach relaunches, and it uses
        // the saved scheme and activity.
        if (mDetached) {
            loadApp(mLaunchScheme, mActivity);
        }
        mDetached = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (DEBUG) {
            new StringBuilder().append("onDetachedFromWindow:").append(getEmbedId());
        }
        // mDetached is set after the teardown so that the next attach knows to reload.
        releaseEventSubscriber();
        finish();
        mDetached = true;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (DEBUG) {
            new StringBuilder().append("onVisibilityChanged:")
                    .append(getEmbedId())
                    .append(",changedView:")
                    .append(changedView)
                    .append(",visibility:")
                    .append(visibility);
        }
        // INVISIBLE and GONE both pause then stop, and VISIBLE starts then resumes. The same
        // happens when the change came from an ancestor, since changedView is not checked.
        if (visibility != VISIBLE) {
            dispatchPageStatus(PageState.PAUSE);
            dispatchPageStatus(PageState.STOP);
        } else {
            dispatchPageStatus(PageState.START);
            dispatchPageStatus(PageState.RESUME);
        }
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        if (DEBUG) {
            new StringBuilder().append("onSaveInstanceState:").append(getEmbedId());
        }
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (DEBUG) {
            new StringBuilder().append("onRestoreInstanceState:").append(getEmbedId());
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void removeAllViews() {
        // All pages are popped synchronously and without animation through commitNow before the
        // error page and every child view, mContentView included, are removed.
        if (mEmbedContainer != null && mEmbedContainer.getSwanPageManager() != null) {
            mEmbedContainer.getSwanPageManager()
                    .createTransaction()
                    .setCustomAnimations(0, 0)
                    .popAllFragments()
                    .commitNow();
        }
        hideErrorPage();
        super.removeAllViews();
    }

    @Override
    public void onDestroy() {
        // Runs once per load, because repeat calls return until a new load clears the flag.
        if (mIsDestroyed) {
            return;
        }
        if (DEBUG) {
            new StringBuilder().append("onDestroy removeAllViews:").append(getEmbedId());
        }
        mIsDestroyed = true;
        removeAllViews();
        // The view is unbound and the shared container destroyed before the field is nulled, and a
        // new mContentView is prepared for the next load.
        SwanEmbedFrameManager.getInstance().unBindEmbedView(this);
        SwanEmbedFrameManager.getInstance().destroyEmbedContainer();
        initContentView();
        mEmbedContainer = null;
        if (mEmbedCallback != null) {
            // mLaunchData is not cleared, so the exit event still carries the last launched app
            // id, or "" if none was loaded.
            mEmbedCallback.onAppExit(new SwanAppLifecycleEvent(getLaunchAppId(), "onAppExit"));
        }
    }

    @Override
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        if (DEBUG) {
            new StringBuilder().append("onActivityResult:")
                    .append(getEmbedId())
                    .append(",requestCode:")
                    .append(requestCode);
        }
        if (mEmbedContainer != null) {
            // Results are forwarded only to a live container; without one, they are reported as
            // unhandled.
            return mEmbedContainer.onActivityResult_2(requestCode, resultCode, data);
        }
        return false;
    }

    public SwanPageTransactExecutor getPageTransactExecutor() {
        return mPageTransactExecutor;
    }

    @Nullable
    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        if (mEmbedContainer != null) {
            return mEmbedContainer.getResultDispatcher();
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (DEBUG) {
            new StringBuilder().append("onConfigurationChanged:").append(getEmbedId());
        }
        if (mEmbedContainer != null && mEmbedContainer.getSwanPageManager() != null) {
            // Pages are notified first, then the error page, then the container.
            mEmbedContainer.getSwanPageManager().dispatchConfigurationChanged(getEmbedId(), newConfig);
        }
        if (mErrorViewController != null) {
            mErrorViewController.getPageContainer().onConfigurationChanged(newConfig);
        }
        if (mEmbedContainer != null) {
            mEmbedContainer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (DEBUG) {
            new StringBuilder().append("onTrimMemory:").append(getEmbedId());
        }
        if (mEmbedContainer != null) {
            mEmbedContainer.onTrimMemory(level);
        }
    }

    @Override
    public boolean onBackPressed() {
        // An error page, when present, takes the back press, and the container is not asked.
        if (mErrorViewController != null) {
            return mErrorViewController.handleBackPressed();
        }
        if (mEmbedContainer != null) {
            return mEmbedContainer.onBackPressed();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mEmbedContainer != null) {
            // Key events reach only the container, so the error page never sees them.
            return mEmbedContainer.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onResume() {
        if (DEBUG) {
            new StringBuilder().append("onResume:").append(getEmbedId());
        }
        if (mEmbedContainer != null) {
            // The container is always resumed, but pages are resumed only when isShown holds,
            // meaning the view and all its ancestors are visible and attached.
            mEmbedContainer.onResume();
        }
        if (isShown()) {
            dispatchPageStatus(PageState.RESUME);
        }
    }

    @Override
    public void onPause() {
        if (DEBUG) {
            new StringBuilder().append("onPause:").append(getEmbedId());
        }
        // Pages pause before the container, the reverse of the resume order.
        dispatchPageStatus(PageState.PAUSE);
        if (mEmbedContainer != null) {
            mEmbedContainer.onPause();
        }
    }

    @Override
    public void onStart() {
        if (DEBUG) {
            new StringBuilder().append("onStart:").append(getEmbedId());
        }
        // The container starts before the pages, while onStop below stops the pages first.
        if (mEmbedContainer != null) {
            mEmbedContainer.onStart();
        }
        dispatchPageStatus(PageState.START);
    }


    @Override
    public void onStop() {
        if (DEBUG) {
            new StringBuilder().append("onStop:").append(getEmbedId());
        }
        dispatchPageStatus(PageState.STOP);
        if (mEmbedContainer != null) {
            mEmbedContainer.onStop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (DEBUG) {
            new StringBuilder().append("onRequestPermissionsResult:")
                    .append(getEmbedId())
                    .append(";requestCode:")
                    .append(requestCode);
        }
        // Permission results go only to the container and are dropped while it is null.
        if (mEmbedContainer != null) {
            mEmbedContainer.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
