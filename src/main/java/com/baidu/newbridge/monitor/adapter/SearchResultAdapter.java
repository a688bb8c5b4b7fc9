package com.baidu.newbridge.monitor.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.model.SearchResultModel;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.monitor.view.MonitorTextView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 添加监控页的搜索结果：企业与法人各自可加/取消监控，点企业名打开详情
 */
public class SearchResultAdapter extends BridgeBaseAdapter<SearchResultModel.SearchResultItemModel> {

    public SearchResultAdapter(Context context, List<SearchResultModel.SearchResultItemModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int i, int i1) {
        return R.layout.item_add_monitor_layout;
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i1) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object viewHolder, int position, View view, ViewGroup viewGroup, int viewType) {
        ViewHolder vh = (ViewHolder) viewHolder;
        SearchResultModel.SearchResultItemModel model = getItem(position);
        vh.item = model;
        vh.logo.showHeadImg(model.getEntLogo(), model.getLogoWord());
        vh.name.setText(Html.fromHtml(StringUtil.replaceEmTag(model.getEntName())));
        vh.desc.setText("法定代表人：" + (model.getLegalPerson() == null ? "" : model.getLegalPerson()));
        vh.tag.setVisibility(View.GONE);
        vh.monitor.setMonitor(model.isMonitor());
        vh.personMonitor.setMonitor(model.isPersonMonitor());
        vh.personMonitor.setVisibility(TextUtils.isEmpty(model.getPersonId()) ? View.GONE : View.VISIBLE);
    }

    public class ViewHolder {
        public SearchResultModel.SearchResultItemModel item;
        public TextHeadImage logo;
        public TextView name;
        public MonitorTextView monitor, personMonitor;
        public TextView desc, tag;

        public ViewHolder(View view) {
            logo = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.name);
            monitor = view.findViewById(R.id.monitor);
            personMonitor = view.findViewById(R.id.person_monitor);
            desc = view.findViewById(R.id.desc);
            tag = view.findViewById(R.id.tag);
            name.setOnClickListener(v -> ModuleHandler.openCompanyDetail(mContext, item.getPid()));
            // The opposite of the stored state is requested; the row changes only with the result.
            monitor.setOnMonitorClickListener(isChecked -> new MonitorManger().changeMonitorState(mContext,
                    item.getPid(), !item.isMonitor(), result -> {
                        item.setIsMonitor(result ? 1 : 0);
                        notifyDataSetChanged();
                    }));
            personMonitor.setOnMonitorClickListener(isChecked -> new MonitorManger().changeMonitorState(mContext,
                    null, item.getPersonId(), !item.isPersonMonitor(), result -> {
                        item.setPersonIsMonitor(result ? 1 : 0);
                        notifyDataSetChanged();
                    }));
        }
    }
}
