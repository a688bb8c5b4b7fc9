/*
 * An action-sheet builder that, just before the dialog is created, rebuilds the vertical layout of
 * the standard alert parts. The button panel is pinned to the bottom at a fixed list-item height,
 * a divider sits above it and the custom content panel sits above the divider. On a font-scale
 * change the button panel's height is scaled up for larger text and never shrunk below its base
 * size.
 */
package com.baidu.swan.apps.res.widget.dialog;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.swan.apps.R;
import com.baidu.swan.utils.fontsize.FontSizeViewExtKt;

/**
 * swan app 的 ActionSheet builder
 */
public class SwanActionSheetBuilder extends SwanAppAlertDialog.Builder {
    public Context mContext;

    public SwanActionSheetBuilder(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public SwanAppAlertDialog create() {
        // All layout params are set before super.create() so the created dialog already uses this
        // bottom-up layout.
        mBtnHeight = mContext.getResources().getDimensionPixelSize(R.dimen.aiapps_action_sheet_list_item);
        RelativeLayout.LayoutParams btlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, mBtnHeight);
        btlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mDialogElement.mBtnPanelLayout.setLayoutParams(btlp);


        RelativeLayout.LayoutParams dillayp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.aiapps_action_sheet_bottom_divider));
        // ABOVE refers to the panel's view id, so the divider and the custom panel, which is
        // placed above the divider, each need their anchor to have an id.
        dillayp.addRule(RelativeLayout.ABOVE, mDialogElement.mBtnPanelLayout.getId());
        mDialogElement.mDivider2.setLayoutParams(dillayp);
        setDialogDividerColorResource(R.color.aiapps_action_sheet_split_color);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, mDialogElement.mDivider2.getId());
        mDialogElement.mCustomPanel.setLayoutParams(params);

        return super.create();
    }

    @Override
    public void notifyFontSizeChange(float fontScale) {
        super.notifyFontSizeChange(fontScale);

        // The scale is clamped to at least 1: a factor of 1.3 grows the button panel to 1.3 times
        // the list-item dimension, while 0.85 keeps it at the base height.
        if (fontScale > 1f) {
            FontSizeViewExtKt.setScaledHeightRes(mDialogElement.mBtnPanelLayout, R.dimen.aiapps_action_sheet_list_item, fontScale);
        } else {
            FontSizeViewExtKt.setScaledHeightRes(mDialogElement.mBtnPanelLayout, R.dimen.aiapps_action_sheet_list_item, 1f);
        }

    }
}
