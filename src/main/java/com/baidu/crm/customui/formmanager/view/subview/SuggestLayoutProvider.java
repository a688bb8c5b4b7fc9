/*
 * Drives one "suggest" form row whose value is picked elsewhere and only displayed here. initView
 * looks up the child views in the inflated row and wires the click handlers, bindData fills those
 * views from a NativeFormRowModel, and validatorFailed shows error text under the row. initView
 * must run before bindData, setRowVisibility, setSwipeDeleteEnable or validatorFailed, since they
 * all use the view fields it fills. Taps on the content area and on the delete button send the
 * current RowPlaceInfo to the row event listener, so setRowEventListener and updateRowPlaceInfo
 * must be called before the user can tap. The error state is the colour of a line view plus a text
 * view: red with a message, or gray and empty.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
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
import com.baidu.crm.customui.swipemenu.SwipeMenuLayout;

import java.io.Serializable;
import java.util.List;

public class SuggestLayoutProvider implements RowLayoutProvider, Serializable {

    // UI视图
    public LinearLayout mOuterLayout;

    public SwipeMenuLayout mSwipeLayout;

    public TextView mTitleTextView;

    public TextView mEssentialTextView;

    public TextView mPrefixTextView;

    public TextView mContentTextView;

    public LinearLayout mContentLayout;

    public View mErrorLineView;

    public TextView mErrorTextView;

    public Button mButtonCancel;

    public Button mButtonDelete;

    public Context mContext;

    // 回调给清单的事件，所有事件回调都走这个监听器
    public FormParseManager.RowEventListener mRowEventListener;

    public RowPlaceInfo mRowPlaceInfo;

    public RowResultWatcher mWatcher;

    public NativeFormRowModel mNativeFormRowModel;

    /**
     * Appended after every display value; the trailing copy is removed by trim in bindData.
     */
    public final static String DISPLAY_VALUE_SEPARATE_SIGN = "    ";

    public final static String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";

    public final static String TEXT_NULL_ERROR = "表单项不能为空";

    /**
     * Background of mErrorLineView while a validation error is shown; parsed with Color.parseColor
     * each time.
     */
    public final static String COLOR_ERROR_RED = "#ff5b5b";

    public final static String COLOR_NO_ERROR_GRAY = "#dbdbdb";

    /**
     * Becomes true only at the end of initView and is reported by getInitViewFlag, so callers can
     * tell whether the view fields are filled.
     */
    public boolean initFlag = false;

    public TextView getContentView(){
        return mContentTextView;
    }


    @Override
    public void bindData(NativeFormRowModel formRowModel) {
        // Kept so that validatorFailed can later read the model's constraint-failed toast.
        mNativeFormRowModel = formRowModel;

        mTitleTextView.setText(formRowModel.getLabel());

        if (formRowModel.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }
        mPrefixTextView.setText(formRowModel.getPrefix());
        mContentTextView.setHint(formRowModel.getHint());

        // Values are joined with the separator, then trimmed: ["A", "B"] builds "A    B    ",
        // which is shown as "A    B".
        List<String> displayMap = formRowModel.getDisplayMapValue();

        if (displayMap != null && displayMap.size() > 0) {
            StringBuilder displayText = new StringBuilder("");
            for (String tmp : displayMap) {
                displayText.append(tmp);
                displayText.append(DISPLAY_VALUE_SEPARATE_SIGN);
            }

            // The error is cleared only when the shown text actually changes, so re-binding the
            // same value keeps a visible validation error.
            if (!mContentTextView.getText().toString().equals(displayText.toString().trim())) {
                clearErrorInfo();
                mContentTextView.setText(displayText.toString().trim());
            }
        } else {
            // A null or empty value list empties the content, again clearing the error only if
            // text was present.
            if (!mContentTextView.getText().toString().equals("")) {
                clearErrorInfo();
                mContentTextView.setText("");
            }
        }

        // Applied on every bind so the arrow and clickability follow the model's enabled flag.
        setEditable(formRowModel.isEnabled());

    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void initView(View view) {
        mContext = view.getContext();

        mOuterLayout = view.findViewById(R.id.ll_outer);

        mSwipeLayout = view.findViewById(R.id.ll_swipe);

        mTitleTextView = view.findViewById(R.id.tv_title);

        mEssentialTextView = view.findViewById(R.id.tv_essential);

        mPrefixTextView = view.findViewById(R.id.tv_system_offer_info_prefix);


        mContentLayout = view.findViewById(R.id.ll_content);
        // mRowPlaceInfo is read when the tap happens, so the latest value from updateRowPlaceInfo
        // is sent; a FormModelNullException is only printed.
        mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mRowEventListener.onRowClick(mRowPlaceInfo);
                } catch (FormModelNullException e) {
                    e.printStackTrace();
                }
            }
        });

        mContentTextView = view.findViewById(R.id.tv_content);

        mErrorLineView = (View) view.findViewById(R.id.view_error_line);
        mErrorTextView = (TextView) view.findViewById(R.id.tv_error_info);

        mButtonCancel = (Button) view.findViewById(R.id.btn_cancel);
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls quickClose on the swipe layout and sends no event to the listener.
                mSwipeLayout.quickClose();
            }
        });

        mButtonDelete = (Button) view.findViewById(R.id.btn_delete);
        mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Deletion is left to the listener; this row only reports its place.
                    mRowEventListener.onRowDelete(mRowPlaceInfo);
                } catch (FormModelNullException e) {
                    e.printStackTrace();
                }
            }
        });

        initFlag = true;
    }

    @Override
    public int layoutId(LayoutProviderStyle style) {
        // The style argument is ignored; every style gets the same layout.
        return R.layout.form_item_suggest;
    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
        this.mWatcher = watcher;
    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener rowEventListener) {
        this.mRowEventListener = rowEventListener;
    }

    @Override
    public void setRowVisibility(boolean shouldShow) {
        if (shouldShow) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeDeleteEnable(boolean swipeDeleteEnable) {
        mSwipeLayout.setSwipeEnable(swipeDeleteEnable);
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        this.mRowPlaceInfo = rowPlaceInfo;
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType type) {
        // NOT_NULL always gets the fixed empty-value text; other failures use the model's
        // constraint toast when it is non-null and non-empty, else the default format error.
        if (type == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else if (mNativeFormRowModel.getConstraintFailedToast() != null
                && !mNativeFormRowModel.getConstraintFailedToast().equals("")) {
            showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
        } else {  // 默认提示
            showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
        }
    }


    /**
     * 设置内容是否可编辑，控制右侧箭头显示，控制点击事件
     * @param editable
     */
    private void setEditable(boolean editable) {
        if (!editable) {
            // A disabled layout does not deliver clicks, so the row event listener gets no tap;
            // removing the drawables hides the arrow.
            mContentLayout.setEnabled(false);
            mContentTextView.setCompoundDrawables(null,null,null,null);
        } else {
            mContentLayout.setEnabled(true);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size first.
            Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.refer_drawable_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            mContentTextView.setCompoundDrawables(null,null,rightDrawable,null);
        }
    }


    /**
     * 展示错误信息，文字+橘红色背景
     * @param errorText
     */
    private void showErrorInfo(String errorText) {
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_ERROR_RED));
        mErrorTextView.setText(errorText);

        // Passes the outer layout to its parent's requestChildFocus so a scrolling parent, such as
        // a ScrollView, can bring the failed row into view.
        mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);

    }


    /**
     * 清除错误信息，恢复灰色背景
     */
    private void clearErrorInfo() {
        // Restores the gray line and empties the message; bindData calls this only when the
        // displayed value changes.
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_NO_ERROR_GRAY));
        mErrorTextView.setText("");

    }


}
