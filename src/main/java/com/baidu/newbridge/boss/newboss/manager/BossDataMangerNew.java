/*
 * Loads a boss detail page and runs its follow-up steps. The constructor passes the person id and
 * bottom view to the head view and builds one detail request. startRequest shows the page loading
 * view and runs the head view's task list as a group. On completion it hides the loader, shows the
 * monitor tip and may request a red-dot count for a notification. On failure only the error view
 * is shown, so neither follow-up runs. The head view supplies the tasks and later holds the loaded
 * BossInfoModel that both follow-ups read.
 */
package com.baidu.newbridge.boss.newboss.manager;

import android.content.Context;

import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicTotalCountModel;
import com.baidu.newbridge.boss.dynamic.request.BossDynamicRequest;
import com.baidu.newbridge.boss.model.BossInfoModel;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.boss.request.BossDetailRequest;
import com.baidu.newbridge.boss.view.BossHeadView;
import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.company.utils.NotificationUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.Map;

public class BossDataMangerNew {

    private BossHeadView headView;
    private BaseLoadingView baseLoadingView;
    private Context context;
    private String personId;
    private BossDetailRequest bossDetailRequest;
    private boolean showNotification;

    public BossDataMangerNew(Context context, String personId, BaseLoadingView baseLoadingView,
                             BossHeadView headView, DetailBottomView detailBottomView, boolean showNotification) {
        this.context = context;
        this.personId = personId;
        this.headView = headView;
        this.baseLoadingView = baseLoadingView;
        headView.setPersonId(personId);
        headView.setDetailBottomView(detailBottomView);
        this.showNotification = showNotification;
        // The request is built once with the fixed person id, and every startRequest call reuses
        // it.
        bossDetailRequest = new BossDetailRequest(context, personId);
    }

    /**
     * Only read when a group request completes, so a change made after completion does not start
     * or cancel a count request.
     */
    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void startRequest() {
        // Without a head view there are no tasks to run, so even the loading view is not shown.
        if (headView == null) {
            return;
        }
        if (baseLoadingView != null) {
            baseLoadingView.showPageLoadingView();
        }
        // The tasks come from the head view, so the models the group fills are the ones read back
        // by showTip and requestNotification.
        bossDetailRequest.executeRequest(headView.getTaskList(), true, new GroupCallback() {
            @Override
            public void onFailed(int errNum, String errMsg) {
                if (baseLoadingView != null) {
                    baseLoadingView.showPageErrorView(errMsg);
                }
            }

            @Override
            public void onCompletion(Map<Class, Object> groupResult) {
                if (baseLoadingView != null) {
                    baseLoadingView.setPageLoadingViewGone();
                }
                // The tip is shown first and the notification requested second, and both depend on
                // data the group has just loaded into the head view.
                showTip();
                requestNotification();
            }
        });
    }

    private void showTip() {
        BossHeadView headView = this.headView;
        if (headView == null) {
            return;
        }
        BossInfoModel bossInfoModel = headView.getBossInfoModel();
        // The tip needs person head data and a context that is a NewBossDetailActivity; under any
        // other host no tip is shown.
        if (bossInfoModel != null && bossInfoModel.getPersonHead() != null &&
                context instanceof NewBossDetailActivity) {
            NewBossDetailActivity activity = (NewBossDetailActivity) context;
            activity.showMonitorTip(bossInfoModel.getPersonHead().getIsMonitor());
        }
    }

    /**
     * 请求老板详情页信息红点数量
     */
    private void requestNotification() {
        if (showNotification && headView != null) {
            BossInfoModel bossInfoModel = headView.getBossInfoModel();
            // The count request starts only when the model is loaded and the head view has a risk
            // banner view.
            if (bossInfoModel != null && headView.getRiskBannerView() != null) {
                new BossDynamicRequest(context).requestBossDynamicTotalCount(personId,
                        new NetworkRequestCallBack<BossDynamicTotalCountModel>() {
                            @Override
                            public void onSuccess(BossDynamicTotalCountModel bossDynamicTotalCountModel) {
                                // Any exception raised while building the notification, such as
                                // from a missing person head or logo, is caught and ignored, so
                                // the callback ends without a notification.
                                try {
                                    int self = 0;
                                    int union = 0;
                                    if (bossDynamicTotalCountModel != null) {
                                        self = bossDynamicTotalCountModel.getSelfIntel();
                                        union = bossDynamicTotalCountModel.getUnionIntel();
                                    }
                                    // The own and union counts are added together, for example 2
                                    // and 3 give 5. A null model leaves both at 0, so the method
                                    // returns without showing anything.
                                    int total = self + union;
                                    if(total<=0){
                                        return;
                                    }
                                    // The notification uses the summed count, the person name and
                                    // logo from the model, and the head text and person id from
                                    // the head view.
                                    NotificationUtil.INSTANCE.show(false,context, total,
                                            bossInfoModel.getPersonHead().getPersonName(), bossInfoModel.getPersonHead().getLogo(),
                                            headView.getLogo().getHeadText(), headView.getPersonId(), 0);
                                } catch (Exception e) {

                                }
                            }
                        });
            }
        }
    }
}
