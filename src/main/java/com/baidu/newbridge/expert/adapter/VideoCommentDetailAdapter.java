/*
 * Renders the replies under one parent comment as a flat list and wires each row's reply, delete,
 * long-press and report actions. A successful reply is put first in the list and a successful
 * delete removes the row, and each of these also updates replayIdList and calls the
 * CommentListener with +1 or -1 so a header count can follow. token and mParentModel are shared by
 * all rows and should be set before users act: replying does nothing while mParentModel is null.
 * The delete and report paths cast mContext to BaseFragActivity, so the adapter must be built with
 * such an activity.
 */
package com.baidu.newbridge.expert.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5NewReportModel;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.view.CommentFunctionDialog;
import com.baidu.newbridge.comment.view.PraiseView;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.expert.request.ExpertRoomRequest;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentDetailAdapter extends BridgeBaseAdapter<CommentDetailModel> {

    /**
     * Parent comment whose title goes into the reply dialog and which is handed to
     * CommentDataManger on delete; while it is null the reply button does nothing.
     */
    public CommentDetailModel mParentModel;
    /**
     * Reply ids added through the reply dialog or removed after a delete; getReplayIdList hands
     * out this same list object.
     */
    public List<String> replayIdList = new ArrayList<>();
    /**
     * One request object shared by the delete call, the reply dialog and every row's PraiseView.
     */
    public ExpertRoomRequest mCommentRequest;
    /**
     * Passed to the reply dialog and CommentDataManger; it stays null until setToken is called.
     */
    public String token;
    public CommentListener mCommentListener;

    public VideoCommentDetailAdapter(Context context, List<CommentDetailModel> list, ExpertRoomRequest request, CommentDetailModel parentModel) {
        super(context, list);
        this.mParentModel = parentModel;
        this.mCommentRequest = request;
    }

    @Override
    public int getViewLayoutId(int groupPosition, int childPosition) {
        return R.layout.item_comment_detail;
    }

    @Override
    public Object createViewHolder(int groupPosition, View convertView, ViewGroup parent, int childPosition) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holders, final int groupPosition, View convertView, ViewGroup parent, int childPosition) {
        final ViewHolder holder = (ViewHolder) holders;
        // Rows are indexed by groupPosition only; childPosition is not used.
        final CommentDetailModel item = getItem(groupPosition);
        if (item != null) {
            holder.headIv.setImageURI(item.getAvatar());
            holder.nameTv.setText(item.getUname());
            String content = item.getContent();
            // The quoted target is appended only when both receiver name and replied-to text are
            // non-empty, e.g. content "ok", receiver "A" and reply "hi" display as "ok // @A：hi".
            if (!TextUtils.isEmpty(item.getReceiverName()) && !TextUtils.isEmpty(item.getReplyToComment())) {
                content = item.getContent() + " // @" + item.getReceiverName() + "：" + item.getReplyToComment();
            }
            holder.contentTv.setText(content);
            holder.timeTv.setText(item.getCreateTime());
            holder.praiseLayout.setData(item);
            // Only the exact string "0" hides the delete button; any other value, including null,
            // shows it.
            if ("0".equals(item.getIsDel())) {
                holder.deleteLayout.setVisibility(View.GONE);
            } else {
                holder.deleteLayout.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind because convert views are reused, so each
            // lambda must capture the item of the row now shown.
            holder.replayLayout.setOnClickListener(view -> handleReplayClick(item, view));
            holder.deleteLayout.setOnClickListener(view -> handleDeleteClick(item, view));
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CommentFunctionDialog dialog = new CommentFunctionDialog(mContext);
                    // The dialog gets the displayed text, which includes any quote suffix added
                    // above.
                    dialog.show(item, holder.contentTv.getText().toString());
                    return true;
                }
            });
            holder.operate.setOnClickListener(view -> onOperateClick(item, view));
        }
    }

    //删除评论按钮点击
    private void handleDeleteClick(final CommentDetailModel item, View view) {
        // Without a valid login the user is sent to log in first, and the confirm dialog opens
        // only if that returns RESULT_OK.
        if (AccountUtils.getInstance().isLoginVaild()) {
            deleteDialog(item);
        } else {
            ModuleHandler.login(mContext, null, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    deleteDialog(item);
                }
            });
        }
    }


    //删除弹框
    private void deleteDialog(final CommentDetailModel item) {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setTitle("删除提示");
        dialog.setMessage("确定删除此评论吗？");
        dialog.setNegativeButton("取消", null);
        // Only the positive button starts the delete request.
        dialog.setPositiveButton("确定", (dialogInterface, which) -> deleteReplayComment(item));
        dialog.show();
    }

    //回复按钮点击
    private void handleReplayClick(final CommentDetailModel item, View view) {
        showReplayDialog(item);
    }

    //删除评论
    private void deleteReplayComment(final CommentDetailModel item) {
        ((BaseFragActivity) mContext).showDialog(null);
        // A loading dialog is shown first and dismissed in both callbacks.
        mCommentRequest.requestDelete(item.getNid(), item.getReplyId(), new NetworkRequestCallBack<Void>() {
            // On failure only the loading dialog is dismissed; the row and replayIdList stay
            // unchanged.
            @Override
            public void onFail(int errNo, String errMsg) {
                ((BaseFragActivity) mContext).dismissDialog();
            }

            @Override
            public void onSuccess(Void result) {
                ((BaseFragActivity) mContext).dismissDialog();
                // After success the id and the row are removed locally, the shared
                // CommentDataManger copy is updated, and then the listener gets -1 to decrease the
                // header count.
                replayIdList.remove(item.getReplyId());
                removeItem(item);
                ToastUtil.showToastCenter("删除成功");
                CommentDataManger.getInstance().delete(token, mParentModel, item);
                if (mCommentListener != null) {
                    mCommentListener.refreshHeadData(-1);
                }
            }
        });
    }

    //显示回复框
    private void showReplayDialog(final CommentDetailModel item) {
        // With no parent model there is no title for the dialog, so replying is skipped.
        if (mParentModel == null) {
            return;
        }
        ReplayCommentDialog dialog = new ReplayCommentDialog(mContext, 1);
        dialog.setCommentRequest(mCommentRequest, mParentModel.getTitle());
        // The dialog's callback passes back the newly created reply, which addReplayToList then
        // shows.
        dialog.show(token, item.getUname(), item, true, replayModel -> addReplayToList(replayModel));
    }

    //添加回复
    private void addReplayToList(CommentDetailModel item) {
        List<CommentDetailModel> list = getData();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Inserting at index 0 puts the newest reply at the top; its id is recorded and the
        // listener gets +1.
        list.add(0, item);
        replayIdList.add(item.getReplyId());
        notifyDataSetChanged();
        if (mCommentListener != null) {
            mCommentListener.refreshHeadData(1);
        }
    }

    public List<String> getReplayIdList() {
        return replayIdList;
    }

    /**
     * Looks up the row's views once per convert view, so adapterView only fills in data.
     */
    public class ViewHolder {
        public CornerImageView headIv;
        public TextView nameTv;
        public TextView contentTv;
        public TextView timeTv;
        public LinearLayout replayLayout;
        public PraiseView praiseLayout;
        public LinearLayout deleteLayout;
        public View operate;

        public ViewHolder(View view) {
            headIv = view.findViewById(R.id.icon_iv);
            nameTv = view.findViewById(R.id.name_tv);
            contentTv = view.findViewById(R.id.content_tv);
            timeTv = view.findViewById(R.id.time_tv);
            replayLayout = view.findViewById(R.id.replay_layout);
            praiseLayout = view.findViewById(R.id.praise_layout);
            deleteLayout = view.findViewById(R.id.delete_layout);
            // Sets the avatar corner radius to 90dp converted to pixels.
            headIv.setCorner(ScreenUtil.dip2px(90));
            operate = view.findViewById(R.id.news_operate);
            // Gives each row's praise view the shared request and this adapter.
            praiseLayout.setRequest(mCommentRequest, VideoCommentDetailAdapter.this);
        }
    }

    private void onOperateClick(final CommentDetailModel item, View view) {
        showOperateDialog(item);
    }

    /**
     * 显示操作框
     */
    private void showOperateDialog(CommentDetailModel item) {
        H5NewOperateModel operateModel = new H5NewOperateModel();
        H5NewReportModel newReportModel = new H5NewReportModel();
        // The report payload names the reply by its reply id and carries its raw content, without
        // the quote suffix, and the current page path.
        newReportModel.setDataId(item.getReplyId());
        newReportModel.setComment(item.getContent());
        newReportModel.setDataLink(NaModuleRouter.getPageFullPath(mContext));
        newReportModel.setDataType("5");
        operateModel.setReportInfo(newReportModel);
        NewsOperateDialog dialog = new NewsOperateDialog();
        dialog.show((BaseFragActivity) mContext, operateModel);
    }

    public void setCommentListener(CommentListener commentListener) {
        this.mCommentListener = commentListener;
    }

    /**
     * Receives +1 after a reply is added and -1 after a reply is deleted.
     */
    public interface CommentListener {

        void refreshHeadData(int num);

    }

    /**
     * The token is read when a dialog opens or a delete succeeds, so a later change affects only
     * actions after it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Setting a non-null parent makes the reply button work; setting null turns it off.
     */
    public void setParentModel(CommentDetailModel mParentModel) {
        this.mParentModel = mParentModel;
    }
}
