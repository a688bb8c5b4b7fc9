/*
 * Serves as a base fragment for the router: it turns hide/show and start/stop callbacks into
 * onFragmentShow, onFragmentReShow and onFragmentHide, and gives subclasses typed access to two
 * parameter sources. Parameters for this fragment travel as a serialized model in its arguments
 * Bundle, written by setParams and decoded into mFragBAParams when the fragment attaches. The
 * host's parameters and page info are read through mActivity, which is set in onAttach. So
 * setParams must run before attach, and the activity-backed getters work only after onAttach.
 */
package com.baidu.barouter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.manger.BAParser;
import com.baidu.barouter.model.BAParserModel;
import com.baidu.barouter.model.BARouterModel;

import java.util.HashMap;

public class BABaseFragment extends Fragment {
    /**
     * Becomes true only when onStart runs while isBAHint is true; after that, each visible onStart
     * also calls onFragmentReShow.
     */
    public boolean isBAInitFragment;
    /**
     * Holds the last value passed to onHiddenChanged and starts false, so a fragment that was
     * never hidden counts as visible.
     */
    public boolean isBAHint;
    public BABaseActivity mActivity;
    /**
     * Stays null when there are no arguments or no serialized model, and the getFrag* readers then
     * return their defaults.
     */
    public HashMap<String, Object> mFragBAParams;
    public String mFagmentTag;
    public boolean isCusAdd;

    public BABaseFragment() {
        this.isBAInitFragment = false;
        this.isBAHint = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BABaseActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (BABaseActivity) context;
        // Arguments written by setParams are decoded here, which is why setParams must be called
        // before the fragment attaches.
        parserBAParams();
    }

    /**
     * 用于处理Fragment显示和隐藏的生命周期
     */
    public void onFragmentShow() {
    }
    public void onFragmentReShow() {
    }
    public void onFragmentHide() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isBAHint = hidden;
        // Becoming visible fires both onFragmentShow and onFragmentReShow. Becoming hidden fires
        // nothing here; onFragmentHide comes only from onStop.
        if (!this.isBAHint) {
            onFragmentShow();
            onFragmentReShow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Example: if onHiddenChanged(true) came before onStart, only isBAInitFragment is set
        // here. A later onHiddenChanged(false) fires show and re-show, and every later visible
        // onStart fires both. A fragment that was never hidden gets only onFragmentShow from
        // onStart.
        if (!this.isBAHint) {
            onFragmentShow();
            if (this.isBAInitFragment) {
                onFragmentReShow();
            }
        } else {
            this.isBAInitFragment = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A hidden fragment had no show event, so stopping it fires no onFragmentHide.
        if (!this.isBAHint) {
            onFragmentHide();
        }
    }

    /**
     * 获取BAModule的名字
     */
    public String getBAModuleName() {
        // This reads through mActivity, so calling it or any getAct* method before onAttach throws
        // NullPointerException.
        return this.mActivity.getBAModuleName();
    }

    /**
     * 获取BA的Tab信息
     */
    public String getBATab() {
        return this.mActivity.getBATab();
    }

    /**
     * 获取BA的OriTab信息
     */
    public String getBAOriTab() {
        return this.mActivity.getBAOriTab();
    }

    /**
     * 获取BA的页面名称
     */
    public String getBAPageName() {
        return this.mActivity.getBAPageName();
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     * @param clazz 参数类型
     * @param <T> 参数范型
     */
    public <T> T getActObjParam(String key, Class<T> clazz) {
        // Each getAct* method forwards unchanged to the matching getter of the host activity.
        return this.mActivity.getObjParam(key, clazz);
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     * @param defaultValue 参数默认值
     */
    public String getActStringParam(String key, String defaultValue) {
        return this.mActivity.getStringParam(key, defaultValue);
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     */
    public String getActStringParam(String key) {
        return this.mActivity.getStringParam(key);
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     * @param defaultValue 参数默认值
     */
    public int getActIntParam(String key, int defaultValue) {
        return this.mActivity.getIntParam(key, defaultValue);
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     */
    public int getActIntParam(String key) {
        return this.mActivity.getIntParam(key);
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     * @param defaultValue 参数默认值
     */
    public boolean getActBooleanParam(String key, boolean defaultValue) {
        return this.mActivity.getBooleanParam(key, defaultValue);
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     */
    public boolean getActBooleanParam(String key) {
        return this.mActivity.getBooleanParam(key);
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     * @param defaultValue 参数默认值
     */
    public long getActLongParam(String key, long defaultValue) {
        return this.mActivity.getLongParam(key, defaultValue);
    }

    /**
     * 获取BA的Activity传递参数
     *
     * @param key Map Key
     */
    public long getActLongParam(String key) {
        return this.mActivity.getLongParam(key);
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     */
    public Object getFragParam(String key) {
        // Returns null both when no parameters were passed and when the key is absent.
        if (this.mFragBAParams == null)
            return null;
        return this.mFragBAParams.get(key);
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     */
    public int getFragIntParam(String key) {
        // A missing key gives -1.
        return getFragIntParam(key, -1);
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     * @param defaultValue 参数默认值
     */
    public int getFragIntParam(String key, int defaultValue) {
        if (this.mFragBAParams == null)
            return defaultValue;

        if (this.mFragBAParams.containsKey(key)) {
            // The stored value must be an Integer; any other type makes this cast throw
            // ClassCastException.
            return (int) this.mFragBAParams.get(key);
        }

        return defaultValue;
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     */
    public String getFragStringParam(String key) {
        // A missing key gives the empty string.
        return getFragStringParam(key, "");
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     * @param defaultValue 参数默认值
     */
    public String getFragStringParam(String key, String defaultValue) {
        if (this.mFragBAParams == null)
            return defaultValue;

        if (this.mFragBAParams.containsKey(key)) {
            // A key mapped to null returns null, not defaultValue.
            return (String) this.mFragBAParams.get(key);
        }

        return defaultValue;
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     */
    public boolean getFragBooleanParam(String key) {
        return getFragBooleanParam(key, false);
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     * @param defaultValue 参数默认值
     */
    public boolean getFragBooleanParam(String key, boolean defaultValue) {
        if (this.mFragBAParams == null)
            return defaultValue;

        if (this.mFragBAParams.containsKey(key)) {
            return (boolean) this.mFragBAParams.get(key);
        }

        return defaultValue;
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     */
    public long getFragLongParam(String key) {
        // The int -1 widens to -1L as the default.
        return this.getFragLongParam(key, -1);
    }

    /**
     * 获取BA的Fragment传递参数
     *
     * @param key Map Key
     * @param defaultValue 参数默认值
     */
    public long getFragLongParam(String key, long defaultValue) {
        if (this.mFragBAParams == null)
            return defaultValue;

        if (this.mFragBAParams.containsKey(key)) {
            // This cast unboxes through Long, so the value must be stored as a Long; an Integer
            // such as 5 throws ClassCastException instead of widening.
            return (long) this.mFragBAParams.get(key);
        }

        return defaultValue;
    }

    /**
     * 是否允许走预加载，默认为true
     */
    public boolean canPreLoad() {
        return true;
    }

    /**
     * Reads a BARouterModel stored under INTENT_MODULE_TARGET in the activity's launch intent and
     * starts it with BARouter. A null activity, intent or model makes it return without doing
     * anything.
     */
    public void startTargetModule(Activity activity) {
        if (activity == null)
            return;
        
        Intent paramIntent = activity.getIntent();

        if (paramIntent == null)
            return;

        BARouterModel routeModel = (BARouterModel) paramIntent.getSerializableExtra("INTENT_MODULE_TARGET");

        if (routeModel != null) {
            BARouter.start(activity, routeModel);
        }
    }

    public void startSubFragment(Fragment fragment, int resId) {
        // Passes this fragment's own parameters, so the child gets the same map, or none if this
        // fragment had none.
        this.startSubFragment(fragment, resId, this.mFragBAParams);
    }

    public void startSubFragment(Fragment fragment, int resId, HashMap<String, Object> params) {
        if (fragment == null)
            return;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Parameters are set before add so the child decodes them in its own onAttach; a plain
        // Fragment is added without them.
        if (fragment instanceof BABaseFragment) {
            ((BABaseFragment) fragment).setParams(params);
        }
        transaction.add(resId, fragment);
        // Commits even after the host has saved its state, in which case the addition can be lost
        // when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public boolean isCusAdd() {
        return isCusAdd;
    }

    public void setCusAdd(boolean cusAdd) {
        isCusAdd = cusAdd;
    }

    public String getFragmentTag() {
        return mFagmentTag;
    }

    public void setFragmentTag(String fagmentTag) {
        this.mFagmentTag = fagmentTag;
    }

    public void setParams(HashMap<String, Object> params) {
        // Null or empty maps leave the existing arguments untouched; otherwise they are replaced
        // by a new Bundle holding only the serialized parameters.
        if (params != null && params.size() != 0) {
            BAParserModel serializable = new BAParser().paramsToSerializable(params);
            Bundle bundle = new Bundle();
            // parserBAParams reads back from this same key.
            bundle.putSerializable("INTENT_FRAGMENT_PARAMS", serializable);
            setArguments(bundle);
        }
    }

    /**
     * 解析Bundle传递参数
     */
    private void parserBAParams() {
        Bundle bundle = getArguments();

        if (bundle == null)
                return;

        // A Bundle without this key leaves mFragBAParams null.
        BAParserModel baParserModel = (BAParserModel) bundle.getSerializable("INTENT_FRAGMENT_PARAMS");

        if (baParserModel == null) {
            return;
        }
        BAParser baParser = new BAParser();
        // Each attach decodes a fresh map from the model's keyValues, replacing any earlier one.
        this.mFragBAParams = baParser.parserList(baParserModel.keyValues);
    }
}
