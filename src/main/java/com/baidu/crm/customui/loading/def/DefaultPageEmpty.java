/*
 * Builds the empty-state panel of a page loader. onInitView binds the views of a fixed layout and
 * applies optional styling from the PageLoadingConfig in its params. After that, onShowEmpty
 * switches between a default panel (two messages and a button) and a custom container. The custom
 * container holds at most one view, and once it has one, that view is shown instead of the default
 * panel on each later onShowEmpty call, whatever the type. setEmptyImage and setEmptyStyle both
 * change the same image, so whichever runs last decides its drawable and size.
 */
package com.baidu.crm.customui.loading.def;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.loading.PageLoadingConfig;
import com.baidu.crm.customui.loading.inter.IPageEmptyView;
import com.baidu.crm.utils.StringUtil;

import java.util.Map;

public class DefaultPageEmpty extends IPageEmptyView {

    public ImageView mEmptyImage;
    public TextView mEmptyTextBlack;
    public TextView mEmptyText;
    /**
     * Receives the button text from onShowEmpty, while click handling goes to emptyBtn, a
     * different view bound from to_home_page.
     */
    public TextView mEmptyBtn;
    public LinearLayout defaultEmptyView;
    public TextView emptyBtn;
    public RelativeLayout customEmptyView;

    @Override
    public int getLayoutId(Map<String, Object> params) {
        return R.layout.page_data_loader_empty_newbridge;
    }

    @Override
    public void onInitView(View root, Map<String, Object> params) {
        emptyBtn = root.findViewById(R.id.to_home_page);
        mEmptyImage = root.findViewById(R.id.iv_page_data_empty_bridge);
        mEmptyText = root.findViewById(R.id.tv_page_data_empty_bridge);
        mEmptyBtn = root.findViewById(R.id.tv_page_data_empty_btn);
        mEmptyTextBlack = root.findViewById(R.id.tv_page_data_empty_bridge_black);

        defaultEmptyView = root.findViewById(R.id.default_empty_view);
        customEmptyView = root.findViewById(R.id.custom_empty_view);
        // The config is read only after every view is bound, because setEmptyStyle writes into
        // them; if the key is missing, the cast yields null and setEmptyStyle changes nothing.
        PageLoadingConfig config = (PageLoadingConfig) params.get("KEY_LOADING_CONFIG_P");
        setEmptyStyle(config);
    }

    @Override
    public void onShowEmpty(String showEmptyType, Map<String, Object> data) {
        if (StringUtil.isEquals(showEmptyType, "view")) {
            View view = (View) data.get("KEY_CUSTOMER_VIEW_P");
            showCustomEmptyView(view);
        } else {
            // A custom view added earlier takes precedence over the message keys: the default
            // panel stays hidden and none of the texts in data are read.
            if (customEmptyView.getChildCount() > 0) {
                defaultEmptyView.setVisibility(View.GONE);
                customEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            // Each text row is hidden when its value is null or empty, so a call carrying only
            // KEY_MESSAGE_GRAY_P shows just the gray line.
            String messageBlack = (String) data.get("KEY_MESSAGE_BLACK_P");
            if (TextUtils.isEmpty(messageBlack)) {
                mEmptyTextBlack.setVisibility(View.GONE);
            } else {
                mEmptyTextBlack.setText(messageBlack);
                mEmptyTextBlack.setVisibility(View.VISIBLE);
            }
            String messageGray = (String) data.get("KEY_MESSAGE_GRAY_P");
            if (TextUtils.isEmpty(messageGray)) {
                mEmptyText.setVisibility(View.GONE);
            } else {
                mEmptyText.setText(messageGray);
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

    @Override
    public void setCustomEmptyView(View customView) {
        // Only the first view is kept; while the container has a child, later calls leave the
        // existing view in place and drop the new one.
        if (customEmptyView.getChildCount() == 0) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            customView.setLayoutParams(layoutParams);
            customEmptyView.addView(customView);
        }
    }

    @Override
    public void setEmptyImage(int drawableId, int widthDimen, int heightDimen) {
        if (drawableId != 0) {
            mEmptyImage.setImageResource(drawableId);
        }
        // Both sizes must be non-zero to apply, and they are assigned to the layout params as
        // pixels. For example, (icon, 200, 0) resets width and height to WRAP_CONTENT, which also
        // replaces any size set earlier from the config.
        if (widthDimen != 0 && heightDimen != 0) {
            mEmptyImage.getLayoutParams().width = widthDimen;
            mEmptyImage.getLayoutParams().height = heightDimen;
        } else {
            mEmptyImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mEmptyImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public void setEmptyStyle(PageLoadingConfig config) {
        if (config == null) {
            return;
        }
        // -1 marks an unset margin or text size and 0 an unset resource; the cast requires the
        // black text's parent to give it LinearLayout params, and setTextSize(float) reads the
        // size as sp.
        if (config.emptyTextTop != -1) {
            ((LinearLayout.LayoutParams) mEmptyTextBlack.getLayoutParams()).topMargin = config.emptyTextTop;
        }
        if (config.emptyFirstTextColorRes != 0) {
            mEmptyTextBlack.setTextColor(mContext.getResources().getColor(config.emptyFirstTextColorRes));
        }
        if (config.emptyFirstTextSize != -1) {
            mEmptyTextBlack.setTextSize(config.emptyFirstTextSize);
        }

        if (config.emptySecondTextColorRes != 0) {
            mEmptyText.setTextColor(mContext.getResources().getColor(config.emptySecondTextColorRes));
        }
        if (config.emptySecondTextSize != -1) {
            mEmptyText.setTextSize(config.emptySecondTextSize);
        }

        if (config.emptyImageRes != 0) {
            mEmptyImage.setImageResource(config.emptyImageRes);
        }
        // Height and width are applied independently here, unlike setEmptyImage, which needs both
        // non-zero.
        if (config.emptyImageResH != 0) {
            mEmptyImage.getLayoutParams().height = config.emptyImageResH;
        }
        if (config.emptyImageResW != 0) {
            mEmptyImage.getLayoutParams().width = config.emptyImageResW;
        }

        if (config.emptyBtnBackgroundColorRes != 0) {
            mEmptyBtn.setBackgroundResource(config.emptyBtnBackgroundColorRes);
        }
        if (config.emptyBtnTextColorRes != 0) {
            // A color state list lets the button text follow its pressed or enabled state.
            mEmptyBtn.setTextColor(mContext.getResources().getColorStateList(config.emptyBtnTextColorRes));
        }
    }

    @Override
    public void setOnEmptyBtnClickListener(View.OnClickListener onClickListener) {
        // A handler is installed even for a null listener; clicks then reach onEmptyBtnClick and
        // do nothing.
        emptyBtn.setOnClickListener(view -> {
            onEmptyBtnClick(onClickListener, view);
        });
    }

    private static void onEmptyBtnClick(View.OnClickListener onClickListener, View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public void showCustomEmptyView(View customView) {
        // Visibility switches before the add, so if the container already holds a view, that older
        // view is what becomes visible.
        defaultEmptyView.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.VISIBLE);
        setCustomEmptyView(customView);
    }
}
