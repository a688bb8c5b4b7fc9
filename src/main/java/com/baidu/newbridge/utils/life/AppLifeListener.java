/*
 * Callbacks for when the whole app comes to or leaves the foreground.
 */
package com.baidu.newbridge.utils.life;

public interface AppLifeListener {

    void onForeGround();

    void onBackGround();
}
