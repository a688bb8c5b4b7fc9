/*
 * Stand-in for the mini-program (swan) engine's menu library: the menu's easing curve.
 */
package com.baidu.swan.menu;

import android.view.animation.Interpolator;

/**
 * A cubic Bezier easing curve from (0,0) to (1,1) with the two control points given.
 */
public class MenuCubicBezierInterpolator implements Interpolator {
    private final float mX1;
    private final float mY1;
    private final float mX2;
    private final float mY2;

    public MenuCubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        mX1 = x1;
        mY1 = y1;
        mX2 = x2;
        mY2 = y2;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        // find t with x(t) = input by bisection; x(t) rises monotonically for control x in [0, 1]
        float lo = 0f;
        float hi = 1f;
        float t = input;
        for (int i = 0; i < 30; i++) {
            t = (lo + hi) / 2;
            if (bezier(t, mX1, mX2) < input) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return bezier(t, mY1, mY2);
    }
}
