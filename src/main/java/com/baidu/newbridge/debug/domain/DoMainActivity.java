/*
 * A debug screen for switching the gateway host. The host text box is filled from the gateway's
 * current host, from a tapped radio button or from a scan. The header box is kept in step through
 * QA_HEAD_MAP. On back, a changed host is written into the registered protocol URL models, then
 * the host and parsed headers are stored through DataManger. The list field, both text boxes and
 * the static QA_HEAD_MAP are shared by these steps.
 */
package com.baidu.newbridge.debug.domain;

import android.graphics.drawable.Drawable;
import android.text.Editable;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 测试环境域名切换页面
 */
public class DoMainActivity extends LoadingBaseActivity {
    /**
     * Domains shown as radio buttons: the built-in test hosts first, then saved ones. save()
     * checks it so a host already shown is not added to the saved model again.
     */
    public ArrayList<String> list = new ArrayList<>();

    public RadioGroup domainList;
    public EditText current;// 当前域名文本
    public EditText header;// 当前域名 header 文本

    @Override
    public void initActivity() {
        domainList = findViewById(com.baidu.xin.aiqicha.R.id.domain_list);
        current = findViewById(com.baidu.xin.aiqicha.R.id.current);
        header = findViewById(com.baidu.xin.aiqicha.R.id.header);

        // The header box is filled from the same host, so both boxes start out describing one
        // host.
        String host = BridgeGatewayApi.getB2BHost();
        current.setText(host);
        setCurrentHeader(host);

        // 光标移动到末尾
        try {
            // Puts the cursor after the host text; any failure is only printed.
            current.setSelection(current.getText().length());
        } catch (Exception exception){
            exception.printStackTrace();
        }

        // init title
        setTitleText("测试环境域名");
        // Each scan delivers its result to a different handler: a host scan sets both boxes, a
        // header scan sets only the header box.
        findViewById(com.baidu.xin.aiqicha.R.id.scan_domain).setOnClickListener(this::startDomainScan);
        findViewById(com.baidu.xin.aiqicha.R.id.scan_head).setOnClickListener(this::startHeadScan);
    }

    @Override
    public void initData() {
        // 生成域名列表
        createList();
    }

    @Override
    public void onBackPressed() {
        String currentStr = current.getText().toString().trim();
        if (currentStr.endsWith("/")) {
            currentStr = currentStr.substring(0, currentStr.length() - 1);
        }
        // 不相等时
        if (!TextUtils.equals(BridgeGatewayApi.getB2BHost(), currentStr)) {
            Map<Class, ProtocolModel> protocols = AppRequest.getProtocols();
            Iterator<Map.Entry<Class, ProtocolModel>> iterator = protocols.entrySet().iterator();
            while (iterator.hasNext()) {
                UrlModel urlModel = iterator.next().getValue().urlModel;
                if (urlModel != null && !TextUtils.isEmpty(urlModel.host)
                        && (urlModel.type == 1
                        || urlModel.type == 2)) {
                    // 设置域名 host
                    urlModel.host = currentStr;
                    // 设置 url 正文
                    urlModel.url = urlModel.host + urlModel.path;
                }
            }
        }
        // 将值进行存储至 DataManger
        save();
        // save() runs even when the host is unchanged, so edited headers are still stored before
        // the default back handling.
        super.onBackPressed();
    }

    private void createList() {
        Collections.addAll(list, BridgeGatewayApi.TEST_B2B_HOST_LIST);//默认配置
        // 合并 DataManger 中保存的域名
        DebugDomainListModel model = (DebugDomainListModel) DataManger
                .getInstance()
                .get(DebugDomainListModel.class);
        // Saved domains are appended without removing duplicates of the defaults.
        if (model != null && !ListUtil.isEmpty(model.getList())) {
            list.addAll(model.getList());
        }
        String host = BridgeGatewayApi.getB2BHost();
        // View.generateViewId never returns 0, so 0 means no button matched the active host.
        int defaultCheckId = 0;

        // Each domain adds a radio button followed by a divider. If the host appears twice, the
        // later button's id wins.
        for (String domain : list) {
            // 生成域名列表.背景选择框/线条
            RadioButton button = createRadioButton(domain);
            domainList.addView(button);

            // 已选中的主机域名 需要设置为选中的样式
            if (StringUtil.isEquals(host, domain)) {
                defaultCheckId = button.getId();
            }
            domainList.addView(createLine());
        }

        if (0 != defaultCheckId) {
            // Checking fires applyRadioChecked, which rewrites both boxes with the same host and
            // its header.
            domainList.check(defaultCheckId);
        }
    }

    private View createLine() {
        // A full-width, 1-pixel-tall divider coloured with label_line.
        View view = new View(this);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.color.label_line);
        return view;
    }

    private RadioButton createRadioButton(String domain) {
        // The default radio mark is removed. A 12dp square selector drawable on the left shows the
        // checked state, and 12dp vertical padding sets the row height.
        RadioButton button = new RadioButton(this);
        button.setButtonDrawable(null);
        Drawable drawablRight = getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.debug_domain_select_bg);
        int length = ScreenUtil.dip2px(this, 12);
        drawablRight.setBounds(0, 0, length, length);
        button.setCompoundDrawables(drawablRight, null, null, null);
        button.setCompoundDrawablePadding(10);
        button.setBackgroundResource(com.baidu.ufosdk.R.color.white);
        button.setPadding(0, length, 0, length);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(params);
        button.setTag(domain);
        button.setText(domain);
        // A generated id lets the RadioGroup track which button is checked.
        button.setId(View.generateViewId());
        button.setOnCheckedChangeListener((buttonView, isChecked) -> applyRadioChecked(domain, buttonView, isChecked));
        return button;
    }

    private void applyRadioChecked(String domain, CompoundButton button, boolean isChecked) {
        // Unchecked events from the previously selected button are ignored, so the boxes follow
        // only the newly checked domain.
        if (isChecked) {
            current.setText(domain);
            setCurrentHeader(domain);
        }
    }

    private void applyCurrentDomain(String domain) {
        // A scanned host is handled like a tapped one, so the header box switches to that host's
        // stored headers.
        current.setText(domain);
        setCurrentHeader(domain);
    }

    private void startDomainScan(View view) {
        ScanManger.startForResult(this, this::applyCurrentDomain);
    }

    private void applyHeaderScanned(String header) {
        this.header.setText(header);
    }

    private void startHeadScan(View view) {
        ScanManger.startForResult(this, this::applyHeaderScanned);
    }

    /**
     * 保存当前域名及其 header 至 DataManger
     */
    private void save() {
        // Normalised the same way as in onBackPressed.
        String currentStr = current.getText().toString().trim();
        if (currentStr.endsWith("/")) {
            currentStr = currentStr.substring(0, currentStr.length() - 1);
        }
        // An empty host stores nothing, neither host nor headers.
        if (!TextUtils.isEmpty(currentStr)) {
            // 将输入值保存至 DataManger
            DebugDomainListModel model = (DebugDomainListModel) DataManger.getInstance()
                    .get(DebugDomainListModel.class);
            if (model == null) {
                model = new DebugDomainListModel();
            }
            // 设置当前域名
            model.setCurrent(currentStr);
            // 添加域名列表
            if (!list.contains(currentStr)) {
                model.addDomain(currentStr);
            }
            // 保存域名
            DataManger.getInstance().save(model);

            Editable headerStr = header.getText();
            if (headerStr != null) {
                Map<String, String> map = new HashMap<>();
                // Parses "k1:v1;k2:v2" into {k1=v1, k2=v2}. Parts without exactly one colon are
                // dropped, e.g. "Host:a:b". Spaces are kept as typed.
                String[] split = headerStr.toString().split(";");
                for (String str : split) {
                    String[] sp = str.split(":");
                    if (sp.length == 2) {
                        map.put(sp[0], sp[1]);
                    }
                }
                // With no valid pairs, QA_HEAD_MAP is left unchanged and nothing is saved.
                if (map.size() > 0) {
                    Map<String, Map<String, String>> headers = BridgeGatewayApi.QA_HEAD_MAP;
                    // The shared static map is changed in place under the host key and then stored
                    // whole, so setCurrentHeader sees the new headers at once.
                    headers.put(currentStr, map);
                    DebugHeaderModel headerModel = new DebugHeaderModel();
                    headerModel.setHeaders(headers);
                    DataManger.getInstance().save(headerModel);
                }
            }
        }
    }


    private void setCurrentHeader(String domain) {
        // Writes the host's headers in the format save() parses, joined by ";" in map iteration
        // order. A host with no entry clears the box.
        Map<String, String> map = BridgeGatewayApi.QA_HEAD_MAP.get(domain);
        if (map != null) {
            StringBuilder builder = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(entry.getKey());
                builder.append(":");
                builder.append(entry.getValue());
            }
            header.setText(builder);
        } else {
            header.setText(null);
        }
    }

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_domain_change;
    }

    @Override
    public void onTitleRightTvClick() {
    }
}
