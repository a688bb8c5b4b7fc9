/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.toppingdata;

public class SwanToppingItemData {
    public void setAppKey(String text) {
    }

    public void setToppingTime(long value) {
    }

    public void setAppName(String text) {
    }

    public void setIconUrl(String text) {
    }

    public void setPayProtected(int value) {
    }

    public void setAppFrameType(int value) {
    }

    public String getAppKey() {
        return null;
    }

    public int getAppFrameType() {
        return 0;
    }

    public void setLiveStartTime(long value) {
    }

    public void setLiveScheme(String text) {
    }

    public void setSortIndex(int value) {
    }
}
