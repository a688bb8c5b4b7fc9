package com.baidu.newbridge.court.activity;

import android.text.TextUtils;

import com.baidu.crm.customui.tab.SelectTabItemView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.view.tab.TabPagerView;
import com.baidu.newbridge.court.fragment.CourtNoticeListFragment;
import com.baidu.xin.aiqicha.R;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 开庭公告：当前与历史两个 tab（opennotice、opennoticehistory），各由一个 CourtNoticeListFragment 承载，
 * 公司由 pid 参数指定（fragment 自己读取）。
 */
public class CourtNoticeListActivity extends LoadingBaseActivity {
    public static final String TAB_NOTICE = "opennotice";
    public static final String TAB_HISTORY = "opennoticehistory";

    public TabPagerView tabPagerView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_court_notice_list;
    }

    @Override
    public void initActivity() {
        setTitleText("开庭公告");
        setTitleLineGone();
        tabPagerView = findViewById(R.id.tab_view);
        tabPagerView.addTabView(TAB_NOTICE, "开庭公告", new CourtNoticeListFragment(false));
        tabPagerView.addTabView(TAB_HISTORY, "历史开庭公告", new CourtNoticeListFragment(true));
        tabPagerView.setAdapter(this);
    }

    @Override
    public void initData() {
    }

    /**
     * 当前列表为空时由 fragment 调用，true 切到历史 tab
     */
    public void turnToPage(boolean isHistory) {
        getBATabAdapter().changeTab(isHistory ? TAB_HISTORY : TAB_NOTICE);
    }

    /**
     * 首页数据带回的 tab 名称（tab key 到名称的 JSON 对象），空串或解析不出时保持原名
     */
    public void updateTabName(String tabs) {
        if (TextUtils.isEmpty(tabs) || tabPagerView == null) {
            return;
        }
        Map<String, String> names = GsonUtils.fromJson(tabs, new TypeToken<Map<String, String>>() {
        }.getType());
        if (names == null) {
            return;
        }
        for (Map.Entry<String, String> entry : names.entrySet()) {
            SelectTabItemView item = tabPagerView.getTabView().getTabByTag(entry.getKey());
            if (item != null && !TextUtils.isEmpty(entry.getValue())) {
                item.getTextView().setText(entry.getValue());
            }
        }
    }

    @Override
    public String getUBCPageName() {
        return "court_notice";
    }
}
