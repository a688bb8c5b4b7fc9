/*
 * Event posted on the EventBus that says whether the app entered or left the foreground.
 */
package com.baidu.newbridge.utils.life;

import com.baidu.newbridge.utils.KeepAttr;

public class AppLifeEvent implements KeepAttr {
    public boolean isForeGround;

    public AppLifeEvent(boolean isForeGround) {
        this.isForeGround = isForeGround;
    }
}
