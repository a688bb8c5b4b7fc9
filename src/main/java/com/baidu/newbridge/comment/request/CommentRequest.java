/*
 * Builds and sends the network requests for the Q&A comment feature. Each public method fills one
 * parameter object from its arguments and hands it to the inherited executeRequest together with
 * the caller's callback. Numbers such as page and size are converted to strings on the way. The
 * static block registers each parameter class with its server path, response model class and
 * priority. Static initialisation finishes before the constructor runs, so those registrations are
 * in place before any instance can send a request. Some calls pass an extra boolean to
 * executeRequest and others omit it, per request.
 */
package com.baidu.newbridge.comment.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.newbridge.comment.model.CommentDynamicModel;
import com.baidu.newbridge.comment.model.CommentListModel;
import com.baidu.newbridge.comment.model.CommentModel;
import com.baidu.newbridge.comment.model.CommentRuleModel;
import com.baidu.newbridge.comment.model.CompanyHotCommentListModel;
import com.baidu.newbridge.comment.model.GetUserAgreeInfoModel;
import com.baidu.newbridge.comment.model.MineCommentModel;
import com.baidu.newbridge.comment.model.QuestionCommentListModel;
import com.baidu.newbridge.comment.model.QuestionDetailModel;
import com.baidu.newbridge.comment.model.ReplayCommentModel;
import com.baidu.newbridge.comment.request.param.CloseCommentDynamicParam;
import com.baidu.newbridge.comment.request.param.CommentDetailParam;
import com.baidu.newbridge.comment.request.param.CommentDynamicParam;
import com.baidu.newbridge.comment.request.param.CommentListParam;
import com.baidu.newbridge.comment.request.param.CommentRuleParam;
import com.baidu.newbridge.comment.request.param.CompanyHotCommentParam;
import com.baidu.newbridge.comment.request.param.DeleteParam;
import com.baidu.newbridge.comment.request.param.GetUserAgreementParam;
import com.baidu.newbridge.comment.request.param.MineComment;
import com.baidu.newbridge.comment.request.param.PraiseParam;
import com.baidu.newbridge.comment.request.param.QuestionCommentListParam;
import com.baidu.newbridge.comment.request.param.QuestionDetailParam;
import com.baidu.newbridge.comment.request.param.ReplayCommentParam;
import com.baidu.newbridge.comment.request.param.ReportParam;
import com.baidu.newbridge.comment.request.param.SetUserAgreementParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 评论请求类
 *
 */
public class CommentRequest extends AppRequest implements ICommentRequest {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The Context is passed straight to AppRequest; this class keeps no state of its own.
     */
    public CommentRequest(Context context) {
        super(context);
    }

    /**
     * Fetches a short preview of the hot list: always the first page with three entries, so
     * requestHot("x", cb) is the same as requestHotTalk(1, 3, "x", cb).
     */
    public void requestHot(final String type, NetworkRequestCallBack<CommentListModel> callBack) {
        requestHotTalk(1, 3, type, callBack);
    }

    /**
     * Page and size are sent as decimal strings, so page 2 with size 10 becomes "2" and "10". The
     * param class maps to the home question list path registered below.
     */
    public void requestHotTalk(int page, int size, String type, NetworkRequestCallBack<CommentListModel> callBack) {
        CommentListParam params = new CommentListParam();
        params.size = String.valueOf(size);
        params.page = String.valueOf(page);
        params.type = type;
        executeRequest(params, false, callBack);
    }

    @Override
    public void requestDelete(String nid, String replyId, NetworkRequestCallBack callBack) {
        // Both ids are passed through unchecked. The delete path is registered with IMMEDIATE
        // priority, the only registration that is not HIGH.
        DeleteParam params = new DeleteParam();
        params.nid = nid;
        params.replyId = replyId;
        executeRequest(params, callBack);
    }

    /**
     * Requests one page of replies under a comment. parendId is copied into the parentId field,
     * and page is sent as a string, so page 1 becomes "1".
     */
    public void commentDetail(String nid, String parendId, int page,
                              NetworkRequestCallBack<CommentModel> callBack) {
        CommentDetailParam param = new CommentDetailParam();
        param.setNid(nid);
        param.setPage(String.valueOf(page));
        param.setParentId(parendId);
        executeRequest(param, true, callBack);
    }

    @Override
    public void replayComment(String nid, String content, String replyUserId, String parentId,
                              String imageInfo, String isAnonymous, NetworkRequestCallBack<ReplayCommentModel> callBack) {
        // Every argument, including the image info and the anonymous flag, travels as a string
        // exactly as given. The model from the add-reply path is what reaches the callback.
        ReplayCommentParam param = new ReplayCommentParam();
        param.setNid(nid);
        param.setContent(content);
        param.setReplyUserId(replyUserId);
        param.setParentId(parentId);
        param.setImageInfo(imageInfo);
        param.setIsAnonymous(isAnonymous);
        executeRequest(param, true, callBack);
    }

    @Override
    public void praise(String nid, String parentId, String undoType, String replyUserId, NetworkRequestCallBack<Void> callBack) {
        // undoType is forwarded as given, so the same call serves both casting and undoing a vote.
        // The registered response type is Void, hence the Void callback.
        PraiseParam param = new PraiseParam();
        param.setNid(nid);
        param.setParentId(parentId);
        param.setUndoType(undoType);
        param.setReplyUserId(replyUserId);
        executeRequest(param, false, callBack);
    }

    @Override
    public void setUserAgreement(String type, NetworkRequestCallBack<Void> callBack) {
        // Marks the agreement of the given type as read. It pairs with getUserAgreement, which
        // fetches the prompt info for the same type key.
        SetUserAgreementParam param = new SetUserAgreementParam();
        param.type = type;
        executeRequest(param, true, callBack);
    }

    @Override
    public void getUserAgreement(String type, NetworkRequestCallBack<GetUserAgreeInfoModel> callBack) {
        GetUserAgreementParam param = new GetUserAgreementParam();
        param.type = type;
        executeRequest(param, false, callBack);
    }


    /**
     * Sends only the question id. Detail and comment list are separate requests, so a screen
     * needing both issues requestQuestionDetail and requestQuestionComment independently.
     */
    public void requestQuestionDetail(String nid, NetworkRequestCallBack<QuestionDetailModel> callBack) {
        QuestionDetailParam param = new QuestionDetailParam();
        param.nid = nid;
        executeRequest(param, callBack);
    }

    public void requestQuestionComment(String nid, NetworkRequestCallBack<QuestionCommentListModel> callBack) {
        QuestionCommentListParam param = new QuestionCommentListParam();
        param.nid = nid;
        executeRequest(param, callBack);
    }

    public void requestMineComment(String contentType, int page, NetworkRequestCallBack<MineCommentModel> callBack) {
        MineComment param = new MineComment();
        // Only the exact string "receive" maps to "1"; any other value, null included, maps to
        // "2". Calling equals on the literal keeps a null contentType from throwing.
        param.type = "receive".equals(contentType) ? "1" : "2";
        param.page = String.valueOf(page);
        // Page size is fixed at ten items per request.
        param.size = "10";
        executeRequest(param, callBack);
    }

    public void dynamic(NetworkRequestCallBack<CommentDynamicModel> callBack) {
        executeRequest(new CommentDynamicParam(), callBack);
    }

    public void closeDynamic() {
        // No callback is supplied, so the caller learns nothing about whether closing the dynamic
        // bar succeeded.
        executeRequest(new CloseCommentDynamicParam(), null);
    }

    public void report(String nid, String replyId, String threadId, String type, String articleType,
                       String content, String contact, NetworkRequestCallBack<Void> callBack) {
        // All seven fields are copied verbatim into the report, and any of them may be null as
        // given by the caller.
        ReportParam reportParam = new ReportParam();
        reportParam.setNid(nid);
        reportParam.setReplyId(replyId);
        reportParam.setThreadId(threadId);
        reportParam.setType(type);
        reportParam.setArticleType(articleType);
        reportParam.setContent(content);
        reportParam.setContact(contact);
        executeRequest(reportParam, true, callBack);
    }

    public void requestRule(NetworkRequestCallBack<CommentRuleModel> requestCallback) {
        executeRequest(new CommentRuleParam(), requestCallback);
    }

    public void requestCompanyHotComment(String pid, int page, NetworkRequestCallBack<CompanyHotCommentListModel> callBack) {
        CompanyHotCommentParam commentParam = new CompanyHotCommentParam();
        // Company hot questions use a fixed page size of twenty, unlike the three used by
        // requestHot and the ten used by requestMineComment.
        commentParam.size = "20";
        commentParam.page = String.valueOf(page);
        commentParam.pid = pid;
        executeRequest(commentParam, false, callBack);
    }

    static {
        // Runs once when the class is loaded, and all entries share the same group label. Each of
        // the fifteen param classes sent by the methods above has exactly one entry here, pairing
        // it with one path and one response type.
        addProtocol("问答", CommentListParam.class, createB2BUrlModel("/app/getHomeQuestionListAjax"),
                CommentListModel.class, Request.Priority.HIGH);
        //公司热门问题
        addProtocol("问答", CompanyHotCommentParam.class, createB2BUrlModel("/app/getQuestionListByBidAjax"),
                CompanyHotCommentListModel.class, Request.Priority.HIGH);
        // The model classes in these entries line up with the generic types of the callbacks taken
        // by commentDetail, praise and replayComment.
        addProtocol("问答", CommentDetailParam.class, createB2BUrlModel("/app/commentDetailAjax"),
                CommentModel.class, Request.Priority.HIGH);
        addProtocol("问答", PraiseParam.class, createB2BUrlModel("/app/updownAjax"),
                Void.class, Request.Priority.HIGH);
        addProtocol("问答", ReplayCommentParam.class, createB2BUrlModel("/app/addReplyAjax"),
                ReplayCommentModel.class, Request.Priority.HIGH);
        //获取协议提示信息
        addProtocol("问答", GetUserAgreementParam.class, createB2BUrlModel("/app/getUserAgreeInfoAjax"),
                GetUserAgreeInfoModel.class, Request.Priority.HIGH);
        //设置已读协议
        addProtocol("问答", SetUserAgreementParam.class, createB2BUrlModel("/app/setUserAgreeInfoAjax"),
                Void.class, Request.Priority.HIGH);
        //问题详情
        addProtocol("问答", QuestionDetailParam.class, createB2BUrlModel("/app/questionDetailAjax"),
                QuestionDetailModel.class, Request.Priority.HIGH);
        //问题评论
        addProtocol("问答", QuestionCommentListParam.class, createB2BUrlModel("/app/questionCommentListAjax"),
                QuestionCommentListModel.class, Request.Priority.HIGH);
        //删除评论
        addProtocol("问答", DeleteParam.class, createB2BUrlModel("/app/delReplyAjax"),
                Void.class, Request.Priority.IMMEDIATE);
        //举报
        addProtocol("问答", ReportParam.class, createB2BUrlModel("/app/commentTipOffsAjax"),
                Void.class, Request.Priority.HIGH);
        //获取我的回复
        addProtocol("问答", MineComment.class, createB2BUrlModel("/app/getUserReplyListAjax"),
                MineCommentModel.class, Request.Priority.HIGH);
        //问答动态栏
        addProtocol("问答", CommentDynamicParam.class, createB2BUrlModel("/app/getDynamicFlayAjax"),
                CommentDynamicModel.class, Request.Priority.HIGH);
        //关闭动态栏
        addProtocol("问答", CloseCommentDynamicParam.class, createB2BUrlModel("/app/closeDynamicFlayAjax"),
                Void.class, Request.Priority.HIGH);
        //获取问答规则
        addProtocol("问答", CommentRuleParam.class, createB2BUrlModel("/app/interactiveRuleAjax"),
                CommentRuleModel.class, Request.Priority.HIGH);
    }
}
