package com.baidu.newbridge.zxing.overlay.ai.model;

/**
 * 屏幕上的一个矩形区域（像素）
 */
public class Point {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public static Point create(int left, int top, int right, int bottom) {
        Point point = new Point();
        point.left = left;
        point.top = top;
        point.right = right;
        point.bottom = bottom;
        return point;
    }
}
