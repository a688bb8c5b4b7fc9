/*
 * Shows a person's "moreinfo" navigation entries as a single-page list. Callers set the person id
 * and then call requestData(), which installs a fresh ListAdapter and starts the PageRecycleView.
 * The list then asks the adapter for a page, and the adapter calls the private
 * requestData(listener), which fetches with that id and reports back to the list's listener. The
 * whole response is presented as page one of one, and every child entry is stamped with its
 * parent's id before it reaches BossMoreInfoListAdapter.
 */
package com.baidu.newbridge.boss.newboss.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.boss.newboss.adapter.BossMoreInfoListAdapter;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class BossMoreInfoView extends BaseView {
    public PageRecycleView listView;
    public BossDetailRequestNew request;
    /**
     * Read each time a page is requested, so it must be set before requestData() starts the list.
     */
    public String personId;

    public BossMoreInfoView(@NonNull Context context) {
        super(context);
    }

    public BossMoreInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossMoreInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_more_info;
    }

    @Override
    public void init(Context context) {
        request = new BossDetailRequestNew(context);
        listView = findViewById(R.id.recycler_view);
        listView.setShowAllLoad(false);
    }

    /**
     * Each call replaces the list's adapter with a new one and starts loading again.
     */
    public void requestData() {
        ListAdapter adapter = new ListAdapter();
        listView.setPageListAdapter(adapter);
        listView.start();
    }

    public PageRecycleView getListView() {
        return listView;
    }

    private void requestData(OnPageDataListener listener) {
        request.requestNavigation(personId, "moreinfo", new NetworkRequestCallBack<List<CompanyServiceModel>>() {

            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                listener.onFail(errorNo, errorMsg);
            }

            @Override
            public void onSuccess(List<CompanyServiceModel> data) {
                // Wraps the full response as one page: for 5 items this gives page 1, size 5,
                // total 5 and page count 1.
                AQCBaseListModel<CompanyServiceModel> aqcBaseListModel = new AQCBaseListModel<>();
                if (!ListUtil.isEmpty(data)) {
                    aqcBaseListModel.setPage(1);
                    aqcBaseListModel.setSize(data.size());
                    aqcBaseListModel.setTotal(data.size());
                    aqcBaseListModel.setPageCount(1);

                    for (CompanyServiceModel companyServiceModel : data) {
                        // Each child gets its parent's id, so a child entry carries which
                        // top-level entry it belongs to.
                        if (!ListUtil.isEmpty(companyServiceModel.getChildren())) {
                            for (CompanyServiceModel.CompanyServiceChildren companyServiceChildren : companyServiceModel.getChildren()) {
                                companyServiceChildren.setParentId(companyServiceModel.getId());
                            }
                        }
                    }
                    aqcBaseListModel.setList(data);
                    listener.onSuccess(aqcBaseListModel);
                } else {
                    // A response that ListUtil.isEmpty rejects goes through this callback's own
                    // onFail with code -1, so the list's listener sees it as a failure.
                    onFail(-1, "服务异常");
                }
            }
        });
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public class ListAdapter implements IPageRecycleAdapter<CompanyServiceModel> {

        @Override
        public RecycleBaseAdapter<CompanyServiceModel> createAdapter(List<CompanyServiceModel> dataList) {
            return new BossMoreInfoListAdapter(getContext(), dataList);
        }

        @Override
        public void requestPageData(int page, OnPageDataListener listener) {
            requestData(listener);
        }
    }
}
