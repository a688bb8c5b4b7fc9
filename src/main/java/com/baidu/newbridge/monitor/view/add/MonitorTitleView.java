/*
 * Header for the add-monitor list whose one-key button asks, in one request, to monitor every
 * listed company and person not yet monitored. setDataList must supply the list before the button
 * is tapped, since the click handler walks it to build the pid and hid arrays. When nothing is
 * left, it only shows a toast. Otherwise it shows the activity's dialog, starts the request, and
 * notifies the OnOneKeyListener from the success callback.
 */
package com.baidu.newbridge.monitor.view.add;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.monitor.model.MonitorItemModel;
import com.baidu.newbridge.monitor.utils.MonitorManger;

import java.util.ArrayList;
import java.util.List;

public class MonitorTitleView extends BaseView {

    public TextView title;
    /**
     * The same model objects the rows use; their flags decide which ids are sent.
     */
    public List<MonitorItemModel> dataList;
    public OnOneKeyListener onOneKeyListener;
    public View oneKey;

    public MonitorTitleView(@NonNull Context context) {
        super(context);
    }

    public MonitorTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_add_monitor_title;
    }

    @Override
    public void init(Context context) {
        title = (TextView) findViewById(R.id.title);
        oneKey = findViewById(com.baidu.xin.aiqicha.R.id.one_key);
        oneKey.setOnClickListener(v -> onOneKeyMonitorClick(context, v));
    }

    public void setDataList(List<MonitorItemModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * 备注：一键监控
     *
     */
    private void onOneKeyMonitorClick(Context context, View v) {
        String[] ids = getIds();
        String[] hIds = getHIds();
        // Both arrays are null only when every entry is already monitored or has an empty id; if
        // just one is null, the request still goes out with that null.
        if (ids == null && hIds == null) {
            ToastUtil.showToastCenter("已经全部监控");
            return;
        }
        ((BaseFragActivity) getContext()).showDialog(null);
        MonitorManger monitorManger = new MonitorManger();
        monitorManger.setOnStateSuccessListener(state -> onOneKeyCallback(state));
        monitorManger.oneKeyMonitorState(context, ids, hIds, null);
    }

    private String[] getIds() {
        List<String> list = new ArrayList<>();
        for (MonitorItemModel item : dataList) {
            // Example: entries (pid p1, monitorPid 0) and (pid p2, monitorPid 1) give ["p1"]; an
            // empty pid is skipped whatever its flag.
            if (item.getMonitorPid() == 0 && !TextUtils.isEmpty(item.getPid())) {
                list.add(item.getPid());
            }
        }
        // Returns null rather than an empty array, which the click handler uses to detect that
        // there is nothing to send.
        return list.size() == 0 ? null : list.toArray(new String[list.size()]);
    }

    private String[] getHIds() {
        List<String> list = new ArrayList<>();
        for (MonitorItemModel item : dataList) {
            if (item.getMonitorHid() == 0 && !TextUtils.isEmpty(item.getHid())) {
                list.add(item.getHid());
            }
        }
        return list.size() == 0 ? null : list.toArray(new String[list.size()]);
    }

    public void setOnOneKeyListener(OnOneKeyListener onOneKeyListener) {
        this.onOneKeyListener = onOneKeyListener;
    }

    private void onOneKeyCallback(boolean state) {
        if (onOneKeyListener != null) {
            // The listener is optional and is called whatever state value arrives.
            onOneKeyListener.onOneKey();
        }
    }
}
