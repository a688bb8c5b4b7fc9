/*
 * Adds the login requirement of NeedLoginConfig with a bottom-dialog entry animation and the
 * no_anim exit.
 */
package com.baidu.newbridge.module.config;

import com.baidu.crm.splash.R;

public class ChatTransConfig extends NeedLoginConfig {
    @Override
    public void config() {
        super.config();
        setActivityAnim(R.anim.bottomdialog_in, com.baidu.xin.aiqicha.R.anim.no_anim);
    }
}
