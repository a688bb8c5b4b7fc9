/*
 * Network callback for deleting one reply. Either outcome first closes the activity's loading
 * dialog. Only success removes the reply from the adapter's id list and rows, shows a toast,
 * updates the data manager's cache and reports the count change.
 */
package com.baidu.newbridge.comment.adapter;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class CommentDetailAdapter$2 extends NetworkRequestCallBack<Void> {

    public final CommentDetailAdapter adapter;
    public final CommentDetailModel model;

    public CommentDetailAdapter$2(CommentDetailAdapter adapter, CommentDetailModel model) {
        super();
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * 请求失败回调
     *
     * @param errNo
     * @param errMsg
     */
    @Override
    public void onFail(int errNo, String errMsg) {
        ((BaseFragActivity) adapter.mContext).dismissDialog();
    }

    /**
     * 请求成功回调
     *
     * @param data
     */
    @Override
    public void onSuccess(Void data) {
        ((BaseFragActivity) adapter.mContext).dismissDialog();
        // Uses the model captured when the request was sent. Removing an id that was never
        // recorded is a no-op.
        adapter.replayIdList.remove(this.model.getReplyId());
        adapter.removeItem(this.model);
        ToastUtil.showToastCenter("删除成功");
        CommentDataManger.getInstance().delete(adapter.token, adapter.mParentModel, this.model);
        if (adapter.mCommentListener != null) {
            // -1 is a count delta, the counterpart of the +1 sent when a reply is added.
            adapter.mCommentListener.refreshHeadData(-1);
        }
    }

}
