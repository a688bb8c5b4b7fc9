package com.baidu.wallet.base.iddetect.utils;

/**
 * Stand-in for the wallet SDK.
 */
public class Utils {
}
