/*
 * One sub-request of a batch, a method and a URL string serialized as "method" and "url";
 * BatchParams gathers these under "reqs".
 */
package com.baidu.mapapi.search.batch.common;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;

import java.io.Serializable;

public class ParamsItem extends BaseParams implements Serializable {

    @Properties(name = "method")
    public String method;

    @Properties(name = "url")
    public String url;

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Unlike BatchParams.setItems, these setters return void and cannot be chained.
     */
    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
