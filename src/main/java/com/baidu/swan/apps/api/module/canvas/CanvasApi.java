/*
 * Exposes canvas operations to the app's script layer: inserting, updating and removing a canvas
 * component, drawing, reading and writing pixel data, measuring text, and saving the canvas to a
 * temporary file. Each bound method parses the same JSON string twice, once into a JSONObject and
 * once into a typed model. It then validates the input through one of the two doCheckParams
 * overloads and returns a synchronous result. Apart from measureText, which computes its answer
 * inline, each method returns ok or an early error, and hands the real work to the UI thread
 * (component and view lookup) and, for pixel reads, bitmap decoding and file writes, to an IO
 * executor. The outcome arrives later through invokeCallback under the "cb" name. Status codes
 * seen here are 0 for success, 201 for bad parameters or a missing view, 202 for a bad position,
 * 1001 for a missing app or component or a failed save, and 2001/2002 from image decoding.
 */
package com.baidu.swan.apps.api.module.canvas;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.canvas.model.CanvasBasicModel;
import com.baidu.swan.apps.canvas.model.CanvasDrawModel;
import com.baidu.swan.apps.canvas.model.CanvasGetImageDataModel;
import com.baidu.swan.apps.canvas.model.CanvasMeasureTextModel;
import com.baidu.swan.apps.canvas.model.CanvasPutImageDataModel;
import com.baidu.swan.apps.canvas.model.CanvasToTempFileModel;
import com.baidu.swan.apps.canvas.view.CanvasView;
import com.baidu.swan.apps.component.base.SwanAppComponentResult;
import com.baidu.swan.apps.component.components.canvas.SwanAppCanvasComponent;
import com.baidu.swan.apps.component.components.canvas.utils.SwanAppCanvasComponentUtils;
import com.baidu.swan.apps.component.container.SwanAppComponentFinder;
import com.baidu.swan.apps.component.utils.SwanAppComponentUtils;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.model.view.base.SwanAppRectPosition;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.storage.StorageUtil;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Swan Api
 * 画布
 */
public class CanvasApi extends AbsCanvasApi {
    /**
     * Gates only the verbose logging of raw params; the logInfo calls run regardless.
     */
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static final String TAG = "CanvasApi";

    public static final String WHITELIST_CANVAS_INSERT = "swanAPI/insert";
    public static final String WHITELIST_CANVAS_UPDATE = "swanAPI/update";
    public static final String WHITELIST_CANVAS_REMOVE = "swanAPI/remove";

    public static final String WHITELIST_CANVAS_MEASURE_TEXT = "swanAPI/measureTextSync";
    public static final String WHITELIST_CANVAS_DRAW = "swanAPI/drawCanvas";
    public static final String WHITELIST_CANVAS_GET_IMAGE_DATA = "swanAPI/getImageData";
    public static final String WHITELIST_CANVAS_PUT_IMAGE_DATA = "swanAPI/putImageData";
    public static final String WHITELIST_CANVAS_TO_TEMP_FILE_PATH = "swanAPI/toTempFilePath";


    public static final String ACTION_CANVAS_INSERT = "insert";
    public static final String ACTION_CANVAS_UPDATE = "update";
    public static final String ACTION_CANVAS_REMOVE = "remove";

    public static final String ACTION_CANVAS_MEASURE_TEXT = "measureTextSync";
    public static final String ACTION_CANVAS_DRAW = "drawCanvas";
    public static final String ACTION_CANVAS_GET_IMAGE_DATA = "getImageData";
    public static final String ACTION_CANVAS_PUT_IMAGE_DATA = "putImageData";
    public static final String ACTION_CANVAS_TO_TEMP_FILE_PATH = "toTempFilePath";

    /**
     * @param context context
     */
    public CanvasApi(@NonNull ISwanApiContext context) {
        // The context is kept by AbsCanvasApi; insert reads it back through getContext() to build
        // a new component.
        super(context);
    }

    /**
     * swanAPI/drawCanvas
     * <p>
     * 进行画布绘制的操作
     *
     * @param params json格式的参数
     * @return 调用结果，绘制完成后通过回调通知
     */
    @BindApi(module = "Canvas", name = ACTION_CANVAS_DRAW, whitelistName = WHITELIST_CANVAS_DRAW)
    public SwanApiResult drawCanvas(String params) {
        logInfo("#drawCanvas", false);
        if (DEBUG) {
            Log.d(TAG, "#drawCanvas params=" + params);
        }

        // Yields null for unparsable input, which doCheckParams then rejects with 201; the model
        // parses the raw string on its own.
        final JSONObject joParams = optParamsAsJo(params);
        final CanvasDrawModel model = new CanvasDrawModel(params);

        // With no slaveId from the caller, the draw targets the slave WebView of the top fragment;
        // if there is no top fragment, slaveId stays empty and the check below fails with 201.
        if (TextUtils.isEmpty(model.slaveId)) {
            SwanAppComponentUtils.logErrorWithThrow(TAG, "canvasId is empty ");
            SwanAppFragment topFragment = SwanAppController.getInstance()
                    .getTopSwanAppFragment();
            if (topFragment != null) {
                model.slaveId = topFragment.getSlaveWebViewId();
            }
        }

        // Must come after the slaveId fallback so the filled-in id is what gets validated; it also
        // requires a non-empty componentId and a "cb" key.
        SwanApiResult result = doCheckParams(joParams, model, true, ACTION_CANVAS_DRAW);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }

        // The check above guarantees the key exists, so cb is only empty if the caller passed an
        // empty string.
        final String cb = joParams.optString("cb");

        // Component lookup and drawing touch views, so they run on the UI thread; the caller
        // receives code 0 at once and the draw result only through the callback.
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast relies on the component registered for this model's ids being a canvas
                // component.
                SwanAppCanvasComponent component =
                        (SwanAppCanvasComponent) SwanAppComponentFinder.findComponent(model);
                if (component == null) {
                    SwanAppLog.e(TAG, "#draw - cannot find component");
                    invokeCallback(cb, new SwanApiResult(1001, "#draw - cannot find component"));
                    return;
                }

                component.drawCanvas(model, new CanvasView.OnDrawCompleteListener() {
                    @Override
                    public void onDrawComplete(int code) {
                        // The listener's code is passed through unchanged; only the message
                        // depends on it, so code 0 gives "draw completed" and any other code gives
                        // "draw failed".
                        String msg = code == 0 ? "draw completed" : "draw failed";
                        invokeCallback(cb, new SwanApiResult(code, msg));
                    }
                });
            }
        });
        return new SwanApiResult(0);
    }

    /**
     * swanAPI/getImageData
     * <p>
     * 获取画布中图像像素的数据
     *
     * @param params json格式的参数
     * @return 调用结果，像素数据通过回调返回
     */
    @BindApi(module = "Canvas", name = ACTION_CANVAS_GET_IMAGE_DATA, whitelistName = WHITELIST_CANVAS_GET_IMAGE_DATA)
    public SwanApiResult getImageData(String params) {
        logInfo("#getImageData", false);
        if (DEBUG) {
            Log.d(TAG, "#getImageData params=" + params);
        }

        final JSONObject joParams = optParamsAsJo(params);
        final CanvasGetImageDataModel model = new CanvasGetImageDataModel(params);

        // Same fallback as drawCanvas, applied silently.
        if (TextUtils.isEmpty(model.slaveId)) {
            SwanAppFragment topFragment = SwanAppController.getInstance()
                    .getTopSwanAppFragment();
            if (topFragment != null) {
                model.slaveId = topFragment.getSlaveWebViewId();
            }
        }

        SwanApiResult result = doCheckParams(joParams, model, true, ACTION_CANVAS_GET_IMAGE_DATA);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }

        final String cb = joParams.optString("cb");

        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is looked up on the UI thread; a missing view ends with 201 in the
                // callback and no pixel read.
                final CanvasView canvasView = SwanAppCanvasComponentUtils.getCanvasViewByCanvasId(model);
                if (canvasView == null) {
                    SwanAppLog.e(TAG, "#getImageData" + "canvas view is null");
                    invokeCallback(cb, new SwanApiResult(201, "#getImageData" + "canvas view is null"));
                    return;
                }

                // Reading pixels is moved off the UI thread; the captured canvasView is used from
                // the IO thread.
                SwanAppExecutorUtils.postOnIO(new Runnable() {
                    @Override
                    public void run() {
                        // Whatever JSON getData builds is sent as the data of a code 0 result; no
                        // failure code is produced on this path.
                        JSONObject result = model.getData(canvasView);
                        invokeCallback(cb, new SwanApiResult(0, result));
                    }
                }, "getImageData");
            }
        });

        return SwanApiResult.ok();
    }

    /**
     * swanAPI/insert
     * <p>
     * 插入画布组件
     *
     * @param params json格式的参数
     * @return API调用结果
     */
    @BindApi(module = "Canvas", name = ACTION_CANVAS_INSERT, whitelistName = WHITELIST_CANVAS_INSERT)
    public SwanApiResult insert(String params) {
        logInfo("#insert", false);
        if (DEBUG) {
            Log.d(TAG, "#insert params=" + params);
        }

        final JSONObject joParams = optParamsAsJo(params);
        final CanvasBasicModel model = new CanvasBasicModel(params);

        // check params
        SwanApiResult result = doCheckParams(joParams, model, true, ACTION_CANVAS_INSERT);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }

        final String cb = joParams.optString("cb");

        // Position is checked only after the generic checks, so a missing app or callback is
        // reported first; an invalid position returns 202 synchronously and the callback never
        // fires.
        SwanAppRectPosition position = model.position;
        if (position == null || !position.isValid()) {
            SwanAppLog.e(TAG, "#insert - position is empty or invalid");
            return new SwanApiResult(202, "#insert - position is empty or invalid");
        }

        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call creates a fresh component; the statusCode and message from insert()
                // are forwarded to the callback as they are.
                SwanAppCanvasComponent mComponent = new SwanAppCanvasComponent(getContext(), model);
                SwanAppComponentResult result = mComponent.insert();
                invokeCallback(cb, new SwanApiResult(result.statusCode, result.msg));
            }
        });

        return SwanApiResult.ok();
    }

    /**
     * swanAPI/measureTextSync
     * <p>
     * 在不改变view状态的情况下检测文字的长度
     *
     * @param params 检测文字内容
     * @return 文字宽度
     */
    @BindApi(module = "Canvas", name = ACTION_CANVAS_MEASURE_TEXT, whitelistName = WHITELIST_CANVAS_MEASURE_TEXT)
    public SwanApiResult measureText(String params) {
        logInfo("#measureText", false);
        if (DEBUG) {
            Log.d(TAG, "#measureText params=" + params);
        }

        final JSONObject joParams = optParamsAsJo(params);
        // check params
        SwanApiResult result = doCheckParams(joParams, false);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }

        final CanvasMeasureTextModel model = new CanvasMeasureTextModel(params);

        // Stays 0 when the text is null or empty, so the result is then {"width":0}.
        int textWidth = 0;
        if (model.mText != null && model.mText.length() > 0) {
            int style;
            // Maps the two flags onto one style, for example bold and italic gives BOLD_ITALIC,
            // bold only gives BOLD, neither gives NORMAL.
            style = (model.mBold && model.mItalic) ? Typeface.BOLD_ITALIC :
                    model.mBold ? Typeface.BOLD :
                            model.mItalic ? Typeface.ITALIC : Typeface.NORMAL;
            Typeface typeface = Typeface.create(model.mFontFamily, style);
            TextPaint p = new TextPaint();
            p.setTypeface(typeface);
            // TextPaint sizes are in pixels, so mFontSize is applied as a pixel size with no
            // conversion.
            p.setTextSize(model.mFontSize);

            Rect textBounds = new Rect();
            // getTextBounds returns the tight box around the drawn glyphs, not the advance width,
            // so leading and trailing spaces add little or nothing.
            p.getTextBounds(model.mText, 0, model.mText.length(), textBounds);
            // The pixel width is converted to dp before it is returned.
            textWidth = SwanAppUIUtils.px2dp(textBounds.width());
        }

        JSONObject resultJo = new JSONObject();
        try {
            // The result object has the single key "width".
            resultJo.putOpt("width", textWidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new SwanApiResult(0, resultJo);
    }

    /**
     * swanAPI/putImageData
     * <p>
     * 将数据渲染在画布上
     *
     * @param params json格式的参数
     * @return API调用结果
     */
    @BindApi(module = "Canvas", name = ACTION_CANVAS_PUT_IMAGE_DATA, whitelistName = WHITELIST_CANVAS_PUT_IMAGE_DATA)
    public SwanApiResult putImageData(String params) {
        logInfo("#putImageData", false);
        if (DEBUG) {
            Log.d(TAG, "#putImageData params=" + params);
        }

        final JSONObject joParams = optParamsAsJo(params);
        final CanvasPutImageDataModel model = new CanvasPutImageDataModel(params);

        if (TextUtils.isEmpty(model.slaveId)) {
            SwanAppFragment topFragment = SwanAppController.getInstance()
                    .getTopSwanAppFragment();
            if (topFragment != null) {
                model.slaveId = topFragment.getSlaveWebViewId();
            }
        }

        SwanApiResult result = doCheckParams(joParams, model, true, ACTION_CANVAS_PUT_IMAGE_DATA);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }

        final String cb = joParams.optString("cb");

        // Decoding the pixel data runs on the IO executor first; only a successful decode moves on
        // to the UI thread.
        SwanAppExecutorUtils.postOnIO(new Runnable() {
            @Override
            public void run() {
                int statusCode = model.decodeBitmap();
                if (statusCode != 0) {
                    // Any non-zero decode status ends here, for example 2001 gives "data length
                    // invalid" and 2002 gives "width / height must > 0".
                    invokeCallback(cb, new SwanApiResult(statusCode, getStatusMessage(statusCode)));
                    return;
                }

                SwanAppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view is looked up only after decoding, so a missing view is reported
                        // after the decode work is already done.
                        final CanvasView canvasView = SwanAppCanvasComponentUtils.getCanvasViewByCanvasId(model);
                        if (canvasView == null) {
                            SwanAppLog.e(TAG, "#putImageData" + "canvas view is null");
                            invokeCallback(cb, new SwanApiResult(201, "#putImageData" + "canvas view is null"));
                            return;
                        }
                        // Passes the decoded draw actions with the model's reserve flag, and
                        // postInvalidate asks for a redraw.
                        canvasView.addDrawActionList(model.getDrawActionList(), model.isReserve());
                        canvasView.postInvalidate();

                        // Success is reported once the redraw is requested, not after the frame
                        // has been drawn.
                        invokeCallback(cb, new SwanApiResult(0, "putImageData success"));
                    }
                });
            }
        }, "putImageData");

        return SwanApiResult.ok();
    }

    /**
     * swanAPI/remove
     * <p>
     * 移除画布组件
     *
     * @param params json格式的参数
     * @return API调用结果
     */
    @BindApi(module = "Canvas", name = ACTION_CANVAS_REMOVE, whitelistName = WHITELIST_CANVAS_REMOVE)
    public SwanApiResult remove(String params) {
        logInfo("#remove", false);
        if (DEBUG) {
            Log.d(TAG, "#removeCanvas params=" + params);
        }

        final JSONObject joParams = optParamsAsJo(params);
        final CanvasBasicModel model = new CanvasBasicModel(params);

        // check params
        SwanApiResult result = doCheckParams(joParams, true);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }

        final String cb = joParams.optString("cb");

        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SwanAppCanvasComponent component =
                        (SwanAppCanvasComponent) SwanAppComponentFinder.findComponent(model);
                if (component == null) {
                    SwanAppLog.e(TAG, "#remove - cannot find component");
                    invokeCallback(cb, new SwanApiResult(1001, "#remove - cannot find component"));
                    return;
                }

                // The statusCode and message from remove() go to the callback as they are.
                SwanAppComponentResult result = component.remove();
                invokeCallback(cb, new SwanApiResult(result.statusCode, result.msg));
            }
        });

        return SwanApiResult.ok();
    }

    /**
     * swanAPI/toTempFilePath
     * <p>
     * 将画布保存为临时文件，成功后将存在App的tmp内
     *
     * @param params json格式的参数
     * @return API调用结果
     */
    @BindApi(module = "Canvas", name = ACTION_CANVAS_TO_TEMP_FILE_PATH, whitelistName = WHITELIST_CANVAS_TO_TEMP_FILE_PATH)
    public SwanApiResult toTempFilePath(String params) {
        logInfo("#toTempFilePath", false);
        if (DEBUG) {
            Log.d(TAG, "#toTempFilePath params=" + params);
        }

        final JSONObject joParams = optParamsAsJo(params);
        final CanvasToTempFileModel model = new CanvasToTempFileModel(params);

        if (TextUtils.isEmpty(model.slaveId)) {
            SwanAppFragment topFragment = SwanAppController.getInstance()
                    .getTopSwanAppFragment();
            if (topFragment != null) {
                model.slaveId = topFragment.getSlaveWebViewId();
            }
        }

        SwanApiResult result = doCheckParams(joParams, model, true, ACTION_CANVAS_TO_TEMP_FILE_PATH);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }

        // doCheckParams has already confirmed through SwanApp.getOrNull() that an app exists
        // before it is dereferenced here.
        final Swan swan = Swan.get();
        final SwanApp app = swan.getApp();

        final String cb = joParams.optString("cb");

        // The temp directory is scoped by app id; an empty path fails synchronously with 201
        // before any UI work is queued.
        String tempPath = StorageUtil.getSwanAppTmpDirectory(app.id);
        if (TextUtils.isEmpty(tempPath)) {
            SwanAppLog.e(TAG, "toTempFilePath - path is null");
            return new SwanApiResult(201, "toTempFilePath - path is null");
        }

        // The file name is the current epoch time in milliseconds, giving paths such as
        // <tmp>/<millis>.png.
        String time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        final String imageSavePath;
        // The model decides the extension; every non-jpg request is saved as png.
        if (model.isJpgFile()) {
            imageSavePath = tempPath + File.separator + time + ".jpg";
        } else {
            imageSavePath = tempPath + File.separator + time + ".png";
        }

        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final CanvasView canvasView = SwanAppCanvasComponentUtils.getCanvasViewByCanvasId(model);
                if (canvasView == null) {
                    SwanAppLog.e(TAG, "#toTempFilePath" + "canvas view is null");
                    invokeCallback(cb, new SwanApiResult(201, "#toTempFilePath" + "canvas view is null"));
                    return;
                }
                // Encoding and writing the file run on the IO executor with the view captured from
                // the UI thread.
                SwanAppExecutorUtils.postOnIO(new Runnable() {
                    @Override
                    public void run() {
                        boolean isSave = model.toTempFilePath(canvasView, imageSavePath);
                        JSONObject jo = new JSONObject();
                        try {
                            // The scheme path is built from the intended save path even when
                            // saving failed, so a 1001 result still carries a tempFilePath.
                            jo.putOpt("tempFilePath",
                                    StorageUtil.path2SchemeWithExt(imageSavePath, app.id));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Only the boolean from the save picks the code: true gives 0, false gives
                        // 1001.
                        int errorCode = isSave ? 0 : 1001;
                        invokeCallback(cb, new SwanApiResult(errorCode, jo));
                    }
                }, "toTempFilePath");
            }
        });
        return SwanApiResult.ok();
    }

    /**
     * swanAPI/update
     * <p>
     * 更新canvas的配置设定
     *
     * @param params json格式的参数
     * @return API调用结果
     */
    @BindApi(module = "Canvas", name = ACTION_CANVAS_UPDATE, whitelistName = WHITELIST_CANVAS_UPDATE)
    public SwanApiResult update(String params) {
        logInfo("#update", false);
        if (DEBUG) {
            Log.d(TAG, "#update params=" + params);
        }

        final JSONObject joParams = optParamsAsJo(params);
        final CanvasBasicModel model = new CanvasBasicModel(params);

        // check params
        SwanApiResult result = doCheckParams(joParams, model, true, ACTION_CANVAS_UPDATE);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }

        final String cb = joParams.optString("cb");

        // As in insert, a missing or invalid position returns 202 synchronously with no callback.
        SwanAppRectPosition position = model.position;
        if (position == null || !position.isValid()) {
            SwanAppLog.e(TAG, "#update - position is empty or invalid");
            return new SwanApiResult(202, "#update - position is empty or invalid");
        }

        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SwanAppCanvasComponent component =
                        (SwanAppCanvasComponent) SwanAppComponentFinder.findComponent(model);
                if (component == null) {
                    SwanAppLog.e(TAG, "#update - cannot find component");
                    invokeCallback(cb, new SwanApiResult(1001, "#update - cannot find component"));
                    return;
                }

                // 若设置了disableScroll且没有设置gesture,将阻止touch传递
                component.canvasView.setInterceptTouchEvent(!model.gesture && model.disableScroll);

                // Touch interception is set before update(model) runs, and the update result is
                // forwarded to the callback as it is.
                SwanAppComponentResult result = component.update(model);
                invokeCallback(cb, new SwanApiResult(result.statusCode, result.msg));
            }
        });
        return SwanApiResult.ok();
    }

    /**
     * Runs the generic checks first, then requires both ids; TextUtils.isEmpty treats null and ""
     * alike, so a null slaveId for drawCanvas logs "drawCanvas: slave id = null; canvas id = …"
     * and returns 201.
     */
    public SwanApiResult doCheckParams(JSONObject joParams, CanvasBasicModel model, boolean requireCallback,
                                       String actionKeyCallback) {
        SwanApiResult result = doCheckParams(joParams, requireCallback);
        if (!result.equals(SwanApiResult.ok())) {
            return result;
        }
        if (TextUtils.isEmpty(model.slaveId) ||
                TextUtils.isEmpty(model.componentId)) {
            String msg = actionKeyCallback + ": slave id = " + model.slaveId
                    + "; canvas id = " + model.componentId;
            SwanAppLog.e(TAG, msg);

            return new SwanApiResult(201, msg);
        }
        return SwanApiResult.ok();
    }

    /**
     * 检查入参
     *
     * @return 检查结果
     */
    public SwanApiResult doCheckParams(JSONObject joParams, boolean requireCallback) {
        // The checks run in a fixed order: a missing app gives 1001 before a null JSON object or a
        // missing "cb" key, which each give 201.
        if (SwanApp.getOrNull() == null) {
            SwanAppLog.e(TAG, "swan app is null");
            return new SwanApiResult(1001, "swan app is null");
        }
        if (joParams == null) {
            SwanAppLog.e(TAG, "json str is empty");
            return new SwanApiResult(201, "json str is empty");
        }

        // has() tests only that the key is present, so "cb":"" passes this check.
        if (requireCallback && !joParams.has("cb")) {
            SwanAppLog.e(TAG, "cb is empty");
            return new SwanApiResult(201, "cb is empty");
        }

        return SwanApiResult.ok();
    }

    /**
     * Turns a non-zero decodeBitmap status into the callback message; any code other than 2001 or
     * 2002 falls back to "error draw on canvas".
     */
    final String getStatusMessage(int statusCode) {
        String msg;
        switch (statusCode) {
            case 2001:
                msg = "data length invalid";
                break;
            case 2002:
                msg = "width / height must > 0";
                break;
            default:
                msg = "error draw on canvas";
                break;
        }
        return msg;
    }


    /**
     * 获取日志Tag
     *
     * @return tag
     */
    @Override
    public String getLogTag() {
        // Supplies the same TAG used by the direct SwanAppLog and Log calls in this class.
        return TAG;
    }
}
