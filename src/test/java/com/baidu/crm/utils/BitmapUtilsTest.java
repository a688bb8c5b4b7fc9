package com.baidu.crm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void drawMultiVStacksBitmapsTopToBottomAsWideAsTheWidest() {
        Bitmap end = BitmapUtils.drawMultiV(null, List.of(solid(10, 4, Color.RED), solid(20, 6, Color.BLUE)));

        assertEquals(20, end.getWidth());
        assertEquals(10, end.getHeight());
        assertEquals(Color.RED, end.getPixel(0, 3));
        assertEquals(Color.BLUE, end.getPixel(15, 4));
        assertNull(BitmapUtils.drawMultiV(null, List.of()));
    }

    @Test
    public void fromBase64ReadsPlainAndDataUriImages() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        solid(3, 2, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);

        assertEquals(3, BitmapUtils.fromBase64(base64).getWidth());
        assertEquals(Color.GREEN, BitmapUtils.fromBase64("data:image/png;base64," + base64).getPixel(1, 1));
        assertNull(BitmapUtils.fromBase64("not an image"));
    }
}
