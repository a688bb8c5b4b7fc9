package com.baidu.newbridge;

import com.baidu.crm.utils.company.CompanyListener;

/**
 * The default bodies of CompanyListener's optional callbacks, for overrides that want the
 * default behaviour: both do nothing.
 */
public final class CompanyListenerDefaults {

    private CompanyListenerDefaults() {
    }

    public static void onShowLoading(CompanyListener listener) {
    }

    public static void onLoadComplete(CompanyListener listener) {
    }
}
