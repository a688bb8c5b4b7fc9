/*
 * Stand-in for the location SDK's LocationClientOption: holds the settings the app passes.
 */
package com.baidu.location;

public class LocationClientOption {
    private String coorType;
    private boolean needAddress;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
