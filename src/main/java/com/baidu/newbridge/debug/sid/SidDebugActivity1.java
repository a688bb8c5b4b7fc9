/*
 * Edits experiment sids that are not covered by AppSidEnum. initData copies the config map into a
 * TreeMap, drops every enum sid, and lists the rest as "key=value" rows sorted by key. Tapping a
 * row copies its text into the edit box. The add button parses "key=value", puts it into the
 * shared map, saves it through DataManger and calls initData to rebuild the list.
 */
package com.baidu.newbridge.debug.sid;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.application.sid.AppSidEnum;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.ShiYanModel;
import com.baidu.newbridge.utils.data.manger.DataManger;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * sid调试列表
 */
public class SidDebugActivity1 extends LoadingBaseActivity {
    public EditText editText;
    @Override
    public void initActivity() {
        setTitleText("sid Debug");
        editText = findViewById(R.id.edit);
        Button add = findViewById(com.baidu.push.R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text must hold exactly one '=' with text on both sides. For "a=b=c" split
                // gives 3 parts, and for "a=" Java drops the trailing empty string and gives 1, so
                // both are ignored.
                String s = editText.getText().toString();
                if(TextUtils.isEmpty(s)) {
                    return;
                }
                String[] split = s.split("=");
                if(ListUtil.isEmpty(split) || split.length != 2) {
                    return;
                }
                HashMap<String, String> shiYanModel = CommentConfigManger.getInstance().getShiYanModel();
                if(shiYanModel == null) {
                    return;
                }
                shiYanModel.put(split[0], split[1]);
                // The map is saved before refreshing, so the rebuilt list and storage agree.
                DataManger.getInstance().save(shiYanModel);
                initData();
                ToastUtil.showToastShortCenter("修改成功");
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_sid_debug1;
    }

    @Override
    public void initData() {

        ShiYanModel shiYanModel = CommentConfigManger.getInstance().getShiYanModel();
        if(shiYanModel == null || ListUtil.isEmpty(shiYanModel)) {
            return;
        }
        Map<String, String> treeMap = new TreeMap<>(shiYanModel);
        AddLinearLayout layout = findViewById(com.baidu.swan.arch.R.id.list);
        layout.removeAllViews();
        // Only the keys outside the enum are left, because the main debug screen already shows the
        // enum sids.
        for (AppSidEnum sidEnum : AppSidEnum.values()) {
            treeMap.remove(sidEnum.getSid());
        }
        for (Map.Entry<String, String> item : treeMap.entrySet()) {
            TextView view = new TextView(context);
            view.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10));
            view.setText(item.getKey() + "=" + item.getValue());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row text is already in "key=value" form, so the add button can save it
                    // back after editing.
                    editText.setText(view.getText());
                }
            });
            layout.addViewInLayout(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        layout.requestLayout();
    }

}
