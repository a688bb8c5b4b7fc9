package com.baidu.newbridge.zxing.overlay.ai.model;

/**
 * 识图接口返回的文字位置（原图坐标）：左上角与宽高
 */
public class AiPoint {
    private int left;
    private int top;
    private int width;
    private int height;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 位置与宽高都相同即为同一处文字
     */
    public boolean isEquals(AiPoint other) {
        return other != null && left == other.left && top == other.top
                && width == other.width && height == other.height;
    }
}
