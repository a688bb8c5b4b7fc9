package com.baidu.newbridge.main.find.presenter;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.find.IFindView;
import com.baidu.newbridge.main.find.model.FindModel;
import com.baidu.newbridge.main.find.request.FindRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 发现页：取页面区块并把加载结果交给 IFindView
 */
public class FindPresenter {
    private final IFindView view;
    private final FindRequest request;

    public FindPresenter(IFindView view) {
        this.view = view;
        this.request = new FindRequest(view.getViewContext());
    }

    /**
     * Shows the loading view, then delivers the list, an empty notice or the failure.
     */
    public void getFindData() {
        view.onLoading();
        request.getFindData(new NetworkRequestCallBack<List<FindModel>>() {
            @Override
            public void onSuccess(List<FindModel> data) {
                if (ListUtil.isEmpty(data)) {
                    view.onEmpty("暂无数据");
                } else {
                    view.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                view.onFail(code, msg);
            }
        });
    }
}
