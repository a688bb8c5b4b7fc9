/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.canvas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of a call that writes pixels into a canvas.
 */
public class CanvasPutImageDataModel extends CanvasBasicModel {
    public CanvasPutImageDataModel(String params) {
        super(params);
    }

    /**
     * Decodes the pixels; 0 when they decode. No pixels are decoded here.
     */
    public int decodeBitmap() {
        return 0;
    }

    public List<Object> getDrawActionList() {
        return new ArrayList<>();
    }

    public boolean isReserve() {
        return false;
    }
}
