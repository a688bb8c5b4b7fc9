/*
 * Shows one of three state panels over a page: loading, error or empty. Each panel is built lazily
 * on first use from a class named in the shared static config, and falls back to a built-in
 * default when no class is set or building it throws. Settings made before a panel exists
 * (listeners, images, custom views) are kept in fields and replayed when the panel is built; after
 * that they go straight to the panel. Each show method makes this view visible, hides the other
 * two panels and hands the chosen panel a fresh map of its arguments merged with dataMap; the
 * empty and error ones then notify the state listener.
 */
package com.baidu.crm.customui.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.listview.page.OnPageShowStateListener;
import com.baidu.crm.customui.loading.def.DefaultPageEmpty;
import com.baidu.crm.customui.loading.def.DefaultPageError;
import com.baidu.crm.customui.loading.def.DefaultPageLoading;
import com.baidu.crm.customui.loading.inter.IPageEmptyView;
import com.baidu.crm.customui.loading.inter.IPageErrorView;
import com.baidu.crm.customui.loading.inter.IPageLoadingView;
import com.baidu.crm.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class PageLoadingView extends FrameLayout {

    /**
     * State codes returned by getLoadingState; SUCCESS also covers the case where the empty panel
     * is showing.
     */
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int SUCCESS = 3;
    public IPageLoadingView mLoadingView;
    public IPageErrorView mErrorView;
    public IPageEmptyView mEmptyView;
    public OnPageShowStateListener onPageShowStateListener;
    /**
     * Shared by every instance. Each instance copies it into dataMap at construction, but the
     * panel class and default styling read this field again when a panel is first built.
     */
    public static PageLoadingConfig config;
    /**
     * Per-instance attributes. They are passed to each panel's init and merged into every show
     * call's map after that call's own keys, so an entry here with the same key overrides the
     * call's argument.
     */
    public Map<String, Object> dataMap;

    public static final String KEY_CONFIG = "KEY_LOADING_CONFIG_P";
    public View.OnClickListener onEmptyBtnClickListener;
    public View.OnClickListener onErrorViewClickListener;
    public View.OnClickListener onEmptyClickListener;
    //空页面的大图片
    public int emptyImgRes;
    public int emptyImgW;
    public int emptyImgH;
    //空页面的自定义View
    public View emptyView;
    //自定义加载图片
    public int loadingImgRes;
    public View loadingView;

    /**
     * Shared by all instances and fired each time an error panel goes from not visible to visible.
     */
    public static OnErrorViewShowListener onErrorViewShowListener;


    /**
     * 错误页点击（重试）监听，可直接传给setOnErrorViewClickListener
     */
    public interface OnErrorViewClickListener extends View.OnClickListener {

        void onErrorViewClickListener(View view);

        /**
         * onClick forwards to the single abstract method, so a lambda for onErrorViewClickListener
         * can be passed wherever a View.OnClickListener is expected.
         */
        @Override
        default void onClick(View v) {
            onErrorViewClickListener(v);
        }
    }

    public PageLoadingView(@NonNull Context context) {
        super(context);
        init();
    }

    public PageLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static void setConfig(PageLoadingConfig config) {
        PageLoadingView.config = config;
    }

    /**
     * Deep-copies the shared config through a JSON round trip, then sets the three panel class
     * fields from the shared config so the copy names the same panel classes.
     */
    public PageLoadingConfig getCopyConfig() {
        PageLoadingConfig pageLoadingConfig = GsonUtils.fromJson(GsonUtils.toJson(config), PageLoadingConfig.class);
        if (null != pageLoadingConfig) {
            pageLoadingConfig.emptyViewCls = config.emptyViewCls;
            pageLoadingConfig.loadingViewCls = config.loadingViewCls;
            pageLoadingConfig.errorViewCls = config.errorViewCls;
        }
        return pageLoadingConfig;
    }

    /**
     * Captures whatever static config is set at construction; setConfig called later does not
     * change this map's KEY_CONFIG entry.
     */
    private void init() {
        dataMap = new HashMap<>();
        dataMap.put(KEY_CONFIG, config);
        setBackgroundResource(R.color.white);
    }


    /**
     * Every show, hide and state call goes through these getters, so a panel is created and added
     * as a child the first time any of them needs it.
     */
    private IPageEmptyView getEmptyView() {
        if (null == mEmptyView) {
            initEmptyView();
        }
        return mEmptyView;
    }

    private IPageErrorView getErrorView() {
        if (mErrorView == null) {
            initErrorView();
        }
        return mErrorView;
    }

    private IPageLoadingView getLoadingView() {
        if (null == mLoadingView) {
            initLoadingView();
        }
        return mLoadingView;
    }

    /**
     * Instantiates the configured class with its no-arg constructor. Any exception, including a
     * failed cast or a failing init, replaces it with the default panel. Stored settings are then
     * replayed, because setters called while mEmptyView was null only saved them. The view is
     * added as a child last.
     */
    private void initEmptyView() {
        if (config != null && config.emptyViewCls != null) {
            try {
                mEmptyView = (IPageEmptyView) config.emptyViewCls.newInstance();
                mEmptyView.init(getContext(), dataMap);
            } catch (Exception e) {
                mEmptyView = new DefaultPageEmpty();
                mEmptyView.init(getContext(), dataMap);
            }
        } else {
            mEmptyView = new DefaultPageEmpty();
            mEmptyView.init(getContext(), dataMap);
        }
        // Styles from the static config, which may be null; a config given to setCurrentConfig
        // reaches the panel only through parserConfigData.
        if (mEmptyView instanceof DefaultPageEmpty) {
            ((DefaultPageEmpty) mEmptyView).setEmptyStyle(config);
        }
        if (null != onEmptyClickListener) {
            setOnEmptyClickListener(onEmptyClickListener);
        }
        if (null != onEmptyBtnClickListener) {
            setOnEmptyBtnClickListener(onEmptyBtnClickListener);
        }
        if (null != emptyView) {
            setCustomEmptyView(emptyView);
        }
        // Zero means no image was set.
        if (0 != emptyImgRes) {
            setEmptyImage(emptyImgRes, emptyImgW, emptyImgH);
        }
        addView(mEmptyView.getView());
    }

    /**
     * Same build-and-fallback steps as the empty panel. If both a custom view and an image
     * resource were stored, the image call is replayed second.
     */
    private void initLoadingView() {
        if (config != null && config.loadingViewCls != null) {
            try {
                mLoadingView = (IPageLoadingView) config.loadingViewCls.newInstance();
                mLoadingView.init(getContext(), dataMap);
            } catch (Exception e) {
                mLoadingView = new DefaultPageLoading();
                mLoadingView.init(getContext(), dataMap);
            }
        } else {
            mLoadingView = new DefaultPageLoading();
            mLoadingView.init(getContext(), dataMap);
        }
        if (mLoadingView instanceof DefaultPageLoading) {
            ((DefaultPageLoading) mLoadingView).setLottieStyle(config);
        }
        if (null != loadingView) {
            setLoadingView(loadingView);
        }
        if (0 != loadingImgRes) {
            setLoadingImg(loadingImgRes);
        }
        addView(mLoadingView.getView());
    }

    /**
     * Same steps as the other panels; only the click listener is replayed here.
     */
    private void initErrorView() {
        if (config != null && config.errorViewCls != null) {
            try {
                mErrorView = (IPageErrorView) config.errorViewCls.newInstance();
                mErrorView.init(getContext(), dataMap);
            } catch (Exception e) {
                mErrorView = new DefaultPageError();
                mErrorView.init(getContext(), dataMap);
            }
        } else {
            mErrorView = new DefaultPageError();
            mErrorView.init(getContext(), dataMap);
        }
        if (mErrorView instanceof DefaultPageError) {
            ((DefaultPageError) mErrorView).setErrorStyle(config);
        }
        if (null != onErrorViewClickListener) {
            setOnErrorViewClickListener(onErrorViewClickListener);
        }

        addView(mErrorView.getView());
    }

    /**
     * Reaches the panels through the getters, so it creates and adds all three if missing. A panel
     * created here is first styled from the static config and then from this one.
     */
    private void parserConfigData(PageLoadingConfig config) {
        if (getLoadingView() instanceof DefaultPageLoading) {
            ((DefaultPageLoading) getLoadingView()).setLottieStyle(config);
        }
        if (getErrorView() instanceof DefaultPageError) {
            ((DefaultPageError) getErrorView()).setErrorStyle(config);
        }
        if (getEmptyView() instanceof DefaultPageEmpty) {
            ((DefaultPageEmpty) getEmptyView()).setEmptyStyle(config);
        }
    }

    /**
     * 获取加载页面的状态
     *
     * @return 1:加载中。2:错误。3:成功。
     */
    public int getLoadingState() {
        // Loading is checked before error. Example: visible with the empty panel shown, both
        // checks fail and SUCCESS is returned. This call also creates any missing panel.
        if (getVisibility() == View.VISIBLE) {
            if (getLoadingView().getView().getVisibility() == View.VISIBLE) {
                return LOADING;
            } else if (getErrorView().getView().getVisibility() == View.VISIBLE) {
                return ERROR;
            }
        }
        return SUCCESS;
    }

    /**
     * 设置当前页面的配置
     */
    public void setCurrentConfig(PageLoadingConfig config) {
        // A null config is ignored and the previous one stays in dataMap.
        if (config == null) {
            return;
        }
        // Later panel inits and show calls see this config under KEY_CONFIG.
        dataMap.put(KEY_CONFIG, config);
        // Restyles panels that already exist, because their init has already run with the earlier
        // config.
        parserConfigData(config);
    }

    /**
     * 给页面添加特定属性
     */
    public void addCustomAttr(String key, String value) {
        // The value goes into every later show map and to any panel created after this call.
        dataMap.put(key, value);
    }

    /**
     * 设置页面的状态监听
     */
    public void setOnPageShowStateListener(OnPageShowStateListener onPageShowStateListener) {
        this.onPageShowStateListener = onPageShowStateListener;
    }

    /**
     * 设置空页面的点击事件
     */
    public void setOnEmptyClickListener(OnClickListener onEmptyClickListener) {
        // Stored so initEmptyView can apply it if the panel does not exist yet.
        this.onEmptyClickListener = onEmptyClickListener;
        if (null != mEmptyView) {
            mEmptyView.getView().setOnClickListener(onEmptyClickListener);
        }
    }

    /**
     * 设置空页面按钮的点击事件
     */
    public void setOnEmptyBtnClickListener(OnClickListener onEmptyBtnClickListener) {
        // Stored for replay when the empty panel is built later.
        this.onEmptyBtnClickListener = onEmptyBtnClickListener;
        if (null != mEmptyView) {
            mEmptyView.setOnEmptyBtnClickListener(onEmptyBtnClickListener);
        }
    }

    /**
     * 设置错误页面的点击事件
     */
    public void setOnErrorViewClickListener(OnClickListener onErrorViewClickListener) {
        // Stored for replay when the error panel is built later.
        this.onErrorViewClickListener = onErrorViewClickListener;
        if (null != mErrorView) {
            mErrorView.setOnErrorClickListener(onErrorViewClickListener);
        }
    }

    /**
     * 给空页面设置图片
     *
     * @param emptyImgRes 图片资源
     * @param imgW        图片宽度
     * @param imgH        图片高度
     */
    public void setEmptyImage(int emptyImgRes, int imgW, int imgH) {
        // All three values are stored; initEmptyView replays them only when the resource is
        // non-zero.
        this.emptyImgRes = emptyImgRes;
        this.emptyImgW = imgW;
        this.emptyImgH = imgH;
        if (null != mEmptyView) {
            mEmptyView.setEmptyImage(emptyImgRes, imgW, imgH);
        }
    }

    /**
     * 给加载页面设置动画
     *
     * @param loadingImgRes 图片资源
     */
    public void setLoadingImg(int loadingImgRes) {
        this.loadingImgRes = loadingImgRes;
        if (null != mLoadingView) {
            // A null view with a resource selects the image path; setLoadingView uses the opposite
            // pair, a view with resource 0.
            mLoadingView.setLoadingImg(null, loadingImgRes);
        }
    }

    /**
     * 给加载页面设置自定义View
     *
     * @param loadingView 自定义View
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        if (null != mLoadingView) {
            mLoadingView.setLoadingImg(loadingView, 0);
        }
    }

    /**
     * 给空页面设置自定义View
     *
     * @param emptyView 自定义View
     */
    public void setCustomEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (null != mEmptyView) {
            mEmptyView.setCustomEmptyView(emptyView);
        }
    }


    /**
     * 显示自定义的空布局
     *
     * @param emptyView 自定义的空布局
     */
    public void showCustomEmptyView(View emptyView) {
        // The "view" tag and the KEY_CUSTOMER_VIEW_P entry select the custom-layout mode instead
        // of the message mode.
        setVisibility(View.VISIBLE);
        getLoadingView().setVisibilityGone();
        getErrorView().setVisibilityGone();
        // A new map per call keeps per-call keys out of the shared dataMap.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("KEY_CUSTOMER_VIEW_P", emptyView);
        dataMap.putAll(this.dataMap);
        getEmptyView().setVisibility(View.VISIBLE, "view", dataMap);
        if (null != onPageShowStateListener) {
            onPageShowStateListener.showEmpty();
        }
    }


    /**
     * 显示空页面
     */
    public void showEmptyView(String misMessage) {
        showEmptyView(misMessage, null);
    }

    /**
     * 显示空页面
     */
    public void showEmptyView() {
        showEmptyView(null);
    }

    /**
     * 显示空页面
     */
    public void showEmptyView(String misMessage, String btnMessage) {
        // A null or empty message is replaced with the default empty-page string; a null button
        // text is passed on as is.
        if (TextUtils.isEmpty(misMessage)) {
            misMessage = getResources().getString(R.string.page_data_loader_empty);
        }
        setVisibility(View.VISIBLE);
        getErrorView().setVisibilityGone();
        getLoadingView().setVisibilityGone();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("KEY_MESSAGE_GRAY_P", misMessage);
        dataMap.put("KEY_BTN_TEXT_P", btnMessage);
        dataMap.putAll(this.dataMap);
        getEmptyView().setVisibility(View.VISIBLE, null, dataMap);
        if (null != onPageShowStateListener) {
            onPageShowStateListener.showEmpty();
        }
    }

    /**
     * 显示空页面
     */
    public void showEmptyBlackView(String blackMsg, String grayMsg, String btnMsg) {
        // Unlike showEmptyView, null messages are passed as they are, with no default text.
        setVisibility(View.VISIBLE);
        getErrorView().setVisibilityGone();
        getLoadingView().setVisibilityGone();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("KEY_MESSAGE_BLACK_P", blackMsg);
        dataMap.put("KEY_MESSAGE_GRAY_P", grayMsg);
        dataMap.put("KEY_BTN_TEXT_P", btnMsg);
        dataMap.putAll(this.dataMap);
        getEmptyView().setVisibility(View.VISIBLE, null, dataMap);
        if (null != onPageShowStateListener) {
            onPageShowStateListener.showEmpty();
        }
    }

    /**
     * 显示空页面
     */
    public void showEmptyBlackView(String blackMsg, String grayMsg) {
        showEmptyBlackView(blackMsg, grayMsg, null);
    }

    /**
     * 显示空页面
     */
    private void showEmptyGrayView(String grayMsg) {
        // Like showEmptyView with one message, but it gives no default text and no button text.
        setVisibility(View.VISIBLE);
        getErrorView().setVisibilityGone();
        getLoadingView().setVisibilityGone();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("KEY_MESSAGE_GRAY_P", grayMsg);
        dataMap.putAll(this.dataMap);
        getEmptyView().setVisibility(View.VISIBLE, null, dataMap);
        if (null != onPageShowStateListener) {
            onPageShowStateListener.showEmpty();
        }
    }

    /**
     * 显示自定义的错误页面
     */
    public void showErrorView(View errorView) {
        // Fires the shared listener only when the error panel is not already visible, so repeated
        // show calls fire it once; the getter may create the panel first.
        if (onErrorViewShowListener != null && getErrorView().getView().getVisibility() != View.VISIBLE) {
            onErrorViewShowListener.onShow(getContext(), this);
        }
        setVisibility(View.VISIBLE);
        getEmptyView().setVisibilityGone();
        getLoadingView().setVisibilityGone();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("KEY_CUSTOMER_VIEW_P", errorView);
        dataMap.putAll(this.dataMap);
        getErrorView().setVisibility(View.VISIBLE, "view", dataMap);
        if (null != onPageShowStateListener) {
            onPageShowStateListener.showError();
        }
    }

    /**
     * 显示错误页面
     */
    public void showErrorView() {
        // The empty string becomes a null message array in the four-argument overload.
        showErrorView("");
    }

    /**
     * 显示错误页面
     */
    public void showErrorView(String message) {
        showErrorView(message, true, 0, null);
    }

    /**
     * 显示错误页面
     *
     * @param message            错误信息
     * @param showFlashBtnString 按钮文案
     */
    public void showErrorView(String message, String showFlashBtnString) {
        showErrorView(message, true, 0, showFlashBtnString);
    }

    /**
     * 显示错误页面
     *
     * @param message      错误信息
     * @param showFlashBtn 是否显示刷新按钮
     */
    public void showErrorView(String message, boolean showFlashBtn) {
        showErrorView(message, showFlashBtn, 0, null);
    }

    /**
     * 显示错误页面
     *
     * @param message            错误信息
     * @param showFlashBtn       是否显示刷新按钮
     * @param imgResource        错误图片
     * @param showFlashBtnString 按钮文案
     */
    public void showErrorView(String message, boolean showFlashBtn, int imgResource, String showFlashBtnString) {
        // An empty message becomes a null array rather than an array holding one empty string. The
        // cast picks the array overload, since a bare null would match both four-argument
        // versions.
        if (TextUtils.isEmpty(message)) {
            showErrorView((String[]) null, showFlashBtn, imgResource, showFlashBtnString);
        } else {
            showErrorView(new String[]{message}, showFlashBtn, imgResource, showFlashBtnString);
        }
    }

    /**
     * 显示错误页面
     */
    public void showErrorView(String... messages) {
        // Calls with no argument, one string or two strings resolve to the other overloads, so
        // this one is reached only with three or more strings or an explicit array.
        showErrorView(messages, true, 0, null);
    }

    /**
     * 显示错误页面
     */
    private void showErrorView(String[] messages, boolean showFlashBtn, int imgResource, String showFlashBtnString) {
        // Same visibility guard as the custom error view, so a repeated show with new messages
        // does not fire the listener again.
        if (onErrorViewShowListener != null && getErrorView().getView().getVisibility() != View.VISIBLE) {
            onErrorViewShowListener.onShow(getContext(), this);
        }
        setVisibility(View.VISIBLE);
        getEmptyView().setVisibilityGone();
        getLoadingView().setVisibilityGone();
        Map<String, Object> dataMap = new HashMap<>();
        // The array may be null when no message was given.
        dataMap.put("KEY_MESSAGE_ARRAY_P", messages);
        // The boolean and int are boxed into the map.
        dataMap.put("KEY_SHOW_FLUSH_BTN_P", showFlashBtn);
        dataMap.put("KEY_IMG_RES_P", imgResource);
        dataMap.put("KEY_FLUSH_BTN_P", showFlashBtnString);
        dataMap.putAll(this.dataMap);
        getErrorView().setVisibility(View.VISIBLE, null, dataMap);
        if (null != onPageShowStateListener) {
            // The listener receives the same array, which may be null.
            onPageShowStateListener.showError(messages);
        }
    }

    /**
     * 显示加载中页面
     */
    public void showLoadingView() {
        // The loading panel gets dataMap itself, not a per-call copy. No state listener is
        // notified here.
        setVisibility(View.VISIBLE);
        getEmptyView().setVisibilityGone();
        getErrorView().setVisibilityGone();
        getLoadingView().setVisibility(View.VISIBLE, dataMap);

    }

    /**
     * 隐藏加载页面
     */
    public void setViewGone() {
        // Hides this view and all three panels, creating any panel that does not exist yet, and
        // stops the default loading animation.
        setVisibility(View.GONE);
        getErrorView().setVisibilityGone();
        getLoadingView().setVisibilityGone();
        getEmptyView().setVisibilityGone();
        if ((getLoadingView() instanceof DefaultPageLoading)) {
            ((DefaultPageLoading) getLoadingView()).showLoadingGif(false);
        }
    }
}
