/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.inlinewidget.video.pictureinpicture;

public class SwanAppPictureInPictureManager {
    public static final SwanAppPictureInPictureManager INSTANCE = new SwanAppPictureInPictureManager();

    public static boolean isShowing() {
        return false;
    }

    public static void closePictureInPicture() {
    }
}
