/*
 * Answers the cross-process query of whether the hover ball is covered by a page, and always
 * replies with a Bundle whose RESULT entry is false.
 */
package com.baidu.swan.open.tts.ipc;

import android.os.Bundle;

import com.baidu.searchbox.process.ipc.delegate.provider.ProviderDelegation;
import com.baidu.swan.apt.common.api.annotations.ProcessCall;

/**
 * 悬浮球是否被页面遮挡，始终返回 false
 */
@ProcessCall
public class SwanHoverBlockPageDelegation extends ProviderDelegation {
    public static final String RESULT = "result";

    @Override
    public Bundle execCall(Bundle params) {
        Bundle result = new Bundle();
        result.putBoolean(RESULT, false);
        return result;
    }
}
