package com.baidu.newbridge.location.request;

/**
 * 定位得到的默认位置与地址，回到“我的位置”时用它重设查询
 */
public class DefaultMapRangeParam extends MapRangeParam {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
