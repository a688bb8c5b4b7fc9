/*
 * Names the three business card edit actions, each carrying the string code returned by getType.
 */
package com.baidu.newbridge.businesscard.request.param;

public enum EditBusinessCardType {
    ADD("add"),
    UPDATE("update"),
    SAVEAS("saveAs");

    public String type;

    EditBusinessCardType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
