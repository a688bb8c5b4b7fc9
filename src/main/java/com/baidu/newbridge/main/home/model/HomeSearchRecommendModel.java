package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 搜索框推荐 /apps/searchRecommendAjax：企业与人物推荐
 */
public class HomeSearchRecommendModel implements KeepAttr {
    private List<HomeSearchRecommendItemModel> entRecommend;
    private List<HomeSearchRecommendItemModel> personRecommend;

    public List<HomeSearchRecommendItemModel> getEntRecommend() {
        return entRecommend;
    }

    public List<HomeSearchRecommendItemModel> getPersonRecommend() {
        return personRecommend;
    }
}
