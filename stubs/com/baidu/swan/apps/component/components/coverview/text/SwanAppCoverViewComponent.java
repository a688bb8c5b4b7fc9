/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.components.coverview.text;

import android.content.Context;
import com.baidu.swan.apps.component.container.view.SwanAppComponentContainerView;
import com.baidu.swan.apps.component.diff.DiffResult;

public class SwanAppCoverViewComponent {
    public SwanAppCoverViewComponent(Context context, SwanAppCoverViewComponentModel swanAppCoverViewComponentModel) {
    }

    public void handleContainerViewGesture(SwanAppComponentContainerView view, SwanAppCoverViewComponentModel model) {
    }

    public DiffResult diff(SwanAppCoverViewComponentModel oldModel, SwanAppCoverViewComponentModel newModel) {
        return null;
    }
}
