/*
 * Builds and sends the network requests for expert videos, their likes and their comment threads,
 * and implements the comment interface used by shared comment screens. A static block ties each
 * parameter class to an endpoint path and a response model class. Each public method fills one of
 * those parameter objects and passes it to the inherited executeRequest. Most methods read the
 * shared objId and type fields instead of taking them as arguments, so callers set the object id
 * first and change the type only when needed.
 */
package com.baidu.newbridge.expert.request;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.newbridge.comment.model.CommentModel;
import com.baidu.newbridge.comment.model.GetUserAgreeInfoModel;
import com.baidu.newbridge.comment.model.ReplayCommentModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.comment.request.ICommentRequest;
import com.baidu.newbridge.expert.CommentType;
import com.baidu.newbridge.expert.model.ExpertCommentModel;
import com.baidu.newbridge.expert.model.ExpertRoomDetailModel;
import com.baidu.newbridge.expert.model.ExpertRoomListModel;
import com.baidu.newbridge.expert.model.HaoKanDetailModel;
import com.baidu.newbridge.expert.model.PraiseCountModel;
import com.baidu.newbridge.expert.request.param.CancelPraiseParam;
import com.baidu.newbridge.expert.request.param.CommentDetailParam;
import com.baidu.newbridge.expert.request.param.CommentListParam;
import com.baidu.newbridge.expert.request.param.DeleteCommentParam;
import com.baidu.newbridge.expert.request.param.ExpertRoomDetailParam;
import com.baidu.newbridge.expert.request.param.ExpertRoomListParam;
import com.baidu.newbridge.expert.request.param.HaoKanDetailParam;
import com.baidu.newbridge.expert.request.param.PraiseCommentParam;
import com.baidu.newbridge.expert.request.param.PraiseCountParam;
import com.baidu.newbridge.expert.request.param.SendCommentParam;
import com.baidu.newbridge.expert.request.param.SendPraiseParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * One instance serves one commented object: objId and type are stored once and reused by the
 * praise, comment and delete calls below.
 */
public class ExpertRoomRequest extends AppRequest implements ICommentRequest {

    /**
     * Stays null until setObjId or a direct assignment; the field-based requests send whatever
     * value it holds at call time.
     */
    public String objId;
    /**
     * Starts as the expert-video type, so a request sent without calling setType targets expert
     * videos.
     */
    public String type = CommentType.EXPERT_VIDEO.getType();
    public static final int DEFAULT_VALUE = 0;

    static {
        // All eleven registrations share one label, and each pairs a parameter class with an
        // endpoint; mutations such as praise, cancel, delete and comment-praise map to Void
        // because no response body is modelled.
        addProtocol("专家视频", ExpertRoomListParam.class, createB2BUrlModel("/app/getExpertVideosAjax"), ExpertRoomListModel.class);
        addProtocol("专家视频", ExpertRoomDetailParam.class, createB2BUrlModel("/app/getExpertVideoDetailAjax"), ExpertRoomDetailModel.class);
        addProtocol("专家视频", HaoKanDetailParam.class, createB2BUrlModel("/app/getHaokanInfoAjax"), HaoKanDetailModel.class);
        addProtocol("专家视频", PraiseCountParam.class, createB2BUrlModel("/app/getPraiseReplyByObjidAjax"), PraiseCountModel.class);
        addProtocol("专家视频", SendPraiseParam.class, createB2BUrlModel("/app/praiseAjax"), Void.class);
        addProtocol("专家视频", CancelPraiseParam.class, createB2BUrlModel("/app/cancelPraiseAjax"), Void.class);
        addProtocol("专家视频", SendCommentParam.class, createB2BUrlModel("/app/userReplyAjax"), ReplayCommentModel.class);
        addProtocol("专家视频", CommentListParam.class, createB2BUrlModel("/app/firstCommentListAjax"), ExpertCommentModel.class);
        addProtocol("专家视频", CommentDetailParam.class, createB2BUrlModel("/app/secondCommentListAjax"), CommentModel.class);
        addProtocol("专家视频", DeleteCommentParam.class, createB2BUrlModel("/app/delSelfReplyAjax"), Void.class);
        addProtocol("专家视频", PraiseCommentParam.class, createB2BUrlModel("/app/sendUpdownAjax"), Void.class);
    }

    /**
     * Only forwards the context; objId still has to be set before the object-scoped requests are
     * useful.
     */
    public ExpertRoomRequest(Context context) {
        super(context);
    }

    /**
     * 专家视频列表
     */
    public void getVideoList(NetworkRequestCallBack<ExpertRoomListModel> callBack) {
        // The list needs no arguments, so an empty parameter object is enough.
        ExpertRoomListParam param = new ExpertRoomListParam();
        executeRequest(param, callBack);
    }

    /**
     * 视频详情
     */
    public void getVideoDetail(String videoId, String sub_tab,
                               NetworkRequestCallBack<ExpertRoomDetailModel> callBack) {
        // The sub-tab value is forwarded unchanged next to the video id.
        ExpertRoomDetailParam param = new ExpertRoomDetailParam();
        param.setDataId(videoId);
        param.setSubTab(sub_tab);
        executeRequest(param, callBack);
    }

    /**
     * 好看视频详情
     */
    public void getHaoKanVideoDetail(String videoId, String src, String id,
                                     NetworkRequestCallBack<HaoKanDetailModel> callBack) {
        // The src and id arguments are sent as the first and second classification of the video.
        HaoKanDetailParam param = new HaoKanDetailParam();
        param.setDataId(videoId);
        param.setFirstClassify(src);
        param.setSecondClassify(id);
        executeRequest(param, callBack);
    }

    /**
     * 查询点赞数
     */
    public void requestPraiseCount(NetworkRequestCallBack<PraiseCountModel> callBack) {
        // Reads objId and type from the fields, so a call made before setObjId sends a null object
        // id.
        PraiseCountParam param = new PraiseCountParam();
        param.objid = objId;
        param.type = type;
        executeRequest(param, callBack);
    }

    /**
     * 点赞
     *
     * @param replyId 评论id，为空时赞专家视频
     * @param undoType 0=点赞；其他=取消点赞
     *
     */
    @Override
    public void praise(String objid, String replyId, final String undoType, String commtent,
                       final NetworkRequestCallBack<Void> callBack) {
        // Only the exact string "0" means "like"; any other value, null included, takes the cancel
        // branch.
        if ("0".equals(undoType)) {
            // An empty or null replyId means the like targets the object itself rather than a
            // comment, using the whole-object like endpoint. The object id comes from the objId
            // field set by setObjId.
            if (TextUtils.isEmpty(replyId)) {
                SendPraiseParam sendPraiseParam = new SendPraiseParam();
                sendPraiseParam.objid = objId;
                sendPraiseParam.type = type;
                executeRequest(sendPraiseParam, false, callBack);
            } else {
                // Liking a comment goes to the comment up/down endpoint, with undoType telling the
                // server which action to apply.
                PraiseCommentParam sendCommendPraiseParam = new PraiseCommentParam();
                sendCommendPraiseParam.objid = objId;
                sendCommendPraiseParam.type = type;
                sendCommendPraiseParam.replyId = replyId;
                sendCommendPraiseParam.undoType = undoType;
                executeRequest(sendCommendPraiseParam, false, callBack);

            }
        } else {
            // For example undoType "1" with replyId "" builds a CancelPraiseParam and goes to the
            // cancel endpoint.
            if (TextUtils.isEmpty(replyId)) {
                CancelPraiseParam cancelPraiseParam = new CancelPraiseParam();
                cancelPraiseParam.objid = objId;
                cancelPraiseParam.type = type;
                executeRequest(cancelPraiseParam, false, callBack);
            } else {
                // Cancelling a comment like uses the same comment endpoint as liking one; only the
                // undoType value differs.
                PraiseCommentParam cancelPraiseParam = new PraiseCommentParam();
                cancelPraiseParam.objid = objId;
                cancelPraiseParam.type = type;
                cancelPraiseParam.replyId = replyId;
                cancelPraiseParam.undoType = undoType;
                executeRequest(cancelPraiseParam, false, callBack);

            }


        }
    }

    /**
     * 取消点赞
     */
    public void cancelPraiseCommunity(String objid, String replyId, String undoType, String commtent) {
        // Unlike the praise method, this takes the object id from its argument and ignores the
        // objId and type fields.
        CancelPraiseParam param = new CancelPraiseParam();
        param.objid = objid;
        // Always uses the community comment type, whatever setType was given.
        param.type = CommentType.SHE_QU.getType();
        param.source = "ucenter";
        param.pid = replyId;
        param.zantype = undoType;
        // The userid field is filled from the fourth argument.
        param.userid = commtent;
        // No callback is passed, so the caller learns nothing about the outcome.
        executeRequest(param, false, null);
    }

    /**
     * 点赞
     */
    public void praiseCommunity(String objid, String replyId, String undoType, String commtent) {
        // Mirrors cancelPraiseCommunity with the like parameter and endpoint; it sends the same
        // fixed type, source and argument-to-field mapping.
        SendPraiseParam param = new SendPraiseParam();
        param.objid = objid;
        param.type = CommentType.SHE_QU.getType();
        param.source = "ucenter";
        param.zantype = undoType;
        param.pid = replyId;
        param.userid = commtent;
        executeRequest(param, false, null);
    }

    /**
     * 回复评论
     *
     * @param title 标题
     * @param content 内容
     * @param userId 被回复人的用户id
     * @param replyId 父评论id
     * @param imageInfo 图片 地址
     * @param callBack 回调
     */
    @Override
    public void replayComment(String title, String content, String userId, String replyId,
                              String imageInfo, String floor,
                              NetworkRequestCallBack<ReplayCommentModel> callBack) {
        // The reply is attached to the object in objId under the current type.
        SendCommentParam param = new SendCommentParam();
        param.objid = this.objId;
        param.type = type;
        param.title = title;
        param.content = content;
        param.imageInfo = imageInfo;
        // replyId becomes the parent comment and userId the user being replied to, which makes the
        // post a reply rather than a top-level comment.
        param.parentId = replyId;
        param.replyUserId = userId;
        executeRequest(param, callBack);
    }

    /**
     * 评论详情
     */
    public void requestCommentDetail(int page, String replyId,
                                     NetworkRequestCallBack<CommentModel> callBack) {
        // Fetches the replies under one parent comment, scoped to the current objId and type.
        CommentDetailParam param = new CommentDetailParam();
        param.objid = objId;
        param.type = type;
        param.parentId = replyId;
        // The page number is sent as a string; page 2 goes out as "2".
        param.page = String.valueOf(page);
        executeRequest(param, callBack);

    }

    /**
     * 评论列表
     */
    public void requestCommentList(int page, NetworkRequestCallBack<ExpertCommentModel> callBack) {
        // Fetches top-level comments for the current objId and type, one page per call.
        CommentListParam param = new CommentListParam();
        param.objid = objId;
        param.type = type;
        param.page = String.valueOf(page);
        executeRequest(param, callBack);
    }

    /**
     * 获取用户协议
     */
    @Override
    public void getUserAgreement(String sign, NetworkRequestCallBack<GetUserAgreeInfoModel> callBack) {
        // Delegates to a new CommentRequest built with a null context, so the agreement call does
        // not use this instance's objId or type.
        new CommentRequest(null).getUserAgreement(sign, callBack);
    }

    /**
     * 设置协议
     */
    @Override
    public void setUserAgreement(String sign, NetworkRequestCallBack<Void> callBack) {
        // Same delegation as getUserAgreement, for recording the agreement.
        new CommentRequest(null).setUserAgreement(sign, callBack);
    }

    /**
     * 删除回复
     */
    @Override
    public void requestDelete(String id, String replyId, NetworkRequestCallBack callBack) {
        // The reply to delete is identified by replyId together with the current objId and type
        // fields.
        DeleteCommentParam param = new DeleteCommentParam();
        param.objid = objId;
        param.replyId = replyId;
        param.type = type;
        executeRequest(param, callBack);

    }

    /**
     * Must be called before the praise, comment and delete requests, since they all read this
     * field.
     */
    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjId() {
        return objId;
    }

    /**
     * Changes the type sent by every later request that reads the type field; the community praise
     * methods do not read it.
     */
    public void setType(String type) {
        this.type = type;
    }
}
