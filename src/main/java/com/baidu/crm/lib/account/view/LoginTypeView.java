/*
 * A two-option switch between main-account and sub-account login, built from two LoginTypeItemView
 * rows. The selection lives only in the rows' checked state. Every path that changes it (setup,
 * setSelect, click) checks one row and unchecks the other, so exactly one row is selected at a
 * time. The type is reported as an int: 1 for the main row, 0 for the sub row. A click updates the
 * rows, notifies the optional listener, then reports to the analytics helper. setSelect changes
 * the rows without notifying anyone.
 */
package com.baidu.crm.lib.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.lib.account.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ClassName LoginTypeView
 * @Description 登录类型切换
 */
public class LoginTypeView extends FrameLayout implements View.OnClickListener {
    // 类型一
    private LoginTypeItemView mainItem;
    // 类型二
    private LoginTypeItemView subItem;
    //类型发生改变之后的监听
    private LoginTypeChangeListener listener;

    public LoginTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.login_type_layout, this, true);
        mainItem = findViewById(R.id.type1);
        subItem = findViewById(R.id.type2);
        mainItem.setText("主账户登录");
        subItem.setText("子账户登录");
        mainItem.setOnClickListener(this);
        subItem.setOnClickListener(this);
        // The main row starts selected, so getSelectType returns 1 until the user or setSelect
        // changes it.
        mainItem.setChecked(true);
        subItem.setChecked(false);
    }

    // 获取当前选中的登录类型，1为主账户，0为子账户
    public int getSelectType() {
        // Only the main row is read. Because the two rows are kept mutually exclusive, an
        // unchecked main row means the sub row is selected.
        if (mainItem.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 设置选项是否被选中
     * @param type
     */
    public void setSelect(int type) {
        // Any value other than 1 selects the sub row, so setSelect(0) and setSelect(5) give the
        // same result. The listener is not called here.
        if (type == 1) {
            mainItem.setChecked(true);
            subItem.setChecked(false);
        } else {
            mainItem.setChecked(false);
            subItem.setChecked(true);
        }
    }

    public LoginTypeChangeListener getListener() {
        return listener;
    }

    public void setListener(LoginTypeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the two rows have this click listener, so any view that is not the main row is
        // treated as the sub row. The listener fires on every click, even when the tapped row was
        // already selected.
        if (v == mainItem) {
            mainItem.setChecked(true);
            subItem.setChecked(false);
            if (listener != null) {
                listener.onTypeChanged(1);
            }
        } else {
           mainItem.setChecked(false);
            subItem.setChecked(true);
            if (listener != null) {
                listener.onTypeChanged(0);
            }
        }
        // The analytics report runs last, after the rows are updated and the listener has been
        // told.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
