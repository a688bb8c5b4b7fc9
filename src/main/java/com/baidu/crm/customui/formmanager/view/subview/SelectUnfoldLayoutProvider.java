/*
 * Renders one form row as a grid of selectable options with icons, where tapping an option
 * highlights it and reports it to a watcher. initView must run first: it looks up the views,
 * installs the click handler and sets the flag that getInitViewFlag reports. bindData then builds
 * one TempDataModel per reference option, marks the one whose display text equals the first
 * display value as selected, and installs the adapter. A click moves the selection through the
 * adapter, clears the error text and sends one save map and one display map to the watcher
 * registered by resultWatcher. validatorFailed picks an error message and asks the parent to bring
 * the row into view.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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
import com.baidu.crm.utils.app.ResourcesManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectUnfoldLayoutProvider implements RowLayoutProvider, Serializable {

    public LinearLayout mOuterLayout;
    public RowResultWatcher mWatcher;
    public TextView mTitleTextView;
    public TextView mEssentialTextView;
    public DynamicGridView mContentGridView;
    public TextView mErrorTextView;

    public List<String> displayKeys;
    public List<String> saveKeys;
    public NativeFormRowModel mNativeFormRowModel;
    public Context mContext;
    public RowPlaceInfo mRowPlaceInfo;
    /**
     * Stays false until initView has found every view, and is reported by getInitViewFlag.
     */
    public boolean initFlag;
    public FormParseManager.RowEventListener mRowEventListener;
    public static final String TEXT_NULL_ERROR = "表单项不能为空";
    public static final String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";

    /**
     * Index of the single entry used from the display values and from both rule key lists; later
     * entries are never read.
     */
    public static final int DEFAULT_VALUE_INDEX = 0;

    public SelectUnfoldLayoutProvider() {
        initFlag = false;
    }

    @Override
    public void bindData(NativeFormRowModel nativeFormRowModel) {
        this.mNativeFormRowModel = nativeFormRowModel;

        // Kept for updateResult, which uses only the first key of each list.
        displayKeys = nativeFormRowModel.getDisplayRuleKey();
        saveKeys = nativeFormRowModel.getSaveRuleKey();

        mTitleTextView.setText(nativeFormRowModel.getLabel());
        if (nativeFormRowModel.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }
        // The first display value decides which option starts selected; if the model has none,
        // displayValue keeps its initial value.
        String displayValue = "";
        if (nativeFormRowModel.getDisplayMapValue() != null && nativeFormRowModel.getDisplayMapValue().size() > 0) {
            displayValue = nativeFormRowModel.getDisplayMapValue().get(DEFAULT_VALUE_INDEX);
        }


        List<TempDataModel> list = new ArrayList<>();
        // Each reference option becomes one grid cell, and its server id as text is the icon
        // suffix. For example, id 3 gives imgName "3", which getImgName turns into
        // "select_product_3" or "noselect_product_3".
        for (int i = 0; i < nativeFormRowModel.getSelectReferenceModels().size(); i++) {
            TempDataModel tempDataModel = new TempDataModel();
            tempDataModel.mSelectCurrent = false;
            tempDataModel.setImgName(nativeFormRowModel.getSelectReferenceModels().get(i).mSelectSeverId + "");
            tempDataModel.mSelectDisplayText = nativeFormRowModel.getSelectReferenceModels().get(i).mSelectDisplayText;
            tempDataModel.mSelectSeverId = nativeFormRowModel.getSelectReferenceModels().get(i).mSelectSeverId;
            // Marks the option whose text matches the stored display value, so a previously chosen
            // value shows as highlighted when the row is bound.
            if (nativeFormRowModel.getSelectReferenceModels().get(i).mSelectDisplayText.equals(displayValue)) {
                tempDataModel.mSelectCurrent = true;
            }
            list.add(tempDataModel);
        }

        MyGridAdapter gridAdapter = new MyGridAdapter(mContext, list);
        mContentGridView.setAdapter(gridAdapter);

        setEditable(nativeFormRowModel.isEnabled());
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void initView(View convertView) {

        this.mContext = convertView.getContext();
        mOuterLayout = convertView.findViewById(R.id.ll_outer);
        mTitleTextView = convertView.findViewById(R.id.tv_title);
        mEssentialTextView = convertView.findViewById(R.id.tv_essential);
        mContentGridView = convertView.findViewById(R.id.gv_content);

        // The clicked cell's tag holds the TempDataModel set in getView, so the model is taken
        // from the view rather than looked up by position.
        mContentGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TempDataModel selectedModel = (TempDataModel) view.getTag();

                MyGridAdapter adapter = (MyGridAdapter) parent.getAdapter();
                // setSelect rewrites mSelectCurrent across the whole list. notifyDataSetChanged
                // then redraws every cell, so backgrounds, text colors and icons follow the new
                // selection.
                adapter.setSelect(selectedModel);

                adapter.notifyDataSetChanged();

                clearErrorInfo();

                updateResult(selectedModel);
            }
        });
        mErrorTextView = convertView.findViewById(R.id.tv_error_info);
        // Set last, so getInitViewFlag reports true only after all views are found and the click
        // handler is installed.
        initFlag = true;
    }

    @Override
    public int layoutId(LayoutProviderStyle style) {
        return R.layout.form_item_select_unfold;
    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
        this.mWatcher = watcher;
    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener mRowEventListener) {
        this.mRowEventListener = mRowEventListener;
    }

    @Override
    public void setRowVisibility(boolean isVisiable) {
        // Toggles the whole row through the outer layout; GONE means the hidden row takes no
        // space.
        if (isVisiable) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeDeleteEnable(boolean isSwipeDeleteEnable) {
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        this.mRowPlaceInfo = rowPlaceInfo;
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType validatorFailedType) {
        // NOT_NULL gets the fixed empty-value message. Any other failure uses the model's
        // constraint toast when it is non-null and non-empty, and the generic format message
        // otherwise.
        if (validatorFailedType == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else if (mNativeFormRowModel.getConstraintFailedToast() != null && !mNativeFormRowModel.getConstraintFailedToast().equals("")) {
            showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
        } else {
            showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
        }
    }


    private void clearErrorInfo() {
        mErrorTextView.setText("");
    }

    private void setEditable(boolean isEditable) {
        mContentGridView.setEnabled(isEditable);
    }


    private void showErrorInfo(String errorInfo) {
        mErrorTextView.setText(errorInfo);
        // Asks the parent to treat the row as its focused child, so a scrolling parent can bring
        // the row and its error into view.
        mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);
    }

    /**
     * Sends single-entry lists to the watcher. If a key list is null or empty, the matching map
     * stays empty but is still sent. For example, display key "name" and save key "id" with option
     * text "A" and id 7 give [{id=7}] and [{name=A}]. mWatcher must already be set through
     * resultWatcher when the first click happens.
     */
    private void updateResult(TempDataModel tempDataModel) {
        Map<String, Object> displayMap = new HashMap<>();
        Map<String, Object> saveMap = new HashMap<>();
        if (displayKeys != null && displayKeys.size() > 0) {
            displayMap.put(displayKeys.get(DEFAULT_VALUE_INDEX), tempDataModel.mSelectDisplayText);
        }
        if (saveKeys != null && saveKeys.size() > 0) {
            saveMap.put(saveKeys.get(DEFAULT_VALUE_INDEX), tempDataModel.mSelectSeverId);
        }
        List<Map<String, Object>> saveMapList = new ArrayList<Map<String, Object>>();
        saveMapList.add(saveMap);
        List<Map<String, Object>> displayMapList = new ArrayList<Map<String, Object>>();
        displayMapList.add(displayMap);
        mWatcher.updateSaveAndDisplayValue(saveMapList, displayMapList);
    }

    /**
     * Adapter over the same TempDataModel list built in bindData; selection state lives in those
     * models, not in the adapter.
     */
    public class MyGridAdapter extends ArrayAdapter {

        public List<TempDataModel> categories;
        public Context mContext;

        public MyGridAdapter(Context context, List<TempDataModel> categories) {
            super(context, 0, categories);
            this.mContext = context;
            this.categories = categories;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call instead of reusing convertView, so each cell is
            // built from the model's current state.
            View view = View.inflate(mContext, R.layout.grid_item, null);
            TextView name = (TextView) view.findViewById(R.id.text);
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            LinearLayout textLl = (LinearLayout) view.findViewById(R.id.ll_grid_item_container);

            TempDataModel tempDataModel = categories.get(position);
            name.setText(tempDataModel.mSelectDisplayText);
            // If any resource lookup throws, the cell falls back to the unselected background,
            // black text and a fallback icon.
            try {
                imageView.setImageDrawable(ResourcesManager.getDrawable(tempDataModel.getImgName()));
                if (tempDataModel.mSelectCurrent) {
                    textLl.setBackground(ResourcesManager.getDrawable("shape_corner_with_bolder_blue"));
                    name.setTextColor(ResourcesManager.getColor(R.color.white));
                } else {
                    textLl.setBackground(ResourcesManager.getDrawable("shape_corner_with_bolder"));
                    name.setTextColor(ResourcesManager.getColor(R.color.black));
                }
                imageView.setImageDrawable(ResourcesManager.getDrawable(tempDataModel.getImgName()));
            } catch (Exception e) {
                imageView.setImageDrawable(ResourcesManager.getDrawable("noselect_product_1"));
                name.setTextColor(ResourcesManager.getColor(R.color.black));
                textLl.setBackground(ResourcesManager.getDrawable("shape_corner_with_bolder"));
            }
            // The click listener in initView reads this tag to find the tapped option.
            view.setTag(tempDataModel);
            return view;
        }

        /**
         * Matches by server id: every entry with the clicked id is marked and all others are
         * cleared. A null or empty list is left as it is.
         */
        public void setSelect(TempDataModel tempDataModel) {
            if (categories != null && categories.size() > 0) {
                for (int i = 0; i < categories.size(); i++) {
                    TempDataModel curTempDataModel = categories.get(i);
                    if (curTempDataModel.mSelectSeverId == tempDataModel.mSelectSeverId) {
                        curTempDataModel.mSelectCurrent = true;
                    } else {
                        curTempDataModel.mSelectCurrent = false;
                    }
                }
            }
        }
    }

    /**
     * Holds the state of one option: its label, server id, icon suffix and whether it is selected.
     * The selection flag also decides the icon prefix.
     */
    public class TempDataModel {
        public String mSelectDisplayText;
        public int mSelectSeverId;
        public String imgName;
        public boolean mSelectCurrent;

        /**
         * The prefix follows the current selection, so one stored suffix yields two drawable names
         * and the icon changes on redraw without touching imgName.
         */
        public String getImgName() {
            if (mSelectCurrent) {
                return "select_product_" + imgName;
            } else {
                return "noselect_product_" + imgName;
            }

        }

        public void setImgName(String s) {
            this.imgName = s;
        }
    }

}
