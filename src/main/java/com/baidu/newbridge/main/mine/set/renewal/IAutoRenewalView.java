/*
 * Callback contract through which the presenter reports results to the page.
 */
package com.baidu.newbridge.main.mine.set.renewal;

import com.baidu.newbridge.common.BaseLoadingView;

public interface IAutoRenewalView extends BaseLoadingView {
    void onFailed(int i, String str);

    void onSuccess(Object obj);
}
