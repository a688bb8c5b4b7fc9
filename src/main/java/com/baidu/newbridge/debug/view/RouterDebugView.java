/*
 * Shows a floating debug panel above the current activity, added through the activity's
 * WindowManager, that describes the current page and the router links that would open it. show
 * adds the view once, storing the window and its layout params in fields, and then setPathData
 * picks a filler by activity type to write the page kind, class name, native path, in-app scheme
 * URL, SMS download link and push jump fields into six TextViews. Tapping a link text copies it;
 * the hide button collapses the panel to a small left-aligned button. Dragging the hide or
 * background button moves the window vertically, and a shared isMove flag stops a drag from also
 * counting as a tap on the hide button. The drag and toggle handlers use window and params, so
 * they depend on show having run first.
 */
package com.baidu.newbridge.debug.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.barouter.adapter.IBATabAdapter;
import com.baidu.barouter.manger.BAParser;
import com.baidu.barouter.model.BAParserModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.application.swan.SwanActivity;
import com.baidu.newbridge.application.swan.utils.OnSwanPathListener;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.xin.aiqicha.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RouterDebugView extends BaseView {

    /**
     * Display targets, in order: page kind, activity class name, native module path (plus naParam
     * JSON), in-app scheme URL, SMS download link and the push jump fields.
     */
    private TextView type1;
    private TextView name1;
    private TextView url2;
    private TextView urlH51;
    private TextView urlSms1;
    private TextView urlPush1;


    public RouterDebugView(@NonNull Context context) {
        super(context);
    }

    public RouterDebugView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RouterDebugView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(@NonNull Context context) {
        return R.layout.view_router_debug;
    }

    @Override
    public void init(@NonNull Context context) {
        type1 = findViewById(R.id.type1);
        name1 = findViewById(R.id.name1);
        url2 = findViewById(R.id.url2);
        urlH51 = findViewById(R.id.url_h51);
        urlSms1 = findViewById(R.id.url_sms1);
        urlPush1 = findViewById(R.id.url_push1);

        // One listener serves every copyable label and copies whatever text the tapped view shows
        // at that moment; the cast means it must only be attached to TextViews, and type1 is not
        // registered, so the page kind cannot be copied.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ((TextView) v).getText().toString();
                ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), text);
                ToastUtil.showToastShortCenter("复制成功");
            }
        };
        name1.setOnClickListener(listener);
        url2.setOnClickListener(listener);
        urlH51.setOnClickListener(listener);
        urlSms1.setOnClickListener(listener);
        urlPush1.setOnClickListener(listener);

        ViewGroup rootView = findViewById(R.id.rootView);
        TextView btnHide = findViewById(R.id.btn_hide);
        btnHide.setOnClickListener(v -> toggleGroup(btnHide, rootView, v));

        View btnBg = findViewById(R.id.btn_bg);
        // The empty click listener makes btnBg clickable, so it takes the ACTION_DOWN and keeps
        // getting the ACTION_MOVE events that the drag listener below needs.
        btnBg.setOnClickListener(RouterDebugView::ignoreClick);

        // 拖动时上下移动悬浮窗
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each press records the finger's screen y and the window's current y as the base
                // for this drag, and clears isMove so a plain tap can still toggle.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastY = event.getRawY();
                    viewY = params.y;
                    isMove = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The offset is measured from the press point, not from the last move, so the
                    // window follows the finger exactly: window at y=200, finger pressed at 500
                    // and now at 560 gives params.y = 260; once the offset passes 10 px the
                    // gesture counts as a drag.
                    float changeY = event.getRawY() - lastY;
                    params.y = (int) (viewY + changeY);
                    window.updateViewLayout(RouterDebugView.this, params);
                    if (Math.abs(changeY) > 10) {
                        isMove = true;
                    }
                }
                // Returning false lets the view's own touch handling run as well, so a click still
                // fires on release; toggleGroup checks isMove to ignore that click after a drag.
                return false;
            }
        };
        btnBg.setOnTouchListener(touchListener);
        btnHide.setOnTouchListener(touchListener);
    }

    /**
     * Drag state shared by the touch listener and toggleGroup: finger y and window y at press
     * time, and whether the finger has moved more than 10 px.
     */
    private float lastY;
    private boolean isMove;
    private int viewY;

    /**
     * Does nothing; it is used only to make a view clickable.
     */
    public static void ignoreClick(View v) {

    }

    /**
     * The hide button's selected state is the collapsed flag. Collapsing hides every direct child
     * of rootView except btnHide, makes the background fully transparent, shrinks the window to
     * its content, aligns it left and moves it to 80dp; expanding shows all children again and
     * restores full width at the top. A drag ends in a click as well, so the early return keeps a
     * drag from toggling.
     */
    private void toggleGroup(View btnHide, ViewGroup rootView, View isGone) {
        if (isMove) {
            return;
        }
        ((TextView) btnHide).setSelected(!btnHide.isSelected());
        if (btnHide.isSelected()) {
            // 隐藏
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View childView = rootView.getChildAt(i);
                if (childView != btnHide) {
                    childView.setVisibility(View.GONE);
                }
            }
            ((TextView) btnHide).setText("显示路由");
            rootView.setBackgroundColor(Color.parseColor("#00000000"));
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.LEFT;
            params.y = ScreenUtil.dip2px(80);
            window.updateViewLayout(RouterDebugView.this, params);
        } else {
            // 显示
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View childView = rootView.getChildAt(i);
                childView.setVisibility(View.VISIBLE);
            }
            ((TextView) btnHide).setText("隐藏路由");
            // Alpha 0xaa is 170 of 255, so the expanded panel is a semi-transparent black band.
            rootView.setBackgroundColor(Color.parseColor("#aa000000"));
            params.gravity = Gravity.TOP;
            params.y = ScreenUtil.dip2px(0);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.updateViewLayout(RouterDebugView.this, params);
        }
    }


    /**
     * The view is removed only if show has added it, since window is set only there.
     */
    public void onDestroy() {
        if (window != null) {
            window.removeView(this);
        }
    }

    /**
     * Set once by the first show call; a non-null window means this view has been added to it, and
     * params is the same object that later updateViewLayout calls change.
     */
    private WindowManager window;
    private WindowManager.LayoutParams params;

    /**
     * Only the first call creates and adds the window, using the first activity's WindowManager;
     * later calls only refresh the text for the given activity.
     */
    public void show(Activity activity) {
        if (window == null) {
            window = activity.getWindowManager();
            WindowManager.LayoutParams params = this.params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The window type depends on the SDK level: TYPE_APPLICATION_OVERLAY from Android O,
            // TYPE_SYSTEM_ALERT before it; both are overlay types that need the
            // draw-over-other-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.TOP;
            // WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL 需要有此 FLAG，否则其他 window 无法获得触摸事件
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            window.addView(this, params);

        }
        setPathData(activity);
    }

    /**
     * 设置展示数据
     *
     * @param activity
     */
    private void setPathData(Activity activity) {
        // Branches are tried in this order, so an activity matching an earlier type never reaches
        // the later ones; the BaseFragActivity branch casts to BABaseActivity inside setNaUrl.
        if (activity instanceof WebViewActivity) {
            setH5Url(activity);
        } else if (activity instanceof SwanActivity) {
            setSwanUrl(activity);
        } else if (activity instanceof MainFastActivity) {
            setMainUrl(activity);
        } else if (activity instanceof BaseFragActivity) {
            setNaUrl(activity);
        } else {
            showEmpty(activity);
        }
    }

    /**
     * Clears every field but the class name so links from an earlier activity are not left on
     * screen.
     */
    private void showEmpty(Activity activity) {
        type1.setText(null);
        name1.setText(activity.getClass().getName());
        url2.setText(null);
        urlH51.setText(null);
        urlSms1.setText(null);
        urlPush1.setText(null);
    }

    /**
     * 设置小程序数据
     *
     * @param activity
     */
    private void setSwanUrl(Activity activity) {
        type1.setText("swan-小程序页面");
        name1.setText(activity.getClass().getName());
        url2.setText("naModule=/swan");
        final SwanActivity activity1 = (SwanActivity) activity;
        activity1.setOnSwanPathListener(new OnSwanPathListener() {
            @Override
            public void onChange(String url) {
                setSwanUrl(url);
            }
        });
        setSwanUrl(activity1.getUrl().replace("aiqicha://", "aiqicha://open.app"));
    }

    /**
     * 设置 小程序相关数据
     *
     * @param url
     */
    private void setSwanUrl(String url) {
        // The raw URL becomes the scheme link, and the SMS link carries it URL-encoded in the swan
        // parameter; if encoding fails, urlSms1 keeps its previous text.
        urlH51.setText(url);
        try {
            urlSms1.setText(
                    "https://app.example/m/downapp?swan=" + URLEncoder.encode(url, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        urlPush1.setText("jumpType=4 (跳转类型:通用链接)\njumpResource=" + url + " (跳转地址)");
    }

    /**
     * 设置 Main 入口参数
     *
     * @param activity
     */
    private void setMainUrl(Activity activity) {
        // Main pages are shown as module "main" with the current tab as subTab, and every tab
        // switch reported by the tab adapter rebuilds the links for the new tab.
        type1.setText("NA");
        name1.setText(activity.getClass().getName());
        final MainFastActivity activity1 = (MainFastActivity) activity;
        String tab = activity1.getCurrentTab();
        setNaUrlFromMain(tab, "main");
        IBATabAdapter adapter = activity1.getBATabAdapter();
        if (adapter != null) {
            adapter.addOnTabChangeListener(subTab -> setNaUrlFromMain(subTab, "main"));
        }
    }

    /**
     * 设置 H5 入口参数
     *
     * @param activity
     */
    private void setH5Url(Activity activity) {
        type1.setText("H5");
        name1.setText(activity.getClass().getName());
        final WebViewActivity activity1 = (WebViewActivity) activity;
        String pageUlr = activity1.getFragment().getWebView().getPageUrl();
        String host = BridgeGatewayApi.getB2BHost();
        if (!TextUtils.isEmpty(pageUlr) && !pageUlr.startsWith("http")) {
            pageUlr = "https://app.example" + pageUlr;
        } else if (!TextUtils.isEmpty(pageUlr)) {
            if (pageUlr.startsWith(host)) {
                pageUlr = pageUlr.replaceAll(host, "https://app.example");
            } else {
                int start = pageUlr.indexOf(".com");
                if (start > 0) {
                    String path = pageUlr.substring(start + 4);
                    if (path.startsWith(":")) {
                        // 去掉端口部分
                        path = path.replaceFirst("^:\\d*", "");
                        pageUlr = "https://app.example" + path;
                    } else {
                        pageUlr = "https://app.example" + path;
                    }
                }
            }
        }
        url2.setText(pageUlr);
        try {
            // For full-screen pages the three display flags go into the scheme URL as query
            // parameters and into the SMS link as a naParam JSON object. If encoding fails, url2
            // is already updated but the other three labels keep old values.
            boolean showFull = activity1.getBooleanParam("INTENT_IS_FULL_SCREEN");
            String url = "aiqicha://open.app/h5?h5Url=" + URLEncoder.encode(pageUlr, "utf-8");
            if (showFull) {
                url += "&isFullScreen=1&isBlackStatusColor=1&showTitleBar=0";
                Map<String, String> naParam = new HashMap<>();
                naParam.put("isFullScreen", "1");
                naParam.put("isBlackStatusColor", "1");
                naParam.put("showTitleBar", "0");
                urlSms1.setText("https://app.example/m/downapp?h5Url="
                        + URLEncoder.encode(pageUlr, "utf-8") + "&naParam=" + GsonUtils.toJson(naParam));
            } else {
                urlSms1.setText("https://app.example/m/downapp?h5Url="
                        + URLEncoder.encode(pageUlr, "utf-8"));
            }
            urlH51.setText(url);
            urlPush1.setText("jumpType=4 (跳转类型:通用链接)\njumpResource=" + url + " (跳转地址)");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 NA 入口参数
     *
     * @param activity
     */
    private void setNaUrl(Activity activity) {
        // The module name, page name and sub-tab come from intent extras; without a module name
        // the page is shown as unknown. Serialized router parameters are turned into a map by
        // BAParser, and a null result leaves the map empty.
        type1.setText("NA-原生页面");
        name1.setText(activity.getClass().getName());
        final BABaseActivity activity1 = (BABaseActivity) activity;
        Intent intent = activity1.getIntent();
        String modalName = intent.getStringExtra("INTENT_MODULE_MODULENAME");
        if (TextUtils.isEmpty(modalName)) {
            showEmpty(activity);
            return;
        }
        String pageName = intent.getStringExtra("INTENT_MODULE_PAGE_NAME");
        String tab = intent.getStringExtra("INTENT_MODULE_SUBMODULENAME");
        BAParserModel parserModel =
                (BAParserModel) intent.getSerializableExtra("INTENT_MODULE_PARAM");
        // The same map is captured by the tab listener, so each later tab switch rebuilds the
        // links with the original parameters and only a new subTab.
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (parserModel != null) {
            BAParser baParser = new BAParser();
            HashMap<String, Object> map = baParser.parserList(parserModel.keyValues);
            if (map != null) {
                paramsMap.putAll(map);
            }
        }
        setNaUrl(tab, modalName, pageName, paramsMap);
        IBATabAdapter adapter = activity1.getBATabAdapter();
        if (adapter != null) {
            adapter.addOnTabChangeListener(subTab -> setNaUrlWithParams(
                    modalName, pageName, paramsMap, subTab));
        }
    }

    /**
     * 设置 NA 界面入口参数
     *
     * @param modalName
     * @param pageName
     * @param param
     * @param tab
     */
    private void setNaUrlWithParams(String modalName, String pageName,
            HashMap param, String tab) {
        setNaUrl(tab, modalName, pageName, param);
    }

    /**
     * 设置来自 Main 页面的 NA 入口参数
     *
     * @param tab
     * @param name
     */
    private void setNaUrlFromMain(String tab, String name) {
        setNaUrl(tab, name, null, null);
    }

    /**
     * 设置 NA 相关数据
     */
    private void setNaUrl(String tab, String name, String pageName,
            HashMap<String, Object> params) {
        // The page name is added to the path only when it is non-empty and differs from the module
        // name. Example: module "company", page "detail", tab "info", params {id:"7",
        // INTENT_X:"a", n:3} gives naParam {subTab:"info", id:"7"}, since keys starting with
        // INTENT and non-String values are dropped.
        StringBuilder pathSb = new StringBuilder();
        pathSb.append("naModule=/").append(name);
        if (!StringUtil.isEquals(name, pageName) && !TextUtils.isEmpty(pageName)) {
            pathSb.append("/").append(pageName);
        }
        String path = "/" + name;
        if (!StringUtil.isEquals(name, pageName) && !TextUtils.isEmpty(pageName)) {
            path = "/" + name + "/" + pageName;
        }
        Map<String, String> naParam = new HashMap<>();
        if (!TextUtils.isEmpty(tab)) {
            naParam.put("subTab", tab);
        }
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            Map.Entry<String, Object> next;
            while (iterator.hasNext()) {
                next = iterator.next();
                if (!next.getKey().startsWith("INTENT") && next.getValue() instanceof String) {
                    // 过滤内部参数以及非 String 参数
                    naParam.put(next.getKey(), (String) next.getValue());
                }
            }
        }
        if (!naParam.isEmpty()) {
            pathSb.append("\n");
            pathSb.append("naParam=").append(GsonUtils.toJson(naParam));
        }
        url2.setText(pathSb);
        String naParamStr = "";
        if (!naParam.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = naParam.entrySet().iterator();
            Map.Entry<String, String> next;
            while (iterator.hasNext()) {
                try {
                    next = iterator.next();
                    if (TextUtils.isEmpty(naParamStr)) {
                        naParamStr = next.getKey() + '=' + next.getValue();
                    } else {
                        naParamStr += '&' + next.getKey() + '=' + next.getValue();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        String url = "aiqicha://open.app" + path + "?" + naParamStr;
        urlH51.setText(url);
        try {
            // The SMS link carries the path and the naParam JSON as they are, without URL-encoding
            // either.
            if (!naParam.isEmpty()) {
                urlSms1.setText("https://app.example/m/downapp?naModule=" + path +
                        "&naParam=" + GsonUtils.toJson(naParam));
                pathSb.append(GsonUtils.toJson(naParam));
            } else {
                urlSms1.setText("https://app.example/m/downapp?naModule=" + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        urlPush1.setText("jumpType=4 (跳转类型:通用链接)\njumpResource=" + url + " (跳转地址)");
    }

    /**
     * 在 url 后拼接参数
     */
    private String appendUrl(String url, String bundle) {
        // An empty url gives null. Otherwise the bundle is added after a trailing "?", with "&"
        // when a query already exists, or with a new "?": "a?x=1" plus "y=2" gives "a?x=1&y=2".
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (url.contains("?")) {
            if (url.endsWith("?")) {
                return url + bundle;
            }
            return url + "&" + bundle;
        }
        return url + "?" + bundle;
    }

}
