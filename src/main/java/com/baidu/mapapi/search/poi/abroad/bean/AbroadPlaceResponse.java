/*
 * Holds a decoded abroad place-search reply: an integer status, a message, a total count and a
 * list of AbroadPlaceResult entries. Each field is tagged by @Properties with its reply key, and
 * the getters and setters read and write the fields directly.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;

import java.util.List;

public class AbroadPlaceResponse extends BaseParams {

    @Properties(name = "status")
    public int status;

    /**
     * Nothing here keeps total equal to results.size(), so read the count and the list separately.
     */
    @Properties(name = "total")
    public int total;

    @Properties(name = "message")
    public String message;

    /**
     * No empty-list default, so results stays null unless the reply or setResults fills it.
     * getResults returns this same list.
     */
    @Properties(name = "results")
    public List<AbroadPlaceResult> results;

    public String getMessage() {
        return message;
    }

    public List<AbroadPlaceResult> getResults() {
        return results;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResults(List<AbroadPlaceResult> results) {
        this.results = results;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
