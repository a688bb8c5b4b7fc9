/*
 * Gson-mapped container for splash-screen models plus a version number read from the same
 * document.
 */
package com.baidu.crm.splash.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OpenScreenList {

    @SerializedName("screenOpenModels")
    public List<ScreenOpenModel> screenOpenModels;
    @SerializedName("b2bScreenShowVersionNo")
    public long b2bScreenShowVersionNo;

    /**
     * Creates the list on first use, so adding works even when the JSON had no screenOpenModels
     * field.
     */
    public void addOpenModel(ScreenOpenModel openModel) {
        if (screenOpenModels == null) {
            screenOpenModels = new ArrayList<>();
        }
        screenOpenModels.add(openModel);
    }

    public long getB2bScreenShowVersionNo() {
        return b2bScreenShowVersionNo;
    }

    public List<ScreenOpenModel> getScreenOpenModels() {
        return screenOpenModels;
    }

    public void setB2bScreenShowVersionNo(long b2bScreenShowVersionNo) {
        this.b2bScreenShowVersionNo = b2bScreenShowVersionNo;
    }

    public void setScreenOpenModels(List<ScreenOpenModel> screenOpenModels) {
        this.screenOpenModels = screenOpenModels;
    }
}
