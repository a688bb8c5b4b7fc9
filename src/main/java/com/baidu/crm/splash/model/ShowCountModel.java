/*
 * Display-limit settings for one splash screen: the window length in days, the allowed show total
 * for that window, and a per-day history.
 */
package com.baidu.crm.splash.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShowCountModel {

    @SerializedName("b2bScreenShowDays")
    public int b2bScreenShowDays;
    @SerializedName("b2bScreenShowTimesInDays")
    public int b2bScreenShowTimesInDays;
    @SerializedName("dates")
    public ArrayList<ShowTimes> dates;

    /**
     * Gson uses this no-arg constructor, so a document without a dates field still gives an empty
     * list. That list is changed in place, as there is no setter.
     */
    public ShowCountModel() {
        dates = new ArrayList<>();
    }

    public int getB2bScreenShowDays() {
        return b2bScreenShowDays;
    }

    public int getB2bScreenShowTimesInDays() {
        return b2bScreenShowTimesInDays;
    }

    public ArrayList<ShowTimes> getDates() {
        return dates;
    }

    public void setB2bScreenShowDays(int b2bScreenShowDays) {
        this.b2bScreenShowDays = b2bScreenShowDays;
    }

    public void setB2bScreenShowTimesInDays(int b2bScreenShowTimesInDays) {
        this.b2bScreenShowTimesInDays = b2bScreenShowTimesInDays;
    }

}
