/*
 * Callbacks a search screen implements to receive results along with a callback object, filter
 * conditions, a large company card, a brand/investor section paired with a person-head section,
 * and failures. These sit on top of the base loading view.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchConditionModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public interface ISearchView extends BaseLoadingView {

    public void onSuccess(Object object, NetworkRequestCallBack searchLineListener);

    public void searchCondition(SearchConditionModel searchConditionModel);

    public void companyBigCard(BigCardModel companyCardModel);

    public void groupBrandInvestPersonData(SearchCompanyInfoModel.BrandandinvestorBean companyBrandModel, SearchCompanyInfoModel.PersonheadBean companyPersonModel);

    public void onFail(int errorNo,String errorMsg);
}
