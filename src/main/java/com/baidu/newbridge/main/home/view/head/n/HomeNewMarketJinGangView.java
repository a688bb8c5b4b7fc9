/*
 * Shows the home page's service shortcut entries in a five-column grid. requestData fetches them;
 * onSuccess shows them through setData, wraps them in a MarketJinGangHistoryModel for
 * onTaskSuccess, then refreshes the floor data managers. Cached data comes in through
 * onLocalDataSuccess and takes the same setData path. setData filters the entries, caps the
 * visible part at ten, and either updates the current adapter or builds a new one.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.crm.customui.recycle.BARecyclerView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.home.adapter.NewJinGangViewAdapter;
import com.baidu.newbridge.main.home.manger.floor.FloorHisDataManager;
import com.baidu.newbridge.main.home.manger.floor.FloorMineDataManager;
import com.baidu.newbridge.main.home.model.MarketJinGangHistoryModel;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场化服务 - 金刚位
 */
public class HomeNewMarketJinGangView extends BaseHomeView<MarketJinGangHistoryModel> {

    public BARecyclerView mRecyclerView;
    public NewJinGangViewAdapter adapter;

    public HomeNewMarketJinGangView(@NonNull Context context) {
        super(context);
    }

    public HomeNewMarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewMarketJinGangView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initRecycle() {
        mRecyclerView = findViewById(R.id.recycle_view);
        // Five spans per row, and no span lookup is set, so the ten-entry cap in setData gives at
        // most two rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 5);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.home_new_layout_grid_view;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        initRecycle();
    }

    @Override
    public BridgeRequest requestData() {
        return new HomeRequest(getContext()).requestMarketJinGang(true,
                new NetworkRequestCallBack<List<MarketJinGangModel>>() {
                    @Override
                    public void onSuccess(List<MarketJinGangModel> marketJinGangModels) {
                        // An exception while showing or caching the data goes to this callback's
                        // own onFail, which reports a null result and may hide the view.
                        try {
                            setData(marketJinGangModels);
                            MarketJinGangHistoryModel marketJinGangHistoryModel = new MarketJinGangHistoryModel();
                            marketJinGangHistoryModel.setList(marketJinGangModels);
                            onTaskSuccess(marketJinGangHistoryModel);
                            FloorMineDataManager.getInstance().requestList();
                            FloorHisDataManager.getInstance().filterData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFail("数据异常");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // A null result is still passed to onTaskSuccess; setData(null) then hides
                        // the view, but only while isReadLocal is false.
                        onTaskSuccess(null);
                        if (!isReadLocal) {
                            setData(null);
                        }
                    }
                });
    }


    /**
     * Returns false and hides the view when ListUtil.isEmpty reports the list as empty (onFail
     * passes null here); otherwise shows the view and returns true.
     */
    public boolean setData(List<MarketJinGangModel> list) {
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
            return false;
        }
        setVisibility(VISIBLE);
        //先过滤钩子的版本
        List<MarketJinGangModel> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MarketJinGangModel marketJinGangModel = list.get(i);

            // An entry whose jump URL is missing or does not start with http is kept only when
            // StringUtil.compareVersion on its version gives zero or less; http entries are always
            // kept.
            if (TextUtils.isEmpty(marketJinGangModel.getJumpUrl()) || !marketJinGangModel.getJumpUrl().startsWith("http")) {
                if (StringUtil.compareVersion(marketJinGangModel.getVersion()) <= 0) {
                    dataList.add(marketJinGangModel);
                }
            } else {
                dataList.add(marketJinGangModel);
            }
        }
        List<MarketJinGangModel> currentList = dataList;
        // Only the first ten filtered entries are shown, and the full filtered list also goes to
        // the adapter; 13 entries show indices 0 to 9. subList is a view of dataList, not a copy.
        if (dataList.size() > 10) {
            currentList = dataList.subList(0, 10);
        }
        // The current adapter is updated in place only when its more index equals the newly
        // computed one. Otherwise, and on the first call, a new adapter is built and attached.
        if (adapter != null && adapter.getMoreIndex() == calcMore(dataList)) {
            adapter.setMoreIndex(calcMore(dataList));
            adapter.setData(currentList, dataList);
        } else {
            adapter = new NewJinGangViewAdapter(getContext(), currentList);
            adapter.setMoreIndex(calcMore(dataList));
            adapter.setAllData(dataList);
            mRecyclerView.setAdapter(adapter);
        }

        return true;
    }

    /**
     * more位置在数据中的第几个
     */
    private int calcMore(List<MarketJinGangModel> dataList) {
        // Stays 0 when no entry has id "more", so that case and an entry at index 0 give the same
        // result; ids a, b, more give 2.
        int moreIndex = 0;
        if (!ListUtil.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (StringUtil.isEquals("more", dataList.get(i).getId())) {
                    moreIndex = i;
                    break;
                }
            }
        }
        return moreIndex;
    }

    @Override
    public void onLocalDataSuccess(MarketJinGangHistoryModel entity) {
        // A null cached entity is ignored; an empty list inside it hides the view through setData.
        if (entity != null) {
            setData(entity.getList());
        }
    }

    @Override
    public void onLoadDataFail() {
    }
}
