/*
 * Shows a company's key personnel as tabs. initActivity reads the pid and builds a ComMainRequest.
 * initData fetches page 1, and setData turns the returned tab list into ComMainPersonFragment
 * pages inside a TabPagerView. The first fragment receives the page that is already loaded, and
 * the historical tab is gated by a login check. The title bar opens a long screenshot or a service
 * dialog, and getScreenView supplies the tab view for the capture.
 */
package com.baidu.newbridge.company.fun.mainperson.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.adapter.OnBATabShowListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.fun.mainperson.model.ComMainPersonModel;
import com.baidu.newbridge.company.fun.mainperson.model.ComTabModel;
import com.baidu.newbridge.company.fun.mainperson.request.ComMainRequest;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.company.view.tab.TabPagerView;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ComMainPersonActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * Intent key for the company id; without it initActivity finishes the activity and no request
     * is built.
     */
    public static final String INTENT_PID = "pid";
    /**
     * Intent key for the company name; it is read only when saving a long screenshot and passes
     * null when absent.
     */
    public static final String INTENT_COM_NAME = "companyName";
    public ComMainRequest request;
    public TabPagerView tabPagerView;
    public ComServiceDialog serviceDialog;

    /**
     * Tab type values; initData sends MAIN_PERSON_PARAM_3 as the type of the first page request.
     */
    public static final String MAIN_PERSON_PARAM_1 = "1";
    public static final String MAIN_PERSON_PARAM_2 = "2";
    public static final String MAIN_PERSON_PARAM_3 = "3";
    // 历史任职
    public static final String MAIN_PERSON_PARAM_HISTORY = "directorshistory";

    @Override
    public void initActivity() {
        setTitleText("主要人员");
        setTitleLineGone();
        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.icon_sercive_list), 22, 22);
        String pid = getStringParam(ComMainPersonActivity.INTENT_PID);
        // An empty or missing pid ends the activity here and leaves request null, so initData then
        // loads nothing.
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        request = new ComMainRequest(this, pid);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        if (request == null) {
            return;
        }
        showPageLoadingView();

        // Only page 1 is fetched here; its result supplies the tab list and also becomes the first
        // fragment's data.
        request.requestList(1, MAIN_PERSON_PARAM_3, new NetworkRequestCallBack<ComMainPersonModel>() {
            @Override
            public void onFail(int resultCode, String failMsg) {
                showPageErrorView(failMsg);
            }

            @Override
            public void onSuccess(ComMainPersonModel result) {
                // A successful call without a body is treated as a failure and shown with a fixed
                // message.
                if (result == null) {
                    showPageErrorView("服务异常");
                    return;
                }
                setData(result);
            }
        });
    }

    @Override
    public void onTitleRightSecondClick() {
        // The dialog is built on the first click and reused on later clicks.
        if (serviceDialog == null) {
            serviceDialog = new ComServiceDialog(this, "directors");
        }
        serviceDialog.show(mTitleBar);
    }

    @Override
    public void onTitleRightTvClick() {
        ModuleHandler.openLongScreen(this, "主要人员", getStringParam(INTENT_COM_NAME, null));
        UBCTrackUtils.traceClick(this, "save_long_img");
    }

    private void setData(ComMainPersonModel result) {
        tabPagerView = findViewById(R.id.tab_view);

        // Logs a show event carrying the tab's display name each time a tab is shown.
        tabPagerView.addTabShowListener(new OnBATabShowListener() {
            @Override
            public void onShow(String type) {
                UBCTrackUtils.traceShow(context, "his_pv", "name", tabPagerView.getTabName(type));
            }
        });
        //获取tab
        List<ComTabModel> tabs = result.getTabs();
        // With exactly one tab, its fragment gets the loaded page without the null or history
        // checks of the loop below. An empty list falls into the next branch and adds no tabs.
        if (tabs != null && result.getTabs().size() == 1) {
            ComTabModel tabModel = result.getTabs().get(0);
            ComMainPersonFragment fragment = new ComMainPersonFragment();
            fragment.setFirstPageData(result);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_TYPE", String.valueOf(tabModel.getType()));
            fragment.setArguments(bundle);
            tabPagerView.addTabView(String.valueOf(tabModel.getType()), tabModel.getName(), fragment, tabModel.getCount());
        } else if (result.getTabs() != null) {
            boolean isFirst = true;
            // Null entries are skipped, and only the first non-null tab receives the loaded page.
            for (ComTabModel tabModel : result.getTabs()) {
                if (tabModel == null) {
                    continue;
                }
                ComMainPersonFragment fragment = new ComMainPersonFragment();
                if (isFirst) {
                    fragment.setFirstPageData(result);
                    isFirst = false;
                }
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_TYPE", String.valueOf(tabModel.getType()));
                fragment.setArguments(bundle);

                if (MAIN_PERSON_PARAM_HISTORY.equals(tabModel.getType())) {
                    // the history tab requires a login check before it is shown
                    tabPagerView.addTabView(String.valueOf(tabModel.getType()), tabModel.getName(), fragment, tabModel.getCount(), (s, listener) -> {
                        LoginCheck.check(isLogin -> listener.doNext());
                        return true;
                    });
                } else {
                    tabPagerView.addTabView(String.valueOf(tabModel.getType()), tabModel.getName(), fragment, tabModel.getCount());
                }
            }
        } else {
            // A null tab list hides the tab view, yet the adapter is still set below.
            tabPagerView.setVisibility(View.GONE);
        }
        tabPagerView.setAdapter(this);

        // This is reached only after a non-null result; onFail and a null result show the error
        // view instead.
        setPageLoadingViewGone();
    }

    @Override
    public List<View> getScreenView() {
        // The tab view is the only view handed to the screenshot feature.
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.tab_view));
        return views;
    }

    @Override
    public String getUBCPageName() {
        return "main_person";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_com_main_person;
    }
}
