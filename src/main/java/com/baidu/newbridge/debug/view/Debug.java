/*
 * Keeps one shared set of debug overlays (a floating button that opens DebugActivity, a UBC event
 * view, a router view and a network-capture view) and drives them from activity lifecycle calls,
 * doing nothing unless the build is QA, pre-online or debug. createButton builds the button and
 * the event view once, showing an overlay-permission prompt on API 23+ when needed. onResume
 * re-shows whatever exists and creates the router and capture views when their static flags are
 * set. onPause hides, and onDestory removes the button and resets every view and flag.
 * updateCharles sends each network record to the capture view, or buffers up to 50 until the next
 * onResume hands them over.
 */
package com.baidu.newbridge.debug.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.newbridge.debug.DebugActivity;
import com.baidu.newbridge.debug.json.JsonData;
import com.baidu.newbridge.debug.view.charles.CharlesDebugView;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.UrlUtils;
import com.baidu.newbridge.utils.tracking.model.UbcEventView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class Debug {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    public static Debug instance;
    /**
     * The floating button; it is null before createButton and again after onDestory, and onResume
     * does nothing while it is null.
     */
    public WindowImageView imageView;
    /**
     * Static switch read on the next onResume to create the router view; onDestory resets it to
     * false.
     */
    public static boolean showRouter;
    /**
     * Request code sent with the overlay-permission settings intent through
     * startActivityForResult; getRequestOverlyCode exposes it.
     */
    public static int REQUEST_OVERLY_CODE = 39834;
    public static boolean showUbcEvent;
    public static boolean showCharlesView;
    public UbcEventView ubcEventView;
    public RouterDebugView routerDebugView;
    public CharlesDebugView charlesDebugView;
    /**
     * Sequence number for captured requests, starting at 1 and incremented on each updateCharles
     * call; onDestory does not reset it.
     */
    public int jsonNum = 1;
    /**
     * Records captured while no capture view exists, oldest first and capped at 50 entries.
     */
    public volatile List<JsonData> jsonDataList = new ArrayList<>();

    public static Debug getInstance() {
        if (instance == null) {
            instance = new Debug();
        }
        return instance;
    }

    private Debug() {

    }

    /**
     * 创建调试悬浮按钮
     */
    public void createButton(Activity activity) {
        // Outside QA, pre-online and debug builds, no overlay is created.
        if (!isDebug()) {
            return;
        }
        requestPermission(activity);
    }

    private void createImageView(final Activity activity) {
        // Guard so the prompt and the button are built only once between onDestory calls.
        if (imageView != null) {
            return;
        }
        // The prompt appears only when permission is missing, but the button is still created
        // either way; showDebugView attaches it to the window.
        showOPenOverlyDialog(activity);
        // 添加悬浮窗的视图
        imageView = new WindowImageView(activity);
        imageView.setEnabled(true);
        imageView.setImageResource(R.drawable.icon_android_debug_bridge);
        imageView.setOnClickListener(v -> activity.startActivity(new Intent(activity, DebugActivity.class)));
        showDebugView(activity);
    }

    public void onPause() {
        if (!isDebug()) {
            return;
        }
        if (imageView != null) {
            if (imageView.isShow()) {
                if (imageView.getVisibility() == View.VISIBLE) {
                    imageView.setVisibility(View.GONE);
                }
            }
            if (showUbcEvent) {
                if (ubcEventView.getVisibility() == View.VISIBLE) {
                    ubcEventView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void requestPermission(Activity activity) {
        // The button is created before the event view; both methods return early if their view
        // already exists, so repeated createButton calls build nothing new.
        createImageView(activity);
        createUbcEventView(activity);
    }

    private void createUbcEventView(Activity activity) {
        if (ubcEventView != null) {
            return;
        }
        ubcEventView = new UbcEventView(activity);
    }

    private void showDebugView(Activity activity) {
        // Below API 23 this method changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(activity)) {
                // 有悬浮窗权限时显示悬浮按钮
                if (imageView != null && !imageView.isShow()) {
                    imageView.show();
                }
            }
            // Undoes the GONE set by onPause, so a paused button reappears on resume.
            if (imageView != null && imageView.getVisibility() != View.VISIBLE) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showUbcEventView() {
        if (!showUbcEvent) {
            return;
        }
        if (ubcEventView != null) {
            // A view hidden by onPause is made visible again; otherwise show() runs only while
            // isDefault reports true.
            if (ubcEventView.getVisibility() == View.GONE) {
                ubcEventView.setVisibility(View.VISIBLE);
            } else {
                if (ubcEventView.isDefault()) {
                    ubcEventView.show();
                }
            }
        }
    }

    private void showRouterView(Activity activity) {
        // Created on the first resume after showRouter is set; once it exists it is shown on every
        // resume until onDestory, even if the flag is cleared.
        if (showRouter && routerDebugView == null) {
            routerDebugView = new RouterDebugView(activity);
        }
        if (routerDebugView != null) {
            routerDebugView.show(activity);
        }
    }

    private void showCharlesView(Activity activity) {
        if (showCharlesView && charlesDebugView == null) {
            charlesDebugView = new CharlesDebugView(activity);
        }
        if (charlesDebugView != null) {
            charlesDebugView.show(activity, jsonDataList);
            // Clearing after the hand-over keeps buffered records from being delivered twice; from
            // then on updateCharles sends records to the view directly.
            jsonDataList.clear();
        }
    }

    /**
     * 未授予悬浮窗权限时弹窗引导用户去开启
     *
     * @return true 表示已弹出申请权限的对话框
     */
    private boolean showOPenOverlyDialog(final Activity activity) {
        //兼容判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                // 若未授权则请求权限
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
                builder.setTitle("权限申请");
                builder.setMessage("只有开启\"可出现在顶部的应用程序\"权限，才能开启debug模式");
                builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //启动Activity让用户授权
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        // The result comes back to this activity's onActivityResult tagged with
                        // REQUEST_OVERLY_CODE.
                        activity.startActivityForResult(intent, REQUEST_OVERLY_CODE);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                // True means the prompt was shown; false means permission is already granted or
                // the device is below API 23.
                return true;
            }
        }
        return false;
    }

    public static int getRequestOverlyCode() {
        return REQUEST_OVERLY_CODE;
    }

    /**
     * 判断是否是QA、预上线或debug环境
     */
    public boolean isDebug() {
        return APP.isQa() || APP.isPreOnline() || APP.isDebug();
    }

    /**
     * 销毁悬浮窗
     */
    public void onDestory(Activity activity) {
        if (!isDebug()) {
            return;
        }
        // Nothing is reset if the button was never created or the activity is null.
        if (imageView != null && activity != null) {
            try {
                // If a call in this block throws, the remaining destroy calls are skipped, but the
                // fields below are still cleared so the next createButton starts over.
                activity.getWindowManager().removeView(imageView);
                if (showUbcEvent && ubcEventView != null) {
                    ubcEventView.onDestroy();
                }
                if (routerDebugView != null) {
                    routerDebugView.onDestroy();
                }
                if (charlesDebugView != null) {
                    charlesDebugView.onDestroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageView = null;
            routerDebugView = null;
            charlesDebugView = null;
            // The flags are static, so clearing them also turns off the router, capture and event
            // views for any later createButton.
            showRouter = false;
            showCharlesView = false;
            showUbcEvent = false;
            ubcEventView = null;
        }
    }

    public void onResume(Activity activity) {
        if (!isDebug()) {
            return;
        }
        if (imageView != null && activity != null) {
            // Runs in a fixed order: button, event view, router view, then the capture view, which
            // also takes the buffered records.
            showDebugView(activity);
            showUbcEventView();
            showRouterView(activity);
            showCharlesView(activity);
        }
    }

    public void updateCharles(ProtocolModel model, String url, boolean isError, OKHttpConfig config) {
        if (!isDebug()) {
            return;
        }
        JsonData data = new JsonData();
        if (model != null) {
            if (model.param != null) {
                // The key is the hash of the parameter object, so requests with equal params share
                // a key and a buffer lookup returns the earliest one.
                data.jsonKey = String.valueOf(model.param.hashCode());
            }
        }
        data.url = url;
        data.fail = isError;
        // config is used without a null check, so callers must pass one even when model is null.
        data.errorMsg = config.getParserErrorMsg();
        // For example, the first call gets "1" and jsonNum becomes 2.
        data.num = String.valueOf(jsonNum++);
        data.time = DateUtil.getCurrDate("HH:mm");
        data.data = config.getOriginalResult();
        if (model != null) {
            if (model.param != null) {
                // GetParams are rendered through UrlUtils.getUrl; any other parameter object is
                // serialized with Gson and labelled POST.
                if (model.param instanceof GetParams) {
                    data.type = "GET";
                    data.param = UrlUtils.getUrl(model.param, "");
                } else {
                    data.type = "POST";
                    data.param = GsonUtils.toJson(model.param);
                }
            }
        }
        if (charlesDebugView != null) {
            charlesDebugView.updateJson(data);
        } else {
            jsonDataList.add(data);
            // Trims from the front so the 50 newest remain; adding the 51st record drops the
            // record numbered 1.
            while (jsonDataList.size() > 50) {
                jsonDataList.remove(0);
            }
        }
    }

    public JsonData getCharlesJsonData(String jsonKey) {
        // Without a capture view the buffer is searched; with one, the lookup is delegated to it.
        if (charlesDebugView == null) {
            for (JsonData data : jsonDataList) {
                if (StringUtil.isEquals(jsonKey, data.jsonKey)) {
                    return data;
                }
            }
            return null;
        }
        return charlesDebugView.getCharlesJsonData(jsonKey);
    }

    public void hideCharles() {
        if (charlesDebugView != null) {
            if (charlesDebugView.isShow()) {
                // hideOrShowCharles toggles, so checking isShow first makes this call hide-only
                // and leaves an already hidden view alone.
                charlesDebugView.hideOrShowCharles();
            }
        }
    }

    public void showCharles() {
        if (charlesDebugView != null) {
            if (!charlesDebugView.isShow()) {
                charlesDebugView.hideOrShowCharles();
            }
        }
    }
}
