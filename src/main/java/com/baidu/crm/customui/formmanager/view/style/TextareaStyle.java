/*
 * Adds a line setting to the shared row style, read by Gson from the JSON key "line".
 */
package com.baidu.crm.customui.formmanager.view.style;

import com.google.gson.annotations.SerializedName;

public class TextareaStyle extends LayoutProviderStyle {

    @SerializedName("line")
    private int lineMax;

    public int getLineMax() {
        return lineMax;
    }

    public void setLineMax(int lineMax) {
        this.lineMax = lineMax;
    }
}
