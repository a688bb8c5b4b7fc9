/*
 * Reuses BaseCompanyGongXuTipView unchanged except for the layout it reports,
 * view_company_gong_xu_tip_new1.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.xin.aiqicha.R;

/**
 * Adds no fields; each constructor passes its arguments straight to the parent.
 */
public class CompanyGongXuTipTestView1 extends BaseCompanyGongXuTipView {
    public CompanyGongXuTipTestView1(@NonNull Context context) {
        super(context);
    }

    public CompanyGongXuTipTestView1(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CompanyGongXuTipTestView1(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Selects the layout resource; this is the only override in the class.
     */
    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_company_gong_xu_tip_new1;
    }
}
