/*
 * Wraps one shared android.hardware.Camera that is used both to draw the preview and to supply
 * frames for decoding. init creates the single instance. openDriver opens and configures the
 * camera, sizes the CameraSurfaceView to the preview's aspect ratio and starts preview, and
 * closeDriver releases the camera. Frames go to previewCallback, whose target handler is set by
 * startEncode and cleared by stopEncode. Autofocus runs through R.id.auto_focus messages on the
 * inner handler. The framing rectangles are worked out on first use and cached in fields, so later
 * display or camera changes do not alter them.
 */
package com.baidu.crm.scan.camera;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.baidu.crm.scan.utils.ScanUtils;
import com.baidu.crm.scan.view.CameraSurfaceView;
import com.baidu.crm.te.scan.R;

import java.io.IOException;
import java.util.List;

/**
 * This object wraps the Camera service object. It takes preview-sized images, which are used for
 * both preview and decoding.
 */
public final class CameraManager {
    public static final String TAG = "CameraManager";

    /**
     * Parsed from the legacy string Build.VERSION.SDK; the static block falls back to 10000 when
     * the string is not numeric, so an unreadable value counts as a newer platform.
     */
    public static final int SDK_INT;
    public PreviewCallback previewCallback;
    public AutoFocusCallback autoFocusCallback;
    public Rect framingRect;
    public boolean initialized;
    public boolean previewing;
    /**
     * Set in the constructor to true when SDK > 3; a one-shot callback fires for only one frame,
     * so requestPreviewFrame must be called again for each later frame.
     */
    public boolean useOneShotPreviewCallback;
    public Context context;
    public CameraConfigurationManager configManager;
    public Rect framingRectInPreview;
    public Rect cardFramingRect;
    public Rect framingRectBar;
    public Rect fullScreenFramingRect;
    /**
     * Created by the no-argument Handler constructor, so it runs on the looper of the thread that
     * first calls init.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.auto_focus) {
                // An autofocus message can still arrive after closeDriver has set camera to null.
                if (camera == null) { // camera already closed
                    return;
                }
                try {
                    camera.autoFocus(autoFocusCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (autoFocusCallback != null) {
                        autoFocusCallback.onAutoFocus(false, camera);
                    }
                }
            }
        }
    };
    /**
     * Holds null until init runs, so get() returns null before then.
     */
    public static CameraManager cameraManager;
    public Camera camera;

    static {
        int sdkInt;
        try {
            sdkInt = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException nfe) {
            sdkInt = 10000;
        }
        SDK_INT = sdkInt;
    }

    private CameraManager(Context context) {
        this.context = context;
        configManager = new CameraConfigurationManager(context);
        autoFocusCallback = new AutoFocusCallback();
        useOneShotPreviewCallback = Integer.parseInt(Build.VERSION.SDK) > 3;
        previewCallback = new PreviewCallback(configManager, useOneShotPreviewCallback);
    }

    /**
     * Get the singleton.
     */
    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Only the first call creates the instance; contexts passed to later calls are ignored.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    /**
     * A factory method to build the appropriate LuminanceSource object based on the format of the
     * preview buffers.
     *
     * @param data        A preview frame.
     * @param width       The width of the image.
     * @param height      The height of the image.
     * @param orientation 1 to use the whole frame, otherwise the framing rect.
     * @return A PlanarYUVLuminanceSource instance.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height,
                                                         int orientation) {
        // With orientation 1 the whole frame is searched; any other value uses the cached framing
        // rect mapped into preview coordinates.
        Rect rect = getFramingRectInPreview(width, height, orientation);
        int previewFormat = configManager.getPreviewFormat();
        String previewFormatString = configManager.getPreviewFormatString();
        switch (previewFormat) {
            case PixelFormat.YCbCr_420_SP:
            case PixelFormat.YCbCr_422_SP:
                // Both semi-planar formats begin with a full-resolution Y plane, and the luminance
                // source reads only from it.
                return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                        rect.width(), rect.height());
            default:
                // Only the leading Y data is read, so yuv420p works too.
                if ("yuv420p".equals(previewFormatString)) {
                    return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                            rect.width(), rect.height());
                }
        }
        // Reached for any format other than the two semi-planar ones and yuv420p.
        throw new IllegalArgumentException(
                "Unsupported picture format: " + previewFormat + '/' + previewFormatString);
    }

    public void closeDriver() {
        if (camera != null) {
            // The torch is switched off through the camera parameters before release, while the
            // camera is still valid.
            turnOffFlashLight();
            FlashlightManager.disableFlashlight();
            camera.release();
            camera = null;
        }
    }

    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels and rounds to the nearest pixel, for example 150dp at density 1.5
        // gives 225.5, truncated to 225.
        return (int) (dpValue * scale + 0.5f);
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Calculates the framing rect which the UI should draw to show the user where to place the
     * card.
     *
     * @return The rectangle to draw on screen in window coordinates, or null if no camera is open.
     */
    public Rect getCardFramingRect() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Point screenResolution = new Point(width, height);
        // Once built, the rect is cached; with no open camera it returns null and nothing is
        // cached.
        if (cardFramingRect == null) {
            if (camera == null) {
                return null;
            }
            int defaultWidthRatio = 92;
            int defaultHeightRatio = 1;
            int sw = screenResolution.x;
            int iw = sw * defaultWidthRatio / 100;
            // Takes 1/3.7 of the display height, for example 1080x1920 gives width 1080*92/100 =
            // 993, height 518, and left offset (1080-993)/2 = 43.
            int ih = (int) (screenResolution.y * defaultHeightRatio / 3.7);
            // Centered horizontally, 184dp from top.
            int leftOffset = (screenResolution.x - iw) / 2;
            int topOffset = dip2px(92 * 2);
            cardFramingRect = new Rect(leftOffset, topOffset, leftOffset + iw, topOffset + ih);
        }
        return cardFramingRect;
    }

    public Context getContext() {
        return context;
    }

    public int getDisplayHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getDisplayWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Calculates the framing rect which the UI should draw to show the user where to place the
     * barcode.
     *
     * @return The rectangle to draw on screen in window coordinates.
     */
    public Rect getFramingRect() {
        // The rect is built once from the display size and is not recomputed after rotation or
        // display changes.
        if (framingRect == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            Point screenResolution = new Point(width, height);
            int defaultWidthRatio = 72;
            int sw = screenResolution.x;
            int iw = sw * defaultWidthRatio / 100;
            // A square box 72% of the display width, capped at 720 pixels, for example a 1080-wide
            // display gives 777, which is capped to 720, with left offset 180.
            if (iw > 720) {
                iw = 720;
            }
            int ih = iw;
            // Centered horizontally, 150dp from top.
            int leftOffset = (screenResolution.x - iw) / 2;
            // The top edge sits 150dp down, which is 450 pixels at density 3.0.
            int topOffset = dip2px(75 * 2);
            framingRect = new Rect(leftOffset, topOffset, leftOffset + iw, topOffset + ih);
        }
        return framingRect;
    }

    /**
     * Maps the screen framing rect onto preview frame coordinates, or returns the full width x
     * height frame when orientation is 1.
     */
    public Rect getFramingRectInPreview(int width, int height, int orientation) {
        Rect rect = null;
        if (orientation == 1) {
            rect = new Rect(0, 0, width, height);
        } else {
            if (framingRectInPreview == null) {
                rect = new Rect(getFramingRect());
                Point cameraResolution = configManager.getCameraResolution();
                Point screenResolution = configManager.getScreenResolution();
                // The axes are crossed because the preview is landscape while the screen is
                // portrait: camera y scales screen x, and camera x scales screen y. For example,
                // with camera 1280x720 and screen 1080x1920, left 180 maps to 180*720/1080 = 120
                // and top 450 maps to 450*1280/1920 = 300. Each multiply runs before its divide so
                // integer truncation happens only once.
                rect.left = rect.left * cameraResolution.y / screenResolution.x;
                rect.right = rect.right * cameraResolution.y / screenResolution.x;
                rect.top = rect.top * cameraResolution.x / screenResolution.y;
                rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
                // This mapping is cached for good, so the width and height arguments have no
                // effect in this branch after the first call.
                this.framingRectInPreview = rect;
            }
            rect = this.framingRectInPreview;
        }
        return rect;
    }

    /**
     * Calculates a framing rect covering the whole screen.
     *
     * @return The rectangle to draw on screen in window coordinates, or null if no camera is open.
     */
    public Rect getFullScreenFramingRect() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Point screenResolution = new Point(width, height);
        // The full display rect is cached on first use with an open camera; it returns null while
        // no camera is open.
        if (fullScreenFramingRect == null) {
            if (camera == null) {
                return null;
            }
            int sw = screenResolution.x;
            int sh = screenResolution.y;
            int leftOffset = 0;
            int topOffset = 0;
            fullScreenFramingRect = new Rect(leftOffset, topOffset, leftOffset + sw, topOffset + sh);
        }
        return fullScreenFramingRect;
    }

    public void openDriver(CameraSurfaceView view, SurfaceHolder holder) throws IOException {
        // When a camera is already open, all setup is skipped and the view is only reattached to
        // it.
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = camera = Camera.open();
            if (theCamera == null) {
                // Camera.open returns null when the device has no back-facing camera.
                throw new IOException();
            }

            // Autofocus starts 20 ms later through the handler, which calls camera.autoFocus.
            autoFocusCallback.setHandler(handler, R.id.auto_focus);
            handler.sendEmptyMessageDelayed(R.id.auto_focus, 20L);

            theCamera.setZoomChangeListener(new Camera.OnZoomChangeListener() {
                @Override
                public void onZoomChange(int zoomValue, boolean stopped, Camera camera) {
                }
            });
            theCamera.setPreviewDisplay(holder);

            // initFromCameraParameters runs only once for the life of this manager, even across
            // closeDriver and openDriver.
            if (!initialized) {
                initialized = true;
                configManager.initFromCameraParameters(theCamera);
            }
            configManager.setDesiredCameraParameters(theCamera);

            // The preview's y is matched with the view's width and its x with the view's height,
            // because the landscape preview is shown in portrait.
            float previewSizeHeight = configManager.getCameraResolution().y;
            float previewSizeWidth = configManager.getCameraResolution().x;

            // camera view size
            float surfaceviewW = Math.max(getDisplayWidth(), view.getMeasuredWidth());
            float surfaceviewH = Math.max(getDisplayHeight(), view.getMeasuredHeight());

            float suggestTargetW;
            float suggestTargetH;

            // The preview is scaled to cover the view on both sides: for a 1080x2340 view and a
            // 1920x1080 preview, widthRate is 1 and heightRate is 1.21875, so the height is 2340
            // and the width is 2340/1920*1080 = 1316, wider than the view.
            float widthRate = surfaceviewW / previewSizeHeight;
            float heightRate = surfaceviewH / previewSizeWidth;

            if (heightRate > widthRate) {
                // Fill the view height; the width is scaled up to keep the preview ratio.
                suggestTargetH = surfaceviewH;
                suggestTargetW = suggestTargetH / previewSizeWidth * previewSizeHeight;
            } else {
                // Fill the view width; the height is scaled up to keep the preview ratio.
                suggestTargetW = surfaceviewW;
                suggestTargetH = suggestTargetW / previewSizeHeight * previewSizeWidth;
            }
            int targetW = (int) suggestTargetW;
            int targetH = (int) suggestTargetH;
            view.resize(targetW, targetH);

            FlashlightManager.enableFlashlight();

            startPreview();
            // startPreview swallows every error, so the previewing flag is the only sign of
            // success.
            if (!previewing) {
                throw new IOException("Camera preview could not be started");
            }
            // Requests the first frame; nothing reaches a decoder until startEncode supplies a
            // handler.
            requestPreviewFrame();
        }

        view.setCamera(theCamera);
    }
    /**
     *
     * @return true if can request frame preview
     */
    public boolean requestPreviewFrame() {
        // Returns false when there is no camera or when preview is stopped, and registers no
        // callback in either case.
        Camera theCamera = camera;

        if (theCamera == null) {
            return false;
        }

        if (previewing) {
            if (useOneShotPreviewCallback) {
                theCamera.setOneShotPreviewCallback(previewCallback);
            } else {
                theCamera.setPreviewCallback(previewCallback);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 开始编码并扫描验证
     */
    public boolean startEncode(Handler previewHandler, int previewMessage) {

        Camera theCamera = camera;
        // The handler is attached only while previewing; otherwise the result of
        // requestPreviewFrame below is false.
        if (theCamera != null && previewing) {
            previewCallback.setHandler(previewHandler, previewMessage);
        }

        return requestPreviewFrame();
    }

    /**
     * Asks the camera hardware to begin drawing preview frames to the screen.
     */
    public void startPreview() {
        Camera theCamera = camera;
        // previewing becomes true only after the camera call returns, so a thrown error leaves it
        // false.
        if (theCamera != null && !previewing) {
            try {
                theCamera.startPreview();
                previewing = true;
            } catch (Throwable t) {
                // Ignore
            }
        }
        // The pending focus message is replaced rather than queued twice; if the camera is null
        // the handler just returns.
        handler.removeMessages(R.id.auto_focus);
        handler.sendEmptyMessageDelayed(R.id.auto_focus, 20L);
    }

    /**
     * 停止编码
     */
    public void stopEncode() {
        // 释放编码
        previewCallback.setHandler(null, 0);
        ScanUtils.log("------stopEncode------");
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public void stopPreview() {
        Camera theCamera = camera;
        if (theCamera != null && previewing) {
            // A one-shot callback clears itself after firing, so only the continuous callback
            // needs removing here.
            if (!useOneShotPreviewCallback) {
                theCamera.setPreviewCallback(null);
            }
            camera.stopPreview();
            // Detaches the result handler from previewCallback before previewing is cleared.
            stopEncode();
            previewing = false;
        }
    }

    public void turnOffFlashLight() {
        if (camera == null) {
            return;
        }

        try {
            // Any error from reading or writing parameters is ignored, leaving the flash as it
            // was.
            Camera.Parameters param = camera.getParameters();
            if (param == null) {
                return;
            }

            List<String> flashModes = param.getSupportedFlashModes();
            String flashMode = param.getFlashMode();

            // Check if camera flash exists
            if (flashModes == null) {
                return;
            }
            // When the flash is already off, setParameters is skipped.
            if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                return;
            }
            if (!flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                return;
            }
            param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(param);
        } catch (Throwable e) {
            // Ignore
        }
    }

    public void turnOnFlashLight() {
        if (camera == null) {
            return;
        }

        try {
            Camera.Parameters param = camera.getParameters();
            if (param == null) {
                return;
            }

            List<String> flashModes = param.getSupportedFlashModes();

            // Check if camera flash exists
            if (flashModes == null) {
                return;
            }
            // When torch mode is already on, or the camera does not support it, no parameters are
            // written.
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(param.getFlashMode())) {
                return;
            }
            if (!flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                return;
            }
            param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(param);
        } catch (Throwable e) {
            // Ignore
        }
    }
}
