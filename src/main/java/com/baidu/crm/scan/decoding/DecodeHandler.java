package com.baidu.crm.scan.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.scan.camera.PlanarYUVLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Runs on the decode thread: turns each preview frame to portrait, reads a code from the framing
 * area (orientation 1: the whole frame) and reports success or failure to the result handler.
 */
final class DecodeHandler extends Handler {

    private final Handler resultHandler;
    private final MultiFormatReader multiFormatReader;
    private final int orientation;

    DecodeHandler(Looper looper, Handler resultHandler, Map<DecodeHintType, Object> hints, int orientation) {
        super(looper);
        this.resultHandler = resultHandler;
        this.orientation = orientation;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == CaptureActivityHandler.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        Bitmap bitmap = null;
        CameraManager cameraManager = CameraManager.get();
        if (data != null && cameraManager != null) {
            // Preview frames are landscape; the framing rect is given for the portrait screen.
            byte[] rotatedData = rotateToPortrait(data, width, height);
            try {
                PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(rotatedData,
                        height, width, orientation);
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                bitmap = source.renderCroppedGreyscaleBitmap();
            } catch (ReaderException | IllegalArgumentException e) {
                rawResult = null;
            } finally {
                multiFormatReader.reset();
            }
        }
        if (rawResult != null) {
            resultHandler.obtainMessage(CaptureActivityHandler.DECODE_SUCCEEDED,
                    new Object[]{rawResult, bitmap}).sendToTarget();
        } else {
            resultHandler.obtainMessage(CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }

    /**
     * The luminance plane turned a quarter clockwise: width by height becomes height by width.
     */
    static byte[] rotateToPortrait(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        return rotated;
    }
}
