/*
 * RecyclerView adapter for a boss's partner strip. Ordinary entries show a head image, a name, a
 * company and an optional cooperation count. An entry flagged isMore uses a separate layout that
 * links to the boss's own detail page. getItemViewType picks the type from isMore,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder branches on the holder
 * class. Every click opens a boss detail page with the checkLogin flag. The more entry uses the
 * personId stored by setParam, so setParam has to run before that entry is tapped.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.boss.PartnerListInfoBean;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class BossListBottomSubAdapter extends RecyclerView.Adapter{

    /**
     * VIEW_TYPE_1 marks the more entry and VIEW_TYPE_0 marks an ordinary partner;
     * onCreateViewHolder maps each to its own layout.
     */
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;
    public Context context;
    public List<PartnerListInfoBean> list;
    public int partnerTotal;
    public String personId;
    public boolean checkLogin;

    public BossListBottomSubAdapter(Context context, List<PartnerListInfoBean> beanList){
        this.context = context;
        // A null list becomes an empty one, so getItemCount and setList never see null. A non-null
        // list is kept as the same object, not copied.
        this.list = beanList == null ? new ArrayList<PartnerListInfoBean>() : beanList;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(!ListUtil.isEmpty(list) && list.get(position).isMore()){
            return VIEW_TYPE_1;
        }
        return VIEW_TYPE_0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The more entry binds no data; it only gets the click that opens the boss's own detail
        // page.
        if(holder instanceof MoreViewHolder){
            MoreViewHolder moreViewHolder = (MoreViewHolder)holder;
            moreViewHolder.allLayout.setOnClickListener(this::handleMoreClick);
        }else{
            ViewHolder viewHolder = (ViewHolder) holder;
            PartnerListInfoBean partn = list.get(position);
            if(partn != null){
                viewHolder.headIv.setCorner(ScreenUtil.dip2px(3.0F));
                // The first character of the name is the text fallback for the head image, so a
                // two-character name passes only its first character. An empty or null name passes
                // null.
                viewHolder.headIv.showHeadImg(partn.getLogo(), TextUtils.isEmpty(partn.getPersonName()) ? null : partn.getPersonName().substring(0,1));
                viewHolder.nameTv.setText(partn.getPersonName());
                viewHolder.companyTv.setText(partn.getEntName());
                // A positive count shows the text 合作 N 次 with N coloured #FFFF1111, for example 合作
                // 3 次. A count of zero or less hides the view, which matters because holders are
                // reused.
                if(partn.getCoTimes() > 0){
                    viewHolder.countTv.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    spannable.append("合作 ");
                    spannable.append(SpanStringUtils.getString(String.valueOf(partn.getCoTimes()), "#FFFF1111"));
                    spannable.append(" 次");
                    viewHolder.countTv.setText(spannable);
                }else{
                    viewHolder.countTv.setVisibility(View.GONE);
                }
                // The listener is replaced on each bind so the lambda captures the partner at this
                // position.
                viewHolder.itemView.setOnClickListener(view -> handlePartnerClick(partn, view));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if(i == VIEW_TYPE_1){
            view = LayoutInflater.from(context).inflate(R.layout.item_boss_list_sub_more,null);
            return new MoreViewHolder(view);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.item_boss_list_sub,null);
            return new ViewHolder(view);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout allLayout;

        public MoreViewHolder(View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.look_all_layout);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextHeadImage headIv;
        public TextView nameTv;
        public TextView companyTv;
        public TextView countTv;
        /**
         * Hides RecyclerView.ViewHolder.itemView: this field is the R.id.item_view child, not the
         * root passed to super, so the partner click is set on that child.
         */
        public ConstraintLayout itemView;

        public ViewHolder(View view) {
            super(view);
            headIv = view.findViewById(R.id.item_boss_sub_head_iv);
            nameTv = view.findViewById(R.id.item_boss_sub_name_tv);
            companyTv = view.findViewById(R.id.item_boss_sub_company_tv);
            countTv = view.findViewById(R.id.count_tv);
            itemView = view.findViewById(R.id.item_view);
            SizeUtils.changeWH(headIv);
        }
    }

    private void handlePartnerClick(PartnerListInfoBean partnerListInfoBean, View view) {
        ModuleHandler.openBossDetail(context, partnerListInfoBean.getPersonId(), false, checkLogin);
        UBCTrackUtils.traceClick(context, "boss_partner");
    }

    private void handleMoreClick(View view) {
        // personId is null until setParam has been called, in which case null is passed to
        // openBossDetail.
        ModuleHandler.openBossDetail(context, personId, false, checkLogin);

    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    /**
     * Clears and refills the adapter's own list object, which is the same one given to the
     * constructor when that was non-null, and then redraws every row.
     */
    public void setList(List<PartnerListInfoBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * personId is the boss whose detail page the more entry opens; partnerTotal is stored next to
     * it.
     */
    public void setParam(int partTotal, String pId) {
        this.partnerTotal = partTotal;
        this.personId = pId;
    }
}
