/*
 * Plain data holder pairing a view with its name, corner radii, alpha flag and saved pixel area.
 */
package com.baidu.newbridge.main.home.view.head.image;

import android.graphics.Rect;
import android.view.View;

public class BlurViewData {
    public View view;
    public String name;
    public int corner;
    public boolean isAlphaChange;
    public int[] oColorData;
    public float[] corners;
    public Rect oColorRect;
}
