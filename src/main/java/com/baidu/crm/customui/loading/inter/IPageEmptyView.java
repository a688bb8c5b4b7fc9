/*
 * Base class for a customizable empty-page view that a helper class drives. init inflates the
 * layout chosen by getLayoutId(params), stores it in mView and passes it to onInitView.
 * setVisibility applies the visibility and calls onShowEmpty only when it is VISIBLE. The key
 * constants name entries in that params map. getView, setVisibility and setVisibilityGone depend
 * on init having run first, because mView stays null until then.
 */
package com.baidu.crm.customui.loading.inter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

/**
 * empty页面回调接口
 */
public abstract class IPageEmptyView {
    /**
     * Keys and a type value that subclasses can look up in the params map passed to init and
     * setVisibility.
     */
    public static final String KEY_CUSTOMER_VIEW = "KEY_CUSTOMER_VIEW_P";//view类型
    public static final String KEY_MESSAGE_BLACK = "KEY_MESSAGE_BLACK_P";
    public static final String KEY_MESSAGE_GRAY = "KEY_MESSAGE_GRAY_P";
    public static final String KEY_BTN_TEXT = "KEY_BTN_TEXT_P";
    public static final String TYPE_VIEW = "view";//KEY_CUSTOMER_VIEW 对应的类型

    public View mView;
    public Context mContext;

    /**
     * 构造方法
     */
    public IPageEmptyView() {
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
    public abstract void onShowEmpty(String visibility, Map<String, Object> params);

    /**
     * 设置空点击回调
     */
    public abstract void setOnEmptyBtnClickListener(View.OnClickListener onClickListener);

    /**
     * 设置显示文字和图片
     */
    public abstract void setEmptyImage(int drawableId, int text1, int text2);

    /**
     * 设置自定义View
     */
    public abstract void setCustomEmptyView(View view);

    /**
     * 初始化，工具类调用
     *
     * @param mContext 上下文
     * @param params   传来的参数，包括visibility等
     */
    public void init(Context mContext, Map<String, Object> params) {
        this.mContext = mContext;
        // Inflated with a null root, so the layout params on the XML root are not applied until a
        // parent adds the view.
        mView = LayoutInflater.from(mContext).inflate(getLayoutId(params), null);
        onInitView(mView, params);
    }

    /**
     * 设置显示状态，工具类调用
     */
    public void setVisibility(int visibility, String visibilityString, Map<String, Object> parms) {
        mView.setVisibility(visibility);
        // INVISIBLE and GONE only change visibility and leave the content as it was.
        if (visibility == View.VISIBLE) {
            onShowEmpty(visibilityString, parms);
        }
    }

    /**
     * 设置不显示
     */
    public void setVisibilityGone() {
        mView.setVisibility(View.GONE);
    }

}
