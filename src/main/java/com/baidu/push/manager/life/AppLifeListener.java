package com.baidu.push.manager.life;

/**
 * 监听APP前后台切换
 */
public interface AppLifeListener {

    /**
     * 回到前台
     */
    public void onForeGround();

    /**
     * 切换至后台
     */
    public void onBackGround();

}
