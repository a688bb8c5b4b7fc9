/*
 * Drives one select-style form row. The host takes layoutId, hands the inflated view to initView
 * to look up the child views, then calls bindData to fill the title, required marker, hint and
 * joined display values from the row model. Tapping the content text sends the stored place info
 * to the row event listener, so updateRowPlaceInfo and setRowEventListener should be called before
 * clicks matter. validatorFailed paints the underline red with a message, and a changed displayed
 * value puts it back to gray.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.manager.FormParseManager;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel;
import com.baidu.crm.customui.formmanager.manager.RowPlaceInfo;
import com.baidu.crm.customui.formmanager.manager.RowResultWatcher;
import com.baidu.crm.customui.formmanager.manager.RowValidator;
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 通用层行布局提供支持实现层
 */

public class SelectLayoutProvider implements RowLayoutProvider, Serializable {
    /**
     * Messages and underline colors used by validatorFailed, showErrorInfo and clearErrorInfo; the
     * colors are hex strings read by Color.parseColor.
     */
    public static final String TEXT_NULL_ERROR = "表单项不能为空";
    public static final String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";
    public static final String COLOR_ERROR_RED = "#ff5b5b";
    public static final String COLOR_NO_ERROR_GRAY = "#dbdbdb";
    public LinearLayout mOuterLayout;
    public TextView mTitleTextView;
    public TextView mEssentialTextView;
    public TextView mContentTextView;
    public View mErrorLineView;
    public TextView mErrorTextView;
    /**
     * Reported by getInitViewFlag, so the host can tell whether initView has already run for this
     * provider.
     */
    public boolean initFlag = false;
    public RowPlaceInfo mRowPlaceInfo;
    public Context mContext;

    // listener
    public RowResultWatcher mWatcher;
    public FormParseManager.RowEventListener mRowEventListener;

    // model
    public NativeFormRowModel mNativeFormRowModel;

    @Override
    public int layoutId(LayoutProviderStyle style) {
        return R.layout.form_item_select;
    }

    @Override
    public void initView(View outerLayoutView) {
        mContext = outerLayoutView.getContext();
        mOuterLayout = (LinearLayout) outerLayoutView.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) outerLayoutView.findViewById(R.id.tv_title);
        mEssentialTextView = (TextView) outerLayoutView.findViewById(R.id.tv_essential);
        mContentTextView = (TextView) outerLayoutView.findViewById(R.id.tv_content);
        // Exceptions are caught, so a click before a listener is set only prints a stack trace
        // instead of crashing the app.
        mContentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mRowEventListener.onRowClick(mRowPlaceInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mErrorLineView = outerLayoutView.findViewById(R.id.view_error_line);
        mErrorTextView = (TextView) outerLayoutView.findViewById(R.id.tv_error_info);
        // Set last, so the flag turns true only after every view lookup has run.
        initFlag = true;
    }

    @Override
    public void bindData(NativeFormRowModel model) {
        mNativeFormRowModel = model;
        mTitleTextView.setText(model.getLabel());
        if (model.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }

        mContentTextView.setHint(model.getHint());

        // A null or empty list falls to the else branch and is shown as empty text.
        List<String> displayMapValues = model.getDisplayMapValue();
        if (displayMapValues != null && displayMapValues.size() > 0) {
            StringBuilder displayMapValueStr = new StringBuilder("");
            // Values are joined with no separator, so ["A", "B"] shows as "AB".
            for (String displayMapValue : displayMapValues) {
                displayMapValueStr.append(displayMapValue);
            }

            // The error is cleared and the text replaced only when the shown text differs, so
            // rebinding the same value keeps any validation error on screen.
            if (!mContentTextView.getText().equals(displayMapValueStr.toString())) {
                clearErrorInfo();
                mContentTextView.setText(displayMapValueStr.toString());
            }

        } else {
            if (!mContentTextView.getText().equals("")) {
                clearErrorInfo();
                mContentTextView.setText("");
            }
        }

        // Enabled state is applied on every bind, so a model can switch a row between editable and
        // not.
        setEditable(model.isEnabled());
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    private void setEditable(boolean editable) {
        if (!editable) {
            mContentTextView.setEnabled(false);
            // A disabled row also loses its down-arrow drawable.
            mContentTextView.setCompoundDrawables(null, null, null, null);
        } else {
            mContentTextView.setEnabled(true);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.refer_drawable_down);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mContentTextView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void clearErrorInfo() {
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_NO_ERROR_GRAY));
        mErrorTextView.setText("");
    }

    private void showErrorInfo(String errorInfo) {
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_ERROR_RED));
        mErrorTextView.setText(errorInfo);

        // Asks the parent to give this row focus, so a scrolling container can bring the error
        // into view.
        mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);
    }

    @Override
    public void setRowVisibility(boolean isShow) {
        if (isShow) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeDeleteEnable(boolean swipeEnabled) {
        // 无需支持
    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
        mWatcher = watcher;
    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener listener) {
        mRowEventListener = listener;
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo placeInfo) {
        mRowPlaceInfo = placeInfo;
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType failedType) {
        // NOT_NULL always gets the fixed message. Any other failure uses the model's constraint
        // toast, or the default format message when that toast is null or empty.
        if (failedType == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else if (mNativeFormRowModel.getConstraintFailedToast() == null
                || mNativeFormRowModel.getConstraintFailedToast().equals("")) {
            showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
        } else {
            showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
        }
    }
}
