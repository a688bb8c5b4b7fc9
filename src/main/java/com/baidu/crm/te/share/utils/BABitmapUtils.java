/*
 * Encodes bitmaps into byte arrays kept under size caps for WeChat sharing. Each getWeChat* method
 * may first scale the image to a fixed square, then hands it to bitmap2Bytes with its own byte
 * cap. If anything throws, it instead encodes the default image resource from BAShareManager under
 * the same cap.
 */
package com.baidu.crm.te.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.crm.te.share.BAShareManager;

import java.io.ByteArrayOutputStream;

public class BABitmapUtils {
    /**
     * Byte caps: 30000 for link thumbnails, 512000 for full images and 128 * 1024 = 131072 for
     * mini-program images.
     */
    public static final int IMAGE_SIZE = 30000;
    public static final int IMAGE_ORIGIN_SIZE = 512000;
    public static final int IMAGE_SIZE_MINI_PROGRAM = 128 * 1024;
    // 微信二进制大小
    public static int WX_IMG_SIZE = 500;
    /**
     * Pixel side lengths passed to createScaledBitmap; they are not final, so changing them at
     * runtime affects every later call.
     */
    public static int WX_THUMB_SIZE = 120;

    /**
     * 压缩图片
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //首先进行一次大范围的压缩
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int q = 100;
        // q runs 100, 90, … 20, and the loop stops once q reaches 10, so at most nine JPEG passes
        // run and 20 is the lowest quality tried; the result can still exceed size.
        while (baos.toByteArray().length > size && q != 10) {
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, baos);
            q -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * 获取微信文件Bitmap
     */
    public static byte[] getWeChatImgBitmap(Context context, Bitmap bitmap) {
        try {
            return bitmap2Bytes(bitmap, IMAGE_ORIGIN_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), BAShareManager.getDefaultImg()), IMAGE_ORIGIN_SIZE);
    }


    /**
     * 获取微信小程序文件Bitmap
     */
    public static byte[] getWeChatMiniProgramBitmap(Context context, Bitmap bitmap) {
        try {
            // Both sides are forced to 500 px, so a non-square image is stretched, not cropped.
            bitmap = Bitmap.createScaledBitmap(bitmap, WX_IMG_SIZE, WX_IMG_SIZE, true);
            return bitmap2Bytes(bitmap, IMAGE_SIZE_MINI_PROGRAM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback is not guarded; an exception while decoding or encoding the default image
        // reaches the caller.
        return bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), BAShareManager.getDefaultImg()), IMAGE_SIZE_MINI_PROGRAM);
    }

    /**
     * 获取微信文件Bitmap
     */
    public static byte[] getWeChatUrlBitmap(Context context, Bitmap bitmap) {
        try {
            bitmap = Bitmap.createScaledBitmap(bitmap, WX_THUMB_SIZE, WX_THUMB_SIZE, true);
            return bitmap2Bytes(bitmap, IMAGE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), BAShareManager.getDefaultImg()), IMAGE_SIZE);
    }
}
