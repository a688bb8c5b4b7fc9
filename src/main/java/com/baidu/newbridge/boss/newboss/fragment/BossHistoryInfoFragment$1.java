/*
 * Handles the response to one page request of a person's history list. On failure it turns on the
 * list's empty view and passes the error to the page listener. On success it may trim the model
 * and run an SVipCheck on the model's limit data before handing the model to the same listener.
 * The callback keeps the fragment and listener it was built with, and reaches the list view
 * through the fragment's static getter.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.model.BossCompanyListModel;
import com.baidu.newbridge.boss.newboss.activity.BossHistoryInfoListActivity;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

import java.util.ArrayList;

public class BossHistoryInfoFragment$1 extends NetworkRequestCallBack<BossCompanyListModel> {

    public final BossHistoryInfoFragment fragment;

    public final OnPageDataListener listener;

    public BossHistoryInfoFragment$1(BossHistoryInfoFragment fragment, OnPageDataListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        super.onFail(errNo, errMsg);
        // The empty view is enabled before the listener is told, so the list already allows it
        // when it handles the failure.
        BossHistoryInfoFragment.getListView(this.fragment).setShowEmpty(true);
        this.listener.onFail(errNo, errMsg);
    }

    @Override
    public void onSuccess(BossCompanyListModel listModel) {
        if (listModel != null) {
            SVipLimitModel limitModel = listModel.getLimitForward();
            if (limitModel != null) {
                // When the limit status equals "2", total and page count are both set to 1 and the
                // list is replaced by an empty one, so the listener receives no rows from this
                // response.
                if ("2".equals(limitModel.getLimitStatus())) {
                    listModel.setTotal(1);
                    listModel.setPageCount(1);
                    listModel.setList(new ArrayList());
                }

                // Any limit model, with status "2" or not, turns the empty view off and starts the
                // check.
                BossHistoryInfoFragment.getListView(this.fragment).setShowEmpty(false);
                new SVipCheck()
                    .setOnPayListener(null)
                    .setOnCheckFinishListener(HistoryFinishListener.INSTANCE)
                    .setOnCloseListener(() -> {
                        // 没权限直接关闭sVip时让activity销毁
                        BaseFragActivity mActivity = (BossHistoryInfoListActivity) this.fragment.mActivity;
                        // The cast requires the host to be a BossHistoryInfoListActivity; finish
                        // is skipped when the fragment holds no activity.
                        if (null != mActivity) {
                            mActivity.finish();
                        }
                    })
                    // sVip有权限继续执行请求
                    .setOnCheckPassListener(new HistoryPassListener(this))
                    .setUbcDialogType(this.fragment.getFragmentTag())
                    .setEnter(2131)
                    .check(limitModel, PayType.BOSS);
            } else {
                BossHistoryInfoFragment.getListView(this.fragment).setShowEmpty(true);
            }

            // The listener gets the model, trimmed or not, whether or not a limit model was
            // present.
            this.listener.onSuccess(listModel);
        } else {
            // A null response goes through this class's own onFail with code -1, so it gets the
            // same empty view and listener failure as a request error.
            this.onFail(-1, "服务异常");
        }
    }

    // Nothing to do when the check finishes
    public static void runCheckFinish() {
    }

    /**
     * Restarts loading through intData, which installs a fresh adapter and starts the list again.
     */
    public static void runCheckPass(BossHistoryInfoFragment$1 callback) {
        callback.fragment.intData();
    }
}
