/*
 * Holds private label strings for click, page-view and state tracking.
 */
package com.baidu.newbridge.utils.function;

/**
 * 百度统计
 */
public class BaiduTrack {

	private static String clickLabel = "点击";
	private static String pvLabel = "PV";
	private static String stateLabel = "状态";

}
