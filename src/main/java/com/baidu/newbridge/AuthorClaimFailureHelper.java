package com.baidu.newbridge;

import android.text.TextUtils;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.claim.AuthorClaimDialog;

/**
 * 授权认领失败时的统一处理：有错误信息就提示出来
 */
public final class AuthorClaimFailureHelper {

    private AuthorClaimFailureHelper() {
    }

    public static void handleFailure(AuthorClaimDialog.AuthorClaimListener listener, int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToastCenter(msg);
        }
    }
}
