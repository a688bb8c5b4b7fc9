/*
 * ImageView that draws its bitmap only inside the union of regions listed in cusClipRect, and can
 * fade some regions by rewriting the bitmap's own pixels. A caller reads a region's pixels with
 * getBitmapArray, keeps them on the region data, then passes regions in through setCusClipRect or
 * setShowAllBlur. onDraw then builds the clip path and writes each region's alpha. Faded regions
 * are kept in alphaCusClipRect so the next draw restores them first, and a new bitmap drops them.
 */
package com.baidu.newbridge.main.home.view.head.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class BlurShowView extends ImageView {

    public List<BlurPositionData> cusClipRect = new ArrayList<>();
    public List<BlurPositionData> alphaCusClipRect = new ArrayList<>();
    public Path mPath = new Path();
    public boolean isShowAllBlur;
    /**
     * Region math divides view coordinates by this factor to reach bitmap pixels, so it assumes
     * the bitmap is the view scaled down by it.
     */
    public int ratio = 4;
    /**
     * Margin in view pixels added to each side of a region before scaling.
     */
    public int alphaSpace = 4;
    public Bitmap bitmap = null;
    public boolean isShowAnim = false;

    public BlurShowView(Context context) {
        super(context);
    }

    public BlurShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void reset() {
        cusClipRect.clear();
    }

    public void setCusClipRect(List<BlurPositionData> listData) {
        if (isShowAllBlur) {
            return;
        }
        // A list of the same size with the same rect and alpha at every index is ignored, so
        // pushing unchanged positions causes no redraw.
        if (!ListUtil.isEmpty(cusClipRect) && !ListUtil.isEmpty(listData) && cusClipRect.size() == listData.size()) {
            boolean isEqual = true;
            for (int i = 0; i < listData.size(); i++) {
                BlurPositionData newData = listData.get(i);
                if (!newData.rectF.equals(cusClipRect.get(i).rectF) || newData.alpha != cusClipRect.get(i).alpha) {
                    isEqual = false;
                    break;
                }
            }
            if (isEqual) {
                return;
            }
        }
        cusClipRect.clear();
        if (!ListUtil.isEmpty(listData)) {
            cusClipRect.addAll(listData);
        }
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (alphaCusClipRect != null) {
            alphaCusClipRect.clear();
        }
        super.setImageBitmap(bitmap);
        if (isShowAnim) {
            isShowAnim = false;
        }
    }

    public void setShowAllBlur(boolean isShowAllBlur, boolean isShowAnim) {
        this.isShowAllBlur = isShowAllBlur;
        this.isShowAnim = isShowAnim;
        if (isShowAllBlur) {
            BlurPositionData positionData = new BlurPositionData();
            Rect rectF = new Rect();
            // Measured size is zero before the first layout, which would give an empty clip.
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            positionData.rectF = rectF;
            List<BlurPositionData> list = new ArrayList<>();
            list.add(positionData);
            cusClipRect.clear();
            cusClipRect.addAll(list);
            invalidate();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        // With no bitmap nothing is drawn, not even the ImageView content.
        if (bitmap == null) {
            return;
        }
        if (alphaCusClipRect != null) {
            // Alpha is written into the bitmap itself, so regions faded on the last draw are set
            // back to full opacity before fading again.
            for (BlurPositionData data : alphaCusClipRect) {
                changeBitmapAlpha(data, 1f);
            }
            alphaCusClipRect.clear();
        }
        mPath.reset();
        if (!cusClipRect.isEmpty()) {
            for (BlurPositionData data : cusClipRect) {
                Rect rectF = data.rectF;
                if (data.alpha != 1f) {
                    if (alphaCusClipRect != null) {
                        alphaCusClipRect.add(data);
                        changeBitmapAlpha(data, data.alpha);
                    }
                }
                if (data.path == null) {
                    mPath.addRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, data.corner, data.corner, Path.Direction.CW);
                } else {
                    // A region with its own path uses that shape instead of the rounded rect,
                    // joined to the earlier shapes by union.
                    mPath.op(mPath, data.path, Path.Op.UNION);
                }
            }
        }
        // An empty path clips everything, so with no regions the view shows nothing.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }

    /**
     * 变更某区域透明度
     */
    public void changeBitmapAlpha(BlurPositionData data, float alpha) {
        int[] cArray = data.oColorData;
        if (cArray == null || bitmap == null) {
            return;
        }
        // The stored array is rewritten in place, so the saved pixels keep the last alpha applied.
        for (int i = 0; i < cArray.length; ++i) {
            cArray[i] = changeAlpha(cArray[i], alpha);
        }
        Rect rectF = data.rectF;
        int left = rectF.left;
        int right = rectF.right;
        int top = rectF.top;
        int bottom = rectF.bottom;

        int leftU = left - alphaSpace;
        int topU = top - alphaSpace;

        // Same geometry as getBitmapArray, so the array fits the area it was read from.
        int width = (right + alphaSpace - leftU) / ratio;
        int height = (bottom + alphaSpace - topU) / ratio;
        int x = leftU / ratio;
        int y = topU / ratio;

        // Writes that would run past the bitmap edge are skipped.
        if (x + width > bitmap.getWidth() ||
                y + height > bitmap.getHeight()) {
            return;
        }
        bitmap.setPixels(cArray, 0, width, x, y, width, height);
    }

    public static int changeAlpha(int color, float alpha) {
        // Keeps the RGB bits and replaces the top byte: alpha 0.5 gives 127, so 0xFF336699 becomes
        // 0x7F336699.
        return color & 0x00ffffff | ((int) (255.0f * alpha)) << 24;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    // Reads the pixels of the area, widened by alphaSpace and scaled down by ratio, from the bitmap
    public int[] getBitmapArray(int left, int right, int top, int bottom) {
        if (bitmap == null) {
            return null;
        }
        int leftp = left - alphaSpace;
        int topp = top - alphaSpace;
        // Example: left 40, right 120, top 20, bottom 60 with margin 4 and ratio 4 give leftp 36
        // and topp 16. That makes width (124-36)/4=22, height (64-16)/4=12, and origin x 9, y 4.
        int newWidth = (right + alphaSpace - leftp) / ratio;
        int newHeight = (bottom + alphaSpace - topp) / ratio;
        // Areas whose widened origin is not positive, near the top or left edge, also return null.
        if (newWidth <= 0 ||
                newHeight <= 0 ||
                leftp <= 0 ||
                topp <= 0) {
            return null;
        }
        int x = leftp / ratio;
        int y = topp / ratio;
        if (x + newWidth > bitmap.getWidth() || y + newHeight > bitmap.getHeight()) {
            return null;
        }
        int[] cArray = new int[newWidth * newHeight];
        bitmap.getPixels(cArray, 0, newWidth, x, y, newWidth, newHeight);
        return cArray;
    }
}
