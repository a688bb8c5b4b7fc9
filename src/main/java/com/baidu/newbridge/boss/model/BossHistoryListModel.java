/*
 * Paged list of BossHistoryModel entries, adding nothing to the AQCBaseListModel base.
 */
package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.net.AQCBaseListModel;

public class BossHistoryListModel extends AQCBaseListModel<BossHistoryModel> {
}
