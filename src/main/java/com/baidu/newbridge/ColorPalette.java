/*
 * Plain mutable holder of layout and color settings: visibility, height, paddings, spacing, one
 * color or a color array, a count, StyleAttrs items with an offset, and the current selection,
 * with getters for only four of them.
 */
package com.baidu.newbridge;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette {

    public boolean visible;
    public int height = 0;
    public int paddingTop;
    public int paddingLeft;
    public int paddingRight;

    public int spacing;
    @ColorInt
    public int color;
    @ColorInt
    public int[] colors = null;//颜色列表
    public int count = 0;

    public List<StyleAttrs> items = new ArrayList<>();
    public int offset = 0;
    public StyleAttrs selected = null;
    /**
     * Starts at -1 alongside a null selected item.
     */
    public int selectedIndex = -1;

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public int getHeight() {
        return height;
    }
}
