/*
 * List adapter for companies with single selection. adapterView fills each row with the logo,
 * falling back to a word when there is no image, plus the name and a check mark shown only for the
 * selected item. Each row's holder stores the item last bound to it. A click listener attached
 * once per row view reads that stored item, clears the flags on the other companies, marks the
 * clicked one and redraws the list.
 */
package com.baidu.newbridge.search.supplier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailCompanyModel;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class SupplierCompanyListAdapter extends BridgeBaseAdapter<SupplierDetailCompanyModel> {

    public SupplierCompanyListAdapter(Context context, List<SupplierDetailCompanyModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent, int type) {
        ViewHolder vh = (ViewHolder) holder;
        SupplierDetailCompanyModel item = getItem(position);
        vh.logo.showHeadImg(item.getEntLogo(), item.getEntLogoWord());
        // The click listener reads this field, so it must be refreshed on every bind; otherwise a
        // recycled row would select the item it showed before.
        vh.item = item;
        vh.name.setText(item.getEntName());
        if (item.isSelect()) {
            vh.selectImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so row layout does not
            // shift with selection.
            vh.selectImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int type) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_supplier_company_layout;
    }

    public class ViewHolder {
        public TextHeadImage logo;
        public TextView name;
        public ImageView selectImg;
        public SupplierDetailCompanyModel item;

        private ViewHolder(View view) {
            logo = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.name);
            selectImg = view.findViewById(R.id.select_img);
            // Trace with A selected and B clicked: A is selected but its pid differs, so it is
            // cleared; B and C are cleared too; then B is flagged.
            view.setOnClickListener(v -> {
                // Clicking the already selected company changes nothing
                for (SupplierDetailCompanyModel item : getData()) {
                    if (item.isSelect() && StringUtil.isEquals(item.getPid(), this.item.getPid())) {
                        return;
                    }
                    // Clearing as the loop goes means that, when it finishes without returning,
                    // only the clicked item is flagged after the next line.
                    item.setSelect(false);
                }
                this.item.setSelect(true);
                // Redraws all rows so the previously checked row loses its mark.
                notifyDataSetChanged();
            });
        }
    }
}
