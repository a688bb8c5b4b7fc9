package com.baidu.newbridge.location.model;

import com.baidu.newbridge.search.normal.model.HotWordViewModel;

import java.io.Serializable;

public class MapSuggestModel extends HotWordViewModel implements Serializable {
    private String name;
    private String colorName;
    private String cityAddr;
    private MapLocationModel mapLocation;

    public String getName() {
        return name;
    }

    /**
     * The search history shows a picked place by its name.
     */
    @Override
    public String getContent() {
        return name;
    }

    public String getColorName() {
        return colorName;
    }

    public String getCityAddr() {
        return cityAddr;
    }

    public void setCityAddr(String cityAddr) {
        this.cityAddr = cityAddr;
    }

    public MapLocationModel getMapLocation() {
        return mapLocation;
    }

    public void setMapLocation(MapLocationModel mapLocation) {
        this.mapLocation = mapLocation;
    }
}
