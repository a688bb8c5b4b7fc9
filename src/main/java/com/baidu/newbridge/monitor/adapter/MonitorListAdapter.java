/*
 * Binds monitor item models into list rows that show a company logo, a highlighted company name, a
 * person title and name, and two monitor toggles: one for the company and one for the person.
 * Tapping a toggle asks MonitorManger to flip the model's current state. Its callback result is
 * stored as 1 or 0 in the model, the list is refreshed and the optional OnMonitorChangeListener is
 * notified. Tapping the name opens the company detail page, and the monitor flag that page returns
 * is written back the same way. The isHot flag chooses between showing a tag and giving rank
 * backgrounds to the first rows.
 */
package com.baidu.newbridge.monitor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.model.MonitorItemModel;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.monitor.view.MonitorTextView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 添加监控的列表
 *
 */
public class MonitorListAdapter extends BridgeBaseAdapter<MonitorItemModel> {
    /**
     * Read only during binding, so a change shows on the next refresh. True shows the tag on every
     * row; false gives the first three rows their own backgrounds.
     */
    public boolean isHot;
    /**
     * Optional; every place that changes a model's monitor state checks it for null before calling
     * onChange.
     */
    public OnMonitorChangeListener onMonitorChangeListener;

    public MonitorListAdapter(Context context, List<MonitorItemModel> list) {
        super(context, list);
    }

    /**
     * Returns the first entry, in TreeMap key order, of the map at index; an empty map makes
     * next() throw NoSuchElementException.
     */
    private Map.Entry<String, String> getEntry(List<TreeMap<String, String>> list, int index) {
        return list.get(index).entrySet().iterator().next();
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
        MonitorItemModel model = (MonitorItemModel) getItem(position);
        vh.logo.showHeadImg(model.getEntLogo(), model.getEntLogoWord());
        vh.desc.setText(model.getPersonTitle() + "：" + model.getPersonName());
        // The holder keeps the bound model so its click handlers act on whichever row it currently
        // shows.
        vh.item = model;
        // Any nonzero id counts as monitored; the toggle handlers write back only 1 or 0.
        vh.monitor.setMonitor(model.getMonitorPid() != 0);
        vh.personMonitor.setMonitor(model.getMonitorHid() != 0);
        // Rows whose person id is null or empty hide the person toggle.
        if (TextUtils.isEmpty(model.getHid())) {
            vh.personMonitor.setVisibility(View.GONE);
        } else {
            vh.personMonitor.setVisibility(View.VISIBLE);
        }
        // 解析em标签
        vh.name.setText(Html.fromHtml(StringUtil.replaceEmTag(model.getEntName())));
        if (isHot) {
            vh.tag.setVisibility(View.VISIBLE);
        } else {
            vh.tag.setVisibility(View.GONE);
            // Outside hot mode the first three positions get their own backgrounds, e.g. position
            // 1 uses bg_add_monitor_item_1, while position 3 onward uses the normal one.
            if (position == 0) {
                vh.content.setBackgroundResource(R.drawable.bg_add_monitor_item_0);
            } else if (position == 1) {
                vh.content.setBackgroundResource(R.drawable.bg_add_monitor_item_1);
            } else if (position == 2) {
                vh.content.setBackgroundResource(R.drawable.bg_add_monitor_item_2);
            } else {
                vh.content.setBackgroundResource(R.drawable.bg_add_monitor_item_normal);
            }
        }
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setOnMonitorChangeListener(OnMonitorChangeListener onMonitorChangeListener) {
        this.onMonitorChangeListener = onMonitorChangeListener;
    }

    public class ViewHolder {

        public MonitorItemModel item;
        public View content;
        public TextHeadImage logo;
        public TextView name;
        public MonitorTextView monitor, personMonitor;
        public TextView desc, tag;

        /**
         * Looks up the row's child views once and wires the name click and both monitor toggles to
         * this holder's handlers.
         */
        public ViewHolder(View view) {
            content = view.findViewById(R.id.content);
            logo = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.name);
            monitor = view.findViewById(R.id.monitor);
            personMonitor = view.findViewById(R.id.person_monitor);
            desc = view.findViewById(R.id.desc);
            tag = view.findViewById(R.id.tag);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCompanyClick(v);
                }
            });
            monitor.setOnMonitorClickListener(isChecked -> togglePidMonitor(isChecked));
            personMonitor.setOnMonitorClickListener(isChecked -> toggleHidMonitor(isChecked));
        }

        /**
         * 更新个人监控状态
         */
        private void applyHidMonitor(MonitorItemModel target, boolean monitor) {
            // The refresh rebinds the rows so the toggle redraws from the model; only after that
            // are listeners told of the change.
            target.setMonitorHid(monitor ? 1 : 0);
            notifyDataSetChanged();
            if (onMonitorChangeListener != null) {
                onMonitorChangeListener.onChange();
            }
        }

        /**
         * 更新企业监控状态
         */
        private void applyPidMonitor(MonitorItemModel target, boolean monitor) {
            target.setMonitorPid(monitor ? 1 : 0);
            notifyDataSetChanged();
            if (onMonitorChangeListener != null) {
                onMonitorChangeListener.onChange();
            }
        }

        /**
         * 操作企业监控
         */
        private void togglePidMonitor(boolean monitor) {
            MonitorManger mm = new MonitorManger();
            // The model is captured at tap time, so the callback updates the tapped row's model
            // even if this holder is rebound to another item before the callback runs.
            final MonitorItemModel target = item;
            boolean isMonitor = target.getMonitorPid() != 0;
            // Requests the opposite of the current state but stores the callback's result, e.g. a
            // pid state of 0 asks for true and becomes 1 only if the result is true.
            mm.changeMonitorState(mContext, target.getPid(), !isMonitor, result -> applyPidMonitor(target, result));
        }

        /**
         * 操作法人监控
         */
        private void toggleHidMonitor(boolean monitor) {
            MonitorManger mm = new MonitorManger();
            final MonitorItemModel target = item;
            boolean isMonitor = target.getMonitorHid() != 0;
            // Same flow as the company toggle, keyed by the person id and with null as the second
            // argument.
            mm.changeMonitorState(mContext, null, target.getHid(),
                    !isMonitor, result -> applyHidMonitor(target, result));
        }

        /**
         * 公司的点击事件
         */
        private void onCompanyClick(View view) {
            // Opens the company detail page for this pid and routes whatever it returns to
            // onMonitorResult.
            ModuleHandler.openCompanyDetail(mContext, item.getPid(),
                    (requestCode, data) -> onMonitorResult(requestCode, data));
        }

        /**
         * 在公司详情操作监控后返回结果
         */
        private void onMonitorResult(int requestCode, Intent data) {
            // No result intent means nothing came back, so the model stays as it is.
            if (data == null) {
                return;
            }
            // An absent extra reads as false, so the company monitor state is stored as 0.
            boolean isMonitor = data.getBooleanExtra("INTENT_MONITOR_STATE", false);
            item.setMonitorPid(isMonitor ? 1 : 0);
            notifyDataSetChanged();
            if (onMonitorChangeListener != null) {
                onMonitorChangeListener.onChange();
            }
        }

    }

}
