/*
 * Receives the visible text of a tapped link after its navigation starts.
 */
package com.baidu.newbridge.utils.html;

public interface OnAClickListener {
    void onClick(String text);
}
