/*
 * Declares the comment delete, reply and vote operations and the agreement read/write pair, each
 * delivering its result through the callback argument; CommentRequest implements it.
 */
package com.baidu.newbridge.comment.request;

import com.baidu.newbridge.comment.model.GetUserAgreeInfoModel;
import com.baidu.newbridge.comment.model.ReplayCommentModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 评论请求Call
 *
 */
public interface ICommentRequest {

    /**
     * 删除评论
     */
    void requestDelete(String nid, String replyId, NetworkRequestCallBack callBack);

    /**
     * Posts a reply; every field is a string, including the image info and the anonymous flag.
     */
    void replayComment(String nid, String content, String replyUserId, String parentId,
                       String imageInfo, String isAnonymous, NetworkRequestCallBack<ReplayCommentModel> callBack);

    /**
     * 点赞 踩
     *
     * @param replyUserId 评论者id
     */
    void praise(String nid, String parentId, String undoType, String replyUserId, NetworkRequestCallBack<Void> callBack);


    /**
     * Uses the same type key that getUserAgreement reads.
     */
    void setUserAgreement(String type, NetworkRequestCallBack<Void> callBack);


    void getUserAgreement(String type, NetworkRequestCallBack<GetUserAgreeInfoModel> callBack);

}
