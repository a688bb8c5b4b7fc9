/*
 * Renders a form row that shows a title, an optional required marker, a list of display values, an
 * add button and an error line. initView must run first. It looks up the views, wires the add
 * button to the row event listener and sets initFlag, which callers read through getInitViewFlag.
 * bindData then fills the views from a row model and installs a fresh list adapter. Place info,
 * listener and watcher are injected through setters, and validatorFailed picks an error message
 * and asks the parent to focus the row.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.adapter.ListAdapter;
import com.baidu.crm.customui.formmanager.manager.FormParseManager;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel;
import com.baidu.crm.customui.formmanager.manager.RowPlaceInfo;
import com.baidu.crm.customui.formmanager.manager.RowResultWatcher;
import com.baidu.crm.customui.formmanager.manager.RowValidator;
import com.baidu.crm.customui.formmanager.manager.exception.FormModelNullException;
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;
import com.baidu.crm.customui.listview.DynamicListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiSuggestLayoutProvider implements RowLayoutProvider, Serializable {


    public static final String PARSE_SEPARATOR = "&";
    public static final String TEXT_NULL_ERROR = "表单项不能为空";
    public static final String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";
    public static final int DEFAULT_LIST_DIVIDER_HEIGHT = 0;

    /**
     * Becomes true only at the end of initView, once every view field has been looked up.
     */
    public boolean initFlag = false;

    public Context mContext;

    public NativeFormRowModel mNativeFormRowModel;
    public RowPlaceInfo mRowPlaceInfo;

    public RowResultWatcher mWatcher;

    public FormParseManager.RowEventListener mRowEventListener;

    public LinearLayout mOuterLayout;

    public TextView mTitleTextView;

    public TextView mEssentialTextView;

    public DynamicListView mContentListView;

    public TextView mAddItemTextView;

    public TextView mErrorTextView;

    private void clearErrorInfo() {
        mErrorTextView.setText("");
    }


    /**
     * Only the add button is hidden when disabled, so the user can no longer trigger onRowClick;
     * the list of values stays visible.
     */
    private void setEditable(boolean status) {
        if (!status) {
            mAddItemTextView.setVisibility(View.GONE);
        } else {
            mAddItemTextView.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorInfo(String error) {
        mErrorTextView.setText(error);
        // Asks the parent to bring this row into focus so the error can be seen. This expects the
        // outer layout to already be attached to a parent.
        mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);
    }

    @Override
    public void bindData(NativeFormRowModel rowModel) {
        mNativeFormRowModel = rowModel;
        mTitleTextView.setText(rowModel.getLabel());
        mAddItemTextView.setText(rowModel.getHint());
        if (rowModel.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }
        // Both branches clear any old error. A null or empty list gets an empty adapter, so items
        // left from an earlier binding are always replaced.
        List<String> dataList = rowModel.getDisplayMapValue();
        ListAdapter listAdapter;
        if (dataList != null && dataList.size() > 0) {
            clearErrorInfo();
            listAdapter = new ListAdapter(mContext, dataList);
        } else {
            clearErrorInfo();
            listAdapter = new ListAdapter(mContext, new ArrayList<String>());
        }

        mContentListView.setAdapter(listAdapter);
        // Applies the model's enabled state after the content is set, so rebinding with a disabled
        // model hides the add button again.
        setEditable(rowModel.isEnabled());
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void initView(View view) {
        mContext = view.getContext();
        mOuterLayout = (LinearLayout) view.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) view.findViewById(R.id.tv_multi_suggest_title);
        mEssentialTextView = (TextView) view.findViewById(R.id.tv_essential);
        mContentListView = (DynamicListView) view.findViewById(R.id.lv_content);
        // A height of 0 draws the list items with no gap between them.
        mContentListView.setDividerHeight(DEFAULT_LIST_DIVIDER_HEIGHT);
        mAddItemTextView = (TextView) view.findViewById(R.id.tv_add_button_title);
        mAddItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads mRowPlaceInfo at click time, so a later updateRowPlaceInfo call is
                    // picked up without rewiring the listener.
                    mRowEventListener.onRowClick(mRowPlaceInfo);
                } catch (FormModelNullException e) {
                    // The exception is only printed, and the click has no further effect.
                    e.printStackTrace();
                }
            }
        });
        mErrorTextView = (TextView) view.findViewById(R.id.tv_error_info);
        initFlag = true;
    }

    @Override
    public int layoutId(LayoutProviderStyle layoutProviderStyle) {
        return R.layout.form_item_multi_suggest;
    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
        mWatcher = watcher;
    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener rowEventListener) {
        mRowEventListener = rowEventListener;
    }

    @Override
    public void setRowVisibility(boolean visibility) {
        if (visibility) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeDeleteEnable(boolean editable) {
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        mRowPlaceInfo = rowPlaceInfo;
    }


    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType type) {
        // The NOT_NULL type always wins. For any other type, the model's constraint toast is shown
        // if it is non-null and non-empty, and the default constraint text otherwise. For example,
        // a non-NOT_NULL failure with a toast of "" shows TEXT_DEFAULT_CONSTRAINT_ERROR.
        if (type == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else if (mNativeFormRowModel.getConstraintFailedToast() != null && !mNativeFormRowModel.getConstraintFailedToast().equals("")) {
            showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
        } else {
            showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
        }
    }

}
