package com.baidu.newbridge.comment.manger;

import android.app.Activity;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.request.CommentRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论数据共享：列表页用 activity.toString() 作为 token 登记自己的评论列表和监听，
 * 详情页、回复页按同一个 token 发评论、删除、点赞后，登记页的列表随之更新并收到通知。
 */
public class CommentDataManger {
    /** 发表评论 */
    public static final int TYPE_ADD_COMMENT = 0;
    /** 发表回复 */
    public static final int TYPE_ADD_REPLY = 1;
    /** 删除评论 */
    public static final int TYPE_DELETE_COMMENT = 2;
    /** 删除回复 */
    public static final int TYPE_DELETE_REPLY = 3;
    /** 点赞/取消点赞，回调的列表为 null，只需刷新 */
    public static final int TYPE_ZAN = 4;

    private static final CommentDataManger INSTANCE = new CommentDataManger();

    private final Map<String, Activity> activityMap = new HashMap<>();
    private final Map<String, List> dataMap = new HashMap<>();
    private final Map<String, OnCommentDataChangeListener> listenerMap = new HashMap<>();

    private CommentDataManger() {
    }

    public static CommentDataManger getInstance() {
        return INSTANCE;
    }

    public void setCommentData(Activity activity, List list) {
        String token = activity.toString();
        activityMap.put(token, activity);
        dataMap.put(token, list);
    }

    public void addListener(Activity activity, OnCommentDataChangeListener listener) {
        String token = activity.toString();
        activityMap.put(token, activity);
        listenerMap.put(token, listener);
    }

    public void onDestroy(Activity activity) {
        String token = activity.toString();
        activityMap.remove(token);
        dataMap.remove(token);
        listenerMap.remove(token);
    }

    /**
     * parent 为 null 时 model 是一条新评论，放在列表最前；否则是对 parent 的回复
     */
    @SuppressWarnings("unchecked")
    public void addNewComment(String token, CommentDetailModel parent, CommentDetailModel model) {
        if (model == null) {
            return;
        }
        List list = dataMap.get(token);
        if (parent == null) {
            if (list != null) {
                list.add(0, model);
            }
            notifyChange(token, list, TYPE_ADD_COMMENT, model);
        } else {
            CommentDetailModel target = find(list, parent);
            if (target != null && target.getReplyList() != null) {
                target.getReplyList().add(0, model);
            }
            notifyChange(token, list, TYPE_ADD_REPLY, model);
        }
    }

    /**
     * parent 为 null 时删除评论 model，否则删除 parent 下的回复 model
     */
    public void delete(String token, CommentDetailModel parent, CommentDetailModel model) {
        if (model == null) {
            return;
        }
        List list = dataMap.get(token);
        if (parent == null) {
            CommentDetailModel target = find(list, model);
            if (target != null) {
                list.remove(target);
            }
            notifyChange(token, list, TYPE_DELETE_COMMENT, model);
        } else {
            CommentDetailModel target = find(list, parent);
            if (target != null) {
                CommentDetailModel reply = find(target.getReplyList(), model);
                if (reply != null) {
                    target.getReplyList().remove(reply);
                }
            }
            notifyChange(token, list, TYPE_DELETE_REPLY, model);
        }
    }

    /**
     * 点赞或取消点赞：请求带上点击前的状态，随后切换 comment 与列表中同一条评论的状态和赞数
     */
    public void zan(String token, CommentDetailModel comment) {
        if (comment == null) {
            return;
        }
        Activity activity = activityMap.get(token);
        if (activity != null) {
            new CommentRequest(activity).praise(comment.getNid(), comment.getReplyId(),
                    comment.getIsUped(), comment.getUserId(), null);
        }
        toggleZan(comment);
        CommentDetailModel target = find(dataMap.get(token), comment);
        if (target != null && target != comment) {
            toggleZan(target);
        }
        notifyChange(token, null, TYPE_ZAN, comment);
    }

    private void toggleZan(CommentDetailModel model) {
        int count = NumberUtils.parserInt(model.getLikeCount(), 0);
        if ("1".equals(model.getIsUped())) {
            if (count > 0) {
                count -= 1;
            }
            model.setIsUped("0");
        } else {
            count += 1;
            model.setIsUped("1");
        }
        model.setLikeCount(String.valueOf(count));
    }

    private CommentDetailModel find(List list, CommentDetailModel model) {
        if (list == null || model == null || model.getReplyId() == null) {
            return null;
        }
        for (Object item : list) {
            if (item instanceof CommentDetailModel
                    && model.getReplyId().equals(((CommentDetailModel) item).getReplyId())) {
                return (CommentDetailModel) item;
            }
        }
        return null;
    }

    private void notifyChange(String token, List list, int type, CommentDetailModel model) {
        OnCommentDataChangeListener listener = listenerMap.get(token);
        if (listener != null) {
            listener.onChange(list, type, model);
        }
    }

    public interface OnCommentDataChangeListener {
        void onChange(List list, int type, CommentDetailModel model);
    }
}
