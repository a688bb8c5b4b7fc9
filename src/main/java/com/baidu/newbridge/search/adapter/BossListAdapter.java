/*
 * Binds person search results into item_boss_list rows: head image, name (highlighted when a
 * highlight name exists), the company line, position, two count lines, and a horizontal strip of
 * partners drawn by BossListSubAdapter. Rows are split into two view types by whether the partner
 * list is empty. Taps on the name and company lines pass personId or pid to ModuleHandler.
 */
package com.baidu.newbridge.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.newbridge.common.BridgeBaseAdapter;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.model.BossInfoModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.data.StringUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 功能：boss列表
 */
public class BossListAdapter extends BridgeBaseAdapter<BossInfoModel.ListBean> {
    public BossListAdapter(Context context, List<BossInfoModel.ListBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means no partners and type 1 means partners. Under the BaseAdapter contract, a
        // recycled view is only reused for a row of the same type, and both values fit the count
        // of 2 given by getViewTypeCount.
        if (ListUtil.isEmpty(a.get(position).getPartnerListInfo())) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public Object a(int position, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void a(Object holder, int position, View view, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final BossInfoModel.ListBean item = a.get(position);
        viewHolder.headImage.showHeadImg(item.getLogo(),
                TextUtils.isEmpty(item.getPersonName()) ? null : item.getPersonName().substring(0, 1));
        if (TextUtils.isEmpty(item.getHighlightName())) {
            viewHolder.nameView.setText(item.getPersonName());
        } else {
            viewHolder.nameView.setText(Html.fromHtml(StringUtil.b(item.getHighlightName())));
        }
        // "TA任 " is four characters, so the company name starts at offset 4 and is as long as
        // getEntName. For example, "ABC" gives "TA任 ABC" with offset 4 and length 3.
        String ta = "TA任 " + item.getEntName();
        viewHolder.companyView.setText(StringUtil.b(ta, 4, item.getEntName().length()));
        viewHolder.positionView.setText(item.getPositionTitle());
        BossInfoModel.ListBean.CountNumBean numBean = item.getCountNum();
        // With no count data, both count lines are hidden.
        if (numBean != null) {
            // A zero count hides its line. Otherwise the count is formatted into the string
            // resource, and offset 5 plus the count's digit length are passed on. For example, 12
            // passes length 2.
            if (numBean.getAsHolderTotal() == 0) {
                viewHolder.controlNumView.setVisibility(View.GONE);
            } else {
                viewHolder.controlNumView.setVisibility(View.VISIBLE);
                String str = StringUtil.a(
                        b.getString(R.string.control_company_num), numBean.getAsHolderTotal());
                viewHolder.controlNumView
                        .setText(StringUtil.a(str, 5, String.valueOf(numBean.getAsHolderTotal()).length()));
            }
            // Same as the holder count, but with offset 8 for this resource's text.
            if (numBean.getAsLegalPersonTotal() == 0) {
                viewHolder.legalNumView.setVisibility(View.GONE);
            } else {
                viewHolder.legalNumView.setVisibility(View.VISIBLE);
                String str = StringUtil.a(
                        b.getString(R.string.as_legal_person_num), numBean.getAsLegalPersonTotal());
                viewHolder.legalNumView
                        .setText(StringUtil.a(str, 8, String.valueOf(numBean.getAsLegalPersonTotal()).length()));
            }
        } else {
            viewHolder.controlNumView.setVisibility(View.GONE);
            viewHolder.legalNumView.setVisibility(View.GONE);
        }
        List<BossInfoModel.ListBean.PartnerListInfoBean> relations = item.getPartnerListInfo();
        if (!ListUtil.isEmpty(relations)) {
            viewHolder.subLayout.setVisibility(View.VISIBLE);
            // The sub adapter is built once per holder, and later binds hand it the new list
            // instead of creating another.
            if (viewHolder.subAdapter == null) {
                viewHolder.subAdapter = new BossListSubAdapter(b, relations);
                viewHolder.horizontalView.a("", viewHolder.subAdapter);
            } else {
                viewHolder.horizontalView.a(viewHolder.subAdapter, relations);
            }
            // Hidden again on every bind, after the strip has been set up.
            viewHolder.horizontalView.setTitleVisibility(View.GONE);
        } else {
            viewHolder.subLayout.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, so the captured item always matches the row now shown.
        bindClick(viewHolder, item);
    }

    @Override
    public int a(int position, int viewType) {
        return R.layout.item_boss_list;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * subAdapter stays null until the row first shows partners.
     */
    private class ViewHolder {
        TextHeadImage headImage;
        TextView nameView;
        TextView positionView;
        TextView companyView;
        TextView legalNumView;
        TextView controlNumView;
        LinearLayout subLayout;
        HorizontalView horizontalView;
        BossListSubAdapter subAdapter;

        public ViewHolder(View view) {
            headImage = view.findViewById(R.id.item_boss_head_iv);
            nameView = view.findViewById(R.id.item_boss_name_tv);
            companyView = view.findViewById(R.id.item_boss_company_tv);
            legalNumView = view.findViewById(R.id.item_boss_legal_num_tv);
            controlNumView = view.findViewById(R.id.item_boss_control_company_num_tv);
            subLayout = view.findViewById(R.id.item_boss_sub_layout);
            horizontalView = view.findViewById(R.id.item_boss_horizontal_view);
            positionView = view.findViewById(R.id.item_boss_position_tv);
        }
    }

    /**
     * Each listener replaces the one set when the row held an earlier item.
     */
    public void bindClick(ViewHolder holder, final BossInfoModel.ListBean item) {
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleHandler.a(b, item.getPersonId());
                TrackUtil.a("app_50005", "boss_item_click", "personId", item.getPersonId());
            }
        });
        holder.companyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleHandler.b(b, item.getPid());
            }
        });
    }
}
