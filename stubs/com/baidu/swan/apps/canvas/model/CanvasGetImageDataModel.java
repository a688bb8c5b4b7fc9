/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.canvas.model;

import com.baidu.swan.apps.canvas.view.CanvasView;

import org.json.JSONObject;

/**
 * The parameters of a call that reads a canvas' pixels.
 */
public class CanvasGetImageDataModel extends CanvasBasicModel {
    public CanvasGetImageDataModel(String params) {
        super(params);
    }

    /**
     * The pixels of the canvas; nothing is drawn here, so none.
     */
    public JSONObject getData(CanvasView canvasView) {
        return null;
    }
}
