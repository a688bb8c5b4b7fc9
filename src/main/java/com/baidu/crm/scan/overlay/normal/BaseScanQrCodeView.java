/*
 * Base overlay that decodes QR codes either from the camera, through CaptureActivityHandler, or
 * from a picked image file decoded off the main thread with ZXing. init lays out the scan line and
 * bottom bar from the camera framing rect, wires the handler and starts the sweeping line
 * animation. Both camera and image results go to callBackResult first and reach the subclass's
 * handleDecode only when it returns false. asyncTask and decodeBitmap track the latest image
 * selection and are released on destroy.
 */
package com.baidu.crm.scan.overlay.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.scan.decoding.CaptureActivityHandler;
import com.baidu.crm.scan.decoding.OnDecodeListener;
import com.baidu.crm.scan.utils.ScanUtils;
import com.baidu.crm.scan.view.BaseOverlayView;
import com.baidu.crm.scan.view.ViewfinderView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.BitmapUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseScanQrCodeView extends BaseOverlayView {

    public ViewfinderView viewfinderView;
    public ImageView scanLine;
    public CaptureActivityHandler handler;
    /**
     * The decode task for the most recent image selection, or null before any selection.
     */
    public DecodeAsyncTask asyncTask;
    /**
     * Downsampled bitmap of the latest selected image. It is passed to handleDecode and released
     * by cancelAsyncTask.
     */
    public Bitmap decodeBitmap;

    public BaseScanQrCodeView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sapi_view_scan_qrcode;
    }

    @Override
    public boolean isSupportSelectImage() {
        return true;
    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onDestory() {
        // Stops any pending image decode and frees the selected bitmap.
        cancelAsyncTask();
    }

    @Override
    public void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
        }
    }

    @Override
    public void onResume() {
        if (handler != null) {
            handler.restartDecode();
        }
    }

    @Override
    public void onSelectImage(String filePath) {
        handleQrCodeImage(filePath);
    }

    @Override
    public void init(Context context) {
        // The scan line, bottom bar and animation below are all positioned relative to this
        // framing rect.
        Rect rect = CameraManager.get().getFramingRect();
        viewfinderView = (ViewfinderView) findViewById(R.id.view_finder);
        scanLine = (ImageView) findViewById(R.id.scan_line_iv);
        handler = new CaptureActivityHandler(getContext(), viewfinderView, 0);
        handler.setOnDecodeListener(new OnDecodeListener() {
            @Override
            public void onDecodeSuccess(Result rawResult, Bitmap resultBitmap) {
                // callBackResult gets the first chance at a camera result; handleDecode runs only
                // when it returns false.
                if (!callBackResult(rawResult)) {
                    handleDecode(rawResult, resultBitmap);
                }
            }
        });

        // 跟根rect设置扫一扫线的宽度
        ViewGroup.MarginLayoutParams scanLineLp = (ConstraintLayout.LayoutParams) scanLine.getLayoutParams();
        // The line spans the frame width less 30dp and starts at the frame's top edge. For
        // example, a frame from x=100 to x=700 at density 2 gives 600 - 60 = 540 px.
        scanLineLp.width = rect.right - rect.left - ScanUtils.dip2px(getContext(), 30.0f);
        scanLineLp.topMargin = rect.top;
        scanLine.setLayoutParams(scanLineLp);

        RelativeLayout scanBottomLayout = (RelativeLayout) findViewById(R.id.scan_bottom_layout);
        ConstraintLayout.LayoutParams scanBottomLp = (ConstraintLayout.LayoutParams) scanBottomLayout.getLayoutParams();
        scanBottomLp.topMargin = rect.bottom;
        // The params object was edited in place, so requestLayout is needed for the new top margin
        // to take effect.
        scanBottomLayout.requestLayout();
        int bottomLayout = getBottomLayout();
        // A subclass that returns 0 gets no extra content under the frame.
        if (bottomLayout != 0) {
            LayoutInflater.from(context).inflate(bottomLayout, scanBottomLayout, true);
        }

        createTranslateAnimation();
    }

    public void setViewfinderBg(int editColorRes, int bgColorRes) {
        Rect rect = CameraManager.get().getFramingRect();
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), editColorRes);
        // Scales the image to the framing rect's exact width and height so it fills the frame.
        bmp = BitmapUtils.resizeBitmap(bmp, rect.right - rect.left, rect.bottom - rect.top);
        viewfinderView.drawResultBitmap(bmp, bgColorRes);
    }

    public void setAnimLineBg(int bgRes, int locationInBackgroundPicture) {
        // A value of 0 keeps the current image.
        if (bgRes != 0) {
            scanLine.setImageResource(bgRes);
        }
        if (locationInBackgroundPicture != 0) {
            ViewGroup.LayoutParams scanLinLp = scanLine.getLayoutParams();
            scanLinLp.height = locationInBackgroundPicture;
            scanLine.requestLayout();
            // The travel distance depends on the line height, so the animation is rebuilt after
            // the height changes.
            createTranslateAnimation();
        }
    }

    public void createTranslateAnimation() {
        // 设置竖线的动画
        int lineMeasureHeight = scanLine.getLayoutParams().height;
        Rect rect = CameraManager.get().getFramingRect();
        // Moves the line down by the frame height minus the line height, so its bottom edge stops
        // at the frame bottom. For example, a 600 px frame and a 20 px line travel 580 px.
        final Animation mAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE
                , rect.bottom - rect.top - lineMeasureHeight) {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);

                // The line fades in over the first 30% and out over the last 30% of the sweep.
                // Alpha is 0.3 at t=0 and reaches 0.3 + 0.7 = 1.0 at t=0.3. On the way out, 0.3 -
                // (0.7 - 1) * 7/3 = 1.0 at t=0.7, falling back to 0.3 at t=1.
                if (interpolatedTime < 0.3f) {
                    scanLine.setAlpha(0.3f + 7 * interpolatedTime / 3);
                } else if (interpolatedTime > 0.7f) {
                    scanLine.setAlpha(0.3f - (interpolatedTime - 1) * 7 / 3);
                } else {
                    scanLine.setAlpha(1f);
                }
            }
        };
        // Each sweep takes 2 seconds and repeats without end, jumping back to the top each time.
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Stops any previous sweep so that only the newly built animation runs.
        scanLine.clearAnimation();
        scanLine.startAnimation(mAnimation);
    }

    public abstract int getBottomLayout();

    public abstract void handleDecode(Result result, Bitmap bitmap);

    private void cancelAsyncTask() {
        // A cancelled AsyncTask skips onPostExecute, so only the latest selection reports a
        // result. A task that has not finished recycles its own bitmap in onCancelled.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.cancel(true);
        } else if (decodeBitmap != null && !decodeBitmap.isRecycled()) {
            decodeBitmap.recycle();
        }
        // The field is cleared in both branches. A task that is still running keeps its own
        // reference in taskBitmap.
        decodeBitmap = null;
    }

    private void handleQrCodeImage(final String picturePath) {
        cancelAsyncTask();
        // The file is read on the calling thread; only the ZXing decode runs in the background.
        decodeBitmap = getDecodeAbleBitmap(picturePath);
        asyncTask = new DecodeAsyncTask();
        // If the file could not be read, decodeBitmap is null. decodeQRCode then catches the
        // exception this causes and returns a null result.
        asyncTask.execute(decodeBitmap);
    }

    /**
     * 扫描二维码图片的方法
     *
     * @param bitmap 要识别的图片
     * @return 识别结果，失败时为null
     */
    public Result decodeQRCode(Bitmap bitmap) {
        // The result stays null when no code is found or when anything throws, because every
        // exception is caught below.
        Result result = null;
        Map<DecodeHintType, String> hints = new HashMap<DecodeHintType, String>();
        //设置二维码内容的编码
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Copies all pixels as packed ARGB ints, the form RGBLuminanceSource takes.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            //新建一个RGBLuminanceSource对象
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            //将图片转换成二进制图片
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader multiFormatReader = new MultiFormatReader();//初始化解析对象
            result = multiFormatReader.decode(binaryBitmap, hints);//开始解析
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;//返回结果
    }

    private Bitmap getDecodeAbleBitmap(String path) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            // The sample size is the height divided by 400, using integer division. For example, a
            // 3000 px tall image requests 7. Images under 400 px give 0, which is raised to 1 so
            // they decode at full size.
            int sampleSize = opts.outHeight / 400;
            if (sampleSize <= 0) {
                sampleSize = 1;
            }
            opts.inSampleSize = sampleSize;
            opts.inJustDecodeBounds = false;

            return BitmapFactory.decodeFile(path, opts);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs decodeQRCode off the main thread and delivers the result back on the main thread.
     */
    public class DecodeAsyncTask extends AsyncTask<Bitmap, Integer, Result> {
        private Bitmap taskBitmap;

        @Override
        public Result doInBackground(Bitmap... params) {
            Bitmap bitmap = params[0];
            // Kept so that onCancelled recycles exactly the bitmap this task was given, even after
            // decodeBitmap has been cleared.
            taskBitmap = bitmap;
            return decodeQRCode(bitmap);
        }

        @Override
        protected void onCancelled(Result result) {
            super.onCancelled(result);
            if (taskBitmap != null && !taskBitmap.isRecycled()) {
                taskBitmap.recycle();
            }
        }

        @Override
        public void onPostExecute(Result result) {
            super.onPostExecute(result);
            // A null result, meaning no code was found, still goes through callBackResult and may
            // reach handleDecode.
            if (!callBackResult(result)) {
                // A newer selection cancels this task before replacing the field, so here
                // decodeBitmap still holds this task's bitmap.
                handleDecode(result, decodeBitmap);
            }
        }
    }
}
