/*
 * Stand-in for the common-params SDK of the search-box family.
 */
package com.baidu.common.param;

/**
 * The common URL parameters the host adds to SDK requests.
 */
public interface ICommonParamContext {
    String getDeviceId();

    String getC3Aid();

    String getCfrom();

    String getZid();

    String getBDVCInfo();

    String getFrom();

    String getSchemeHeader();

    String getSid();

    String processUrlExternal(String url, boolean isTail);
}
