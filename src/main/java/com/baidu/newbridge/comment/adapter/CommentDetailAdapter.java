/*
 * Binds the reply rows under one parent comment and drives the actions on each row: reply, delete,
 * report and a long-press menu. Each bind wires the row's buttons to that row's model. Delete
 * needs a valid login, then a confirm dialog, then a CommentRequest call whose callback updates
 * the rows, the reply-id list and the shared data manager. Replies posted through the reply dialog
 * are inserted at the top and their ids recorded. The header count is kept in step through
 * CommentListener.refreshHeadData with +1 or -1 deltas. The token and parent model are set from
 * outside and passed on to the reply dialog and the data manager.
 */
package com.baidu.newbridge.comment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5NewReportModel;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.comment.view.PraiseView;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复适配器
 *
 */
public class CommentDetailAdapter extends BridgeBaseAdapter<CommentDetailModel> {

    /**
     * Inner (non-static) class so it can reach mCommentRequest and the adapter when wiring the
     * praise view. Views are looked up once per inflated row.
     */
    public class ViewHolder {

        public CornerImageView headIv;
        public TextView nameTv;
        public TextView contentTv;
        public TextView timeTv;
        public PraiseView praiseCountView;
        public LinearLayout replayLayout;
        public LinearLayout deleteLayout;
        public View operate;

        public ViewHolder(View itemView) {
            headIv = itemView.findViewById(R.id.head_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            praiseCountView = itemView.findViewById(R.id.praise_count_view);
            replayLayout = itemView.findViewById(R.id.replay_layout);
            deleteLayout = itemView.findViewById(R.id.delete_layout);
            operate = itemView.findViewById(R.id.news_operate);

            headIv.setCorner(ScreenUtil.dip2px(90F));
            // The praise view gets the same CommentRequest instance used for deletes, plus this
            // adapter.
            praiseCountView.setRequest(mCommentRequest, CommentDetailAdapter.this);
        }

    }

    /**
     * Ids of replies added through the reply dialog here. A delete removes its id if present and
     * does nothing otherwise.
     */
    public List<String> replayIdList = new ArrayList<>();
    public String token;
    public CommentListener mCommentListener;
    public CommentDetailModel mParentModel;
    /**
     * Created in the constructor, before any ViewHolder can exist, so the holders always receive a
     * non-null request.
     */
    public CommentRequest mCommentRequest;

    public CommentDetailAdapter(Context context, List<CommentDetailModel> mDataList) {
        super(context, mDataList);
        mCommentRequest = new CommentRequest(context);
    }

    @Override
    public int getViewLayoutId(int viewType, int layoutPosition) {
        return R.layout.item_comment_detail;
    }

    @Override
    public Object createViewHolder(int viewType, View itemView, ViewGroup parent, int layoutPosition) {
        return new ViewHolder(itemView);
    }

    @Override
    public void adapterView(Object holder, final int layoutPosition, View convertView,
            ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CommentDetailModel model = getItem(layoutPosition);
        if (model == null) {
            return;
        }

        viewHolder.headIv.setImageURI(model.getAvatar());
        viewHolder.nameTv.setText(model.getUname());

        String content = model.getContent();
        // The quote is appended only when both the receiver name and the quoted text are
        // non-empty. For example, content "ok", receiver "A" and quote "hi" give "ok // @A：hi".
        if (!TextUtils.isEmpty(model.getReceiverName()) && !TextUtils.isEmpty(model.getReplyToComment())) {
            content = content + " // @" + model.getReceiverName() + "：" + model.getReplyToComment();
        }

        viewHolder.contentTv.setText(content);
        viewHolder.timeTv.setText(model.getCreateTime());
        viewHolder.praiseCountView.setData(model);

        // The delete button is hidden only when isDel is exactly "0". Any other value, including
        // null, shows it.
        if ("0".equals(model.getIsDel())) {
            viewHolder.deleteLayout.setVisibility(View.GONE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind so a recycled view acts on the current row's model.
        viewHolder.replayLayout.setOnClickListener(v -> onReplayClick(model, v));

        viewHolder.deleteLayout.setOnClickListener(v -> onDeleteClick(model, v));

        // The long press passes the displayed text, which includes any appended quote, not the raw
        // content.
        convertView.setOnLongClickListener(new CommentDetailAdapter$1(this, model, viewHolder));

        viewHolder.operate.setOnClickListener(v -> onOperateClick(model, v));
    }

    /**
     * 添加回复
     *
     * @param model
     */
    private void onReplyAdded(CommentDetailModel model) {
        List<CommentDetailModel> data = getData();
        if (data == null) {
            data = new ArrayList<>();
        }

        // 添加评论
        data.add(0, model);
        // New reply goes first, its id is recorded, and the header count receives +1.
        replayIdList.add(model.getReplyId());
        notifyDataSetChanged();

        if (mCommentListener != null) {
            mCommentListener.refreshHeadData(1);
        }
    }

    private void onLoginResult(CommentDetailModel model, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            deleteDialog(model);
        }
    }

    private void onOperateClick(CommentDetailModel model, View view) {
        showOperateDialog(model);
    }

    private void onReplayClick(CommentDetailModel model, View view) {
        showReplayDialog(model);
    }

    private void onDeleteClick(final CommentDetailModel model, View view) {
        // Without a valid login, the login flow runs first, and the confirm dialog opens only if
        // it returns RESULT_OK.
        if (AccountUtils.getInstance().isLoginVaild()) {
            deleteDialog(model);
        } else {
            ModuleHandler.login(mContext, null,
                    (resultCode, data) -> onLoginResult(model, resultCode, data));
        }
    }

    /**
     * Cancel just closes the dialog. Only the positive button sends the delete request.
     */
    private void deleteDialog(final CommentDetailModel model) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
        customAlertDialog.setTitle("删除提示");
        customAlertDialog.setMessage("确定删除此评论吗？");
        customAlertDialog.setNegativeButton("取消", null);
        customAlertDialog.setPositiveButton("确定",
                (dialog, which) -> onDeleteConfirmed(model, dialog, which));
        customAlertDialog.show();
    }

    private void onDeleteConfirmed(CommentDetailModel model, DialogInterface dialog, int which) {
        deleteReplayComment(model);
    }

    /**
     * 删除回复
     *
     * @param model
     */
    private void deleteReplayComment(final CommentDetailModel model) {
        ((BaseFragActivity) mContext).showDialog(null);
        // The loading dialog shown before this call is dismissed by the callback on both success
        // and failure. mContext must be a BaseFragActivity, or the cast throws.
        mCommentRequest.requestDelete(model.getNid(), model.getReplyId(), new CommentDetailAdapter$2(this, model));
    }

    public List<String> getReplayIdList() {
        return replayIdList;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.mCommentListener = commentListener;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setParentModel(CommentDetailModel mParentModel) {
        this.mParentModel = mParentModel;
    }

    /**
     * 展示举报弹窗
     *
     * @param model
     */
    private void showOperateDialog(CommentDetailModel model) {
        // Builds a report payload keyed by the reply id, with data type "5" and the current page's
        // full path, then shows it in a NewsOperateDialog.
        H5NewOperateModel newOperateModel = new H5NewOperateModel();
        H5NewReportModel reportModel = new H5NewReportModel();
        reportModel.setDataId(model.getReplyId());
        reportModel.setComment(model.getContent());
        reportModel.setDataLink(NaModuleRouter.getPageFullPath(mContext));
        reportModel.setDataType("5");
        newOperateModel.setReportInfo(reportModel);
        NewsOperateDialog operateDialog = new NewsOperateDialog();
        operateDialog.show((BaseFragActivity) mContext, newOperateModel);
    }

    /**
     * 展示回复弹窗
     *
     * @param commentInfo
     */
    private void showReplayDialog(final CommentDetailModel commentInfo) {
        ReplayCommentDialog replayDialog = new ReplayCommentDialog(mContext);
        // Opens the reply dialog addressed to the tapped reply's author. A posted reply comes back
        // through onReplyAdded.
        replayDialog.show(token, commentInfo.getUname(), commentInfo, true,
                model -> onReplyAdded(model));
    }

    /**
     * Receives header count deltas: +1 after a reply is added and -1 after one is deleted.
     */
    public interface CommentListener {
        void refreshHeadData(int num);
    }
}
