/*
 * Handles one serverList reply for a BaseServerView. Failures and empty results go to the full
 * panel on page 1, or to the footer on later pages. Non-empty data is appended to the owner's
 * dataList and rebound to the list.
 */
package com.baidu.newbridge.search.supplier.view;

import android.view.View;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class ServerListCallBack extends NetworkRequestCallBack<SupplierServerModel> {
    private final BaseServerView owner;
    private final int page;

    public ServerListCallBack(BaseServerView owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onFail(String errMsg) {
        if (page == 1) {
            owner.pageLoadingView.showErrorView(errMsg);
        } else {
            owner.openMoreView.showError(errMsg);
        }
    }

    @Override
    public void onSuccess(SupplierServerModel data) {
        // A null body is treated as a failure.
        if (data == null) {
            onFail("服务异常");
            return;
        }
        if (ListUtil.isEmpty(data.getList())) {
            // The listener is still notified when the list is empty.
            if (owner.onDataSuccessListener != null) {
                owner.onDataSuccessListener.onSuccess(data);
            }
            if (page == 1) {
                owner.pageLoadingView.showEmptyView("暂无数据");
            } else {
                owner.openMoreView.setGone();
            }
            return;
        }
        if (owner.onDataSuccessListener != null) {
            owner.onDataSuccessListener.onSuccess(data);
        }
        owner.pageLoadingView.setViewGone();
        owner.layout.setVisibility(View.VISIBLE);
        if (page == 1) {
            owner.dataList.clear();
        }
        owner.dataList.addAll(data.getList());
        // Flags are recomputed over the whole list, so the previous page's last row is unmarked
        // and only the new final row is marked.
        for (int i = 0; i < owner.dataList.size(); i++) {
            owner.dataList.get(i).setLast(i == owner.dataList.size() - 1);
        }
        owner.layout.bindData(owner.dataList);
        // For example, total 25 with size 10: on page 2, 25 > 20 shows load-more; on page 3, 25 >
        // 30 is false and the footer hides.
        if (data.getTotal() > data.getPage() * data.getSize()) {
            owner.openMoreView.showLoadMore();
        } else {
            owner.openMoreView.setGone();
        }
    }
}
