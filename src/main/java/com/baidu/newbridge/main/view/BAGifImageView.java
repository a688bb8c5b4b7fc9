/*
 * Shows an animated GIF resource on a transparent SurfaceView, drawing its frames from a
 * thread-pool task rather than the UI thread. setData starts decoding, and the first still frame
 * is drawn once both decoding has finished and the surface exists, whichever happens last. showOne
 * plays a single pass forward or backward, and showStart redraws frame 0. The shared runnable
 * reads volatile flags and the frame index, which the surface callbacks and public methods write.
 * The frame index and lifecycle events are reported to an OnGifLoadListener from the drawing
 * thread and the surface callbacks.
 */
package com.baidu.newbridge.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.imageview.GifDecoderUtils;
import com.baidu.crm.utils.thread.ThreadPoolManager;

public class BAGifImageView extends SurfaceView implements SurfaceHolder.Callback {
    public static final String BAGIF_DRAW_IMAGE = "BAGIF_DRAW_IMAGE";
    public OnGifLoadListener onGifLoadListener;
    public Paint mPaint;
    public int mWidth;
    public int mHeight;
    public GifDecoderUtils decoderUtils;
    public Bitmap firstBitmap;

    /**
     * These flags are read by the pooled drawing thread and written elsewhere, hence volatile; the
     * draw loop runs only while the surface is alive, decoding has succeeded and the surface is
     * created.
     */
    public volatile boolean isDestroy;
    public volatile boolean isSuccess;
    public volatile boolean isViewCreated;

    /**
     * Frame drawn on the next pass; showOne and showStart set it, and the draw loop steps it
     * during an animated run.
     */
    public volatile int index;//播放帧数
    public volatile boolean isAnim;
    /**
     * Direction of the current animated run, chosen by showOne; it decides both the step sign and
     * which end stops the loop.
     */
    private volatile boolean animForward = true;
    public Runnable runnable;

    public BAGifImageView(Context context) {
        super(context);
        init();
    }

    public BAGifImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BAGifImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        SurfaceHolder holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
        mPaint = initPaint();
        runnable = new Runnable() {
            @Override
            public void run() {
                // With isAnim false the body runs once and breaks, so the same runnable serves
                // both still draws and full animations.
                while (!isDestroy && isSuccess && isViewCreated) {
                    Canvas canvas = holder.lockCanvas();
                    try {
                        canvas.drawColor(Color.WHITE);// 清空画布
                        // Clamps a stale index, e.g. a 10-frame GIF with index 12 draws frame 9.
                        if (index >= decoderUtils.getFrameCount()) {
                            index = decoderUtils.getFrameCount() - 1;
                        }
                        Bitmap bitmap;
                        // The custom cover bitmap replaces decoded frame 0 only for still draws,
                        // so a reset shows the cover while animation still starts from the real
                        // frame.
                        if (index != 0 || isAnim || firstBitmap == null) {
                            bitmap = decoderUtils.getFrame(index);
                        } else {
                            bitmap = firstBitmap;
                        }
                        if (bitmap != null) {
                            // The frame is scaled into the surface size from surfaceChanged; both
                            // values are 0 until that callback runs.
                            canvas.drawBitmap(bitmap, null, new Rect(0, 0, mWidth, mHeight), initPaint());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (canvas != null) {
                            holder.unlockCanvasAndPost(canvas);
                        }
                    }
                    // Called on the worker thread after each post, even if drawing threw, so
                    // listeners must hop to the UI thread for view changes.
                    if (onGifLoadListener != null) {
                        onGifLoadListener.onShow(index);
                    }
                    // A still draw renders once. An animated run stops after its final frame and
                    // clears isAnim so showOne can start again.
                    if ((animForward ? index >= decoderUtils.getFrameCount() - 1 : index <= 0) || !isAnim) {
                        isAnim = false;
                        break;
                    }
                    // Roughly 16 ms between frames: a 10-frame forward run draws 0 to 9 with nine
                    // pauses, about 144 ms minimum.
                    try {
                        Thread.sleep(16);
                    } catch (InterruptedException ex) {
                    }
                    // If setData or showStart clears isAnim during the sleep, index stays put and
                    // the next pass draws it once, then exits.
                    if (isAnim) {
                        index += animForward ? 1 : -1;
                    }
                }
            }
        };
    }

    /**
     * Returns the cached paint, so the per-frame call in the draw loop allocates nothing after
     * init.
     */
    private Paint initPaint() {
        if (mPaint != null) {
            return mPaint;
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        return mPaint;
    }

    /**
     * Queues a single still draw at the current index without resetting it.
     */
    private void showFirstView() {
        isAnim = false;
        ThreadPoolManager.getInstance().addTask(runnable);
    }

    /**
     * Clearing isSuccess first makes showOne ignore requests until the new resource finishes
     * decoding.
     */
    public void setData(int gifRes) {
        isSuccess = false;
        isAnim = false;
        decoderUtils = new GifDecoderUtils();
        // If the surface is not created yet, surfaceCreated performs this first draw instead.
        decoderUtils.setOnGifDecodeListener(() -> {
            isSuccess = true;
            if (isViewCreated) {
                showFirstView();
            }
        });
        decoderUtils.readFromRes(getContext(), gifRes);
    }

    /**
     * Stored as the still-draw replacement for frame 0.
     */
    public void setFirstImg(int imgRes) {
        firstBitmap = BitmapFactory.decodeResource(getResources(), imgRes);
    }

    public void setOnGifLoadListener(OnGifLoadListener onGifLoadListener) {
        this.onGifLoadListener = onGifLoadListener;
    }

    /**
     * 当isAnim为false才可进行下一次动画
     *
     * @param isForward 是否正向
     */
    public void showOne(boolean isForward) {
        if (decoderUtils != null) {
            // Only one run at a time: calls while isAnim is true are dropped until the loop clears
            // it after the last frame.
            if (isSuccess && !isAnim) {
                isAnim = true;
                animForward = isForward;
                if (isForward) {
                    index = 0;
                } else {
                    // A backward run starts at the last frame, e.g. index 9 for 10 frames, and
                    // stops after drawing 0.
                    index = decoderUtils.getFrameCount() - 1;
                }
                ThreadPoolManager.getInstance().addTask(runnable);
            }
        }
    }

    /**
     * Forces a still draw of frame 0, which also ends any running animation on its next check.
     */
    public void showStart() {
        index = 0;
        isAnim = false;
        ThreadPoolManager.getInstance().addTask(runnable);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        // Clears isDestroy so a recreated surface can draw again; drawing starts here only if
        // decoding already finished.
        isViewCreated = true;
        isDestroy = false;
        if (isSuccess) {
            showFirstView();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int width, int height) {
        this.mHeight = height;
        this.mWidth = width;
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // The draw loop sees this on its next condition check and stops.
        isDestroy = true;
        if (onGifLoadListener != null) {
            onGifLoadListener.onDestroy();
        }
    }

}
