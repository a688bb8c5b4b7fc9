/*
 * Renders the form's "add item" row: one clickable label inside an outer layout. A click is passed
 * to the row event listener along with the row's current place. initView must run on the inflated
 * layout before bindData or setRowVisibility, because those methods use the views it looks up.
 * Validation, result watching and swipe delete are accepted here but do nothing.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.manager.FormParseManager;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel;
import com.baidu.crm.customui.formmanager.manager.RowPlaceInfo;
import com.baidu.crm.customui.formmanager.manager.RowResultWatcher;
import com.baidu.crm.customui.formmanager.manager.RowValidator;
import com.baidu.crm.customui.formmanager.manager.exception.FormModelNullException;
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;

import java.io.Serializable;

/**
 * describe:添加行view
 */

public class AddItemLayoutProvider implements RowLayoutProvider, Serializable {

    private TextView mContentTextView;
    private LinearLayout mOuterLayout;

    /**
     * Set to true at the end of initView and returned by getInitViewFlag, so callers can tell
     * whether the views were already looked up.
     */
    private boolean initFlag = false;

    private RowPlaceInfo mRowPlaceInfo;
    private FormParseManager.RowEventListener mRowEventListener;

    @Override
    public int layoutId(LayoutProviderStyle style) {
        return R.layout.form_item_add_item;
    }

    @Override
    public void bindData(NativeFormRowModel model) {
        mContentTextView.setText(model.getLabel());
        // A disabled TextView does not fire its click listener, so a row that is not enabled
        // cannot raise the click event.
        setEditable(model.isEnabled());
    }


    private void setEditable(boolean isEditable) {
        mContentTextView.setEnabled(isEditable);
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void initView(View convertView) {

        mOuterLayout = convertView.findViewById(R.id.ll_outer);

        mContentTextView = convertView.findViewById(R.id.tv_add_item);
        //注册监听器
        mContentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mRowEventListener.onRowClick(mRowPlaceInfo);

                    // Runs after the click event is delivered and asks the parent to treat the
                    // outer layout as its focused child.
                    mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);
                } catch (FormModelNullException e) {
                    e.printStackTrace();
                }

            }
        });
        initFlag = true;
    }

    @Override
    public void setSwipeDeleteEnable(boolean isEnable) {
    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType type) {

    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener listener) {
        this.mRowEventListener = listener;
    }

    @Override
    public void setRowVisibility(boolean isVisible) {
        if (isVisible) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes up no space in the form.
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo placeInfo) {
        this.mRowPlaceInfo = placeInfo;
    }
}
