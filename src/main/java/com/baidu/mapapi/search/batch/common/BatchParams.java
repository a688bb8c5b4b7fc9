/*
 * Holds the list of batch sub-requests, serialized under the key "reqs"; setItems returns this so
 * calls can be chained.
 */
package com.baidu.mapapi.search.batch.common;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;

import java.io.Serializable;
import java.util.List;

public class BatchParams extends BaseParams implements Serializable {

    @Properties(name = "reqs")
    public List<ParamsItem> items;


    public List<ParamsItem> getItems() {
        return items;
    }

    public BatchParams setItems(List<ParamsItem> items) {
        this.items = items;
        return this;
    }
}
