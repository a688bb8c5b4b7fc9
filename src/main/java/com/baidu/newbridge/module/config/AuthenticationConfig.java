/*
 * Adds the login requirement of NeedLoginConfig and sets both animation resources to 0.
 */
package com.baidu.newbridge.module.config;

public class AuthenticationConfig extends NeedLoginConfig {
    @Override
    public void config() {
        super.config();
        setActivityAnim(0,0);
    }
}
