/*
 * Base for a lightweight activity-like view that runs inside a BaseFastStartActivity. onViewCreate
 * must be called first, because almost every other method uses the stored host without a null
 * check. Lifecycle callbacks (pause, resume, start, stop, restart, back press, activity result) go
 * to the current BaseFastFragmentView, which is taken from the host's tab adapter only when that
 * adapter is a FastFragmentAdapter. onDestroy instead reaches every fragment view in that adapter.
 * Helpers such as findViewById, the string parameters, finish and starting the next activity pass
 * straight through to the host.
 */
package com.baidu.barouter.fast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public abstract class BaseFastActivityView {
    public View view;
    /**
     * 上下文
     */
    public BaseFastStartActivity mActivity;

    /**
     * 返回布局资源
     *
     * @return 布局资源
     */
    public abstract int getLayoutResId();

    /**
     * 初始化Activity
     */
    public abstract void initActivity(BaseFastStartActivity activity, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * 在Activity创建时执行
     *
     * @param activity 宿主Activity
     */
    public void onViewCreate(BaseFastStartActivity activity) {
        // Stores the host that every later call goes through, so this call has to come before any
        // other method here.
        mActivity = activity;
    }

    public void onPause() {

        BaseFastFragmentView fragmentView = getCurrentFastFragmentView();
        if (fragmentView != null) {
            fragmentView.onPause();
        }

    }

    public void onResume() {

        BaseFastFragmentView fragmentView = getCurrentFastFragmentView();
        if (fragmentView != null) {
            fragmentView.onResume();
        }

    }

    /**
     * Does nothing unless a subclass overrides it, and it is not passed on to the fragment views.
     */
    public void onNewIntent(Intent intent) {

    }

    public void onRestart() {

        BaseFastFragmentView fragmentView = getCurrentFastFragmentView();
        if (fragmentView != null) {
            fragmentView.onRestart();
        }

    }

    public void onDestroy() {

        // Unlike the other callbacks, this destroys every fragment view the adapter holds, not
        // only the current one, and skips null entries. With any other adapter type, no fragment
        // view is called.
        if (mActivity.getBATabAdapter() instanceof FastFragmentAdapter) {
            FastFragmentAdapter adapter = (FastFragmentAdapter) mActivity.getBATabAdapter();
            List<BaseFastFragmentView> list = adapter.getFragmentViews();
            for (BaseFastFragmentView fragmentView : list) {
                if (fragmentView != null) {
                    fragmentView.onDestroy();
                }
            }
        }
    }

    public void onStart() {

        BaseFastFragmentView fragmentView = getCurrentFastFragmentView();
        if (fragmentView != null) {
            fragmentView.onStart();
        }

    }

    public boolean onStartSubModule(String fragmentUrl) {

        return false;
    }

    public void onStop() {

        BaseFastFragmentView fragmentView = getCurrentFastFragmentView();
        if (fragmentView != null) {
            fragmentView.onStop();
        }

    }

    /**
     * Returns the current fragment view's own answer, and false when there is no current fragment
     * view.
     */
    public boolean onBackPressed() {
        BaseFastFragmentView fragmentView = getCurrentFastFragmentView();
        if (fragmentView != null) {
            return fragmentView.onBackPressed();
        }

        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseFastFragmentView fragmentView = getCurrentFastFragmentView();
        if (fragmentView != null) {
            fragmentView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * instanceof is false for a null adapter as well as for other adapter types, so both cases
     * return null and the callbacks above become no-ops.
     */
    public BaseFastFragmentView getCurrentFastFragmentView() {
        if (mActivity.getBATabAdapter() instanceof FastFragmentAdapter) {
            FastFragmentAdapter adapter = (FastFragmentAdapter) mActivity.getBATabAdapter();
            return adapter.getCurrentFragment();
        }
        return null;
    }


    /**
     * The id is looked up in the host activity's view hierarchy, not only inside this object's
     * view field.
     */
    public <T extends View> T findViewById(int layoutResID) {
        return mActivity.findViewById(layoutResID);
    }


    public String getStringParam(String key) {
        return mActivity.getStringParam(key);
    }


    public void finish() {
        mActivity.finish();
    }

    public String getStringParam(String key, String defValue) {
        return mActivity.getStringParam(key, defValue);
    }

    public void startNextActivity() {
        // Same as the Bundle overload, with null passed as the bundle.
        mActivity.nextActivity(null);
    }

    public void startNextActivity(Bundle bundle) {
        mActivity.nextActivity(bundle);
    }

    public FragmentManager getSupportFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    public Intent getIntent() {
        return mActivity.getIntent();
    }

    public Object getNetWorkTag() {
        return mActivity.getNetWorkTag();
    }
}
