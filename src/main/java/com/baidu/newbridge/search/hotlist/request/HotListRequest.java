package com.baidu.newbridge.search.hotlist.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListModel;
import com.baidu.newbridge.search.hotlist.model.HotListViewPagerModel;
import com.baidu.newbridge.search.hotlist.model.PersonHotListModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 搜索排行榜：搜索页的榜单卡片、企业榜（按榜单类型与取值分页）、人员榜
 */
public class HotListRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("搜索排行榜", HotListParam.class,
                createB2BUrlModel("/app/getHotRankListAjax"), HotListViewPagerModel.class);
        BaseAppRequest.addProtocol("搜索排行榜", CompanyHotListParam.class,
                createB2BUrlModel("/app/getCompanyHotRankAjax"), CompanyHotListModel.class);
        BaseAppRequest.addProtocol("搜索排行榜", PersonHotListParam.class,
                createB2BUrlModel("/app/getPersonHotRankAjax"), PersonHotListModel.class);
    }

    public HotListRequest(Context context) {
        super(context);
    }

    public BridgeRequest getHotList(NetworkRequestCallBack<HotListViewPagerModel> callBack) {
        return executeRequest(new HotListParam(), false, callBack);
    }

    /**
     * @param type  榜单类型，默认 "0"
     * @param value 该类型下的取值（行业、地区等），可为空
     */
    public BridgeRequest getCompanyHotList(int page, String type, String value, NetworkRequestCallBack<CompanyHotListModel> callBack) {
        CompanyHotListParam param = new CompanyHotListParam();
        param.page = page;
        param.type = type;
        param.value = value;
        return executeRequest(param, callBack);
    }

    public BridgeRequest getPersonHotList(int page, NetworkRequestCallBack<PersonHotListModel> callBack) {
        PersonHotListParam param = new PersonHotListParam();
        param.page = page;
        return executeRequest(param, callBack);
    }

    static class HotListParam extends GetParams {
    }

    static class CompanyHotListParam extends GetParams {
        public int page;
        public String type;
        public String value;
    }

    static class PersonHotListParam extends GetParams {
        public int page;
    }
}
