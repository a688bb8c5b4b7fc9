package com.baidu.newbridge.search.supplier.model.detail;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class SupplierDetailRecommendModel implements IPageModel<SupplierCompanyInfoModel>, KeepAttr {
    private List<String> searchWords;
    private List<SupplierCompanyInfoModel> resultList;
    private boolean pageLoadAll;

    public List<String> getSearchWords() {
        return searchWords;
    }

    public List<SupplierCompanyInfoModel> getResultList() {
        return resultList;
    }

    public void setResultList(List<SupplierCompanyInfoModel> resultList) {
        this.resultList = resultList;
    }

    public boolean isPageLoadAll() {
        return pageLoadAll;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public List<SupplierCompanyInfoModel> getPageDataList() {
        return resultList;
    }
}
