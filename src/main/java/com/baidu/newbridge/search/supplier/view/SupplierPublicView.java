/*
 * View that gives BaseView the supplier_public_view layout resource and adds no behavior of its
 * own; init is empty, so everything it shows comes from that layout.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.R;

public class SupplierPublicView extends BaseView {
    public SupplierPublicView(@NonNull Context context) {
        super(context);
    }

    public SupplierPublicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SupplierPublicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.supplier_public_view;
    }

    @Override
    public void init(Context context) {

    }
}
