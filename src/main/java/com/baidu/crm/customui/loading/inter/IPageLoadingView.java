/*
 * Base class for a customizable loading view. init inflates the layout from getLayoutId(params),
 * stores it in mView and calls onInitView. setVisibility calls onShowLoading, which gets only the
 * params, each time the view is set to VISIBLE. init must run before any visibility call, because
 * mView starts out null.
 */
package com.baidu.crm.customui.loading.inter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

/**
 * loading回调接口
 */
public abstract class IPageLoadingView {
    public View mView;
    public Context mContext;

    /**
     * 构造方法
     */
    public IPageLoadingView() {
    }

    /**
     * 获取实际View
     */
    public View getView() {
        return mView;
    }

    /**
     * 设置loadinge图片
     */
    public abstract void setLoadingImg(View view, int drawableId);

    /**
     * 必须重载，获取layout
     */
    public abstract int getLayoutId(Map<String, Object> params);

    /**
     * 必须重载，初始化view，在init中调用
     */
    public abstract void onInitView(View view, Map<String, Object> params);

    /**
     * 必须重载，显示消息，在setVisibility中调用
     */
    public abstract void onShowLoading(Map<String, Object> params);

    /**
     * 初始化，工具类调用
     *
     * @param mContext 上下文
     * @param params   传来的参数，包括visibility等
     */
    public void init(Context mContext, Map<String, Object> params) {
        this.mContext = mContext;
        mView = LayoutInflater.from(mContext).inflate(getLayoutId(params), null);
        onInitView(mView, params);
    }

    /**
     * 设置显示状态，工具类调用
     */
    public void setVisibility(int visibility, Map<String, Object> parms) {
        // No visibility string here, unlike the empty and error views.
        mView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Only VISIBLE fires onShowLoading. INVISIBLE and GONE just hide the view.
            onShowLoading(parms);
        }
    }


    /**
     * 设置不显示
     */
    public void setVisibilityGone() {
        mView.setVisibility(View.GONE);
    }

}
