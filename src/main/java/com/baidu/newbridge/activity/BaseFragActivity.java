/*
 * Abstract base activity that drives a fixed creation sequence for each page: window and
 * status-bar styling, layout inflation from getLayoutId, and then the subclass hooks init, the
 * three prepare steps and initEvent. It keeps a static stack of activities, pushed in onCreate and
 * removed in onDestroy, which the static lookup methods read. Page analytics follow the lifecycle:
 * onStart opens a flow and stamps baseStartTime, onStop closes the flow through traceDur and adds
 * the visible span to stateTime, and onDestroy reports stateTime. It also overrides getResources
 * to limit font scaling, and offers shared loading, blacklist and upgrade dialogs.
 */
package com.baidu.newbridge.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.barouter.adapter.IBATabAdapter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.PrepareView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.utils.OnBlackListRequestListener;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.debug.view.Debug;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.nps.NPSManager;
import com.baidu.newbridge.order.pay.manger.PayManger;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.utils.DeviceTypeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.ProgressLoading;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.update.UpdateManger;
import com.baidu.newbridge.view.loading.ProgressAlertDialog;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.newbridge.webopen.view.BackToBaiDuView;
import com.baidu.ubc.Flow;
import com.example.pollingmanager.thread.TaskScheduler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

@SuppressLint("NewApi") public abstract class BaseFragActivity extends BABaseActivity implements PrepareView {
    /**
     * Shared by all instances and kept in creation order: onCreate pushes each page and onDestroy
     * removes it, so the top entry is the newest page still registered.
     */
    public static Stack<Activity> activities = new Stack<>();
    public static final String INTENT_PUSH = "INTENT_PUSH";
    public static final String INTENT_WEB = "INTENT_WEB";
    public static final String INTENT_ENTRY = "payEntry";
    //返回首页URL地址
    public static final String INTENT_BACK_URL = "backUrl";
    /**
     * Static scale that getResources sets only when its computed scale is above 1; each activity
     * reapplies it after its own first computation.
     */
    public static float baseTextScale = 1f;
    public ViewGroup mainView;
    public Context context;
    public ProgressAlertDialog mProgressDialog;
    public Map<Object, Object> paramMap;
    public String pageTimeKey;
    public long pageCreateTime;
    public boolean isTrackLoad = false;
    public long startLoadTime;
    public Dialog mKickOutDialog;
    public CustomAlertDialog mUploadDialog;
    public boolean isFromPush;
    public boolean isFromWeb;
    public boolean isResetFont;
    /**
     * Status bar height in pixels; 0 means getStatusBarH has not measured it yet.
     */
    public int stateBarHeight;
    //返回悬浮窗入口
    public BackToBaiDuView backToBaiDuView;

    /**
     * baseStartTime is stamped in onStart and baseEndTime in traceDur, which onStop calls;
     * onDestroy compares the two to tell whether the page is between a start and a stop.
     */
    public long baseEndTime = 0, baseStartTime = 0;

    /**
     * Non-PV trace params from createUbcParams: only the pid or person_id entry.
     */
    public HashMap<String, Object> ubcParams;

    /**
     * PV trace params: a page_params JSON string plus the same id entry as ubcParams.
     */
    public HashMap<String, Object> ubcPVParams;


    /**
     * Open analytics flow, created in onStart only when the page has a UBC page name, and closed
     * in traceDur.
     */
    public Flow flow;

    /**
     * Reads the platform's internal Window styleable by reflection, obtains this activity's themed
     * attributes for it, and passes them to the hidden ActivityInfo.isTranslucentOrFloating. Any
     * reflection failure is printed and yields false, which turns off both API 26 orientation
     * workarounds.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = null;
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            styleableRes = (int[]) windowField.get(null);
            final TypedArray ta = this
                    .obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(
                    "isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean autoTraceTabShow() {
        return false;
    }

    private void autoTraceTabShowName(String name) {
        // MainFastActivity is left out of tab-show tracking.
        if (!(this instanceof MainFastActivity)) {
            autoTraceShow(name);
        }
    }

    private void autoTraceShow(String clickName) {
        String name = getUBCPageName();
        // A tab with no name produces no event; otherwise a page_tab show event carries the tab
        // name under the key tab.
        if (TextUtils.isEmpty(clickName)) {
            return;
        }
        Map<String, Object> showParams = new HashMap<>();
        showParams.put("tab", clickName);
        UBCTrackUtils.traceShow(name, "page_tab", showParams);
    }

    private void autoTracePV() {
        String name = getUBCPageName();
        // Pages that have no UBC page name send no PV.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        UBCTrackUtils.tracePV(context, null);
    }

    @Override
    public void onAdapterSet(IBATabAdapter adapter) {
        if (adapter != null) {
            // Tab-show tracking is opt-in: autoTraceTabShow returns false here, so only subclasses
            // that override it to return true register the listener.
            if (autoTraceTabShow()) {
                adapter.addOnTabShowListener(this::autoTraceTabShowName);
            }
        }
    }

    /**
     * Hook run in onCreate after window styling and before the layout is inflated and set.
     */
    public void onPreSetContentView() {

    }

    /**
     * 通过反射把mActivityInfo的屏幕方向重置为未指定
     */
    private boolean fixOrientation() {
        // Used only on API 26 for translucent or floating themes, before super.onCreate, because
        // Android 8.0 rejects a fixed orientation for such activities. Returns false and leaves
        // the field unchanged when reflection fails.
        try {
            Field declaredField = Activity.class.getDeclaredField("mActivityInfo");
            declaredField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) declaredField.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            declaredField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * set status bar color
     *
     * @param color
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            if (window == null) {
                return;
            }
            // color is a color resource id, not a color value; getColor resolves it through the
            // overridden getResources.
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    /**
     * 设置导航栏颜色
     *
     * @param resId
     */
    public void changeNavigationBarColorRes(int resId) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setNavigationBarColor(getResources().getColor(resId));
    }

    public int getNavigationBarColorResId() {
        // Default navigation bar color resource. onCreate applies it only when it is non-zero, so
        // a subclass can return 0 to keep the system color.
        return com.baidu.ufosdk.R.color.white;
    }

    /**
     * 添加Activity到容器中
     */
    public static void addActivity(Activity atv) {
        activities.push(atv);
    }

    /**
     * 从栈中删除指定Activity
     */
    public static void removeActivity(Activity atv) {
        // Removes the first matching entry; an activity that is not in the stack is ignored.
        if (activities.contains(atv)) {
            activities.remove(atv);
        }
    }

    /**
     * 关闭所有Activity
     */
    public static void closeApplication() {
        if (!activities.empty()) {
            // Each tracked activity is finished and the stack is then emptied, so the
            // removeActivity calls from their onDestroy find nothing left to remove.
            for (Activity atv : activities) {
                atv.finish();
            }
            activities.clear();
        }
    }

    /*
     * 获取Activity堆栈
     * */
    public static Stack<Activity> getActivityStack() {
        return activities;
    }

    /**
     * 获取最后一个不是结束状态的Activity
     */
    public static Activity getLastExistActivity() {
        if (null != activities && !activities.empty()) {
            // Scans from the top down and skips pages that are already finishing. Returns null
            // when every page is finishing or the stack is empty.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i);
                if (!a.isFinishing()) {
                    return a;
                }
            }
        }
        return null;
    }

    /**
     * 获取指定Activity
     *
     * @param activityName
     */
    public static Activity getActivityByClassName(String activityName) {
        if (null != activities && !activities.empty()) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i);
                // Matches on the simple class name, so the newest instance of that class wins.
                String name = a.getClass().getSimpleName();
                if (name.equals(activityName)) {
                    return activities.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 获取指定对象标识的Activity
     *
     * @param activityCode type: com.app.customer.activity.HomeAct@eb9102b
     */
    public static Activity getActivityByCode(String activityCode) {
        if (null != activities && !activities.empty()) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i);
                // Compares against toString, whose default form is the class name plus a hash
                // code, so it picks out one instance.
                String name = a.toString();
                if (name.equals(activityCode)) {
                    return activities.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 获取栈顶Activity
     * 获取的是栈顶Activity，也有可能是结束状态，建议使用getLastExistActivity替代
     *
     * @see BaseFragActivity getLastExistActivity
     */
    public static Activity getTopActivity() {
        if (null != activities && !activities.empty()) {
            return activities.peek();
        }
        return null;
    }

    /**
     * 后一个Activity，上一级目录Activtiy
     */
    public static Activity getLastActivity() {
        if (null != activities && !activities.empty() && activities.size() > 1) {
            // Second entry from the top, which is the page created just before the top one. It
            // needs at least two entries.
            return activities.get((activities.size() -
                    2));
        }
        return null;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, translucent or floating activities ignore orientation requests entirely, in
        // line with the reset done in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // Runs before super.onCreate and ahead of every other setup step.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        // 折叠屏横屏检测适配
        DeviceTypeUtils.checkFoldable(this);
        super.onCreate(saveInstanceState);
        context = this;
        pageCreateTime = System.currentTimeMillis();
        // Built right after super.onCreate; it reads mBAParams.
        createUbcParams();
        // Translucent pages draw under a transparent status bar. Other pages get a light status
        // bar whose background comes from getStatusBarColorResId, or white when that returns 0.
        if (translucentStateBar()) {
            fullScreen();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                int color = getStatusBarColorResId();
                if (color == 0) {
                    color = com.baidu.ufosdk.R.color.white;
                }
                window.setStatusBarColor(getResources().getColor(color));
            }
        }
        onPreSetContentView();
        int resId = getNavigationBarColorResId();
        if (resId != 0) {
            changeNavigationBarColorRes(resId);
        }
        // Registered before the layout and the subclass hooks, so getTopActivity already returns
        // this page inside init.
        addActivity(this);
        int layoutId = getLayoutId();
        // A layout id of 0 means the subclass sets its own content, and mainView then stays null.
        if (layoutId != 0) {
            mainView = (ViewGroup) getLayoutInflater().inflate(layoutId, null);
            setContentView(mainView);
        }
        if (getIntent() != null) {
            // The push and deep-link flags are read before init so subclasses can branch on them;
            // finish uses isFromPush later.
            this.isFromPush = getBooleanParam(INTENT_PUSH, false);
            this.isFromWeb = getBooleanParam(INTENT_WEB, false);
        }
        // Subclass setup order is init, header, content, footer, then events; mainView is already
        // inflated when init runs.
        init();
        prepareHeaderView();
        prepareContentView();
        prepareFooterView();
        initEvent();
        initBackBaidu();
        callStop();
        // The PV is sent once per creation; onRestart sends it again when the page comes back.
        autoTracePV();
    }

    /**
     * 是否可以沉入状态栏
     *
     * @return
     */
    public boolean translucentStateBar() {
        return false;
    }

    public void fullScreen() {
        // From API 21 the layout extends under a transparent status bar, and on API 19 and 20 the
        // translucent status flag is used instead. Below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    public int getStatusBarColorResId() {
        return 0;
    }

    /**
     * 是否当前页是push拉起的首页
     */
    public boolean isFromPush() {
        return isFromPush;
    }

    /**
     * 是否当前页是深链拉起的首页
     */
    public boolean isFromWeb() {
        return isFromWeb;
    }

    /**
     * 自定义跳转
     *
     * @return
     */
    public boolean customerPushJump() {
        return false;
    }

    /**
     * 初始化返回控件
     */
    private void initBackBaidu() {
        // Runs in onCreate and again in each onResume. While the floating return view should show,
        // the first call creates it and pins it to the bottom of the content frame, and later
        // calls only call its onStart. When it should not show but already exists, onStart is
        // still called.
        boolean isShow = BackToBaiDuView.Companion.isShow();
        if (isShow) {
            if (backToBaiDuView == null) {
                backToBaiDuView = new BackToBaiDuView(this);
                try {
                    View viewGroup = findViewById(android.R.id.content);
                    // If the content root is not a FrameLayout, the view is created but never
                    // attached; errors while adding it are swallowed.
                    if (viewGroup instanceof FrameLayout) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.BOTTOM;
                        //距离底部120
                        layoutParams.bottomMargin = ScreenUtil.dip2px(120f);
                        ((FrameLayout) viewGroup).addView(backToBaiDuView, layoutParams);
                    }
                } catch (Exception e) {
                }
            } else {
                //请求显示
                backToBaiDuView.onStart();
            }
        } else {
            if (backToBaiDuView != null) {
                //通知隐藏相关UI
                backToBaiDuView.onStart();
            }
        }
    }

    /**
     * 初始化公共控件
     */
    public abstract void init();

    /**
     * 初始化事件
     */
    public abstract void initEvent();

    /**
     * 页面布局，0 表示没有布局
     */
    public abstract int getLayoutId();

    public abstract Object getUiScreen();

    @Override
    public void onResume() {
        super.onResume();
        Debug.getInstance().onResume(this);
        initBackBaidu();
    }

    @Override
    public void onPause() {
        super.onPause();
        yuMenGuanExit();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // MainFastActivity gets no PV on restart.
        if (!(this instanceof MainFastActivity)) {
            autoTracePV();
        }
    }

    public void openPageTimeTrace(String pageKey) {
        pageTimeKey = pageKey;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Overwriting the support-library fragment state key with null keeps saved fragments
            // from coming back when the activity is recreated.
            outState.putParcelable("android:support:fragments", null);
        }
    }

    @Override
    public void onStart() {
        // Stamps the start of this visible period; onStop adds the elapsed span to stateTime.
        baseStartTime = System.currentTimeMillis();
        // context is this page once onCreate has run, so this skips MainFastActivity.
        if (!(context instanceof MainFastActivity)) {
            RatingManager.getInstance().onPageStart(this);
        }
        super.onStart();
        if (!TextUtils.isEmpty(pageTimeKey)) {

        }
        PayManger.showCacheDialog(this);
        // A flow is opened only for pages that have a UBC page name; traceDur closes it.
        if (!TextUtils.isEmpty(getUBCPageName())) {
            flow = UBCTrackUtils.startFlow();
        }
    }

    public void startPageLoad() {
        startLoadTime = System.currentTimeMillis();
        // Starting a new load resets the flag, so endPageLoad can mark the next load.
        isTrackLoad = false;
    }

    public void endPageLoad() {
        // Marks the load only once per startPageLoad, and never if startPageLoad was not called.
        if (!isTrackLoad && startLoadTime != 0) {
            isTrackLoad = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(pageTimeKey)) {

        }
        if (!(context instanceof MainFastActivity)) {
            RatingManager.getInstance().onPageStop(this);
        }
        yuMenGuanExit();
        // traceDur gets the non-PV params and stamps baseEndTime, which onDestroy later compares
        // with baseStartTime.
        traceDur(getUBCPageParams(false));
        if (baseStartTime > 0) {
            // Example: onStart at 10000 ms and onStop at 13500 ms add 3500 ms. stateTime grows
            // over every start and stop pair of the page.
            stateTime = stateTime + (System.currentTimeMillis() - baseStartTime);
        }
    }

    public long stateTime = 0L;

    public long getStateTime() {
        return stateTime;
    }

    @Override
    public void finish() {
        if (null != this.mKickOutDialog) {
            if (this.mKickOutDialog.isShowing()) {
                this.mKickOutDialog.dismiss();
            }
        }
        // A page opened from a push does more than close. Unless customerPushJump handles it, a
        // backUrl with the app's deep-link prefix is routed through WebOpenAppRouter; otherwise
        // the main module is started. Only after that does the page finish.
        if (isFromPush) {
            boolean isJump = customerPushJump();
            if (!isJump) {
                String backUrl = getStringParam(INTENT_BACK_URL);
                if (!TextUtils.isEmpty(backUrl) && backUrl.startsWith("aiqicha")) {
                    new WebOpenAppRouter().jump(this, backUrl, true);
                } else {
                    BARouterModel barouterModel = new BARouterModel("main");
                    startTargetModule(barouterModel);
                }
            }
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        try {
            if (null != this.mKickOutDialog) {
                this.mKickOutDialog.dismiss();
            }
            if (null != this.mProgressDialog) {
                if (this.mProgressDialog.isShowing()) {
                    this.mProgressDialog.dismiss();
                }
            }
            // Unregisters this page from the shared stack so the lookups stop returning it.
            removeActivity(this);
            System.gc();
            TaskScheduler.getInstance().cancelTask("KEY_LOOP_PAY");
            yuMenGuanExit();
            // WebViewActivity and MainFastActivity do not report to NPSManager. For
            // SearchResultActivity, baseStartTime being greater than baseEndTime means onStart ran
            // with no matching onStop, so the open span is added before stateTime is reported as
            // an int.
            if (context instanceof WebViewActivity
                    || context instanceof MainFastActivity) {
            } else {
                if (context instanceof SearchResultActivity && baseStartTime > baseEndTime) {
                    stateTime = stateTime + (System.currentTimeMillis() - baseStartTime);
                }
                NPSManager.Companion.getInstance().pageStop(this, (int) stateTime);
                NPSManager.Companion.getInstance().removePage(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
        // Cancels requests tagged with the string form of getNetWorkTag, which by default is this
        // activity's toString, together with the fixed preload tag.
        OkHttpRequestManager.Companion.getInstance().cancelRequest(this.getNetWorkTag().toString());
        OkHttpRequestManager.Companion.getInstance().cancelRequest("KET_PRE_LOAD");
    }

    /**
     * get network tag
     *
     * @return
     */
    public Object getNetWorkTag() {
        return this;
    }

    /**
     * 按屏幕宽度和xdpi计算全局字体缩放比例（最大1.2），WebView和小程序页面固定为1
     */
    @Override
    public Resources getResources() {
        // The scale is computed only on the first call per activity; later calls reapply the
        // static baseTextScale. WebViewActivity, SwanActivity, and any zero density or width, are
        // forced to scale 1.
        Resources res = super.getResources();
        if (null != res) {
            Configuration config = res.getConfiguration();
            // 调整字体被放大的问题
            DisplayMetrics metrics = res.getDisplayMetrics();
            if (metrics != null) {
                float density = metrics.density;
                if (metrics.density != 0 && !(this instanceof WebViewActivity) && !(this instanceof SwanActivity)) {
                    float density3 = density / 3;
                    if (metrics.widthPixels != 0) {
                        if (!isResetFont) {
                            isResetFont = true;
                            float base = (float) metrics.widthPixels / 1080;
                            // Example: widthPixels 1440 and density 3 give base 1.333 and density3
                            // 1. With xdpi 515 the scale is 515 / 360 / 1.333, about 1.07, which
                            // becomes baseTextScale. A 1080-wide screen at density 3 gives base 1,
                            // which is not above density3, so the scale stays 1.
                            if (base > density3 && density3 > 0) {
                                float scale = metrics.xdpi / 360 / base;
                                // Capped at 1.2, so a dense narrow screen cannot enlarge text
                                // beyond 20 percent.
                                scale = Math.min(scale, 1.2f);
                                if (scale > 1f) {
                                    baseTextScale = scale;
                                    resetFontConfig(config, res, scale);
                                } else {
                                    resetFontConfig(config, res, 1.0f);
                                }
                            } else {
                                resetFontConfig(config, res, 1.0f);
                            }
                        } else {
                            resetFontConfig(config, res, baseTextScale);
                        }
                    } else {
                        resetFontConfig(config, res, 1.0f);
                    }
                } else {
                    resetFontConfig(config, res, 1.0f);
                }
            } else {
                resetFontConfig(config, res, 1.0f);
            }
        }
        return res;
    }

    private void resetFontConfig(Configuration config, Resources res, float scale) {
        // Updates the configuration only when the scale differs, so repeated getResources calls do
        // not refresh resources each time.
        if (config != null && config.fontScale != scale) {
            config.fontScale = scale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    private void callStop() {

    }

    private void yuMenGuanExit() {
    }

    public int getActIntEntry(int def) {
        // Missing, empty or negative payEntry values fall back to def.
        String d = getStringParam(INTENT_ENTRY);
        if (TextUtils.isEmpty(d)) {
            return def;
        }
        int ret = NumberUtils.parserInt(d);
        if (ret < 0) {
            return def;
        }
        return ret;
    }

    public String getActEntry(String e) {
        return getStringParam(INTENT_ENTRY, e);
    }



    /**
     * 全局统一弹窗
     *
     * @param message
     * @return
     */
    public ProgressAlertDialog showDialog(String message) {
        return showDialog(message, true);
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ProgressAlertDialog showDialog(String message, boolean isRefresh) {
        // Anchors the loading dialog to the window's decor view.
        return showDialog(message, getWindow().getDecorView());
    }

    public ProgressAlertDialog showDialog(String message, View view) {
        // Keeps one loading dialog per activity: a dialog that is showing is returned as it is,
        // and a hidden one is replaced.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return mProgressDialog;
        }
        mProgressDialog =
                ProgressLoading.createDialog(this,
                        view == null ? getWindow().getDecorView() : view
                );
        return mProgressDialog;
    }

    public void dismissDialog() {
        try {
            // Does nothing once the activity is finishing or destroyed, so the field keeps its
            // reference. Exceptions from dismiss are printed and ignored.
            if (mProgressDialog != null && !isFinishing() && !isDestroyed()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isActive() {
        return !(isFinishing() || isDestroyed());
    }

    /**
     * 展示黑名单弹窗
     *
     * @param isAppealSucess 是否申诉成功
     * @param content        弹窗内容
     * @param successListener
     */
    public void showBlackListDialog(final boolean isAppealSucess, String content, OnBlackListRequestListener successListener) {
        // Only one blacklist dialog exists at a time, and back or outside touches cannot cancel
        // it. With isAppealSucess false it offers a login button and an appeal button. With true,
        // its single button runs the re-check behind the loading overlay.
        if (mBlackListDialog == null) {
            mBlackListDialog = new CustomAlertDialog(this);
            mBlackListDialog.setCancelable(false);
            mBlackListDialog.setCanceledOnTouchOutside(false);
            View view = getLayoutInflater().inflate(com.baidu.xin.aiqicha.R.layout.dialog_black_list_view, null);
            if (!isAppealSucess) {
                TextView title = view.findViewById(androidx.media.R.id.title);
                title.setText("账号暂时无法使用");
                TextView contentView = view.findViewById(com.baidu.push.R.id.content);
                contentView.setText(HTMLParserUtils.getHTMLText(content));
                view.findViewById(com.baidu.xin.aiqicha.R.id.view_line1).setVisibility(View.VISIBLE);
                TextView button_out = view.findViewById(com.baidu.xin.aiqicha.R.id.button1);
                button_out.setVisibility(View.VISIBLE);
                button_out.setOnClickListener(this::openLoginFromBlackList);
                TextView button = view.findViewById(com.baidu.xin.aiqicha.R.id.button);
                button.setText("去申诉");
                button.setOnClickListener(this::openComplaintFromBlackList);

            } else {
                TextView contentView = view.findViewById(com.baidu.push.R.id.content);
                contentView.setText(HTMLParserUtils.getHTMLText(content));
                RelativeLayout loading_view = view.findViewById(R.id.loading_view);
                AImageView dialog_loading_image = view.findViewById(R.id.dialog_loading_image);
                TextView button = view.findViewById(com.baidu.xin.aiqicha.R.id.button);
                // The overlay, its image and the caller's listener are captured so the callback
                // can hide the overlay on failure or notify on success.
                button.setOnClickListener(v -> requestBlackListOnClick(loading_view, dialog_loading_image, successListener, v));
            }
            mBlackListDialog.setView(view);
            mBlackListDialog.setHintTitle();
            mBlackListDialog.show();
        }
    }

    private void openComplaintFromBlackList(View v) {
        String url = "https://feedback.example/imConfig/YOUR_CONFIG_ID/YOUR_APP_ID";
        ClickUtils.openH5(this, url, "");
    }

    private void openLoginFromBlackList(View v) {
        // The login result goes to onLoginResultFromBlackList, which closes the dialog only on
        // RESULT_OK.
        BARouter.start(this, "login", this::onLoginResultFromBlackList);
    }

    private void onLoginResultFromBlackList(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (mBlackListDialog != null) {
                mBlackListDialog.dismiss();
                mBlackListDialog = null;
            }
        }
    }

    public CustomAlertDialog mBlackListDialog;

    private void requestBlackListOnClick(RelativeLayout loadingView, AImageView imageView, OnBlackListRequestListener successListener, View v) {
        // Shows the overlay and its loading animation before the request. The callback hides the
        // overlay on failure or closes the whole dialog on success.
        loadingView.setVisibility(View.VISIBLE);
        imageView.loadResGif(R.drawable.pop_dialog_loading);
        ConfigRequest configRequest = new ConfigRequest(this);
        configRequest.blackList(new BaseFragActivity$1(this, successListener, loadingView));
    }

    public void showUploadDialog(String content) {
        // At most one upgrade prompt: a call while one exists, or a call with an empty message,
        // does nothing.
        if (mUploadDialog != null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mUploadDialog = new CustomAlertDialog(this);
        mUploadDialog.setTitle("提示");
        mUploadDialog.setMessage(content);
        // Both the cancel and the dismiss listener clear mUploadDialog, so a later call can show
        // the prompt again.
        mUploadDialog.setOnCancelListener(this::clearUploadDialogOnCancel);
        mUploadDialog.setOnDismissListener(this::clearUploadDialogOnDismiss);
        mUploadDialog.setPositiveButton("立即升级", this::upgradeFromUploadDialog);
        mUploadDialog.setNegativeButton("取消", null);
        mUploadDialog.show();
    }

    private void upgradeFromUploadDialog(DialogInterface dialog, int which) {
        // Starts the updater in download mode from the positive button.
        UpdateManger mUpdateManger = new UpdateManger(this);
        mUpdateManger.setDownload(true);
        mUpdateManger.start(true);
    }

    private void clearUploadDialogOnDismiss(DialogInterface dialog) {
        this.mUploadDialog = null;
    }

    private void clearUploadDialogOnCancel(DialogInterface dialog) {
        this.mUploadDialog = null;
    }

    public boolean isShowKickOut() {
        return (mKickOutDialog != null && mKickOutDialog.isShowing());
    }


    public Map<String, Object> getUBCPageParams(boolean ispv) {
        if (ispv) {
            return ubcPVParams;
        }
        return ubcParams;
    }


    /**
     * 赋值统计PV参数初始值
     */
    private void createUbcParams() {
        // Example: mBAParams {pid: "p1", tab: "2", INTENT_PUSH: true} gives ubcParams {pid: "p1"}
        // and ubcPVParams {page_params: JSON of pid and tab, pid: "p1"}. Empty or null mBAParams
        // leaves both maps empty.
        ubcParams = new HashMap<>();
        ubcPVParams = new HashMap<>();
        if (mBAParams != null && !mBAParams.isEmpty()) {
            // 先处理PID和人物详情
            String pid = null;
            Object obj = mBAParams.get("pid");
            // A pid counts only when it is a String; otherwise personId is tried and stored under
            // person_id.
            if (obj instanceof String) {
                //提取pid添加到PV中
                pid = String.valueOf(obj);
                ubcParams.put("pid", pid);
            } else {
                //提取personId添加到PV中
                obj = mBAParams.get("personId");
                if (obj instanceof String) {
                    pid = String.valueOf(obj);
                    ubcParams.put("person_id", pid);
                }
            }
            //提取其他参数并转换成json字符串
            Map<String, String> otherParams = new HashMap<>();
            for (Map.Entry<String, Object> objectEntry : mBAParams.entrySet()) {
                String key = objectEntry.getKey();
                // Keys that start with INTENT or KEY are skipped. Every other entry, pid included,
                // is turned into a string in page_params.
                if (key.startsWith("INTENT") || key.startsWith("KEY")) {
                    continue;
                }
                otherParams.put(key, String.valueOf(objectEntry.getValue()));
            }
            if (!otherParams.isEmpty()) {
                ubcPVParams.put("page_params", GsonUtils.toJson(otherParams));
            }
            if (!ubcParams.isEmpty()) {
                ubcPVParams.putAll(ubcParams);
            }
        }
    }


    public void traceDur(Map<String, Object> params) {
        // baseEndTime is stamped even when no flow is open, so the comparison in onDestroy still
        // sees the stop.
        baseEndTime = System.currentTimeMillis();
        String name = getUBCPageName();
        if (flow == null || TextUtils.isEmpty(name)) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        if (!ListUtil.isEmpty(params)) {
            values.putAll(params);
        }
        // Example: a start of 10000 and an end of 13500 give a duration of 3500.
        values.put("duration", baseEndTime - baseStartTime);
        values.put("start_time", baseStartTime);
        values.put("end_time", baseEndTime);
        //上报结束
        UBCTrackUtils.endFlow(flow, name, null, values);
        //离开页面
        UBCTrackUtils.traceShow(context, "$AppPageLeave");
    }


    /**
     * 获取页面浏览统计开始时间
     */
    public long getBaseStartTime() {
        return baseStartTime;
    }

    public long getPageCreateTime() {
        return pageCreateTime;
    }

    public void setPageTimeTraceParam(Map<Object, Object> set) {
        this.paramMap = set;
    }

    /**
     * 设置深浅色状态栏
     */
    public void setLightStatusBar(boolean isLightStatusBar) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // On API 30 and above the insets controller is tried first; if it is missing or throws,
        // the system UI flag path is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //11及以上强制使用新api
            //如果获取到了controller，就不使用旧的api
            if (!setLightStatusBarNew(window, isLightStatusBar)) {
                setLightStatusBarOld(window, isLightStatusBar);
            }
        } else {
            setLightStatusBarOld(window, isLightStatusBar);
        }
    }

    /**
     * Returns true only when a controller was found and set without error. The mask limits the
     * change to the light status bar appearance.
     */
    public boolean setLightStatusBarNew(Window window, boolean isLightStatusBar) {
        try {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                if (isLightStatusBar) {
                    //StatusBarColor颜色白色区间全部使用白色底、黑色前景
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    //状态栏不需要白色底、黑色前景
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public void setLightStatusBarOld(Window window, boolean isLightStatusBar) {
        View viewDecorView = window.getDecorView();
        int visibility = viewDecorView.getSystemUiVisibility();
        if (isLightStatusBar) {
            //status bar
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light status bar bit and keeps the other visibility flags.
            visibility &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        viewDecorView.setSystemUiVisibility(visibility);
    }

    /**
     * 获取埋点扩展页面ID
     */
    public String getTraceExtPageId() {
        return null;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarH() {
        // Measured once and cached. It uses the system status_bar_height dimension, or 25 dp
        // converted to pixels when that resource is missing.
        if (stateBarHeight == 0) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                stateBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                stateBarHeight = ScreenUtil.dip2px(25f);
            }
        }
        return stateBarHeight;
    }


}
