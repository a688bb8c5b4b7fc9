/*
 * Draws a bold text over an underline background and is used as the image in a text span. The
 * constructor measures the text and fills rect, which stores the background height in top.
 * getWidth and getHeight pass that size to the span. Before drawing, setLeft, setCenter or
 * setRight chooses which background piece is painted behind the text.
 */
package com.baidu.newbridge.utils.html;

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

/**
 * 强调下划线
 */
public class StrongUnderlineDrawable extends Drawable {
    public TextPaint mPaint;
    public Rect rect;
    public String text;
    public Context mContext;

    public boolean isLeft;
    public boolean isRight;
    public boolean isCenter;

    /**
     * textSize is in dp. Assuming a density of 2, 14 dp gives a 28 px font, rect (0, 14, width,
     * 0), a 14 px high background and bounds 28 px high. With empty text, rect stays null and both
     * sizes are 0.
     */
    public StrongUnderlineDrawable(Context context, String text, int textSize, String textColor) {
        this.text = text;
        mPaint = new TextPaint();
        int fontSize = ScreenUtil.dip2px(context, textSize);
        mPaint.setTextSize(fontSize);
        mPaint.setColor(Color.parseColor(textColor));
        mPaint.setAntiAlias(true);
        mPaint.setFakeBoldText(true);//是否加粗
        mPaint.setDither(true);
        mContext = context;
        if (!TextUtils.isEmpty(text)) {
            int width = (int) mPaint.measureText(text);
            rect = new Rect(0, (int) (fontSize * 0.5f), width, 0);
            setBounds(new Rect(0, (int) (fontSize * 1f), width, 0));
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        //在画布上绘制文字
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Drawable drawable;
        // Left wins over center, and center over right, when several flags are set; with no flag
        // the full underline is used.
        if (isLeft) {
            drawable = mContext.getDrawable(R.drawable.bg_ai_bot_storng_underline_left);
        } else if (isCenter) {
            drawable = mContext.getDrawable(R.drawable.bg_ai_bot_storng_underline_center);
        } else if (isRight) {
            drawable = mContext.getDrawable(R.drawable.bg_ai_bot_storng_underline_right);
        } else {
            drawable = mContext.getDrawable(R.drawable.bg_ai_bot_storng_underline);
        }
        drawable.setBounds(rect);
        // The background bitmap is rebuilt on every draw. Its top sits 0.3 of the font size down,
        // and the text baseline sits at 0.6.
        Bitmap bitmap = drawableToBitmap(drawable, rect);
        canvas.drawBitmap(bitmap, 0, mPaint.getTextSize() * 0.3f, mPaint);
        canvas.drawText(text, 0, mPaint.getTextSize() * 0.6f, mPaint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    private Bitmap drawableToBitmap(Drawable drawable, Rect bound) {
        int width = bound.right - bound.left;
        // top minus bottom, because rect stores the height in top and 0 in bottom.
        int height = bound.top - bound.bottom;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public int getWidth() {
        if (rect != null) {
            return rect.right;
        }
        return 0;
    }

    public int getHeight() {
        if (rect != null) {
            // Half the font size in pixels, not the full text height.
            return rect.top;
        }
        return 0;
    }

    public void setCenter(boolean center) {
        isCenter = center;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setRight(boolean right) {
        isRight = right;
    }
}
