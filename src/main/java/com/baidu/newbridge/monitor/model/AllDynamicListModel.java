/*
 * Typed list response whose items are AllDynamicModel, built on AQCBaseListModel.
 */
package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.net.AQCBaseListModel;

public class AllDynamicListModel extends AQCBaseListModel<AllDynamicModel> {
}
