/*
 * Binds search hot-ranking entries, each either a company or a person, to rows of
 * item_search_hot_list. For each row, adapterView shows the name, an optional label image and a
 * colored rank number derived from the position, and hides the divider on the last row. It also
 * wires a click that opens a company or boss detail by the item's id and logs which kind was
 * tapped.
 */
package com.baidu.newbridge.search.hotlist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.hotlist.model.HotListViewItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HotListViewAdapter extends BridgeBaseAdapter<HotListViewItemModel> {
    public static final int STYLE_SEARCH = 1;

    public HotListViewAdapter(Context context,
                              List<HotListViewItemModel> data) {
        super(context, data);
    }

    /**
     * isCompany picks both the ModuleHandler call and the tracking key; the same id field is
     * passed either way.
     */
    private void onItemClick(HotListViewItemModel item, View view) {
        if (item.isCompany()) {
            ModuleHandler.openCompanyDetail(mContext, item.getId());
            UBCTrackUtils.traceClick("search", "company_hot_rank");
        } else {
            ModuleHandler.openBossDetail(mContext, item.getId());
            UBCTrackUtils.traceClick("search", "boss_hot_rank");
        }
    }


    /**
     * An empty or null label hides the image with GONE; otherwise the label forms the name of a
     * remote PNG that is loaded and shown.
     */
    private void setLabel(CornerImageView iv, String label) {
        if (!TextUtils.isEmpty(label)) {
            iv.setImageURI(
                    "https://cdn.example/app/tabs/" + label + ".png");
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * Ranks 1 to 3 each get their own color and every later rank shares one. Size 12 is in sp, the
     * TextView default unit, and is set again on each bind.
     */
    private void setSortCount(TextView sortTv, int sortCount) {
        if (sortCount == 1) {
            sortTv.setTextColor(Color.parseColor("#FF291A"));
        } else if (sortCount == 2) {
            sortTv.setTextColor(Color.parseColor("#FF6600"));
        } else if (sortCount == 3) {
            sortTv.setTextColor(Color.parseColor("#FAA90E"));
        } else {
            sortTv.setTextColor(Color.parseColor("#848691"));
        }
        sortTv.setTextSize(12);
        sortTv.setText(String.valueOf(sortCount));
    }

    @Override
    public void adapterView(Object holderObj, final int position, View convertView,
                            ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) holderObj;
        HotListViewItemModel item = (HotListViewItemModel) getItem(position);
        // A null item returns before binding, so the row keeps its previous content.
        if (item == null) {
            return;
        }
        try {
            holder.mNameTv.setText(item.getName());
            setLabel(holder.mLabelIv, item.getTag());
            // Position 0 is shown as rank 1.
            setSortCount(holder.mSortTv, position + 1);
            // Only the last row drops its divider: with 5 items, position 4 hides it and positions
            // 0 to 3 show it. The else branch restores the divider on recycled rows.
            if (position == mData.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // Replaced on each bind so a recycled row opens its current item.
            convertView.setOnClickListener(v -> onItemClick(item, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object createViewHolder(int type, View view, ViewGroup parent, int position) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewLayoutId(int type, int position) {
        return R.layout.item_search_hot_list;
    }

    public class ViewHolder {
        public TextView mNameTv;
        public TextView mSortTv;
        public CornerImageView mLabelIv;
        public View line;

        public ViewHolder(View view) {
            mSortTv = view.findViewById(R.id.sort_tv);
            mNameTv = view.findViewById(R.id.name_tv);
            mLabelIv = view.findViewById(R.id.label_iv);
            line = view.findViewById(R.id.line);
        }
    }

    public int style = 0;

    public void setStyle(int style) {
        this.style = style;
    }
}
