/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import org.json.JSONObject;

import android.app.Activity;

/**
 * The engine's ISwanAppImage:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppImage {

    /**
     * Opens the image preview; no engine runs here, so nothing opens.
     */
    default void previewImage(Activity activity, JSONObject params) {
    }

    /**
     * Saves the image to the album; no engine runs here, so nothing is saved.
     */
    default void saveImage(Activity activity, JSONObject params) {
    }

    /**
     * Sets the image as wallpaper; no engine runs here, so nothing is set.
     */
    default void setWallpaper(Activity activity, JSONObject params) {
    }

    default void previewImage(Activity activity, String[] strings, int value) {
    }
}
