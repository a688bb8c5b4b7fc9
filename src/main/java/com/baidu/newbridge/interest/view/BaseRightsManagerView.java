/*
 * Base for rights-management panels. Once init runs, it builds a CompanyTask whose startTask hands
 * that same task to the subclass's requestData. getRequestTask exposes the task so a caller can
 * start it. The subclass then reports the outcome through onTaskSuccess or onTaskFail on the task
 * it was given.
 */
package com.baidu.newbridge.interest.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.company.CompanyTask;

public abstract class BaseRightsManagerView extends BaseLinearView {

    /**
     * Null until init runs, and replaced each time init is called, so read it only after init.
     */
    public CompanyTask requestTask;


    public BaseRightsManagerView(@NonNull Context context) {
        super(context);
    }

    public BaseRightsManagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRightsManagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init(Context context) {
        requestTask = new CompanyTask() {
            @Override
            public void startTask() {
                // Here this is the task itself, which lets requestData signal success or failure
                // on it.
                requestData(this);
            }
        };
    }

    public void onDestory() {
        // 在销毁页面时调用
    }

    /**
     * 请求数据,子类实现
     */
    public abstract void requestData(CompanyTask task);


    public CompanyTask getRequestTask() {
        return requestTask;
    }
}
