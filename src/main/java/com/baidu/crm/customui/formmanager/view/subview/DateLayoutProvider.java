/*
 * Binds a form row model onto a date-selector row layout and reports clicks and validation results
 * back on it. initView must run first: it looks up the views and routes clicks on the date text to
 * the row event listener. bindData then fills in the label, required mark, hint, prefix, the
 * joined display values, the tip text and the enabled state. validatorFailed shows a red line and
 * a message. The error is reset to gray only when bindData changes the shown text.
 * setRowVisibility shows or hides the whole outer layout.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
 * 日期选择器的provider
 */

public class DateLayoutProvider implements RowLayoutProvider, Serializable{


    public  static final String COLOR_ERROR_RED = "#ff5b5b";
    public  static final String COLOR_NO_ERROR_GRAY = "#dbdbdb";
    public  static final String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";
    public  static final String TEXT_NULL_ERROR = "表单项不能为空";

    /**
     * Set to true only at the end of initView, and returned by getInitViewFlag, so callers can
     * tell whether the view fields are filled yet.
     */
    public boolean initFlag;
    public  NativeFormRowModel mNativeFormRowModel ;

    public RowResultWatcher mWatcher;
    public FormParseManager.FormUiToastListener mToastListener;
    public  RowPlaceInfo mRowPlaceInfo;
    public   FormParseManager.RowEventListener mRowEventListener;

    public Context mContext;
    /**
     * 头布局用于放置内容的RelativeLayout
     */
    public RelativeLayout mOuterLayout;
    /**
     * 头布局用于放置标题的TextView
     */
    public TextView mTitleTextView;
    /**
     * 必填标记的TextView
     */
    public TextView mEssentialTextView;
    /**
     * 汉字或者数字前缀的TextView
     */
    public TextView mSystemInfoPrefixTextView;

    /**
     * 放置内容的TextView
     */
    public TextView mContentTextView;
    /**
     * 错误提示线
     */
    public View mErrorLineView;
    /**
     * 放置错误提示的TextView
     */
    public TextView mErrorTextView;
    /**
     * 放置提示信息的TextView
     */
    public TextView mTVTip;
    public String mTipStr;



    @Override
    public void bindData(NativeFormRowModel data) {
        // The view fields must already be set by initView, or these calls throw. The stored model
        // is read again by validatorFailed for its custom message.
        mNativeFormRowModel = data;
        mTipStr = mNativeFormRowModel.getmTipValue();

        mTitleTextView.setText(data.getLabel());
        mToastListener = data.getmFormUiToastListener();

        if (data.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }
        mContentTextView.setHint(data.getHint());
        mSystemInfoPrefixTextView.setText(data.getPrefix());

        // The display values are joined with no separator, so ["ab", "cd"] shows as "abcd".
        List<String> displayList = data.getDisplayMapValue();
        if (displayList != null && displayList.size() > 0) {
            StringBuilder display= new StringBuilder("");
            for(String singleDisplayString : displayList){
                display.append(singleDisplayString);
            }
            // The error is cleared only when the shown text actually changes. Rebinding the same
            // value therefore keeps any message shown by an earlier validatorFailed.
            if (!mContentTextView.getText().equals(display.toString())) {
                clearErrorInfo();
                mContentTextView.setText(display.toString());
            }
        } else {
                // A null or empty list blanks the field and clears the error, but only if the
                // field is not already blank.
                if (!mContentTextView.getText().equals("")) {
                clearErrorInfo();
                mContentTextView.setText("");
            }
        }
        // The tip and the enabled state are refreshed on every bind, whether or not the value
        // changed.
        refreshTipView();
        setEditable(data.isEnabled());
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void initView(View view) {
        mContext = view.getContext();
        mOuterLayout = (RelativeLayout) view.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
        mEssentialTextView = (TextView) view.findViewById(R.id.tv_essential);
        mSystemInfoPrefixTextView = (TextView) view.findViewById(R.id.tv_system_offer_info_prefix);
        mContentTextView = (TextView) view.findViewById(R.id.tv_content_date);
        // The listener and place info are read when the click happens, so later calls to
        // setRowEventListener or updateRowPlaceInfo take effect. Any exception, including one from
        // a listener that was never set, is printed and swallowed.
        mContentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mRowEventListener.onRowClick(mRowPlaceInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mErrorLineView = view.findViewById(R.id.view_error_line);
        mErrorTextView = (TextView) view.findViewById(R.id.tv_error_info);
        mTVTip = (TextView) view.findViewById(R.id.tv_tip);
        initFlag = true;

    }

    @Override
    public int layoutId(LayoutProviderStyle style) {
        // The style argument is ignored; this and the minute variant both use the same layout.
        return R.layout.form_item_date_selector;
    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
        mWatcher = watcher;
    }

    /**
     * 设置RowEvent监听器
     * @param listener
     */
    @Override
    public void setRowEventListener(FormParseManager.RowEventListener
                                            listener) {
        mRowEventListener = listener;
    }

    @Override
    public void setRowVisibility(boolean isVisibility) {
        if (isVisibility) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeDeleteEnable(boolean isEnable) {
        //do nothing
    }


    @Override
    public void updateRowPlaceInfo(RowPlaceInfo mRowPlaceInfo) {
        this.mRowPlaceInfo = mRowPlaceInfo;
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType failedType) {
        // NOT_NULL always shows the fixed empty-field message. Any other failure type shows the
        // model's constraint message if it is non-null and non-empty, and otherwise the default
        // format-error text.
        if (failedType == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else {
            if (mNativeFormRowModel.getConstraintFailedToast() != null &&
                    !mNativeFormRowModel.getConstraintFailedToast()
                            .equals("")) {
                showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
            } else {
                showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
            }
        }
    }

    /**
     * Resets the line to gray and empties the message. bindData calls this whenever the shown
     * value changes.
     */
    private void clearErrorInfo() {
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_NO_ERROR_GRAY));
        mErrorTextView.setText("");
    }

    private void showErrorInfo(String errorInfo) {
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_ERROR_RED));
        mErrorTextView.setText(errorInfo);
        // Asks the parent to treat this row as the focused child. A scrolling parent such as
        // ScrollView then moves the row with the error into view. This assumes the layout is
        // attached to a parent.
        mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);
    }

    private void refreshTipView(){

        // TextUtils.isEmpty treats both null and "" as empty, which hides the tip view.
        if (!TextUtils.isEmpty(mTipStr)) {
            mTVTip.setVisibility(View.VISIBLE);
            mTVTip.setText(mTipStr);
        } else {
            mTVTip.setVisibility(View.GONE);
        }

        mTVTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the tip are consumed without action
            }
        });
    }

    private void setEditable(boolean isEditable) {
        // When disabled, the content text ignores clicks and loses its right-hand calendar icon.
        // Enabling it restores both.
        if (isEditable == false) {
        	mContentTextView.setEnabled(false);
        	mContentTextView.setCompoundDrawables(null, null, null, null);
        } else {
        	mContentTextView.setEnabled(true);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.refer_drawable_calendar_date);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // here to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mContentTextView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
