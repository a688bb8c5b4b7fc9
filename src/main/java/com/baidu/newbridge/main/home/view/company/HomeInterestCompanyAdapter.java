/*
 * Shows a horizontal list of recommended companies on the home page and lets the user open,
 * monitor or remove each one. onBindViewHolder fills each row from a HomeCompanyModel; the
 * ViewHolder's click listeners read the holder's current item at click time and call deleteItem or
 * toDetail. The isNewHome flag changes the logo corner radius and whether row backgrounds are set,
 * so setNewHome must be called before rows are created. Changes to the list are reported to an
 * optional OnListAdapterListener.
 */
package com.baidu.newbridge.main.home.view.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.home.model.HomeCompanyModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HomeInterestCompanyAdapter extends RecyclerView.Adapter<HomeInterestCompanyAdapter.ViewHolder> {
    /**
     * Held by reference, so deleteItem removes entries from the caller's own list.
     */
    private List<HomeCompanyModel> list;
    private Context context;
    private OnListAdapterListener listAdapterListener;
    private boolean isNewHome;

    public HomeInterestCompanyAdapter(Context context, List<HomeCompanyModel> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_home_new_recommend_company_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        final HomeCompanyModel model = list.get(position);
        // A null entry returns early, so a reused holder keeps its earlier views and item.
        if (model == null) {
            return;
        }
        viewHolder.item = model;
        viewHolder.image.showHeadImg(model.getEntLogo(), model.getEntLogoWord());
        viewHolder.name.setText(model.getEntName());
        // The desc view may be missing from the inflated layout, in which case findViewById gave
        // null.
        if (viewHolder.desc != null) {
            viewHolder.desc.setText(model.getTipsTitle());
        }

        // Without change data, the text depends on whether the company is monitored (isMonitor 1)
        // or not.
        if (model.getSelfIntelData() == null) {
            if (model.getIsMonitor() == 1) {
                viewHolder.info.setText("实时查看企业一手动态");
            } else {
                viewHolder.info.setText("监控后及时获取动态");
            }
        } else {
            viewHolder.info.setText(model.getSelfIntelData().getChangeContent());
        }

        // Only isMonitor 0 counts as unmonitored; any other value gets the monitoring label.
        if (model.getIsMonitor() == 0) {
            viewHolder.jianKong.setText("查看并监控");
            // In the new home style no background is set here, so the layout's own background
            // stays.
            if (!isNewHome) {
                viewHolder.view.setBackgroundResource(R.drawable.bg_home_instest_item);
            }

        } else {
            viewHolder.jianKong.setText("监控中");
            if (!isNewHome) {
                viewHolder.view.setBackgroundResource(R.drawable.bg_interest_company_monitor);
            }
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextHeadImage image;
        public ImageView delete;
        public TextView name;
        public TextView info;
        public TextView jianKong;
        public TextView desc;
        public HomeCompanyModel item;

        public ViewHolder(View view) {
            super(view);
            // The row click goes to the inner content view, not the holder's root view.
            this.view = view.findViewById(R.id.content);
            image = view.findViewById(R.id.image);
            delete = view.findViewById(R.id.delete);
            name = view.findViewById(R.id.name);
            desc = view.findViewById(R.id.desc);
            info = view.findViewById(R.id.info);
            jianKong = view.findViewById(R.id.jian_kong);

            // Read once per holder, so changing isNewHome later does not affect holders already
            // created.
            if (isNewHome) {
                image.setCorner(ScreenUtil.dip2px(5));
            } else {
                image.setCorner(ScreenUtil.dip2px(2));
            }

            // The listeners use the item field at click time, so they follow rebinding without
            // being set again. The delete and monitor actions go through LoginCheck.check, but a
            // row click opens the detail page directly.
            delete.setOnClickListener(v -> LoginCheck.check(isLogin -> deleteItem(item)));
            jianKong.setOnClickListener(v -> {
                LoginCheck.check(isLogin -> toDetail(item, true));
                item.getIsMonitor();
                UBCTrackUtils.traceClick(context, "home", "home_monitor_selected_item");
            });
            view.setOnClickListener(v -> toDetail(item, false));
        }
    }

    /**
     * 删除item
     */
    private void deleteItem(HomeCompanyModel item) {
        // The index is taken before removal, because after it indexOf no longer finds this
        // position. With duplicates, both calls act on the first match.
        int index = list.indexOf(item);
        list.remove(item);
        notifyItemRemoved(index);
        if (listAdapterListener != null) {
            listAdapterListener.onNotifyDataSetChanged(list);
        }
    }

    /**
     * 跳转详情页面
     */
    private void toDetail(final HomeCompanyModel item, final boolean monitorState) {
        BARouterModel barouter = new BARouterModel("companyDetail");
        barouter.addParams("pid", item.getPid());
        barouter.addParams("INTENT_FROM_HOME", true);
        // Only the monitor button passes INTENT_MONITOR_CHANGE_STATE = 1. A row click opens the
        // same page without it.
        if (monitorState) {
            barouter.addParams("INTENT_MONITOR_CHANGE_STATE", 1);
        }
        // The result callback is empty, so nothing here reacts to the detail page's result.
        BARouter.start(context, barouter, (requestCode, data) -> {
        });
    }

    public List<HomeCompanyModel> getData() {
        return list;
    }

    /**
     * Redraws every row, then passes the current list to the listener if one is set.
     */
    public void notifyCallback() {
        notifyDataSetChanged();
        if (listAdapterListener != null) {
            listAdapterListener.onNotifyDataSetChanged(list);
        }
    }

    /**
     * Replaces the list reference and refreshes. A null list shows zero rows through getItemCount.
     */
    public void setData(List<HomeCompanyModel> list) {
        this.list = list;
        notifyCallback();
    }

    public void setOnListAdapterListener(OnListAdapterListener listAdapterListener) {
        this.listAdapterListener = listAdapterListener;
    }

    public void setNewHome(boolean newHome) {
        isNewHome = newHome;
    }
}
