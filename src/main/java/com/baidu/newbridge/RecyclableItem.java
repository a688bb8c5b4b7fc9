/*
 * Mutable holder for one bitmap tile's drawing state: visibility, scale, rotation, alpha, tile
 * coordinates, bounds and bitmap, each read through a getter. equals compares tile coordinates,
 * scale, alpha and the four bounds edges; visibility, rotation and bitmap are ignored.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class RecyclableItem{
    public boolean visible;

    public float scale;

    public int rotation;

    public float alpha;

    public int tileX;
    public int tileY;

    public RectF bounds;

    public Bitmap bitmap;

    public int getRotation() {
        return rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getTileY() {
        return tileY;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Floats are compared with ==, so a NaN field never matches, and bounds must be non-null on
     * both objects or a NullPointerException is thrown.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RecyclableItem)) {
            return false;
        } else {
            RecyclableItem item = (RecyclableItem) obj;
            return item.getTileY() == tileY && item.getTileX() == tileX && item.getScale() == scale && item.getAlpha() == alpha && item.getBounds().left == bounds.left && item.getBounds().right == bounds.right&&item.getBounds().top==bounds.top&&item.getBounds().bottom==bounds.bottom;
        }
    }

    public int getTileX() {
        return tileX;
    }

    public float getScale() {
        return scale;
    }

    public boolean isVisible() {
        return visible;
    }

}
