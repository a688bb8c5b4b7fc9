/*
 * Stand-in for the map SDK's driving route option (the map service is never reached): the values a
 * route request is built from.
 */
package com.baidu.mapapi.search.route.v2.drive;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DriveRouteOption {
    public String originUid;
    public LatLng origin;
    public String destinationUid;
    public LatLng destination;
    public List<String> waypointsUid;
    public List<LatLng> waypoints;
    public int tactics;
    public int alternatives;
    public int carType;
    public String plateNumber;
    public long departureTime;
    public String extDepartureTime;
    public long expectArrivalTime;
    public int gpsDirection;
    public double radius;
    public double speed;
    public int intelligentPlan;
    public int walkInfo;
    public int stepsInfo;
    public int originBindStrategy;
    public int destBindStrategy;
    public int originRoadType;
    public int originBindAoi;

    public String getOriginUid() {
        return originUid;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public String getDestinationUid() {
        return destinationUid;
    }

    public LatLng getDestination() {
        return destination;
    }

    public List<String> getWaypointsUid() {
        return waypointsUid;
    }

    public List<LatLng> getWaypoints() {
        return waypoints;
    }

    public int getTactics() {
        return tactics;
    }

    public int getAlternatives() {
        return alternatives;
    }

    public int getCarType() {
        return carType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public String getExtDepartureTime() {
        return extDepartureTime;
    }

    public long getExpectArrivalTime() {
        return expectArrivalTime;
    }

    public int getGpsDirection() {
        return gpsDirection;
    }

    public double getRadius() {
        return radius;
    }

    public double getSpeed() {
        return speed;
    }

    public int getIntelligentPlan() {
        return intelligentPlan;
    }

    public int getWalkInfo() {
        return walkInfo;
    }

    public int getStepsInfo() {
        return stepsInfo;
    }

    public int getOriginBindStrategy() {
        return originBindStrategy;
    }

    public int getDestBindStrategy() {
        return destBindStrategy;
    }

    public int getOriginRoadType() {
        return originRoadType;
    }

    public int getOriginBindAoi() {
        return originBindAoi;
    }
}
