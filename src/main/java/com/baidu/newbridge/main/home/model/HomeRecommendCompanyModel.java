package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 感兴趣企业 /apps/getInterestCompDataAjax
 */
public class HomeRecommendCompanyModel implements KeepAttr {
    private List<HomeCompanyModel> list;

    public List<HomeCompanyModel> getList() {
        return list;
    }
}
