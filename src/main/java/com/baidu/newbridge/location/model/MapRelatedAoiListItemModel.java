/*
 * Describes one related Aoi entry: its point aoiLocation, geom shape, area, perimeter, name,
 * dataId, faceId, entCount and display strings. Gson fills it from JSON, with @SerializedName
 * mapping keys whose spelling differs from the field names. It is Serializable along with its
 * nested location and geometry types.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MapRelatedAoiListItemModel implements KeepAttr, Serializable {
    public MapLocationModel aoiLocation;
    public double area;
    /**
     * Gson reads the JSON key business_time into this field, and without the annotation it would
     * look for a key matching the field name.
     */
    @SerializedName("business_time")
    public String businessTime;
    public String dataId;
    /**
     * entCount is the numeric form and entCountStr a separate string, and nothing here keeps the
     * two in step.
     */
    public int entCount;
    public String entCountStr;
    /**
     * The JSON key is faceID with a capital ID, so the Java field name alone would not match it.
     */
    @SerializedName("faceID")
    public String faceId;
    public MapGeomModel geom;
    public String name;
    public double perimeter;
    @SerializedName("show_tag")
    public String showTag;

    public MapLocationModel getAoiLocation() {
        return aoiLocation;
    }

    public double getArea() {
        return area;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getDataId() {
        return dataId;
    }

    public int getEntCount() {
        return entCount;
    }

    public String getEntCountStr() {
        // A missing entCountStr reads as "0", so callers never get null here, and entCount is not
        // consulted for it.
        return entCountStr == null ? "0" : entCountStr;
    }

    public String getFaceId() {
        return faceId;
    }

    public MapGeomModel getGeom() {
        return geom;
    }

    public String getName() {
        return name;
    }

    public double getPerimeter() {
        return perimeter;
    }

    public String getShowTag() {
        return showTag;
    }

    public void setAoiLocation(MapLocationModel aoiLocation) {
        this.aoiLocation = aoiLocation;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setEntCount(int entCount) {
        this.entCount = entCount;
    }

    public void setEntCountStr(String entCountStr) {
        this.entCountStr = entCountStr;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setGeom(MapGeomModel geom) {
        this.geom = geom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerimeter(double perimeter) {
        this.perimeter = perimeter;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }
}
