/*
 * Shows one A/B experiment entry from AppSidEnum on a debug screen and lets the user pick which
 * value that sid uses. init binds the name, sid, single switch and switch container from the
 * inflated layout, and setData must run after it to fill them. With more than one experiment
 * value, setData builds one labeled switch per value and keeps them mutually exclusive; otherwise
 * the single sb1 toggles between the first experiment value and the control value. Each change
 * writes into the shared map from CommentConfigManger and persists it through DataManger.
 */
package com.baidu.newbridge.debug.sid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.application.sid.AppSidEnum;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.swan.arch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SidDebugView extends BaseLinearView {
    public TextView nameTv;
    public SwitchButton sb1;
    public TextView sidTv;
    public AddLinearLayout swLayout;
    /**
     * Per-experiment switches built by setData when there are several values; it is not created
     * when sb1 is used instead.
     */
    public List<SwitchButton> switchButtons;

    public SidDebugView(@NonNull Context context) {
        super(context);
    }

    public SidDebugView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SidDebugView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_sid_debug;
    }

    @Override
    public void init(Context context) {
        nameTv = findViewById(R.id.name);
        swLayout = findViewById(com.baidu.xin.aiqicha.R.id.sw_layout);
        sb1 = findViewById(com.baidu.xin.aiqicha.R.id.sb1);
        sidTv = findViewById(com.baidu.xin.aiqicha.R.id.sid);
    }

    /**
     * The number of experiment values decides the layout: more than one gives a row of generated
     * switches, otherwise sb1 alone is used.
     */
    public void setData(final AppSidEnum ase) {
        nameTv.setText(ase.getName());
        sidTv.setText(ase.getSid());
        if (ase.getShiYan().length > 1) {
            sb1.setVisibility(View.GONE);
            switchButtons = new ArrayList<>();
            for (String shiYan : ase.getShiYan()) {
                AddLinearLayout view = new AddLinearLayout(getContext());
                view.setOrientation(AddLinearLayout.VERTICAL);
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                view.setPadding(0, ScreenUtil.dip2px(3), ScreenUtil.dip2px(20), ScreenUtil.dip2px(10));
                TextView t = new TextView(getContext());
                t.setTextSize(11);
                t.setTextColor(getResources().getColor(com.baidu.xin.aiqicha.R.color._000311));
                // The label number and the tag below both come from the container's current child
                // count, so values {"a","b","c"} added to an empty container give columns labeled
                // 实验1 to 实验3 with indices 0 to 2.
                t.setText("实验" + (swLayout.getChildCount() + 1));
                view.addViewInLayout(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                final SwitchButton switchButton = new SwitchButton(getContext());
                // The tag holds this button's experiment group index
                switchButton.setTag(com.baidu.crm.splash.R.id.tag_first, swLayout.getChildCount());
                switchButtons.add(switchButton);
                switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton sb, boolean isChecked) {
                        // Without a loaded experiment map, nothing is recorded or saved.
                        HashMap<String, String> model = CommentConfigManger.getInstance().getShiYanModel();
                        if (model == null) return;
                        if (isChecked) {
                            // The tag index picks the stored value, so a tag of 1 stores
                            // ase.getShiYan()[1] for this sid.
                            int first = NumberUtils.parserInt(switchButton.getTag(com.baidu.crm.splash.R.id.tag_first));
                            ToastUtil.show("已打开实验组" + (first + 1));
                            model.put(ase.getSid(), ase.getShiYan()[first]);
                            // Unchecking the rest makes the switches act like radio buttons; each
                            // of those changes reaches the else branch below, which returns
                            // because this switch is now on.
                            for (SwitchButton button : switchButtons) {
                                if (button != switchButton) {
                                    button.setChecked(false);
                                }
                            }
                        } else {
                            // Another switch turning on unchecks this one; its value stays stored.
                            for (SwitchButton button : switchButtons) {
                                if (button != switchButton && button.isChecked()) {
                                    return;
                                }
                            }
                            // Reached only when no other switch is still on, so the sid falls back
                            // to its control value.
                            ToastUtil.show("已打开对照组");
                            model.put(ase.getSid(), ase.getDuiZhao());
                            for (SwitchButton button : switchButtons) {
                                if (button != switchButton) {
                                    button.setChecked(false);
                                }
                            }
                        }
                        // The whole map is saved, not just this sid's entry.
                        DataManger.getInstance().save(model);
                    }
                });
                switchButton.setChecked(AppSidEnum.isShiYan(ase, shiYan));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.addViewInLayout(switchButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // addViewInLayout adds the column without requesting a new layout pass; the outer
                // params go to the column, while the switch got its own params.
                swLayout.addViewInLayout(view, layoutParams, swLayout.getChildCount());
            }
        } else {
            // The initial state is set before the listener below is attached, so setting it does
            // not go through that listener.
            sb1.setChecked(AppSidEnum.isShiYan(ase));
            sb1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton sb, boolean isChecked) {
                    HashMap<String, String> model = CommentConfigManger.getInstance().getShiYanModel();
                    if (model == null) return;
                    if (isChecked) {
                        ToastUtil.show("已打开实验组");
                        // With a single switch, the on state always maps to the first experiment
                        // value.
                        model.put(ase.getSid(), ase.getShiYan()[0]);
                    } else {
                        ToastUtil.show("已打开对照组");
                        model.put(ase.getSid(), ase.getDuiZhao());
                    }
                    DataManger.getInstance().save(model);
                }
            });
        }
    }
}
