/*
 * Hooks the app's privacy reporting into PrivacyManger: initSdk registers reportPrivacyEvent as
 * its listener, and each event it raises becomes an upload through a new PrivacyRequest.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.utils.privacy.PrivacyRequest;

import java.util.List;

public class PrivacyInitializer extends Initializer{

    /**
     * Only the four exact names IMEI, Mac地址, OAID and AndroidID go to uploadDevice with errCode;
     * any other name goes to uploadInfo with eventType, so errCode is dropped for it.
     */
    private static void reportPrivacyEvent(String paramName, String errCode, int eventType) {
        if (StringUtil.isEquals(paramName, "IMEI") || StringUtil.isEquals(paramName, "Mac地址") || StringUtil.isEquals(paramName, "OAID") || StringUtil.isEquals(paramName, "AndroidID")) {
            new PrivacyRequest(null).uploadDevice(paramName, errCode);
        } else {
            new PrivacyRequest(null).uploadInfo(paramName, eventType);
        }
    }

    @Override
    public void initSdk(Context context) {
        PrivacyManger.getInstance().setOnPrivacyEventListener(PrivacyInitializer::reportPrivacyEvent);
    }

    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return null;
    }
}
