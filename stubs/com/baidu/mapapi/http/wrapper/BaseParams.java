/*
 * Stand-in for the map SDK's HTTP wrapper base of request and response beans (fields marked
 * with @Properties); the map service is never reached.
 */
package com.baidu.mapapi.http.wrapper;

public class BaseParams {
}
