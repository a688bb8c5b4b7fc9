/*
 * Base FragmentActivity that reads routing data from its launching Intent and exposes typed
 * getters over the parsed key/value parameter map. The Intent supplies module and page names,
 * serialized parameters, a target module and a requested sub-tab. onCreate registers the activity
 * in BAModuleStack, parses the parameters and stores any requested sub-tab as pending. A later
 * setAdapter or setAdapterAndLoadAll call consumes that pending tab, so the adapter must be set
 * after onCreate for it to be picked up. onNewIntent instead switches tabs at once, and lifecycle
 * and result callbacks are forwarded to the tab adapter except in BaseFastStartActivity instances.
 */
package com.baidu.barouter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.adapter.IBATabAdapter;
import com.baidu.barouter.fast.BaseFastStartActivity;
import com.baidu.barouter.manger.BAModuleStack;
import com.baidu.barouter.manger.BAParser;
import com.baidu.barouter.manger.BARouterManger;
import com.baidu.barouter.model.BAParserModel;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.BAResultManger;
import com.baidu.barouter.utils.BALogUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 父类Activity
 * 方便使用Router进行页面跳转
 *
 */

public class BABaseActivity extends FragmentActivity implements IUBCPage {

    /**
     * Bundle key under which bingFragmentParams stores the serialized parameters in a fragment's
     * arguments.
     */
    public static final String INTENT_FRAGMENT_PARAMS = "INTENT_FRAGMENT_PARAMS";
    public static final String INTENT_NEED_INIT = "INTENT_NEED_INIT";

    /**
     * Overwritten from Intent extras on every parserBAParams call, so it becomes null when the
     * extra is absent.
     */
    public String mBAModule;
    public String mBAPageName;
    /**
     * Stays null when the Intent carries no BAParserModel extra, and then every typed getter
     * returns its default.
     */
    public HashMap<String, Object> mBAParams;
    /**
     * Set only through setModuleParams and never derived from the Intent.
     */
    public Object mParamsObj;
    /**
     * Requested sub-tab name from the Intent, read by startSubModule(boolean) even when it ends up
     * empty.
     */
    public String mBATab;
    public String mBAOriTab;
    /**
     * Pending tab held from onCreate until an adapter is set; setAdapter and setAdapterAndLoadAll
     * clear it after use.
     */
    public String startSubModule;
    /**
     * Null until setAdapter or setAdapterAndLoadAll runs, which is why every forwarding call
     * checks it.
     */
    public IBATabAdapter mBATabAdapter;

    public BABaseActivity() {
        super();
    }

    /**
     * Returns the default only when the map is null or the key is missing; a key mapped to null
     * returns null.
     */
    private Object getParam(String key, Object defaultValue) {
        if (mBAParams == null) {
            return defaultValue;
        }
        if (!mBAParams.containsKey(key)) {
            return defaultValue;
        }
        return mBAParams.get(key);
    }

    /**
     * Builds a query-like debug line, e.g. {a=1, b="x"} gives "a=1&b=x" in HashMap iteration
     * order, which is unspecified.
     */
    private void logParam() {
        if (!BARouterManger.isDebug()) {
            return;
        }
        if (null == mBAParams) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        Gson gson = new Gson();
        for (Map.Entry<String, Object> itemEntry : mBAParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(itemEntry.getKey());
            sb.append("=");
            // Strings and common number or boolean wrappers are printed as-is, so strings carry no
            // JSON quotes; any other type, such as Short or a model object, goes through Gson.
            if (itemEntry.getValue() instanceof String
                    || itemEntry.getValue() instanceof Boolean
                    || itemEntry.getValue() instanceof Double
                    || itemEntry.getValue() instanceof Float
                    || itemEntry.getValue() instanceof Integer
                    || itemEntry.getValue() instanceof Long) {
                sb.append(String.valueOf(itemEntry.getValue()));
            } else {
                sb.append(gson.toJson(itemEntry.getValue()));
            }
        }
        BALogUtils.log(sb.toString());
    }

    /**
     * Page and module names are replaced on every call, but the map is only replaced when the
     * extra is present. A new Intent without parameters therefore keeps the previous map.
     */
    private void parserBAParams() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        mBAPageName = intent.getStringExtra("INTENT_MODULE_PAGE_NAME");
        mBAModule = intent.getStringExtra("INTENT_MODULE_MODULENAME");
        BAParserModel serializable = (BAParserModel) intent.getSerializableExtra("INTENT_MODULE_PARAM");
        if (null == serializable) {
            return;
        }
        mBAParams = new BAParser().parserList(serializable.keyValues);
        logParam();
    }

    /**
     * Called with false from onCreate, where no adapter exists yet, so the tab is stored as
     * pending; called with true from onNewIntent, where it is applied immediately.
     */
    private void startSubModule(boolean isStartedAlive) {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        mBATab = intent.getStringExtra("INTENT_MODULE_SUBMODULENAME");
        mBAOriTab = intent.getStringExtra("INTENT_MODULE_SUB_TAB");
        // An empty tab still overwrites mBATab and mBAOriTab before returning.
        if (TextUtils.isEmpty(mBATab)) {
            return;
        }
        if (isStartedAlive) {
            startSubModule(mBATab);
        } else {
            startSubModule = mBATab;
        }
    }

    /**
     * 将参数序列化后设置为Fragment的arguments
     *
     * @param fragment
     * @param params
     */
    public void bingFragmentParams(Fragment fragment, HashMap<String, Object> params) {
        // Null or empty params leave the fragment's existing arguments untouched.
        if (null == fragment || null == params || params.size() == 0) {
            return;
        }
        BAParserModel paramsToSerializable = new BAParser().paramsToSerializable(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_FRAGMENT_PARAMS, paramsToSerializable);
        // Replaces any previous arguments Bundle rather than merging with it.
        fragment.setArguments(bundle);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 获取页面对应的模块名
     *
     * @return
     */
    public String getBAModuleName() {
        return mBAModule;
    }

    /**
     * 获取页面对应的原始二级tab
     *
     * @return
     */
    public String getBAOriTab() {
        return mBAOriTab;
    }

    /**
     * 获取跳转时的页面名称
     *
     * @return
     */
    public String getBAPageName() {
        return mBAPageName;
    }

    /**
     * 获取页面对应的二级tab（模块跳转时对应的二级tab）
     *
     * @return
     */
    public String getBATab() {
        return mBATab;
    }

    /**
     * 获取TabAdapter
     *
     * @return
     */
    public IBATabAdapter getBATabAdapter() {
        return mBATabAdapter;
    }

    /**
     * 获取Boolean值
     *
     * @param key
     * @return
     */
    public boolean getBooleanParam(String key) {
        return getBooleanParam(key, false);
    }

    /**
     * 获取Boolean值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public boolean getBooleanParam(String key, boolean defaultValue) {
        // Boolean.parseBoolean never throws: "TRUE" gives true, and "yes" or "1" give false rather
        // than the default. Only a null value reaches the catch, through toString, and returns the
        // default.
        if (mBAParams == null) {
            return defaultValue;
        }
        if (!mBAParams.containsKey(key)) {
            return defaultValue;
        }
        Object object = mBAParams.get(key);
        if (object instanceof Boolean) {
            return (boolean) object;
        }
        try {
            return Boolean.parseBoolean(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取int值
     *
     * @param key
     * @return
     */
    public int getIntParam(String key) {
        return getIntParam(key, 0);
    }

    /**
     * 获取int值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public int getIntParam(String key, int defaultValue) {
        // An Integer is returned directly and other types are parsed from toString. Long 5 gives
        // "5" and then 5, while Double 3.0 gives "3.0", fails to parse and returns the default.
        // Values outside int range also fall back to the default.
        if (null == mBAParams) {
            return defaultValue;
        }
        if (!mBAParams.containsKey(key)) {
            return defaultValue;
        }
        Object object = mBAParams.get(key);
        if (object instanceof Integer) {
            return (int) object;
        }
        try {
            return Integer.parseInt(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取long值
     *
     * @param key
     * @return
     */
    public long getLongParam(String key) {
        return getLongParam(key, 0);
    }

    /**
     * 获取long值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public long getLongParam(String key, long defaultValue) {
        // Parses from toString when the value is not a Long, so Integer 7 becomes 7L. A null value
        // or unparsable text returns the default.
        if (null == mBAParams) {
            return defaultValue;
        }
        if (!mBAParams.containsKey(key)) {
            return defaultValue;
        }
        Object object = mBAParams.get(key);
        if (object instanceof Long) {
            return (long) object;
        }
        try {
            return Long.parseLong(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取对象参数
     *
     * @return
     */
    public Object getModuleParams() {
        return mParamsObj;
    }

    /**
     * 获取对象
     *
     * @param key
     * @param clazz eg:Model.class
     * @param <T>
     * @return
     */
    public <T> T getObjParam(String key, Class<T> clazz) {
        // A String value is parsed as JSON into clazz. Any other value is returned only when its
        // runtime class is exactly clazz, so a subclass instance yields null. Missing keys and
        // parse failures also yield null.
        try {
            Object object = getParam(key, null);
            if (object == null) {
                return null;
            }
            if (object instanceof String) {
                try {
                    return new Gson().fromJson((String) object, clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (object.getClass() == clazz) {
                return (T) object;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 获取String值
     *
     * @param key
     * @return
     */
    public String getStringParam(String key) {
        return getStringParam(key, null);
    }

    /**
     * 获取String值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public String getStringParam(String key, String defaultValue) {
        // Non-strings are converted with String.valueOf, so a key mapped to null returns the text
        // "null" rather than the default.
        if (null == mBAParams) {
            return defaultValue;
        }
        if (!mBAParams.containsKey(key)) {
            return defaultValue;
        }
        Object object = mBAParams.get(key);
        if (object instanceof String) {
            return (String) object;
        }
        try {
            return String.valueOf(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取目标模块
     *
     * @return
     */
    public BARouterModel getTargetModule() {
        // Read from the current Intent on each call, so it reflects the Intent set by onNewIntent.
        Intent intent = getIntent();
        if (null == intent) {
            return null;
        }
        return (BARouterModel) intent.getSerializableExtra("INTENT_MODULE_TARGET");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared result manager is notified first, then the adapter unless this is a
        // BaseFastStartActivity.
        BAResultManger.getInstance().onActivityResult(requestCode, resultCode, data);
        if (mBATabAdapter != null && !(this instanceof BaseFastStartActivity)) {
            this.mBATabAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, which may finish the activity, and the adapter is
        // notified afterward.
        super.onBackPressed();
        if (mBATabAdapter != null && !(this instanceof BaseFastStartActivity)) {
            this.mBATabAdapter.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before parsing and paired with removeActivity in onDestroy.
        BAModuleStack.pushActivity(this);
        parserBAParams();
        // The tab is stored because no adapter can exist at this point in onCreate.
        startSubModule(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BAModuleStack.removeActivity(this);
        // Drops result callbacks registered for this activity so they do not outlive it.
        BAResultManger.getInstance().removeCallback(this);
        if (mBATabAdapter != null) {
            // BaseFastStartActivity instances skip adapter.onDestroy but still have all listeners
            // removed below.
            if (!(this instanceof BaseFastStartActivity)) {
                mBATabAdapter.onDestroy();
            }
            mBATabAdapter.removeAllListener();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new Intent must be installed before parsing, since parserBAParams and
        // getTargetModule read getIntent.
        setIntent(intent);
        parserBAParams();
        // The activity is already running, so the tab switch happens now through onStartSubModule
        // or the adapter.
        startSubModule(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBATabAdapter != null && !(this instanceof BaseFastStartActivity)) {
            mBATabAdapter.onPause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (mBATabAdapter != null && !(this instanceof BaseFastStartActivity)) {
            mBATabAdapter.onActRestart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBATabAdapter != null && !(this instanceof BaseFastStartActivity)) {
            mBATabAdapter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBATabAdapter != null && !(this instanceof BaseFastStartActivity)) {
            mBATabAdapter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBATabAdapter != null && !(this instanceof BaseFastStartActivity)) {
            mBATabAdapter.onStop();
        }
    }

    /**
     * 设置Adapter，可以配置默认选中的TAB
     *
     * @param adapter IBATabAdapter
     */
    public void setAdapter(IBATabAdapter adapter) {
        setAdapter(adapter, false);
    }

    /**
     * 设置Adapter，可以配置默认选中的TAB
     *
     * @param adapter IBATabAdapter
     * @param smooth  切换页面时，是否需要平滑切换
     */
    public void setAdapter(IBATabAdapter adapter, boolean smooth) {
        setAdapter(adapter, null, smooth);
    }

    /**
     * 设置Adapter，可以配置默认选中的TAB
     *
     * @param adapter 适配器
     * @param tabName tab名字
     */
    public void setAdapter(IBATabAdapter adapter, String tabName) {
        setAdapter(adapter, tabName, false);
    }

    /**
     * 设置Adapter，可以配置默认选中的TAB
     *
     * @param adapter 适配器
     * @param tabName tab名字
     * @param smooth  切换页面时，是否需要平滑切换
     */
    public void setAdapter(IBATabAdapter adapter, String tabName, boolean smooth) {
        // A pending startSubModule takes priority over tabName and always switches smoothly. It is
        // cleared afterward, so later calls fall back to tabName, or to index 0 when tabName is
        // empty.
        if (adapter == null) {
            return;
        }
        mBATabAdapter = adapter;
        // The hook runs before the initial tab change, so subclasses see the adapter before any
        // tab is selected.
        onAdapterSet(adapter);
        if (TextUtils.isEmpty(startSubModule)) {
            if (TextUtils.isEmpty(tabName)) {
                mBATabAdapter.changeTab(0, smooth);
            } else {
                mBATabAdapter.changeTab(tabName, smooth);
            }
        } else {
            mBATabAdapter.changeTab(startSubModule, true);
            startSubModule = null;
        }
    }

    /**
     * 初始化Adapter
     *
     * @param adapter 适配器
     */
    public void setAdapterAndLoadAll(IBATabAdapter adapter) {
        // Uses the same pending-tab priority as setAdapter. Without a pending tab it starts at
        // index 0 with smooth set to false, and with one it switches smoothly, passing true as the
        // third argument in both cases.
        if (adapter == null) {
            return;
        }
        mBATabAdapter = adapter;
        onAdapterSet(adapter);
        if (TextUtils.isEmpty(startSubModule)) {
            mBATabAdapter.changeTabAndLoadAll(0, false, true);
        } else {
            mBATabAdapter.changeTabAndLoadAll(startSubModule, true, true);
            startSubModule = null;
        }
    }

    /**
     * 设置参数对象
     *
     * @param params
     */
    public void setModuleParams(Object params) {
        mParamsObj = params;
    }

    public void startFragment(Fragment fragment, int root) {
        // Reuses the activity's own parsed parameters, which may be null; in that case no
        // arguments are set.
        startFragment(fragment, root, mBAParams);
    }

    /**
     * Adds rather than replaces the fragment in container root. commitAllowingStateLoss does not
     * throw after state is saved, but the transaction can be lost on restore.
     */
    public void startFragment(Fragment fragment, int root, HashMap<String, Object> params) {
        if (null == fragment) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        bingFragmentParams(fragment, params);
        fragmentTransaction.add(root, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 开始跳转到目标模块
     *
     * @param targetModel 备用模块，仅在Intent中的目标模块为空或跳转失败时使用
     */
    public void startTargetModule(BARouterModel targetModel) {
        // The Intent's target is tried first. The fallback targetModel runs only when the Intent
        // has no target or BARouter.start returns false.
        BARouterModel targetModule = getTargetModule();
        if (targetModule != null && BARouter.start(this, targetModule)) {
            return;
        }
        if (targetModel != null) {
            BARouter.start(this, targetModel);
        }
    }

    private void startSubModule(String tab) {
        // A subclass can take over the switch by returning true from onStartSubModule. Otherwise
        // the adapter switches smoothly, and with no adapter set the request is dropped rather
        // than stored.
        if (!onStartSubModule(tab)) {
            if (mBATabAdapter != null)
                mBATabAdapter.changeTab(tab, true);
        }
    }

    /**
     * 切换到二级tab前回调，返回true则不再由Adapter切换
     *
     * @param tab
     */
    public boolean onStartSubModule(String tab) {
        // The default lets the adapter perform every sub-tab switch.
        return false;
    }

    /**
     * Adapter 设置后回调
     *
     * @param adapter
     */
    public void onAdapterSet(IBATabAdapter adapter) {
    }


    @Override
    public String getUBCPageName() {
        // Both overloads return null unless a subclass overrides them.
        return null;
    }

    @Override
    public String getUBCPageName(String params) {
        return null;
    }

    public boolean needLogin() {
        // Defaults to false; subclasses override it to report that login is required.
        return false;
    }
}
