package com.baidu.crm.scan.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers of the scan screens: sizes, the picked image's path, and the taken picture turned,
 * cropped and saved as a JPEG in the cache folder.
 */
public class ScanUtils {

    public static final String TAG = "BAScan";

    private ScanUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * The file path of the image a picker returned: a file uri's path, or the media store's path
     * for a content uri; null when there is none.
     */
    public static String getPicPath(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            log("getPicPath: " + e.getMessage());
        }
        return null;
    }

    /**
     * Decodes a taken JPEG picture and turns a landscape picture upright (a quarter clockwise),
     * as the screen shows it. Null when the bytes are not an image.
     */
    public static Bitmap byteToBitmap(Context context, byte[] data) {
        if (data == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || bitmap.getWidth() <= bitmap.getHeight()) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Crops the picture to a screen area and saves it. The picture is first scaled to cover the
     * screen (as the preview does); the area is width by height at left, its bottom edge
     * bottomMargin above the screen's bottom. Returns the saved path, or null.
     */
    public static String cropCameraBitmap(Context context, Bitmap bitmap, int bottomMargin, int left,
                                          int height, int width) {
        if (bitmap == null) {
            return null;
        }
        int displayWidth = getDisplayWidth(context);
        int displayHeight = getDisplayHeight(context);
        float scale = Math.max((float) displayWidth / bitmap.getWidth(),
                (float) displayHeight / bitmap.getHeight());
        int top = displayHeight - bottomMargin - height;
        // Back to picture pixels, kept inside the picture.
        int x = clamp((int) (left / scale), 0, bitmap.getWidth() - 1);
        int y = clamp((int) (top / scale), 0, bitmap.getHeight() - 1);
        int w = clamp((int) (width / scale), 1, bitmap.getWidth() - x);
        int h = clamp((int) (height / scale), 1, bitmap.getHeight() - y);
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
        return saveBitmap(context, cropped, cropped != bitmap);
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder "scan"; recycles it afterwards when asked.
     * Returns the file's path, or null when writing failed.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "scan");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "scan_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            log("saveBitmap: " + e.getMessage());
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
        return file.getAbsolutePath();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
