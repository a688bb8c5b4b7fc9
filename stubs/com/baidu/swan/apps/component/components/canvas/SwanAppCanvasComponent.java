/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.components.canvas;

import android.content.Context;

import com.baidu.swan.apps.canvas.model.CanvasBasicModel;
import com.baidu.swan.apps.canvas.model.CanvasDrawModel;
import com.baidu.swan.apps.canvas.view.CanvasView;
import com.baidu.swan.apps.component.base.SwanAppComponentResult;

/**
 * A canvas component on a page. No page shows here, so it is never placed; its calls answer as
 * the engine answers a component that is not inserted.
 */
public class SwanAppCanvasComponent {
    public final CanvasView canvasView;
    private CanvasBasicModel mModel;

    public SwanAppCanvasComponent(Context context, CanvasBasicModel model) {
        canvasView = new CanvasView(context);
        mModel = model;
    }

    /**
     * Draws the model's actions and tells the listener; nothing is drawn here, so it reports 0.
     */
    public boolean drawCanvas(CanvasDrawModel model, CanvasView.OnDrawCompleteListener listener) {
        canvasView.postInvalidate();
        if (listener != null) {
            listener.onDrawComplete(0);
        }
        return true;
    }

    public SwanAppComponentResult insert() {
        return new SwanAppComponentResult(1001, "no page to insert into");
    }

    public SwanAppComponentResult remove() {
        return new SwanAppComponentResult(1001, "component not inserted");
    }

    public SwanAppComponentResult update(CanvasBasicModel model) {
        mModel = model;
        return new SwanAppComponentResult(1001, "component not inserted");
    }
}
