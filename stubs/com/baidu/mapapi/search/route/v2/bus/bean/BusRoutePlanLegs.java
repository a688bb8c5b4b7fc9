/*
 * Stand-in for the map SDK's bus route bean BusRoutePlanLegs (the route service is never reached, so it carries nothing).
 */
package com.baidu.mapapi.search.route.v2.bus.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;

import java.io.Serializable;

public class BusRoutePlanLegs extends BaseParams implements Serializable {
}
