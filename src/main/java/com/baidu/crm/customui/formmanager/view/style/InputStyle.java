/*
 * Holds style data for an input row that Gson fills from JSON. It adds a nested suffix object to
 * the inherited row style, and that object's "color" key becomes the suffix text color.
 */
package com.baidu.crm.customui.formmanager.view.style;

import com.google.gson.annotations.SerializedName;

public class InputStyle extends LayoutProviderStyle {

    @SerializedName("suffix")
    private SuffixStyle suffix;

    public class SuffixStyle {

        @SerializedName("color")
        private String textColor;

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    public SuffixStyle getSuffix() {
        return suffix;
    }

    public void setSuffix(SuffixStyle suffix) {
        this.suffix = suffix;
    }
}
