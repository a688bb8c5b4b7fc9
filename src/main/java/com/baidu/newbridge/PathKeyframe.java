/*
 * Point keyframe that also carries a path from its start point to its end point. The constructor
 * copies the source keyframe's values, interpolator and frame range, keeps the source keyframe for
 * its startPoint and endPoint, and builds the path at once.
 */
package com.baidu.newbridge;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
    @Nullable
    public Path path;
    public Keyframe<PointF> pointKeyframe;

    public PathKeyframe(Composition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        this.pointKeyframe = keyframe;
        // buildPath reads pointKeyframe, so that field has to be set before this call.
        buildPath();
    }

    // Builds the path only when there is an end point that differs from the start point.
    public void buildPath() {
        boolean samePoint;
        PointF start;
        PointF end = this.endValue;
        // Compares by coordinates, and a null start or end counts as not the same point.
        if (end != null && (start = this.startValue) != null && start.equals(end.x, end.y)) {
            samePoint = true;
        } else {
            samePoint = false;
        }
        // With no end point, or with equal start and end, path stays null, so callers of getPath
        // must handle null.
        if (this.endValue != null && !samePoint) {
            PointF from = this.startValue;
            PointF to = this.endValue;
            Keyframe<PointF> keyframe = this.pointKeyframe;
            this.path = PathUtils.createPath(from, to, keyframe.startPoint, keyframe.endPoint);
        }
    }

    @Nullable
    public Path getPath() {
        return this.path;
    }
}
