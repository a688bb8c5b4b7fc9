/*
 * Runs three paged lists of monitored items (all, company, person) that share one MonitorRequest
 * and one view. Each list gets its own IPageListAdapter, which requests pages with a type key,
 * passes results to the list, and stores the server total in a field for the view's count. Every
 * delete, from any list, removes the item by pid from the all list and from either the company or
 * the person list. The shared totals are then decremented locally, so counts and empty views
 * change without a reload. Page adapters are built lazily on first start, and refresh reloads all
 * three lists.
 */
package com.baidu.newbridge.monitor.presenter;

import android.content.Context;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.monitor.adapter.AllMonitorAdapter;
import com.baidu.newbridge.monitor.adapter.OnMonitorDeleteListener;
import com.baidu.newbridge.monitor.event.RefreshUnreadEvent;
import com.baidu.newbridge.monitor.model.AllMonitorModel;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MonitorPresenter {
    public Context context;
    public AllMonitorAdapter companyMonitorAdapter;
    public AllMonitorAdapter personMonitorAdapter;
    public AllMonitorAdapter allMonitorAdapter;
    public IMonitorView monitorView;
    public AllPageListAdapter allPageListAdapter;
    public CompanyPageListAdapter companyPageListAdapter;
    public PersonPageListAdapter personPageListAdapter;
    public MonitorRequest monitorRequest;
    /**
     * These hold the server total from the latest page response and drop by one for each local
     * delete. Once a total is at or below zero, the matching list shows its empty view.
     */
    public int allTotal, companyTotal, personTotal;

    public MonitorPresenter(Context context, IMonitorView monitorView) {
        this.monitorView = monitorView;
        this.context = context;
        monitorRequest = new MonitorRequest(context);
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Each call builds its page adapter if it is missing, which already starts a load.
        // Otherwise refresh=true restarts the load.
        startCompany(true);
        startPerson(true);
        startAll(true);
    }

    /**
     * 请求第一页数据
     */
    public void start(String page) {
        // Any page key other than "all" or "company" falls through to the person list.
        if (StringUtil.isEquals(page, "all")) {
            startAll(false);
        } else if (StringUtil.isEquals(page, "company")) {
            startCompany(false);
        } else {
            startPerson(false);
        }
    }

    /**
     * 请求第一页全部数据
     */
    private void startAll(boolean refresh) {
        // The first call installs the adapter and loads page one. Later calls with refresh=false
        // do nothing, so start("all") called twice loads only once.
        if (allPageListAdapter == null) {
            allPageListAdapter = new AllPageListAdapter();
            monitorView.getAllListView().setPageListAdapter(allPageListAdapter);
            monitorView.getAllListView().autoStart();
            return;
        }
        if (refresh) {
            monitorView.getAllListView().autoStart();
        }
    }

    /**
     * 请求第一页企业数据
     */
    private void startCompany(boolean refresh) {
        if (companyPageListAdapter == null) {
            companyPageListAdapter = new CompanyPageListAdapter();
            monitorView.getCompanyListView().setPageListAdapter(companyPageListAdapter);
            monitorView.getCompanyListView().autoStart();
            return;
        }
        if (refresh) {
            monitorView.getCompanyListView().autoStart();
        }
    }

    /**
     * 请求第一页个人数据
     */
    private void startPerson(boolean refresh) {
        if (personPageListAdapter == null) {
            personPageListAdapter = new PersonPageListAdapter();
            monitorView.getPersonListView().setPageListAdapter(personPageListAdapter);
            monitorView.getPersonListView().autoStart();
            return;
        }
        if (refresh) {
            monitorView.getPersonListView().autoStart();
        }
    }

    /**
     * The company list's page source requests the "company" type and builds the company list
     * adapter.
     */
    public class CompanyPageListAdapter implements IPageListAdapter<AllMonitorModel.AllMonitorItemModel> {

        @Override
        public void requestPageData(final int page,
                                    final OnPageDataListener<AllMonitorModel.AllMonitorItemModel> listener) {
            monitorRequest.requestAllMonitor(page, "company", new NetworkRequestCallBack<AllMonitorModel>() {
                @Override
                public void onSuccess(AllMonitorModel model) {
                    // A null response still completes the page request with an empty model.
                    // companyTotal and the count shown keep their previous values.
                    if (model == null) {
                        listener.onSuccess(new AllMonitorModel());
                        return;
                    }
                    listener.onSuccess(model);
                    // Every page response overwrites the total, later pages included, so local
                    // decrements are replaced by the server's figure on the next load.
                    companyTotal = model.getTotal();
                    monitorView.updateNum("company", model.getTotal());
                }

                @Override
                public void onFail(int code, String msg) {
                    listener.onFail(code, msg);
                }
            });
        }

        @Override
        public BridgeBaseAdapter<AllMonitorModel.AllMonitorItemModel> createAdapter(List<AllMonitorModel.AllMonitorItemModel> data) {
            // The adapter is kept in a field so deleteCompany can find and remove rows in it.
            // Until this runs, deleteCompany only posts the event.
            companyMonitorAdapter = new AllMonitorAdapter(context, data);
            companyMonitorAdapter.setPage("company");
            companyMonitorAdapter.setOnMonitorDeleteListener(new OnMonitorDeleteListener() {
                @Override
                public void onDelete(AllMonitorModel.AllMonitorItemModel data) {
                    // A delete in the company tab must also remove the same pid from the all list
                    // and lower its count.
                    deleteAll(data);
                    deleteCompany(data);
                }
            });
            return companyMonitorAdapter;
        }
    }

    /**
     * 删除了企业
     */
    private void deleteCompany(AllMonitorModel.AllMonitorItemModel viewModel) {
        // The event is posted before the null check, so the unread refresh happens even if the
        // company list was never built.
        EventBus.getDefault().post(new RefreshUnreadEvent());
        if (companyMonitorAdapter == null) {
            return;
        }
        // For example, with companyTotal at 1, a delete makes it 0, shows the empty view, and
        // updates the company count to 0.
        companyTotal--;
        if (companyTotal <= 0) {
            monitorView.getCompanyListView().showEmptyView();
        }
        monitorView.updateNum("company", companyTotal);
        List<AllMonitorModel.AllMonitorItemModel> data = companyMonitorAdapter.getData();
        // The loop stops at the first item whose pid equals the deleted one, so at most one row is
        // removed per call.
        for (AllMonitorModel.AllMonitorItemModel item : data) {
            if (item.getPid().equals(viewModel.getPid())) {
                companyMonitorAdapter.removeItem(item);
                break;
            }
        }
    }

    public class PersonPageListAdapter implements IPageListAdapter<AllMonitorModel.AllMonitorItemModel> {

        @Override
        public void requestPageData(final int page,
                                    final OnPageDataListener<AllMonitorModel.AllMonitorItemModel> listener) {
            // Same flow as the company source, but with the "person" type, personTotal and the
            // person count.
            monitorRequest.requestAllMonitor(page, "person", new NetworkRequestCallBack<AllMonitorModel>() {
                @Override
                public void onSuccess(AllMonitorModel model) {
                    // Null handling matches the company source: the listener gets an empty model
                    // and the total is left as it was.
                    if (model == null) {
                        listener.onSuccess(new AllMonitorModel());
                        return;
                    }
                    listener.onSuccess(model);
                    personTotal = model.getTotal();
                    monitorView.updateNum("person", model.getTotal());
                }

                @Override
                public void onFail(int code, String msg) {
                    listener.onFail(code, msg);
                }
            });
        }

        @Override
        public BridgeBaseAdapter<AllMonitorModel.AllMonitorItemModel> createAdapter(List<AllMonitorModel.AllMonitorItemModel> data) {
            // This field is what deletePerson depends on. Before it is set, a person delete only
            // posts the event.
            personMonitorAdapter = new AllMonitorAdapter(context, data);
            personMonitorAdapter.setPage("person");
            personMonitorAdapter.setOnMonitorDeleteListener(new OnMonitorDeleteListener() {
                @Override
                public void onDelete(AllMonitorModel.AllMonitorItemModel data) {
                    // A delete in the person tab also updates the all list, as the company tab
                    // does.
                    deleteAll(data);
                    deletePerson(data);
                }
            });
            return personMonitorAdapter;
        }
    }

    /**
     * 删除了联系人
     */
    private void deletePerson(AllMonitorModel.AllMonitorItemModel viewModel) {
        // The event is posted before the null check for the same reason as in deleteCompany.
        EventBus.getDefault().post(new RefreshUnreadEvent());
        if (personMonitorAdapter == null) {
            return;
        }
        // The decrement happens before the row search, so the count and empty view change whether
        // or not a matching pid is found.
        personTotal--;
        if (personTotal <= 0) {
            monitorView.getPersonListView().showEmptyView();
        }
        monitorView.updateNum("person", personTotal);
        List<AllMonitorModel.AllMonitorItemModel> data = personMonitorAdapter.getData();
        for (AllMonitorModel.AllMonitorItemModel item : data) {
            if (item.getPid().equals(viewModel.getPid())) {
                personMonitorAdapter.removeItem(item);
                break;
            }
        }
    }

    public class AllPageListAdapter implements IPageListAdapter<AllMonitorModel.AllMonitorItemModel> {

        @Override
        public void requestPageData(final int page,
                                    final OnPageDataListener<AllMonitorModel.AllMonitorItemModel> listener) {
            // Loads the combined list with the "all" type and keeps allTotal current for the all
            // tab's count.
            monitorRequest.requestAllMonitor(page, "all", new NetworkRequestCallBack<AllMonitorModel>() {
                @Override
                public void onSuccess(AllMonitorModel model) {
                    if (model == null) {
                        listener.onSuccess(new AllMonitorModel());
                        return;
                    }
                    listener.onSuccess(model);
                    allTotal = model.getTotal();
                    monitorView.updateNum("all", model.getTotal());
                }

                @Override
                public void onFail(int code, String msg) {
                    listener.onFail(code, msg);
                }
            });
        }

        @Override
        public BridgeBaseAdapter<AllMonitorModel.AllMonitorItemModel> createAdapter(List<AllMonitorModel.AllMonitorItemModel> data) {
            // Rows deleted from the company or person tabs are removed from this adapter by
            // deleteAll.
            allMonitorAdapter = new AllMonitorAdapter(context, data);
            allMonitorAdapter.setPage("all");
            allMonitorAdapter.setOnMonitorDeleteListener(new OnMonitorDeleteListener() {
                @Override
                public void onDelete(AllMonitorModel.AllMonitorItemModel data) {
                    deleteAll(data);
                    // An objType of 1 sends the delete to the company list. Every other value goes
                    // to the person list.
                    if (data.getObjType() == 1) {
                        deleteCompany(data);
                        return;
                    }
                    deletePerson(data);
                }
            });
            return allMonitorAdapter;
        }
    }

    /**
     * 删除了全部
     */
    private void deleteAll(AllMonitorModel.AllMonitorItemModel viewModel) {
        // No event is posted here. Each caller pairs this with deleteCompany or deletePerson,
        // which post RefreshUnreadEvent.
        if (allMonitorAdapter == null) {
            return;
        }
        // Both the all count and one of the type counts drop by one per delete. For example, all=5
        // and company=2 become 4 and 1.
        allTotal--;
        if (allTotal <= 0) {
            monitorView.getAllListView().showEmptyView();
        }
        monitorView.updateNum("all", allTotal);
        List<AllMonitorModel.AllMonitorItemModel> data = allMonitorAdapter.getData();
        for (AllMonitorModel.AllMonitorItemModel item : data) {
            if (item.getPid().equals(viewModel.getPid())) {
                allMonitorAdapter.removeItem(item);
                break;
            }
        }
    }
}
