/*
 * Binds the rows of one daily report's detail list and routes taps from those rows to the matching
 * destination. For each row, adapterView copies the item's logo, name, description and risk list
 * into a ViewHolder. It also stores the item as the tag of the "all" view. The holder's click
 * handler reads that tag back to decide where to go: a person's dynamic page after a stock check,
 * or an H5 risk page built from the item's pid. Expanding or collapsing the risk view triggers a
 * redraw of the whole list.
 */
package com.baidu.newbridge.monitor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.company.utils.CheckCountManger;
import com.baidu.newbridge.monitor.model.DailyDetailModel;
import com.baidu.newbridge.monitor.view.DailyDetailRiskLinearView;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;
import com.baidu.newbridge.order.pay.manger.ICheckSVIPCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class DailyDetailListAdapter extends BridgeBaseAdapter<DailyDetailModel.DailyDetailItemModel> {
    public DailyDetailListAdapter(Context context, List<DailyDetailModel.DailyDetailItemModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return R.layout.item_daily_detail_layout;
    }

    @Override
    public Object createViewHolder(int viewType, View view, ViewGroup parent, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View view, ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        DailyDetailModel.DailyDetailItemModel itemModel = getItem(position);
        // The click listener is created once per recycled holder, so it finds the current row's
        // item through this tag; without re-tagging on every bind, a tap would open the item the
        // view last showed.
        holder.all.setTag(itemModel);
        // When isScreen is set, the head text shrinks to size 11 and the logo is shown from the
        // logo word alone, with null passed instead of the image address.
        if (isScreen) {
            holder.logo.getHeadText().setTextSize(11);
            holder.logo.showHeadImg(null, itemModel.getObjLogoWord());
        } else {
            holder.logo.showHeadImg(itemModel.getObjLogo(), itemModel.getObjLogoWord());
        }
        holder.name.setText(itemModel.getObjName());
        holder.desc.setText(itemModel.getNewsDesc());
        holder.riskLinearView.bindData(itemModel.getRiskList());
    }

    public class ViewHolder {
        private DailyDetailRiskLinearView riskLinearView;
        private TextHeadImage logo;
        private TextView name, desc, all;

        private ViewHolder(View view) {
            riskLinearView = (DailyDetailRiskLinearView) view.findViewById(R.id.risk_view);
            logo = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.name);
            all = view.findViewById(R.id.all);
            desc = view.findViewById(R.id.desc);
            // Items with idtype 2 go through jumpToBossDynamic. Every other idtype opens the H5
            // path "/m/riskIntel/index?pid=" plus the item's pid, even if that pid is null. The
            // click is traced in both cases.
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DailyDetailModel.DailyDetailItemModel model = (DailyDetailModel.DailyDetailItemModel) v.getTag();
                    if (model.getIdtype() == 2) {
                        jumpToBossDynamic(model);
                    } else {
                        String pid = model.getPid();
                        String url = "/m/riskIntel/index?pid=" + pid;
                        ClickUtils.openH5AutoB2BUrl(mContext, url, "爱企查", false, false, null);
                    }
                    UBCTrackUtils.traceClick("monitor_daily", "all_dynamic");
                }
            });
            // The same listener serves both content-level and item-level "open more" events. Each
            // open or close calls notifyDataSetChanged so every row is bound again and
            // re-measured.
            OnOpenMoreClickListener openMoreClickListener = new OnOpenMoreClickListener() {
                @Override
                public void onClose() {
                    notifyDataSetChanged();
                }

                @Override
                public void onOpen() {
                    notifyDataSetChanged();
                }
            };
            riskLinearView.setOnContentOpenMoreClickListener(openMoreClickListener);
            riskLinearView.setOnItemOpenMoreClickListener(openMoreClickListener);
        }
    }

    /**
     * The router jump to the person's "dynamic" page, keyed by personId, runs only from the
     * onSuccess callback of checkStock. If that callback is never called, nothing opens.
     */
    private void jumpToBossDynamic(final DailyDetailModel.DailyDetailItemModel model) {
        final CheckCountManger checkCountManger = new CheckCountManger();
        checkCountManger.setEnter(2118);
        checkCountManger.checkStock(mContext, null, PayType.BOSS_DETAIL_DYNAMIC, new ICheckSVIPCallBack() {
            @Override
            public void onSuccess() {
                BARouterModel routerModel = new BARouterModel("person");
                routerModel.setPage("dynamic");
                routerModel.addParams("personId", model.getPersonId());
                BARouter.start(mContext, routerModel);
            }
        });
    }
}
