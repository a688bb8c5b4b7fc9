/*
 * Model for the voice panel cover view: on top of the parent cover view fields it holds a
 * long-press panel flag, a button animation string and a callback string, all read by
 * parseFromJson. The constructor sets the component type to voicePanel.
 * SwanAppVoiceCoverViewComponent.diff compares the flag and the animation.
 */
package com.baidu.swan.apps.component.components.coverview.voice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.swan.apps.component.components.coverview.text.SwanAppCoverViewComponentModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwanAppVoiceCoverViewComponentModel extends SwanAppCoverViewComponentModel {

    public static final String KEY_BUTTON_ANIMATION = "buttonAnimation";
    public static final String KEY_SHOW_VOICE_PANEL_ON_LONG_PRESS = "showVoicePanelOnLongPress";
    public static final String KEY_CB = "cb";
    /**
     * Holds no state; the single instance is created in the static initializer.
     */
    public static final Companion Companion;

    public boolean showVoicePanelOnLongPress;
    public String buttonAnimation = "";
    /**
     * Read from the cb key; like buttonAnimation it starts as an empty string rather than null.
     */
    public String cb = "";

    public final String getButtonAnimation() {
        return buttonAnimation;
    }

    public final void setButtonAnimation(String buttonAnimation) {
        this.buttonAnimation = buttonAnimation;
    }

    public final String getCb() {
        return cb;
    }

    public final void setCb(String cb) {
        this.cb = cb;
    }

    public final boolean getShowVoicePanelOnLongPress() {
        return showVoicePanelOnLongPress;
    }

    public final void setShowVoicePanelOnLongPress(boolean showVoicePanelOnLongPress) {
        this.showVoicePanelOnLongPress = showVoicePanelOnLongPress;
    }

    @Override
    public void parseFromJson(JSONObject json) throws JSONException {
        // A null object leaves every field, including the parent's, untouched.
        if (json == null) {
            return;
        }
        super.parseFromJson(json);

        // Each key is applied only when present, so a partial object keeps earlier values; a value
        // that is neither a boolean nor a true or false string becomes false through optBoolean.
        if (json.has(KEY_SHOW_VOICE_PANEL_ON_LONG_PRESS)) {
            showVoicePanelOnLongPress = json.optBoolean(KEY_SHOW_VOICE_PANEL_ON_LONG_PRESS);

        }

        if (json.has(KEY_BUTTON_ANIMATION)) {
            String animation = json.optString(KEY_BUTTON_ANIMATION);
            buttonAnimation = animation;
        }

        if (json.has(KEY_CB)) {
            String callback = json.optString(KEY_CB);
            cb = callback;
        }
    }

    public SwanAppVoiceCoverViewComponentModel() {
        componentType = "voicePanel";
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
