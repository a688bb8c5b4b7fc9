/*
 * Drives the monitoring dynamics list: for each page the PageListView asks for, it runs two
 * CompanyTasks through a fresh CompanyTaskManger. One task fetches that page of dynamics with the
 * current filter selection, and the other fetches the filter conditions until they have loaded
 * once. Results go back to IDynamicView as totals, the condition map and the success view, and to
 * the list's page listener. The selected filter map and the isCondition flag are shared across
 * loads. start installs a new selection before restarting the list, while refresh keeps the
 * existing one.
 */
package com.baidu.newbridge.monitor.presenter;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.CompanyListenerDefaults;
import com.baidu.newbridge.monitor.adapter.AllDynamicAdapter;
import com.baidu.newbridge.monitor.model.AllDynamicListModel;
import com.baidu.newbridge.monitor.model.AllDynamicModel;
import com.baidu.newbridge.monitor.model.DynamicConditionModel;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicPresenter {
    private volatile IDynamicView dynamicView;
    private MonitorRequest request;
    /**
     * Filter sent with every page request, holding one chosen sub-item per condition key; start
     * replaces it and each DynamicTask reads it.
     */
    private Map<String, ConditionItemModel.ConditionSubItemModel> selectCondition;
    /**
     * Set once the condition fetch has succeeded, so later page loads skip that request;
     * setCondition can clear it to force a refetch.
     */
    private boolean isCondition;

    public DynamicPresenter(final IDynamicView dynamicView) {
        this.dynamicView = dynamicView;
        this.request = new MonitorRequest(dynamicView.getViewContext());
        dynamicView.getListView().setPageListAdapter(new IPageListAdapter<AllDynamicModel>() {
            @Override
            public BridgeBaseAdapter<AllDynamicModel> createAdapter(List list) {
                return new AllDynamicAdapter(dynamicView.getViewContext(), list);
            }

            @Override
            public void requestPageData(final int page, final OnPageDataListener<AllDynamicModel> listener) {
                // A new manager and new tasks are built for every page, so no task state carries
                // over between pages; the DynamicTask reference is kept so its stored result can
                // be handed to the list listener.
                CompanyTaskManger companyTaskManger = new CompanyTaskManger();
                final DynamicTask task = new DynamicTask();
                task.page = page;
                companyTaskManger.addTask(task);
                companyTaskManger.addTask(new ConditionTask());
                companyTaskManger.setCompanyListener(new CompanyListener() {
                    @Override
                    public void onShowLoading() {
                        CompanyListenerDefaults.onShowLoading(this);
                    }

                    @Override
                    public void onLoadFail(Object object) {
                        // Failures reach the list with code -1 and the failure object's text as
                        // the message.
                        listener.onFail(-1, object.toString());
                    }

                    @Override
                    public void onLoadSuccess() {
                        dynamicView.showSuccessView();
                        // task.object is whatever requestDynamic stored, which is null when the
                        // server returned no body.
                        listener.onSuccess(task.object);
                    }

                    @Override
                    public void onLoadComplete() {
                        CompanyListenerDefaults.onLoadComplete(this);
                    }
                });
                companyTaskManger.startTask();
            }
        });
    }

    private void requestCondition(final CompanyTask task) {
        // Once conditions have loaded, the task completes at once without a network call.
        if (isCondition) {
            task.onTaskSuccess();
            return;
        }
        request.requestDynamicCondition(new NetworkRequestCallBack<DynamicConditionModel>() {
            @Override
            public void onFail(int status, String msg) {
                task.onTaskFail(msg);
            }

            @Override
            public void onSuccess(DynamicConditionModel object) {
                // A missing response or a missing nested self-intel part is treated as a failure,
                // which leaves isCondition false so the next page load retries.
                if (object == null || object.getIntelType() == null || object.getIntelType().getSelfIntel() == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                isCondition = true;
                dynamicView.onConditionSuccess(object.getIntelType().getSelfIntel().getConditionMap());
                task.onTaskSuccess();
            }
        });
    }

    public class DynamicTask extends CompanyTask {
        public int page;
        public AllDynamicListModel object;

        private DynamicTask() {
        }

        @Override
        public void startTask() {
            // Reads the presenter's selection when the task starts, not when it was created, so a
            // start call made in between is honoured.
            requestDynamic(page, selectCondition, this);
        }
    }

    public void requestDynamic(final int page, Map<String, ConditionItemModel.ConditionSubItemModel> condition, final DynamicTask task) {
        // Stores the passed condition as the current selection; when called from DynamicTask this
        // is the same map it just read.
        this.selectCondition = condition;
        request.requestAllDynamic(page, condition, new NetworkRequestCallBack<AllDynamicListModel>() {
            @Override
            public void onFail(String msg) {
                task.onTaskFail(msg);
            }

            @Override
            public void onSuccess(AllDynamicListModel object) {
                task.object = object;
                // The view is updated only when there is a body, but the task succeeds either way
                // so the page load still completes.
                if (object != null) {
                    dynamicView.onDynamicSuccess(page, object.getTotal(), object.getList());
                }
                task.onTaskSuccess();
            }
        });
    }

    public class ConditionTask extends CompanyTask {

        private ConditionTask() {
        }

        @Override
        public void startTask() {
            requestCondition(this);
        }
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        // Restarts the list with the selection already held.
        dynamicView.getListView().start();
    }

    public void start(Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditions) {
        this.selectCondition = createSelectCondition(conditions);
        dynamicView.getListView().start();
    }

    /**
     * Keeps only the first sub-item of each key's list and drops keys whose list is empty, so
     * {type:[a,b], area:[]} gives {type:a}; an empty input gives an empty map.
     */
    private Map<String, ConditionItemModel.ConditionSubItemModel> createSelectCondition(Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditions) {
        Map<String, ConditionItemModel.ConditionSubItemModel> selected = new HashMap<>();
        if (ListUtil.isEmpty(conditions)) {
            return selected;
        }
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> map : conditions.entrySet()) {
            if(!ListUtil.isEmpty(map.getValue())){
                selected.put(map.getKey(), map.getValue().get(0));
            }
        }
        return selected;
    }

    public void setCondition(boolean condition) {
        isCondition = condition;
    }
}
