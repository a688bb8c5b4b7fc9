/*
 * Hosts the basic-information management screen: a company header and three tabs (logo, contact
 * info, industry), each backed by its own fragment. initActivity wires the header, then the tab
 * strip, then the fragment adapter. It links the strip and the adapter both ways, so a tap
 * switches the fragment and a fragment change highlights the matching tab. Every fragment gets the
 * same pid and phone number from the intent. While the activity lives, it listens on EventBus for
 * ChangePhoneMsg and pushes the new phone number into each management fragment.
 */
package com.baidu.newbridge.interest.ui.activity;

import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.interest.dialog.ChangePhoneMsg;
import com.baidu.newbridge.interest.ui.fragment.BaseInterestMangerFragment;
import com.baidu.newbridge.interest.ui.fragment.ContactInfoFragment;
import com.baidu.newbridge.interest.ui.fragment.IndustryFragment;
import com.baidu.newbridge.interest.ui.fragment.LogoFragment;
import com.baidu.newbridge.interest.view.ClaimCompanyView;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基本信息管理
 */
public class InterestMangerActivity extends LoadingBaseActivity {

    public ClaimCompanyView claimCompanyView;
    public SelectTabView selectTabView;
    public BATabAdapter adapter;

    public static final String INTENT_ENTINFO = "INTENT_ENTINFO";
    public static final String INTENT_ENTNAME = "entname";
    public static final String INTENT_LOGO = "logo";
    public static final String INTENT_PHONENUM = "phonenum";
    public static final String INTENT_PID = "pid";
    /**
     * These keys must match between selectTabView.addData and adapter.addTabModule, because each
     * side switches the other by key. They share the string "logo" with INTENT_LOGO, but they are
     * used only as tab keys.
     */
    public static final String TAB_LOGO = "logo";
    public static final String TAB_CONTACT = "contact";
    public static final String TAB_INDUSTRY = "industry";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_interest_manger;
    }

    @Override
    public void initActivity() {
        // The registration is paired with the unregister in onDestroy, so events stop once the
        // activity is gone.
        EventBus.getDefault().register(this);
        setTitleText("基本信息管理");
        initLogo();
        // The tab view is built before the adapter exists, which is why its select listener checks
        // the adapter for null.
        initTabView();
        initTabAdapter();
    }

    private void initLogo() {
        claimCompanyView = findViewById(R.id.company_name);
        claimCompanyView.setData(getStringParam(INTENT_LOGO), getStringParam(INTENT_ENTNAME, ""), true);
    }

    private void initTabAdapter() {
        // Read once and given to all three fragments, so they all start with the same pid and
        // phone number.
        String pid = getStringParam(INTENT_PID);
        String phoneNum = getStringParam(INTENT_PHONENUM);
        adapter = new BATabAdapter(getSupportFragmentManager(), R.id.content_fragment);
        LogoFragment logoFragment = new LogoFragment();
        logoFragment.setPid(pid);
        logoFragment.setPhoneNum(phoneNum);
        adapter.addTabModule(TAB_LOGO, logoFragment);
        ContactInfoFragment contactInfoFragment = new ContactInfoFragment();
        contactInfoFragment.setPid(pid);
        contactInfoFragment.setPhoneNum(phoneNum);
        adapter.addTabModule(TAB_CONTACT, contactInfoFragment);
        IndustryFragment industryFragment = new IndustryFragment();
        industryFragment.setPid(pid);
        industryFragment.setPhoneNum(phoneNum);
        adapter.addTabModule(TAB_INDUSTRY, industryFragment);
        // This is the reverse direction of the sync: when the adapter changes tab, the strip
        // highlights the same key.
        adapter.setOnTabChangeListener(this::selectTabItem);
        // TAB_LOGO is the tab shown first.
        setAdapter(adapter, TAB_LOGO, true);
    }

    private void initTabView() {
        selectTabView = findViewById(R.id.tab_view);
        selectTabView.addData(TAB_LOGO, "企业Logo");
        selectTabView.addData(TAB_CONTACT, "联系方式");
        selectTabView.addData(TAB_INDUSTRY, "所属行业");
        selectTabView.setStyle(R.color.search_tab_item_text_color, R.drawable.bg_boss_tab_select_line);
        selectTabView.setSize(15, 15, 64, 3, 48);
        selectTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String key) {
                // This ignores taps that arrive before initTabAdapter has created the adapter.
                if (adapter == null) {
                    return;
                }
                adapter.changeTab(key);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onReceive(ChangePhoneMsg msg) {
        //修改联系方式
        if (msg != null) {
            // Only fragments that extend BaseInterestMangerFragment get the new number, and any
            // other fragments in the adapter are skipped.
            for (BABaseFragment baFragment : adapter.getFragments()) {
                if (baFragment instanceof BaseInterestMangerFragment) {
                    ((BaseInterestMangerFragment) baFragment).setPhoneNum(msg.newPhone);
                }
            }
        }
    }

    private void selectTabItem(String key) {
        // Guards against the adapter reporting a change before the tab view is set.
        if (selectTabView != null) {
            selectTabView.selectItem(key);
        }
    }

}
