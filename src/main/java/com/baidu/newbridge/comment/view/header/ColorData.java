/*
 * Holds a color pair; the constructor takes the image color first, then the background color.
 */
package com.baidu.newbridge.comment.view.header;

public class ColorData {
    public String bgColor;
    public String imageColor;

    public ColorData(String imageColor, String bgColor) {
        this.imageColor = imageColor;
        this.bgColor = bgColor;
    }
}
