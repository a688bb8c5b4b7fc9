/*
 * Builds a debug screen that shows one SidDebugView row for each AppSidEnum entry, using the
 * experiment config map held by CommentConfigManger. initData returns early when that map is null
 * or empty. For each enum sid missing from the map, it writes the enum's getDuiZhao value into the
 * map. It ends with a link that opens SidDebugActivity1. In debug builds a switch also sets the
 * static appSidDebug flag.
 */
package com.baidu.newbridge.debug.sid;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.application.sid.AppSidEnum;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.ShiYanModel;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.xin.aiqicha.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * sid调试列表
 */
public class SidDebugActivity extends LoadingBaseActivity {
    /**
     * Process-wide flag that starts as the build's debug state; only the switch in initData
     * changes it on this screen.
     */
    public static boolean appSidDebug = APP.isDebug();

    @Override
    public void initActivity() {
        setTitleText("sid Debug");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sid_debug;
    }

    @Override
    public void initData() {
        ShiYanModel shiYanModel = CommentConfigManger.getInstance().getShiYanModel();
        // With no config loaded, the screen stays empty and even the debug switch stays hidden.
        if(shiYanModel == null || ListUtil.isEmpty(shiYanModel)) {
            return;
        }
        if (APP.isDebug()) {
            SwitchButton debugSw = findViewById(R.id.debug_sw);
            debugSw.setVisibility(View.VISIBLE);
            debugSw.setOnCheckedChangeListener((button, isChecked) -> appSidDebug = isChecked);
            // The listener is attached before setting the state, so any change callback just
            // writes the same value back.
            debugSw.setChecked(appSidDebug);
        }
        // The copy lets sids be removed while checking without touching the shared config map.
        Map<String, String> treeMap = new TreeMap<>(shiYanModel);
        AddLinearLayout layout = findViewById(R.id.list);
        layout.removeAllViews();
        for (AppSidEnum sidEnum : AppSidEnum.values()) {
            String value = treeMap.remove(sidEnum.getSid());
            if (value == null) {
                // The model is fetched again because the local variable was only checked once; the
                // put below fills the missing sid with the enum's default in the shared map.
                shiYanModel = CommentConfigManger.getInstance().getShiYanModel();
                if (shiYanModel != null) {
                    shiYanModel.put(sidEnum.getSid(), sidEnum.getDuiZhao());
                }
            }
            LinearLayout view = new SidDebugView(getViewContext());
            // The count is taken before adding, so rows alternate: the first row (0 children) gets
            // the grey shade, the second the linen shade, and so on.
            if (layout.getChildCount() % 2 == 0) {
                view.setBackgroundColor(Color.parseColor("#f7f7f7"));
            } else {
                view.setBackgroundColor(Color.parseColor("#faf0e6"));
            }
            ((SidDebugView) view).setData(sidEnum);
            // addViewInLayout skips a relayout per child; the single requestLayout at the end
            // applies them all.
            layout.addViewInLayout(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        TextView textView = new TextView(getViewContext());
        textView.setText("其他sid");
        textView.setTextColor(getResources().getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        textView.setTextSize(13);
        textView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8.7f),
                ScreenUtil.dip2px(8.7f), ScreenUtil.dip2px(8.7f));
        textView.setOnClickListener(v -> {
            startActivity(new Intent(this, SidDebugActivity1.class));
        });
        layout.addViewInLayout(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.requestLayout();
    }
}
