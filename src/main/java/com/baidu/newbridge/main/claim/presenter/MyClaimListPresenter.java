/*
 * Fetches the user's claimed companies and shows only those whose status matches the selected tab
 * type. The type maps "success" to "passed", "going" to "checking" and "fail" to "rejected". start
 * lazily attaches a page adapter to the view's list, then starts the list. The list then calls
 * requestPageData, which runs the network request. On success, packageData filters the response
 * before it is handed back to the view. setType should run before start, since the type drives
 * both adapter choice and filtering.
 */
package com.baidu.newbridge.main.claim.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.common.BasePresenter;
import com.baidu.newbridge.main.claim.adapter.ClaimFailAdapter;
import com.baidu.newbridge.main.claim.adapter.ClaimGoingAdapter;
import com.baidu.newbridge.main.claim.adapter.ClaimSuccessAdapter;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.newbridge.main.claim.model.MyClaimListModel;
import com.baidu.newbridge.main.claim.request.MyClaimCompanyListRequest;
import com.baidu.newbridge.main.claim.request.MyClaimListView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyClaimListPresenter implements BasePresenter<MyClaimListView<MyClaimListModel>> {
    private MyClaimListView<MyClaimListModel> mView;
    private Context context;
    private MyClaimCompanyListRequest myClaimCompanyListRequest;
    /**
     * Created only once, in start, so later start calls reuse it instead of attaching a new
     * adapter to the list.
     */
    ChaimListAdapter adapter;
    private BridgeRequest bridgeRequest;
    private ClaimSuccessAdapter claimSuccessAdapter;
    /**
     * Read on every adapter creation and every response. A type that is null or unmatched yields a
     * ClaimFailAdapter but an empty filtered list.
     */
    private String type;

    public MyClaimListPresenter(Context context, MyClaimListView<MyClaimListModel> mView) {
        this.context = context;
        this.mView = mView;
        myClaimCompanyListRequest = new MyClaimCompanyListRequest(context);
    }

    public ChaimListAdapter createChaimListAdapter() {
        return new ChaimListAdapter();
    }


    public class ChaimListAdapter implements IPageListAdapter<MyClaimItemModel> {
        @Override
        public BridgeBaseAdapter<MyClaimItemModel> createAdapter(List<MyClaimItemModel> modelList) {
            // Any type other than "success" or "going", including null, falls through to
            // ClaimFailAdapter.
            if ("success".equals(type)) {
                claimSuccessAdapter = new ClaimSuccessAdapter(context, modelList);
                // reload the list when the success adapter's data changes
                claimSuccessAdapter.setOnDataChangeListener(() -> MyClaimListPresenter.this.start());
                return claimSuccessAdapter;
            } else if ("going".equals(type)) {
                return new ClaimGoingAdapter(context, modelList);
            } else {
                return new ClaimFailAdapter(context, modelList);
            }
        }

        @Override
        public void requestPageData(int page, final OnPageDataListener listener) {
            // The page number is not passed on, so every page request fetches the same full list
            // from the service.
            getChaimCompanyListFromService(listener);
        }


    }

    public ClaimSuccessAdapter getClaimSuccessAdapter() {
        return claimSuccessAdapter;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void start() {
        if (adapter == null) {
            adapter = createChaimListAdapter();
            getView().getList().setPageListAdapter(adapter);
        }
        // Loading is shown before the list starts, because starting the list is what leads to
        // requestPageData and the network call.
        getView().onLoading();
        getView().getList().start();
    }

    @Override
    public MyClaimListView<MyClaimListModel> getView() {
        return mView;
    }

    @Override
    public void onDestroy() {

    }

    private void getChaimCompanyListFromService(final OnPageDataListener listener) {

        bridgeRequest = myClaimCompanyListRequest.getChaimCompanyList(new NetworkRequestCallBack<MyClaimListModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                if (getView() != null) {
                    getView().failed(errNo, errMsg, listener);
                }
            }

            @Override
            public void onSuccess(MyClaimListModel myClaimListModel) {
                if (myClaimListModel != null) {
                    // The raw response is replaced by a filtered copy, so the view only receives
                    // items of the current type.
                    myClaimListModel = packageData(myClaimListModel);
                    getView().success(myClaimListModel, false, listener);
                } else {
                    // A null body goes down the same failure path as a network error, with code
                    // -1.
                    getView().failed(-1, "获取数据失败", listener);
                }
            }
        });
    }

    /**
     * 根据type对数据分类
     *
     * @param myClaimListModel
     */
    private MyClaimListModel packageData(MyClaimListModel myClaimListModel) {
        // A fresh model is built instead of editing the response; only the page value is carried
        // over unchanged.
        MyClaimListModel model = new MyClaimListModel();
        List<MyClaimItemModel> resultList = new ArrayList<>();

        model.setPage(myClaimListModel.getPage());

        List<MyClaimItemModel> list = myClaimListModel.getList();
        // An empty or null list adds nothing, giving total 0 and an empty result.
        if (!ListUtil.isEmpty(list)) {
            for (MyClaimItemModel itemModel : list) {
                if ("success".equals(type)) {
                    if (TextUtils.equals(itemModel.getStatus(), "passed")) {
                        resultList.add(itemModel);
                    }
                } else if ("going".equals(type)) {
                    if (TextUtils.equals(itemModel.getStatus(), "checking")) {
                        resultList.add(itemModel);
                    }
                } else if ("fail".equals(type)) {
                    if (TextUtils.equals(itemModel.getStatus(), "rejected")) {
                        resultList.add(itemModel);
                    }
                }
            }
        }
        // Total and size come from the filtered count, not the server. For example, 5 items of
        // which 2 are "passed", under type "success", give total 2 and size 2.
        model.setTotal(resultList.size());
        model.setSize(resultList.size());
        model.setList(resultList);
        return model;
    }

}
