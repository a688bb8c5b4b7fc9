/*
 * Debug screen for choosing the host used by type-3 gateway requests. createList shows the
 * built-in test hosts followed by hosts saved earlier through DataManger as radio buttons.
 * Checking a button, or scanning a code from the title bar, writes a host into the `current`
 * field. On back the field is trimmed and, if it differs from the active host, every matching
 * registered UrlModel is rewritten and the choice is persisted. The `current` field is the single
 * value read on exit, and `list` is reused by save to avoid storing a host twice.
 */
package com.baidu.newbridge.debug.domain;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.okhttp.model.UrlModel;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.zxing.manger.ScanManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class DoMainYiQiFuActivity extends LoadingBaseActivity {

    public RadioGroup domainList;
    public EditText current;

    /**
     * Built-in hosts first, then saved ones. save checks this list so that only hosts not already
     * shown are added to the stored model.
     */
    public ArrayList<String> list = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_domain_change_qifu;
    }

    @Override
    public void initActivity() {
        domainList = (RadioGroup) findViewById(com.baidu.xin.aiqicha.R.id.domain_list);
        current = (EditText) findViewById(com.baidu.xin.aiqicha.R.id.current);
        current.setText(BridgeGatewayApi.getYiQiFuHost());
        try {
            current.setSelection(current.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitleText("测试环境域名");
        mTitleBar.setRightDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.icon_scan), 22, 22);
    }

    @Override
    public void initData() {
        createList();
    }

    private void createList() {
        // The built-in entries always come first; saved hosts are appended after them in their
        // stored order.
        Collections.addAll(list, BridgeGatewayApi.TEST_B2B_HOST_LIST);
        DebugDomainYiQiFuListModel listModel = (DebugDomainYiQiFuListModel)
                DataManger.getInstance().get(DebugDomainYiQiFuListModel.class);
        if (listModel != null && !ListUtil.isEmpty(listModel.getList())) {
            list.addAll(listModel.getList());
        }
        // Ids come from View.generateViewId, which does not return 0, so 0 here means the active
        // host matched no entry and no button is checked.
        int checkedId = 0;
        String host = BridgeGatewayApi.getYiQiFuHost();
        for (String domain : list) {
            RadioButton radioButton = createRadioButton(domain);
            domainList.addView(radioButton);
            if (StringUtil.isEquals(host, domain)) {
                checkedId = radioButton.getId();
            }
            // A divider follows every button, including the last one.
            domainList.addView(createLine());
        }
        if (checkedId != 0) {
            // Checking a button fires its listener, which writes the same host back into
            // `current`.
            domainList.check(checkedId);
        }
    }

    private View createLine() {
        View line = new View(this);
        // A divider that fills the width and is 1 px high.
        line.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundResource(R.color.label_line);
        return line;
    }

    private RadioButton createRadioButton(final String domain) {
        final RadioButton radioButton = new RadioButton(this);
        radioButton.setButtonDrawable(null);
        Drawable checked = getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.debug_domain_select_bg);
        int size = ScreenUtil.dip2px(this, 12);
        // setCompoundDrawables draws only within the bounds given, so the 12dp square must be set
        // before the call.
        checked.setBounds(0, 0, size, size);
        radioButton.setCompoundDrawables(checked, null, null, null);
        radioButton.setCompoundDrawablePadding(10);
        radioButton.setBackgroundResource(com.baidu.ufosdk.R.color.white);
        radioButton.setPadding(0, size, 0, size);
        radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        radioButton.setTag(domain);
        radioButton.setText(domain);
        // RadioGroup keeps one button checked by matching view ids, so each button needs its own
        // id.
        radioButton.setId(View.generateViewId());
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Unchecking is ignored, so only the newly selected host reaches the field.
                if (isChecked) {
                    current.setText(domain);
                }
            }
        });
        return radioButton;
    }

    @Override
    public void onTitleRightTvClick() {
        // Scanned text replaces the field as it is, with no check of its format.
        ScanManger.startForResult(this, text -> current.setText(text));
    }

    @Override
    public void onBackPressed() {
        String host = current.getText().toString().trim();
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        // If the host is unchanged, nothing is rewritten or saved.
        if (!TextUtils.equals(BridgeGatewayApi.getYiQiFuHost(), host)) {
            Map<Class, ProtocolModel> urlModelMap = AppRequest.getProtocols();
            Set<Map.Entry<Class, ProtocolModel>> entrySet = urlModelMap.entrySet();
            for (Map.Entry<Class, ProtocolModel> entry : entrySet) {
                UrlModel urlModel = entry.getValue().urlModel;
                if (urlModel != null && !TextUtils.isEmpty(urlModel.host) && 3 == urlModel.type) {
                    urlModel.host = host;
                    urlModel.url = host + urlModel.path;
                }
            }
            save();
        }
        super.onBackPressed();
    }

    private void save() {
        // The field is read again with the same trimming as in onBackPressed, so the stored value
        // matches the host that was applied.
        String value = current.getText().toString().trim();
        if (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        // An empty field is never persisted.
        if (!TextUtils.isEmpty(value)) {
            DebugDomainYiQiFuListModel listModel = (DebugDomainYiQiFuListModel)
                    DataManger.getInstance().get(DebugDomainYiQiFuListModel.class);
            if (listModel == null) {
                listModel = new DebugDomainYiQiFuListModel();
            }
            listModel.setCurrent(value);
            // The current host is recorded in every case, but it is added to the saved domains
            // only when it appears in neither the built-in nor the saved list.
            if (!list.contains(value)) {
                listModel.addDomain(value);
            }
            DataManger.getInstance().save(listModel);
        }
    }

}
