/*
 * HashMap from String keys to DraftData values, marked KeepAttr, adding no members.
 */
package com.baidu.newbridge.company.im.detail.utils;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.HashMap;

public class DraftCacheModel extends HashMap<String, DraftData> implements KeepAttr {
}
