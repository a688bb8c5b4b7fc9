package com.baidu.newbridge.company.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.adapter.CompanyServiceAdapter;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.xin.aiqicha.R;

/**
 * 服务维度的“更多”页：以宫格列出一个维度下的全部子项
 * （companyDetail/more，参数为该维度的 JSON、标题和 pid）
 */
public class CompanyServiceDetailActivity extends LoadingBaseActivity {

    public static final String kIntentDetailModel = "INTENT_DETAIL_MODEL";
    public static final String kIntentTitle = "INTENT_TITLE";

    private RecyclerView gridView;
    private CompanyServiceModel.CompanyServiceChildren detailModel;
    private String pid;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_service_detail;
    }

    @Override
    public void initActivity() {
        setTitleText(getStringParam(kIntentTitle));
        pid = getStringParam("pid");
        gridView = findViewById(R.id.service_grid);
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        String json = getStringParam(kIntentDetailModel);
        if (!TextUtils.isEmpty(json)) {
            detailModel = GsonUtils.fromJson(json, CompanyServiceModel.CompanyServiceChildren.class);
        }
    }

    @Override
    public void initData() {
        if (detailModel == null || ListUtil.isEmpty(detailModel.getChildren())) {
            showPageEmptyView();
            return;
        }
        CompanyServiceAdapter adapter = new CompanyServiceAdapter(this, detailModel.getChildren());
        adapter.setNumColor(detailModel.getColor());
        adapter.setParentName(detailModel.getName());
        adapter.setPid(pid);
        gridView.setAdapter(adapter);
        setPageLoadingViewGone();
    }
}
