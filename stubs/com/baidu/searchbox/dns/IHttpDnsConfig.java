/*
 * Stand-in for the HTTP-DNS SDK.
 */
package com.baidu.searchbox.dns;

import java.util.List;

/**
 * The host's HTTP-DNS settings.
 */
public interface IHttpDnsConfig {
    boolean alternativeServerIp();

    String getAccountId();

    String getBceAccountId();

    String getBceSecret();

    String getBceTag();

    List<String> getHijackIpList();

    String getLabel();

    boolean ipv6ServerPrefer();

    boolean isIdcEnabled();

    boolean localDnsOnlyIfCacheMiss();

    boolean multiDnDisabled();

    boolean useBceHttpDns();
}
