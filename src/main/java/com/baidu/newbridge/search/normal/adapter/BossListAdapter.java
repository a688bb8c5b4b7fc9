/*
 * Fills each boss list row from a BossItemModel. The top view always gets the model, while a
 * bottom partner strip and a middle related-company view appear only when their lists have data.
 * Tapping the row opens the boss detail page and logs a click. The checkLogin flag set on the
 * adapter is passed to every detail page opened from a row. createViewHolder wraps the
 * item_boss_list view in a ViewHolder, and adapterView relies on that type when it casts.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.boss.BossItemModel;
import com.baidu.newbridge.search.normal.model.boss.PartnerListInfoBean;
import com.baidu.newbridge.search.normal.model.boss.RelationEntBean;
import com.baidu.newbridge.search.normal.view.BossListItemBottomView;
import com.baidu.newbridge.search.normal.view.BossListItemMiddleView;
import com.baidu.newbridge.search.normal.view.BossListItemTopView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * boss列表
 */
public class BossListAdapter extends BridgeBaseAdapter<BossItemModel> {

    /**
     * Read when a row is clicked, not when it is bound, so a change through setCheckLogin also
     * affects rows already on screen.
     */
    public boolean checkLogin;

    public BossListAdapter(Context mContext, List<BossItemModel> mData) {
        super(mContext, mData);
    }

    @Override
    public void adapterView(Object viewHolder, int i, View view, ViewGroup viewGroup, int i1) {
        // Any exception is printed and swallowed, so a malformed item leaves its row partly bound
        // instead of stopping the list.
        try {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Both optional views are hidden and reset first because holders are reused and would
            // otherwise keep the previous item's content.
            holder.middleView.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.GONE);
            holder.middleView.resetView();
            holder.bottomView.resetView();
            BossItemModel bossItemModel = mData.get(i);
            holder.topView.setData(bossItemModel);
            List<PartnerListInfoBean> partnerList = bossItemModel.getPartnerListInfo();
            // Partners are shown only when isHistory is 0. A missing count object falls back to a
            // partner total of 0.
            if(!ListUtil.isEmpty(partnerList) && bossItemModel.getIsHistory() == 0){
                holder.bottomView.setData(partnerList, bossItemModel.getCountNum() == null ? 0 : bossItemModel.getCountNum().getPartnerTotal(), bossItemModel.getPersonId());
                holder.bottomView.setVisibility(View.VISIBLE);
            }else{
                holder.bottomView.setVisibility(View.GONE);
            }
            List<RelationEntBean> entBeans = bossItemModel.getRelationEnts();
            if(!ListUtil.isEmpty(entBeans)){
                int total;
                // The total depends on isHistory: 1 uses the historical enterprise count, and any
                // other value uses the current company count. For example, isHistory 1 with a null
                // count object gives 0.
                if (bossItemModel.getIsHistory() == 1) {
                    total = bossItemModel.getCountNum() != null ? bossItemModel.getCountNum().getAsHistoryAllEnterprisesTotal() : 0;
                } else {
                    total = bossItemModel.getCountNum() != null ? bossItemModel.getCountNum().getHasCompanyTotal() : 0;
                }
                holder.middleView.setData(total, entBeans, bossItemModel);
                holder.middleView.setVisibility(View.VISIBLE);
            }else{
                holder.middleView.setVisibility(View.GONE);
            }
            initListener(holder, bossItemModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initListener(ViewHolder viewHolder, BossItemModel bossItemModel) {
        // A new listener is set on every bind so that it captures this row's model rather than the
        // one a recycled holder showed before.
        View.OnClickListener bossItemClickListener = view -> handleItemClick(bossItemModel, view);
        viewHolder.layout.setOnClickListener(bossItemClickListener);
    }

    private void handleItemClick(BossItemModel bossItemModel, View view) {
        ModuleHandler.openBossDetail(mContext, bossItemModel.getPersonId(), false, checkLogin);
        UBCTrackUtils.traceClick(mContext, "boss_list_item");
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i1) {
        return new ViewHolder(view);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    public class ViewHolder {

        public BossListItemMiddleView middleView;
        public BossListItemBottomView bottomView;
        public BossListItemTopView topView;
        public View layout;

        public ViewHolder(View view) {
            middleView = view.findViewById(R.id.middle_view);
            bottomView = view.findViewById(R.id.bottom_view);
            topView = view.findViewById(R.id.top_view);
            layout = view.findViewById(R.id.layout);
            // The touch listener is attached only when the inflated view contains the layout id.
            if(layout != null)
                layout.setOnTouchListener(Entrance.getListener());
        }

    }

    @Override
    public int getViewLayoutId(int i, int i1) {
        return R.layout.item_boss_list;
    }
}
