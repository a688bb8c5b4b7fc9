/*
 * A RecyclerView adapter lists a Hong Kong listed company's shareholders, with one recycled holder
 * per holder model. The holder looks up and sizes its views once, and onBindViewHolder fills the
 * avatar, Chinese name and holding ratio for each row. setEntName, setHkId and setTotal only store
 * fields that binding and the see-all click read later. No fixed row height is set here, unlike in
 * the key-people adapter.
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

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.hk.model.HKStockCompanyInfoModel;
import com.baidu.newbridge.company.util.ItemSizeUtil;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 股东
 */
public class HKStockAdapter extends RecyclerView.Adapter<HKStockAdapter.ViewHolder> {
    private Context context;
    private List<HKStockCompanyInfoModel.HolderChildModel> data;

    public HKStockAdapter(Context context, List<HKStockCompanyInfoModel.HolderChildModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so onBindViewHolder is never asked for an item from it.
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
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        HKStockCompanyInfoModel.HolderChildModel model = data.get(i);
        viewHolder.imageView.setDefaultAvatar(R.drawable.img_boss_default);
        viewHolder.imageView.setCorner(ScreenUtil.dip2px(context, 4));
        viewHolder.imageView.showHeadImg(model.getLogo(), model.getLogoWord());
        // The name and ratio are set on every bind, overwriting whatever a recycled holder showed
        // before.
        viewHolder.name.setText(model.getShareholderNameCn());
        viewHolder.name.setEnabled(false);

        viewHolder.stockRate.setText(model.getShareHoldRatio());

        // Visibility is set in both branches because holders are reused. For total 11 and ten
        // rows, only position 9 gets the link.
        if (total > 10 && getItemCount() - 1 == i) {
            viewHolder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moreLayout.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and reads hkId and entName at tap time, with
        // entName passed through Uri.encode.
        viewHolder.moreLayout.setOnClickListener(v -> {
            String url = "m/gstockinfo/majorstockholder?hkid=" + hkId + "&entName=" + Uri.encode(entName);
            ClickUtils.openH5AutoB2BUrl(context, url, "股东信息", true);

        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hk_company_stock_holder_view2, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextHeadImage imageView;
        private TextView name;
        private LinearLayout moreLayout;
        private TextView stockRate;
        private View layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            moreLayout = itemView.findViewById(R.id.look_all_layout);
            stockRate = itemView.findViewById(R.id.stockRate);
            layout = itemView.findViewById(R.id.layout);
            // Sizing runs once when the holder is created rather than on each bind, and
            // ItemSizeUtil sets the width of the same layout last.
            SizeUtils.changeH(layout);
            SizeUtils.changeH(moreLayout);
            SizeUtils.changeWH(imageView);

            ItemSizeUtil.setWidth(itemView.getContext(), layout, true);
        }
    }
}
