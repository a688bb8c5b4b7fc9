package com.baidu.crm.scan.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.scan.overlay.normal.BaseScanQrCodeView;
import com.baidu.crm.scan.utils.ScanUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseScanQrCodeViewTest {

    private Result decoded;
    private boolean handled;

    @After
    public void tearDown() {
        CameraManager.cameraManager = null;
    }

    private static Bitmap qrBitmap(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void pickedImageWithQrCodeIsDecodedIntoHandleDecode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraManager.init(activity.getApplication());
        BaseScanQrCodeView view = new BaseScanQrCodeView(activity) {
            @Override
            public int getBottomLayout() {
                return 0;
            }

            @Override
            public void handleDecode(Result result, Bitmap bitmap) {
                handled = true;
                decoded = result;
            }

            @Override
            public int getBtnImageSelect() {
                return 0;
            }

            @Override
            public String getBtnText() {
                return "scan";
            }
        };
        String path = ScanUtils.saveBitmap(activity, qrBitmap("picked-code"), true);

        view.onSelectImage(path);
        for (int i = 0; i < 250 && !handled; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(decoded);
        assertEquals("picked-code", decoded.getText());
        view.onPause();
    }

    @Test
    public void cropCameraBitmapSavesTheScreenAreaAboveTheBottomMargin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int displayWidth = ScanUtils.getDisplayWidth(activity);
        int displayHeight = ScanUtils.getDisplayHeight(activity);
        // A picture twice the screen size: the area maps to twice its size in the picture.
        Bitmap picture = Bitmap.createBitmap(displayWidth * 2, displayHeight * 2, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // Mark the area's top-left corner: 10px in, 100px + 40px above the bottom.
        int top = displayHeight - 40 - 100;
        new android.graphics.Canvas(picture).drawRect(20, top * 2, 60, top * 2 + 40, redPaint());

        String path = ScanUtils.cropCameraBitmap(activity, picture, 40, 10, 100, 200);

        assertTrue(new File(path).exists());
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(400, saved.getWidth());
        assertEquals(200, saved.getHeight());
        assertTrue(Color.red(saved.getPixel(10, 10)) > 200 && Color.green(saved.getPixel(10, 10)) < 80);
        assertTrue(Color.green(saved.getPixel(60, 60)) > 200);
    }

    private static android.graphics.Paint redPaint() {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.RED);
        return paint;
    }
}
