/*
 * Shows an editable form row: title, required marker, prefix, text input, suffix and an error
 * line. `layoutId` stores the style and picks a vertical or horizontal layout; `initView` then
 * reads that stored style, so it must run after `layoutId`. `bindData` copies the label, hint,
 * prefix and suffix from the model and fills the text. Each text change clears the error state and
 * sends the text to `mWatcher` under the model's first save and display keys. `validatorFailed`
 * shows a message, turns the line red and asks the parent to bring the row into view.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.manager.FormParseManager;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel;
import com.baidu.crm.customui.formmanager.manager.RowPlaceInfo;
import com.baidu.crm.customui.formmanager.manager.RowResultWatcher;
import com.baidu.crm.customui.formmanager.manager.RowValidator;
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.baidu.crm.customui.formmanager.view.style.InputStyle;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 展示数据输入的ViewHolder
 */
public class InputLayoutProvider implements RowLayoutProvider, Serializable {
    //普通状态下灰色线
    public final static String COLOR_NO_ERROR_GRAY = "#dbdbdb";
    //错误状态下红色线
    public final static String COLOR_ERROR_RED = "#ff5b5b";
    //默认格式错误
    public static final String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";
    //空值错误
    public static final String TEXT_NULL_ERROR = "表单项不能为空";

    public LinearLayout mOuterLayout;
    public TextView mTitleTextView;
    public LinearLayout mContentLayout;
    public TextView mEssentialTextView;
    public TextView mPrefixTextView;
    public EditText mContentEditText;
    public View viewZhanwei;
    public TextView mSuffixTextView;
    public View mErrorLineView;
    public TextView mErrorTextView;

    /**
     * Set only at the end of `initView`.
     */
    public boolean initFlag;
    //当前模型数据
    public NativeFormRowModel mModel;
    //数据回调
    public RowResultWatcher mWatcher;
    //事件回调
    public FormParseManager.RowEventListener mRowEventListener;
    //显示的key
    public List<String> displayKeys;
    //保存的key
    public List<String> saveKeys;
    /**
     * Stored here but not read by this class.
     */
    public RowPlaceInfo mRowPlaceInfo;

    /**
     * Captured by `layoutId` and read later by `initView` to set up the separator line and the
     * suffix color.
     */
    public LayoutProviderStyle mLayoutProviderStyle;

    @Override
    public void bindData(NativeFormRowModel model) {
        mModel = model;
        displayKeys = mModel.getDisplayRuleKey();
        saveKeys = mModel.getSaveRuleKey();
        // The label and prefix are passed to `trim()`, so the model must supply non-null values
        // for both. A blank label hides both the title and the `viewZhanwei` spacer.
        if (TextUtils.isEmpty(model.getLabel().trim())) {
            mTitleTextView.setVisibility(View.GONE);
            viewZhanwei.setVisibility(View.GONE);
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            viewZhanwei.setVisibility(View.VISIBLE);
            mTitleTextView.setText(model.getLabel().trim());
        }

        if (model.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }

        mPrefixTextView.setText(model.getPrefix().trim());

        // Unlike the prefix, the suffix is set without trimming.
        mSuffixTextView.setText(model.getSuffix());

        mContentEditText.setHint(model.getHint());

        List<String> tempContentList = model.getDisplayMapValue();
        if (tempContentList != null && tempContentList.size() > 0) {
            StringBuilder content = new StringBuilder("");
            for (String entry : tempContentList) {
                content.append(entry);
            }

            // The text is replaced only when it differs. The `setText` call fires
            // `afterTextChanged`, which reports the value to `mWatcher`, so `resultWatcher` must
            // be called before this. Equal text leaves the field and any error shown as they are.
            if (!mContentEditText.getText().toString().equals(content.toString())) {
                clearErrorInfo();
                mContentEditText.setText(content.toString());
            }
        } else {
            if (!mContentEditText.getText().toString().equals("")) {
                clearErrorInfo();
                mContentEditText.setText("");
            }
        }

        // A disabled field still shows its value but cannot be edited.
        setEditable(model.isEnabled());
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void initView(View itemView) {
        mOuterLayout = (LinearLayout) itemView.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) itemView.findViewById(R.id.tv_title);

        mContentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
        mEssentialTextView = (TextView) itemView.findViewById(R.id.tv_essential);
        mPrefixTextView = (TextView) itemView.findViewById(R.id.tv_system_offer_info_prefix);


        mContentEditText = (EditText) itemView.findViewById(R.id.et_content);
        // The listener fires on typing and also on `setText` calls from code.
        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each change clears any validation error, so the error stays visible only until the
            // next edit.
            @Override
            public void afterTextChanged(Editable editable) {
                //清除错误提示
                clearErrorInfo();
                //回调
                updateResult(editable.toString());

            }

        });

        mSuffixTextView = (TextView) itemView.findViewById(R.id.tv_system_offer_info_suffix);


        mErrorLineView = itemView.findViewById(R.id.view_error_line);

        mErrorTextView = (TextView) itemView
                .findViewById(R.id.tv_error_info);
        mErrorTextView.setVisibility(View.GONE);

        viewZhanwei = itemView.findViewById(R.id.view_zhanwei_input_horizontal);

        // The line is visible when there is no style or the style asks for a separator. Otherwise
        // `INVISIBLE` hides it but keeps its space.
        if (mLayoutProviderStyle == null || mLayoutProviderStyle.isSeparator()) {
            mErrorLineView.setVisibility(View.VISIBLE);
        } else if (mLayoutProviderStyle != null && mLayoutProviderStyle.isSeparator()) {
            mErrorLineView.setVisibility(View.VISIBLE);
        } else {
            mErrorLineView.setVisibility(View.INVISIBLE);
        }

        if (mLayoutProviderStyle instanceof InputStyle) {
            InputStyle style = (InputStyle) mLayoutProviderStyle;

            // The suffix color is applied only for an `InputStyle` with a non-empty color string.
            // `Color.parseColor` throws `IllegalArgumentException` on a string it cannot parse.
            if (!TextUtils.isEmpty(style.getSuffix().getTextColor())) {
                mSuffixTextView.setTextColor(Color.parseColor(style.getSuffix().getTextColor()));
            }
        }

        initFlag = true;
    }

    @Override
    public int layoutId(LayoutProviderStyle mLayoutProviderStyle) {
        // The default is the vertical layout. The style is stored before the null check, so a null
        // style is also what `initView` sees later.
        int layoutId = R.layout.form_item_input;
        this.mLayoutProviderStyle = mLayoutProviderStyle;
        if (mLayoutProviderStyle == null) {
            return layoutId;
        }
        if (LayoutProviderStyle.Orientation.HORIZONTAL == mLayoutProviderStyle.getOrientation()) {
            layoutId = R.layout.form_item_input_horizontal;
        }

        return layoutId;
    }

    @Override
    public void resultWatcher(RowResultWatcher rowResultWatcher) {
        this.mWatcher = rowResultWatcher;
    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener rowEventListener) {
        this.mRowEventListener = rowEventListener;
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
    public void setSwipeDeleteEnable(boolean swipeDeleteEnable) {

    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        this.mRowPlaceInfo = rowPlaceInfo;
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType validatorFailedType) {
        // `NOT_NULL` shows the fixed empty-value message. Any other failure type shows the model's
        // constraint message, or the default format message when that is null or "".
        if (validatorFailedType == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else {
            if (mModel.getConstraintFailedToast() == null || mModel.getConstraintFailedToast().equals("")) {
                showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
            } else {
                showErrorInfo(mModel.getConstraintFailedToast());
            }
        }
    }

    private void showErrorInfo(String errorInfo) {
        // The error line and message must be restored by `clearErrorInfo`, which runs on the next
        // text change or bind.
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_ERROR_RED));
        mErrorTextView.setText(errorInfo);
        mErrorTextView.setVisibility(View.VISIBLE);
        // Passing the row to its parent's `requestChildFocus` lets a scrolling parent move the
        // failed row into view.
        mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);
    }

    private void clearErrorInfo() {
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_NO_ERROR_GRAY));
        mErrorTextView.setText("");
        mErrorTextView.setVisibility(View.GONE);
    }

    private void updateResult(String result) {
        // Only the first key of each list is used. For example, display keys ["name"], save keys
        // ["id", "x"] and text "Tom" give save [{id: Tom}] and display [{name: Tom}]. A null or
        // empty key list still sends a list holding one empty map.
        Map<String, Object> displayItem = new HashMap<String, Object>();
        Map<String, Object> saveItem = new HashMap<String, Object>();
        if (displayKeys != null && displayKeys.size() > 0) {
            displayItem.put(displayKeys.get(0), result);
        }
        if (saveKeys != null && saveKeys.size() > 0) {
            saveItem.put(saveKeys.get(0), result);
        }
        List<Map<String, Object>> tempSaveList = new ArrayList<Map<String, Object>>();
        tempSaveList.add(saveItem);
        List<Map<String, Object>> tempDisplayList = new ArrayList<Map<String, Object>>();
        tempDisplayList.add(displayItem);
        // `mWatcher` is set only through `resultWatcher`.
        mWatcher.updateSaveAndDisplayValue(tempSaveList, tempDisplayList);
    }

    //设置内容是否可编辑
    private void setEditable(boolean isEditable) {
        mContentEditText.setEnabled(isEditable);
    }
}
