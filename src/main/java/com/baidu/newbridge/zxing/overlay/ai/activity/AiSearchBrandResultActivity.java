package com.baidu.newbridge.zxing.overlay.ai.activity;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.zxing.overlay.ai.adapter.AiSearchAdapter;
import com.baidu.newbridge.zxing.overlay.ai.manager.AiSearchManger;
import com.baidu.newbridge.zxing.overlay.ai.model.AiListTitleData;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.model.IAiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.view.AIExpandListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * AI识图的全部相关品牌（识图结果里“查看更多”）：列出最近一次识图得到的品牌
 */
public class AiSearchBrandResultActivity extends BaseAiSearchResultActivity {
    private AIExpandListView listView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ai_search_brand_result;
    }

    @Override
    public void initActivity() {
        super.initActivity();
        setTitleText("相关品牌");
        listView = findViewById(R.id.ai_brand_list);
    }

    @Override
    public void initData() {
        AiSearchModel model = AiSearchManger.getInstance().getData();
        if (model == null || model.getBrandList() == null || ListUtil.isEmpty(model.getBrandList().getList())) {
            showPageEmptyView();
            return;
        }
        AiListTitleData title = new AiListTitleData();
        title.setBrand(true);
        title.setNum(model.getBrandList().getTotal());
        ArrayList<AiListTitleData> parent = new ArrayList<>();
        parent.add(title);
        Map<AiListTitleData, ArrayList<? extends IAiSearchModel>> child = new HashMap<>();
        child.put(title, model.getBrandList().getList());
        listView.setAdapter(new AiSearchAdapter(this, listView, parent, child, false));
        listView.expandGroup(0);
        setPageLoadingViewGone();
    }
}
