/*
 * Scanning screen with two modes, QR code and business card, that share one camera preview. The
 * preview surface's callbacks, together with onResume and onPause, open and close the camera
 * through CameraManager. They also create or quit the CaptureHandler that is given this activity.
 * A QR code can also be read from a picked image: the file is downsampled, decoded with ZXing in
 * an AsyncTask, and the result goes to handleDecodeResult. A valid QR result is returned to the
 * caller under the result_text extra before the activity finishes; in card mode, decoded results
 * are ignored.
 */
package com.baidu.newbridge.zxing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.barouter.Router;
import com.baidu.barouter.model.RouteModel;
import com.baidu.commonkit.utils.ToastUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.scan.ScanResultValidator;
import com.baidu.newbridge.utils.function.ImagePickUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.zxing.camera.CameraManager;
import com.baidu.newbridge.zxing.decode.CaptureHandler;
import com.baidu.newbridge.zxing.decode.InactivityTimer;
import com.baidu.newbridge.zxing.view.ResultPointCallback;
import com.baidu.newbridge.zxing.view.ScanCardView;
import com.baidu.newbridge.zxing.view.ScanQrcodeView;
import com.baidu.xin.aiqicha.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class CaptureActivity extends LoadingBaseActivity implements SurfaceHolder.Callback {

    /**
     * 是否扫描二维码
     */
    public static boolean qrcodeMode = true;
    /**
     * Name of the launch parameter that picks the starting mode: the value card starts card mode,
     * and any other value starts QR mode.
     */
    public static String scanTypeKey = "scanType";

    private ScanQrcodeView qrcodeView;
    private SurfaceView previewView;
    /**
     * Downsampled picked image being decoded. releaseResources recycles it, or its task does if
     * the task is still running.
     */
    private Bitmap scanBitmap;
    private DecodeTask decodeTask;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrateEnabled;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView qrcodeTab;
    private TextView cardTab;
    private ScanCardView cardView;
    private CaptureHandler captureHandler;
    /**
     * True while the preview surface exists; it lets onResume open the camera at once instead of
     * waiting for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Passed to CaptureHandler. In this class these fields are only ever null, and onResume resets
     * them after initCamera has already used them.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    private boolean active = false;
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each beep so the one prepared player can be started again.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_sapi_capture;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Clears any picked-image decode left from an earlier run before the views are set up.
        releaseResources();
        setStatusBarTransparent(this);
        // Runs before any surface callback, since initCamera and onPause reach the camera through
        // CameraManager.get().
        CameraManager.init(getApplication());
        previewView = findViewById(R.id.preview_view);
        qrcodeView = findViewById(R.id.scan_qrcode_view);
        leftButton = findViewById(R.id.title_btn_left);
        rightButton = findViewById(R.id.title_btn_right);
        qrcodeTab = findViewById(R.id.scan_qrcode_tv);
        cardTab = findViewById(R.id.scan_card_tv);
        cardView = findViewById(R.id.scan_card_view);
        cardView.setCaptureActivity(this);

        qrcodeTab.setSelected(true);
        cardTab.setSelected(false);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        // qrcodeMode is static, so the mode chosen here is shared by every instance of the class
        // until it is switched again.
        if ("card".equals(getStringParam(scanTypeKey))) {
            qrcodeMode = false;
        } else {
            qrcodeMode = true;
        }
        switchScanMode(qrcodeMode);

        leftButton.setOnClickListener(this::onBackClick);
        rightButton.setOnClickListener(this::onPickImageClick);
        cardTab.setOnClickListener(this::onCardTabClick);
        qrcodeTab.setOnClickListener(this::onQrcodeTabClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPickImageClick(View v) {
        // Opens the picture picker through the router; the chosen image comes back in
        // onPickImageResult.
        Router.route(this,
                new RouteModel("PICTURE"),
                this::onPickImageResult);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * resultCode is not read; the path is taken from the returned intent in every case.
     */
    private void onPickImageResult(int resultCode, Intent intent) {
        String picPath = ImagePickUtils.getPicturePath(CaptureActivity.this, intent);
        // Card mode needs a non-empty path before the card view gets the image. QR mode passes the
        // path straight to decodeImageFile, where an unreadable path ends in a null bitmap and the
        // error toast.
        if (!qrcodeMode) {
            if (!TextUtils.isEmpty(picPath)) {
                cardView.setImage(picPath);
            }
        } else {
            //如果是二维码扫码，就在picPath直接扫描二维码
            decodeImageFile(picPath);
        }
    }

    @SensorsDataInstrumented
    private void onCardTabClick(View v) {
        switchScanMode(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onQrcodeTabClick(View v) {
        switchScanMode(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setRightButtonEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
    }

    private void switchScanMode(boolean isQrcode) {
        // The shared flag is set first because handleDecodeResult and onPickImageResult read it to
        // decide what to do.
        qrcodeMode = isQrcode;
        if (isQrcode) {
            qrcodeView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            qrcodeTab.setSelected(true);
            cardTab.setSelected(false);
            // Reruns the resume logic so the camera, beep player and vibration flag are set up
            // again for QR scanning.
            onResume();
            TrackUtil.track("scan", "扫码点击");
        } else {
            qrcodeView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            qrcodeTab.setSelected(false);
            cardTab.setSelected(true);
            // Each switch into card mode shows the card view's agreement dialog again.
            cardView.showAgreementDialog();
            TrackUtil.track("scan", "扫名片点击");
        }
    }

    private void setStatusBarTransparent(Activity activity) {
        // API 21 and up lay content under a transparent status bar, API 19 and 20 use the
        // translucent status flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色为透明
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
    public void onResume() {
        super.onResume();

        SurfaceHolder surfaceHolder = previewView.getHolder();
        // If the surface already exists, as when coming back from a pause, the camera opens now;
        // otherwise surfaceCreated opens it once.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // This type is deprecated and set automatically on newer platforms, so the call
            // matters only on old ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Beeps play only in normal ringer mode. Silent or vibrate mode turns playBeep off, so
        // initBeepSound builds no player and playBeepAndVibrate skips the sound.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrateEnabled = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // The handler is quit and dropped before the camera closes, so the next initCamera
            // builds a fresh one.
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().closeCamera();
        active = false;
    }

    @Override
    public void onDestroy() {
        // The timer is shut down before the base teardown; afterwards, any picked-image decode is
        // cancelled or recycled and the beep player is released.
        inactivityTimer.shutdown();
        super.onDestroy();
        releaseResources();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
    }

    /**
     * 扫码的结果统一到这个回调里面
     */
    public void handleDecodeResult(Result result, Bitmap barcode) {
        // Every result counts as activity for the inactivity timer, even one that card mode then
        // ignores.
        inactivityTimer.onActivity();
        if (!qrcodeMode) { //当前是扫名片，不处理
            return;
        }
        //播放扫描成功提示音
        playBeepAndVibrate();

        String resultString = result.getText();
        // 校验扫码结果
        if (TextUtils.isEmpty(resultString) || !new ScanResultValidator().isValid(resultString)){
            ToastUtils.showToast("二维码扫描失败");
            return;
        }

        if (resultString.equals("")) {
            Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            // 返回扫码结果
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result_text", resultString);
            resultIntent.putExtras(bundle);
            // The text goes back to the caller with RESULT_OK, and the activity then finishes.
            this.setResult(RESULT_OK, resultIntent);
        }
        CaptureActivity.this.finish();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Any earlier handler is quit before the camera is reopened, so only the newest one is
        // kept.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        try {
            CameraManager.get().openCamera(surfaceHolder);
        } catch (IOException ioe) {
            // If opening fails, the method returns with captureHandler still null, and
            // getCaptureHandler returns null until a later resume or surface creation succeeds.
            return;
        } catch (RuntimeException e) {
            return;
        }
        captureHandler = new CaptureHandler(CaptureActivity.this, decodeFormats,
                characterSet);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated creation callback opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then registers for surfaceCreated instead of opening the camera
        // directly.
        hasSurface = false;
    }

    public ResultPointCallback getActiveCardView() {
        // Returns null while the card view is showing; otherwise the QR view's inner view serves
        // as the result point callback.
        if (cardView.getVisibility() == View.VISIBLE){
            return null;
        }
        return qrcodeView.getCardView();
    }

    public Handler getCaptureHandler() {
        return captureHandler;
    }

    /**
     * Scan again
     */
    public void resetScanCard() {
        // Resets whichever scan view is visible, so scanning can start again.
        if (cardView.getVisibility() == View.VISIBLE){
            if (cardView.getCardView() != null){
                cardView.getCardView().reset();
            }
        } else {
            if (qrcodeView != null){
                qrcodeView.getCardView().reset();
            }
        }
    }

    private void initBeepSound() {
        // The player is built once per activity, and later resumes keep it. None is built while
        // beeps are off.
        if (playBeep && beepPlayer == null) {
            // The hardware volume keys then control the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor is closed once the player holds the data source.
                file.close();
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException e) {
                // On failure the field becomes null, so no sound plays and the next resume tries
                // again.
                beepPlayer = null;
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 ms; the lint check for the vibrate permission is suppressed on this
            // method.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public void decodeImageFile(String path) {
        // Cancels or recycles the previous decode so that only one picked bitmap and task are live
        // at a time.
        releaseResources();
        scanBitmap = decodeSampledBitmap(path);
        decodeTask = new DecodeTask();
        // Decoding runs on a background thread, and its result comes back on the main thread in
        // onPostExecute.
        decodeTask.execute(scanBitmap);
    }

    private class DecodeTask extends AsyncTask<Bitmap, String, Result> {
        private Bitmap taskBitmap;

        @Override
        protected Result doInBackground(Bitmap... params) {
            // Kept so that onCancelled recycles exactly the bitmap this task was given.
            taskBitmap = params[0];
            return decode2(params);
        }

        @Override
        protected void onCancelled(Result result) {
            super.onCancelled(result);
            if (taskBitmap != null && !taskBitmap.isRecycled()) {
                taskBitmap.recycle();
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            handleResult(result);
        }

        protected Result decode2(Bitmap... params) {
            Bitmap decodeBitmap = params[0];
            return decodeBitmap(decodeBitmap);
        }

        protected void handleResult(Result result) {
            // Calls the base onPostExecute itself, since onPostExecute only delegates here.
            super.onPostExecute(result);
            // A null result from a missing or unreadable image, or an image with no code, shows
            // the error toast; otherwise it follows the same path as a camera scan.
            if (result != null && scanBitmap != null){
                handleDecodeResult(result, scanBitmap);
            } else{
                ToastUtils.showToast("二维码识别错误");
            }
        }
    }

    private void releaseResources() {
        // A task that has not finished recycles its own bitmap in onCancelled.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
        } else if (scanBitmap != null && !scanBitmap.isRecycled()) {
            scanBitmap.recycle();
        }
        scanBitmap = null;
    }

    /**
     * 解析图片二维码
     */
    public Result decodeBitmap(Bitmap bitmap) {

        // The hints ask ZXing to read the code's text as UTF-8.
        Map<DecodeHintType, String> hints = new HashMap<>();
        //解码设置编码方式为：utf-8
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        Result result = null;
        try {
            // A null bitmap throws here and is caught below, so the method returns null.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel; a 300 x 400 bitmap needs 120,000 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            //新建一个RGBLuminanceSource对象
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            //将图片转换成二进制图片
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            //开始解析
            result = new MultiFormatReader().decode(binaryBitmap, hints);
        } catch (Exception e) {
            // ZXing throws when it finds no code, so that case also ends here with result left
            // null.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 按高度约 400 像素的比例采样读取图片，先只读取尺寸，再按采样率解码
     */
    private Bitmap decodeSampledBitmap(String destFile) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in, and no pixel
            // memory is allocated.
            BitmapFactory.decodeFile(destFile, options);
            // 计算出实际宽高和目标宽高的比率
            final int height = options.outHeight;
            // Integer ratio of height to 400: a 1900-pixel-tall image gives 4. Heights of 400 to
            // 799 give 1, and anything shorter gives 0, which the next line raises to 1 (full
            // size).
            int inSampleSize = height / 400;
            inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // Returns null when the file cannot be decoded, and decodeBitmap then yields null.
            Bitmap bitmap = BitmapFactory.decodeFile(destFile, options);
            return bitmap;
        } catch (Exception e) {
            // Any exception also yields null, which ends in the error toast.
            return null;
        }
    }

}
