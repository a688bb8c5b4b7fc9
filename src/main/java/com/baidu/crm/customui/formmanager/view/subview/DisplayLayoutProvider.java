/*
 * Shows a read-only form row made of a title and a text value. `initView` looks up the row's views
 * and sets `initFlag`, so it must run before `bindData` or `setRowVisibility` touch the view
 * fields. `bindData` puts the model label in the title and joins the display values into the
 * content text. `layoutId` returns the same layout for any style. The result, event, swipe,
 * placement and validation callbacks do nothing.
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
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;

import java.io.Serializable;
import java.util.List;

/**
 * 展示的ViewHolder
 *
 */
public class DisplayLayoutProvider implements RowLayoutProvider, Serializable {

    public LinearLayout mOuterLayout;
    public TextView mTitleTextView;
    public TextView mContentTextView;

    /**
     * Set only by `initView` and reported by `getInitViewFlag`, so the caller can tell whether the
     * view fields have been looked up yet.
     */
    public boolean initFlag;

    @Override
    public void bindData(NativeFormRowModel mModel) {
        mTitleTextView.setText(mModel.getLabel());
        List<String> tempContentList = mModel.getDisplayMapValue();
        // Values are joined with no separator, so ["A", "B"] shows as "AB".
        if (tempContentList != null && tempContentList.size() > 0) {
            StringBuilder content = new StringBuilder("");
            for (String entry : tempContentList) {
                content.append(entry);
            }
            // The content is reset only when the current text does not equal the joined string.
            if (!mContentTextView.getText().equals(content.toString())) {
                mContentTextView.setText(content.toString());
            }
        } else {
            // A null or empty value list clears the content.
            if (!mContentTextView.getText().equals("")) {
                mContentTextView.setText("");
            }
        }
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void initView(View itemView) {
        mOuterLayout = (LinearLayout) itemView.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) itemView.findViewById(R.id.tv_title);
        mContentTextView = (TextView) itemView.findViewById(R.id.tv_content);
        initFlag = true;
    }

    @Override
    public int layoutId(LayoutProviderStyle style) {
        // The style argument is ignored here.
        return R.layout.form_item_select;
    }


    @Override
    public void resultWatcher(RowResultWatcher rowResultWatcher) {

    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener rowEventListener) {

    }

    @Override
    public void setRowVisibility(boolean isVisibility) {
        // `GONE` removes the row from the layout, not just from sight.
        if(isVisibility){
            mOuterLayout.setVisibility(View.VISIBLE);
        }else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeDeleteEnable(boolean swipeDeleteEnable) {

    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {

    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType validatorFailedType) {

    }
}
