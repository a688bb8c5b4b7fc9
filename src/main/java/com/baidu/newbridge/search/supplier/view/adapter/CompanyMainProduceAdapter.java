/*
 * Lists main business names as plain strings, one text row each. Tapping a row builds a merchant
 * URL for that name through SwanPageUtils, opens it through BARouter's "swan" route and logs a
 * click event.
 */
package com.baidu.newbridge.search.supplier.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class CompanyMainProduceAdapter extends BridgeBaseAdapter<String> {

    public CompanyMainProduceAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return R.layout.item_main_progduct_new;
    }

    @Override
    public Object createViewHolder(int layoutId, View view, ViewGroup parent, int itemViewType) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int itemViewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String model = getItem(position);
        holder.textView.setText(model);
        // Holders are reused across rows, so the listener attached once in the constructor reads
        // this field at click time to get the name currently bound.
        holder.str = model;
        holder.position = position;
    }

    public class ViewHolder {

        public TextView textView;
        public String str;
        public int position;

        private ViewHolder(View view) {
            textView = view.findViewById(R.id.text);
            textView.setOnClickListener(v -> openMerchantPage(v));
        }

        private void openMerchantPage(View view) {
            // The fr=5602 parameter is appended with an ampersand after the URL that findMerchant
            // returns for the bound name.
            String swanUrl = SwanPageUtils.findMerchant(str) + "&fr=5602";
            BARouterModel swanModel = new BARouterModel("swan");
            swanModel.addParams("INTENT_SWAN_URL", swanUrl);
            BARouter.start(mContext, swanModel);
            UBCTrackUtils.traceClick(mContext, "main_business_item");
        }
    }
}
