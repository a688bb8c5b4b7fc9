/*
 * Implements the showToast and hideToast interaction APIs for a running swan app. showToast checks
 * that the app is visible and present, then parses the JSON parameters and works out a duration in
 * seconds. It resolves an optional image path against the app's root directory and loads that
 * image as a Drawable. It then posts one of four toast styles to the UI thread through
 * UniversalToast. hideToast posts a cancel of the current toast. Failures return codes 1001 (app
 * missing or invisible), 202 (empty message) and 302 (unknown type).
 */
package com.baidu.swan.apps.api.module.interaction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

/**
 * swan api for Toast
 */
public class ToastApi extends AbsInteractionApi {

    public static final String TAG = "ToastApi";

    /**
     * 用户白名单
     * swanAPI/showToast
     */
    public static final String SHOW_TOAST_API_NAME = "showToast";
    public static final String SHOW_WHITELIST_NAME = "swanAPI/showToast";
    public static final String HIDE_TOAST_API_NAME = "hideToast";
    public static final String HIDE_WHITELIST_NAME = "swanAPI/hideToast";

    public static final String PARAM_TOAST_TYPE_KEY = "type";
    public static final String PARAM_TOAST_IMAGE_KEY = "image";
    public static final String PARAM_TOAST_TIME_KEY = "time";
    public static final String PARAM_TOAST_MESSAGE_KEY = "message";
    public static final String PARAM_TOAST_PARAM_KEY = "params";
    public static final String PARAM_TOAST_MASK_KEY = "mask";

    public static final String PARAMS_TOAST_BTN_TEXT_KEY = "buttonText";

    /**
     * Toast types are strings matched by the switch in showToast; a request with no "type" key
     * defaults to normal.
     */
    public static final String TOAST_TYPE_NORMAL = "1";
    public static final String TOAST_TYPE_HIGHLIGHT = "2";
    public static final String TOAST_TYPE_HIGHLOADING = "3";
    public static final String TOAST_TYPE_CLICKABLE = "4";

    public static final int TOAST_DEFAULT_MAX_LINES = 2;

    /**
     * Default that optString returns when "image" is absent, so "no image requested" can be told
     * apart from a requested image that could not be loaded.
     */
    public static final String NO_IMAGE_ATTRIBUTE_FLAG = "-1";

    /**
     * Width budget for highlight and loading messages, counted in the units used by
     * getSubStringCN.
     */
    public static final int MAX_NUMBER = 14;

    /**
     * Width units per character in getSubStringCN: characters above 161 cost two units, all others
     * cost one.
     */
    public static final int UNIT_SINGLE_BYTES = 1;
    public static final int UNIT_DOUBLE_BYTES = 2;

    public ToastApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    @BindApi(module = "Interaction", name = HIDE_TOAST_API_NAME, whitelistName = HIDE_WHITELIST_NAME)
    public SwanApiResult hideToast() {
        logInfo("#hideToast", false);

        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return new SwanApiResult(1001, "swan app is null");
        }

        // The cancel is only posted to the UI thread, so ok is returned before the toast is
        // actually hidden.
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UniversalToast.cancelToast();
            }
        });
        return SwanApiResult.ok();
    }

    @BindApi(module = "Interaction", name = SHOW_TOAST_API_NAME, whitelistName = SHOW_WHITELIST_NAME)
    public SwanApiResult showToast(String paramStr) {
        logInfo("#showToast", false);

        if (isAppInvisible()) {
            SwanAppLog.e(TAG, "ToastApi does not supported when app is invisible.");
            return new SwanApiResult(1001,
                    "ToastApi does not supported when app is invisible.");
        }

        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp == null) {
            return new SwanApiResult(1001, "swan app is null");
        }

        // parseJson yields an error result in first and the parsed object in second; second is
        // only read after first reports success.
        Pair<SwanApiResult, JSONObject> result = parseJson(paramStr);
        SwanApiResult errResult = result.first;
        if (!errResult.isSuccess()) {
            return errResult;
        }
        JSONObject params = result.second;
        String type = params.optString(PARAM_TOAST_TYPE_KEY, TOAST_TYPE_NORMAL);
        final int duration = getDuration(params);
        final String message = params.optString(PARAM_TOAST_MESSAGE_KEY);
        if (TextUtils.isEmpty(message)) {
            SwanAppLog.e(TAG, "message is null");
            return new SwanApiResult(202, "message is null");
        }

        final boolean mask = params.optBoolean(PARAM_TOAST_MASK_KEY);

        // A path that does not start with the root dir string is treated as app-relative and
        // resolved by getRealPath. One that starts with it but whose canonical form leaves the
        // root (for example through ".." segments) is blanked, so pathToDrawable returns null.
        String path = params.optString(PARAM_TOAST_IMAGE_KEY, NO_IMAGE_ATTRIBUTE_FLAG);
        if (!TextUtils.equals(path, NO_IMAGE_ATTRIBUTE_FLAG)) {
            File rootDir = SwanAppUtils.getRootDir(swanApp);
            if (!path.startsWith(rootDir.getPath())) {
                path = SwanAppUtils.getRealPath(swanApp, path);
            } else if (!isInsideDir(rootDir, path)) {
                path = "";
            }
        }
        final Drawable image = pathToDrawable(getContext(), path, swanApp);
        // A blanked path still counts as a requested image, so a highlight toast falls back to
        // normal; the other types ignore the image anyway.
        if (!TextUtils.equals(path, NO_IMAGE_ATTRIBUTE_FLAG) &&
                image == null &&
                TextUtils.equals(type, TOAST_TYPE_HIGHLIGHT)) {
            // 若指定了image，但未找到图片，则降级处理
            type = TOAST_TYPE_NORMAL;
        }
        // "cb" names the callback fired when a clickable toast is tapped; the other types ignore
        // it.
        final String toastCallback = params.optString("cb");
        final String buttonText = params.optString(PARAMS_TOAST_BTN_TEXT_KEY);

        // Every branch posts its work to the UI thread and reads only the final locals captured
        // above. Only the clickable branch ignores mask, and only it uses the button text and
        // callback.
        switch (type) {
            case TOAST_TYPE_NORMAL: {
                SwanAppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNormalToast(getContext(), message, duration, mask);
                    }
                });
                break;
            }
            case TOAST_TYPE_HIGHLIGHT: {
                SwanAppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showHighLightToast(getContext(), message, duration, image, mask);
                    }
                });
                break;
            }
            case TOAST_TYPE_HIGHLOADING: {
                SwanAppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showHighLoadingToast(getContext(), message, duration, mask);
                    }
                });
                break;
            }
            case TOAST_TYPE_CLICKABLE: {
                SwanAppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showClickableToast(getContext(), message, duration, buttonText, toastCallback);
                    }
                });
                break;
            }
            // An unknown type shows nothing and reports 302.
            default: {
                handleUnknownTypeToast();
                return new SwanApiResult(302,
                        "the toast type is unknown");
            }
        }
        return SwanApiResult.ok();
    }

    private void handleUnknownTypeToast() {
    }

    /**
     * Canonical paths resolve ".." and symlinks before the prefix test. Appending the separator
     * stops a sibling with a shared prefix from matching: with base /data/app, the target
     * /data/app2/x is rejected. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, String path) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * "time" is given in milliseconds and is cut to whole seconds by integer division, so "1500"
     * becomes 1. In normal mode anything below 1 becomes 2, including a missing time (-1 / 1000 =
     * 0) and "500". In elder mode anything below 3 becomes 4, so "2500" gives 2, which then
     * becomes 4.
     */
    public static int getDuration(JSONObject params) {
        String duration = params.optString(PARAM_TOAST_TIME_KEY);
        int time = stringToInt(duration) / 1000;
        if (SwanAppRuntime.getElderConfigRuntime().isElderMode()) {
            time = time < 3 ? 4 : time;
        } else {
            time = time < 1 ? 2 : time;
        }
        return time;

    }

    /**
     * Parsing as a float accepts decimal strings, and the cast truncates toward zero, so "1999.9"
     * gives 1999. Empty or unparsable input gives -1.
     */
    public static int stringToInt(String num) {
        if (TextUtils.isEmpty(num)) {
            return -1;
        }
        float floatNum;
        try {
            floatNum = Float.parseFloat(num);
        } catch (NumberFormatException e) {
            return -1;
        }
        return (int) floatNum;
    }

    public static String getSubStringCN(String text, int num) {
        return getSubStringCN(text, num, false);
    }

    /**
     * Walks the trimmed text adding each character's width. When the running total hits num
     * exactly on the last character, the whole text is kept. Otherwise, unless ignoreReserve, one
     * or two units stay reserved before "..." replaces the rest. With num 14: 14 ASCII characters
     * stay whole, while 15 give 13 characters plus "...". Seven wide characters stay whole, while
     * eight give six plus "...". Text under the budget comes back trimmed with no ellipsis.
     */
    public static String getSubStringCN(String text, int num, boolean ignoreReserve) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        StringBuffer result = new StringBuffer();
        char[] textChar = text.trim().toCharArray();
        int overNumDoubleBytes = ignoreReserve ? num : num - UNIT_DOUBLE_BYTES;
        int overNumSingleBytes = ignoreReserve ? num : num - UNIT_SINGLE_BYTES;
        int finalNumber = 0;
        int length = textChar.length;
        int currentBytesNum;
        for (char c : textChar) {
            currentBytesNum = c > 161 ? UNIT_DOUBLE_BYTES : UNIT_SINGLE_BYTES;
            finalNumber += currentBytesNum;
            if (finalNumber == num && result.length() == length - 1) {
                result.append(c);
                break;
            }
            if ((currentBytesNum == UNIT_DOUBLE_BYTES && finalNumber - UNIT_DOUBLE_BYTES < overNumDoubleBytes) ||
                    (currentBytesNum == UNIT_SINGLE_BYTES && finalNumber - UNIT_SINGLE_BYTES < overNumSingleBytes)) {
                result.append(c);
            } else {
                result.append("...");
                break;
            }

        }

        return result.toString();
    }

    /**
     * Returns null when the path is empty, the app or context is null, or no ExifInterface can be
     * built for the path. Otherwise it decodes the file into a BitmapDrawable only if the path
     * names an existing regular file. The stream is closed in finally, and close errors are
     * swallowed.
     */
    public static Drawable pathToDrawable(Context context, String path, SwanApp swanApp) {
        if (TextUtils.isEmpty(path) ||
                swanApp == null ||
                context == null) {
            return null;
        }

        ExifInterface exifInterface = getExifInterface(path);

        if (exifInterface == null) {
            return null;
        }
        //TODO  exifInterface中保存的图片的宽没有太大意义
        int actualWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);

        int actualheight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

        File file = new File(path);
        BitmapDrawable drawable = null;
        if (file.exists()) {
            if (file.isFile()) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                } catch (FileNotFoundException e) {

                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
        return drawable;
    }

    /**
     * Any exception thrown while opening the path turns into null, which makes pathToDrawable
     * return null.
     */
    public static ExifInterface getExifInterface(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
        } catch (Exception e) {
            return null;
        }

        return exifInterface;
    }

    /**
     * The message is cut to MAX_NUMBER width units before the highlight toast is shown with the
     * optional image.
     */
    final void showHighLightToast(Context context,
                                  @NonNull String message,
                                  int duration,
                                  Drawable drawable,
                                  boolean mask) {

        UniversalToast.makeText(context, getSubStringCN(message, MAX_NUMBER))
                .setHighlightDrawable(drawable)
                .setDuration(duration)
                .setShowMask(mask)
                .showHighlightToast();
    }

    /**
     * The message is shown in full with no mask. A tap invokes the named callback with result code
     * 0, but only when a callback name was supplied.
     */
    final void showClickableToast(final Context context, @NonNull final String message, final int duration,
                                  @NonNull final String buttonText, final String callback) {
        UniversalToast.makeText(context)
                .setMessageText(message)
                .setButtonText(buttonText)
                .setDuration(duration)
                .setToastCallback(new UniversalToast.ToastCallback() {
                    @Override
                    public void onToastClick() {
                        if (!TextUtils.isEmpty(callback)) {
                            invokeCallback(callback, new SwanApiResult(0));
                        }

                    }
                })
                .showClickableToast();
    }

    /**
     * The message is not truncated; the toast limits it to TOAST_DEFAULT_MAX_LINES lines instead.
     */
    final void showNormalToast(Context context, @NonNull String message, int duration, boolean mask) {
        UniversalToast.makeText(context, message)
                .setDuration(duration)
                .setShowMask(mask)
                .setMaxLines(TOAST_DEFAULT_MAX_LINES)
                .showToast();
    }

    /**
     * As with the highlight style, the message is cut to MAX_NUMBER width units.
     */
    final void showHighLoadingToast(Context context, @NonNull String message, int duration, boolean mask) {
        UniversalToast.makeText(context, getSubStringCN(message, MAX_NUMBER))
                .setDuration(duration)
                .setShowMask(mask)
                .showHighLoadingToast();
    }

    /**
     * Supplies TAG as this API's log tag.
     */
    @Override
    public String getLogTag() {
        return TAG;
    }
}
