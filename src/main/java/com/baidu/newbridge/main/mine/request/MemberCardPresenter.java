package com.baidu.newbridge.main.mine.request;

import com.baidu.newbridge.main.mine.model.LuckyWordModel;
import com.baidu.newbridge.main.mine.model.MemberCardModel;
import com.baidu.newbridge.main.mine.model.RQCodeModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 赠送好友会员页的请求：结果按调用方传入的 type 交回 view（体验卡信息的 type 为空串）
 */
public class MemberCardPresenter {

    public MineRequestView view;
    public MineRequest mineRequest;

    public MemberCardPresenter(MineRequestView view) {
        this.view = view;
        mineRequest = new MineRequest(view.getMineContext());
    }

    /**
     * 会员体验卡信息
     */
    public void getMemberCardInfo(String cardId) {
        mineRequest.getMemberCardInfo(cardId, new NetworkRequestCallBack<MemberCardModel>() {
            @Override
            public void onSuccess(MemberCardModel data) {
                view.onSuccess(data, "");
            }

            @Override
            public void onFail(int code, String msg) {
                view.onFailed(code, msg, "");
            }
        });
    }

    /**
     * 随机祝福语
     */
    public void getLuckyWord(final String type) {
        mineRequest.getLuckyWord(new NetworkRequestCallBack<LuckyWordModel>() {
            @Override
            public void onSuccess(LuckyWordModel data) {
                view.onSuccess(data, type);
            }

            @Override
            public void onFail(int code, String msg) {
                view.onFailed(code, msg, type);
            }
        });
    }

    /**
     * 分享链接转短链，用作二维码内容
     */
    public void getRQCodeContent(String url, final String type) {
        mineRequest.getRQCodeContent(url, new NetworkRequestCallBack<RQCodeModel>() {
            @Override
            public void onSuccess(RQCodeModel data) {
                view.onSuccess(data, type);
            }

            @Override
            public void onFail(int code, String msg) {
                view.onFailed(code, msg, type);
            }
        });
    }
}
