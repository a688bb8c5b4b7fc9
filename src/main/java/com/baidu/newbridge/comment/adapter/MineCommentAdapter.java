/*
 * Lists the user's comments and binds each row with its content, avatar, name, time and the
 * comment it answered. The tag field, set through setTag, decides whether a delete button appears:
 * it is hidden only for "receive". Tapping a row maps the item's objtype to a CommentType and
 * opens the matching talk, video or web page, except that status "4" only shows a deleted notice.
 * Delete asks for confirmation, shows a loading dialog and sends the request through
 * CommentRequest or ExpertRoomRequest, depending on the type. On success the item is removed from
 * the list. The delete path casts mContext to BaseFragActivity, so this adapter must be created
 * with that kind of context.
 */
package com.baidu.newbridge.comment.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.comment.model.MineCommentItemModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.comment.request.ICommentRequest;
import com.baidu.newbridge.expert.CommentType;
import com.baidu.newbridge.expert.request.ExpertRoomRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 我的评论adapter
 */
public class MineCommentAdapter extends BridgeBaseAdapter<MineCommentItemModel> {

    /**
     * "receive" hides the delete button; any other value, including null, shows it.
     */
    public String tag;

    public MineCommentAdapter(Context context, List<MineCommentItemModel> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int position, int itemType) {
        return R.layout.item_mine_comment_layout;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int itemType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View bindView, ViewGroup parent, int itemType) {
        MineCommentItemModel itemModel = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemModel = itemModel;
        viewHolder.content.setText(itemModel.getContent());
        viewHolder.touXiang.setImageURI(itemModel.getAvatar());
        viewHolder.name.setText(itemModel.getUname());
        viewHolder.time.setText(itemModel.getCreateTime());
        viewHolder.originComment.setText(itemModel.getReceiverComment());
        // The last row hides its divider line; for example, with 5 items the row at position 4 has
        // no line.
        if (position == getCount() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        if ("receive".equals(tag)) {
            viewHolder.delete.setVisibility(View.GONE);
        } else {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Finds the row's views and sets the click listeners once; itemModel is replaced on each bind,
     * so every handler works on the item the row currently shows.
     */
    public class ViewHolder {
        public TextView content, name, time, originComment;
        public CircleImageView touXiang;
        public View layout;
        public ImageView delete;
        public View line;
        public MineCommentItemModel itemModel;

        private ViewHolder(View view) {
            content = (TextView) view.findViewById(R.id.content);
            layout = view.findViewById(R.id.layout);
            touXiang = (CircleImageView) view.findViewById(R.id.tou_xiang);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            originComment = (TextView) view.findViewById(R.id.origin_comment);
            delete = (ImageView) view.findViewById(R.id.delete);
            line = view.findViewById(R.id.line);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status "4" marks content that has been deleted, so the tap shows a notice
                    // instead of navigating.
                    if ("4".equals(itemModel.getStatus())) {
                        ToastUtil.showToastCenter("此内容已删除");
                        return;
                    }
                    openItem();
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAlertDialog dialog = new CustomAlertDialog(mContext);
                    dialog.setTitle("删除提示");
                    dialog.setMessage("确定删除此评论吗？");
                    dialog.setNegativeButton("取消", null);
                    // Confirming shows a loading dialog first, so every path below must dismiss
                    // it: unknown type, failure or success.
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((BaseFragActivity) mContext).showDialog(null);
                            // An objtype with no matching CommentType cannot be deleted, so the
                            // loading dialog is closed and nothing is sent.
                            CommentType commentType = CommentType.getByStrType(itemModel.getObjtype());
                            if (commentType == null) {
                                ((BaseFragActivity) mContext).dismissDialog();
                                return;
                            }
                            ICommentRequest commentRequest;
                            // MATERIEL comments go through CommentRequest; every other type uses
                            // ExpertRoomRequest, which also needs the object id and the type
                            // string before the request is made.
                            if (commentType == CommentType.MATERIEL) {
                                commentRequest = new CommentRequest(mContext);
                            } else {
                                commentRequest = new ExpertRoomRequest(mContext);
                                ((ExpertRoomRequest) commentRequest).setObjId(itemModel.getObjid());
                                ((ExpertRoomRequest) commentRequest).setType(commentType.getType());
                            }
                            // The item is captured now so that success removes the comment that
                            // was confirmed, even if this recycled row has been rebound to another
                            // item by the time the response arrives.
                            final MineCommentItemModel model = itemModel;
                            // The comment is named by its nid together with its reply id.
                            commentRequest.requestDelete(itemModel.getNid(), itemModel.getReplyId(), new NetworkRequestCallBack() {
                                // On failure only the loading dialog closes; the item stays in the
                                // list and no message is shown here.
                                @Override
                                public void onFail(int errNo, String errMsg) {
                                    ((BaseFragActivity) mContext).dismissDialog();
                                }

                                // On success a toast is shown, the loading dialog closes and the
                                // captured item is removed, which refreshes the list.
                                @Override
                                public void onSuccess(Object dataObj) {
                                    ToastUtil.showToastCenter("删除成功");
                                    ((BaseFragActivity) mContext).dismissDialog();
                                    removeItem(model);
                                }
                            });
                        }
                    });
                    // Nothing is sent until the user presses the positive button.
                    dialog.show();
                }
            });
        }

        /**
         * Objtypes with no CommentType, and CommentType values not listed in the switch, open
         * nothing.
         */
        private void openItem() {
            CommentType commentType = CommentType.getByStrType(itemModel.getObjtype());
            if (commentType == null) {
                return;
            }
            switch (commentType) {
                case MATERIEL:      //问答跳转问答详情
                    // Question-and-answer comments open the talk detail page, passing the reply
                    // and receiver ids so that page can find this exchange.
                    BARouterModel routerModel = new BARouterModel("talk");
                    routerModel.setPage("detail");
                    routerModel.addParams("replayId", itemModel.getReplyId());
                    routerModel.addParams("receiverId", itemModel.getReceiverId());
                    routerModel.addParams("nid", itemModel.getNid());
                    BARouter.start(mContext, routerModel);
                    break;
                // Haokan videos open their own detail page with the haokan id, the object id and
                // both classification titles as page titles.
                case HAO_KAN_VIDEO:
                    routerModel = new BARouterModel("expertClass");
                    routerModel.setPage("haoKanDetail");
                    routerModel.addParams("KEY_DATA_ID", itemModel.getHaokanId());
                    routerModel.addParams("KEY_OBJ_ID", itemModel.getObjid());
                    routerModel.addParams("KEY_SUB_TITLE", itemModel.getSecondClassify());
                    routerModel.addParams("KEY_TITLE", itemModel.getFirstClassify());
                    routerModel.addParams("KEY_REPLAY_ID", itemModel.getReplyId());
                    routerModel.addParams("KEY_RECEIVER_ID", itemModel.getReceiverId());
                    BARouter.start(mContext, routerModel);
                    break;
                // Expert videos open the class detail page by object id, with the sub-tab as the
                // second classification.
                case EXPERT_VIDEO:      //专家视频跳转专家视频
                    routerModel = new BARouterModel("expertClass");
                    routerModel.setPage("detail");
                    routerModel.addParams("dataId", itemModel.getObjid());
                    routerModel.addParams("secondClassify", itemModel.getSubtab());
                    routerModel.addParams("replayId", itemModel.getReplyId());
                    routerModel.addParams("receiverId", itemModel.getReceiverId());
                    BARouter.start(mContext, routerModel);
                    break;
                // Builds a relative path for the web page, for example objid 12, replyId 3 and
                // receiverId 7 give "/m/yuqing?type=report&yuqingId=12&replyId=3&receiverId=7".
                case MORNING_NEWS:      //早报是h5跳转h5
                    String url = "/m/yuqing?type=report&yuqingId=" + itemModel.getObjid() + "&replyId=" + itemModel.getReplyId() + "&receiverId=" + itemModel.getReceiverId();
                    ClickUtils.openH5AutoB2BUrl(mContext, url, "每日早报");
                    break;
                // The same path without type=report opens the news variant of that page.
                case NEWS:       //新闻是h5跳转h5
                    url = "/m/yuqing?yuqingId=" + itemModel.getObjid() + "&replyId=" + itemModel.getReplyId() + "&receiverId=" + itemModel.getReceiverId();
                    ClickUtils.openH5AutoB2BUrl(mContext, url, "新闻资讯");
                    break;
            }
            "receive".equals(tag);
        }
    }
}
