/*
 * Shows a company's key people as rows with an avatar, name, title and a coloured count of their
 * other companies. The rows come from the list handed in. A "see all" control appears on the last
 * row when the total passed in exceeds 3, and it opens a web page built from pid and companyName.
 * Tapping a row opens that person's detail screen only when the row has a person id. The name
 * view's enabled state follows the same condition, so non-navigable rows are styled differently
 * from the rest.
 */
package com.baidu.newbridge.company.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

public class CompanyDirectorAdapter extends RecyclerView.Adapter<CompanyDirectorAdapter.ViewHolder> {

    public Context context;
    public List<CompanySummaryModel.DirectorsDataItem> list;
    public String pid;
    /**
     * total is the full number of people, which can exceed the rows shown in list. Only it decides
     * whether the "see all" control appears.
     */
    public int total;
    public String companyName;

    public CompanyDirectorAdapter(List<CompanySummaryModel.DirectorsDataItem> list, Context context,
                                  String pid, String companyName, int total) {
        this.list = list;
        this.context = context;
        this.pid = pid;
        this.total = total;
        this.companyName = companyName;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CompanySummaryModel.DirectorsDataItem item = list.get(position);
        holder.imageView.showHeadImg(item.getLogo(), item.getLogoWord());
        // Only rows with a person id are enabled, which matches the early return in
        // handleItemClick.
        holder.name.setEnabled(!TextUtils.isEmpty(item.getPersonId()));
        // A null name becomes an empty string so a recycled row does not keep the previous name.
        // Non-null names are trimmed.
        if (item.getName() != null) {
            holder.name.setText(item.getName().trim());
        } else {
            holder.name.setText("");
        }
        holder.subRate.setText(item.getTitle());
        // INVISIBLE rather than GONE keeps the line's space, so rows with and without a count stay
        // the same height.
        if (item.getCompNum() == 0) {
            holder.desc.setVisibility(View.INVISIBLE);
        } else {
            holder.desc.setVisibility(View.VISIBLE);
            // For compNum 3 this yields "TA有3家企业", with "3家" passed along with the colour #F08743
            // and "企业" appended plainly afterwards.
            SpannableStringBuilder builder = SpanStringUtils.appendString("TA有",
                    item.getCompNum() + "家", "#F08743");
            builder.append("企业");
            holder.desc.setText(builder);
        }
        // With 3 rows in list and total 10, only position 2 shows the control. The GONE branch is
        // needed because holders are recycled between positions.
        if (list.size() - 1 == position && total > 3) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }
        holder.moreLayout.setOnClickListener(v -> handleMoreClick(v));
        holder.view.setOnClickListener(v -> handleItemClick(item, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root gives the item no layout params from the RecyclerView at this
        // point.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_director_view2, null);
        SizeUtils.changeWH(view.findViewById(R.id.layout));
        SizeUtils.changeWH(view.findViewById(R.id.image));
        SizeUtils.changeWH(view.findViewById(R.id.look_all_layout));
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextHeadImage imageView;
        public TextView name;
        public TextView subRate, desc;
        public LinearLayout moreLayout;
        public View view;
        public View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name1);
            subRate = itemView.findViewById(R.id.subRate);
            desc = itemView.findViewById(R.id.desc);
            moreLayout = itemView.findViewById(R.id.look_all_layout);

            imageView.setDefaultAvatar(R.drawable.img_boss_default);
            imageView.setCorner(ScreenUtil.dip2px(context, 4));
            layout = itemView.findViewById(R.id.layout);

            // 设置屏幕适配
            SizeUtils.changeWH(imageView);
            // The adapter's Context is used here, reachable because ViewHolder is an inner,
            // non-static class.
            ItemSizeUtil.setWidth(context, layout, true);
            SizeUtils.changeH(moreLayout);
        }
    }

    /**
     * 更多点击事件
     */
    private void handleMoreClick(View view) {
        // Only companyName is URI-encoded, so a name with spaces or "&" cannot break the query.
        // pid is inserted as it stands.
        String url = "/m/directors?pack=applets&pid=" + pid + "&entName=" + Uri.encode(companyName);
        ClickUtils.openH5AutoB2BUrl(context, url, "主要人员", true);

        UBCTrackUtils.traceClick(context, "executive_more", "pid", pid);
    }

    /**
     * item点击事件
     */
    private void handleItemClick(CompanySummaryModel.DirectorsDataItem item, View view) {
        // Rows without a person id do nothing on tap, so no detail screen is opened with an empty
        // id.
        if (TextUtils.isEmpty(item.getPersonId())) {
            return;
        }
        ModuleHandler.openBossDetail(context, item.getPersonId(), false, true);

        // ubc日志
        Map<String, Object> ubcMap = new HashMap<>();
        if (!TextUtils.isEmpty(item.getPersonId())) {
            ubcMap.put("person_id", item.getPersonId());
        }
        // The map sent with the "executive_info" event holds "person_id" whenever the early return
        // above has been passed.
        UBCTrackUtils.traceClick(context, "executive_info", ubcMap);
    }
}
