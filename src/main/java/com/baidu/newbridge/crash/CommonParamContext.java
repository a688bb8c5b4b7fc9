/*
 * Supplies the logging system with device, channel and experiment parameters, and builds the extra
 * query text added to its URLs. getSid joins the configured experiment values with underscores.
 * processUrlExternal appends "&key=value" pairs for the device ids, user agent, sessions, login
 * state and push permission, and appendStr drops any pair whose value is empty. The encoded user
 * agent and the push permission result are kept in public fields after their first successful
 * read, so processUrlExternal does not read them again.
 */
package com.baidu.newbridge.crash;

import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;
import com.baidu.common.param.ICommonParamContext;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.application.sid.AppSidEnum;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.utils.device.OAIDUtils;
import com.baidu.newbridge.utils.device.SessionManager;
import com.baidu.newbridge.utils.net.UAManger;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.common.runtime.AppRuntime;

import java.net.URLEncoder;

/**
 * 为Logsystem提供外界环境信息。
 *
 */
@Service
@Singleton
public class CommonParamContext implements ICommonParamContext {
    /**
     * Holds the last result of getSid, which rebuilds it on every call rather than reading it
     * back.
     */
    public String sid;
    /**
     * Boxed so that null means the notification permission has not been checked yet.
     */
    public Boolean isPushOpen;
    public String pushEnable;
    /**
     * URL-encoded system user agent, filled on first use; it stays empty if encoding throws, so
     * the next call tries again.
     */
    public String ua;

    /**
     * 设备CUID
     */
    @Override
    public String getDeviceId() {
        return DeviceId.getCUID(AppRuntime.getAppContext());
    }

    /**
     * C3 aid，取渠道号
     */
    @Override
    public String getC3Aid() {
        return AppFileUtils.getChannel();
    }

    /**
     * cfrom，取渠道号
     */
    @Override
    public String getCfrom() {
        // Reads the same source as getC3Aid, so both report the channel.
        return AppFileUtils.getChannel();
    }

    @Override
    public String getZid() {
        return null;
    }

    /**
     * 获取BDVC的日志参数信息
     */
    @Override
    public String getBDVCInfo() {
        return null;
    }

    @Override
    public String getFrom() {
        return null;
    }

    @Override
    public String getSchemeHeader() {
        return null;
    }

    /***
     * sid参数
     */
    @Override
    public String getSid() {
        sid = getAllSidValues();
        return sid;
    }

    /**
     * 在url后追加外部参数
     */
    @Override
    public String processUrlExternal(String cmd, boolean isTail) {
        StringBuffer externalParams = new StringBuffer();
        appendStr(externalParams, "baiduId", OAIDUtils.getBaiDuId());
        appendStr(externalParams, "oaid", OAIDUtils.getOAID());
        // While ua is empty the encode is retried, and until it succeeds appendStr leaves out the
        // iosua pair.
        if (TextUtils.isEmpty(ua)) {
            try {
                ua = URLEncoder.encode(UAManger.getInstance().getSystemUA(NewBridgeApplication.context), "utf-8");
            } catch (Exception e) {
            }
        }
        appendStr(externalParams, "iosua", ua);
        appendStr(externalParams, "session_id", SessionManager.getInstance().getCurSession());
        appendStr(externalParams, "session_id_pre", SessionManager.getInstance().getPreSession());
        appendStr(externalParams, "is_login", AccountUtils.getInstance().isLogin() ? "1" : "0");
        if (isPushOpen == null) {
            // Must be set before the unboxing on the push_auth_status line, or that line would
            // throw on null.
            isPushOpen = NotificationUtils.isEnabled(NewBridgeApplication.context);
        }
        appendStr(externalParams, "push_auth_status", isPushOpen ? "1" : "0");
        // Each pair begins with "&" and nothing adds "?", so for cmd "u?a=1" with only the login
        // and push values present the result is "u?a=1&is_login=0&push_auth_status=1".
        return cmd + externalParams.toString();
    }

    /**
     * 所有实验sid的值，以下划线连接
     */
    private String getAllSidValues() {
        return appendAllSidValues(AppSidEnum.getSidList());
    }

    private String appendAllSidValues(String... needSidKeys) {
        StringBuffer sb = new StringBuffer();
        for (String key : needSidKeys) {
            // The empty default means a key with no configured value adds nothing.
            String value = CommentConfigManger.getInstance().getShiYanModel(key, "");
            if (!TextUtils.isEmpty(value)) {
                // The separator goes only between values, so values "a", "" and "b" give "a_b",
                // and an empty key list gives "".
                if (sb.length() > 0) {
                    sb.append("_");
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }

    private void appendStr(StringBuffer externalParams, String key, String value) {
        // A null or empty value drops the whole pair, so no bare "key=" entry is written.
        if (!TextUtils.isEmpty(value)) {
            externalParams.append("&");
            externalParams.append(key);
            externalParams.append("=");
            externalParams.append(value);
        }
    }
}
