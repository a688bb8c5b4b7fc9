/*
 * Shows a form row as a labelled on/off switch and reports each toggle as an integer value.
 * initView must run before bindData, because bindData writes into the views that initView looks
 * up. resultWatcher must be set before the user can toggle the switch, because updateResult calls
 * the watcher without a null check. bindData reads the saved value from the model and sets the
 * switch to match. A toggle runs updateResult, which sends the on or off integer to the watcher
 * under the first display key and the first save key.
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
import com.baidu.crm.customui.switchbutton.IOSStyleSwitchButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToggleLayoutProvider implements RowLayoutProvider, Serializable {

    public TextView mTitleTextView;
    public TextView mEssentialTextView;
    public LinearLayout mOuterLayout;
    public IOSStyleSwitchButton mSwitchButton;

    public RowResultWatcher mWatcher;

    /**
     * True only while the switch listener is running, so if bindData runs inside that callback it
     * leaves the switch as the user set it.
     */
    public boolean activeFromChangedEvent = false;
    public boolean initFlag = false;

    /**
     * Integers written for the two switch states; setSwitchValue replaces them, e.g. on=2, off=5.
     */
    public int mSwitchOnValue = 1;
    public int mSwitchOffValue = 0;

    public List<String> displayKeys;
    public List<String> saveKeys;
    /**
     * Serves both as the fallback saved value and as the index of the first key in updateResult.
     */
    public static final int DEFAULT_KEY_VALUE = 0;

    @Override
    public int layoutId(LayoutProviderStyle style) {
        return R.layout.form_item_switch;
    }

    @Override
    public void setSwipeDeleteEnable(boolean enable) {

    }

    @Override
    public void initView(View view) {
        mOuterLayout = view.findViewById(R.id.ll_outer);
        mTitleTextView = view.findViewById(R.id.tv_title);
        mSwitchButton = view.findViewById(R.id.ios_style_switch_button);
        // The flag is raised only around updateResult and cleared right after it, so only a bind
        // triggered inside that call sees it as true.
        mSwitchButton.setOnCheckedChangeListener(new IOSStyleSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IOSStyleSwitchButton switchBtn, boolean checked) {
                activeFromChangedEvent = true;
                updateResult(checked);
                activeFromChangedEvent = false;
            }
        });
        mEssentialTextView = view.findViewById(R.id.tv_essential);
        // Set last, so getInitViewFlag reports true only after every view lookup and the listener
        // are in place.
        initFlag = true;
    }

    @Override
    public void bindData(NativeFormRowModel model) {
        displayKeys = model.getDisplayRuleKey();
        saveKeys = model.getSaveRuleKey();
        mTitleTextView.setText(model.getLabel());

        // The value is looked up under the first save key, so getSaveRuleKey must have at least
        // one entry whenever this map is non-empty.
        Map<String, Object> saveObject = model.getSaveObjectSingle();
        if(saveObject != null && saveObject.size() > 0){
            Object saveValueObject = saveObject.get(model.getSaveRuleKey().get(0));
            int saveValue = DEFAULT_KEY_VALUE;
            // A Double is truncated (1.0 gives 1), an Integer is used as is, and a String must
            // parse as an int or parseInt throws. Any other type, or a missing key, keeps 0.
            if(saveValueObject instanceof Double){
                saveValue = ((Double) saveValueObject).intValue();
            } else if(saveValueObject instanceof Integer){
                saveValue = ((Integer) saveValueObject).intValue();
            }else if(saveValueObject instanceof String){
                saveValue = Integer.parseInt((String) saveValueObject);
            }
            // Only a value equal to the off value unchecks the switch. With the defaults 1/0, a
            // saved 2 still shows as on.
            boolean isDefault = (saveValue != mSwitchOffValue);
            if(!activeFromChangedEvent){
                mSwitchButton.setChecked(isDefault);
            }
        } else {
            if(!activeFromChangedEvent){
                mSwitchButton.setChecked(false);
            }
        }

        if(model.isEssential()){
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }

        // A disabled row still shows the switch, but the switch cannot be toggled.
        setEditable(model.isEnabled());
    }

    private void setEditable(boolean editable){
        mSwitchButton.setEnabled(editable);
    }

    /**
     * Both maps receive the same integer. If a key list is null or empty, its map stays empty but
     * is still sent inside a one-element list.
     */
    private void updateResult(boolean checked){
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapSave = new HashMap<String, Object>();
        int saveValue = checked ? mSwitchOnValue : mSwitchOffValue;
        if(displayKeys != null && displayKeys.size() > 0){
            map.put(displayKeys.get(DEFAULT_KEY_VALUE), saveValue);
        }
        if(saveKeys != null && saveKeys.size() > 0){
            mapSave.put(saveKeys.get(DEFAULT_KEY_VALUE), saveValue);
        }
        List<Map<String, Object>> saves =  new ArrayList<Map<String, Object>>();
        saves.add(mapSave);
        List<Map<String, Object>> maps =  new ArrayList<Map<String, Object>>();
        maps.add(map);
        mWatcher.updateSaveAndDisplayValue(saves, maps);
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
        mWatcher = watcher;
    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener listener) {

    }

    @Override
    public void setRowVisibility(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden row takes no space in the form.
        if(isVisible){
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo info) {

    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType failedType) {

    }

    /**
     *
     * @param on 设置switch为on时对应的底层value
     * @param off 设置switch为off时对应的底层value
     */
    public void setSwitchValue(int on, int off){
        // Only later bindData and updateResult calls use the new values; the switch on screen is
        // not redrawn here.
        mSwitchOnValue = on;
        mSwitchOffValue = off;
    }
}
