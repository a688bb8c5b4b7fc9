/*
 * Extends BaseLoadingView with one typed onSuccess callback that receives request results.
 */
package com.baidu.newbridge.businesscard.presenter;

import com.baidu.newbridge.common.BaseLoadingView;

public interface BusinessCardView<T> extends BaseLoadingView {
    /**
     * 请求成功
     */
    void onSuccess(T data);
}
