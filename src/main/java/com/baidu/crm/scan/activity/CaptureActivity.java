/*
 * Runs a camera scan screen. It goes full screen, opens the camera through CameraManager once the
 * preview surface exists, and passes scan modes, bottom-bar visibility and callback mode from
 * launch parameters to ScanOverlayView. The hasSurface flag decides whether the camera driver
 * opens in onResume or in surfaceCreated, and onPause always closes it. The gallery button asks
 * for storage permission, then launches ScanPicturePickActivity, and the returned image path goes
 * to the overlay's current view. Lifecycle events are forwarded to the overlay.
 */
package com.baidu.crm.scan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.activity.BABaseActivity;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.scan.BAScan;
import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.scan.overlay.ScanOverlayManger;
import com.baidu.crm.scan.utils.ScanUtils;
import com.baidu.crm.scan.view.BaseOverlayView;
import com.baidu.crm.scan.view.CameraSurfaceView;
import com.baidu.crm.scan.view.OnScanBtnClickListener;
import com.baidu.crm.scan.view.ScanOverlayView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.crm.utils.toast.ToastUtil;

import java.util.List;

public class CaptureActivity extends BABaseActivity implements SurfaceHolder.Callback {
    /**
     * Request code for ScanPicturePickActivity; onActivityResult handles only results that carry
     * this code.
     */
    public static final int IMAGE_REQUEST_CODE = 1098;

    public ImageView leftBtnIv;

    public ImageView rightBtnIv;

    public CameraSurfaceView surfaceView;

    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to choose between
     * opening the camera at once and waiting for the surface callback.
     */
    public boolean hasSurface;

    public ScanOverlayView scanOverlayView;

    /**
     * Scan type read from INTENT_SCAN_ONE_TYPE and passed to the overlay's setData.
     */
    public String oneSelect;

    public static final String INTENT_CALLBACK_RESULT = "INTENT_CALLBACK_RESULT";
    public static final String INTENT_HIDE_BOTTOM_BTN = "INTENT_HIDE_BOTTOM_BTN";
    public static final String INTENT_RESULT = "INTENT_RESULT";
    public static final String INTENT_SCAN_ONE_TYPE = "INTENT_SCAN_ONE_TYPE";

    /**
     * On Lollipop and later, content is laid out under a transparent status bar using layout
     * flags. On KitKat only the translucent-status window flag is set. Versions older than KitKat
     * are left unchanged.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView inflates the layout.
        fullScreen(this);
        setContentView(R.layout.sapi_layout_sapi_capture);
        // Initialises the shared CameraManager ahead of the get() calls made in onResume, onPause
        // and surfaceCreated.
        CameraManager.init(getApplication());

        surfaceView = findViewById(R.id.preview_view);
        leftBtnIv = findViewById(R.id.title_btn_left);
        leftBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initImageSelect();
        initOverlay();

        // Starts false, so the first onResume registers the surface callback instead of opening
        // the camera on a surface that does not exist yet.
        hasSurface = false;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Any exception from openDriver is caught and dropped, and the activity keeps running
        // without an opened camera.
        try {
            CameraManager.get().openDriver(surfaceView, surfaceHolder);
        } catch (Exception ignored) {
        }
    }

    private void initImageSelect() {
        rightBtnIv = findViewById(R.id.title_btn_right);
        rightBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPicPermission();
            }
        });
    }

    private void initOverlay() {
        scanOverlayView = findViewById(R.id.scan_over_view);
        // Each time a scan button is pressed, the gallery button is shown only if the chosen
        // overlay view supports picking an image.
        scanOverlayView.setOnScanBtnClickListener(new OnScanBtnClickListener() {
            @Override
            public void onClick(String bizType, BaseOverlayView view) {
                if (view.isSupportSelectImage()) {
                    rightBtnIv.setVisibility(View.VISIBLE);
                } else {
                    rightBtnIv.setVisibility(View.GONE);
                }
            }
        });

        oneSelect = getStringParam(INTENT_SCAN_ONE_TYPE);
        //给每个页面赋值对应的type
        scanOverlayView.setData(ScanOverlayManger.getInstance().getViewMap(), getBATab(), oneSelect);

        // Both flags default to false, so a launch without them keeps the bottom view and leaves
        // callback mode unchanged.
        boolean hideBottomBtn = getBooleanParam(INTENT_HIDE_BOTTOM_BTN, false);
        if (hideBottomBtn) {
            scanOverlayView.showBottomView(false);
        }

        boolean callbackResult = getBooleanParam(INTENT_CALLBACK_RESULT, false);
        if (callbackResult) {
            scanOverlayView.setNeedCallBack(true);
        }
    }

    /**
     * Requests storage write permission, using guide and prompt texts from BAScan. A denial shows
     * a toast, and a grant leads to selectImage.
     */
    private void requestPicPermission() {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.setGuideOpenPermissionTitle(BAScan.picGuideTitle);
        builder.setGuideOpenPermissionMessage(BAScan.picGuideMessage);
        builder.setPermissionTitle(BAScan.picPermissionTitle);
        builder.setPermissionMessage(BAScan.picPermissionMessage);
        PermissionManager.getInstance(this).request(builder.build(), new PermissionListener() {
            @Override
            public void onDenied(List<String> permission) {
                ToastUtil.showToastCenter("需要开启存储权限");
            }

            @Override
            public void onGranted(boolean isResult) {
                // When isResult is true, the picker opens after a 300 ms delay through a Handler
                // on the looper of the thread running this callback; otherwise it opens at once.
                if (isResult) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectImage();
                        }
                    }, 300);
                } else {
                    selectImage();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
            // 开始打开预览
            CameraManager.get().startPreview();
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            // 打开预览
            CameraManager.get().startPreview();
            // Registering the callback makes surfaceCreated run initCamera once the surface is
            // ready. On this path startPreview above runs before the driver is opened.
            surfaceHolder.addCallback(this);
            // setType is deprecated and ignored from API 11 on, where the surface type is set
            // automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // The overlay is resumed after the camera path above, whichever branch was taken.
        if (scanOverlayView != null) {
            scanOverlayView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanOverlayView != null) {
            scanOverlayView.onPause();
        }
        // Preview is stopped before the driver is closed. The camera is released on every pause,
        // and onResume opens it again.
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanOverlayView != null) {
            scanOverlayView.onDestory();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first; after that, a routed target module is started if one was
        // supplied, and then the overlay is notified.
        BARouterModel targetModule = getTargetModule();
        if (null != targetModule) {
            BARouter.start(this, targetModule);
        }
        if (scanOverlayView != null) {
            scanOverlayView.onBack();
        }
    }

    /**
     * 打开相册，选择图片
     */
    public void selectImage() {
        // The current overlay view is told about the picker click before ScanPicturePickActivity
        // is launched.
        BaseOverlayView baseOverlayView = scanOverlayView.getCurrentView();
        if (baseOverlayView != null) {
            baseOverlayView.selectImageClick();
        }

        Intent intent = new Intent(this, ScanPicturePickActivity.class);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker that carries data is handled; an empty path
        // from ScanUtils.getPicPath ends handling with no result delivered.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String imagePath = ScanUtils.getPicPath(this, data);
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                }
                BaseOverlayView baseOverlayView = scanOverlayView.getCurrentView();
                if (baseOverlayView != null) {
                    baseOverlayView.selectImageResult(imagePath);
                }

            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guard so that repeated surfaceCreated calls without a surfaceDestroyed in between do not
        // open the driver twice or notify the overlay twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
            if (scanOverlayView != null) {
                scanOverlayView.onSurfaceCreated();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surfaceCreated instead of
        // opening the camera directly.
        hasSurface = false;
    }

}
