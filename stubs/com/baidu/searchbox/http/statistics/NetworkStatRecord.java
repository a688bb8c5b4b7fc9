/*
 * Stand-in for the searchbox HTTP SDK (com.baidu.searchbox.http).
 */
package com.baidu.searchbox.http.statistics;

/**
 * The timings and addresses the HTTP SDK records for one request; this stand-in records none.
 */
public class NetworkStatRecord {
}
