/*
 * Holds one animation segment: start and end values, a frame range and an optional interpolator.
 * It converts that range into progress fractions of its composition. Progress and the float or int
 * forms of the values are computed on first read and cached in fields, with sentinel values
 * marking what is not yet computed. Without a composition, the segment spans the whole 0 to 1
 * range. A null interpolator makes it a hold keyframe.
 */
package com.baidu.newbridge;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class Keyframe<T> {
    @Nullable
    public Composition composition;

    // -3.9876458E06F and 784923401 mark cached values that have not been read yet
    @Nullable
    public T startValue;
    /**
     * If a real value equals a sentinel, it is simply unboxed again on each read, which gives the
     * same result.
     */
    public float startValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    @Nullable
    public T endValue;
    public float endValueFloat = -3.9876458E06F;
    public int endValueInt = 784923401;
    public float startFrame;
    @Nullable
    public Float endFrame;
    @Nullable
    public Interpolator interpolator;

    /**
     * Progress into the animation that this keyframe starts at
     */
    public float startProgress = Float.MIN_VALUE;
    /**
     * Progress into the animation that this keyframe ends at
     */
    public float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(@Nullable Composition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Creates a keyframe that holds the given value without animating.
     */
    public Keyframe(T value) {
        // The frame range runs from Float.MIN_VALUE to Float.MAX_VALUE. With no composition, the
        // progress getters report 0 and 1, so this value covers the whole animation.
        composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Whether this keyframe is actually an animatable value or just a static set of values
     * to hold until a certain point.
     */
    public boolean isHold() {
        return interpolator == null;
    }

    /**
     * Non-inclusive
     */
    public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        // Example: for a keyframe from 0.25 to 0.5, progress 0.5 returns false and falls to the
        // next keyframe, so adjacent keyframes never both claim a point.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        // Float.MIN_VALUE means not yet computed. A null endFrame runs to the end. Example:
        // composition start 0, 100 frames, startFrame 10, endFrame 40 gives start 0.1 plus
        // duration 0.3, so end 0.4.
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3.9876458E06F) {
            // The unboxing cast throws ClassCastException if endValue is not a Float, and
            // NullPointerException if it is null.
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }


    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Measured from the composition's start frame. Example: composition start 10, 80
            // frames, startFrame 30 gives (30 - 10) / 80 = 0.25.
            startProgress = (startFrame - composition.getStartFrame())
                    / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3.9876458E06F) {
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public int getStartValueInt() {
        // Same lazy unboxing as the float getters. A non-Integer or null startValue throws on the
        // first read.
        if (startValueInt == 784923401) {
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue +
                ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
