/*
 * Relays network calls from MineRequest to MineRequestView, tagging each result with a type
 * string: user center info, which is cached through DataManger and shown from cache first,
 * invite-code checks, and a paged list of pull-data records. startRequestPullDataRecord attaches
 * the inner PullListAdapter to a PageListView. The PageListView then asks it for pages, which go
 * through requestPullDataRecord, and for a row adapter, which is kept in recordAdapter. Deletes
 * and re-pulls read that shared field to update the rows. setContext, setType and
 * setOnSelectChangedListener should be called before the list starts, because the inner adapter
 * reads context and type when it builds rows and requests pages.
 */
package com.baidu.newbridge.main.mine.request;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.swipemenu.SwipeMenuLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.common.BasePresenter;
import com.baidu.newbridge.main.mine.adapter.PullDataRecordAdapter;
import com.baidu.newbridge.main.mine.model.DeletePullDataRecordModel;
import com.baidu.newbridge.main.mine.model.InviteCodeModel;
import com.baidu.newbridge.main.mine.model.MineUserCenterInfoModel;
import com.baidu.newbridge.main.mine.model.PullDataRecordAgainModel;
import com.baidu.newbridge.main.mine.request.param.InviteCodeParam;
import com.baidu.newbridge.main.mine.request.param.SearchPullDataRecordModel;
import com.baidu.newbridge.monitor.view.span.ColorSpan;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class MineRequestPresenter implements BasePresenter {

    public Context context;
    public MineRequestView mineRequestView;
    public static final String TYPE_USERINFO = "TYPE_USERINFO";
    public static final String TYPE_USERINFO_LOCAL = "TYPE_USERINFO_LOCAL";
    public static final String TYPE_INVITE_CODE = "TYPE_INVITE_CODE";

    private static final String TYPE_ALL = "all";

    public MineRequest mineRequest;
    /**
     * Set from the DataManger cache on each userCenterInfo call; its failure callback reads it to
     * decide whether to show the error page.
     */
    public MineUserCenterInfoModel historyModel;

    public PullListAdapter pullListAdapter;

    public PageListView pageListView;
    /**
     * Record category sent with every page request made by PullListAdapter; null until setType is
     * called.
     */
    public String type;
    /**
     * Created by PullListAdapter.createAdapter, so it stays null until the PageListView builds its
     * first page; deletePullDataRecord does nothing while it is null.
     */
    public PullDataRecordAdapter recordAdapter;
    public PullDataRecordAdapter.LoadingCallback loadingCallback;
    public PullDataRecordAdapter.OnSelectChangedListener onSelectChangedListener;

    public MineRequestPresenter(MineRequestView mineRequestView, PullDataRecordAdapter.LoadingCallback callback) {
        this.mineRequestView = mineRequestView;
        this.loadingCallback = callback;
        mineRequest = new MineRequest(mineRequestView.getMineContext());
    }

    /**
     * The type parameter shadows the field, so the view receives exactly the value passed here. On
     * success the view is told before the paging listener; on failure the listener is told first.
     */
    public void requestPullDataRecord(String pageNum, String type, String keyword, final OnPageDataListener listener) {
        mineRequest.requestPullDataRecord(pageNum, type, keyword, new NetworkRequestCallBack<SearchPullDataRecordModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                listener.onFail(errNo, errMsg);
                mineRequestView.onFailed(errNo, errMsg, type);
            }

            @Override
            public void onSuccess(SearchPullDataRecordModel model) {
                mineRequestView.onSuccess(model, type);
                listener.onSuccess(model);
            }
        });
    }

    public void deletePullDataRecord(final List<String> ids, final NetworkRequestCallBack<Void> callBack) {
        // Nothing is sent and the callback is never called when there are no ids or no row adapter
        // yet.
        if (ListUtil.isEmpty(ids) || recordAdapter == null) {
            return;
        }
        //拼接成逗号分隔的id串
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            stringBuffer.append(ids.get(i));
            if (i != ids.size() - 1) {
                stringBuffer.append(",");
            }
        }
        // Each branch of both callbacks dismisses this dialog again.
        mineRequestView.showLoadingDialog("", true);
        mineRequest.deletePullDataRecord(stringBuffer.toString(), new NetworkRequestCallBack<DeletePullDataRecordModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                mineRequestView.disLoadingDialog();
                if (callBack != null) {
                    callBack.onFail(errNo, errMsg);
                }
            }

            @Override
            public void onSuccess(DeletePullDataRecordModel model) {
                //删除全部，则清空列表
                if (TYPE_ALL.equals(stringBuffer.toString())) {
                    recordAdapter.clear();

                } else if (pageListView != null) {
                    //删除一个，重新请求数据
                    startRequestPullDataRecord(pageListView);
                } else {
                    //转换成新列表
                    List<SearchPullDataRecordModel.ItemMode> newListData = new ArrayList<>();
                    List<SearchPullDataRecordModel.ItemMode> allData = recordAdapter.getData();
                    //过滤出未删除数据
                    if (!ListUtil.isEmpty(allData)) {
                        for (SearchPullDataRecordModel.ItemMode itemMode : allData) {
                            if (!ids.contains(itemMode.getRecordid())) {
                                newListData.add(itemMode);
                            }
                        }
                    }
                    recordAdapter.clearAndSetData(newListData);
                }
                mineRequestView.disLoadingDialog();
                if (callBack != null) {
                    // Success is reported with null because the delete response model is not
                    // passed on.
                    callBack.onSuccess(null);
                }
            }
        });
    }

    public PullDataRecordAdapter getRecordAdapter() {
        return recordAdapter;
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public Object getView() {
        return null;
    }

    public void setOnSelectChangedListener(PullDataRecordAdapter.OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The PullListAdapter is created and attached only once; later calls with the same view only
     * restart paging, which deletePullDataRecord relies on to reload. pageListView must not be
     * null.
     */
    public void startRequestPullDataRecord(PageListView pageListView) {
        this.pageListView = pageListView;
        if (pullListAdapter == null) {
            pullListAdapter = new PullListAdapter();
            pageListView.setPageListAdapter(pullListAdapter);
        }
        pageListView.start();
    }

    /**
     * With isAutoLoad, a cached model is shown right away under TYPE_USERINFO_LOCAL, and the
     * loading page is shown only when there is no cache. A network request is made in every case.
     */
    public void userCenterInfo(boolean isAutoLoad) {
        historyModel = (MineUserCenterInfoModel) DataManger.getInstance().get(MineUserCenterInfoModel.class);
        if (isAutoLoad) {
            if (historyModel != null) {
                mineRequestView.hidePageLoadingView();
                mineRequestView.onSuccess(historyModel, TYPE_USERINFO_LOCAL);
            } else {
                mineRequestView.showPageLoadingView();
            }
        }
        mineRequest.userCenterInfo(new NetworkRequestCallBack<MineUserCenterInfoModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // The error page appears only when nothing cached could be shown; otherwise the
                // loading view is just hidden and the cached data stays on screen.
                if (historyModel == null) {
                    mineRequestView.showPageErrorView(errMsg);
                } else {
                    mineRequestView.hidePageLoadingView();
                }
            }

            @Override
            public void onSuccess(MineUserCenterInfoModel model) {
                if (model != null) {
                    // A fresh model is shown under TYPE_USERINFO and then saved, so the next call
                    // can show it from cache first.
                    mineRequestView.onSuccess(model, TYPE_USERINFO);
                    DataManger.getInstance().save(model);
                } else {
                    // A null body is handled as a failure with code -1, so the cache-dependent
                    // error handling above applies.
                    onFail(-1, "数据异常");
                }
                mineRequestView.hidePageLoadingView();
            }
        });
    }

    public void verifyInviteCode(InviteCodeParam param) {
        mineRequest.verifyInviteCode(param, new NetworkRequestCallBack<InviteCodeModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // The view is null-checked here, unlike in the other request methods.
                if (mineRequestView != null) {
                    mineRequestView.onFailed(errNo, errMsg, TYPE_INVITE_CODE);
                }
            }

            @Override
            public void onSuccess(InviteCodeModel model) {
                if (mineRequestView != null) {
                    mineRequestView.onSuccess(model, TYPE_INVITE_CODE);
                }
            }
        });
    }

    /**
     * Links PageListView paging to this presenter. Page requests use the outer type field and no
     * keyword, and the row adapter it builds becomes the shared recordAdapter.
     */
    public class PullListAdapter implements IPageListAdapter<SearchPullDataRecordModel.ItemMode> {

        @Override
        public BridgeBaseAdapter<SearchPullDataRecordModel.ItemMode> createAdapter(List<SearchPullDataRecordModel.ItemMode> list) {
            // Uses the outer context and loadingCallback fields, so they must be set before the
            // first page is shown.
            recordAdapter = new PullDataRecordAdapter(context, list, loadingCallback);
            pullDataRecordListener(recordAdapter);
            return recordAdapter;
        }

        @Override
        public void requestPageData(int pageNum, final OnPageDataListener listener) {
            requestPullDataRecord(String.valueOf(pageNum), type, null, listener);
        }

        /**
         * Connects row actions to the presenter: swipe-delete asks for confirmation before
         * deleting, "again" re-requests one record, and selection changes are passed outward.
         */
        private void pullDataRecordListener(final PullDataRecordAdapter adapter) {
            adapter.setPullDataRecordListener(new PullDataRecordAdapter.PullDataRecordListener() {
                @Override
                public void deleteListener(SearchPullDataRecordModel.ItemMode itemMode, SwipeMenuLayout swipeMenuLayout) {
                    deleteDialog(itemMode, swipeMenuLayout);
                }

                @Override
                public void againListener(SearchPullDataRecordModel.ItemMode itemMode) {
                    createDataAgain(itemMode);
                }

                private void deleteDialog(final SearchPullDataRecordModel.ItemMode itemMode, final SwipeMenuLayout swipeMenuLayout) {
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                    customAlertDialog.setTitle("提示");
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ColorSpan colorSpan = new ColorSpan("确认删除此条记录吗？", R.color.text_color_grey);
                    ssb.append(colorSpan.getSpan());
                    customAlertDialog.setMessage(ssb);
                    customAlertDialog.setPositiveButton("删除", new DeleteConfirmClickListener(swipeMenuLayout, itemMode));
                    // Cancelling only closes the swipe menu and leaves the record in place.
                    customAlertDialog.setNegativeButton("取消", (dialog, which) -> swipeMenuLayout.smoothClose());
                    customAlertDialog.show();
                }

                private void createDataAgain(final SearchPullDataRecordModel.ItemMode itemMode) {
                    mineRequestView.showLoadingDialog("", true);
                    // On failure only the loading dialog is dismissed and the row is left
                    // unchanged.
                    mineRequest.requestPullDataRecordAgain(itemMode.getRecordid(), new NetworkRequestCallBack<PullDataRecordAgainModel>() {
                        @Override
                        public void onFail(int errNo, String errMsg) {
                            super.onFail(errNo, errMsg);
                            mineRequestView.disLoadingDialog();
                        }

                        @Override
                        public void onSuccess(PullDataRecordAgainModel model) {
                            // The row's status is set to 1 and the list is redrawn in place
                            // instead of reloading the page.
                            itemMode.setStatus(1);
                            adapter.notifyDataSetChanged();
                            mineRequestView.disLoadingDialog();
                        }
                    });
                }

                // Keeps the swiped row and its layout so that confirming closes that exact menu
                // and deletes that exact record.
                class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
                    private SwipeMenuLayout swipeMenuLayout;
                    private SearchPullDataRecordModel.ItemMode itemMode;

                    DeleteConfirmClickListener(SwipeMenuLayout swipeMenuLayout, SearchPullDataRecordModel.ItemMode itemMode) {
                        this.swipeMenuLayout = swipeMenuLayout;
                        this.itemMode = itemMode;
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        swipeMenuLayout.smoothClose();
                        List<String> ids = new ArrayList<>();
                        ids.add(itemMode.getRecordid());
                        // Deletes just this record with no callback; deletePullDataRecord then
                        // reloads through the list view or filters the rows.
                        deletePullDataRecord(ids, null);
                    }
                }
            });
            adapter.setOnSelectChangedListener(new PullListSelectListener());
        }

        /**
         * Selection changes are ignored when no outer listener is set, so it can be registered at
         * any time before or after the list is built.
         */
        private void dispatchSelectChanged(int position, boolean isChecked) {
            if (onSelectChangedListener != null) {
                onSelectChangedListener.onSelectChanged(position, isChecked);
            }
        }

        class PullListSelectListener implements PullDataRecordAdapter.OnSelectChangedListener {

            @Override
            public void onSelectChanged(int count, boolean checkAll) {
                dispatchSelectChanged(count, checkAll);
            }
        }
    }

}
