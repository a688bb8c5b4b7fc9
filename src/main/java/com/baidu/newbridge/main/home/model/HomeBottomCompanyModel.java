package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 首页底部热榜企业 /app/getHotListAjax
 */
public class HomeBottomCompanyModel implements KeepAttr {
    private List<HomeCompanyModel> list;

    public List<HomeCompanyModel> getList() {
        return list;
    }
}
