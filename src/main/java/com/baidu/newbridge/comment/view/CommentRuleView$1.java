/*
 * Handles the rule request started in CommentRuleView.init. A failure hides the view. A success
 * hands the model to the view's private setData through the static deliverData bridge, and setData
 * then decides visibility.
 */
package com.baidu.newbridge.comment.view;

import android.view.View;
import com.baidu.newbridge.comment.model.CommentRuleModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class CommentRuleView$1 extends NetworkRequestCallBack<CommentRuleModel> {
    public final CommentRuleView this$0;

    public CommentRuleView$1(CommentRuleView commentRuleView) {
        this.this$0 = commentRuleView;
    }

    @Override
    public void onFail(int i, String str) {
        // The error code and message are ignored, and the stored model stays as it was.
        this.this$0.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(CommentRuleModel commentRuleModel) {
        CommentRuleView.deliverData(this.this$0, commentRuleModel);
    }
}
