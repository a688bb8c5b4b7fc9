/*
 * Describes a shape as a type string plus coordinates nested three lists deep, with Double values
 * at the innermost level. Nothing here checks that the nesting of coordinates fits type.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.io.Serializable;
import java.util.List;

public class MapGeomModel implements KeepAttr, Serializable {
    public List<List<List<Double>>> coordinates;
    public String type;

    public List<List<List<Double>>> getCoordinates() {
        return coordinates;
    }

    public String getType() {
        return type;
    }

    public void setCoordinates(List<List<List<Double>>> coordinates) {
        this.coordinates = coordinates;
    }

    public void setType(String type) {
        this.type = type;
    }
}
