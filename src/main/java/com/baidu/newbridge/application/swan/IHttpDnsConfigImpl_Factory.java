/*
 * Holds one lazily created IHttpDnsConfigImpl for all callers: get() builds it on the first call
 * under the class lock and returns the stored object afterwards.
 */
package com.baidu.newbridge.application.swan;

public class IHttpDnsConfigImpl_Factory {

    public volatile static IHttpDnsConfigImpl instance;

    public static IHttpDnsConfigImpl get() {
        synchronized (IHttpDnsConfigImpl_Factory.class) {
            if (IHttpDnsConfigImpl_Factory.instance == null) {
                IHttpDnsConfigImpl_Factory.instance = new IHttpDnsConfigImpl();
            }
            return IHttpDnsConfigImpl_Factory.instance;
        }
    }

    private IHttpDnsConfigImpl_Factory() {

    }

}
