/*
 * Configures the HTTP DNS component with every feature off or empty: each boolean switch returns
 * false and each string or list getter returns null, except getAccountId, which reports the
 * current user's uid from AccountUtils.
 */
package com.baidu.newbridge.application.swan;

import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.dns.IHttpDnsConfig;

import java.util.List;

@Service
@Singleton
public class IHttpDnsConfigImpl implements IHttpDnsConfig {
    @Override
    public boolean alternativeServerIp() {
        return false;
    }

    @Override
    public String getAccountId() {
        // This is read on each call rather than cached, so it follows whatever uid AccountUtils
        // holds at the moment of the call.
        return AccountUtils.getInstance().getUid();
    }

    @Override
    public String getBceAccountId() {
        return null;
    }

    @Override
    public String getBceSecret() {
        return null;
    }

    @Override
    public String getBceTag() {
        return null;
    }

    @Override
    public List<String> getHijackIpList() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public boolean ipv6ServerPrefer() {
        return false;
    }

    @Override
    public boolean isIdcEnabled() {
        return false;
    }

    @Override
    public boolean localDnsOnlyIfCacheMiss() {
        return false;
    }

    @Override
    public boolean multiDnDisabled() {
        return false;
    }

    @Override
    public boolean useBceHttpDns() {
        return false;
    }
}
