/*
 * Draws a text label over a background drawable, with an arrow icon at the right when isAll is
 * set. The constructor measures the text once and stores the size in rect, keeping the height in
 * top and the width in right; draw, getWidth and getHeight all read it. draw rasterizes the
 * background and the arrow to bitmaps through drawableToBitmap before painting them and then the
 * text.
 */
package com.baidu.newbridge.company.aibot.dialog;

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
 * 带背景的文字标签，isAll 时在右侧绘制箭头
 */
public class AIBotContactTypeDrawable extends Drawable {

    public Context mContext;

    public String text;

    public boolean isAll;

    public TextPaint mPaint;

    public Rect rect;

    public AIBotContactTypeDrawable(Context context, String text, boolean isAll) {
        this.text = text;
        this.isAll = isAll;
        mPaint = new TextPaint();
        mPaint.setTextSize(ScreenUtil.dip2px(context, 12));
        mPaint.setColor(Color.parseColor("#FF1E2024"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mContext = context;

        if (!TextUtils.isEmpty(text)) {
            // Width is the text width plus 16dp, which is 8dp of padding per side. For example,
            // 50px of text with 16dp as 32px gives 82px, and isAll adds 17dp for the arrow.
            int width = (int) (mPaint.measureText(text) + ScreenUtil.dip2px(16));
            if (isAll) {
                width += ScreenUtil.dip2px(17);
            }
            // top holds the 21dp height and bottom is 0. For empty text, rect stays null and draw
            // paints nothing.
            rect = new Rect(0, ScreenUtil.dip2px(21), width, 0);
            setBounds(rect);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable, Rect rect) {
        int width = rect.right - rect.left;
        // Uses top minus bottom because the rects passed here keep the height in top and 0 in
        // bottom.
        int height = rect.top - rect.bottom;
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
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
        int left = ScreenUtil.dip2px(mContext, 8);
        canvas.drawBitmap(bitmap, 0, 0, mPaint);
        if (isAll) {
            Drawable arrow = mContext.getDrawable(R.drawable.icon_ai_bot_tag_arrow);
            arrow.setBounds(0, ScreenUtil.dip2px(13), ScreenUtil.dip2px(13), 0);
            Bitmap arrowbBitmap = drawableToBitmap(arrow, arrow.getBounds());
            // The arrow starts 21dp before the right edge and is 13dp wide, which leaves 8dp to
            // match the left padding. Its top sits 6dp above the vertical centre.
            canvas.drawBitmap(arrowbBitmap, rect.right - ScreenUtil.dip2px(21), getHeight() / 2 - ScreenUtil.dip2px(6), mPaint);
        }
        // The baseline is the text size plus 3.5dp from the top.
        canvas.drawText(text, left, mPaint.getTextSize() + ScreenUtil.dip2px(3.5f), mPaint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
        //不用设置
    }

    public int getHeight() {
        return rect != null ? rect.top : 0;
    }

    public int getWidth() {
        return rect != null ? rect.right : 0;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        //不用设置
    }
}
