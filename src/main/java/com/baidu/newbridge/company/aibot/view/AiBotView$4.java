/*
 * Handles the risk-control check made before a chat starts. A model with block 0 clears the
 * blocked flag and starts the chat, while any other block value shows the forbid dialog and hides
 * the view through its listener. A null model, or a failure with any code but 1, shows a toast and
 * hides the view, while failure code 1 still starts the chat. Both the success and failure paths
 * dismiss the activity's loading dialog.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.aibot.dialog.AiBotDialog;
import com.baidu.newbridge.company.aibot.model.AiBotRiskControlModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 检查用户请求
 */
public class AiBotView$4 extends NetworkRequestCallBack<AiBotRiskControlModel> {
    public final AiBotView this$0;

    public AiBotView$4(AiBotView aiBotView) {
        this.this$0 = aiBotView;
    }

    @Override
    public void onSuccess(AiBotRiskControlModel aiBotRiskControlModel) {
        if (aiBotRiskControlModel != null) {
            if (aiBotRiskControlModel.getBlock() == 0) {
                AiBotView.setBlocked(this.this$0, false);
                AiBotView.startChat(this.this$0, true);
            } else {
                new AiBotDialog().showForbidDialog(this.this$0.getContext(), aiBotRiskControlModel);
                // The listener may be null, so onGone is called only when one is set.
                if (this.this$0.aiBotViewListener != null) {
                    this.this$0.aiBotViewListener.onGone();
                }
            }
        } else {
            ToastUtil.showToastCenter("服务异常");
            if (this.this$0.aiBotViewListener != null) {
                this.this$0.aiBotViewListener.onGone();
            }
        }
        ((BaseFragActivity) this.this$0.getContext()).dismissDialog();
    }

    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
        ((BaseFragActivity) this.this$0.getContext()).dismissDialog();
        if (i == 1) {
            AiBotView.startChat(this.this$0, true);
            return;
        }
        ToastUtil.showToastCenter(str);
        if (this.this$0.aiBotViewListener != null) {
            this.this$0.aiBotViewListener.onGone();
        }
    }
}
