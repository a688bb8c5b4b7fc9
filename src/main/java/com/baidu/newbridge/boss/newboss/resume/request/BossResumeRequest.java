package com.baidu.newbridge.boss.newboss.resume.request;

import android.content.Context;

import com.baidu.newbridge.boss.newboss.resume.model.BossResumeInfoModel;
import com.baidu.newbridge.boss.newboss.resume.model.BossResumeListModel;
import com.baidu.newbridge.boss.newboss.resume.request.param.BossResumeInfoParam;
import com.baidu.newbridge.boss.newboss.resume.request.param.BossResumeListParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 老板履历：人员信息与分页的履历列表
 */
public class BossResumeRequest extends AppRequest {

    static {
        addProtocol("老板履历", BossResumeInfoParam.class,
                AppRequest.createB2BUrlModel("/app/personResumeHeadAjax"), BossResumeInfoModel.class);
        addProtocol("老板履历", BossResumeListParam.class,
                AppRequest.createB2BUrlModel("/app/personResumeListAjax"), BossResumeListModel.class);
    }

    public BossResumeRequest(Context context) {
        super(context);
    }

    /**
     * 查询人员信息
     */
    public void requestResumeInfo(String personId, NetworkRequestCallBack<BossResumeInfoModel> callBack) {
        BossResumeInfoParam param = new BossResumeInfoParam();
        param.setPersonId(personId);
        executeRequest(param, callBack);
    }

    /**
     * 查询第 p 页履历，f 为筛选条件
     */
    public void requestResumeList(int p, String personId, String f, NetworkRequestCallBack<BossResumeListModel> callBack) {
        BossResumeListParam param = new BossResumeListParam();
        param.setPersonId(personId);
        param.setF(f);
        param.setP(p);
        executeRequest(param, callBack);
    }
}
