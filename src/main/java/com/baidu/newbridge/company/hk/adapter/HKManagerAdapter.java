/*
 * A RecyclerView adapter lists a Hong Kong listed company's key people, with one recycled holder
 * per manager model. The holder finds its views once and fixes their sizes, and onBindViewHolder
 * then fills the avatar, name and position for each row. setEntName, setHkId and setTotal only
 * store fields that binding and the see-all click read later, so a total set after rows are bound
 * takes effect on the next bind. The last row can show a link that opens the full list as an H5
 * page.
 */
package com.baidu.newbridge.company.hk.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.hk.model.HKStockCompanyInfoModel;
import com.baidu.newbridge.company.util.ItemSizeUtil;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 主要人员
 */
public class HKManagerAdapter extends RecyclerView.Adapter<HKManagerAdapter.ViewHolder> {

    private Context context;
    private List<HKStockCompanyInfoModel.ManagerChildModel> data;

    public HKManagerAdapter(Context context, List<HKStockCompanyInfoModel.ManagerChildModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs against it.
        return data == null ? 0 : data.size();
    }

    private String entName;
    private String hkId;
    private int total;

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setHkId(String hkId) {
        this.hkId = hkId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        HKStockCompanyInfoModel.ManagerChildModel model = data.get(i);
        holder.headIv.setDefaultAvatar(R.drawable.img_boss_default);
        holder.headIv.setCorner(ScreenUtil.dip2px(context, 4));
        holder.headIv.showHeadImg(model.getLogo(), model.getLogoWord());
        holder.nameTv.setEnabled(false);
        // Non-null names are trimmed and set; a null name clears the text.
        if (model.getPersonName() != null) {
            holder.nameTv.setText(model.getPersonName().trim());
        } else {
            holder.nameTv.setText(null);
        }

        holder.positionTv.setText(model.getPositionTitle());

        // Both branches set visibility because a recycled holder may carry the state of an earlier
        // row. With total 15 and six rows, only row 5 shows the link.
        if (total > 10 && getItemCount() - 1 == i) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on every bind. It reads hkId and entName at tap time
        // and percent-encodes entName.
        holder.moreLayout.setOnClickListener(v -> {
            String url = "/m/gstockinfo/stockmanager?hkid=" + hkId + "&entName=" + Uri.encode(entName);
            ClickUtils.openH5AutoB2BUrl(context, url, "主要人员", true);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hk_company_manager_view2, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextHeadImage headIv;
        private TextView nameTv;
        private TextView positionTv;
        private LinearLayout moreLayout;
        private View layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.image);
            nameTv = itemView.findViewById(R.id.name);
            positionTv = itemView.findViewById(R.id.position_tv);
            moreLayout = itemView.findViewById(R.id.look_all_layout);

            layout = itemView.findViewById(R.id.layout);
            // The fixed 57.42dp height is assigned before the SizeUtils and ItemSizeUtil calls
            // that follow, which then act on this view.
            layout.getLayoutParams().height = SmartUtil.dp2px(57.42f);
            SizeUtils.changeH(layout);

            SizeUtils.changeWH(headIv);
            SizeUtils.changeH(moreLayout);
            // This runs once per holder, so the sizing is not repeated on each bind.
            ItemSizeUtil.setWidth(itemView.getContext(), layout, true);

        }
    }
}
