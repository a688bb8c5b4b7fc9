/*
 * Home-page interest-company view that keeps every behaviour of HomeInterestCompanyView and only
 * returns a different layout resource.
 */
package com.baidu.newbridge.main.home.view.company;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.xin.aiqicha.R;

/**
 * 新版本的首页兴趣公司视图.
 */
public class NewHomeInterestCompanyView extends HomeInterestCompanyView {

    public NewHomeInterestCompanyView(@NonNull Context context) {
        super(context);
    }

    public NewHomeInterestCompanyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHomeInterestCompanyView(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overriding the layout id is the only change here, since the three constructors pass their
     * arguments straight to the parent.
     */
    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_new_interest_company_layout;
    }
}
