/*
 * Runs a debug auto-preview session over a websocket. startDynamicLibAutoPreview opens a
 * connection and stores it in the shared volatile mCurrentTask, and WebSocketListener reacts to
 * that connection's events. When the connection opens, a toast is shown and a DEVICE_INFO message
 * is sent back. A REPLACE_DYNAMIC_LIB text message carrying a url starts this chain: download,
 * unzip, switch to debug dynamic-lib mode, a broadcast message, and, when invokeAppId is given, a
 * delayed scheme route. Download or unzip failures and unexpected closes are shown in an error
 * dialog on the UI thread.
 */
package com.baidu.swan.apps.extcore.debug;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.WorkerThread;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.searchbox.websocket.IWebSocketListener;
import com.baidu.searchbox.websocket.WebSocketManager;
import com.baidu.searchbox.websocket.WebSocketRequest;
import com.baidu.searchbox.websocket.WebSocketTask;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.install.SwanAppBundleHelper;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.process.messaging.SwanAppMessenger;
import com.baidu.swan.apps.process.messaging.SwanMsgCooker;
import com.baidu.swan.apps.ui.R;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.view.SwanAppErrorDialog;
import com.baidu.swan.device.info.ioc.ISwanDeviceInfo;
import com.baidu.swan.device.info.ioc.SwanDeviceInfo;

import java.nio.ByteBuffer;
import java.util.Map;

import org.json.JSONObject;

/**
 * 动态库共享调试 [自动模式]
 *
 * 在Vscode 自动预览中，通过websocket接收指令，替换动态库并在跳转到[agent页面]
 */
public final class DebugDynamicLibAutoPreviewControl {

    public static final String TAG = "DynamicLibAutoPreview";
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Close code the client sends when it replaces its own connection; onClose treats this code as
     * a normal close and shows nothing.
     */
    public static final int CLOSE_FROM_CLIENT = 1000;
    /**
     * Close code that onClose reports as a disconnect started by the server side.
     */
    public static final int CLOSE_FROM_SERVER = 1006;

    public static final String TIP_ERROR_TITLE = "自动预览出错";

    /**
     * Shared between the starting thread and the listener callbacks, so it is volatile and each
     * thread sees the latest reassignment. onClose clears it on every close code except
     * CLOSE_FROM_CLIENT.
     */
    public static volatile WebSocketTask mCurrentTask;

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String KEY_URL = "url";
    public static final String VALUE_REPLACE_LIB = "REPLACE_DYNAMIC_LIB";
    public static final String VALUE_DEVICE_INFO = "DEVICE_INFO";
    public static final String VALUE_ANDROID = "android";
    /**
     * Pause in milliseconds after closing an existing connection and before opening the next one.
     */
    public static final long INTERVAL_AFTER_KILL_SWAN = 1000L;

    /**
     * Single instance; the private constructor below prevents creating others outside this class.
     */
    public static final DebugDynamicLibAutoPreviewControl INSTANCE = new DebugDynamicLibAutoPreviewControl();

    private DebugDynamicLibAutoPreviewControl() {
    }

    /**
     * Must run on a worker thread because it can block the caller for INTERVAL_AFTER_KILL_SWAN
     * when a connection already exists.
     */
    @WorkerThread
    public final void startDynamicLibAutoPreview(String wsAddress) {
        if (mCurrentTask != null) {
            // close previous connection if connect again
            WebSocketTask lastTask = mCurrentTask;
            if (lastTask != null) {
                // When the close info reports this code, the old listener's onClose returns early,
                // so replacing a connection raises no error dialog.
                lastTask.close(CLOSE_FROM_CLIENT, "Client Close.");
            }
            try {
                Thread.sleep(INTERVAL_AFTER_KILL_SWAN);
            } catch (Throwable th) {
                // an interrupted wait is ignored
            }
        }
        WebSocketRequest request = new WebSocketRequest(wsAddress);
        // Each connection gets its own listener, and the returned task overwrites the previous one
        // in the shared field.
        mCurrentTask = WebSocketManager.INSTANCE.connect(request, new WebSocketListener());
    }

    public static final class WebSocketListener implements IWebSocketListener {

        @Override
        public void onOpen(Map<String, String> headers) {
            // The toast is posted to the UI thread, while the device-info send below runs on the
            // callback thread.
            SwanAppUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showOpenToast();
                }
            });

            WebSocketTask currentTask = mCurrentTask;
            if (currentTask != null) {
                // Replies to the open with, for example,
                // {"type":"DEVICE_INFO","data":{"platform":"android","manufacturer":...,"model":...}}.
                currentTask.send(buildDeviceInfoMessage());
            }

        }

        @Override
        public void onMessage(ByteBuffer data) {
            // binary messages are ignored
        }

        @Override
        public void onMessage(String message) {
            if (DEBUG) {
                String str = "onMessage:" + message;
            }
            JSONObject param = SwanAppJSONUtils.parseString(message);
            // Only the replace command is handled; every other type is ignored.
            if ("REPLACE_DYNAMIC_LIB".equals(param.optString("type"))) {
                JSONObject data = param.optJSONObject("data");
                // A missing data object is replaced by an empty one, which then fails the url
                // check in dealReplaceLibCommand and shows an error dialog.
                if (data == null) {
                    data = new JSONObject();
                }
                dealReplaceLibCommand(data);
            }
        }

        @Override
        public void onClose(JSONObject closeInfo) {
            int optInt;
            if (DEBUG) {
                String str = "onClose:" + closeInfo;
            }

            if (closeInfo != null) {
                // optInt returns 0 when "code" is absent, so that case goes to the reason branch
                // below.
                optInt = closeInfo.optInt("code");
            } else {
                optInt = -1;
            }
            int code = optInt;
            boolean codeNormal = code == CLOSE_FROM_CLIENT;
            boolean codeFromServer = code == CLOSE_FROM_SERVER;
            // On a client-initiated close the field is left alone, because
            // startDynamicLibAutoPreview is about to assign a new task.
            if (codeNormal) {
                return;
            }
            mCurrentTask = null;

            String err = "未知错误，连接已断开。";
            // How the message is chosen: code 1006 gives the fixed server text; any other code
            // with closeInfo present uses its reason, or the generic text if the reason is empty;
            // null closeInfo (code -1) keeps the generic text.
            if (codeFromServer) {
                // 由服务端异常断开
                err = "VsCode插件端主动断开连接。";
            } else if (closeInfo != null) {
                // 其他情况
                err = closeInfo.optString("reason");
                if (err == null || err.length() == 0) {
                    err = "未知错误，连接已断开。";
                }
            }
            String errMessage = err;
            showErrorDialog(errMessage);
        }

        @Override
        public void onError(Throwable t, JSONObject failureInfo) {
            if (DEBUG) {
                String str = "onError:" + failureInfo + "，error:" + t;
            }
        }

        /**
         * Validates the url and starts the download; all later work runs in the download
         * callbacks.
         */
        private final void dealReplaceLibCommand(JSONObject data) {
            String debugDynamicLibUrl = data.optString("url");
            if (debugDynamicLibUrl == null || debugDynamicLibUrl.length() == 0) {
                showErrorDialog("获取动态库URL失败。请在VsCode侧重试，或尝试冷启手百重新扫码。");
                return;
            }
            SwanAppBundleHelper.startDebugDynamicLibDownload(debugDynamicLibUrl, new SwanAppBundleHelper.InternalUseDownloadCb() {
                @Override
                public void onProgressChanged(int progress) {
                }

                @Override
                public void onSuccess() {
                    // Unzips the temporary download zip; only the Boolean first element of the
                    // returned pair is checked.
                    boolean okUnzip = ((Boolean) DebugDynamicLibControl.unzipDynamicLibZip(
                            DebugDynamicLibControl.getDebugDynamicLibTempDownloadZipFile()).first).booleanValue();
                    if (!okUnzip) {
                        showErrorDialog("动态库解压失败。请在VsCode侧重试，或尝试冷启手百重新扫码。");
                        return;
                    }

                    SwanAppUtils.runOnUiThread(new Runnable() {
                        public final void run() {
                            showSuccessToast();
                        }
                    });

                    // Debug mode is switched on only after the unzip succeeds, so the
                    // download-failure and unzip-failure paths leave the mode as it was.
                    DebugDynamicLibControl.setDebugSwanAppDynamicLibMode(true);

                    // Builds a message with code 132 marked for broadcast and sends it through the
                    // messenger before any scheme is routed.
                    SwanMsgCooker killSmallAppsCooker = new SwanMsgCooker(132).addTargetToBroadcast();
                    SwanAppMessenger.get().send(killSmallAppsCooker);

                    String scheme = buildAgentInvokeScheme(data);
                    String str = scheme;
                    boolean isStrEmpty = (str == null || str.length() == 0);
                    // true ^ isStrEmpty equals !isStrEmpty, so routing happens only when
                    // buildAgentInvokeScheme returned a non-empty scheme.
                    if (true ^ isStrEmpty) {
                        // Routing runs on the UI thread with a 1000 ms delay, after the broadcast
                        // above has been sent.
                        SwanAppUtils.postOnUi(new Runnable() {
                            public final void run() {
                                routeScheme(scheme);
                            }
                        }, 1000L);
                    }
                }

                @Override
                public void onFailed() {
                    showErrorDialog("动态库下载失败。请在VsCode侧重试，或尝试冷启手百重新扫码。");
                }

                void showSuccessToast() {
                    Toast toast = Toast.makeText(AppRuntime.getAppContext(), "动态库替换成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                void routeScheme(String scheme) {
                    SchemeRouter.invoke(AppRuntime.getAppContext(), scheme);
                }

            });
        }

        /**
         * Example: invokeAppId "abc" with invokePathQuery "pages/index?x=1" gives header +
         * "://swan/abc/pages/index?x=1". A missing path query gives a scheme ending in "abc/". An
         * empty appId returns null, which skips routing.
         */
        final String buildAgentInvokeScheme(JSONObject param) {
            String appId = param.optString("invokeAppId");
            String oldPathQuery = param.optString("invokePathQuery");
            String str = appId;
            boolean isStrEmpty = (str == null || str.length() == 0);
            if (isStrEmpty) {
                return null;
            }
            return SwanAppRuntime.getConfig().getSchemeHeader() + "://swan/" + appId + "/" + oldPathQuery;
        }

        /**
         * Static; it is called from the UI-thread runnable in onOpen.
         */
        static void showOpenToast() {
            Toast.makeText(AppRuntime.getAppContext(), "自动预览连接成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * Can be called from socket or download callback threads, so the dialog is always built on
         * the UI thread.
         */
        final void showErrorDialog(String errMessage) {
            SwanAppUtils.runOnUiThread(new Runnable() {
                public final void run() {
                    showErrorDialogMessage(errMessage);
                }
            });
        }

        static void showErrorDialogMessage(String content) {
            SwanAppErrorDialog.newBuilder().setTitle(TIP_ERROR_TITLE).setMessage(content).setPositiveButton(R.string.aiapps_confirm_text, null).show();
        }

        /**
         * Puts platform, manufacturer and model into one object, then wraps that object under
         * "data" next to type DEVICE_INFO.
         */
        private final String buildDeviceInfoMessage() {
            JSONObject platformInfo = new JSONObject();
            JSONObject param = safePut(platformInfo, "platform", VALUE_ANDROID);
            ISwanDeviceInfo.Delegating delegating = SwanDeviceInfo.INSTANCE;
            JSONObject buildDeviceInfoJson = safePut(param, "manufacturer", delegating.getManufacturer());
            JSONObject buildDeviceInfoJson2 = safePut(buildDeviceInfoJson, "model", delegating.getModel());
            JSONObject final1 = new JSONObject();
            String json = safePut(
                    safePut(final1, KEY_TYPE, VALUE_DEVICE_INFO),
                    KEY_DATA,
                    buildDeviceInfoJson2).toString();
            return json;
        }

        /**
         * Delegates to SwanAppJSONUtils.setValue and returns its result, which the callers chain
         * into the next put.
         */
        private final JSONObject safePut(JSONObject target, String key, Object value) {
            JSONObject result = SwanAppJSONUtils.setValue(target, key, value);
            return result;
        }

    }

}
