package com.baidu.newbridge.login.event;

/**
 * 登录状态变化（EventBus 事件）：login 为 1 登录成功，2 退出登录，3 被动下线
 */
public class LoginEvent {

    public int login;

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }
}
