/*
 * Receives the reply to a WeChat follow-status request and makes the owning tip view visible only
 * when the reply says the account is not followed and the view's auto-check flag is on. It never
 * hides the view, so the view keeps whatever visibility it already had in every other case.
 */
package com.baidu.newbridge.main.mine.view;

import android.view.View;
import com.baidu.newbridge.monitor.model.WechatFollowStatusModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FollowStatusCallBack extends NetworkRequestCallBack<WechatFollowStatusModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WeChatNoticeTipView owner;

    public FollowStatusCallBack(WeChatNoticeTipView weChatNoticeTipView) {
        this.owner = weChatNoticeTipView;
    }

    @Override
    public void onSuccess(WechatFollowStatusModel wechatFollowStatusModel) {
        Interceptable interceptable = $ic;
        // When an interceptor is installed and returns a non-null result, the whole body is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, wechatFollowStatusModel) == null) {
            if (wechatFollowStatusModel != null && !wechatFollowStatusModel.isFollow() && this.owner.getAutoCheck()) {
                this.owner.setVisibility(View.VISIBLE);
            }
        }
    }
}
