/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.components.canvas.utils;

import com.baidu.swan.apps.canvas.model.CanvasBasicModel;
import com.baidu.swan.apps.canvas.view.CanvasView;
import com.baidu.swan.apps.component.components.canvas.SwanAppCanvasComponent;
import com.baidu.swan.apps.component.container.SwanAppComponentFinder;

/**
 * Canvas component helpers.
 */
public class SwanAppCanvasComponentUtils {
    /**
     * The view of the canvas the model names, when that canvas is on a page.
     */
    public static CanvasView getCanvasViewByCanvasId(CanvasBasicModel model) {
        Object component = SwanAppComponentFinder.findComponent(model);
        return component instanceof SwanAppCanvasComponent ? ((SwanAppCanvasComponent) component).canvasView : null;
    }
}
