/*
 * Shows shell-company detail cards, each with a name, a description and a total passed through
 * NumberUtils.maxNumber with 999. Tapping a card routes to a "shell" page chosen by the item's id
 * and logs a matching click event. The adapter-wide pid set through setPid is sent with every
 * route, together with the item's id and name.
 */
package com.baidu.newbridge.shell.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.shell.model.ShellDetailItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ShellDetailAdapter extends BridgeBaseAdapter<ShellDetailItemModel> {

    /**
     * Shared by all rows and read only when a card is clicked.
     */
    public String pid;

    public ShellDetailAdapter(Context context, List<ShellDetailItemModel> data) {
        super(context, data);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return R.layout.item_shell_te_layout;
    }

    @Override
    public Object createViewHolder(int layoutId, View view, ViewGroup parent, int itemViewType) {
        return new VieHolder(view);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int itemViewType) {
        VieHolder holder = (VieHolder) viewHolder;
        ShellDetailItemModel model = getItem(position);
        holder.content.setText(model.getDesc());
        holder.title.setText(model.getName());
        holder.count.setText(NumberUtils.maxNumber(model.getTotal(), 999));
        // Kept on the reused holder so the click handler, attached once, routes with the item
        // currently bound to this row.
        holder.itemModel = model;
        holder.index = position;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public class VieHolder {

        public TextView title, count, content;
        public View cardLayout;
        public ShellDetailItemModel itemModel;
        public int index;

        private VieHolder(View view) {
            cardLayout = view.findViewById(R.id.card_layout);
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            content = view.findViewById(R.id.content);
            cardLayout.setOnClickListener(v -> openShellPage(v));
        }

        private void openShellPage(View view) {
            String ubcName = "";
            BARouterModel barouterModel = new BARouterModel("shell");
            // Only the two known ids get their own page and event name; any other id goes to the
            // "other" page and is tracked as business_exception. A null id throws here, because a
            // switch on a String calls its hashCode.
            switch (itemModel.getId()) {
                case "governanceStructure":
                    barouterModel.setPage("governanceStructure");
                    ubcName = "governance";
                    break;
                case "multipleEnterprises":
                    barouterModel.setPage("multipleEnterprises");
                    ubcName = "multi_company";
                    break;
                default:
                    barouterModel.setPage("other");
                    ubcName = "business_exception";
                    break;
            }
            // Read at click time, so a setPid call made after binding still applies; if it is
            // never set, null is passed.
            barouterModel.addParams("pid", pid);
            barouterModel.addParams("ID", itemModel.getId());
            barouterModel.addParams("name", itemModel.getName());
            BARouter.start(mContext, barouterModel);
            UBCTrackUtils.traceClick(mContext, ubcName);
        }
    }
}
