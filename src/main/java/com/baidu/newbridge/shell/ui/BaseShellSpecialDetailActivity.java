/*
 * Base screen for a paged list of shell-scan detail results, where subclasses supply the page
 * request, the list adapter and the header text. initActivity reads pid and id, finds the views
 * and attaches a PageListView adapter whose page requests go to requestData with the listener
 * wrapped in ShellPageDataListener. initData starts paging once listView has been found. The
 * wrapper sets isInit on success, sends SVIP-limited results through SVipCheck before passing them
 * on, and then shows the footer and the total-count header. When payment is required, it shows a
 * pay dialog whose outcome either restarts the list or closes the screen.
 */
package com.baidu.newbridge.shell.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.AQCBaseListSVIPModel;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.shell.request.ShellRequest;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShellSpecialDetailActivity extends LoadingBaseActivity implements IScreenShot {
    public static final String INTENT_TITLE = "name";
    public static final String INTENT_ID = "ID";
    public static final String INTENT_PID = "pid";

    public TextView count;
    public PageListView listView;
    public TextView footer;

    public ShellRequest shellRequest;
    public String pid;
    public String id;

    public boolean isInit;

    /**
     * Supplies the header count view and the list, in that order, as the views to capture; the
     * footer is not among them.
     */
    @Override
    public List<View> getScreenView() {
        List<View> list = new ArrayList<>();
        list.add(count);
        list.add(listView);
        return list;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shell_special_detail;
    }

    @Override
    public void initActivity() {
        setTitleText("空壳扫描详情");
        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);
        shellRequest = new ShellRequest(this);
        pid = getStringParam(INTENT_PID);
        id = getStringParam(INTENT_ID);
        count = findViewById(R.id.count);
        listView = findViewById(R.id.page_list);
        footer = findViewById(R.id.footer);
        // Both parameters are required; if either is empty the screen finishes before any paging
        // adapter is attached to the list.
        if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        listView.setPageListAdapter(new IPageListAdapter() {
            @Override
            public BridgeBaseAdapter createAdapter(List list) {
                return createListAdapter(list);
            }

            @Override
            public void requestPageData(int startIndex, OnPageDataListener listener) {
                // Each page request goes to the subclass, with the listener wrapped so that
                // success also updates isInit, the footer and the header count.
                requestData(startIndex, new ShellPageDataListener(BaseShellSpecialDetailActivity.this, listener));
            }
        });
    }

    @Override
    public void initData() {
        // listView is null until initActivity has looked it up, so paging is started only after
        // that.
        if (listView != null) {
            listView.start();
        }
    }

    public abstract void requestData(int startIndex, OnPageDataListener listener);

    public abstract BridgeBaseAdapter createListAdapter(List list);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UBCTrackUtils.traceClick(this, "back");
    }

    @Override
    public void onTitleRightTvClick() {
        // The long screenshot opens only after a page request has succeeded, because isInit is set
        // only in the wrapper's onSuccess.
        if (isInit) {
            ModuleHandler.openLongScreen(this, getStringParam(INTENT_TITLE), "空壳扫描");
        }
    }

    /**
     * Forwards failures unchanged and adds the SVIP check and view updates to successful page
     * loads before the real listener sees them.
     */
    private static class ShellPageDataListener implements OnPageDataListener {

        private final OnPageDataListener listener;
        private final BaseShellSpecialDetailActivity activity;

        ShellPageDataListener(BaseShellSpecialDetailActivity activity, OnPageDataListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onFail(int errCode, String... errInfo) {
            listener.onFail(errCode, errInfo);
        }

        @Override
        public void onSuccess(IPageModel listModel) {
            // Set before the SVIP check, so isInit becomes true even when the result ends up
            // behind the pay dialog.
            activity.isInit = true;
            if (listModel instanceof AQCBaseListSVIPModel) {
                // The model's limit value decides the path: the pay callback opens the pay dialog,
                // and the finish callback delivers the page as usual.
                new SVipCheck()
                        .setOnPayListener(() -> showPayDialog(listener))
                        .setOnCheckFinishListener(() -> notifyPageSuccess(listener, listModel))
                        .check(((AQCBaseListSVIPModel) listModel).getLimitForward());
            } else {
                notifyPageSuccess(listener, listModel);
            }
        }

        private void notifyPageSuccess(OnPageDataListener listener, IPageModel listModel) {
            listener.onSuccess(listModel);
            activity.footer.setVisibility(View.VISIBLE);
            activity.setCountText(listModel);
        }

        private void showPayDialog(OnPageDataListener listener) {
            PayDialog payDialog = new PayDialog(activity.context);
            payDialog.setEnter(4303);
            payDialog.setOnPayListener(new IOnPayListener() {
                @Override
                public void onPayFail(long OrderId) {
                    activity.finish();
                }

                @Override
                public void onPaySuccess(long OrderId) {
                    // A successful payment starts the list again, so the first page is requested
                    // anew.
                    activity.initData();
                }
            });
            payDialog.show(PayType.SHELL);
            // The list is told of success with a null model, which also skips setCountText, so the
            // header is not updated on this path.
            listener.onSuccess(null);
        }
    }

    private void setCountText(IPageModel listModel) {
        if (listModel == null) {
            return;
        }
        // The subclass builds the header from the total count; a null or empty result hides the
        // header instead of showing blank text.
        SpannableStringBuilder str = createHeadText(listModel.getAllListCount());
        if (!TextUtils.isEmpty(str)) {
            count.setText(str);
            count.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.GONE);
        }
    }

    /**
     * May return null or an empty builder to hide the count header.
     */
    public abstract SpannableStringBuilder createHeadText(int allCount);

    @Override
    public String getUBCPageName() {
        // Page name used for tracking, for example by the back-click trace in onBackPressed.
        return "shell_scan_detail";
    }
}
