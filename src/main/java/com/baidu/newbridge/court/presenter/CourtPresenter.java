/*
 * Loads a company's court notices and their counts for the ICourtView and feeds pages to a
 * PageListView. The pid, f and q fields are read each time a request is built, so their setters
 * must run before loading or searching. isHistory is fixed in the constructor and decides, page by
 * page, whether ListAdapter calls the plain list request or the history chain. In the history
 * chain, a ProcedureManger first fetches the page and then, only for a limited result, loads pay
 * content and shows it inside the page before the page data is handed on. initEntData loads the
 * company summary and switches the page between its loading, error and content states.
 */
package com.baidu.newbridge.court.presenter;

import android.view.View;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.library.OnProcedureListener;
import com.baidu.crm.library.Procedure;
import com.baidu.crm.library.ProcedureManger;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.court.activity.ICourtView;
import com.baidu.newbridge.court.adapter.CourtNoticeListAdapter;
import com.baidu.newbridge.court.model.CourtNoticeItemModel;
import com.baidu.newbridge.court.model.CourtNoticeListModel;
import com.baidu.newbridge.court.model.SimpleCompInfoModel;
import com.baidu.newbridge.court.request.CourtRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 法律诉讼文书
 */
public class CourtPresenter {

    /**
     * Built from the view's context in the constructor; every network call in this presenter goes
     * through it.
     */
    public CourtRequest courtRequest;
    public ICourtView courtView;
    /**
     * Holds only the latest count request, so the next getCount call can cancel it.
     */
    public BridgeRequest bridgeRequest;
    public String pid;
    public String f;
    public boolean isHistory;
    public String q;

    /**
     * courtView.getContext() is called right away, so courtView must not be null here, although
     * later callbacks still check it for null.
     */
    public CourtPresenter(ICourtView courtView, boolean isHistory) {
        this.courtView = courtView;
        this.courtRequest = new CourtRequest(courtView.getContext());
        this.isHistory = isHistory;
    }

    /**
     * 获取总数
     *
     * @param type
     */
    public void getCount(final String type, String filter, boolean needEncrypt) {
        // Cancels and drops any count request still held before starting a new one, so the field
        // only ever refers to the most recent call.
        if (this.bridgeRequest != null) {
            bridgeRequest.cancelRequest();
            this.bridgeRequest = null;
        }
        this.bridgeRequest = courtRequest.courtCount(pid, filter, q, needEncrypt,
                new NetworkRequestCallBack<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        // A null count is ignored, so the view keeps its old value; type is passed
                        // back unchanged so the view can tell which count arrived.
                        if (count != null) {
                            courtView.updateCount(count, type);
                        }
                    }
                });
    }

    /**
     * 查询法律文书列表
     *
     * @param pageNum
     */
    public void getCourtNoticeList(final int pageNum, final OnPageDataListener listener) {
        courtRequest.getCourtNoticeList(pid, f, q, pageNum,
                new NetworkRequestCallBack<CourtNoticeListModel>() {

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        listener.onFail(errNo, errMsg);
                    }

                    @Override
                    public void onSuccess(CourtNoticeListModel courtNoticeListModel) {
                        // The page listener is told first and the view second, with the same
                        // pageNum the page was requested with.
                        if (courtNoticeListModel != null) {
                            listener.onSuccess(courtNoticeListModel);
                            if (courtView != null) {
                                courtView.onSuccess(courtNoticeListModel, pageNum);
                            }
                            return;
                        }
                        // A null model goes through this callback's own onFail, so the listener
                        // sees code -1 just as it would for a network error.
                        onFail(-1, "服务异常");
                    }
                });
    }

    /**
     * 查询历史法律文书列表
     *
     * @param pageNum
     */
    public void getHistoryCourtNoticeList(final int pageNum, final OnPageDataListener listener) {
        // The first step's model, passed to nextProcedure, is what the second step's
        // enterProcedure inspects.
        final ProcedureManger procedureManger = new ProcedureManger();
        procedureManger.addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object lastResult) {
                courtRequest.getCourtHistoryNoticeList(pid, f, q, pageNum,
                        new NetworkRequestCallBack<CourtNoticeListModel>() {

                            @Override
                            public void onFail(int errNo, String errMsg) {
                                // Only the message reaches the manager; errNo is dropped, and the
                                // listener later gets -1 instead.
                                procedureFailure(errMsg);
                            }

                            @Override
                            public void onSuccess(CourtNoticeListModel courtNoticeListModel) {
                                if (courtNoticeListModel != null) {
                                    nextProcedure(courtNoticeListModel);
                                    return;
                                }
                                onFail(-1, "服务异常");
                            }
                        });
            }
        });
        procedureManger.addProcedure(new Procedure() {
            @Override
            public boolean enterProcedure(Object result) {
                // Returns true only for a CourtNoticeListModel whose limitForward is present with
                // limitStatus "2"; a null limitForward or any other status, such as "1", gives
                // false.
                if (result instanceof CourtNoticeListModel) {
                    CourtNoticeListModel item = (CourtNoticeListModel) result;
                    if (item.getLimitForward() != null && StringUtil.isEquals(item.getLimitForward().limitStatus, "2")) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void doProcedure(Object lastResult) {
                // Requests pay content for the court notice pay type; the second argument is
                // passed as null.
                new PayRequest(courtView.getContext()).requestPayDialog(PayType.COURT_NOTICE.getType(), null,
                        new NetworkRequestCallBack<PayDialogModel>() {

                            @Override
                            public void onFail(String errMsg) {
                                procedureFailure(errMsg);
                            }

                            @Override
                            public void onSuccess(PayDialogModel payDialogModel) {
                                if (payDialogModel == null) {
                                    procedureFailure("服务异常");
                                    return;
                                }
                                // The pay content becomes a view shown within the page, and then
                                // the original list model, not the pay model, is passed on, so the
                                // locked page's data still reaches the list.
                                View payView = createPayDialog().createView(payDialogModel);
                                courtView.showPayView(payView);
                                nextProcedure(lastResult);
                            }
                        });
            }
        });
        procedureManger.setOnProcedureListener(new OnProcedureListener() {
            @Override
            public void onSuccess(Object lastResult) {
                // The listener gets the cast result even when it is null; the view is only updated
                // for a non-null result.
                listener.onSuccess((CourtNoticeListModel) lastResult);
                if (courtView != null && lastResult != null) {
                    courtView.onSuccess((CourtNoticeListModel) lastResult, pageNum);
                }
            }

            @Override
            public void onFailure(Object errorInfo) {
                // String.valueOf turns a null errorInfo into the text "null" rather than throwing.
                listener.onFail(-1, String.valueOf(errorInfo));
            }
        });
        procedureManger.start();
    }

    /**
     * Sets the dialog up to produce a view without its own dialog window, loading indicator or
     * close button. The context must be a BaseFragActivity or the cast throws. After a successful
     * payment the view reloads its data.
     */
    private PayDialog createPayDialog() {
        PayDialog payDialog = new PayDialog(courtView.getContext());
        payDialog.setEnter(((BaseFragActivity) courtView.getContext()).getActIntEntry(80060502));
        payDialog.setShowLoading(false);
        payDialog.setShowClose(false);
        payDialog.setShowDialog(false);
        payDialog.setShowToast(true);
        payDialog.setOnPayListener(new IOnPayListener() {

            @Override
            public void onPaySuccess(long time) {
                courtView.reInitData();
            }
        });
        return payDialog;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setF(String f) {
        this.f = f;
    }

    /**
     * Inner class, so it reads isHistory, pid and courtView from the presenter when each page is
     * requested.
     */
    public class ListAdapter implements IPageListAdapter<CourtNoticeItemModel> {

        @Override
        public void requestPageData(int page, OnPageDataListener listener) {
            if (isHistory) {
                getHistoryCourtNoticeList(page, listener);
            } else {
                getCourtNoticeList(page, listener);
            }
        }

        @Override
        public BridgeBaseAdapter<CourtNoticeItemModel> createAdapter(List<CourtNoticeItemModel> dataList) {
            // Hands the current pid to the item adapter; a later setPid does not reach an adapter
            // that was already made.
            CourtNoticeListAdapter adapter = new CourtNoticeListAdapter(courtView.getContext(), dataList);
            adapter.setPid(pid);
            return adapter;
        }
    }

    /**
     * Reports to the given task. A null model or a null view counts as a failure, with the same
     * message the list requests use.
     */
    public void getSimpleCompInfo(final CompanyTask task) {
        courtRequest.getSimpleCompInfo(pid, new NetworkRequestCallBack<SimpleCompInfoModel>() {
            @Override
            public void onFail(String errMsg) {
                task.onTaskFail(errMsg);
            }

            @Override
            public void onSuccess(SimpleCompInfoModel compInfoModel) {
                if (compInfoModel != null && courtView != null) {
                    courtView.updateCompInfo(compInfoModel);
                    task.onTaskSuccess();
                    return;
                }
                task.onTaskFail("服务异常");
            }
        });
    }

    /**
     * Runs a single task, getSimpleCompInfo, under a CompanyTaskManger. Failure replaces the
     * loading view with the error text; success hides the loading view.
     */
    public void initEntData() {
        courtView.showPageLoadingView();
        CompanyTaskManger taskManger = new CompanyTaskManger();
        taskManger.addTask(new CompanyTask() {
            @Override
            public void startTask() {
                getSimpleCompInfo(this);
            }
        });
        taskManger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadFail(Object errorInfo) {
                courtView.showPageErrorView(String.valueOf(errorInfo));
            }

            @Override
            public void onLoadSuccess() {
                courtView.setPageLoadingViewGone();
            }
        });
        taskManger.startTask();
    }

    /**
     * Installs a new ListAdapter and starts paging, which in turn calls requestPageData.
     */
    public void initListData(final PageListView listView) {
        listView.setPageListAdapter(new ListAdapter());
        listView.start();
    }

    /**
     * Only restarts paging, so initListData must have attached an adapter first; set q beforehand
     * so that the new requests include it.
     */
    public void startSearch(final PageListView listView) {
        listView.start();
    }

    public String getQ() {
        return q;
    }

    /**
     * q is sent with both the count and the list requests, as it stands when they are built.
     */
    public void setQ(String q) {
        this.q = q;
    }
}
