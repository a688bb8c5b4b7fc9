/*
 * Holds a place-suggestion reply: an int status, a message and a list of AbroadPlaceSuggestResult
 * entries, each field tagged with the @Properties key it corresponds to.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;

import java.util.List;

public class AbroadPlaceSuggestResponse extends BaseParams {

    @Properties(name = "status")
    public int status;

    /**
     * Null until set, and getResult returns it as is, so callers must check for null before
     * iterating.
     */
    @Properties(name = "result")
    public List<AbroadPlaceSuggestResult> result;

    @Properties(name = "message")
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AbroadPlaceSuggestResult> getResult() {
        return result;
    }

    public void setResult(List<AbroadPlaceSuggestResult> result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
