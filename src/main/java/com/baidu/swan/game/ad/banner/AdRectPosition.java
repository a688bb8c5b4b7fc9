/*
 * Holds an ad banner's rectangle (left, top, width, height) with flags for automatic width or
 * height, fixed placement and forced update. Copies come from the copy constructor or from clone.
 * equals compares only the geometry and the fixed flag. diff reports a change when two positions
 * are unequal or when the force flag is set. isValid accepts a negative size only when that
 * dimension is marked automatic.
 */
package com.baidu.swan.game.ad.banner;

import androidx.annotation.Nullable;

public class AdRectPosition implements Cloneable {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean mWidthAuto;
    public boolean mHeightAuto;
    public boolean mForceUpdatePosition;
    public boolean mFixed;

    public AdRectPosition() {
        mWidthAuto = false;
        mHeightAuto = false;
        mForceUpdatePosition = false;
    }

    public AdRectPosition(int left, int top, int width, int height) {
        mWidthAuto = false;
        mHeightAuto = false;
        mForceUpdatePosition = false;

        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * A null source leaves the default zeros and false flags. The force-update flag is never
     * copied, so a copy starts without it.
     */
    public AdRectPosition(@Nullable AdRectPosition position) {
        mWidthAuto = false;
        mHeightAuto = false;
        mForceUpdatePosition = false;

        if (position != null) {
            this.left = position.left;
            this.top = position.top;
            this.width = position.width;
            this.height = position.height;
            this.mWidthAuto = position.mWidthAuto;
            this.mHeightAuto = position.mHeightAuto;
            this.mFixed = position.mFixed;
        }
    }

    /**
     * Auto sizes with -1 dimensions; isValid still passes because each auto flag excuses its
     * negative size.
     */
    public static AdRectPosition createDefaultPosition() {
        AdRectPosition position = new AdRectPosition();
        position.setWidthAuto(true);
        position.setHeightAuto(true);
        position.setWidth(-1);
        position.setHeight(-1);

        return position;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean diff(@Nullable AdRectPosition position) {
        // True when the geometry or fixed flag differ, or when a forced update was requested even
        // for an identical position.
        return !equals(position) || mForceUpdatePosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The auto flags and the force flag are not compared; for example, two positions
        // 0,0,100,50 that differ only in mWidthAuto are equal.
        if (obj instanceof AdRectPosition) {
            AdRectPosition position = (AdRectPosition) obj;
            return left == position.left &&
                    top == position.top &&
                    height == position.height &&
                    width == position.width &&
                    mFixed == position.mFixed;
        }

        return false;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFixed() {
        return mFixed;
    }

    public boolean isValid() {
        // Example: width -1 with mWidthAuto false fails. The non-short-circuit & evaluates both
        // sides but gives the same result as &&.
        return (mWidthAuto || width >= 0)
                & (mHeightAuto || height >= 0);
    }

    public void setFixed(boolean fixed) {
        mFixed = fixed;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHeightAuto(boolean auto) {
        mHeightAuto = auto;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    /**
     * While set, this makes diff report a change even for an equal position, until it is cleared.
     */
    public void setUpdatePositionForce(boolean updatePositionForce) {
        mForceUpdatePosition = updatePositionForce;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWidthAuto(boolean auto) {
        mWidthAuto = auto;
    }

    @Override
    public String toString() {
        return "Position{" +
                "l=" + left +
                ", t=" + top +
                ", w=" + width +
                ", h=" + height +
                ", WAuto=" + mWidthAuto +
                ", HAuto=" + mHeightAuto +
                ", fixed=" + mFixed +
                "}";
    }
}
