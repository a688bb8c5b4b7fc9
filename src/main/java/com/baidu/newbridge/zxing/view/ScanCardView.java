/*
 * Drives the business-card scan screen: it sizes and places the scan window, loading bar, preview
 * image and tip text from the display size, then turns a camera shot or a chosen image file into a
 * recognition request. A picture from onTakePicClick or a path from setImage goes through
 * processImage, optional compression, Base64 encoding and ScanCardRequest. Every outcome ends in
 * stopScanAnimation, which winds the bar down, calls resetScanState and, on success, routes to the
 * edit-card page. The shutter button's selected state serves as the busy marker, and scanAnimator
 * holds the running animation between these steps. cardViewSize must be filled during init before
 * any layout or animation code reads it.
 */
package com.baidu.newbridge.zxing.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.Router;
import com.baidu.barouter.model.RouterRequest;
import com.baidu.commonkit.toast.ToastUtils;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.utils.format.ImageFormatChecker;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.image.ImageFileUtils;
import com.baidu.newbridge.utils.compress.ImageCompressor;
import com.baidu.newbridge.utils.net.HttpCallback;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.CustomAlertDialog;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.view.imageview.CornerImageView;
import com.baidu.newbridge.zxing.camera.CameraManager;
import com.baidu.newbridge.zxing.activity.CaptureActivity;
import com.baidu.newbridge.zxing.request.ScanCardRequest;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 名片扫描页面
 */
public final class ScanCardView extends BaseLinearView {

    /**
     * Static, so the choice lasts across instances for the life of the process.
     * showAgreementDialog returns early when it is false, agreeing sets it to false, and closing
     * sets it back to true.
     */
    public static boolean showAgreement = true; //是否显示第一次进入的弹窗

    private ViewfinderCardView viewfinderCardView;
    private ImageView loadingView;
    private ImageView takePicButton;
    private CornerImageView cardImageView;
    private TextView tipText;
    /**
     * Fetched from CameraManager on the first shutter tap and null until then, so resetScanState
     * only restarts preview once a picture has been attempted.
     */
    private Camera camera; //拍照camera

    /**
     * Index 0 holds the scan window width and index 1 its height, in pixels, as computed by
     * getViewfinderCardViewSize.
     */
    private int[] cardViewSize; //扫描区域尺寸

    /**
     * Checked for null in resetScanState and onDialogCloseClick, since the setter is called
     * separately from construction.
     */
    private CaptureActivity captureActivity; //activity对象,用于修改右侧按钮状态

    private File cameraDir; //DCIM/Camera路径
    private String cameraDirPath; //DCIM/Camera/路径

    private ObjectAnimator scanAnimator;

    private ImageCompressor imageCompressor; //图片压缩工具类
    private String cachePath;
    /**
     * 4 MiB, that is 4,194,304 bytes; larger files are compressed before upload, and the same
     * limit is handed to the compressor.
     */
    private final int maxImageSize = 1024 * 1024 * 4;

    public ScanCardView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanCardView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCaptureActivity(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    protected void init(Context context) {
        // Order matters: the views must be found first, and cardViewSize must be computed before
        // the three layout methods that read it.
        initViews();
        initCameraDir();
        getViewfinderCardViewSize();
        layoutTipText();
        layoutCardView();
        layoutImageView();
        bindListeners();
    }

    private void initViews() {
        takePicButton = findViewById(R.id.take_pic_iv);
        loadingView = findViewById(R.id.loading_view);
        viewfinderCardView = findViewById(R.id.view_finder_card);
        tipText = findViewById(R.id.qrcode_scan_card_tip_text);
        cardImageView = findViewById(com.baidu.speech.R.id.image);
        cardImageView.setCorner(ScreenUtil.dip2px(4));
        cardImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Runs during init, where a null captureActivity or camera simply skips those steps and
        // only the views are reset.
        resetScanState();
        cachePath = ImageFileUtils.getCompressImageFile().getAbsolutePath();
        imageCompressor = new ImageCompressor(getContext());
        imageCompressor.setMaxSize(maxImageSize);
    }

    //恢复初始状态
    private void resetScanState() {
        // Null-guarded because this also runs from init, where the activity may not have been set
        // yet.
        if (captureActivity != null) {
            //扫描完成可点击右上角
            captureActivity.setRightButtonEnabled(true);
        }
        // Clearing the selected state lets onTakePicClick accept taps again.
        takePicButton.setSelected(false);
        tipText.setText(getContext().getString(R.string.sapi_capture_card_tip_text));
        loadingView.setVisibility(GONE);
        cardImageView.setVisibility(GONE);
        try {
            // Restores the normal mask and exterior colour that startScanAnimation replaced with
            // the transparent mask and gray colour.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.sapi_bg_scan_card_mask);
            viewfinderCardView.setMask(bitmap,
                    getResources().getColor(R.color.viewfinder_mask));
            ImageFileUtils.getScanImageFile().delete();
            // With the legacy Camera API, preview stops after takePicture, so it is restarted here
            // for the next shot.
            if (camera != null) {
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        takePicButton.setOnClickListener(this::onTakePicClick);
    }

    @SensorsDataInstrumented
    private void onTakePicClick(View v) {
        // A selected button means a scan is in progress, so the tap is tracked but otherwise
        // ignored.
        if (takePicButton.isSelected()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            startScanAnimation();
            camera = CameraManager.get().getCamera();
            // The fourth argument is the JPEG callback, so onPictureTaken receives compressed
            // image bytes; the shutter, raw and postview callbacks are not used.
            camera.takePicture(null, null, null, this::onPictureTaken);
        } catch (Exception e) {
            e.printStackTrace();
            // If getting the camera or taking the picture throws, the animation started above is
            // wound down, which also resets the screen.
            stopScanAnimation(null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPictureTaken(byte[] bs, Camera camera) {
        Bitmap bitmap = ImageFileUtils.bytesToBitmap(bs);
        // Crops the full photo starting dip2px(160) pixels from the left and 45 from the top,
        // passing the card height before the width, and saves it; processImage treats an empty
        // returned path as failure.
        int left = ScreenUtil.dip2px(160);
        String path = ImageFileUtils.cropAndSave(bitmap, left, 45, cardViewSize[1],
                cardViewSize[0]);
        processImage(path);
    }

    private void initCameraDir() {
        cameraDirPath = Environment.getExternalStorageDirectory().getPath() +
                File.separator + "DCIM" + File.separator + "Camera";
        cameraDir = new File(cameraDirPath);
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }
    }

    /**
     * Entry point for an image chosen elsewhere: it shows the image in the preview and sends it
     * through the same pipeline as a camera shot.
     */
    public void setImage(String path) {
        startScanAnimation();
        cardImageView.setVisibility(VISIBLE);
        cardImageView.setImageURI("file:///" + path);
        processImage(path);
    }

    /**
     * An empty path or an unsupported format ends the scan, the latter with a toast. A file over
     * maxImageSize goes through the compressor first, and anything else is recognized directly.
     * For example, a 5,000,000-byte file is compressed, while a 3,000,000-byte file is sent as is.
     */
    private void processImage(String path) {
        if (TextUtils.isEmpty(path)) {
            stopScanAnimation(null);
            return;
        }
        if (!ImageFormatChecker.isSupportedImage(path)) {
            ToastUtils.showToast("只能上传jpg/jpeg/png/bmp格式图片");
            stopScanAnimation(null);
            return;
        }
        loadingView.setVisibility(VISIBLE);
        //图片过大时压缩
        File file = new File(path);
        long size = file.length();
        // File.length returns 0 for a missing file, so such a path goes straight to recognizeCard,
        // where reading it fails.
        if (size > maxImageSize) {
            imageCompressor.compress(path, cachePath,
                    this::onImageCompressed);
        } else {
            recognizeCard(path);
        }
    }

    //压缩后处理
    private void onImageCompressed(String path) {
        recognizeCard(path);
    }

    /**
     * The checks repeat those in processImage because the path may now come from the compressor
     * rather than from the caller.
     */
    private void recognizeCard(String path) {
        if (TextUtils.isEmpty(path)) {
            stopScanAnimation(null);
            return;
        }
        if (!ImageFormatChecker.isSupportedImage(path)) {
            ToastUtils.showToast("只能上传jpg/jpeg/png/bmp格式图片");
            stopScanAnimation(null);
            return;
        }
        // A null result means reading the file failed, and the scan ends without a request.
        String base64 = encodeFileToBase64(path);
        if (base64 == null) {
            stopScanAnimation(null);
            return;
        }
        // Both callbacks end in stopScanAnimation, and only success passes the model, so only a
        // successful scan makes the finished animation open the edit page.
        new ScanCardRequest(getContext()).scanCard(base64,
                new HttpCallback<EditBusinessCardModel>() {
                    @Override
                    public void onSuccess(EditBusinessCardModel model) {
                        stopScanAnimation(model);
                        TrackUtil.track("scan", "扫名片成功");
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        ToastUtils.showToast(error);
                        TrackUtil.track("scan", "扫名片失败");
                        stopScanAnimation(null);
                    }
                });
    }

    /**
     * Reads the file into one buffer sized by available() and returns it as Base64 with the
     * DEFAULT flags, which wrap lines every 76 characters. Returns null on IOException.
     */
    public static String encodeFileToBase64(String fileName) {
        byte[] buffer = null;
        try {
            InputStream inputStream = new FileInputStream(fileName);
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    //调转修改名片页
    private void openEditCard(EditBusinessCardModel model) {
        // The recognized model and the fixed type value 2 travel as route parameters to the edit
        // page.
        RouterRequest request = new RouterRequest("EDIT_BUSINESS_CARD");
        request.addParams("CARD_INFO", model);
        request.addParams("CARD_INFO_TYPE", Integer.valueOf(2));
        Router.route(getContext(), request);
    }

    /**
     * Marks the button busy, disables the activity's right button and animates the loading bar.
     * translationY runs from 0 to card height minus dip2px(60) over 3 s, while the listener sets
     * the bar height to card height minus the current offset, so the bar moves down and shrinks.
     * With a card height of 632 and an offset of 200, the bar is 432 px tall.
     */
    private void startScanAnimation() {
        takePicButton.setSelected(true);
        //扫描过程中设置右上角不可用
        captureActivity.setRightButtonEnabled(false);
        tipText.setText("正在识别…");
        loadingView.setVisibility(VISIBLE);
        scanAnimator = ObjectAnimator
                .ofFloat(loadingView, "translationY", 0f,
                        cardViewSize[1] - ScreenUtil.dip2px(60));
        scanAnimator.setDuration(3000L);
        scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = (float) animation.getAnimatedValue();
                loadingView.getLayoutParams().height =
                        cardViewSize[1] - (int) height;
                loadingView.requestLayout();
            }
        });
        scanAnimator.setFloatValues();
        scanAnimator.start();
        // The transparent mask and gray exterior mark the busy state until resetScanState puts the
        // normal ones back.
        Bitmap bitmap = BitmapFactory
                .decodeResource(getResources(),
                        R.drawable.sapi_bg_scan_card_mask_transparent);
        viewfinderCardView.setMask(bitmap,
                getResources().getColor(R.color.viewfinder_mask_gray));
    }

    /**
     * Does nothing if no animation was ever started. Otherwise it reuses the animator from the
     * current offset up to the full card height over 500 ms, so the bar height falls to 0. A frame
     * where the height reaches 0 or below resets the screen and, when a model is given, opens the
     * edit page. For example, at offset 400 with a card height of 632, the bar goes from 232 px to
     * 0.
     */
    private void stopScanAnimation(EditBusinessCardModel model) {
        if (scanAnimator != null) {
            float height = (float) scanAnimator.getAnimatedValue();
            scanAnimator.setFloatValues(height, cardViewSize[1]);
            scanAnimator.setDuration(500L);
            scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float height = (float) animation.getAnimatedValue();
                    loadingView.getLayoutParams().height =
                            cardViewSize[1] - (int) height;
                    loadingView.requestLayout();
                    if (loadingView.getLayoutParams().height <= 0) {
                        resetScanState();
                        if (model != null) {
                            openEditCard(model);
                        }
                    }
                }
            });
            scanAnimator.start();
        }
    }

    /**
     * 显示协议弹窗
     */
    public void showAgreementDialog() {
        if (!showAgreement) {
            return;
        }
        final CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        dialog.setHintTitle();
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_scan_card, null);
        TextView characters = view.findViewById(R.id.close);
        TextView entry = view.findViewById(R.id.agree);
        characters.setOnClickListener(view1 -> onDialogCloseClick(dialog, view1));
        entry.setOnClickListener(view1 -> onAgreeClick(dialog, view1));
        dialog.setView(view);
        // Outside taps do not dismiss the dialog, so the user has to choose close or agree.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @SensorsDataInstrumented
    private void onDialogCloseClick(CustomAlertDialog dialog, View v) {
        // Closing leaves the whole capture screen and keeps showAgreement true, so the dialog
        // appears again next time.
        if (captureActivity != null) {
            captureActivity.finish();
        }
        dialog.dismiss();
        showAgreement = true;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onAgreeClick(CustomAlertDialog dialog, View v) {
        dialog.dismiss();
        showAgreement = false;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The scan window is 92% of the display width and the display height divided by 3.7, both
     * truncated to int. On a 1080 x 2340 display, 1080 * 92 / 100 gives 993, and 2340 / 3.7 ≈
     * 632.4 is stored as 632.
     */
    private void getViewfinderCardViewSize() {
        cardViewSize = new int[2];
        //计算扫名片区域尺寸
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point(display.getWidth(), display.getHeight());
        int width = point.x * 92 / 100;
        double rate = point.y * 1 / 3.7;
        cardViewSize[0] = width;
        cardViewSize[1] = (int) rate;
    }

    //计算小窗口大小
    private void layoutCardView() {
        ConstraintLayout.LayoutParams params1 =
                (ConstraintLayout.LayoutParams) loadingView.getLayoutParams();
        // The bar is 18 dp shorter and 4 dp narrower than the window, with a fixed 186 dp top
        // margin; startScanAnimation later overrides its height.
        params1.height = cardViewSize[1] - ScreenUtil.dip2px(18);
        params1.width = cardViewSize[0] - ScreenUtil.dip2px(4);
        params1.topMargin = ScreenUtil.dip2px(186);
        loadingView.setLayoutParams(params1);
    }

    //计算提示语位置
    private void layoutTipText() {
        ConstraintLayout.LayoutParams params2 =
                (ConstraintLayout.LayoutParams) tipText.getLayoutParams();
        // Places the tip below the window: a fixed 184 dp offset, plus the window height, plus a
        // 34 dp gap.
        params2.topMargin = ScreenUtil.dip2px(184) +
                cardViewSize[1] + ScreenUtil.dip2px(34);
        tipText.setLayoutParams(params2);
    }

    //计算预览图片位置
    private void layoutImageView() {
        ConstraintLayout.LayoutParams params3 =
                (ConstraintLayout.LayoutParams) cardImageView.getLayoutParams();
        // The preview image is inset by 4 dp in both dimensions and sits 187 dp from the top, one
        // dp below the loading bar.
        params3.height = cardViewSize[1] - ScreenUtil.dip2px(4);
        params3.width = cardViewSize[0] - ScreenUtil.dip2px(4);
        params3.topMargin = ScreenUtil.dip2px(187);
        cardImageView.setLayoutParams(params3);
    }

    /**
     * @return 卡片扫描View
     */
    public ViewfinderCardView getCardView() {
        return viewfinderCardView;
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.view_scan_card;
    }

}
