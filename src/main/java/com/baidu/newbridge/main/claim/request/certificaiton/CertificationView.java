/*
 * A loading view that also receives a result model as a plain Object.
 */
package com.baidu.newbridge.main.claim.request.certificaiton;

import com.baidu.newbridge.common.BaseLoadingView;

public interface CertificationView extends BaseLoadingView {
    void onSuccess(Object model);
}
