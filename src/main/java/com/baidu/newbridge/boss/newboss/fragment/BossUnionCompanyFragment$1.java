/*
 * Network callback for one page of related-company results. It passes the parsed model to the page
 * listener and, when the response carries a membership limit model, runs a membership check whose
 * close and pass events come back here. A pass reloads the list through the fragment's intData,
 * and a close finishes the hosting activity. The static run methods are the entry points that the
 * listener classes call.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.model.BossCompanyListModel;
import com.baidu.newbridge.boss.newboss.activity.BossUnionCompanyListActivity;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

import java.util.ArrayList;

public class BossUnionCompanyFragment$1 extends NetworkRequestCallBack<BossCompanyListModel> {
    public final BossUnionCompanyFragment fragment;
    public final OnPageDataListener listener;

    public BossUnionCompanyFragment$1(BossUnionCompanyFragment fragment, OnPageDataListener listener)
    {
        this.fragment = fragment;
        this.listener = listener;
    }
    
    /**
     * Turns on the empty view, then forwards the same code and message to the page listener.
     */
    public void onFail(int i, String s)
    {
        super.onFail(i, s);
        BossUnionCompanyFragment.getListView(fragment).setShowEmpty(true);
        listener.onFail(i, s);
    }

    public void onSuccess(BossCompanyListModel bosscompanylistmodel)
    {
        if (bosscompanylistmodel != null)
        {
            SVipLimitModel svuplimitmodel = bosscompanylistmodel.getLimitForward();
            if (svuplimitmodel != null)
            {
                // With limit status "2", the list is emptied and total and page count are set to 1
                // before the model is forwarded, so no rows appear.
                if ("2".equals(svuplimitmodel.getLimitStatus()))
                {
                    bosscompanylistmodel.setTotal(1);
                    bosscompanylistmodel.setPageCount(1);
                    bosscompanylistmodel.setList(new ArrayList());
                }
                // The empty view is hidden whenever a limit model is present. The check gets no
                // pay listener, this fragment's tag and entry value 2131.
                BossUnionCompanyFragment.getListView(fragment).setShowEmpty(false);
                (new SVipCheck()).setOnPayListener(null).setOnCheckFinishListener(UnionCompanyFinishListener.INSTANCE).setOnCloseListener(() -> runCheckClose(this)).setOnCheckPassListener(new UnionCompanyPassListener(this)).setUbcDialogType(fragment.getFragmentTag()).setEnter(2131).check(svuplimitmodel, PayType.BOSS);
            } else
            {
                // No limit model means no check runs, and the empty view is shown for the returned
                // page.
                BossUnionCompanyFragment.getListView(fragment).setShowEmpty(true);
            }
            listener.onSuccess(bosscompanylistmodel);
        } else
        {
            // A null model takes the failure path with code -1 and a fixed message, so the
            // listener still gets a callback.
            onFail(-1, "\u670D\u52A1\u5F02\u5E38");
        }
    }

    private void onCheckClose()
    {
        // The host activity is cast to the list activity, and a null activity is skipped.
        BaseFragActivity basefragactivity = (BossUnionCompanyListActivity) fragment.mActivity;
        if (basefragactivity != null)
        {
            basefragactivity.finish();
        }
    }

    private void onCheckPass()
    {
        fragment.intData();
    }

    public static void runCheckFinish()
    {
        onCheckFinish();
    }

    public static void runCheckPass(BossUnionCompanyFragment$1 callback)
    {
        callback.onCheckPass();
    }

    public static void runCheckClose(BossUnionCompanyFragment$1 callback)
    {
        callback.onCheckClose();
    }

    // Nothing to do when the check finishes
    public static void onCheckFinish()
    {
    }
}
