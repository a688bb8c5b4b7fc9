/*
 * Debug screen for choosing the test-environment API host. Built-in domains from DomainConfig and
 * custom domains from the cache are listed as radio buttons. Checking a button, or picking a
 * domain through DomainSelector, only copies it into the text field. The edit takes effect on back
 * press, which rewrites the registered protocol URLs and saves the domain to the cache so it is
 * listed next time.
 */
package com.baidu.newbridge.debug.domain;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.okhttp.model.UrlModel;
import com.baidu.newbridge.ApiManager;
import com.baidu.newbridge.R;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.OnDomainResultListener;
import com.baidu.newbridge.DomainSelector;
import com.baidu.newbridge.DomainConfig;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.CacheManager;

import java.util.ArrayList;
import java.util.Map;

public class DoMainQiYeActivity extends LoadingBaseActivity {

    public RadioGroup radioGroup;
    public EditText domainInput;
    /**
     * Holds every listed domain in display order, built-in ones first; saveCurrentDomain checks it
     * so that listed entries are not stored again.
     */
    public ArrayList<String> domains = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_domain_qiye;
    }

    @Override
    public void initActivity() {
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        domainInput = (EditText) findViewById(R.id.domain_input);
        domainInput.setText(DomainConfig.getCurrentDomain());
        try {
            // Moves the cursor to the end of the prefilled text.
            domainInput.setSelection(domainInput.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitleText("测试环境域名");
        mTitleBar.setRightDrawable(getResources().getDrawable(R.drawable.bmsdk_map_sdk_img_v20_selectlocation_selected), 22, 22);
    }

    @Override
    public void onBackPressed() {
        String s = domainInput.getText().toString();
        // When the field still holds the current domain, nothing is rewritten or saved.
        if (!TextUtils.equals(DomainConfig.getCurrentDomain(), s)) {
            final Map<Class, ProtocolModel> prs = ApiManager.getProtocolModels();
            for (Map.Entry<Class, ProtocolModel> entry : prs.entrySet()) {
                UrlModel urlModel = entry.getValue().urlModel;
                // Only type 2 models that already have a host are redirected; all others keep
                // their URLs.
                if (urlModel != null && !TextUtils.isEmpty(urlModel.host)
                        && urlModel.type == 2) {
                    urlModel.host = s;
                    // Rebuilds the full URL from the new host and the existing path, so host
                    // "hostA" with path "/list" becomes "hostA/list".
                    urlModel.url = urlModel.host + urlModel.path;
                }
            }
            saveCurrentDomain();
        }
        super.onBackPressed();
    }

    @Override
    public void initData() {
        loadDomains();
    }

    @Override
    public void onTitleRightTvClick() {
        // The picked domain is only placed in the field; it is applied on back press.
        DomainSelector.select(this, new OnDomainResultListener() {
            @Override
            public void onResult(String domain) {
                domainInput.setText(domain);
            }
        });
    }

    public final void loadDomains() {
        for (String item : DomainConfig.domains) {
            domains.add(item);
        }
        DebugDomainQiYeListModel model = (DebugDomainQiYeListModel) CacheManager.getInstance().get(DebugDomainQiYeListModel.class);
        if (model != null && !ListUtil.isEmpty(model.getList())) {
            domains.addAll(model.getList());
        }
        // Each button is followed by a one-pixel divider, so the group holds two children per
        // domain.
        for (String item : domains) {
            radioGroup.addView(createDomainButton(item));
            radioGroup.addView(createDivider());
        }
    }

    public final View createDivider() {
        View view = new View(this);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.horizontal_divider_line);
        return view;
    }

    /**
     * The button's tag and text both carry the domain string.
     */
    public final RadioButton createDomainButton(final String domain) {
        RadioButton radioButton = new RadioButton(this);
        radioButton.setButtonDrawable(null);
        Drawable checkedDrawable = getResources().getDrawable(R.drawable.radio_item_bg);
        int size = ScreenUtil.dip2px(this, 12);
        checkedDrawable.setBounds(0, 0, size, size);
        radioButton.setCompoundDrawables(checkedDrawable, null, null, null);
        radioButton.setCompoundDrawablePadding(10);
        radioButton.setBackgroundResource(com.baidu.ufosdk.R.color.white);
        radioButton.setPadding(0, size, 0, size);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setTag(domain);
        radioButton.setText(domain);

        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the previous button also fires this listener, so only the newly
                // checked button writes to the field.
                if (isChecked) {
                    domainInput.setText(domain);
                }
            }
        });
        return radioButton;
    }

    public final void saveCurrentDomain() {
        String currentDomain = domainInput.getText().toString();
        // An empty field is never saved.
        if (TextUtils.isEmpty(currentDomain)) {
            return;
        }
        DebugDomainQiYeListModel oldModel = (DebugDomainQiYeListModel) CacheManager.getInstance().get(DebugDomainQiYeListModel.class);
        if (oldModel == null) {
            oldModel = new DebugDomainQiYeListModel();
        }

        oldModel.setCurrent(currentDomain);
        // A domain that is already listed, built-in or cached, is not added again, but current is
        // still updated.
        if (!domains.contains(currentDomain)) {
            oldModel.addDomain(currentDomain);
        }

        CacheManager.getInstance().save(oldModel);
    }
}
