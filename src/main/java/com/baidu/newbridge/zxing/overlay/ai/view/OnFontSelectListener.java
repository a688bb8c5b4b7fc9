/*
 * Callback that receives the list of font positions currently selected.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import com.baidu.newbridge.zxing.overlay.ai.model.FontPosition;

import java.util.List;

public interface OnFontSelectListener {
    void onSelect(List<FontPosition> selectPosition);
}
