/*
 * Registers five boss detail endpoints in a static block, which runs once when the class loads.
 * Each registration ties a parameter class to a URL and a result type. Each public method fills
 * the matching parameter object and passes it, with its callback, to executeRequest. The
 * callback's generic type matches the result type registered for that parameter class.
 */
package com.baidu.newbridge.boss.newboss.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.newbridge.boss.model.BossCompanyListModel;
import com.baidu.newbridge.boss.model.BossNewsModel;
import com.baidu.newbridge.boss.newboss.model.BossInvestModel;
import com.baidu.newbridge.boss.newboss.request.param.BossHistoryInfoParam;
import com.baidu.newbridge.boss.newboss.request.param.BossInvestParam;
import com.baidu.newbridge.boss.newboss.request.param.BossNavigationParam;
import com.baidu.newbridge.boss.newboss.request.param.BossUnionCompanyParam;
import com.baidu.newbridge.boss.request.param.BossNewsParam;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BossDetailRequestNew extends AppRequest {

    static {
        // A Gson TypeToken keeps the generic List<CompanyServiceModel> element type, which a plain
        // class literal cannot carry, so the navigation result is parsed as a list.
        addProtocol("老板详情页新", BossNavigationParam.class,
                AppRequest.createB2BUrlModel("/apps/personNavigationAjax"), new TypeToken<List<CompanyServiceModel>>() {
                }.getType());
        addProtocol("老板详情页新", BossUnionCompanyParam.class,
                AppRequest.createB2BUrlModel("/app/personOnlyUnionCompAjax"),
                BossCompanyListModel.class);
        addProtocol("老板详情页新",
                BossHistoryInfoParam.class,
                AppRequest.createB2BUrlModel("/app/personHistoryAjax"),
                BossCompanyListModel.class);
        // The news and invest protocols pass Request.Priority.HIGH, which the other three
        // registrations do not.
        addProtocol("老板详情页新",
                BossNewsParam.class,
                AppRequest.createB2BUrlModel("/app/personYuqingListAjax"),
                BossNewsModel.class, Request.Priority.HIGH);
        addProtocol("老板详情页新", BossInvestParam.class,
                AppRequest.createB2BUrlModel("/app/personInvestAjax"), BossInvestModel.class, Request.Priority.HIGH);
    }

    public BossDetailRequestNew(Context context) {
        super(context);
    }

    /**
     * 查询导航
     */
    public void requestNavigation(String personId, String id, NetworkRequestCallBack<List<CompanyServiceModel>> callBack) {
        BossNavigationParam param = new BossNavigationParam();
        param.setPersonId(personId);
        // The second id is sent as the data type field.
        param.setDataType(id);
        executeRequest(param, callBack);
    }

    /**
     * 查询旗下公司
     */
    public void bossUnionCompany(String personId, String companyId, int p, NetworkRequestCallBack<BossCompanyListModel> callBack) {
        BossUnionCompanyParam param = new BossUnionCompanyParam();
        param.setPersonId(personId);
        // The company id is sent as the data type and p as the page number, unchanged.
        param.setDataType(companyId);
        param.setP(p);
        executeRequest(param, callBack);
    }

    /**
     * 老板详情页新的历史任职
     */
    public void bossHistoryInfo(String personId, String companyId, int p, NetworkRequestCallBack<BossCompanyListModel> callBack) {
        BossHistoryInfoParam param = new BossHistoryInfoParam();
        param.setPersonId(personId);
        param.setDataType(companyId);
        param.setP(p);
        executeRequest(param, callBack);
    }

    /**
     * 老板详情页新的投资信息
     */
    public void bossInvest(String personId, String companyId, int p, NetworkRequestCallBack<BossInvestModel> callBack) {
        BossInvestParam param = new BossInvestParam();
        param.setPersonId(personId);
        param.setDataType(companyId);
        param.setP(p);
        executeRequest(param, callBack);
    }

    /**
     * 老板舆情列表
     */
    public void bossNewsList(String personId, int p, NetworkRequestCallBack<BossNewsModel> callBack) {
        BossNewsParam param = new BossNewsParam();
        param.personId = personId;
        param.p = p;
        // The page number is sent twice, as the int p and as the string page, so p = 2 sends p 2
        // and page "2".
        param.page = String.valueOf(p);
        executeRequest(param, callBack);
    }

}
