package com.baidu.newbridge.court.activity;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.court.model.CourtNoticeListModel;
import com.baidu.newbridge.court.model.SimpleCompInfoModel;

/**
 * 开庭公告列表页，CourtPresenter 通过它回写数据
 */
public interface ICourtView extends BaseLoadingView {

    Context getContext();

    /**
     * 某个筛选项（key）下按当前条件统计出的条数
     */
    void updateCount(int count, String key);

    /**
     * 第 pn 页数据返回
     */
    void onSuccess(CourtNoticeListModel listModel, int pn);

    void updateCompInfo(SimpleCompInfoModel compInfoModel);

    void showPayView(View payView);

    /**
     * 支付成功后重新加载
     */
    void reInitData();
}
