package com.baidu.newbridge.company.hk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.company.view.BaseCompanyDetailHeadInfoView;
import com.baidu.xin.aiqicha.R;

/**
 * 港股企业详情头部：与内地企业共用头部布局，数据走港股接口（TYPE_G，以 hkid 作为 pid）
 */
public class HKCompanyDetailHeadInfoView extends BaseCompanyDetailHeadInfoView {

    public HKCompanyDetailHeadInfoView(@NonNull Context context) {
        super(context);
    }

    public HKCompanyDetailHeadInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HKCompanyDetailHeadInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.feed_company_detail_head_info_view;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setCompanyType(TYPE_G);
    }
}
