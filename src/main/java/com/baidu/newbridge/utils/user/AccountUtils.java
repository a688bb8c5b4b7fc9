package com.baidu.newbridge.utils.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.newbridge.login.model.LoginData;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

/**
 * 本地登录状态：登录成功时 save，退出时 clearLoginInfo。服务端踢出（401 等）时 setAuthorizeError，
 * 之后 isLoginVaild 为 false，直到再次登录。SVIP 类型由 SVIPManager 查询后写入。
 */
public class AccountUtils {

    private static final String SP_NAME = "account_info";

    private static final String KEY_BDUSS = "bduss";

    private static final String KEY_USER_NAME = "user_name";

    private static final String KEY_UID = "uid";

    private static final String KEY_AUTHORIZE_ERROR = "authorize_error";

    /**
     * 见 SVIPManager：NORMAL 0，SVIP_OLD 2，SVIP_NEW 3，SVIP_PRO 4
     */
    private static final int NORMAL = 0;

    private static final int SVIP_OLD = 2;

    private static final int SVIP_NEW = 3;

    private static final int SVIP_PRO = 4;

    private static AccountUtils instance;

    private int vipType = NORMAL;

    private boolean svipCom;

    public static synchronized AccountUtils getInstance() {
        if (instance == null) {
            instance = new AccountUtils();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return ResourcesManager.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void save(LoginData loginData) {
        if (loginData == null) {
            return;
        }
        getPreferences().edit()
                .putString(KEY_BDUSS, loginData.getBduss())
                .putString(KEY_USER_NAME, loginData.getUserName())
                .putString(KEY_UID, loginData.getUid())
                .putBoolean(KEY_AUTHORIZE_ERROR, false)
                .apply();
    }

    public void clearLoginInfo() {
        getPreferences().edit().clear().apply();
        vipType = NORMAL;
        svipCom = false;
    }

    /**
     * 有登录信息（不论服务端是否已判定失效）
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getBduss());
    }

    /**
     * 已登录且未被服务端判定失效
     */
    public boolean isLoginVaild() {
        return isLogin() && !getPreferences().getBoolean(KEY_AUTHORIZE_ERROR, false);
    }

    public void setAuthorizeError() {
        getPreferences().edit().putBoolean(KEY_AUTHORIZE_ERROR, true).apply();
    }

    /**
     * Until the login is saved, the sign-in SDK's session holds the account's BDUSS.
     */
    public String getBduss() {
        String bduss = getPreferences().getString(KEY_BDUSS, null);
        SapiAccount session = SapiAccountManager.getInstance().getSession();
        return TextUtils.isEmpty(bduss) && session != null ? session.bduss : bduss;
    }

    public String getUid() {
        return getPreferences().getString(KEY_UID, null);
    }

    public String getUserId() {
        return getUid();
    }

    public String getUserName() {
        return getPreferences().getString(KEY_USER_NAME, null);
    }

    /**
     * 头像地址。本地登录信息（LoginData）不含头像，回调空串，调用方据此显示默认头像。
     */
    public void getUserIcon(NetworkRequestCallBack<String> callBack) {
        callBack.onSuccess("");
    }

    /**
     * @param svipCom 是否为企业 SVIP（SVIPManager 的 checkComSVIP 结果）
     */
    public void setSVip(int vipType, boolean svipCom) {
        this.vipType = vipType;
        this.svipCom = svipCom;
    }

    public boolean isSVipCom() {
        return svipCom;
    }

    public boolean isSVipPro() {
        return vipType == SVIP_PRO;
    }

    public boolean isSVipOld() {
        return vipType == SVIP_OLD;
    }

    public boolean isSVipNew() {
        return vipType == SVIP_NEW;
    }

    /**
     * 任一 SVIP 产品
     */
    public boolean isSVIPAll() {
        return vipType != NORMAL;
    }

    /**
     * 实名认证（刷脸）。The face check runs in the sign-in SDK: a passed check is onPass; one that
     * cannot run (no account signed in to the SDK) is onFail.
     */
    public void jumpToFaceId(final OnCheckFaceIdListener listener) {
        if (listener == null) {
            return;
        }
        PassportSDK.getInstance().startFaceVerify(ResourcesManager.getAppContext(), new WebAuthListener() {
            @Override
            public void onSuccess(WebAuthResult result) {
                listener.onPass();
            }

            @Override
            public void onFailure(WebAuthResult result) {
                listener.onFail();
            }
        });
    }
}
