package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 页面显示时回传给 H5 的登录信息（转成 JSON）
 */
public class WebUserInfo implements KeepAttr {
    private WebUserInfoData userInfo;

    public void setUserInfo(WebUserInfoData userInfo) {
        this.userInfo = userInfo;
    }

    public static class WebUserInfoData implements KeepAttr {
        private int isLogin;
        private String displayname;
        private String uid;

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
