/*
 * Draws a text tag as one drawable: a background resource, the label in blue 12dp text and a 12dp
 * delete icon near the right edge. The constructor fixes the label and the size, and draw paints
 * each layer onto the canvas from its top-left corner. Sizes live in one Rect whose right holds
 * the width and whose top holds the height, with left and bottom at 0.
 */
package com.baidu.newbridge.company.aibot.view.input;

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

public class AIBotInputDrawable extends Drawable {

    public TextPaint mPaint;
    public Context mContext;
    public Rect rect;
    public String text;

    /**
     * A positive max only turns truncation on, and the cut is at 10 characters, so a 12-character
     * name shows as its first 10 characters plus "..." (13 in all).
     */
    public AIBotInputDrawable(Context context, String name, int max) {
        if (max > 0) {
            if (!TextUtils.isEmpty(name) && name.length() > 10) {
                String sub = name.substring(0, 10);
                this.text = sub + "...";
            } else {
                this.text = name;
            }
        } else {
            this.text = name;
        }
        mPaint = new TextPaint();
        mPaint.setTextSize(ScreenUtil.dip2px(context, 12f));
        mPaint.setColor(Color.parseColor("#FF1C5BFF"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mContext = context;
        // An empty or null label leaves rect null, so draw paints nothing and both sizes report 0.
        if (!TextUtils.isEmpty(text)) {
            float widthTmp = mPaint.measureText(text);
            // Width is the measured label plus 32dp, which holds the 8dp left padding and the
            // delete icon placed 20dp in from the right.
            int width = (int) (widthTmp + ScreenUtil.dip2px(32f));
            rect = new Rect(0, ScreenUtil.dip2px(21f), width, 0);
            this.setBounds(rect);
        }
    }

    /**
     * Renders a drawable into a new bitmap at the rect's size; the height is top minus bottom
     * because the rects here store the height in top.
     */
    private Bitmap drawableToBitmap(Drawable drawable, Rect rect) {
        int width = rect.right - rect.left;
        int height = rect.top - rect.bottom;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Drawable drawable = mContext.getDrawable(R.drawable.bg_ai_bot_input_item);
        drawable.setBounds(getBounds());
        Bitmap bitmap = drawableToBitmap(drawable, rect);
        int padding = ScreenUtil.dip2px(mContext, 8f);
        canvas.drawBitmap(bitmap, 0, 0, mPaint);
        Drawable deleteDrawable = mContext.getDrawable(R.drawable.icon_ai_bot_tag_delete);
        deleteDrawable.setBounds(0, ScreenUtil.dip2px(12f), ScreenUtil.dip2px(12f), 0);
        Bitmap deleteBitmap = drawableToBitmap(deleteDrawable, deleteDrawable.getBounds());
        // The icon's left edge is 20dp in from the right edge, and subtracting half of its 12dp
        // height centers it vertically.
        canvas.drawBitmap(deleteBitmap, rect.right - ScreenUtil.dip2px(20f), getHeight() / 2 - ScreenUtil.dip2px(6f), mPaint);
        // The baseline is the text size plus 3.5dp below the top, which keeps the 12dp label
        // inside the 21dp tag height.
        canvas.drawText(text, padding, mPaint.getTextSize() + ScreenUtil.dip2px(3.5f), mPaint);
    }

    @Override
    public int getMinimumHeight() {
        return getHeight();
    }

    @Override
    public int getMinimumWidth() {
        return getWidth();
    }

    public int getHeight() {
        return rect != null ? rect.top : 0;
    }

    public int getWidth() {
        return rect != null ? rect.right : 0;
    }


    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Alpha and color filter requests have no effect on this drawable.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }
}
