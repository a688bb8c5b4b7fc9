/*
 * Binds a ranked list of companies to rows of the item_hot_list layout on top of
 * BridgeBaseAdapter, which supplies mContext and getItem. For each row, adapterView turns the
 * position into a rank and sets the rank badge, logo, name and optional label image. It then
 * attaches a click that passes the item's pid to ModuleHandler.openCompanyDetail and logs the
 * click. ViewHolder looks up the child views once per row view, so rebinding only updates them.
 */
package com.baidu.newbridge.search.hotlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class CompanyHotListAdapter extends BridgeBaseAdapter<CompanyHotListItemModel> {

    public CompanyHotListAdapter(Context context,
                                 List<CompanyHotListItemModel> data) {
        super(context, data);
    }

    /**
     * Opens the detail by pid, then records the click under the key list_item.
     */
    private void onItemClick(CompanyHotListItemModel item, View view) {
        ModuleHandler.openCompanyDetail(mContext, item.getPid());
        UBCTrackUtils.traceClick(mContext, "list_item");
    }

    /**
     * An empty or null label hides the image with GONE so it takes no space; otherwise the label
     * text names a remote PNG that is loaded and shown.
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
     * Ranks 1 to 3 each get their own badge drawable and white text. For example, position 3 gives
     * rank 4, which gets gray text and an INVISIBLE badge that still keeps its space.
     */
    private void setSortCount(TextView sortTv, ImageView sortBg, int sortCount) {
        // Reset first because a recycled row may have hidden the badge for a rank above 3.
        sortBg.setVisibility(View.VISIBLE);
        if (1 == sortCount) {
            sortBg.setImageResource(R.drawable.icon_hot_list_sort_first_bg);
            sortTv.setTextColor(mContext.getResources().getColor(R.color._ffffff));
        } else if (2 == sortCount) {
            sortBg.setImageResource(R.drawable.icon_hot_list_sort_second_bg);
            sortTv.setTextColor(mContext.getResources().getColor(R.color._ffffff));
        } else if (3 == sortCount) {
            sortBg.setImageResource(R.drawable.icon_hot_list_sort_third_bg);
            sortTv.setTextColor(mContext.getResources().getColor(R.color._ffffff));
        } else {
            sortTv.setTextColor(mContext.getResources().getColor(R.color._FF969696));
            sortBg.setVisibility(View.INVISIBLE);
        }
        sortTv.setText(String.valueOf(sortCount));
    }


    @Override
    public void adapterView(Object holderObj, final int position, View convertView,
                            ViewGroup parent, int viewType) {
        ViewHolder holder = (ViewHolder) holderObj;
        CompanyHotListItemModel item = (CompanyHotListItemModel) getItem(position);
        // A null item returns before any binding, so the row keeps its previous content.
        if (item == null) {
            return;
        }
        try {
            setSortCount(holder.sortTv, holder.sortBg, position + 1);
            holder.headIv.showHeadImg(item.getLogo(), item.getLogoWord());
            holder.nameTv.setText(item.getName());
            setLabel(holder.labelIv, item.getTag());
            // Replaced on every bind so a recycled row opens its current item, not the one it last
            // showed.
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
        return R.layout.item_hot_list;
    }

    public class ViewHolder {
        public TextView nameTv;
        public TextView sortTv;
        public ImageView sortBg;
        public CornerImageView labelIv;
        public TextHeadImage headIv;

        public ViewHolder(View view) {
            sortBg = view.findViewById(R.id.sort_iv);
            sortTv = view.findViewById(R.id.sort_tv);
            nameTv = view.findViewById(R.id.name_tv);
            headIv = view.findViewById(R.id.head_iv);
            labelIv = view.findViewById(R.id.label_iv);
            headIv.setCorner(4);
        }
    }
}
