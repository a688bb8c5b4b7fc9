/*
 * The AI-recognition overlay of the scan screen shows a searching animation over the camera, and a
 * search can start three ways: a live decode from the CaptureActivityHandler, a shutter tap, or a
 * picked gallery image. A live decode pauses the handler, marks the detected point over the frozen
 * frame and saves it. One second later it runs a barcode search: a success or empty answer opens
 * the barcode result page, and a failure resumes scanning. Gallery images are first checked for a
 * barcode on an AsyncTask; without one they go, like shutter photos, to the AI image search, which
 * opens the AI result list on every outcome. The capEnable flag is cleared when a capture or AI
 * search starts and set back only by dismissProgress, and it gates the shutter.
 */
package com.baidu.newbridge.zxing.overlay.ai;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.scan.activity.CaptureActivity;
import com.baidu.crm.scan.decoding.CaptureActivityHandler;
import com.baidu.crm.scan.utils.ScanUtils;
import com.baidu.crm.scan.view.BaseOverlayView;
import com.baidu.crm.utils.ViewClickUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.function.ProgressLoading;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.loading.ProgressAlertDialog;
import com.baidu.newbridge.zxing.overlay.ai.manager.AiSearchManger;
import com.baidu.newbridge.zxing.overlay.ai.manager.BarSearchManger;
import com.baidu.newbridge.zxing.overlay.ai.manager.OnAISearchListener;
import com.baidu.newbridge.zxing.overlay.ai.manager.OnBarSearchListener;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.model.BarSearchModel;
import com.baidu.push.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Overlay tab that overrides BaseOverlayView hooks for layout, tab button, lifecycle and image
 * selection.
 */
public final class ScanAiView extends BaseOverlayView {

    @Override
    public int getBtnImageSelect() {
        return com.baidu.xin.aiqicha.R.drawable.bg_scan_ai_selector;
    }

    @Override
    public int getLayoutId() {
        return com.baidu.xin.aiqicha.R.layout.view_scan_ai;
    }

    private String cameraPath;
    private ImageView image;
    private View point;
    private LottieAnimationView searingAnimView;
    private LottieAnimationView loadingAnimView;
    private ProgressAlertDialog dialog;
    private ImageView takePicIv;
    /**
     * True while the shutter accepts taps; cleared by onTakePicClick and crop, restored only by
     * dismissProgress.
     */
    private boolean capEnable = true;
    /**
     * Camera decode loop created in init; onPause stops it and onResume restarts it.
     */
    private CaptureActivityHandler handler;
    private File cameraFolder;
    private DecodeAsyncTask asyncTask;
    /**
     * Main-thread handler used to post the delayed barcode search from the save thread; it is
     * assigned last in init, so onDecoded relies on init having completed.
     */
    private Handler mainHandler;

    public ScanAiView(@NonNull final Context context) {
        super(context);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onBack() {

    }

    @Override
    public String getBtnText() {
        // Besides returning the label, this hides img_select whenever isOneSelect() is false, so
        // onClick and onTakePicClick can change visibility just by asking for the label.
        if (!isOneSelect()) {
            findViewById(com.baidu.xin.aiqicha.R.id.img_select).setVisibility(GONE);
        }
        return "AI识别";
    }

    @Override
    public void init(Context context) {
        // initView must run first because initListener and the visibility calls below use the
        // views it looks up.
        initView();
        initCameraFolder();
        initListener();
        initHandler();
        takePicIv.setVisibility(VISIBLE);
        searingAnimView.setVisibility(VISIBLE);
        loadingAnimView.setVisibility(GONE);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean isSupportSelectImage() {
        return !isOneSelect();
    }

    @Override
    public void onSelectImageClick() {

    }

    @Override
    public void onClick() {
        UBCTrackUtils.traceClick("scan", "page_tab", "name", getBtnText());
    }

    @Override
    public void onPause() {
        // Stops decoding synchronously so no further onDecoded callbacks arrive; onDecoded calls
        // this itself to freeze the frame.
        if (handler != null) {
            handler.quitSynchronously();
        }
    }

    @Override
    public void onResume() {
        // Restarts live decoding and resets the UI to the searching state, hiding the frozen frame
        // and marker; the failed barcode search path also calls this.
        if (handler != null) {
            handler.restartDecode();
        }
        searingAnimView.setVisibility(VISIBLE);
        loadingAnimView.setVisibility(GONE);
        image.setVisibility(GONE);
        point.setVisibility(GONE);
    }

    @Override
    public void onSelectImage(String imgPath) {
        // The progress dialog stays up until one of the search callbacks calls dismissProgress;
        // the path reaches the task through setPath, and the execute argument is ignored.
        dialog = ProgressLoading.createDialog(getContext());
        asyncTask = new DecodeAsyncTask();
        asyncTask.setPath(imgPath);
        asyncTask.execute("");
    }

    @Override
    public void selectImageResult(String path) {
        onSelectImage(path);
    }

    /**
     * Tolerates repeated calls: once the dialog is gone, a later call only sets capEnable back to
     * true.
     */
    private void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        capEnable = true;
    }

    /**
     * Reads and decodes the image off the main thread; onPostExecute runs on the main thread and
     * picks the AI search when no barcode was found, else the barcode search.
     */
    public class DecodeAsyncTask extends AsyncTask<String, Integer, Result> {

        String path;

        void setPath(String path) {
            this.path = path;
        }

        @Override
        protected Result doInBackground(String... params) {
            // If this returns null, decodeQRCode throws on getWidth, catches it and returns null,
            // so the image falls through to the AI search.
            Bitmap bitmap = loadDecodableBitmap(path);
            return decodeQRCode(bitmap);
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            if (result == null) {
                crop(path);
            } else {
                searchBarCode(result, path);
            }
        }

    }

    /**
     * Two passes: the first reads only the bounds, and the second decodes with a sample size of
     * height / 400 in integer division. For example, 3000 px high gives 7, while anything under
     * 400 px gives 0, which is raised to 1 (full size).
     */
    private Bitmap loadDecodableBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = options.outHeight / 400;
            if (sampleSize <= 0) {
                sampleSize = 1;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
        }
        // Any exception during decoding ends here with null.
        return null;
    }

    /**
     * Sends the decoded text to BarSearchManger. The returned model is ignored: success and empty
     * both open the barcode result page, and failure returns to live scanning. A null result only
     * shows a retry toast.
     */
    private void searchBarCode(final Result result, final String path) {
        if (result == null) {
            dismissProgress();
            ToastUtil.showToastShortCenter("识别失败，请重试！");
            return;
        }
        BarSearchManger.getInstance().search(getContext(), result.getText(), new OnBarSearchListener() {
            @Override
            public void onSuccess(BarSearchModel barSearchModel) {
                dismissProgress();
                openBarCodeResult(result, path);
            }

            @Override
            public void onEmpty(BarSearchModel barSearchModel) {
                dismissProgress();
                openBarCodeResult(result, path);
            }

            @Override
            public void onFail(String msg) {
                dismissProgress();
                onResume();
            }
        });

    }

    /**
     * 扫码结束，跳转到结果页
     *
     * @param result
     */
    private void openBarCodeResult(final Result result, String path) {
        // Assumes the context is an Activity; skipping navigation when it is finishing covers
        // callbacks that arrive after the screen is closed.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        BARouterModel barRouterModel = new BARouterModel("scan");
        barRouterModel.setPage("barCodeResult");
        // The result points go to the result page as JSON together with the saved image path.
        barRouterModel.addParams("INTENT_CODE_POINT", GsonHelper.toJson(result.getResultPoints()));
        barRouterModel.addParams("INTENT_FILE", path);
        BARouter.start(getContext(), barRouterModel);
    }

    private void initCameraFolder() {
        // Creates the DCIM/Camera folder on external storage if it does not exist yet.
        cameraPath =
                Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera";

        cameraFolder = new File(cameraPath);
        if (!cameraFolder.exists()) {
            cameraFolder.mkdirs();
        }
    }

    private void initHandler() {
        handler = new CaptureActivityHandler(getContext(), null, 1);
        // Live decode results come back through onDecoded.
        handler.setOnDecodeListener((result, bitmap) -> onDecoded(result, bitmap));
    }

    private void initListener() {
        new ViewClickUtils().setClick(takePicIv, view -> onTakePicClick(view));
    }

    private void initView() {
        image = findViewById(R.id.image);
        point = findViewById(com.baidu.xin.aiqicha.R.id.point);
        searingAnimView = findViewById(com.baidu.xin.aiqicha.R.id.search_anim);
        loadingAnimView = findViewById(com.baidu.xin.aiqicha.R.id.search_loading);
        // Lottie animations are loaded from the asset paths by name.
        searingAnimView.setAnimation("lottie/ai_search_searching.json");
        loadingAnimView.setAnimation("lottie/ai_search_loading.json");
        takePicIv = findViewById(com.baidu.xin.aiqicha.R.id.take_pic_ai);
        findViewById(com.baidu.xin.aiqicha.R.id.img_select).setOnClickListener(view -> onSelectImageButton(view));
    }

    /**
     * The frame is saved on a worker thread to keep file IO off the main thread, then the search
     * is posted back to the main thread 1000 ms later, so the marker stays visible for about a
     * second first.
     */
    private void onDecoded(final Result result, final Bitmap barcode) {
        onPause();
        showPoint(result, barcode);
        new Thread() {
            @Override
            public void run() {
                final String path = ScanUtils.saveBitmap(getContext(), barcode, false);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onDelayedDecode(result, path);
                    }
                }, 1000);
            }
        }.start();
    }

    private void onDelayedDecode(Result result, String path) {
        searchBarCode(result, path);
    }

    /**
     * 显示识别过的点
     *
     * @param result
     * @param barcode
     */
    private void showPoint(Result result, Bitmap barcode) {
        image.setVisibility(VISIBLE);
        image.setImageBitmap(barcode);
        try {
            // Maps bitmap coordinates to screen pixels by height. Example: display height 2000 and
            // bitmap height 500 give scale 4. Points (100,100), (200,100) and (150,200) then sum
            // to 1800 and 1600 and average to (600, 533), before the 15 dp shift up and left.
            float scale =
                    (float) ScanUtils.getDisplayHeight(getContext()) / (float) barcode.getHeight();
            ResultPoint[] points = result.getResultPoints();
            int phoneX = 0, phoneY = 0;
            for (ResultPoint point : points) {
                phoneX += point.getX() * scale;
                phoneY += point.getY() * scale;
            }
            // With no result points this divides by zero; the ArithmeticException is caught below,
            // and the marker stays hidden.
            phoneX /= points.length;
            phoneY /= points.length;
            phoneX -= ScanUtils.dip2px(getContext(), 15);
            phoneY -= ScanUtils.dip2px(getContext(), 15);
            this.point.setTranslationX(phoneX);
            this.point.setTranslationY(phoneY);
            point.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCaptureImage(String files) {
        // An empty capture path restores the searching animation and re-enables the shutter
        // through dismissProgress.
        if (TextUtils.isEmpty(files)) {
            ToastUtil.showToastCenter("请重新拍摄");
            dismissProgress();
            searingAnimView.setVisibility(VISIBLE);
            loadingAnimView.setVisibility(GONE);
            return;
        }
        crop(files);
    }

    /**
     * The PURE_BARCODE hint tells ZXing the image holds only a barcode, and TRY_HARDER trades
     * speed for accuracy. Any failure, including no code found or a null bitmap, yields null.
     */
    public Result decodeQRCode(Bitmap bmp) {
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result = null;
        try {
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            int[] pixels = new int[width * height];
            bmp.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader multiFormatReader = new MultiFormatReader();
            result = multiFormatReader.decode(bitmap1, hints); //解码图片中的二维码
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public void crop(String files) {
        // Keeps the shutter disabled until the AI search answers.
        capEnable = false;
        // Uploads the file to AiSearchManger; every outcome, failure included, dismisses progress
        // and opens the AI result list.
        AiSearchManger.getInstance().search(getContext(), new File(files), new OnAISearchListener() {
            @Override
            public void onSuccess(AiSearchModel aiSearchModel) {
                dismissProgress();
                openAiResult(files);
            }

            @Override
            public void onEmpty(AiSearchModel aiSearchModel) {
                dismissProgress();
                openAiResult(files);
            }

            @Override
            public void onFail(String msg) {
                dismissProgress();
                openAiResult(files);
            }
        });
    }

    private void onTakePicClick(View view) {
        // Ignores repeat taps until dismissProgress sets capEnable back to true.
        if (!capEnable) {
            return;
        }
        UBCTrackUtils.traceClick("scan", "ai_camera", "name", getBtnText());
        // Swaps to the loading animation and clears capEnable before takePic, so further taps are
        // ignored until the capture callback reaches onCaptureImage.
        searingAnimView.setVisibility(GONE);
        loadingAnimView.setVisibility(VISIBLE);
        capEnable = false;
        takePic(path -> onCaptureImage(path));
    }

    private void onSelectImageButton(View view) {
        // Opens the picker only when hosted in CaptureActivity; otherwise the tap does nothing.
        if (getContext() instanceof CaptureActivity) {
            ((CaptureActivity) getContext()).selectImage();
        }
    }

    private void openAiResult(String path) {
        // Same finishing guard as openBarCodeResult; the route then names only the result list
        // page.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        BARouterModel barRouterModel = new BARouterModel("scan");
        barRouterModel.setPage("aiResultList");
        BARouter.start(context, barRouterModel);
    }

}
