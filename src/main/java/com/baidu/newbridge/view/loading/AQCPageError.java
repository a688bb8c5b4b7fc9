/*
 * Fills a page-level error state inflated from view_page_error_layout, after onInitView has looked
 * up the text, the image, the retry button and both containers. onShowError either shows a
 * caller-supplied view in the custom container, or reads the message array, retry flag, button
 * label and image resource from the map and fills the default layout. The retry listener fires
 * only while the retry button is visible.
 */
package com.baidu.newbridge.view.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.customui.loading.inter.IPageErrorView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.StringUtil;

import java.util.Map;

public class AQCPageError extends IPageErrorView {

    public RelativeLayout customErrorView;
    public TextView mErrorText;
    public TextView mRetry;
    public ImageView mErrorImage;
    public LinearLayout defaultErrorView;

    @Override
    public int getLayoutId(Map<String, Object> data) {
        return com.baidu.xin.aiqicha.R.layout.view_page_error_layout;
    }

    @Override
    public void onInitView(View errorView, Map<String, Object> data) {
        mErrorText = (TextView) errorView.findViewById(R.id.load_data_error_text);
        mErrorImage = (ImageView) errorView.findViewById(R.id.error_img);
        customErrorView = (RelativeLayout) errorView.findViewById(com.baidu.swan.arch.R.id.error_layout);
        defaultErrorView = (LinearLayout) errorView.findViewById(R.id.default_error_layout);
        mRetry = (TextView) errorView.findViewById(R.id.load_data_retry);
    }

    @Override
    public void onShowError(String errorMsg, Map<String, Object> map) {
        if (StringUtil.isEquals(errorMsg, "view")) {
            //自定义
            View view = (View) map.get("KEY_CUSTOMER_VIEW_P");
            showErrorView(view);
        } else {
            //默认
            String[] errorStr = (String[]) map.get("KEY_MESSAGE_ARRAY_P");
            boolean retry = false;
            // The retry and image keys are read only when present, since unboxing a missing entry
            // to boolean or int would throw; absent keys mean no retry button and the default
            // image.
            if (map.containsKey("KEY_SHOW_FLUSH_BTN_P")) {
                retry = (boolean) map.get("KEY_SHOW_FLUSH_BTN_P");
            }
            String refreshBtnDesc = (String) map.get("KEY_FLUSH_BTN_P");
            int imgRes = 0;
            if (map.containsKey("KEY_IMG_RES_P")) {
                imgRes = (int) map.get("KEY_IMG_RES_P");
            }
            showErrorView(errorStr, retry, imgRes, refreshBtnDesc);
        }
    }

    @Override
    public void setOnErrorClickListener(View.OnClickListener listener) {
        mRetry.setOnClickListener(v -> onErrorRetryClick(listener, v));
    }

    private void onErrorRetryClick(View.OnClickListener storeListener, View v) {
        // Guarding on visibility keeps a hidden retry button from triggering the listener.
        if (mRetry.getVisibility() == View.VISIBLE) {
            if (storeListener != null) {
                // The listener receives the page view from getView(), not the clicked button.
                storeListener.onClick(getView());
            }
        }
    }

    private void showErrorView(String[] errorStr, boolean retry, int imgRes, String refreshBtnDesc) {
        customErrorView.setVisibility(View.GONE);
        defaultErrorView.setVisibility(View.VISIBLE);
        // Only the first array entry is shown; a null array, an empty array or a blank first entry
        // falls back to the generic server error string.
        if (errorStr == null || errorStr.length == 0 ||
                TextUtils.isEmpty(errorStr[0])) {
            mErrorText.setText(mContext.getResources().getString(R.string.page_data_loader_error_server));
        } else {
            mErrorText.setText(errorStr[0]);
        }

        // With retry enabled, a blank label becomes the fixed default text; otherwise the supplied
        // label is used.
        if (retry) {
            if (TextUtils.isEmpty(refreshBtnDesc)) {
                mRetry.setText("重新加载");
            } else {
                mRetry.setText(refreshBtnDesc);
            }
            mRetry.setVisibility(View.VISIBLE);
        } else {
            mRetry.setVisibility(View.GONE);
        }

        // An image resource of 0 means none was given, so the bundled error drawable is used.
        if (imgRes != 0) {
            mErrorImage.setImageResource(imgRes);
        } else {
            mErrorImage.setImageResource(com.baidu.xin.aiqicha.R.drawable.img_aqc_page_data_loader_error);
        }
    }

    private void showErrorView(View view) {
        defaultErrorView.setVisibility(View.GONE);
        customErrorView.setVisibility(View.VISIBLE);

        // A null view is skipped, and only the first view is attached, so a later custom view is
        // ignored while one is already present.
        if (customErrorView.getChildCount() == 0 && view != null) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            customErrorView.addView(view);
        }
    }
}
