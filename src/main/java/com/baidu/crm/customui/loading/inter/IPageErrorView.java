/*
 * Base class for a customizable error-page view that a helper class drives. init inflates the
 * layout from getLayoutId(params) into mView, then lets onInitView bind it. setVisibility shows or
 * hides mView and calls onShowError only for VISIBLE. Subclasses also take the retry click
 * listener. Call init first, because mView is null until then.
 */
package com.baidu.crm.customui.loading.inter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

/**
 * 错误回调接口
 */
public abstract class IPageErrorView {
    /**
     * 以下参数为工具类调用，外部无需调用
     */
    public static final String KEY_IMG_RES = "KEY_IMG_RES_P";
    /**
     * Keys that subclasses can look up in the params map, which carries the image, the message
     * array, the flush button and the custom view.
     */
    public static final String KEY_MESSAGE_ARRAY = "KEY_MESSAGE_ARRAY_P";
    public static final String KEY_FLUSH_BTN = "KEY_FLUSH_BTN_P";
    public static final String KEY_SHOW_FLUSH_BTN = "KEY_SHOW_FLUSH_BTN_P";
    public static final String KEY_CUSTOMER_VIEW = "KEY_CUSTOMER_VIEW_P";//view类型
    public static final String TYPE_VIEW = "view";//KEY_CUSTOMER_VIEW 对应的类型

    public View mView;
    public Context mContext;

    /**
     * 构造方法
     */
    public IPageErrorView() {
    }

    /**
     * 获取实际View
     */
    public View getView() {
        return mView;
    }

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
     *
     * @param visibility visibility值
     */
    public abstract void onShowError(String visibility, Map<String, Object> params);

    /**
     * 设置刷新回调
     */
    public abstract void setOnErrorClickListener(View.OnClickListener onClickListener);

    /**
     * 初始化，工具类调用
     *
     * @param mContext 上下文
     * @param params   传来的参数，包括visibility等
     */
    public void init(Context mContext, Map<String, Object> params) {
        this.mContext = mContext;
        // No parent is given, so the root's XML layout params take effect only once the helper
        // adds the view to a container.
        mView = LayoutInflater.from(mContext).inflate(getLayoutId(params), null);
        onInitView(mView, params);
    }

    /**
     * 设置显示状态，工具类调用
     */
    public void setVisibility(int visibility, String visibilityString, Map<String, Object> parms) {
        mView.setVisibility(visibility);
        // Hiding skips onShowError, so the error content is filled in only when the view is shown.
        if (visibility == View.VISIBLE) {
            onShowError(visibilityString, parms);
        }
    }

    /**
     * 设置不显示
     */
    public void setVisibilityGone() {
        mView.setVisibility(View.GONE);
    }

}
