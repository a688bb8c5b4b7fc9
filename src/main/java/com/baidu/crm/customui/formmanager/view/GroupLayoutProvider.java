package com.baidu.crm.customui.formmanager.view;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.baidu.crm.customui.formmanager.manager.NativeFormGroupModel;

/*********************************************

* @Description : 所有非suggest类型的表单项适配布局 必须要实现的接口 约束提供表单项view有序展示

 *********************************************/
public interface GroupLayoutProvider {

    /**
     * 填充表单项的布局文件 贯穿于整个表单
     */
    @LayoutRes
    int layoutId();

    /**
     * 非suggest 的表单展示
     *
     * @param rootView view 布局
     */
    void initView(View rootView);

    /**
     * 非suggest的表单进行数据填充
     *
     * @param data 表单分组数据
     */
    void bindData(NativeFormGroupModel data);

    /**
     * 根据某个表单项是否全都隐藏来判断是否显示该组件
     * @param isITEmGone
     */
    void setRowVisibility(boolean isITEmGone);

}
