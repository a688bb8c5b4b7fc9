package com.baidu.crm.scan.decoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.scan.view.ViewfinderResultPointCallback;
import com.baidu.crm.scan.view.ViewfinderView;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.EnumMap;
import java.util.Map;

/**
 * Drives decoding of the camera preview: asks CameraManager for a frame, has it decoded on a
 * decode thread, and asks for the next frame until a code is read. A read code goes to the
 * OnDecodeListener and stops decoding until restartDecode. Until the camera previews, the frame
 * request is retried.
 */
public final class CaptureActivityHandler extends Handler {

    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    private static final int REQUEST_FRAME = 4;

    private static final long REQUEST_RETRY_MS = 200L;
    private static final long QUIT_WAIT_MS = 500L;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final ViewfinderView viewfinderView;
    private final int orientation;
    private final Map<DecodeHintType, Object> hints;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private OnDecodeListener onDecodeListener;
    private State state;

    /**
     * @param viewfinderView may be null; when set it shows the points found while decoding
     * @param orientation    1 decodes the whole frame, otherwise the framing rect
     */
    public CaptureActivityHandler(Context context, ViewfinderView viewfinderView, int orientation) {
        super(Looper.getMainLooper());
        this.viewfinderView = viewfinderView;
        this.orientation = orientation;
        hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (viewfinderView != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                    new ViewfinderResultPointCallback(viewfinderView));
        }
        restartDecode();
    }

    public void setOnDecodeListener(OnDecodeListener onDecodeListener) {
        this.onDecodeListener = onDecodeListener;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE_SUCCEEDED:
                if (state == State.PREVIEW) {
                    state = State.SUCCESS;
                    Object[] objects = (Object[]) message.obj;
                    if (onDecodeListener != null) {
                        onDecodeListener.onDecodeSuccess((Result) objects[0], (Bitmap) objects[1]);
                    }
                }
                break;
            case DECODE_FAILED:
            case REQUEST_FRAME:
                if (state == State.PREVIEW) {
                    requestFrame();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts (again) decoding frames; also after a code was read or after quitSynchronously.
     */
    public void restartDecode() {
        if (decodeThread == null || !decodeThread.isAlive()) {
            decodeThread = new HandlerThread("scan-decode");
            decodeThread.start();
            decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, hints, orientation);
        }
        state = State.PREVIEW;
        removeMessages(REQUEST_FRAME);
        requestFrame();
        if (viewfinderView != null) {
            viewfinderView.drawViewfinder();
        }
    }

    /**
     * Stops decoding and the decode thread, waiting briefly for a frame being decoded; results
     * that arrive afterwards are dropped.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager != null) {
            cameraManager.stopEncode();
        }
        if (decodeThread != null) {
            decodeHandler.removeMessages(DECODE);
            decodeThread.quit();
            try {
                decodeThread.join(QUIT_WAIT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            decodeThread = null;
            decodeHandler = null;
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(REQUEST_FRAME);
    }

    private void requestFrame() {
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager == null || decodeHandler == null
                || !cameraManager.startEncode(decodeHandler, DECODE)) {
            // No camera previewing yet (the surface may come later): ask again shortly.
            sendEmptyMessageDelayed(REQUEST_FRAME, REQUEST_RETRY_MS);
        }
    }
}
