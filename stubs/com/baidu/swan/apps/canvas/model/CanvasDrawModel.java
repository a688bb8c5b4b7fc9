/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.canvas.model;

/**
 * The parameters of a canvas draw call.
 */
public class CanvasDrawModel extends CanvasBasicModel {
    public CanvasDrawModel(String params) {
        super(params);
    }
}
