/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur.
 */
package com.baidu.newbridge.view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptUtils {

    /**
     * 模糊图片
     * @param context
     * @param bitmap
     * @param radius
     * @return
     */
    public static Bitmap rsBlur(Context context, Bitmap bitmap, int radius) {
        // A new RenderScript context is created for each call and destroyed after the result is
        // copied back.
        RenderScript rs = RenderScript.create(context);
        // 将bitmap转化成内存
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, bitmap);
        // 申请内存
        Allocation blur = Allocation.createTyped(rs, overlayAlloc.getType());
        // 创建脚本
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blurScript.setInput(overlayAlloc);
        // 模糊半径，可调
        blurScript.setRadius(radius);
        blurScript.forEach(blur);
        // 将模糊结果拷贝回bitmap
        blur.copyTo(bitmap);
        // 释放内存
        rs.destroy();
        // The same bitmap is returned with its pixels overwritten by the blurred result.
        return bitmap;
    }

}
