/*
 * Fills a recycler list of CompanyServiceModel entries by handing each one to the ServiceItemView
 * in its row. createViewHolder looks the view up once, and adapterView passes the model at each
 * position to that view's setData.
 */
package com.baidu.newbridge.boss.newboss.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.view.ServiceItemView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class BossMoreInfoListAdapter extends RecycleBaseAdapter<CompanyServiceModel> {

    public BossMoreInfoListAdapter(Context context, List<CompanyServiceModel> list) {
        super(context, list);
    }


    @Override
    public void adapterView(Object itemView, int position, View convertView, ViewGroup parent, int viewType) {
        // Null items are skipped. Any exception thrown while binding is printed rather than
        // propagated, and the row keeps whatever it showed before.
        try {
            ViewHolder holder = (ViewHolder) itemView;
            CompanyServiceModel model = (CompanyServiceModel) getItem(position);
            if (model == null) {
                return;
            }
            holder.serviceItemView.setData(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getViewLayoutId(int i, int i1) {
        return R.layout.item_boss_more_info_new;
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i1) {
        return new ViewHolder(view);
    }

    public class ViewHolder {
        public ServiceItemView serviceItemView;

        /**
         * The item_boss_more_info_new layout must hold a ServiceItemView under the id item_view
         * for this holder to bind anything.
         */
        public ViewHolder(View convertView) {
            serviceItemView = (ServiceItemView) convertView.findViewById(R.id.item_view);
        }
    }
}
