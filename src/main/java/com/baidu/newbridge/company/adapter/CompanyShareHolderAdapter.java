/*
 * Binds a company's shareholder cards: each card shows an avatar, a name, a holding ratio, a
 * related or invested company count and an optional major-shareholder label. Tapping a card opens
 * the person detail when a personId is present, otherwise the company detail by pid, and logs a
 * click either way. The last card shows a look-all entry when the server total exceeds 3; it opens
 * a web page built from the company pid and the encoded company name. View sizes are adjusted once
 * in onCreateViewHolder and again in the ViewHolder constructor.
 */
package com.baidu.newbridge.company.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.newbridge.company.util.ItemSizeUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 股东 adapter
 */
public class CompanyShareHolderAdapter extends RecyclerView.Adapter<CompanyShareHolderAdapter.ViewHolder> {

    public Context context;

    public List<CompanySummaryModel.ShareholdersData> list;
    /**
     * The full shareholder count, which can exceed the list size; it only decides whether the last
     * card shows the look-all entry.
     */
    public int total;
    public String pid;
    public String companyName;

    /**
     * The argument order differs from the field order: list, context, pid, companyName, total.
     */
    public CompanyShareHolderAdapter(List<CompanySummaryModel.ShareholdersData> list, Context context, String pid, String companyName, int total) {
        super();
        this.list = list;
        this.context = context;
        this.pid = pid;
        this.total = total;
        this.companyName = companyName;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextHeadImage imageView;
        public TextView name;
        public TextView labelTv;
        public TextView subRate;
        public TextView desc;

        public LinearLayout moreLayout;
        public View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            labelTv = itemView.findViewById(R.id.labelTv);
            subRate = itemView.findViewById(R.id.subRate);
            desc = itemView.findViewById(R.id.desc);
            moreLayout = itemView.findViewById(R.id.look_all_layout);
            imageView.setDefaultAvatar(R.drawable.img_boss_default);
            imageView.setCorner(ScreenUtil.dip2px(context, 4f));
            layout = itemView.findViewById(R.id.layout);
            SizeUtils.changeWH(imageView);
            ItemSizeUtil.setWidth(context, layout, true);
            SizeUtils.changeH(moreLayout);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CompanySummaryModel.ShareholdersData model = list.get(position);
        holder.imageView.showHeadImg(model.getLogo(), model.getLogoWord());
        holder.name.setText(model.getName());
        // The name looks disabled when neither personId nor pid is set; a tap still reaches
        // openDetail, which then opens nothing but still logs.
        holder.name.setEnabled(!TextUtils.isEmpty(model.getPersonId()) || !TextUtils.isEmpty(model.getPid()));
        holder.subRate.setText(SpanStringUtils.appendString("持股比例", model.getSubRate(), "#F08743"));
        // The company count wins: compNum 0 and investmentNum 5 shows "投资企业5家"; both 0 makes desc
        // INVISIBLE, so its space is kept.
        if (model.getCompNum() == 0 && model.getInvestmentNum() == 0) {
            holder.desc.setVisibility(View.INVISIBLE);
        } else {
            holder.desc.setVisibility(View.VISIBLE);
            if (model.getCompNum() != 0) {
                holder.desc.setText(SpanStringUtils.appendString("关联企业", model.getCompNum() + "家", "#F08743"));
            } else {
                holder.desc.setText(SpanStringUtils.appendString("投资企业", model.getInvestmentNum() + "家", "#F08743"));
            }
        }
        int maxLines = 2;
        // Only the first label is checked: a "bigstock" key shows labelTv and limits the name to
        // one line, otherwise the name may use two lines.
        if (!ListUtil.isEmpty(model.getLabels())) {
            CompanySummaryModel.LabelsBean labelsBean = model.getLabels().get(0);
            if (labelsBean != null && "bigstock".equals(labelsBean.getKey())) {
                holder.labelTv.setVisibility(View.VISIBLE);
                maxLines = 1;
            } else {
                holder.labelTv.setVisibility(View.GONE);
            }
        } else {
            holder.labelTv.setVisibility(View.GONE);
        }
        holder.name.setMaxLines(maxLines);
        // E.g. a list of 3 with total 10 shows look-all on the third card; with total 3 it stays
        // hidden.
        if (((list.size() - 1) == position) && total > 3) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }
        // Listeners are rebound on each bind so a recycled holder captures the current model.
        holder.moreLayout.setOnClickListener(v -> openMore(v));
        holder.view.setOnClickListener(v -> openDetail(model, v));
    }

    private void openDetail(CompanySummaryModel.ShareholdersData model, View view) {
        Map<String, String> params = new HashMap<>();
        params.put("personId", model.getPersonId());
        params.put("pid", pid);
        // A personId takes precedence over the shareholder's pid; with neither set nothing opens.
        if (!TextUtils.isEmpty(model.getPersonId())) {
            ModuleHandler.openBossDetail(context, model.getPersonId(), false, true);
        } else if (!TextUtils.isEmpty(model.getPid())) {
            ModuleHandler.openCompanyDetail(context, model.getPid(), false, true, null);
        }
        Map<String, Object> paramMaps = new HashMap<>();
        // The tracked pid is the company's pid, not the shareholder's, and empty values are left
        // out.
        if (!TextUtils.isEmpty(pid)) {
            paramMaps.put("pid", pid);
        }
        if (!TextUtils.isEmpty(model.getPersonId())) {
            paramMaps.put("person_id", model.getPersonId());
        }
        UBCTrackUtils.traceClick(context, "shareholder_info", paramMaps);
    }

    private void openMore(View view) {
        // Only companyName is URI-encoded; pid is appended as is.
        String url = "/m/shareholders?pack=applets&pid=" + pid + "&entName=" + Uri.encode(companyName);
        ClickUtils.openH5AutoB2BUrl(context, url, "股东信息", true);
        UBCTrackUtils.traceClick(context, "shareholder_more", "pid", pid);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // Inflates with the adapter's stored context and resizes the layout, label, avatar and
        // look-all views before the holder adjusts them further.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_company_share_holder_view2, viewGroup, false);
        SizeUtils.changeWH(itemView.findViewById(R.id.layout));
        SizeUtils.changeWH(itemView.findViewById(R.id.labelTv));
        SizeUtils.changeWH(itemView.findViewById(R.id.image));
        SizeUtils.changeWH(itemView.findViewById(R.id.look_all_layout));
        return new ViewHolder(itemView);
    }
}
