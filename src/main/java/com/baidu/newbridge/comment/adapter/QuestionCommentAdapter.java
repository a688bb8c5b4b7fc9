/*
 * Fills one list with two kinds of rows: type 0 rows are comments bound here from
 * CommentDetailModel, and other rows are QuestionItemModel entries whose layout, holder and
 * binding come from an embedded CompanyQuestionAdapter. Row backgrounds are picked by looking at
 * the neighbouring rows, so a run of rows of one type is drawn as a single card. Each ViewHolder
 * keeps the comment it was last bound to and routes its clicks through static on* helpers to
 * private handle* methods. Reply and delete first check login; if the user is not logged in, they
 * run the login flow and retry on RESULT_OK. Several handlers cast mContext to BaseFragActivity,
 * so the adapter expects that kind of activity as its context.
 */
package com.baidu.newbridge.comment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5NewReportModel;
import com.baidu.newbridge.comment.activity.QuestionDetailActivity;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.comment.request.ICommentRequest;
import com.baidu.newbridge.comment.view.CommentFunctionDialog;
import com.baidu.newbridge.comment.view.PraiseView;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.comment.view.SuperImageView;
import com.baidu.newbridge.comment.view.comment.ReplayCommentView;
import com.baidu.newbridge.comment.view.text.CommentContentView;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * Description: 问答、评论列表适配器
 */
public class QuestionCommentAdapter extends BridgeBaseAdapter<IQuestionItem> {

    /**
     * Supplies the layout, holder and binding for every row whose type is not 0; this adapter
     * keeps the row data itself.
     */
    public CompanyQuestionAdapter companyHotAdapter;
    /**
     * Read at call time by delete(), but each PraiseView receives the value held when its holder
     * was built, so a later setCommentRequest only reaches praise views created afterwards.
     */
    public ICommentRequest commentRequest;
    public String pageId;

    public QuestionCommentAdapter(Context context, List<IQuestionItem> dataList, String pageId) {
        super(context, dataList);
        // Created with a null list because only its layout, holder and bind methods are used; the
        // rows come from this adapter's list.
        companyHotAdapter = new CompanyQuestionAdapter(context, null);
        commentRequest = new CommentRequest(context);
        companyHotAdapter.setPageId("discuss_detail", "推荐区域列表点击");
        companyHotAdapter.setNameEventKey("推荐区域列表-关联企业点击");
        this.pageId = pageId;
    }

    @Override
    public int getViewTypeCount() {
        // Types are 0 (comment) and 1 (related question); getItemViewType returns each item's own
        // type, so items must report one of these two for the list's view recycling to work.
        return 2;
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        // Type 0 gets the comment layout; any other type takes whatever layout the embedded
        // adapter gives.
        if (viewType == 0) {
            return R.layout.item_question_detail_comment_view;
        }
        return companyHotAdapter.getViewLayoutId(position, viewType);
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(convertView);
        }
        return companyHotAdapter.createViewHolder(position, convertView, parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public void adapterView(Object convertView, int position, View viewById, ViewGroup parent,
                            int type) {
        // Type 0 rows are bound here, type 1 rows are handed on, and rows of any other type are
        // left unbound.
        if (type == 0) {
            boolean isLast = true;
            // A comment is last in its run when it ends the list or the next row is not a comment;
            // with types [0, 0, 1], position 1 is last and position 0 is not.
            if (position < getCount() - 1) {
                isLast = getItem(position + 1).getViewType() != 0;
            }
            // The cast relies on every type 0 item being a CommentDetailModel.
            adapterComment((ViewHolder) convertView, (CommentDetailModel) getItem(position), isLast);
        } else if (type == 1) {
            // A question row is first in its run at position 0 or after a row of a different type.
            boolean isFirst = position <= 0 || getItem(position - 1).getViewType() != 1;
            // Full card when the row is both first and the end of the whole list, bottom piece at
            // the list end, top piece at a run start, middle piece otherwise; with types [0, 1,
            // 1], position 1 gets the top piece and position 2 the bottom piece.
            if (position == getCount() - 1 && isFirst) {
                viewById.setBackgroundResource(R.drawable.bg_boss_detail_card);
            } else if (position == getCount() - 1) {
                viewById.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
            } else if (isFirst) {
                viewById.setBackgroundResource(R.drawable.bg_boss_detail_card_top);
            } else {
                viewById.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
            }
            // The cast relies on type 1 items being QuestionItemModel.
            companyHotAdapter.adapterData(convertView, (QuestionItemModel) getItem(position), true);
        }
    }

    /**
     * Binds one comment into a possibly recycled holder, so every view state set here is set on
     * both branches to undo what a previous row left behind.
     */
    private void adapterComment(ViewHolder viewHolder, CommentDetailModel data, boolean isLast) {
        ViewHolder.getCircleImageView(viewHolder).setImageURI(data.getAvatar());
        // Text wrapping width is the display width less 30dp of horizontal margin.
        int maxWidth = ScreenUtil.getDisplayWidth(mContext) - ScreenUtil.dip2px(30);
        ViewHolder.getContent(viewHolder).setText(data.getContent(), maxWidth);
        ViewHolder.getName(viewHolder).setText(data.getUname());
        ViewHolder.getTime(viewHolder).setText(data.getCreateTime());
        ViewHolder.getReplayList(viewHolder).setData(data);
        ViewHolder.getZan(viewHolder).setData(data);
        // The like view is shown as selected only when the server flag is exactly "1".
        ViewHolder.getZan(viewHolder).setSelected("1".equals(data.getIsUped()));
        // Listeners read detailModel when they fire, so storing it on each bind keeps them acting
        // on the comment now shown rather than the one this recycled view held before.
        ViewHolder.setDetailModel(viewHolder, data);
        // The last comment of a run gets the bottom card background, a visible separator line and
        // 6dp of bottom padding; other comments get the middle background, no separator and zero
        // bottom padding.
        if (isLast) {
            ViewHolder.getLayout(viewHolder).setBackgroundResource(R.drawable.bg_boss_detail_card_bottom_disable);
            ViewHolder.getSpLine(viewHolder).setVisibility(View.VISIBLE);
            View layout = ViewHolder.getLayout(viewHolder);
            layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), ScreenUtil.dip2px(6));
        } else {
            ViewHolder.getLayout(viewHolder).setBackgroundResource(R.drawable.bg_boss_detail_card_normal_disable);
            ViewHolder.getSpLine(viewHolder).setVisibility(View.GONE);
            View layout = ViewHolder.getLayout(viewHolder);
            layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), 0);
        }
        // The delete button appears only when the comment's delete flag is "1".
        if ("1".equals(data.getIsDel())) {
            ViewHolder.getDelete(viewHolder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getDelete(viewHolder).setVisibility(View.GONE);
        }
        ViewHolder.getImage(viewHolder).setData(data.getImageList());
    }

    public void setCommentRequest(ICommentRequest commentRequest) {
        this.commentRequest = commentRequest;
    }

    /**
     * Non-static inner class so its handlers can reach mContext, commentRequest and the adapter
     * instance.
     */
    public class ViewHolder {
        public CornerImageView circleImageView;
        public TextView name;
        public CommentContentView content;
        public SuperImageView image;
        public TextView time;
        public TextView replay;
        public TextView delete;
        public CommentDetailModel detailModel;
        public View layout;
        public PraiseView zan;
        public ReplayCommentView replayList;
        public View spLine;
        public View operate;
        public View itemLayout;

        public ViewHolder(View convertView) {
            circleImageView = convertView.findViewById(R.id.tou_xiang);
            name = convertView.findViewById(R.id.name);
            itemLayout = convertView.findViewById(R.id.item_layout);
            content = convertView.findViewById(R.id.content);
            image = convertView.findViewById(R.id.image);
            time = convertView.findViewById(R.id.time);
            zan = convertView.findViewById(R.id.zan);
            delete = convertView.findViewById(R.id.delete);
            replay = convertView.findViewById(R.id.replay);
            replayList = convertView.findViewById(R.id.replay_list);
            spLine = convertView.findViewById(R.id.sp_line);
            layout = convertView.findViewById(R.id.layout);
            operate = convertView.findViewById(R.id.news_operate);
            // A 100dp corner radius rounds the avatar.
            circleImageView.setCorner(ScreenUtil.dip2px(100));

            // Each lambda passes this holder to a static helper, which calls the matching private
            // handle* method.
            operate.setOnClickListener(view -> onOperateClick(this, view));
            layout.setOnLongClickListener(view -> onLayoutLongClick(this, view));
            content.setOnCommentLongClickListener(view -> onCommentLongClick(this, view));
            View.OnClickListener replyClickListener = view -> onReplayClick(this, view);
            replay.setOnClickListener(replyClickListener);
            // Tapping the comment text or the whole item both open the same comment page.
            View.OnClickListener commentPageClickListener = view -> onCommentPageClick(this, view);
            content.setOnCommentClickListener(commentPageClickListener);
            layout.setOnClickListener(commentPageClickListener);

            // The praise view receives the request object held at this moment and this adapter.
            zan.setRequest(commentRequest, QuestionCommentAdapter.this);
            // Opens the comment page with an empty hint; if mContext is not a
            // QuestionDetailActivity, the cast throws, the exception is caught and printed, and
            // nothing opens.
            replayList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        BARouterModel routerModel = new BARouterModel("talk");
                        routerModel.setPage("comment");
                        routerModel.addParams("KEY_NID", detailModel.getNid());
                        routerModel.addParams("KEY_PARENT_ID", detailModel.getReplyId());
                        routerModel.addParams("KEY_HINT", "");
                        routerModel.addParams("KEY_TOKEN", ((QuestionDetailActivity) mContext).toString());
                        BARouter.start(mContext, routerModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            delete.setOnClickListener(view -> onDeleteClick(this, view));
        }

        private void handleOperateClick(View view) {
            // The view argument is not used.
            showOperateDialog();
        }

        /**
         * Returning true consumes the long press, so the layout's click listener does not also
         * fire and open the comment page.
         */
        private boolean handleLayoutLongClick(View view) {
            if (detailModel != null) {
                CommentFunctionDialog dialog = new CommentFunctionDialog(mContext);
                dialog.show(detailModel, detailModel.getContent());
            }
            return true;
        }

        /**
         * Same as the layout's long press, but triggered from the comment text view.
         */
        private boolean handleCommentLongClick(View view) {
            if (detailModel != null) {
                CommentFunctionDialog dialog = new CommentFunctionDialog(mContext);
                dialog.show(detailModel, detailModel.getContent());
            }
            return true;
        }

        /**
         * The login callback passes its result code as the first argument, so the reply dialog
         * opens only when login returns RESULT_OK.
         */
        private void handleReplayResult(int requestCode, Intent data) {
            if (requestCode == Activity.RESULT_OK) {
                replay();
            }
        }

        /**
         * A logged-in user replies at once; otherwise login runs first and handleReplayResult
         * retries the reply.
         */
        private void handleReplayClick(View view) {
            if (AccountUtils.getInstance().isLoginVaild()) {
                replay();
            } else {
                ModuleHandler.login(mContext, null, (resultCode, data) -> onReplayResult(this, resultCode, data));
            }
        }

        /**
         * Unlike the reply-list route, this one sends no hint and uses mContext.toString()
         * directly as the token; it expects detailModel to have been set by a bind.
         */
        private void handleCommentPageClick(View view) {
            BARouterModel routerModel = new BARouterModel("talk");
            routerModel.setPage("comment");
            routerModel.addParams("KEY_NID", detailModel.getNid());
            routerModel.addParams("KEY_PARENT_ID", detailModel.getReplyId());
            routerModel.addParams("KEY_TOKEN", mContext.toString());
            BARouter.start(mContext, routerModel);
        }

        /**
         * Shows the delete confirmation only when login reports RESULT_OK.
         */
        private void handleDeleteResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                clickDelete();
            }
        }

        /**
         * A logged-in user goes straight to the confirmation dialog; otherwise login runs first
         * and handleDeleteResult continues.
         */
        private void handleDeleteClick(View view) {
            if (AccountUtils.getInstance().isLoginVaild()) {
                clickDelete();
            } else {
                ModuleHandler.login(mContext, null, (resultCode, data) -> onDeleteResult(this, resultCode, data));
            }
        }

        /**
         * Reached from the positive button of the confirmation dialog; the dialog and button index
         * are ignored.
         */
        private void confirmDelete(DialogInterface dialog, int which) {
            delete();
        }

        private void clickDelete() {
            CustomAlertDialog normalDialog = new CustomAlertDialog(mContext);
            normalDialog.setTitle("删除提示");
            normalDialog.setMessage("确定删除此评论吗？");
            normalDialog.setNegativeButton("取消", null);
            // The positive button chain is QuestionCommentDialogListener, then onDeleteConfirm,
            // then confirmDelete, then delete.
            normalDialog.setPositiveButton("确定", new QuestionCommentDialogListener(this));
            normalDialog.show();

            TextUtils.isEmpty(pageId);
        }

        private void delete() {
            ((BaseFragActivity) mContext).showDialog(null);
            // The comment is captured now, so the request and the manager update use it even if
            // this holder is rebound to another row before the response arrives.
            final CommentDetailModel model = detailModel;
            commentRequest.requestDelete(model.getNid(), model.getReplyId(),
                    new NetworkRequestCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            ((BaseFragActivity) mContext).dismissDialog();
                            ToastUtil.showToastCenter("删除成功");

                            // The comment is removed from the shared manager under this screen's
                            // key. The manager also receives the model that was sent for deletion.
                            CommentDataManger.getInstance().delete(mContext.toString(), null, model);
                        }

                        @Override
                        public void onFail(int errNo, String errMsg) {
                            ((BaseFragActivity) mContext).dismissDialog();
                        }
                    });
        }

        /**
         * Opens the reply dialog aimed at the bound comment's author, keyed by the same
         * mContext.toString() token used elsewhere in this holder; it does nothing before the
         * first bind.
         */
        private void replay() {
            if (detailModel == null) {
                return;
            }
            new ReplayCommentDialog(mContext).show(mContext.toString(), detailModel.getUname(), detailModel, false, null);
            TextUtils.isEmpty(pageId);
        }

        /**
         * Builds a report entry from the bound comment's reply id, its content and the current
         * page path, with data type "5", and shows it in the operate dialog; this expects
         * detailModel to be set.
         */
        private void showOperateDialog() {
            H5NewOperateModel operateModel = new H5NewOperateModel();
            H5NewReportModel reportModel = new H5NewReportModel();
            reportModel.setDataId(detailModel.getReplyId());
            reportModel.setComment(detailModel.getContent());
            reportModel.setDataLink(NaModuleRouter.getPageFullPath(mContext));
            reportModel.setDataType("5");
            operateModel.setReportInfo(reportModel);
            NewsOperateDialog newsOperateDialog = new NewsOperateDialog();
            newsOperateDialog.show((BaseFragActivity) mContext, operateModel);
        }

        /**
         * Each static on* helper only forwards its arguments to the holder's private method of the
         * same purpose; lambdas and dialog listeners call these helpers.
         */
        public static void onOperateClick(ViewHolder viewHolder, View view) {
            viewHolder.handleOperateClick(view);
        }

        public static void onReplayResult(ViewHolder viewHolder, int requestCode, Intent data) {
            viewHolder.handleReplayResult(requestCode, data);
        }

        public static boolean onLayoutLongClick(ViewHolder viewHolder, View view) {
            return viewHolder.handleLayoutLongClick(view);
        }

        public static void onDeleteConfirm(ViewHolder viewHolder, DialogInterface dialog, int which) {
            viewHolder.confirmDelete(dialog, which);
        }

        public static void onDeleteClick(ViewHolder viewHolder, View view) {
            viewHolder.handleDeleteClick(view);
        }

        public static void onDeleteResult(ViewHolder viewHolder, int resultCode, Intent data) {
            viewHolder.handleDeleteResult(resultCode, data);
        }

        public static boolean onCommentLongClick(ViewHolder viewHolder, View view) {
            return viewHolder.handleCommentLongClick(view);
        }

        public static void onReplayClick(ViewHolder viewHolder, View view) {
            viewHolder.handleReplayClick(view);
        }

        public static void onCommentPageClick(ViewHolder viewHolder, View view) {
            viewHolder.handleCommentPageClick(view);
        }

        /**
         * Called from adapterComment on every bind to swap in the comment now shown.
         */
        public static void setDetailModel(ViewHolder viewHolder, CommentDetailModel model) {
            viewHolder.detailModel = model;
        }

        public static CommentDetailModel getDetailModel(ViewHolder viewHolder) {
            return viewHolder.detailModel;
        }

        /**
         * These static getters give adapterComment access to the holder's views.
         */
        public static CornerImageView getCircleImageView(ViewHolder viewHolder) {
            return viewHolder.circleImageView;
        }

        public static TextView getName(ViewHolder viewHolder) {
            return viewHolder.name;
        }

        public static CommentContentView getContent(ViewHolder viewHolder) {
            return viewHolder.content;
        }

        public static SuperImageView getImage(ViewHolder viewHolder) {
            return viewHolder.image;
        }

        public static TextView getTime(ViewHolder viewHolder) {
            return viewHolder.time;
        }

        public static TextView getDelete(ViewHolder viewHolder) {
            return viewHolder.delete;
        }

        public static PraiseView getZan(ViewHolder viewHolder) {
            return viewHolder.zan;
        }

        public static View getLayout(ViewHolder viewHolder) {
            return viewHolder.layout;
        }

        public static ReplayCommentView getReplayList(ViewHolder viewHolder) {
            return viewHolder.replayList;
        }

        public static View getSpLine(ViewHolder viewHolder) {
            return viewHolder.spLine;
        }

    }

}
