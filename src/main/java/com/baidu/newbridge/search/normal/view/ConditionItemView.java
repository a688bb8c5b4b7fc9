/*
 * Abstract base for condition views. It holds a login-check flag set through setCheckLogin, and
 * leaves loading data, clearing the selection and reporting the chosen sub-items to subclasses.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.crm.customui.baseview.BaseView;

import java.util.List;

public abstract class ConditionItemView extends BaseView {

    private boolean checkLogin;

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    public ConditionItemView(@NonNull Context context) {
        super(context);
    }

    public ConditionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void loadData();

    public abstract void clearSelection();

    /**
     * Subclasses return the sub-item models currently chosen.
     */
    public abstract List<ConditionItemModel.ConditionSubItemModel> getSelectModel();

}
