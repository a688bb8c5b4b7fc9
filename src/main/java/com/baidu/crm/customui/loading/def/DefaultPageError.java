/*
 * Drives the error panel of a page loader. onInitView binds the layout's views, keeps the
 * PageLoadingConfig from params and applies its styling. onShowError then shows either a
 * caller-supplied view or a default panel with one message, an optional retry button and an image.
 * The stored config is read again on each default show, as a fallback for the image. The retry
 * listener fires only while the retry button is visible and receives getView() rather than the
 * clicked button.
 */
package com.baidu.crm.customui.loading.def;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.loading.PageLoadingConfig;
import com.baidu.crm.customui.loading.inter.IPageErrorView;
import com.baidu.crm.utils.StringUtil;

import java.util.Map;

public class DefaultPageError extends IPageErrorView {
    public TextView mRetry;
    public ImageView mErrorImage;
    public TextView mErrorText;
    public PageLoadingConfig config;
    public LinearLayout defaultErrorView;
    public RelativeLayout customErrorView;

    private void onErrorClick(View.OnClickListener onErrorClicked, View v) {
        if (mRetry.getVisibility() == View.VISIBLE) {
            if (onErrorClicked != null) {
                onErrorClicked.onClick(getView());
            }
        }
    }

    @Override
    public int getLayoutId(Map<String, Object> params) {
        return R.layout.page_data_loader_error_newbridge;
    }

    @Override
    public void onInitView(View root, Map<String, Object> params) {
        mErrorText = root.findViewById(R.id.load_data_error_text);
        mErrorImage = root.findViewById(R.id.error_img);
        customErrorView = root.findViewById(R.id.error_layout);
        defaultErrorView = root.findViewById(R.id.default_error_layout);
        mRetry = root.findViewById(R.id.load_data_retry);
        config = (PageLoadingConfig) params.get("KEY_LOADING_CONFIG_P");
        setErrorStyle(config);
    }

    @Override
    public void onShowError(String showErrorType, Map<String, Object> data) {
        if (StringUtil.isEquals(showErrorType, "view")) {
            View customView = (View) data.get("KEY_CUSTOMER_VIEW_P");
            showErrorView(customView);
        } else {
            String[] errorMsgArray = (String[]) data.get("KEY_MESSAGE_ARRAY_P");
            // Missing keys default to no retry button and image id 0; only the first entry of the
            // message array is used later.
            boolean showFlushBtn = data.containsKey("KEY_SHOW_FLUSH_BTN_P") ? (Boolean) data.get("KEY_SHOW_FLUSH_BTN_P") : false;
            String flushBtnText = (String) data.get("KEY_FLUSH_BTN_P");
            int imgResId = data.containsKey("KEY_IMG_RES_P") ? (int) data.get("KEY_IMG_RES_P") : 0;
            showErrorView(errorMsgArray, showFlushBtn, imgResId, flushBtnText);
        }
    }

    private void showErrorView(View customView) {
        defaultErrorView.setVisibility(View.GONE);
        customErrorView.setVisibility(View.VISIBLE);
        // A null view or an already filled container adds nothing, so the container keeps showing
        // whatever it held before.
        if (customErrorView.getChildCount() == 0 && customView != null) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            customView.setLayoutParams(layoutParams);
            customErrorView.addView(customView);
        }
    }

    public void setErrorStyle(PageLoadingConfig config) {
        if (config == null) {
            return;
        }

        // -1 means no top margin is applied; the cast assumes the error text's parent gives it
        // LinearLayout params.
        if (config.errorTextTop != -1) {
            ((LinearLayout.LayoutParams) mErrorText.getLayoutParams()).topMargin = config.errorTextTop;
        }

        if (config.errorImgRes != 0) {
            mErrorImage.setImageResource(config.errorImgRes);
        }
        if (config.errorImgResH != 0) {
            mErrorImage.getLayoutParams().height = config.errorImgResH;
        }
        if (config.errorImgResW != 0) {
            mErrorImage.getLayoutParams().width = config.errorImgResW;
        }

        if (config.errorBgColorRes != 0) {
            mRetry.setBackgroundResource(config.errorBgColorRes);
        }

        // Both colors may be set: the plain color is applied second and overrides the state list,
        // so state-dependent colors are lost when errorTextColorRes is also non-zero.
        if (config.errorTextColorStateRes != 0) {
            mRetry.setTextColor(mContext.getResources().getColorStateList(config.errorTextColorStateRes));
        }
        if (config.errorTextColorRes != 0) {
            mRetry.setTextColor(mContext.getResources().getColor(config.errorTextColorRes));
        }
    }

    @Override
    public void setOnErrorClickListener(View.OnClickListener onClickListener) {
        mRetry.setOnClickListener(v -> {
            onErrorClick(onClickListener, v);
        });
    }

    private void showErrorView(String[] errorMsgList, boolean showFlushBtn, int imgResId, String flushBtnText) {
        customErrorView.setVisibility(View.GONE);
        defaultErrorView.setVisibility(View.VISIBLE);
        // Falls back to the page_data_loader_error_server string when the array is null, empty or
        // starts with an empty message; later entries are never shown.
        if (errorMsgList == null || errorMsgList.length == 0 || TextUtils.isEmpty(errorMsgList[0])) {
            mErrorText.setText(mContext.getResources().getString(R.string.page_data_loader_error_server));
        } else {
            mErrorText.setText(errorMsgList[0]);
        }
        if (!showFlushBtn) {
            mRetry.setVisibility(View.GONE);
        } else {
            // An empty or missing label gets the built-in default text.
            if (TextUtils.isEmpty(flushBtnText)) {
                mRetry.setText("重新加载");
            } else {
                mRetry.setText(flushBtnText);
            }
            mRetry.setVisibility(View.VISIBLE);
        }
        // Image priority is the per-call id, then the config image, then img_loading_warn. For
        // example, imgResId 0 with config.errorImgRes set shows the config image, replacing
        // whatever an earlier call set.
        if (imgResId != 0) {
            mErrorImage.setImageResource(imgResId);
        } else if (config != null && config.errorImgRes != 0) {
            mErrorImage.setImageResource(config.errorImgRes);
        } else {
            mErrorImage.setImageResource(R.drawable.img_loading_warn);
        }
    }
}
