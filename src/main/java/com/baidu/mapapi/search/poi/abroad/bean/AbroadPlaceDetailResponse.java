/*
 * Holds a decoded place-detail reply: an integer status, a message and the list of
 * AbroadPlaceDetailResult entries, each field tagged by @Properties with its reply key.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;

import java.util.List;

public class AbroadPlaceDetailResponse extends BaseParams {

    @Properties(name = "status")
    public int status;

    @Properties(name = "message")
    public String message;

    /**
     * No empty-list default, so this stays null unless the reply or setResult supplies a list.
     * getResult hands back this same list, not a copy.
     */
    @Properties(name = "result")
    public List<AbroadPlaceDetailResult> result;

    public String getMessage() {
        return message;
    }

    public List<AbroadPlaceDetailResult> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<AbroadPlaceDetailResult> result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
