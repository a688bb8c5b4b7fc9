/*
 * One history entry: a yyyy-MM-dd day string and how many times the screen was shown that day.
 */
package com.baidu.crm.splash.model;

import com.google.gson.annotations.SerializedName;

public class ShowTimes {
    @SerializedName("count")
    public int count;
    @SerializedName("date")
    public String date;

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
