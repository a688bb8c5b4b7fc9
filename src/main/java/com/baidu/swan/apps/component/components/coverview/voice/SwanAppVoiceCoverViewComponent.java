/*
 * A cover view component that, when its model is the voice model, routes touches on its container
 * to a SwanAppVoiceTouchListener built from that model and the stored callback handler, and
 * otherwise keeps the parent's gesture handling. Its diff starts from the parent's result and
 * additionally marks a change when the long-press panel flag or the button animation string
 * differs.
 */
package com.baidu.swan.apps.component.components.coverview.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.swan.apps.component.components.coverview.text.SwanAppCoverViewComponent;
import com.baidu.swan.apps.component.components.coverview.text.SwanAppCoverViewComponentModel;
import com.baidu.swan.apps.component.container.view.SwanAppComponentContainerView;
import com.baidu.swan.apps.component.diff.DiffResult;

public final class SwanAppVoiceCoverViewComponent extends SwanAppCoverViewComponent {
    /**
     * Set once by the constructor and handed to each touch listener created in
     * handleContainerViewGesture.
     */
    public CallbackHandler callbackHandler;

    public SwanAppVoiceCoverViewComponent(Context context, SwanAppCoverViewComponentModel model, CallbackHandler callbackHandler) {
        super(context, model);
        this.callbackHandler = callbackHandler;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void handleContainerViewGesture(SwanAppComponentContainerView view, SwanAppCoverViewComponentModel model) {
        // A plain cover view model keeps the parent's gesture handling; only the voice model
        // installs the touch listener, which replaces any touch listener already set on the view.
        if (model instanceof SwanAppVoiceCoverViewComponentModel) {
            view.setOnTouchListener(new SwanAppVoiceTouchListener((SwanAppVoiceCoverViewComponentModel) model, callbackHandler));
        } else {
            super.handleContainerViewGesture(view, model);
        }
    }

    @Override
    public DiffResult diff(SwanAppCoverViewComponentModel oldModel, SwanAppCoverViewComponentModel newModel) {
        DiffResult diffResult = super.diff(oldModel, newModel);
        // The voice fields are compared only when both models are voice models; otherwise the
        // parent's result is returned unchanged.
        if (oldModel instanceof SwanAppVoiceCoverViewComponentModel && newModel instanceof SwanAppVoiceCoverViewComponentModel) {
            if (((SwanAppVoiceCoverViewComponentModel) newModel).getShowVoicePanelOnLongPress()
                    != ((SwanAppVoiceCoverViewComponentModel) oldModel).getShowVoicePanelOnLongPress()) {
                diffResult.markDiff(2);
            }

            // TextUtils.equals treats two nulls as equal, so a null animation on both sides adds
            // no mark.
            if (!TextUtils.equals(((SwanAppVoiceCoverViewComponentModel) newModel).getButtonAnimation(),
                    ((SwanAppVoiceCoverViewComponentModel) oldModel).getButtonAnimation())) {
                diffResult.markDiff(2);
            }
        }
        return diffResult;
    }
}
