/*
 * Shows one form row as a titled single-choice list built from the row model's select reference
 * models, and reports the picked option to a result watcher. initView must run first to find the
 * child views and hook item clicks. bindData then builds one ReasonType per option, checks any
 * option whose server id matches the saved default, and installs a new MyAdapter. A click moves
 * the check mark through MyAdapter.setChecked, clears the error display and sends one-entry save
 * and display maps through updateResult. validatorFailed paints the error line red, shows a
 * message and asks the parent to focus the row.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.manager.FormParseManager;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel;
import com.baidu.crm.customui.formmanager.manager.RowPlaceInfo;
import com.baidu.crm.customui.formmanager.manager.RowResultWatcher;
import com.baidu.crm.customui.formmanager.manager.RowValidator;
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;
import com.baidu.crm.customui.listview.DynamicListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioExpandLayoutProvider implements RowLayoutProvider, Serializable {

    public static final String TEXT_NULL_ERROR = "表单项不能为空";

    public static final String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";

    public static final String COLOR_ERROR_RED = "#ff5b5b";

    public static final String COLOR_NO_ERROR_GRAY = "#dbdbdb";

    public static final int DEFAULT_VALUE_INDEX = 0;

    public LinearLayout mOuterLayout;

    public TextView mTitleTextView;

    public DynamicListView mContentListView;

    public View mErrorLineView;

    public TextView mErrorTextView;

    public Context mContext;

    /**
     * Becomes true only at the end of initView and is reported by getInitViewFlag, so callers can
     * tell whether the child views have been looked up yet.
     */
    public boolean initFlag = false;

    public List<String> displayKeys;

    public List<String> saveKeys;

    public RowPlaceInfo mRowPlaceInfo;

    public RowResultWatcher mWatcher;

    public FormParseManager.RowEventListener mRowEventListener;

    public NativeFormRowModel mNativeFormRowModel;

    /**
     * One selectable option; isSelect alone decides whether getView draws its radio button as
     * checked.
     */
    public class ReasonType {

        public String mReasonContent;

        public int mReasonId;

        public boolean isSelect = false;
    }

    @Override
    public int layoutId(LayoutProviderStyle style) {
        return R.layout.form_item_radio;
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void initView(View view) {
        mContext = view.getContext();
        mOuterLayout = (LinearLayout) view.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) view.findViewById(R.id.tv_radio_title);
        mContentListView = (DynamicListView) view.findViewById(R.id.lv_content);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getView tags each row view with its ReasonType, so the clicked option is read
                // from the view rather than looked up by position.
                ReasonType item = (ReasonType) view.getTag();
                MyAdapter adapter = (MyAdapter) parent.getAdapter();
                // setChecked changes the list the adapter shares; notifyDataSetChanged then
                // redraws every row so only the new choice shows as checked.
                adapter.setChecked(item);
                adapter.notifyDataSetChanged();
                clearErrorInfo();
                updateResult(item);
            }
        });
        mErrorLineView = view.findViewById(R.id.view_error_line);
        mErrorTextView = (TextView) view.findViewById(R.id.tv_error_info);
        // Set last, so the flag is true only after all lookups and the click listener are in
        // place.
        initFlag = true;
    }

    @Override
    public void bindData(NativeFormRowModel nativeFormRowModel) {
        mNativeFormRowModel = nativeFormRowModel;
        // Only the first key of each list is read, both for the default value here and in
        // updateResult.
        displayKeys = mNativeFormRowModel.getDisplayRuleKey();
        saveKeys = mNativeFormRowModel.getSaveRuleKey();

        /* 标题展示与否 */
        if (mNativeFormRowModel.getLabel().equals("")) {
            // An empty label hides the title view completely instead of showing a blank line.
            mTitleTextView.setVisibility(View.GONE);
        } else {
            mTitleTextView.setText(mNativeFormRowModel.getLabel());
            mTitleTextView.setVisibility(View.VISIBLE);
        }

        // Stays -1 when there is no saved value, so no option starts checked unless an option's
        // server id is itself -1.
        int defaultId = -1;

        /* 默认值 */
        if (mNativeFormRowModel.getSaveObjectSingle() != null && mNativeFormRowModel.getSaveObjectSingle().size() > 0) {
            // Reads the saved value under the first save key and unboxes it as Integer; for
            // example a saved map with 7 under that key gives defaultId 7, and the option with
            // server id 7 starts checked.
            defaultId = (Integer) mNativeFormRowModel.getSaveObjectSingle().get(mNativeFormRowModel.getSaveRuleKey().get(0));
        }

        /* "选项"-列表 */
        List<ReasonType> reasons = new ArrayList<>();

        // Ids are compared, not positions, so if several options share the default id, all of them
        // start checked.
        for (int i = 0; i < mNativeFormRowModel.getSelectReferenceModels().size(); i++){
            ReasonType reasonType = new ReasonType();
            reasonType.isSelect = false;
            reasonType.mReasonContent = mNativeFormRowModel.getSelectReferenceModels().get(i).mSelectDisplayText;
            reasonType.mReasonId = mNativeFormRowModel.getSelectReferenceModels().get(i).mSelectSeverId;

            /* 设置默认值 */
            if (mNativeFormRowModel.getSelectReferenceModels().get(i).mSelectSeverId == defaultId) {
                reasonType.isSelect = true;
            }

            reasons.add(reasonType);
        }

        // A new adapter is made on every bind; the selection state lives in the reasons list that
        // the adapter holds.
        MyAdapter myAdapter = new MyAdapter(mContext, reasons);
        mContentListView.setAdapter(myAdapter);
    }

    @Override
    public void setSwipeDeleteEnable(boolean enable) {

    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
        mWatcher = watcher;
    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener eventListener) {
        mRowEventListener = eventListener;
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
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        mRowPlaceInfo = rowPlaceInfo;
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType type) {
        // NOT_NULL shows the fixed empty-value message; any other type uses the model's constraint
        // toast when it is non-null and non-empty, otherwise the default format message.
        if (type == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else {
            if (mNativeFormRowModel.getConstraintFailedToast() != null && !mNativeFormRowModel.getConstraintFailedToast().equals("")) {
                showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
            } else {
                showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
            }
        }
    }

    private void clearErrorInfo() {
        // Runs on every click, even when no error is showing, returning the line to gray and
        // emptying the text.
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_NO_ERROR_GRAY));
        mErrorTextView.setText("");
    }

    private void showErrorInfo(String errorInfo) {
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_ERROR_RED));
        mErrorTextView.setText(errorInfo);

        // 让出错的表单项获得焦点并滚动到可见区域
        ViewParent parent = mOuterLayout.getParent();
        parent.requestChildFocus(mOuterLayout, mOuterLayout);
    }

    /**
     * getView below inflates its own row layout, so the layout passed to super does not shape the
     * rows drawn here.
     */
    public class MyAdapter extends ArrayAdapter {

        public List<ReasonType> mReasons;
        public Context mContext;

        public MyAdapter(@NonNull Context context, List<ReasonType> reasons) {
            super(context, android.R.layout.activity_list_item, reasons);
            mContext = context;
            mReasons = reasons;
        }

        /**
         * Unchecks every entry, then checks item; on a null or empty list nothing changes, not
         * even item. item should belong to mReasons, or no listed entry ends up checked.
         */
        public void setChecked(ReasonType item) {
            if (mReasons != null && mReasons.size() > 0) {
                for(int i = 0; i < mReasons.size(); i++) {
                    mReasons.get(i).isSelect = false;
                }
                item.isSelect = true;
            }
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a fresh view is inflated each time, so each row's state
            // comes only from the ReasonType at position.
            View view = View.inflate(mContext, R.layout.list_item_with_radio, null);
            TextView tvNo = (TextView) view.findViewById(R.id.tv_reason);
            RadioButton rb = (RadioButton) view.findViewById(R.id.rb);

            ReasonType cursor = mReasons.get(position);
            rb.setChecked(cursor.isSelect);
            tvNo.setText(cursor.mReasonContent);
            view.setTag(cursor);
            return view;
        }
    }

    /**
     * Builds single-entry maps under the first display and save keys; for example option "A" with
     * id 3 and keys ["name"] and ["id"] sends save [{id=3}] and display [{name=A}]. An empty or
     * null key list leaves its map empty, but the list still carries that one map.
     */
    private void updateResult(ReasonType item) {
        Map<String, Object> currentDisplayMap = new HashMap<>();
        Map<String, Object> currentSaveMap = new HashMap<>();
        if (displayKeys != null && displayKeys.size() > 0) {
            currentDisplayMap.put(displayKeys.get(0), item.mReasonContent);
        }

        if (saveKeys != null && saveKeys.size() > 0) {
            currentSaveMap.put(saveKeys.get(0), item.mReasonId);
        }

        List<Map<String, Object>> saveObject = new ArrayList<>();
        saveObject.add(currentSaveMap);

        List<Map<String, Object>> displayObject = new ArrayList<>();
        displayObject.add(currentDisplayMap);
        // mWatcher must already be set through resultWatcher before any item click reaches this
        // point.
        mWatcher.updateSaveAndDisplayValue(saveObject, displayObject);
    }
}
