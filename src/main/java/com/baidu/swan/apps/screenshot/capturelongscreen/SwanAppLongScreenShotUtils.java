/*
 * Turns a scrolling web page into one tall image: measures how many viewport-high screenshots
 * cover the content, scrolls and captures them one at a time, stitches them and adds a favicon, a
 * guide strip and a share bar. build() creates a main-looper handler
 * (SwanAppLongScreenShotUtils$1) and a HandlerThread served by ScreenRunnable;
 * startMeasureAndCaptureScreen starts an exchange in which the main handler scrolls and the screen
 * thread captures, remeasures and requests the next scroll. The Builder carries both settings and
 * measurements, shared with mCacheBitmaps and mScrollCount across main, screen and IO threads.
 * Static helpers save a bitmap to a PNG file or the album.
 */
package com.baidu.swan.apps.screenshot.capturelongscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.permission.RequestPermissionHelper;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.setting.oauth.record.SwanAppAuthRecordManager;
import com.baidu.swan.apps.util.SwanAppAPIUtils;
import com.baidu.swan.apps.util.SwanAppSaveImageToAlbumUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.webkit.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 小程序截长屏工具类
 */
@SuppressWarnings("SameParameterValue")
public class SwanAppLongScreenShotUtils {
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "CaptureLongScreen";
    /**
     * These are the what codes of messages sent to the main handler, whose switch treats any other
     * value as a failure too. Only MSG_SCROLL_START is also sent to the screen thread, which
     * ignores every other code.
     */
    public static final int MSG_SCROLL_START = 0;
    public static final int MSG_SCROLL_FINISH = 1;
    public static final int MSG_SCROLL_ERROR = 2;
    /**
     * 截长屏最长耗时，从Builder创建开始计算
     */
    public static final long MAX_SCREEN_SHOT_TIME = 6000L;
    /**
     * 每次滚动后等待截屏的时间
     */
    public static final long SCREENSHOT_WAIT_TIME = 300L;

    /**
     * Task name passed to SwanAppExecutorUtils.postOnIO when the stitched bitmap is assembled
     * after the last scroll.
     */
    public static final String IO_NAME_GEN_BITMAP = "genLongScreenBitmap";

    /**
     * 截屏子线程名称
     */
    public static final String PARAMS_NAME_SCREEN_THREAD = "ScreenThreadHandler";
    /**
     * 上拉引导条高度
     */
    public static final int SHARE_GUIDE_BAR_HEIGHT = 65;
    /**
     * 上拉引导提示文字大小
     */
    public static final int SHARE_GUIDE_TEXT_SIZE = 18;
    /**
     * 底部分享栏高度
     */
    public static final int SHARE_FLOW_BAR_HEIGHT = 85;
    /**
     * 页面图标左边距
     */
    public static final int SHARE_LOGO_MARGIN_LEFT = 18;
    /**
     * 页面图标距离顶部位置
     */
    public static final int SHARE_LOGO_MARGIN_TOP = 24;

    /**
     * 高度键值
     * bundle key for height
     */
    public static final String PARAMS_KEY_HEIGHT = "height";
    /**
     * 主线程与截屏子线程的Handler
     */
    public Handler mMainThreadHandler;
    /**
     * Runs on the ScreenThreadHandler looper created in initHandler, with ScreenRunnable as its
     * callback.
     */
    public Handler mScreenThreadHandler;
    /**
     * 截图存储的列表
     */
    public List<Bitmap> mCacheBitmaps;
    /**
     * 截长屏参数
     */
    public Builder mBuilder;
    /**
     * 目标页面控件
     */
    public WebView mWebView;
    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 实际截图的次数
     */
    public int mScrollCount;
    /**
     * 回调函数
     */
    public OnSwanAppLongScreenShotCallback mScreenShotCallback;

    /**
     * 构造函数
     *
     * @param builder 用于初始化截长屏的一系列相关参数
     */
    public SwanAppLongScreenShotUtils(Builder builder) {
        mBuilder = builder;
        mWebView = builder.webView;
        mContext = builder.context;
        mScreenShotCallback = builder.callback;
        mCacheBitmaps = new ArrayList<>();
        // initHandler runs last, so the handlers see the fields already set; mCacheBitmaps must
        // exist before the first screenshot is appended.
        initHandler();
    }

    /**
     * 添加页面图标
     * @param mSnapshot 内容快照
     * @return 返回包含内容+页面图标的bitmap
     */
    @NonNull
    private Bitmap addFavicon(Bitmap mSnapshot) {
        // Draws onto the snapshot itself rather than a copy, which works because mergeBitmaps
        // creates it mutable. An empty logo path or a file that fails to decode leaves it
        // untouched.
        if (TextUtils.isEmpty(mBuilder.logo)) {
            return mSnapshot;
        }
        Bitmap mFavicon = BitmapFactory.decodeFile(mBuilder.logo);
        if (mFavicon == null) {
            return mSnapshot;
        }
        // The logo keeps its decoded pixel size and is placed 18 dp from the left and 24 dp from
        // the top.
        int mLogoLeft = SwanAppUIUtils.dp2px(SHARE_LOGO_MARGIN_LEFT);
        int mLogoTop = SwanAppUIUtils.dp2px(SHARE_LOGO_MARGIN_TOP);
        Canvas mCanvas = new Canvas(mSnapshot);
        mCanvas.drawBitmap(mFavicon, mLogoLeft, mLogoTop, null);
        return mSnapshot;
    }

    /**
     * 创建底部分享栏（logo与二维码）
     *
     * @param mWidth 截屏宽度
     * @return 返回分享栏bitmap，没有二维码时返回null
     */
    private Bitmap createBarBitmap(int mWidth) {
        // The bar is 85 dp tall, as wide as the snapshot, and filled with the share-bar color
        // before anything is drawn on it.
        int mBarHeight = SwanAppUIUtils.dp2px(SHARE_FLOW_BAR_HEIGHT);
        Bitmap mResultBitmap = Bitmap.createBitmap(mWidth, mBarHeight, Bitmap.Config.
                RGB_565);
        int mBarColor = mContext.getResources().getColor(R.color.swan_app_share_bar);
        mResultBitmap.eraseColor(mBarColor);
        Canvas mCanvas = new Canvas(mResultBitmap);
        Bitmap mLogoBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.swan_app_share_logo);
        // A custom banner replaces the default logo, scaled uniformly so its height matches the
        // default logo's. For example, a 60 px logo and a 120 px banner give scale 0.5. The
        // literal "defaultBanner", a null path, or a file that fails to decode keep the default
        // logo.
        if (mBuilder.banner != null && !mBuilder.banner.equals("defaultBanner")) {
            Bitmap mOriginBanner = BitmapFactory.decodeFile(mBuilder.banner);
            if (mOriginBanner != null) {
                int mWidthOri = mOriginBanner.getWidth();
                int mHeightOri = mOriginBanner.getHeight();
                float mScale = mLogoBitmap.getHeight() / (float) mHeightOri;
                if (mScale != 1.0f) {
                    Matrix mMatrix = new Matrix();
                    mMatrix.preScale(mScale, mScale);
                    mLogoBitmap = Bitmap.createBitmap(mOriginBanner, 0, 0, mWidthOri, mHeightOri, mMatrix, true);
                } else {
                    mLogoBitmap = mOriginBanner;
                }
            }

        }

        // The QR code falls back from the short-link code to the origin-link code to the bundled
        // resource. Null is returned only when all three are missing, and createViewBarBitmap then
        // leaves out the bar.
        Bitmap mLink = CaptureLongScreenApi.sShortLinkQrCode;
        if (mLink == null) {
            mLink = CaptureLongScreenApi.sOriginLinkQrCode;
            if (mLink == null) {
                mLink = BitmapFactory.decodeResource(SwanAppRuntime.getAppContext().getResources(), R.drawable.swan_app_share_qrcode);
            }
        }
        if (mLink == null) {
            return null;
        }
        // The logo sits 14 dp from the left and is centered vertically. The QR code is centered
        // vertically, with a right margin equal to its vertical margin: a 255 px bar and a 195 px
        // code give 30 px above, below and to the right.
        mCanvas.drawBitmap(mLogoBitmap, SwanAppUIUtils.dp2px(14),
                (mBarHeight - mLogoBitmap.getHeight()) / 2, null);
        mCanvas.drawBitmap(mLink, mWidth - mLink.getWidth() - (mBarHeight - mLink.getHeight()) / 2,
                (mBarHeight - mLink.getHeight()) / 2, null);
        return mResultBitmap;
    }

    /**
     * 创建上滑引导条
     *
     * @param mWidth 截屏宽度
     * @return 上滑引导bitmap
     */
    @NonNull
    private Bitmap createGuideBitmap(int mWidth) {
        // The strip is 65 dp tall and white, with centered guide text. When the capture is
        // truncated it becomes a semi-transparent overlay that createViewBarBitmap draws over the
        // bottom of the snapshot.
        int mHeight = SwanAppUIUtils.dp2px(SHARE_GUIDE_BAR_HEIGHT);
        Bitmap mGuideBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        mGuideBitmap.eraseColor(Color.WHITE);
        // Alpha ramps row by row: each row start adds 50/height percent. With a height of 10, the
        // first row gets 55% (alpha 140) and the last gets 100% (255).
        if (mBuilder.isTruncated) {
            int[] mPixels = new int[mWidth * mHeight];
            mGuideBitmap.getPixels(mPixels, 0, mWidth, 0, 0, mWidth, mHeight);
            float mAlpha = 127.5f;
            float endPercent = 50;
            float base = 50 / (float) mHeight;
            for (int i = 0; i < mPixels.length; i++) {
                if (i % mWidth == 0) {
                    endPercent += base;
                    mAlpha = (endPercent * 255) / 100;
                }
                mPixels[i] = (((int) mAlpha << 24) & 0xff000000) | (mPixels[i] & 0x00ffffff);
            }
            // RGB_565 has no alpha channel, so the pixels are rebuilt as ARGB_8888. A bitmap made
            // from a pixel array is immutable, and the copy makes it mutable for the Canvas below.
            mGuideBitmap = Bitmap.createBitmap(mPixels, mWidth, mHeight, Bitmap.Config.ARGB_8888);
            mGuideBitmap = mGuideBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        Canvas mCanvas = new Canvas(mGuideBitmap);
        Paint mPaint = new Paint();
        int mTextColor = mContext.getResources().getColor(R.color.swan_app_share_guide_text);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(SwanAppUIUtils.dp2px(SHARE_GUIDE_TEXT_SIZE));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics mFontMetrics = mPaint.getFontMetrics();
        // FontMetrics top is negative and bottom positive, so (top - bottom) / 2 - top equals
        // -(top + bottom) / 2. Adding it to mHeight / 2 puts the middle of the glyph box on the
        // strip's vertical center.
        float mBaseLineDiff = ((mFontMetrics.top - mFontMetrics.bottom) / 2 - mFontMetrics.top);
        float centerX = mWidth / 2f;
        float baseLineY = (mHeight / 2) + mBaseLineDiff;
        String mShareTitle = mContext.getResources().getString(R.string.swan_app_share_guide_content);
        mCanvas.drawText(mShareTitle, centerX, baseLineY, mPaint);
        return mGuideBitmap;
    }

    /**
     * 创建引导和logo
     *
     * @param snapshot 截屏图
     * @return 返回添加了上滑引导栏和logo的bitmap
     */
    final Bitmap createViewBarBitmap(Bitmap snapshot) {
        // Null in gives null out, which the IO runnable reports as a decode error.
        if (snapshot == null) {
            return null;
        }
        snapshot = addFavicon(snapshot);
        int mWidth = snapshot.getWidth();
        int mHeight = snapshot.getHeight();
        Bitmap mGuideBitmap = createGuideBitmap(mWidth);
        Bitmap mBarBitmap = createBarBitmap(mWidth);
        //计算新图片需要的高度
        int mBarBitmapHeight = mBarBitmap == null ? 0 : mBarBitmap.getHeight();
        int mNewHeight;
        // When truncated, the guide strip overlays the last guide-height rows of the snapshot
        // instead of extending it, so only the bar adds height. For example, a 2000 px snapshot
        // with a 195 px guide and a 255 px bar: truncated gives 2255 px, with the guide at y 1805
        // and the bar at 2000; otherwise 2450 px, with the guide at 2000 and the bar at 2195.
        if (mBuilder.isTruncated) {
            mNewHeight = mHeight + mBarBitmapHeight;
        } else {
            mNewHeight = mHeight + mGuideBitmap.getHeight() + mBarBitmapHeight;
        }
        mHeight = mBuilder.isTruncated ? mHeight - mGuideBitmap.getHeight() : mHeight;
        //保持合成的图有效
        if (mNewHeight > 0 && mWidth > 0) {
            // This is reached only with positive sizes, which createBitmap requires. Otherwise the
            // snapshot is returned with just the favicon added.
            Bitmap mResultBitmap = Bitmap.createBitmap(mWidth, mNewHeight, Bitmap.Config.RGB_565);
            Canvas mCanvas = new Canvas(mResultBitmap);
            mCanvas.drawBitmap(snapshot, 0, 0, null);
            mCanvas.drawBitmap(mGuideBitmap, 0, mHeight, null);
            if (mBarBitmap != null) {
                mCanvas.drawBitmap(mBarBitmap, 0, mHeight + mGuideBitmap.getHeight(), null);
            }
            return mResultBitmap;
        }
        return snapshot;
    }

    /**
     * 初始化主线程与截屏子线程的Handler
     */
    private void initHandler() {
        mMainThreadHandler = new SwanAppLongScreenShotUtils$1(this, Looper.getMainLooper());
        HandlerThread mScreenThread = new HandlerThread(PARAMS_NAME_SCREEN_THREAD);
        ScreenRunnable screenRunnable = new ScreenRunnable();
        // The thread must be started before getLooper(), which returns null for a thread that was
        // never started and otherwise waits until the looper is ready.
        mScreenThread.start();
        mScreenThreadHandler = new Handler(mScreenThread.getLooper(), screenRunnable);
    }

    /**
     * 合并截长屏的图
     *
     * @param cacheBitmaps 所有的截图
     * @return 截长屏图
     */
    final Bitmap mergeBitmaps(List<Bitmap> cacheBitmaps) {
        // The loop below reads the first mScrollCount entries. ScreenRunnable sends the finish
        // message only once index, its count of cached bitmaps, has reached mScrollCount.
        if (cacheBitmaps.size() <= 0) {
            return null;
        }
        int mStatusBarHeight = SwanAppUIUtils.getStatusBarHeight();
        int mTitleBarHeight = 0;
        SwanAppBaseFragment mSwanAppBaseFragment = SwanAppController.getInstance().getTopSwanAppFragment();
        if (mSwanAppBaseFragment != null) {
            mTitleBarHeight = mSwanAppBaseFragment.getSwanAppActionBarRoot() == null ? 0 : mSwanAppBaseFragment.getSwanAppActionBarRoot().getHeight();
        }
        // Status bar plus action bar height is the overlay that each screenshot repeats at its
        // top. It is cut from the tiles unless the page uses a custom navigation style.
        int mTopControlHeight = mStatusBarHeight + mTitleBarHeight;
        int mNewWidth = mBuilder.pageWidth;
        int mNewHeight;
        // When the whole page is captured, the height is the content height, minus one overlay per
        // tile after the first for standard navigation. When truncated, it is mScrollCount full
        // pages minus one overlay per tile. For example, with content 5000, page 2000, overlay 200
        // and 3 tiles: 5000 - 2*200 = 4600. Capped at 2 tiles: 2*2000 - 2*200 = 3600.
        if (mScrollCount == mBuilder.totalScrollCount) {
            if (mBuilder.isNaviStyleCustom) {
                mNewHeight = mBuilder.contentHeight;
            } else {
                mNewHeight = mBuilder.contentHeight - (mScrollCount - 1) * mTopControlHeight;
            }
        } else {
            mNewHeight = mBuilder.pageHeight * mScrollCount;
            if (!mBuilder.isNaviStyleCustom) {
                mNewHeight = mNewHeight - mScrollCount * mTopControlHeight;
            }
        }
        Bitmap mResultBitmap = Bitmap.createBitmap(mNewWidth, mNewHeight, Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(mResultBitmap);
        Paint mPaint = new Paint();
        for (int i = 0; i < mScrollCount; i++) {
            Bitmap bitmap = cacheBitmaps.get(i);
            // Tiles are stacked at multiples of the tile height, or of the tile height less the
            // overlay when it is cut. This relies on all screenshots having one height.
            float mTop = mBuilder.isNaviStyleCustom ? i * bitmap.getHeight() : i * (bitmap.getHeight() - mTopControlHeight);
            Rect mRect = null;
            RectF mRectF = null;
            // The last tile of a page whose content is not a whole number of pages is drawn only
            // from its bottom surplusHeight rows. For example, a 2000 px screenshot with a 600 px
            // surplus uses source rows 1400 to 2000, placed at mTop to mTop + 600.
            if (i == mBuilder.totalScrollCount - 1 && mBuilder.surplusHeight > 0) {
                //最后一块的处理（有剩余）
                int oriTop = bitmap.getHeight() - mBuilder.surplusHeight;
                mRect = new Rect(0, oriTop, bitmap.getWidth(), bitmap.getHeight());
                mRectF = new RectF(0, mTop, bitmap.getWidth(), mTop + mBuilder.surplusHeight);
            } else if (mBuilder.isNaviStyleCustom) {
                //自定义导航栏页面，整屏拼接
                mRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mRectF = new RectF(0, mTop, bitmap.getWidth(), mTop + bitmap.getHeight());
            } else {
                //去掉顶部状态栏与标题栏后拼接
                mRect = new Rect(0, mTopControlHeight, bitmap.getWidth(), bitmap.getHeight());
                mRectF = new RectF(0, mTop, bitmap.getWidth(), mTop + bitmap.getHeight() - mTopControlHeight);
            }
            mCanvas.drawBitmap(bitmap, mRect, mRectF, mPaint);
        }
        return mResultBitmap;
    }

    /**
     * 保存Bitmap
     *
     * @param bitmap   目标bitmap
     * @param file     截屏保存到的文件
     * @return 保存的图片文件
     */
    public static File saveBitmap(Bitmap bitmap, File file) {
        // Writes PNG at quality 100, a value PNG ignores since it is lossless. Returns the same
        // file on success and null on any IOException.
        Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(mCompressFormat, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return null;
        }
        return file;
    }

    /**
     * 将图片保存到Android系统相册
     *
     * @param file          待保存的图片
     * @param saveImgCallback 图片保存接口回调
     */
    public static void saveImageToAlbum(final File file, final TypedCallback<SwanApiResult> saveImgCallback) {
        // With no activity this reports a failure through the callback and returns.
        Activity activity = Swan.get().getActivity();
        if (activity == null) {
            saveImgCallback.onCallback(new SwanApiResult(1001, "图片保存失败，请重试"));
            return;
        }
        // When hasAndroidT() is true, the save goes ahead without requesting
        // WRITE_EXTERNAL_STORAGE. Otherwise the SwanAppLongScreenShotUtils$2 listener gets the
        // prompt result and either saves or reports failure.
        if (SwanAppAPIUtils.hasAndroidT()) {
            saveImageToAlbumWithPermissionGranted(activity, file, saveImgCallback);
        } else {
            SwanAppLongScreenShotUtils$2 listener = new SwanAppLongScreenShotUtils$2(activity, file, saveImgCallback);
            RequestPermissionHelper.handleSystemAuthorizedWithDialog("android.permission.WRITE_EXTERNAL_STORAGE",
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    7204,
                    activity,
                    listener);
        }
    }

    public static void saveImageToAlbumWithPermissionGranted(final Context context, final File file, final TypedCallback<SwanApiResult> saveImgCallback) {
        // Reports to the callback first, with status 0 on success, then posts a toast with the
        // same message to the UI thread. Only a successful save is recorded under "mapp_images".
        boolean isSuccess = SwanAppSaveImageToAlbumUtils.saveToAlbum(context, file);
        int statusCode = isSuccess ? 0 : 1001;
        String retMsg = isSuccess ? "已保存至相册" : "图片保存失败，请重试";
        SwanAppLog.i(TAG, retMsg);
        saveImgCallback.onCallback(new SwanApiResult(statusCode, retMsg));
        SwanAppUtils.runOnUiThread(new SwanAppLongScreenShotUtils$3(retMsg, context));

        if (isSuccess) {
            SwanAppAuthRecordManager.INSTANCE.record("mapp_images");
        }
    }

    private void sendErrorMessage() {
        // Failure is routed through the main handler, so the caller's scroll position is restored
        // and onFail runs on the main thread, like success.
        Message message = mMainThreadHandler.obtainMessage();
        message.what = MSG_SCROLL_ERROR;
        mMainThreadHandler.sendMessage(message);
    }

    /**
     * 对页面区域进行测量计算滚动次数，以及各项滚动参数
     *
     * @param count 测量序号，仅用于调试输出
     * @return 测量结果是否成功
     */
    public boolean measureWebView(int count) {
        if (mWebView == null) {
            return false;
        }
        // measure(0, 0) passes unspecified size specs, and the code takes the resulting measured
        // height as the content height. getWidth and getHeight stay the on-screen viewport size.
        mWebView.measure(0, 0);
        mBuilder.pageWidth = mWebView.getWidth();
        mBuilder.pageHeight = mWebView.getHeight();
        // A zero viewport height would make the division below fail, so it is reported as a failed
        // measurement.
        if(mBuilder.pageHeight == 0) {
            return false;
        }
        mBuilder.contentHeight = mWebView.getMeasuredHeight();
        // The page count is rounded up, with the leftover kept in surplusHeight. For example,
        // content 5000 and page 2000 give 2 full pages, surplus 1000 and a total of 3; with
        // maxScrollCount 2, mScrollCount becomes 2 and isTruncated becomes true.
        mBuilder.totalScrollCount = mBuilder.contentHeight / mBuilder.pageHeight;
        mBuilder.surplusHeight = mBuilder.contentHeight - mBuilder.totalScrollCount * mBuilder.pageHeight;
        if (mBuilder.surplusHeight > 0) {
            mBuilder.totalScrollCount += 1;
        }
        // Every call overwrites the Builder's measurements and mScrollCount, so each remeasure
        // from ScreenRunnable can change the number of tiles during the capture.
        mScrollCount = Math.min(mBuilder.totalScrollCount, mBuilder.maxScrollCount);
        //受最大滚动次数限制时，截图未覆盖整个页面
        mBuilder.isTruncated = !(mScrollCount >= mBuilder.totalScrollCount);
        if (DEBUG) {
            String tag = String.format("=============== 第%s次测量结果 ===============", count);
            String height = "屏幕高度：" + mBuilder.pageHeight;
            String surplusHeight = "页面剩余高度：" + mBuilder.surplusHeight;
            String totalScrollCount = "页面最多滚动次数：" + mBuilder.totalScrollCount;
            String contentHeight = "页面高度：" + mBuilder.contentHeight;
        }
        return true;
    }

    /**
     * 开始计算与捕获屏幕，计算所需滚动次并且捕获屏幕
     *
     */
    public void startMeasureAndCaptureScreen() {
        // A failed measurement ends through sendErrorMessage. Otherwise the first message scrolls
        // to offset 0, so the first tile starts at the top of the page.
        if (!measureWebView(0)) {
            sendErrorMessage();
            return;
        }
        Message message = mMainThreadHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_KEY_HEIGHT, 0);
        message.setData(bundle);
        message.what = MSG_SCROLL_START;
        mMainThreadHandler.sendMessage(message);
    }

    /**
     * 使用builder模式设置参数
     */
    public static final class Builder {
        /**
         * 开始标识时间
         */
        public long startTime;
        /**
         * 目标控件，需要传入来进行滚动
         */
        public WebView webView;
        /**
         * 上下文
         */
        public Context context;
        /**
         * 页面内容总高度
         */
        public int contentHeight = 0;
        /**
         * 最后一屏不足一屏的剩余高度
         */
        public int surplusHeight = 0;
        /**
         * 页面需要滚动的总次数
         */
        public int totalScrollCount = 0;
        /**
         * 页面可视高度
         */
        public int pageHeight = 0;
        /**
         * 页面的宽度
         */
        public int pageWidth = 0;
        /**
         * 计算滚动位置时每屏额外加上的底部栏高度
         */
        public int bottomBarHeight;
        /**
         * 最大选定滚动次数
         */
        public int maxScrollCount;
        /**
         * banner图片路径
         */
        public String banner;
        /**
         * logo图片路径
         */
        public String logo;
        /**
         * 标识是否是自定义导航栏
         */
        public boolean isNaviStyleCustom;
        /**
         * 截图是否未覆盖整个页面
         */
        public boolean isTruncated;
        /**
         * 在调用截屏时的滚动位置
         */
        public int viewPosition;

        /**
         * 回调接口
         */
        public OnSwanAppLongScreenShotCallback callback;

        /**
         * Builder的唯一构造
         */
        public Builder(Context appContext) {
            context = appContext;
            // startTime is taken here, so the 6000 ms limit that ScreenRunnable checks also counts
            // any time spent before build() and startMeasureAndCaptureScreen.
            startTime = System.currentTimeMillis();
        }

        /**
         * 设置截屏目标控件
         */
        public Builder setTarget(WebView target) {
            this.webView = target;
            return this;
        }

        public Builder setBanner(String banner) {
            this.banner = banner;
            return this;
        }

        public Builder setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public Builder setIsNaviStyleCustom(boolean isNaviStyleCustom) {
            this.isNaviStyleCustom = isNaviStyleCustom;
            return this;
        }

        public Builder setMaxScrollCount(int maxScrollCount) {
            this.maxScrollCount = maxScrollCount;
            return this;
        }

        /**
         * Added to pageHeight per step when ScreenRunnable computes intermediate scroll offsets.
         */
        public Builder setBottomBarHeight(int bottomBarHeight) {
            this.bottomBarHeight = bottomBarHeight;
            return this;
        }

        public Builder setCallback(OnSwanAppLongScreenShotCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The scroll offset that the main handler restores when the capture finishes or fails.
         */
        public Builder setViewPosition(int position) {
            this.viewPosition = position;
            return this;
        }

        /**
         * 进行build
         */
        public SwanAppLongScreenShotUtils build() {
            // The constructor's initHandler starts the screen HandlerThread as soon as build() is
            // called.
            return new SwanAppLongScreenShotUtils(this);
        }
    }

    /**
     * 截屏子线程的消息处理
     */
    public class ScreenRunnable implements Handler.Callback {

        /**
         * Counts the screenshots taken so far, which are exactly the bitmaps this callback has
         * appended to mCacheBitmaps.
         */
        public int index = 0;

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Only MSG_SCROLL_START triggers a capture; the main handler sends it after each
            // scroll and the 300 ms wait.
            if (msg.what != MSG_SCROLL_START) {
                return true;
            }
            Bitmap bitmap = SwanAppUIUtils.getFullScreenshot();
            // A null screenshot or more than 6000 ms since the Builder was created aborts the
            // capture through sendErrorMessage.
            if (null != bitmap && System.currentTimeMillis() - mBuilder.startTime <= MAX_SCREEN_SHOT_TIME) {
                mCacheBitmaps.add(bitmap);
                index++;
                // Measurement runs on the main thread through the posted FutureTask while this
                // thread blocks on get(). The web view is measured there, and the new counts are
                // in place before the next step is chosen. An interrupt or exception counts as a
                // failed measurement.
                FutureTask<Boolean> measureTask = new FutureTask<>(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return measureWebView(index);
                    }
                });
                mMainThreadHandler.post(measureTask);
                boolean measured;
                try {
                    measured = measureTask.get();
                } catch (InterruptedException | ExecutionException e) {
                    measured = false;
                }
                if (!measured) {
                    sendErrorMessage();
                    return true;
                }
                Message message = mMainThreadHandler.obtainMessage();
                message.what = MSG_SCROLL_START;
                Bundle bundle = new Bundle();
                // The first screenshot makes index 1. Once index reaches mScrollCount, the main
                // handler finishes. The last tile scrolls to contentHeight if the whole page is
                // captured, and other tiles scroll to index * (pageHeight + bottomBarHeight). For
                // example, with page 2000, bar 0 and 3 tiles: scroll to 2000, then 5000, then
                // finish.
                if (index >= mScrollCount) {
                    message.what = MSG_SCROLL_FINISH;
                } else if (index == mScrollCount - 1) {
                    //滚动到底部了 判断是不是最底部
                    if (mScrollCount == mBuilder.totalScrollCount) {
                        bundle.putInt(PARAMS_KEY_HEIGHT, mBuilder.contentHeight);
                    } else {
                        //按页高加底部栏高度计算滚动位置
                        bundle.putInt(PARAMS_KEY_HEIGHT, index * (mBuilder.pageHeight + mBuilder.bottomBarHeight));
                    }
                } else if (index > 0) {
                    //按页高加底部栏高度计算滚动位置
                    bundle.putInt(PARAMS_KEY_HEIGHT, index * (mBuilder.pageHeight + mBuilder.bottomBarHeight));
                }
                message.setData(bundle);
                mMainThreadHandler.sendMessage(message);
            } else {
                sendErrorMessage();
            }
            return true;
        }
    }
}
