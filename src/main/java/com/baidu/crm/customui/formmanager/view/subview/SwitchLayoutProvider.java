/*
 * Binds one form row to an on/off switch. initView finds the title and switch views and hooks the
 * switch listener; bindData copies the label and turns the stored number into a checked state;
 * each toggle sends the matching number back through the result watcher. initView must run before
 * bindData or setRowVisibility, and resultWatcher must be set before the user toggles, since those
 * methods use the fields these calls fill. The listener and bindData share the
 * activeFromChangedEvent flag, so a rebind during a toggle leaves the switch alone.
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

public class SwitchLayoutProvider implements RowLayoutProvider, Serializable {
    public static final int DEFAULT_KEY_VALUE = 0;

    public RowResultWatcher mWatcher;
    
    public LinearLayout mOuterLayout;
    
    public TextView mTitleTextView;
    
    // 切换开关按钮
    public IOSStyleSwitchButton mSwitchButton;
    
    // 存储key
    public List<String> saveKeys;
    
    // 显示key
    public List<String> displayKeys;
    
    // 是否通过changed事件
    public boolean activeFromChangedEvent;
    
    /**
     * Set only at the end of initView and reported by getInitViewFlag, so callers can tell whether
     * the view fields are filled yet.
     */
    public boolean initFlag;
    
    /**
     * The on and off codes default to 1 and 2 and are written to the result maps in place of a
     * boolean.
     */
    public int mSwitchOnValue;
    
    public int mSwitchOffValue;

    public SwitchLayoutProvider() {
        activeFromChangedEvent = false;
        initFlag = false;
        mSwitchOnValue = 1;
        mSwitchOffValue = 2;
    }

    @Override
    public int layoutId(LayoutProviderStyle style) {
        return R.layout.form_item_switch;
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }
    
    @Override
    public void bindData(NativeFormRowModel nativeFormRowModel) {
        displayKeys = nativeFormRowModel.getDisplayRuleKey();
        saveKeys = nativeFormRowModel.getSaveRuleKey();
        mTitleTextView.setText(nativeFormRowModel.getLabel());
        
        Map<String, Object> saveMap = nativeFormRowModel.getSaveObjectSingle();
        if (saveMap != null && saveMap.size() > 0) {
            // Only the first save key is read; a Double such as 2.0 is truncated to 2, and a
            // missing key or any other type leaves value at 0.
            Object valueObj = saveMap.get(nativeFormRowModel.getSaveRuleKey().get(0));
            int value = 0;
            if (valueObj instanceof Double) {
                value = ((Double) valueObj).intValue();
            } else if (valueObj instanceof Integer) {
                value = (int) valueObj;
            } else if (valueObj instanceof String) {
                value = Integer.parseInt((String) valueObj);
            }
            // Only an exact match with the off code unchecks the switch, so with the defaults a
            // stored 0, 1 or 3 all show as on.
            boolean on = true;
            if (value == mSwitchOffValue) {
                on = false;
            }
            // While a toggle is being reported, the switch already shows the user's choice, so any
            // bindData reached during that call must not overwrite it.
            if (!activeFromChangedEvent) {
                mSwitchButton.setChecked(on);
            }
        } else {
            // 如果是通过changed事件触发的，不需要再通过此处设置状态
            if (!activeFromChangedEvent) {
                mSwitchButton.setChecked(false);
            }
        }
        // Editability is applied on every bind, including rebinds during a toggle, so a row
        // disabled by the model stops further toggles.
        setEditable(nativeFormRowModel.isEnabled());
    }

    @Override
    public void initView(View view) {
        mOuterLayout = (LinearLayout) view.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
        mSwitchButton = (IOSStyleSwitchButton) view.findViewById(R.id.ios_style_switch_button);
        mSwitchButton.setOnCheckedChangeListener(new IOSStyleSwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(IOSStyleSwitchButton view, boolean isChecked) {
                // The flag is raised only for the duration of updateResult, so bindData can tell a
                // user toggle apart from a fresh bind.
                activeFromChangedEvent = true;
                updateResult(isChecked);
                activeFromChangedEvent = false;
            }
        });
        initFlag = true;
    }

    @Override
    public void setRowVisibility(boolean value) {
        if (value) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType failedtype) {
        //TODO not Implement
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        //ignore
    }

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener rowEventListener) {
        // ignore
    }

    @Override
    public void resultWatcher(RowResultWatcher resultWatcher) {
        this.mWatcher = resultWatcher;
    }

    @Override
    public void setSwipeDeleteEnable(boolean isSwipeDeleteEnable) {
        // ignore
    }
    
    /**
     * Call before bindData so the stored value is compared against the right off code; otherwise 1
     * and 2 are used.
     */
    public void setSwitchValue(int onValue, int offValue) {
        mSwitchOnValue = onValue;
        mSwitchOffValue = offValue;
    }

    /**
     * 设置是否处于编辑状态
     */
    private void setEditable(boolean bEnable) {
        mSwitchButton.setEnabled(bEnable);
    }
    
    /**
     * 更新当前选中状态
     */
    private void updateResult(boolean on) {
        Map<String, Object> display = new HashMap<String, Object>();
        Map<String, Object> saveMap = new HashMap<String, Object>();
        // For example, with codes 5 and 6, unchecking sends 6 under the first display key and the
        // first save key.
        int value = mSwitchOnValue;
        if (!on) {
            value = mSwitchOffValue;
        }
        // With no keys the maps stay empty, but they are still wrapped in one-element lists and
        // sent to the watcher.
        if (displayKeys != null && displayKeys.size() > 0) {
            display.put(displayKeys.get(0), value);
        }
        if (saveKeys != null && saveKeys.size() > 0) {
            saveMap.put(saveKeys.get(0), value);
        }
        List<Map<String, Object>> saveList = new ArrayList<Map<String, Object>>();
        saveList.add(saveMap);
        List<Map<String, Object>> displayList = new ArrayList<Map<String, Object>>();
        displayList.add(display);
        // Uses the watcher given to resultWatcher; it is not set by initView or bindData.
        mWatcher.updateSaveAndDisplayValue(saveList, displayList);
    }
}
