/*
 * Decides whether a page URL's host is allowed to use injected JavaScript. isContains checks, in
 * order: a QA-only exemption flag, then the B2B gateway host, then a domain list stored in
 * DataManger, and finally the built-in list. An empty URL, a URL with no host or any exception
 * yields false unless the exemption is on. The built-in list is filled only by the constructor, so
 * it stays empty until getInstance() has been called.
 */
package com.baidu.newbridge.activity.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.config.model.ValidDomainModel;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.function.APP;

import java.util.ArrayList;
import java.util.List;

/**
 * JS 注入安全白名单
 */
public class JSInjectionUtils {

    /**
     * Built-in hosts, matched by exact, case-sensitive List.contains, so a subdomain of a listed
     * host does not match.
     */
    public static List<String> doMainList = new ArrayList<>();
    public static JSInjectionUtils instance;

    private JSInjectionUtils() {
        // 内置数据
        addDefaultDomain();
    }

    /**
     * 添加默认数据
     */
    private void addDefaultDomain() {
        doMainList.add("trusted-site-01.example");
        doMainList.add("trusted-site-02.example");
        doMainList.add("trusted-site-03.example");
        doMainList.add("trusted-site-04.example");
        doMainList.add("trusted-site-05.example");
        doMainList.add("trusted-site-06.example");
        doMainList.add("trusted-site-07.example");
        doMainList.add("trusted-site-08.example");
        doMainList.add("trusted-site-09.example");
        doMainList.add("trusted-site-10.example");
        doMainList.add("trusted-site-11.example");
        doMainList.add("trusted-site-12.example");
        doMainList.add("trusted-site-13.example");
        doMainList.add("trusted-site-14.example");
        doMainList.add("trusted-site-15.example");
        doMainList.add("trusted-site-16.example");
        doMainList.add("trusted-site-17.example");

        doMainList.add("trusted-site-18.example");
        doMainList.add("trusted-site-19.example");
        doMainList.add("trusted-site-20.example");
        doMainList.add("trusted-site-21.example");
        doMainList.add("trusted-site-22.example");
        doMainList.add("trusted-site-23.example");
        doMainList.add("trusted-site-24.example");
        doMainList.add("trusted-site-25.example");
        doMainList.add("trusted-site-26.example");
    }


    public static JSInjectionUtils getInstance() {
        if (instance == null) {
            // The lock and the second null check stop two threads from both running the
            // constructor, which would add every default host twice.
            synchronized (JSInjectionUtils.class) {
                if (instance == null) {
                    instance = new JSInjectionUtils();
                }
            }
        }
        return instance;
    }


    public boolean isContains(String url) {
        // QA 包开启豁免时放行所有域名
        if (isH5DomainExempt()) {
            return true;
        }
        // Checked after the exemption, so in exempt mode even an empty URL returns true.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A URL without an authority, such as a relative path, gives a null host and is
            // rejected.
            if (host == null) {
                return false;
            }
            if (isB2BHost(host)) {
                return true;
            }

            if (isInDynamicDomainList(host)) {
                return true;
            }

            return doMainList.contains(host);
        } catch (Exception e) {
            // Any exception while parsing or looking up the lists counts as not allowed.
            return false;
        }
    }

    private boolean isB2BHost(String host) {
        // B2B 网关地址的 host 与该 host 一致时视为可信
        String b2bHost = BridgeGatewayApi.getB2BHost();
        if (TextUtils.isEmpty(b2bHost)) {
            return false;
        }
        // The gateway value may be a full URL or a bare host; a bare host parses to no host, so
        // the raw value is compared instead. Unlike the list checks, this comparison ignores case.
        String gatewayHost = Uri.parse(b2bHost).getHost();
        if (TextUtils.isEmpty(gatewayHost)) {
            gatewayHost = b2bHost;
        }
        return host.equalsIgnoreCase(gatewayHost);
    }

    public static final String KEY_H5_DOMAIN_EXEMPT = "KEY_H5_DOMAIN_EXEMPT";

    public static boolean isH5DomainExempt() {
        // Needs both a QA build and the stored flag, so outside QA builds the flag has no effect.
        return APP.isQa() && PreferencesUtil.getBoolean(KEY_H5_DOMAIN_EXEMPT, false);
    }

    private boolean isInDynamicDomainList(String host) {
        // Reads whatever ValidDomainModel DataManger currently holds; if none is stored or its
        // list is empty, this check fails and the lookup falls through to the built-in list.
        ValidDomainModel validDomainModel = (ValidDomainModel) DataManger.getInstance().get(ValidDomainModel.class);
        return validDomainModel != null && !ListUtil.isEmpty(validDomainModel.getList()) && validDomainModel.getList().contains(host);
    }


}
