/*
 * Draws one tag inside the input field: the text in 12dp dark grey, with a clear icon near its
 * right edge. Size is fixed once in the constructor from the measured text plus 22dp, and getWidth
 * and getHeight report that rect to whoever places the drawable. With empty text nothing is sized
 * or drawn.
 */
package com.baidu.newbridge.company.dialog.connect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class ConnectInputDrawable extends Drawable {

    public Rect rect;
    public String text;
    public TextPaint mPaint;
    public Context mContext;

    public ConnectInputDrawable(Context context, String text) {
        this.text = text;
        mPaint = new TextPaint();
        mPaint.setTextSize(ScreenUtil.dip2px(context, 12.0f));
        mPaint.setColor(Color.parseColor("#FF1F1F1F"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mContext = context;
        // Empty text leaves rect null, so getWidth and getHeight return 0 and draw returns early.
        if (!TextUtils.isEmpty(text)) {
            int width = (int) (mPaint.measureText(text) + ScreenUtil.dip2px(22.0f));
            // Height is kept in rect.top with bottom at 0, so getHeight reads top and
            // drawableToBitmap uses top minus bottom. Example at density 2: text measuring 50px
            // gives width 50 + 44 = 94 and height 42.
            rect = new Rect(0, ScreenUtil.dip2px(21.0f), width, 0);
            setBounds(rect);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Drawable drawable = mContext.getDrawable(R.drawable.clear_contact_content);
        drawable.setBounds(0, ScreenUtil.dip2px(10.0f), ScreenUtil.dip2px(10.0f), 0);
        Bitmap bitmap = drawableToBitmap(drawable, drawable.getBounds());
        // The icon is 10dp square, placed 20dp left of the right edge and near the vertical
        // middle. In the example above it spans x 54 to 74, which leaves 20px after it.
        canvas.drawBitmap(bitmap, rect.right - ScreenUtil.dip2px(20.0f),
                getHeight() / 2 - ScreenUtil.dip2px(4.0f), mPaint);
        // Text starts at x 0, with its baseline 3.5dp below the text size.
        canvas.drawText(text, 0, mPaint.getTextSize() + ScreenUtil.dip2px(3.5f), mPaint);
    }

    private Bitmap drawableToBitmap(Drawable drawable, Rect rect) {
        int w = rect.right - rect.left;
        // Callers pass rects with top above zero and bottom at 0, so top minus bottom gives a
        // positive height.
        int h = rect.top - rect.bottom;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public int getHeight() {
        if (rect != null) {
            return rect.top;
        }
        return 0;
    }

    public int getWidth() {
        if (rect != null) {
            return rect.right;
        }
        return 0;
    }

    @Override
    public int getMinimumHeight() {
        return getHeight();
    }

    @Override
    public int getMinimumWidth() {
        return getWidth();
    }
}
