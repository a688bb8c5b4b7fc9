package com.baidu.crm.scan.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;

import com.baidu.crm.scan.decoding.CaptureActivityHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityHandlerTest {

    private Result result;
    private Bitmap resultBitmap;

    @After
    public void tearDown() {
        if (CameraManager.get() != null && CameraManager.get().camera != null) {
            CameraManager.get().closeDriver();
        }
        CameraManager.cameraManager = null;
    }

    /**
     * Builds a landscape preview frame (luminance plane, then neutral chroma) that shows the QR
     * code upright once turned to portrait, as the camera delivers it.
     */
    private static byte[] landscapeFrame(String text, int width, int height) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, width);
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Portrait pixel (height - 1 - y, x) lands at landscape (x, y).
                frame[y * width + x] = matrix.get(height - 1 - y, x) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    private void openPreview() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager.init(app);
        CameraManager manager = CameraManager.get();
        manager.camera = Camera.open();
        manager.configManager.initFromCameraParameters(manager.camera);
        manager.configManager.setDesiredCameraParameters(manager.camera);
        manager.startPreview();
    }

    private void waitForResult() throws InterruptedException {
        for (int i = 0; i < 250 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void previewFrameWithQrCodeIsDecodedAndReported() throws Exception {
        openPreview();
        CameraManager manager = CameraManager.get();
        CaptureActivityHandler handler = new CaptureActivityHandler(RuntimeEnvironment.getApplication(), null, 1);
        handler.setOnDecodeListener((rawResult, bitmap) -> {
            result = rawResult;
            resultBitmap = bitmap;
        });

        Point size = manager.configManager.getCameraResolution();
        manager.previewCallback.onPreviewFrame(landscapeFrame("https://127.0.0.1/scan?id=42", size.x, size.y),
                manager.camera);
        waitForResult();

        assertNotNull(result);
        assertEquals("https://127.0.0.1/scan?id=42", result.getText());
        // The reported picture is the frame turned upright.
        assertEquals(size.y, resultBitmap.getWidth());
        assertEquals(size.x, resultBitmap.getHeight());
        handler.quitSynchronously();
    }

    @Test
    public void frameWithoutCodeAsksForTheNextAndQuitDropsFrames() throws Exception {
        openPreview();
        CameraManager manager = CameraManager.get();
        CaptureActivityHandler handler = new CaptureActivityHandler(RuntimeEnvironment.getApplication(), null, 1);
        handler.setOnDecodeListener((rawResult, bitmap) -> result = rawResult);
        Point size = manager.configManager.getCameraResolution();

        byte[] blank = new byte[size.x * size.y * 3 / 2];
        manager.previewCallback.onPreviewFrame(blank, manager.camera);
        waitForResult();
        assertNull(result);

        // After the failed frame a new one was requested, so a frame with a code is read.
        manager.previewCallback.onPreviewFrame(landscapeFrame("second", size.x, size.y), manager.camera);
        waitForResult();
        assertEquals("second", result.getText());

        // Once quit, no frame is requested any more: a later frame goes nowhere.
        result = null;
        handler.quitSynchronously();
        manager.previewCallback.onPreviewFrame(landscapeFrame("third", size.x, size.y), manager.camera);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(result);
    }
}
