/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.canvas.model;

import com.baidu.swan.apps.canvas.view.CanvasView;

/**
 * The parameters of a call that saves a canvas to a temporary file.
 */
public class CanvasToTempFileModel extends CanvasBasicModel {
    private final String mFileType;

    public CanvasToTempFileModel(String params) {
        super(params);
        String type = "png";
        try {
            type = new org.json.JSONObject(params == null ? "{}" : params).optString("fileType", "png");
        } catch (org.json.JSONException e) {
            // keep png
        }
        mFileType = type;
    }

    public boolean isJpgFile() {
        return "jpg".equalsIgnoreCase(mFileType);
    }

    /**
     * Saves the canvas to the path; nothing is drawn here, so nothing is saved.
     */
    public boolean toTempFilePath(CanvasView canvasView, String path) {
        return false;
    }
}
