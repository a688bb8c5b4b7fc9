/*
 * Model for a text area component, built on the edit text model with component type textArea and
 * the componentId key. parseFromJson reads a full property set, resetting absent keys to defaults,
 * while updateModel applies a partial update that falls back to each field's current value. Both
 * write the auto height and fixed flags into the shared position and both finish by deriving pixel
 * minimum and maximum heights from styleData.
 */
package com.baidu.swan.apps.component.components.textarea;

import com.baidu.swan.apps.component.abscomponents.edittext.SwanAppEditTextComponentModel;
import com.baidu.swan.apps.model.view.base.SwanAppRectPosition;
import com.baidu.swan.apps.util.SwanAppUIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用表单组件 Model
 *
 */
public final class SwanAppTextAreaComponentModel extends SwanAppEditTextComponentModel {

    public static final String ADJUST_POSITION = "adjustPosition";
    public static final String AUTO_HEIGHT = "autoHeight";
    public static final String FONT_WEIGHT = "fontWeight";
    public static final String FONT_SIZE = "fontSize";
    public static final String MAX_HEIGHT = "maxHeight";
    public static final String MIN_HEIGHT = "minHeight";
    public static final String PLACE_HOLDER = "placeholder";
    public static final String PLACE_HOLDER_STYLE = "placeholderStyle";
    public static final String POSITION_FIXED = "fixed";
    public static final String SHOW_CONFIRM_BAR = "showConfirmBar";
    public static final String TEXT_VALUE = "value";
    public static final String TEXT_FOCUS = "focus";
    public static final String TEXT_DISABLE = "disabled";
    public static final String TEXT_COLOR = "color";
    public static final String VIEW_ID = "componentId";
    public static final String CONFIRM_HOLD = "confirmHold";
    public static final String TAG = "Component-Model-TextArea";
    public boolean autoHeight;
    public boolean fixed;
    public boolean showConfirmBar;
    public boolean adjustPosition;
    public boolean focus;
    public boolean disable;
    /**
     * Pixel values set by parseStyleInnerData; minHeight is clamped to 0 and maxHeight falls back
     * to Integer.MAX_VALUE when negative.
     */
    public int minHeight;
    public int maxHeight;
    public String hint = "";
    public int placeHolderFontSize;
    public String placeHolderFontWeight = "";
    public String placeHolderFontColor = "";
    /**
     * True only when confirmHold is the integer 1; any other or missing value gives false.
     */
    public boolean needConfirmHold;

    public SwanAppTextAreaComponentModel() {
        super("textArea", VIEW_ID);
    }

    private void parseAutoHeight(JSONObject json) {
        // Falls back to the current flag, so an update without autoHeight still reapplies the
        // existing choice to position.
        autoHeight = json.optBoolean(AUTO_HEIGHT, autoHeight);
        if (position != null) {
            if (autoHeight) {
                position.setHeight(-2);
                position.setHeightAuto(true);
            } else {
                // Turning auto height off restores a concrete height: mViewHeight when positive,
                // otherwise the height already in position; for example mViewHeight 0 with a
                // stored height of 300 keeps 300.
                int currentHeight = position.getHeight();
                int finalHeight = mViewHeight > 0 ? mViewHeight : currentHeight;
                position.setHeight(finalHeight);
                position.setHeightAuto(false);
            }
        }
    }

    private void parsePlaceHolderStyle(JSONObject json) {
        // An absent or non-object style leaves all three placeholder fields as they were; when
        // present, each missing subkey resets its field to 0 or an empty string.
        JSONObject styleObject = json.optJSONObject(PLACE_HOLDER_STYLE);
        if (styleObject == null) {
            return;
        }
        placeHolderFontSize = styleObject.optInt(FONT_SIZE);
        placeHolderFontWeight = styleObject.optString(FONT_WEIGHT);
        placeHolderFontColor = styleObject.optString(TEXT_COLOR);
    }

    private void parsePositionFixed(JSONObject json) {
        fixed = json.optBoolean(POSITION_FIXED, fixed);
        if (position != null) {
            position.setFixed(fixed);
        }
    }

    private void parseStyleInnerData() {
        if (styleData == null) {
            return;
        }

        // Style values are read as dp floats and converted to pixels; a missing minHeight gives 0.
        minHeight = SwanAppUIUtils.dp2px(getFloat(styleData, MIN_HEIGHT, 0.0f));
        if (minHeight < 0) {
            minHeight = 0;
        }

        // A missing maxHeight uses Integer.MAX_VALUE as the dp default before conversion, and a
        // negative result resets to Integer.MAX_VALUE so the height has no upper cap.
        maxHeight = SwanAppUIUtils.dp2px(getFloat(styleData, MAX_HEIGHT, Integer.MAX_VALUE));
        if (maxHeight < 0) {
            maxHeight = Integer.MAX_VALUE;
        }
    }

    @Override
    public void parseFromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        super.parseFromJson(json);

        // Missing keys reset fields here: value and placeholder become empty strings, and focus,
        // autoHeight, fixed and disabled become false.
        text = json.optString(TEXT_VALUE);
        hint = json.optString(PLACE_HOLDER);
        parsePlaceHolderStyle(json);
        focus = json.optBoolean(TEXT_FOCUS);
        autoHeight = json.optBoolean(AUTO_HEIGHT);
        // Unlike parseAutoHeight, a false autoHeight leaves the height in position untouched on
        // this path.
        if (autoHeight && position != null) {
            position.setHeight(-2);
            position.setHeightAuto(true);
        }
        fixed = json.optBoolean(POSITION_FIXED);
        if (position != null) {
            position.setFixed(fixed);
        }
        // The confirm bar and position adjustment default to on when their keys are absent.
        showConfirmBar = json.optBoolean(SHOW_CONFIRM_BAR, true);
        adjustPosition = json.optBoolean(ADJUST_POSITION, true);
        disable = json.optBoolean(TEXT_DISABLE);
        needConfirmHold = json.optInt(CONFIRM_HOLD) == 1;

        parseStyleInnerData();
    }

    /**
     * Records a focus change so a later updateModel without a focus key keeps the synced value.
     */
    public void syncFocusState(boolean focus) {
        this.focus = focus;
    }

    @Override
    public void updateModel(JSONObject propsData) {
        // propsData must not be null, since its methods are called directly after the parent
        // update.
        super.updateModel(propsData);

        // confirmHold is not re-read here, so needConfirmHold keeps the value set by
        // parseFromJson.
        disable = propsData.optBoolean(TEXT_DISABLE, disable);
        hint = propsData.optString(PLACE_HOLDER, hint);
        text = propsData.optString(TEXT_VALUE, text);
        focus = propsData.optBoolean(TEXT_FOCUS, focus);
        showConfirmBar = propsData.optBoolean(SHOW_CONFIRM_BAR, showConfirmBar);
        adjustPosition = propsData.optBoolean(ADJUST_POSITION, adjustPosition);

        parseAutoHeight(propsData);
        parsePositionFixed(propsData);
        parsePlaceHolderStyle(propsData);
        parseStyleInnerData();
    }
}
