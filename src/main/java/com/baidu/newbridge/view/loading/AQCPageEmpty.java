/*
 * Fills a page-level empty state inflated from view_page_empty_layout. onInitView must run first,
 * since it looks up the image, the texts, the button and the two containers that the later methods
 * touch. onShowEmpty then picks one of two containers: a caller-supplied custom view placed in the
 * relative container, or the default linear layout, whose texts and button come from keys in the
 * data map. setEmptyImage and the button listener adjust the default layout on their own.
 */
package com.baidu.newbridge.view.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.customui.loading.inter.IPageEmptyView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;

import java.util.Map;

public class AQCPageEmpty extends IPageEmptyView {

    public ImageView mEmptyImage;
    public TextView mEmptyText;
    public TextView mEmptyBtn;
    public TextView mEmptyTextBlack;
    public LinearLayout defaultEmptyView;
    public RelativeLayout customEmptyView;

    @Override
    public int getLayoutId(Map<String, Object> data) {
        return com.baidu.xin.aiqicha.R.layout.view_page_empty_layout;
    }

    @Override
    public void onInitView(View emptyView, Map<String, Object> data) {
        mEmptyImage = emptyView.findViewById(R.id.iv_page_data_empty_bridge);
        mEmptyText = emptyView.findViewById(R.id.tv_page_data_empty_bridge);
        mEmptyBtn = emptyView.findViewById(R.id.tv_page_data_empty_btn);
        mEmptyTextBlack = emptyView.findViewById(R.id.tv_page_data_empty_bridge_black);
        defaultEmptyView = (LinearLayout) emptyView.findViewById(R.id.default_empty_view);
        customEmptyView = (RelativeLayout) emptyView.findViewById(R.id.custom_empty_view);
    }

    @Override
    public void onShowEmpty(String emptyMsg, Map<String, Object> data) {
        // The literal message "view" selects the custom branch, and the view itself travels in the
        // map under KEY_CUSTOMER_VIEW_P.
        if (StringUtil.isEquals(emptyMsg, "view")) {
            //自定义
            View view = (View) data.get("KEY_CUSTOMER_VIEW_P");
            showCustomEmptyView(view);
        } else if (customEmptyView.getChildCount() > 0) {
            defaultEmptyView.setVisibility(View.GONE);
            customEmptyView.setVisibility(View.VISIBLE);
        } else {
            //默认
            String messageBlack = (String) data.get("KEY_MESSAGE_BLACK_P");
            // Each optional text hides its TextView when the key is absent or empty, so text set
            // by an earlier call is not left visible.
            if (TextUtils.isEmpty(messageBlack)) {
                mEmptyTextBlack.setVisibility(View.GONE);
            } else {
                mEmptyTextBlack.setText(messageBlack);
                mEmptyTextBlack.setVisibility(View.VISIBLE);
            }
            String message = (String) data.get("KEY_MESSAGE_GRAY_P");
            if (TextUtils.isEmpty(message)) {
                mEmptyText.setVisibility(View.GONE);
            } else {
                mEmptyText.setText(message);
                mEmptyText.setVisibility(View.VISIBLE);
            }

            String btnText = (String) data.get("KEY_BTN_TEXT_P");
            if (TextUtils.isEmpty(btnText)) {
                mEmptyBtn.setVisibility(View.GONE);
            } else {
                mEmptyBtn.setVisibility(View.VISIBLE);
                mEmptyBtn.setText(btnText);
            }
        }
    }

    public void showCustomEmptyView(View view) {
        defaultEmptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.VISIBLE);
        setCustomEmptyView(view);
    }

    @Override
    public void setCustomEmptyView(View view) {
        // Only the first view is attached; later calls leave the existing child in place, which is
        // why the custom view persists across shows.
        if (customEmptyView.getChildCount() == 0) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            customEmptyView.addView(view);
        }
    }

    @Override
    public void setEmptyImage(int imgId, int width, int height) {
        if (imgId != 0) {
            mEmptyImage.setImageResource(imgId);
        }
        // Both sizes must be nonzero to be applied; otherwise the image falls back to 78.3 dp
        // square, so width 100 with height 0 gives the default.
        if (width != 0 && height != 0) {
            mEmptyImage.getLayoutParams().width = width;
            mEmptyImage.getLayoutParams().height = height;
        } else {
            mEmptyImage.getLayoutParams().width = ScreenUtil.dip2px(78.3f);
            mEmptyImage.getLayoutParams().height = ScreenUtil.dip2px(78.3f);
        }
    }

    @Override
    public void setOnEmptyBtnClickListener(final View.OnClickListener listener) {
        // The lambda checks the listener for null at click time, so passing null leaves a
        // clickable button that does nothing.
        mEmptyBtn.setOnClickListener(v -> onEmptyBtnClick(listener, v));
    }

    private static void onEmptyBtnClick(View.OnClickListener storeListener, View v) {
        if (storeListener != null) {
            storeListener.onClick(v);
        }
    }
}
