/*
 * Handles the response to one page request of a person's investment list. A failure, or a null
 * response turned into failure code -1, enables the empty view and reaches the page listener. A
 * response with a limit model disables the empty view and runs an SVipCheck against PayType.BOSS;
 * closing it finishes the host activity. Unlike the history callback, the model is never trimmed
 * and no dialog type is set.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.newboss.activity.BossInvestListActivity;
import com.baidu.newbridge.boss.newboss.model.BossInvestModel;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

public class BossInvestListFragment$1 extends NetworkRequestCallBack<BossInvestModel> {

    public final BossInvestListFragment fragment;

    public final OnPageDataListener listener;

    public BossInvestListFragment$1(BossInvestListFragment fragment, OnPageDataListener listener) {
        super();
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        super.onFail(errNo, errMsg);
        // The empty view is enabled before the listener learns of the failure.
        BossInvestListFragment.getListView(this.fragment).setShowEmpty(true);
        this.listener.onFail(errNo, errMsg);
    }

    @Override
    public void onSuccess(BossInvestModel investModel) {
        if (investModel != null) {
            SVipLimitModel limitModel = investModel.getLimitForward();
            if (limitModel != null) {
                // A limit model of any status starts the check; the model itself reaches the
                // listener unchanged.
                BossInvestListFragment.getListView(this.fragment).setShowEmpty(false);
                new SVipCheck()
                    .setOnPayListener(null)
                    .setOnCheckFinishListener(InvestFinishListener.INSTANCE)
                    .setOnCloseListener(() -> {
                        // 没权限直接关闭sVip时让activity销毁
                        BaseFragActivity mActivity = (BossInvestListActivity) this.fragment.mActivity;
                        // The cast requires the host to be a BossInvestListActivity; finish is
                        // skipped when the fragment holds no activity.
                        if (null != mActivity) {
                            mActivity.finish();
                        }
                    })
                    // sVip有权限继续执行请求
                    .setOnCheckPassListener(new InvestPassListener(this))
                    .setEnter(2131)
                    .check(limitModel, PayType.BOSS);
            } else {
                BossInvestListFragment.getListView(this.fragment).setShowEmpty(true);
            }

            // Runs whether or not a check was started.
            this.listener.onSuccess(investModel);
        } else {
            // Routed through this class's onFail, so a null body is handled like a request error.
            this.onFail(-1, "服务异常");
        }
    }

    // Nothing to do when the check finishes
    public static void runCheckFinish() {
    }

    /**
     * Restarts loading through the fragment's intData, which builds a new adapter and starts the
     * list again.
     */
    public static void runCheckPass(BossInvestListFragment$1 callback) {
        callback.fragment.intData();
    }
}
