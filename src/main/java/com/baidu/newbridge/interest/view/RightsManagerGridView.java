/*
 * Loads a list of rights entries over the network, filters them, and shows them as a grid whose
 * taps are routed by the claim status held in a separate tip view. requestData fetches the list,
 * setData filters it and installs a new adapter, and the click listener hands the tapped entry to
 * itemClick. itemClick reads the status and claim details from the tip view, so setTipView has to
 * be called before any entry can be tapped. The outcome of each load is reported back through the
 * CompanyTask passed to requestData.
 */
package com.baidu.newbridge.interest.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.interest.adapter.RightsManagerAdapter;
import com.baidu.newbridge.interest.model.ClaimCompanyItemModel;
import com.baidu.newbridge.interest.model.RightsManagerModel;
import com.baidu.newbridge.interest.request.RightsManagerRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class RightsManagerGridView extends BaseRightsManagerView {
    public GridView mGridView;
    public RightsManagerAdapter mAdapter;
    public RightsManagerTipView mTipView;

    public RightsManagerGridView(@NonNull Context context) {
        super(context);
    }

    public RightsManagerGridView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightsManagerGridView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_rights_manager_gridview;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mGridView = (GridView) findViewById(R.id.rights_manager_gridview);
        // Reads the entry through the adapter's current data, so a tap always maps to the filtered
        // list that was last installed.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                List<RightsManagerModel> data = mAdapter.getData();
                if (!ListUtil.isEmpty(data)) {
                    itemClick(data.get(position));
                }
            }
        });
    }

    @Override
    public void requestData(final CompanyTask task) {
        // On success the grid is filled before the task is marked successful; on failure only the
        // message is forwarded and the grid keeps its previous adapter.
        new RightsManagerRequest(getContext()).getRightsManagerList(new NetworkRequestCallBack<List<RightsManagerModel>>() {
            @Override
            public void onSuccess(List<RightsManagerModel> list) {
                setData(list);
                task.onTaskSuccess();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                task.onTaskFail(msg);
            }
        });
    }

    /**
     * The "more" key skips every status check and opens its jump URL with a fixed title. Any other
     * entry first needs a non-empty jump URL, except "baseinfo", which may have none.
     */
    private void itemClick(RightsManagerModel item) {
        if (StringUtil.isEquals("more", item.getKey())) {
            new ServiceOpenAppRouter().start(getContext(), item.getJumpurl(), null, "认领权益", false, 0);
            return;
        }
        if (TextUtils.isEmpty(item.getJumpurl())) {
            if (!StringUtil.isEquals("baseinfo", item.getKey())) {
                ToastUtil.showToastCenter("敬请期待");
                return;
            }
        }
        // Status 0 opens the upload dialog, 6 shows a waiting toast, 2 opens the entry, 4 shows
        // the rejected dialog, and any other value does nothing. For example, "baseinfo" with an
        // empty URL at status 2 passes the check above and reaches the native basic page.
        if (mTipView.getStatus() == 0) {
            mTipView.showUploadDialog();
        } else {
            if (6 == mTipView.getStatus()) {
                ToastUtil.showToastCenter("授权书审核中，请耐心等待!");
                return;
            }
            if (2 == mTipView.getStatus()) {
                if (StringUtil.isEquals("baseinfo", item.getKey())) {
                    ClaimCompanyItemModel model = mTipView.getClaimCompanyItemModel();
                    BARouterModel routerModel = new BARouterModel("rights");
                    routerModel.setPage("basic");
                    // When the tip view has no claim model, null is passed as the page parameters.
                    routerModel.addParams(model == null ? null : model.getMap());
                    BARouter.start(getContext(), routerModel, new ResultCallback() {
                        @Override
                        public void onResult(int resultCode, Intent data) {
                            // The tip view refreshes only when the basic page finishes with
                            // RESULT_OK; a cancelled page leaves its status as it was.
                            if (resultCode == Activity.RESULT_OK) {
                                mTipView.refreshData();
                            }
                        }
                    });
                    return;
                }
                new ServiceOpenAppRouter().start(getContext(), item.getJumpurl(), null, item.getTitle(), false, 0);
            } else if (4 == mTipView.getStatus()) {
                mTipView.showRejectedDialog();
            }
        }
    }

    /**
     * A null or empty list returns early, so the adapter from the previous load stays in place.
     */
    private void setData(List<RightsManagerModel> data) {
        if (ListUtil.isEmpty(data)) {
            return;
        }
        List<RightsManagerModel> showData = new ArrayList<>();
        for (RightsManagerModel item : data) {
            // An entry whose jump URL starts with "http" is kept whatever its version value is.
            if (!TextUtils.isEmpty(item.getJumpurl()) && item.getJumpurl().startsWith("http")) {
                showData.add(item);
                continue;
            }
            // Any other entry is kept only when StringUtil.compareVersion returns zero or less for
            // its version.
            if (StringUtil.compareVersion(item.getVersion()) <= 0) {
                showData.add(item);
            }
        }
        // A new adapter is built on each load, replacing the one the click listener reads from.
        mAdapter = new RightsManagerAdapter(getContext(), showData);
        mGridView.setAdapter(mAdapter);
    }

    public void setTipView(RightsManagerTipView tipView) {
        mTipView = tipView;
    }
}
