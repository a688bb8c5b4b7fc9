/*
 * Lets a SwanAppBaseFragment run as an embedded page instead of a real fragment: the host calls
 * the lifecycle methods here, which record attach, visibility and hidden state and pass each call
 * on to the delegate. The host must call onAttach first, because it sets the context and the added
 * flag. Start, resume, pause and stop are passed on only while the page is added, and the started
 * and resumed flags drop repeated calls. Permission requests put the page id into the request
 * code, and SwanAppEmbedPermissionCallback routes the result back here.
 */
package com.baidu.swan.apps.embed.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.permission.SwanAppPermission;

public class SwanAppEmbedPage implements ISwanPageContainer {
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanAppEmbedPage";
    public SwanAppBaseFragment mPageDelegation;
    public Bundle mPageArguments;
    public Context mContext;
    /**
     * True from onAttach until onDetach; onStart, onResume, onPause and onStop return early while
     * it is false, and the permission callback drops results.
     */
    public boolean mPageAdded;
    public boolean mDetached;
    /**
     * Set through setUserVisibleHint, separately from mIsPageVisible, which setPageVisibleHint
     * sets; onAttach resets this one to true.
     */
    public boolean mUserVisibleHint;
    public boolean mIsPageVisible;
    public boolean mHidden;

    /**
     * Assigned once per instance in the constructor; requestPermissionsExt stores it plus one in
     * the high 16 bits of the request code.
     */
    public int mPageId;
    /**
     * Whatever the delegate's onCreateView returned, which may be null.
     */
    public View mView;
    // 标记是否触发过 onResume
    public boolean resumed;
    // 标记是否触发过 onStart
    public boolean started;
    // Target fragment
    public SwanAppBaseFragment mTarget;
    /**
     * Reset to 0 by onDetach, together with mTarget.
     */
    public int mTargetRequestCode;

    public SwanAppEmbedPage(@NonNull SwanAppBaseFragment delegation) {
        mPageAdded = false;
        mDetached = false;
        mUserVisibleHint = true;
        mIsPageVisible = true;
        mHidden = false;
        resumed = false;
        started = false;
        mPageDelegation = delegation;
        // A new id is taken for each page, so two pages asking for the same request code get
        // different combined codes.
        mPageId = PageIdGenerator.next();
    }

    @Override
    public Activity getAttachedActivity() {
        // Returns null when there is no Activity context, such as before onAttach, after onDetach,
        // or with a non-Activity context.
        if (mContext instanceof Activity) {
            return (Activity) mContext;
        }
        return null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Bundle getPageArguments() {
        return mPageArguments;
    }

    @Override
    public Resources getPageResources() {
        // Needs a context from onAttach, because mContext is dereferenced here without a check.
        return mContext.getResources();
    }

    @Override
    public boolean getPageVisibleHint() {
        return mIsPageVisible;
    }

    @Override
    public int getTargetCode() {
        return mTargetRequestCode;
    }

    @Override
    public SwanAppBaseFragment getTargetPage() {
        return mTarget;
    }

    @Override
    public PageContainerType getType() {
        return PageContainerType.EMBED;
    }

    @Override
    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    @Nullable
    @Override
    public View getView() {
        return mView;
    }

    @Override
    public boolean isInHidden() {
        return mHidden;
    }

    @Override
    public boolean isPageAdded() {
        return mPageAdded;
    }

    @Override
    public boolean isPageDetached() {
        return mDetached;
    }

    @Override
    public boolean isSlidable(MotionEvent event) {
        // Returns true for every event; the event is not inspected.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPageDelegation.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        if (DEBUG) {
            Log.i(TAG, "onAttach:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }
        // The state is set before forwarding, so getContext and isPageAdded already reflect the
        // attach if the delegate calls them from its own onAttach.
        mContext = context;
        mPageAdded = true;
        mDetached = false;
        mUserVisibleHint = true;
        mPageDelegation.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (DEBUG) {
            Log.i(TAG, "onConfigurationChanged:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }

        mPageDelegation.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) {
            Log.i(TAG, "onCreate:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }

        mPageDelegation.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.i(TAG, "onCreateView:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }

        mView = mPageDelegation.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onDestroy() {
        if (DEBUG) {
            Log.i(TAG, "onDestroy:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }

        mPageDelegation.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (DEBUG) {
            Log.i(TAG, "onDestroyView:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }

        mPageDelegation.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (DEBUG) {
            Log.i(TAG, "onDetach:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }

        // The delegate is detached first, while mContext is still set; only then is the page's
        // state cleared.
        mPageDelegation.onDetach();
        mContext = null;
        mPageAdded = false;
        mDetached = true;
        mTarget = null;
        mTargetRequestCode = 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is stored before forwarding, so isInHidden already returns the new value inside
        // the delegate's onHiddenChanged.
        mHidden = hidden;
        mPageDelegation.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        if (!mPageAdded) {
            return;
        }
        // Only a page that was resumed is paused. A second onPause finds resumed false and does
        // not reach the delegate.
        if (resumed) {
            if (DEBUG) {
                Log.i(TAG, "onPause:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
            }

            mPageDelegation.onPause();
        }
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (DEBUG) {
            Log.i(TAG, "onRequestPermissionsResult:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }

        mPageDelegation.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        if (!mPageAdded) {
            return;
        }
        // Calling onResume twice in a row calls the delegate's onResume once, because the second
        // call sees resumed already true.
        if (!resumed) {
            if (DEBUG) {
                Log.i(TAG, "onResume:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
            }

            mPageDelegation.onResume();
        }
        resumed = true;
    }

    @Override
    public void onStart() {
        if (!mPageAdded) {
            return;
        }
        // Works like onResume: the delegate starts once until onStop clears the started flag.
        if (!started) {
            if (DEBUG) {
                Log.i(TAG, "onStart:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
            }

            mPageDelegation.onStart();
        }
        started = true;
    }

    @Override
    public void onStop() {
        if (!mPageAdded) {
            return;
        }
        // The delegate is stopped only if it was started here. The flag is cleared in either case,
        // but an early return for a page that is not added leaves it unchanged.
        if (started) {
            if (DEBUG) {
                Log.i(TAG, "onStop:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
            }

            mPageDelegation.onStop();
        }
        started = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (DEBUG) {
            Log.i(TAG, "onViewCreated:" + hashCode() + ",UserVisibleHint:" + getUserVisibleHint());
        }

        mPageDelegation.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void requestPermissionsExt(@NonNull String[] permissions, int requestCode) {
        // 高 16 位存放页面 id，低 16 位存放原始请求码
        int newRequestCode = (((mPageId + 1) << 16) + (requestCode & 0xFFFF));
        // Example: with mPageId 2 and requestCode 100 the code is (3 << 16) + 100 = 196708, and
        // the callback masks it with 0xFFFF to give 100 back. Adding one to the id keeps the high
        // bits non-zero for page id 0.
        SwanAppPermission.getInstance().requestPermissions(getAttachedActivity(), newRequestCode,
                permissions, new SwanAppEmbedPermissionCallback(this));
    }

    @Override
    public void setPageArguments(Bundle arguments) {
        mPageArguments = arguments;
    }

    @Override
    public void setPageVisibleHint(boolean visible) {
        mIsPageVisible = visible;
    }

    @Override
    public void setTargetPage(SwanAppBaseFragment targetPage, int requestCode) {
        mTarget = targetPage;
        mTargetRequestCode = requestCode;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }
}
