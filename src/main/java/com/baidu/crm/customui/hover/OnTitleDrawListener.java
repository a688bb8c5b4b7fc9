/*
 * Callback that receives one integer, the end y position.
 */
package com.baidu.crm.customui.hover;

public interface OnTitleDrawListener {

    void onDraw(int endY);
}
