/*
 * Stacks one new-style ServiceItemView for each CompanyServiceModel passed to
 * setCompanyServiceModel, each added below the ones before it. The gap between cards is topMargin
 * dp, 9 unless setChildViewTopMargin changes it. The first card gets no gap, so the spacing only
 * separates cards.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ServiceDetailView extends BaseLinearView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Gap in dp between stacked cards, converted with dip2px each time a card is added.
     */
    public int topMargin;

    public ServiceDetailView(@NonNull Context context) {
        super(context);
        // Each constructor sets the default after super, so 9 holds whatever the superclass
        // constructor did.
        this.topMargin = 9;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            // Only resets the gap to 9; this override does not call super.init.
            this.topMargin = 9;
        }
    }

    /**
     * Affects only cards added afterwards; existing cards keep their margins.
     */
    public void setChildViewTopMargin(int topMargin) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, topMargin) == null) {
            this.topMargin = topMargin;
        }
    }

    public void setCompanyServiceModel(CompanyServiceModel companyServiceModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, companyServiceModel) == null) {
            // A null model adds nothing.
            if (companyServiceModel == null) {
                return;
            }
            int dip2px = ScreenUtil.dip2px(this.topMargin);
            ServiceItemView serviceItemView = new ServiceItemView(getContext());
            serviceItemView.setNewStyle(true);
            serviceItemView.setData(companyServiceModel, true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // With two models added, the first card gets margin 0 and the second gets dip2px(9).
            if (getChildCount() > 0) {
                layoutParams.topMargin = dip2px;
            }
            addView(serviceItemView, layoutParams);
        }
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, context)) == null) ? 0 : invokeL.intValue;
    }

    public ServiceDetailView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.topMargin = 9;
    }

    public ServiceDetailView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.topMargin = 9;
    }
}
