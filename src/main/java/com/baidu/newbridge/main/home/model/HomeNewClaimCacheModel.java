/*
 * Cache wrapper for a HomeBottomItemData list, told apart only by its class.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HomeNewClaimCacheModel extends HomeListBaseCacheModel implements KeepAttr{
}
