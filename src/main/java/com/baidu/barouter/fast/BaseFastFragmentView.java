/*
 * Base for a fragment-like view that lives in a host activity without being a real Fragment.
 * onViewCreate stores the host as a plain Activity, and the parameter helpers and getActivity cast
 * it back to BaseFragActivity. The lifecycle hooks are empty defaults, and BaseFastActivityView
 * forwards its own callbacks to them. Arguments, the tag, the view and the runnable are simple
 * holders with no logic of their own.
 */
package com.baidu.barouter.fast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.newbridge.activity.BaseFragActivity;

public abstract class BaseFastFragmentView {

    /**
     * Fragment的View
     */
    public View mFragmentView;

    /**
     * fragment 的tag
     */
    public String fragmentTag;

    /**
     * 上下文
     */
    public Activity mActivity;

    /**
     * 传递的参数
     */
    public Bundle mBundle;

    /**
     * 是否是自己添加
     */
    public boolean cusAdd;

    public Runnable mRunnable;

    public boolean isCusAdd() {
        return cusAdd;
    }

    public void setCusAdd(boolean cusAdd) {
        this.cusAdd = cusAdd;
    }

    /**
     * 返回布局资源id
     *
     * @return 布局资源id
     */
    public abstract int getLayoutResId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化部分View
     */
    public abstract void initFragment(BaseFragActivity baseActivity);

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public View getFragmentView() {
        return mFragmentView;
    }

    public void setFragmentView(View mFragmentView) {
        this.mFragmentView = mFragmentView;
    }

    public void finish() {
        mActivity.finish();
    }

    public String getActStringParam(String key) {
        // mActivity is public and typed as Activity, so this cast succeeds only while it holds a
        // BaseFragActivity, as onViewCreate guarantees.
        return ((BaseFragActivity) mActivity).getStringParam(key);
    }

    public String getActStringParam(String key, String defValue) {
        return ((BaseFragActivity) mActivity).getStringParam(key, defValue);
    }

    public <T extends View> T findViewById(int layoutResID) {
        // The lookup searches only inside mFragmentView, so setFragmentView must have been called
        // with a non-null view first.
        return mFragmentView.findViewById(layoutResID);
    }

    public BaseFragActivity getActivity() {
        return (BaseFragActivity) mActivity;
    }

    /**
     * 在Activity创建时执行
     *
     * @param activity 宿主Activity
     */
    public void onViewCreate(BaseFragActivity activity) {
        mActivity = activity;
    }

    public void setArguments(Bundle bundle) {
        this.mBundle = bundle;
    }

    public Bundle getArguments() {
        return mBundle;
    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onRestart() {

    }

    public void onDestroy() {

    }

    public Runnable getmRunnable() {
        return mRunnable;
    }

    public void setmRunnable(Runnable mRunnable) {
        this.mRunnable = mRunnable;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * BaseFastActivityView returns this value as its own back-press result, so the default false
     * leaves the event unhandled.
     */
    public boolean onBackPressed() {
        return false;
    }
}
