/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur and returns that same bitmap object.
 */
package com.baidu.crm.customui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptUtils {

    public static Bitmap rsBlur(Context context, Bitmap source, int radius) {
        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, source);
        // The output allocation has the input's type, so the blurred pixels can be copied straight
        // back into the source.
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(input);
        // RenderScript accepts radii above 0 and up to 25; other values throw.
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(source);
        // Destroyed on every call, so each blur creates a fresh RenderScript context.
        renderScript.destroy();
        return source;
    }

}
