/*
 * Displays tracking event records as list rows. The base adapter gets the row layout from
 * getViewLayoutId, wraps each inflated view with createViewHolder, and then calls adapterView to
 * fill the row from the item at that position. Each row shows page, type and value on one line,
 * with the extra text on a second line that is shown only when that text is not empty.
 */
package com.baidu.newbridge.utils.tracking.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public final class UbcAdapter extends BridgeBaseAdapter<UbcEventModel> {

    public UbcAdapter(Context context, List<UbcEventModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object o, int position, View convertView, ViewGroup parent, int itemViewType) {
        Intrinsics.checkNotNullParameter(o, "holder");
        ViewHolder holder = null;
        // If the holder is of another type, the row is left unchanged.
        if (o instanceof ViewHolder) {
            holder = (ViewHolder) o;
        }
        if (holder != null) {
            // Hiding the second line first means a recycled row never keeps the previous item's
            // extra text when the current item has none or is not an event model.
            holder.getContentTv().setVisibility(View.GONE);
            holder.getPageIdTv().setTextColor(mContext.getResources().getColor(R.color._1EA830));
            UbcEventModel item = null;
            Object o2 = getItem(position);
            if (o2 instanceof UbcEventModel) {
                item = (UbcEventModel) o2;
            }
            if (item != null) {
                // For example, page "home", type "click" and value "1" give "page : home  type :
                // click  value : 1", and a null field prints as "null".
                holder.getPageIdTv().setText("page : " + item.getPage() + "  type : " + item.getType() + "  value : " + item.getValue());
                // TextUtils.isEmpty treats null and "" alike, so either one keeps the second line
                // hidden.
                if (!TextUtils.isEmpty(item.getExt())) {
                    holder.getContentTv().setText(item.getExt());
                    holder.getContentTv().setVisibility(View.VISIBLE);
                } else {
                    holder.getContentTv().setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public int getViewLayoutId(int position, int itemViewType) {
        return R.layout.item_ubc_trace;
    }

    /**
     * The view passed here is the one inflated from the layout returned by getViewLayoutId.
     */
    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int itemViewType) {
        Intrinsics.checkNotNullParameter(view, "p1");
        return new ViewHolder(view);
    }


    /**
     * Finds both text views once for each inflated row so that binding does not search the view
     * tree again, and the not-null checks throw if the layout lacks either id.
     */
    public final class ViewHolder {

        public TextView pageIdTv;
        public TextView contentTv;

        public ViewHolder(final View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.pageIdTv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.pageIdTv)");
            this.pageIdTv = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.contentTv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.contentTv)");
            this.contentTv = (TextView) findViewById2;
        }

        public final TextView getContentTv() {
            return this.contentTv;
        }

        public final TextView getPageIdTv() {
            return this.pageIdTv;
        }

    }


}
