/*
 * Binds dynamic feed items to rows that all use one layout, each showing a head image, name,
 * change date, data type, expandable content and a risk tag. Binding stores the item as the tag of
 * the name and content views, and the holder's listeners read it back at click time, so a recycled
 * row always acts on the item it currently shows. Expanding or collapsing content writes the open
 * flag into the item and refreshes the list. Name clicks send person items to a router page and
 * other items to an H5 page, then log a click.
 */
package com.baidu.newbridge.monitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.monitor.model.AllDynamicModel;
import com.baidu.newbridge.monitor.view.DynamicContentView;
import com.baidu.newbridge.monitor.view.DynamicTagView;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 所有动态
 */
public class AllDynamicAdapter extends BridgeBaseAdapter<AllDynamicModel> {

    public static final int TYPE_CHANGE = 0;
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_EMPTY = 2;

    public AllDynamicAdapter(Context context, List<AllDynamicModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View view, ViewGroup parent, int type) {
        ViewHolder holder = (ViewHolder) viewHolder;

        AllDynamicModel model = getItem(position);
        // Risk type 2 takes the person logo and passes the name as the fallback word; any other
        // type uses the enterprise logo and its logo word.
        if (model.getRiskType() == 2) {
            holder.logo.showHeadImg(model.getPersonLogo(), model.getName());
        } else {
            holder.logo.showHeadImg(model.getEntLogo(), model.getEntLogoWord());
        }
        holder.name.setText(model.getName());
        // onNameClick reads this tag to find which item was tapped.
        holder.name.setTag(model);
        holder.time.setText(model.getChangeDate());
        holder.change.setText(model.getDataType());
        holder.dynamicContent.setData(model.getDynamicContentData());
        // The open and close listeners read this tag to know which item's open flag to change.
        holder.dynamicContent.setTag(model);


        // An empty or "-" risk level clears the tag view by passing null; otherwise the level text
        // is shown with its color.
        if (TextUtils.isEmpty(model.getRiskLevel()) || "-".equals(model.getRiskLevel())) {
            holder.tagView.setData(null);
        } else {
            holder.tagView.setData(model.getRiskLevel(), model.getLevelColor());
        }
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int type) {
        return new ViewHolder(convertView);
    }

    /**
     * The empty-content check runs first, so an item with no change content is TYPE_EMPTY even
     * when its key type is "change_position". All three types share the layout returned by
     * getViewLayoutId.
     */
    @Override
    public int getItemViewType(int position) {
        AllDynamicModel model = getItem(position);
        if (ListUtil.isEmpty(model.getChangeContent())) {
            return TYPE_EMPTY;
        }
        if ("change_position".equals(model.getKeyType())) {
            return TYPE_CHANGE;
        }
        return TYPE_EVENT;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every value from getItemViewType to be below this count; the types
        // returned here are 0 to 2.
        return 5;
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        return R.layout.item_all_dynamic_layout;
    }

    public class ViewHolder {
        public TextHeadImage logo;
        public TextView name;
        public TextView change;
        public TextView time;
        public DynamicTagView tagView;
        public DynamicContentView dynamicContent;
        public View content;

        public ViewHolder(View convertView) {
            logo = convertView.findViewById(R.id.logo);
            name = convertView.findViewById(R.id.name);
            change = convertView.findViewById(R.id.change);
            tagView = convertView.findViewById(R.id.tags);
            time = convertView.findViewById(R.id.time);
            tagView.setTextSize(10);
            dynamicContent = convertView.findViewById(R.id.dynamic_content);
            // Content width is the screen width minus 34dp, e.g. a 1080px screen at density 3
            // gives 1080 - 102 = 978px.
            dynamicContent.setMeWidth(ScreenUtil.getDisplayWidth(mContext) - ScreenUtil.dip2px(34f));
            content = convertView.findViewById(R.id.content);

            // Registered once per holder. Because the flag is kept in the item, a row rebound
            // after notifyDataSetChanged shows the same open or closed state.
            dynamicContent.setOnOpenMoreClickListener(new OnOpenMoreClickListener() {
                @Override
                public void onOpen() {
                    ((AllDynamicModel) dynamicContent.getTag()).setOpen(true);
                    notifyDataSetChanged();
                }

                @Override
                public void onClose() {
                    ((AllDynamicModel) dynamicContent.getTag()).setOpen(false);
                    notifyDataSetChanged();
                }
            });
            // A jump to H5 from the content logs the same "dynamic_item" click as a name tap.
            dynamicContent.setOnDynamicJumpH5Listener(this::traceDynamicClick);
            name.setOnClickListener(this::onNameClick);
        }

        private void traceDynamicClick(String event) {
            UBCTrackUtils.traceClick("monitor", "dynamic_item");

        }

        private void onNameClick(View view) {
            AllDynamicModel model = (AllDynamicModel) view.getTag();
            if (model.getRiskType() == 2) {
                // 人员
                BARouterModel model1 = new BARouterModel("person");
                model1.setPage("dynamic");
                model1.addParams("personId", model.getPersonId());
                BARouter.start(mContext, model1);
            } else {
                // 公司
                String url = BridgeGatewayApi.getB2BHost() + "/m/riskIntel/index?pid=" + model.getPid();
                // Company items open the risk page on the gateway host, with the item's pid
                // appended as the query value.
                ClickUtils.openH5(mContext, url, "监控动态");
            }
            // Logged after either branch, so person and company taps are counted alike.
            traceDynamicClick("dynamic_item");
        }

    }

}
