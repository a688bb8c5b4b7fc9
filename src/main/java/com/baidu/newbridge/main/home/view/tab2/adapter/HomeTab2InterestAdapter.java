/*
 * Binds the type-2 card by passing the detail's company list to HomeInterestCompanyView. It keeps
 * the model so changeMonitor can update monitor flags by pid in the bound list.
 */
package com.baidu.newbridge.main.home.view.tab2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.home.model.HomeCompanyModel;
import com.baidu.newbridge.main.home.view.company.HomeInterestCompanyView;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;
import com.baidu.newbridge.monitor.event.MonitorChangeEvent;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HomeTab2InterestAdapter extends BaseHomeTab2Adapter {

    public HomeTab2InterestAdapter(boolean isNewHome) {
        super(isNewHome);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.item_home_new_tab2_interset;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parentView, int cardIndex) {
        return new ViewHolder(convertView);
    }

    @Override
    public boolean isItemType(HomeTab2ItemModel model) {
        return model.getType() == 2;
    }

    @Override
    public boolean onItemClick(Context context, HomeTab2ItemModel model) {
        return false;
    }

    /**
     * Last bound model, assigned before the null check, so it can be null.
     */
    public HomeTab2ItemModel itemModel;

    @Override
    public void adapterView(Object holder, HomeTab2ItemModel model, View parentView, ViewGroup parent, int position, int cardIndex) {
        ViewHolder viewHolder = (ViewHolder) holder;
        itemModel = model;
        if (model == null || model.getDetail() == null)
            return;
        List<HomeCompanyModel> list = model.getDetail().getList();
        viewHolder.interestCompanyView.setData(list);
    }

    /**
     * This card has no tab selection to reset.
     */
    @Override
    public void refreshData() {

    }

    public void changeMonitor(MonitorChangeEvent event) {
        // Only company pids are matched, so events carrying just person ids return here.
        if (TextUtils.isEmpty(event.pid) && ListUtil.isEmpty(event.pidList)) {
            return;
        }
        if (itemModel == null || itemModel.getDetail() == null || ListUtil.isEmpty(itemModel.getDetail().getList())) {
            return;
        }
        List<HomeCompanyModel> list = itemModel.getDetail().getList();
        for (HomeCompanyModel model : list) {
            // A pid match stops at the first hit. A pidList match breaks only the inner loop, so
            // every listed company is updated. Only the model objects change, and the view shows
            // the new values on its next bind.
            if (!TextUtils.isEmpty(event.pid)) {
                if (StringUtil.isEquals(model.getPid(), event.pid)) {
                    model.setIsMonitor(event.isMonitor ? 1 : 0);
                    break;
                }
            } else if (!ListUtil.isEmpty(event.pidList)) {
                for (String s : event.pidList) {
                    if (StringUtil.isEquals(model.getPid(), s)) {
                        model.setIsMonitor(event.isMonitor ? 1 : 0);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Non-static so the constructor can read the adapter's isNewHome.
     */
    public class ViewHolder {

        public HomeInterestCompanyView interestCompanyView;

        public ViewHolder(View convertView) {
            interestCompanyView = convertView.findViewById(R.id.interest_view);
            interestCompanyView.setNewHome(isNewHome);
        }
    }
}
