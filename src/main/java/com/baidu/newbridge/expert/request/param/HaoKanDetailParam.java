/*
 * Holds the values for a detail request as plain fields on a GetParams subclass: a data id, two
 * classification strings and a type, each with a getter and setter.
 */
package com.baidu.newbridge.expert.request.param;

import com.baidu.newbridge.utils.net.GetParams;

public class HaoKanDetailParam extends GetParams {

    /**
     * Stays null until setDataId is called.
     */
    private String dataId;
    /**
     * Starts as "4"; only setType changes it, and setType accepts null.
     */
    private String type = "4";
    private String firstClassify;
    private String secondClassify;

    public String getDataId() {
        return dataId;
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public String getSecondClassify() {
        return secondClassify;
    }

    public String getType() {
        return type;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setFirstClassify(String firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setSecondClassify(String secondClassify) {
        this.secondClassify = secondClassify;
    }

    public void setType(String type) {
        this.type = type;
    }
}
