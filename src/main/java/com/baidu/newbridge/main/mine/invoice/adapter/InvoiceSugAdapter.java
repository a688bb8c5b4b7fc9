/*
 * Binds company-name suggestions to list rows. Each name goes through StringUtil.replaceEmTag and
 * is rendered as HTML, and the row spacing depends on whether the row is first, last or both. The
 * divider is hidden on the last row only. Padding and divider are set on every branch, because
 * recycled rows keep whatever an earlier bind left.
 */
package com.baidu.newbridge.main.mine.invoice.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceSugModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class InvoiceSugAdapter extends BridgeBaseAdapter<InvoiceSugModel.InvoiceSugItemModel> {

    public InvoiceSugAdapter(Context context, List<InvoiceSugModel.InvoiceSugItemModel> data) {
        super(context, data);
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int viewType) {
        // Any cast or index error is swallowed, leaving the row with its previous content.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            InvoiceSugModel.InvoiceSugItemModel model = mData.get(position);
            // A null item returns before the padding and divider are touched, so the row keeps its
            // old layout.
            if (model == null) {
                return;
            }
            viewHolder.nameTv.setText(Html.fromHtml(StringUtil.replaceEmTag(model.getEntName())));
            // A lone row gets top 0 and bottom 21dp. With three rows, row 0 gets 0/14, row 1 gets
            // 14/14 and row 2 gets 14/21, so only the list's outer edges differ.
            if (position == 0 && mData.size() - 1 == position) {
                viewHolder.nameTv.setPadding(0, 0, 0, ScreenUtil.dip2px(21));
            } else if (position == 0) {
                viewHolder.nameTv.setPadding(0, 0, 0, ScreenUtil.dip2px(14));
            } else if (position == mData.size() - 1) {
                viewHolder.nameTv.setPadding(0, ScreenUtil.dip2px(14), 0, ScreenUtil.dip2px(21));
            } else {
                viewHolder.nameTv.setPadding(0, ScreenUtil.dip2px(14), 0, ScreenUtil.dip2px(14));
            }
            if (position == mData.size() - 1) {
                // INVISIBLE keeps the divider's space, so the last row's height matches the
                // others.
                viewHolder.line.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_invoice_sug;
    }

    public static class ViewHolder {

        public TextView nameTv;
        public View line;

        public ViewHolder(View convertView) {
            nameTv = convertView.findViewById(R.id.comp_name_tv);
            line = convertView.findViewById(R.id.line);
        }
    }

}
