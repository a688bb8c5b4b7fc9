/*
 * Support-library Fragment that acts as an ISwanPageContainer by answering the container's queries
 * from its own Fragment methods and relaying its lifecycle callbacks to a SwanAppBaseFragment
 * delegate. Most lifecycle overrides call super first and then the delegate, so the delegate
 * always sees framework state already updated. onCreateView does not call super, so the page's
 * view comes only from the delegate. The page also keeps its own visibility flag and a target page
 * with a request code; callers set these, and onDetach clears the target pair.
 */
package com.baidu.swan.apps.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.v8engine.NotProguard;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.embed.page.ISwanPageContainer;
import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.support.v4.app.Fragment;

import java.lang.reflect.Field;

/**
 * Base fragment of page.
 */
public class SwanFragmentPage extends Fragment implements ISwanPageContainer {
    /**
     * Gates the per-callback debug blocks below; it is static and not final, so changing it
     * affects every instance.
     */
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanFragmentPage";

    /**
     * Separate from the Fragment user-visible hint: only setPageVisibleHint changes it, and it
     * starts as true, so a new page counts as visible until told otherwise.
     */
    public boolean mIsPageVisible = true;
    /**
     * Target page and request code set together by setTargetPage and read back by getTargetPage
     * and getTargetCode; onDetach resets them to null and 0.
     */
    public SwanAppBaseFragment mTarget;
    public int mTargetRequestCode;

    /**
     * With no delegate given, the page wraps itself in a SwanAppErrorFragment, so the lifecycle
     * forwarding below never meets a null delegate.
     */
    @NotProguard
    public SwanFragmentPage() {
        mFragmentDelegation = new SwanAppErrorFragment(this);
    }

    /**
     * Receives every lifecycle callback this page gets, after the Fragment's own handling, except
     * onCreateView, which it handles alone.
     */
    public SwanAppBaseFragment mFragmentDelegation;

    /**
     * The delegate is expected to be non-null; every lifecycle override calls it without a null
     * check.
     */
    public SwanFragmentPage(@NonNull SwanAppBaseFragment fragmentDelegation) {
        mFragmentDelegation = fragmentDelegation;
    }

    @Override
    public Activity getAttachedActivity() {
        return super.getActivity();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public Bundle getPageArguments() {
        return super.getArguments();
    }

    @Override
    public void setPageArguments(Bundle bundle) {
        super.setArguments(bundle);
    }

    @Override
    public Resources getPageResources() {
        return super.getResources();
    }

    @Override
    public void requestPermissionsExt(@NonNull String[] permissions, int requestCode) {
        super.requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public boolean isPageAdded() {
        return super.isAdded();
    }

    @Override
    public boolean isPageDetached() {
        return super.isDetached();
    }

    @Override
    public boolean isInHidden() {
        return super.isHidden();
    }

    @Override
    public boolean isSlidable(MotionEvent event) {
        // Ignores the event and always allows sliding.
        return true;
    }

    @Override
    public PageContainerType getType() {
        return PageContainerType.FRAGMENT;
    }

    /**
     * Reads only mIsPageVisible; it does not consult getUserVisibleHint, so the two hints can
     * disagree.
     */
    @Override
    public boolean getPageVisibleHint() {
        return mIsPageVisible;
    }

    @Override
    public void setPageVisibleHint(boolean isVisibleToUser) {
        this.mIsPageVisible = isVisibleToUser;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (DEBUG) {
            new StringBuilder().append("onAttach:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        // Forwarded after super.onAttach, so the delegate can already reach the attached context
        // through this page.
        mFragmentDelegation.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DEBUG) {
            new StringBuilder().append("onCreate:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) {
            new StringBuilder().append("onDestroy:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (DEBUG) {
            new StringBuilder().append("onPause:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DEBUG) {
            new StringBuilder().append("onResume:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (DEBUG) {
            new StringBuilder().append("onDetach:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }

        // Uses reflection to set the private mChildFragmentManager field of Fragment to null on
        // this instance; any failure, such as a missing field or denied access, is printed and
        // detach carries on.
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Dropping the target means a detached page holds no reference to it, and getTargetPage
        // then returns null and getTargetCode returns 0 until setTargetPage is called again.
        mTarget = null;
        mTargetRequestCode = 0;

        // The delegate is told last, after the child manager field and the target have been
        // cleared.
        mFragmentDelegation.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (DEBUG) {
            new StringBuilder().append("onHiddenChanged:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (DEBUG) {
            new StringBuilder().append("onStart:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG) {
            new StringBuilder().append("onStop:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Unlike the other lifecycle overrides, no debug block here; the change is passed straight
        // to the delegate.
        mFragmentDelegation.onConfigurationChanged(newConfig);
    }

    /**
     * No call to super: the view returned to the framework is whatever the delegate builds, which
     * may be null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            new StringBuilder().append("onCreateView:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        return mFragmentDelegation.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DEBUG) {
            new StringBuilder().append("onViewCreated:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (DEBUG) {
            new StringBuilder().append("onDestroyView:").append(hashCode()).append(",UserVisibleHint:")
                    .append(getUserVisibleHint());
        }
        mFragmentDelegation.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the delegate after the Fragment's own handling, with the same request
        // code, so the delegate matches the codes it used itself.
        super.onActivityResult(requestCode, resultCode, data);
        mFragmentDelegation.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permissions and grant results arrays are passed on to the delegate unchanged after
        // super has seen them.
        mFragmentDelegation.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public SwanAppBaseFragment getTargetPage() {
        return mTarget;
    }

    @Override
    public int getTargetCode() {
        return mTargetRequestCode;
    }

    @Override
    public void setTargetPage(SwanAppBaseFragment fragment, int requestCode) {
        // Overwrites any earlier target; the pair stays until replaced or until onDetach clears
        // it.
        this.mTarget =  fragment;
        this.mTargetRequestCode = requestCode;
    }
}
