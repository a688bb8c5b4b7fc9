/*
 * Holds one Aoi record made of code, name, showTag, a count num, its geom shape and a point
 * location, each with a plain getter and setter.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.io.Serializable;

public class MapAoiAggDataModel implements KeepAttr, Serializable {
    public String code;
    /**
     * geom and location are Serializable types too, which Java serialization of this record
     * depends on, because a non-Serializable field here would make writing the object fail.
     */
    public MapGeomModel geom;
    public MapLocationModel location;
    public String name;
    /**
     * As a primitive int, num reads 0 when never set rather than null.
     */
    public int num;
    public String showTag;

    public String getCode() {
        return code;
    }

    public MapGeomModel getGeom() {
        return geom;
    }

    public MapLocationModel getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getShowTag() {
        return showTag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGeom(MapGeomModel geom) {
        this.geom = geom;
    }

    public void setLocation(MapLocationModel location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }
}
