package com.baidu.swan.bdprivate.openid;

import android.os.Bundle;

import com.baidu.swan.apps.ipc.delegate.SwanActivityDelegation;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * 在主进程中获取支付宝 userId 的委托
 */
public class GetAlipayUserIdDelegation extends SwanActivityDelegation implements TypedCallback<Bundle> {
    /**
     * 委托执行入口，发起获取支付宝 userId 的请求
     */
    @Override
    public boolean onExec() {
        // When the delegation is not legal, return true without starting the request.
        if (!isLegal()) {
            return true;
        }
        // 关闭 resume 时的兜底 finish，等拿到结果后再手动 finish
        mParams.putBoolean("enable_resume_fallback_finish_key", false);

        // 通过宿主账号能力获取支付宝 userId，结果回调到 onCallback()
        GetThirdPartyOpenIdUtils.getRealAlipayUserId(getAgent(), this);
        // Return false because the request is asynchronous and finish() is called from onCallback
        // once the result arrives.
        return false;
    }

    @Override
    public void onCallback(Bundle param) {
        // 把结果放到委托结果的 "result" 中
        mResult.putBundle("result", param);

        // 结束委托，把结果回传给调用方
        finish();
    }
}
