/*
 * Same list wrapper as its parent, with a class of its own.
 */
package com.baidu.newbridge.main.home.model;

public class HomeNewEventCacheModel extends HomeListBaseCacheModel {
}
