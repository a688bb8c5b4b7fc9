/*
 * Callback that receives the parsed module model when a person-type boss label is tapped.
 */
package com.baidu.newbridge.boss.view;

import com.baidu.newbridge.utils.router.model.NaModuleModel;

public interface BossLabelClickListener {

    void onBossLabelClickListener(NaModuleModel naModuleModel);
}
