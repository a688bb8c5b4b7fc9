/*
 * Shows history entries of type "qanda" as a row with a list of related company names and a title.
 * A tap builds a router request for the "talk" module's "detail" page, carrying the entry's nid,
 * and starts it with the given context. This adapter sends no click tracking.
 */
package com.baidu.newbridge.history.adapter.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.comment.view.tag.CompanyNameView;
import com.baidu.newbridge.history.adapter.BaseHistoryAdapter;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.xin.aiqicha.R;

public class QAHistoryAdapter extends BaseHistoryAdapter{

    @Override
    public boolean isItemType(HistoryItemModel model) {
        return "qanda".equals(model.getType());
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_history_qa_layout;
    }

    @Override
    public Object createViewHolder(int type, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object holder, HistoryItemModel data, View convertView, ViewGroup parent, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The whole list from getCompList is handed to CompanyNameView, which renders it itself.
        viewHolder.name.setData(data.getCompList());
        viewHolder.title.setText(data.getTitle());
    }

    @Override
    public boolean onItemClick(Context context, HistoryItemModel data) {
        // The route names module "talk", page "detail", and a single parameter "nid";
        // BARouter.start then opens it.
        BARouterModel model = new BARouterModel("talk");
        model.setPage("detail");
        model.addParams("nid", data.getNid());
        BARouter.start(context, model);
        return true;
    }

    public class ViewHolder {
        public CompanyNameView name;
        public TextView title;

        private ViewHolder(View view) {
            // The company-name view is looked up by the id "names", not "name" as in the company
            // and person rows.
            name = view.findViewById(R.id.names);
            title = view.findViewById(R.id.title);
        }
    }
}
