/*
 * Stand-in for the feedback (UFO) SDK.
 */
package com.baidu.ufosdk;

/**
 * The settings of the feedback SDK.
 */
public interface IConfigurations {
}
